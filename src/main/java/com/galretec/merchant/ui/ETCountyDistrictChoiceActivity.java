/*
 * Shows a list of counties or districts passed in by the caller and, when one is tapped, records
 * its name and id in the shared DistrictInfo singleton. iniWidgets reads the list from the
 * Key_County_Item extra and binds it to a vertical RecyclerView through ETCountyDistrictAdapter,
 * which is given the click listener field. That listener checks AppConfig.curSourceDistrict to
 * pick the next screen, then posts an ETDistrictRefreshEvent on the default EventBus. In onCreate
 * the layout is set first, because initStatusBar and iniWidgets both look up views in it.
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

import com.galretec.common.bean.CountyInfo2;
import com.galretec.common.utils.AppConfig;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ETCountyDistrictAdapter;
import com.galretec.merchant.beans.ETDistrictRefreshEvent;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.OnETCountyItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 区域选择-区或县的选择界面
 */
public class ETCountyDistrictChoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller must put an ArrayList of CountyInfo2; iniWidgets
     * reads it once.
     */
    public static final String Key_County_Item = "county_item";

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

        //进行区和县的显示
        ArrayList<CountyInfo2> countyMessageList = getIntent().getParcelableArrayListExtra(Key_County_Item);
        RecyclerView recyclerView = findViewById(R.id.recycler_my_districtChoice);
        // The listener field is initialized when the activity is constructed, so it is non-null
        // when the adapter receives it here.
        ETCountyDistrictAdapter countyAdapter = new ETCountyDistrictAdapter(onCountyItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置item之间的分界线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        //为recyclerView设置分界线
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(countyAdapter);
        // The list is handed to the adapter only after the adapter is attached. If the extra is
        // absent, getParcelableArrayListExtra yields null and the adapter receives that null.
        countyAdapter.addMoreData(countyMessageList);
    }

    /**
     * 根据布局初始化状态栏高度
     */
    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // The bar's height becomes the system status bar height. The cast assumes the bar's parent
        // is a LinearLayout; under another parent the layout params are a different type and the
        // cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        lp.height = statusBarHeight;
        status_bar.setLayoutParams(lp);

        //设置状态栏
        StatusUtils.setStatusBar(this,true, false);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is handled, and it closes this screen. Clicks from any
        // other view fall through the switch.
        switch (v.getId()) {
            case R.id.btn_toolbar_back: {
                finish();
                break;
            }
        }
    }

    private OnETCountyItemClickListener onCountyItemClickListener = new OnETCountyItemClickListener() {
        @Override
        public void onItemClick(CountyInfo2 countyInfo) {
            DistrictInfo districtInstance = DistrictInfo.getDistrictInstance();
            // The county name and id are written before the branch, so they stay stored even when
            // no next screen is opened.
            districtInstance.setCountyName(countyInfo.getName());
            districtInstance.setCountyId(countyInfo.getId());
            // A value of 1 opens SellerStationed2Activity and a value of 3 opens
            // SellerShopDecorationActivity, each followed by a refresh event. Any other value
            // leaves this screen open with only the singleton updated.
            if(AppConfig.curSourceDistrict==1){
                startActivity(new Intent(ETCountyDistrictChoiceActivity.this,SellerStationed2Activity.class));
                //发送区域刷新事件
                EventBus.getDefault().post(new ETDistrictRefreshEvent());
            }else if(AppConfig.curSourceDistrict==3){
                startActivity(new Intent(ETCountyDistrictChoiceActivity.this,SellerShopDecorationActivity.class));
                //发送区域刷新事件
                EventBus.getDefault().post(new ETDistrictRefreshEvent());
            }
        }
    };
}
