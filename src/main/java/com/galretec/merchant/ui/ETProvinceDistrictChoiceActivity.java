/*
 * Lists the provinces passed in by the caller and moves on to the city choice screen when one is
 * tapped. iniWidgets reads the list from the Key_Province_Item extra and binds it to a vertical
 * RecyclerView through ETProvinceDistrictAdapter, which is given the click listener field. On a
 * tap, the listener starts ETCityDistrictChoiceActivity with that province's children and stores
 * the province id and name in the DistrictInfo singleton. The layout and status bar setup match
 * the county screen, which uses the same layout resource.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ETProvinceDistrictAdapter;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.OnETProvinceItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;

/**
 * 区域选择-省份的选择界面
 */
public class ETProvinceDistrictChoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller must put an ArrayList of ProvinceInfo2; iniWidgets
     * reads it once.
     */
    public static final String Key_Province_Item = "province_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_district_choice);

        initStatusBar();

        iniWidgets();
    }

    /**
     * 初始化控件
     */
    private void iniWidgets() {
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("选择地址");

        TextView btn_toolbar_back = findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(this);

        //进行省份显示
        ArrayList<ProvinceInfo2> provinceMessageList = getIntent().getParcelableArrayListExtra(Key_Province_Item);
        RecyclerView recyclerView = findViewById(R.id.recycler_my_districtChoice);
        ETProvinceDistrictAdapter provinceAdapter = new ETProvinceDistrictAdapter(onProvinceItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置item之间的分界线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        //为recyclerView设置分界线
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(provinceAdapter);
        // If the extra is absent, a null list is what reaches addMoreData.
        provinceAdapter.addMoreData(provinceMessageList);
    }

    /**
     * 根据布局初始化状态栏高度
     */
    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // The cast requires the status bar view's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        lp.height = statusBarHeight;
        status_bar.setLayoutParams(lp);

        //设置状态栏
        StatusUtils.setStatusBar(this,true, false);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.btn_toolbar_back: {
                finish();
                break;
            }
        }
    }

    private OnETProvinceItemClickListener onProvinceItemClickListener = new OnETProvinceItemClickListener() {
        @Override
        public void onItemClick(ProvinceInfo2 provinceInfo) {
            //开启城市选择界面 并将该省下属的城市列表传入
            Intent intent = new Intent(ETProvinceDistrictChoiceActivity.this, ETCityDistrictChoiceActivity.class);
            // The province's children travel under the literal key "city_item" rather than a
            // shared constant, so the two keys must be kept in step by hand.
            intent.putParcelableArrayListExtra("city_item",provinceInfo.getChildren());
            startActivity(intent);
            // Only the province id and name are stored here; county fields in the singleton are
            // set later, on the county screen.
            DistrictInfo districtInstance = DistrictInfo.getDistrictInstance();
            districtInstance.setProvinceId(provinceInfo.getId());
            districtInstance.setProvinceName(provinceInfo.getName());

        }
    };
}
