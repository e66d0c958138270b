/*
 * Shows a scrollable list of provinces handed in through the launching Intent and lets the user
 * pick one. The list comes from the Key_Province_Item extra and goes into a
 * ProvinceDistrictAdapter, which reports taps to onProvinceItemClickListener. A tap opens
 * CityDistrictChoiceActivity with that province's sub-list and records the province id and name on
 * the object returned by DistrictInfo.getDistrictInstance(), where later screens can read them.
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

import com.galretec.common.bean.ProvinceInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ProvinceDistrictAdapter;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.OnProvinceItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;

public class ProvinceDistrictChoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key under which the caller must put the ArrayList of ProvinceInfo shown by this
     * screen.
     */
    public static final String Key_Province_Item = "province_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_district_choice);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets(){
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("选择地址");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);

        Intent intent = getIntent();
        // Read as a Parcelable list, so the caller must have put it with
        // putParcelableArrayListExtra under the same key.
        ArrayList<ProvinceInfo> provinceInfos = intent.getParcelableArrayListExtra(Key_Province_Item);
        RecyclerView recyclerView = findViewById(R.id.recycler_my_districtChoice);
        ProvinceDistrictAdapter proAdapter = new ProvinceDistrictAdapter(onProvinceItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(proAdapter);
        proAdapter.addMoreData(provinceInfos);
    }

    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // Sizes the status_bar placeholder to the system status bar height, so the toolbar sits
        // just below the bar.
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = height;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is registered with this listener; a tap closes the screen.
        switch (v.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Assigned as a field initializer, so it is already set when onCreate calls iniWidgets and
     * hands it to the adapter.
     */
    private OnProvinceItemClickListener onProvinceItemClickListener = new OnProvinceItemClickListener() {
        @Override
        public void onItemClick(ProvinceInfo itemData) {
            Intent cityChoice = new Intent(ProvinceDistrictChoiceActivity.this,CityDistrictChoiceActivity.class);
            // The chosen province's sub-list is passed on under the key "city_item".
            cityChoice.putParcelableArrayListExtra("city_item",itemData.getSub());
            startActivity(cityChoice);
            DistrictInfo district = DistrictInfo.getDistrictInstance();
            district.setProvinceId(itemData.getId());
            district.setProvinceName(itemData.getName());
        }
    };
}
