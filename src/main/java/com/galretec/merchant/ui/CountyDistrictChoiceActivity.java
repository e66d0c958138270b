/*
 * Shows the counties handed in through the Intent and records the tapped one in the shared
 * DistrictInfo singleton. Where it goes next depends on the static curSourceDistrict, which the
 * calling screen has to set before it launches this screen. Each source code opens its own
 * follow-up screen, and every tap then posts DistrictRefreshEvent on the default EventBus. The
 * back button only finishes the screen.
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

import com.galretec.common.bean.CountyInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CountyDistrictAdapter;
import com.galretec.merchant.beans.DistrictRefreshEvent;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.OnCountyItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CountyDistrictChoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the ArrayList of CountyInfo that this screen lists.
     */
    public static final String Key_County_Item = "county_item";

    //地址来源:SourceSellerStation-商铺装修  SourceSellerStationModify-商铺修改  SourceGoodsAddress-添加商品地址  SourceSellerStation2-店铺入驻  SourceSellerStationNew-新增门店
    public static final int SourceSellerStation = 0;
    public static final int SourceSellerStationModify = 1;
    public static final int SourceSellerStation2 = 3;
    public static final int SourceGoodsAddress = 2;
    public static final int SourceSellerStationNew=4;
    /**
     * Static, so one value is shared by all instances and kept until something sets it again. The
     * default -1 matches no source: the tap still stores the county and posts the event, but it
     * opens no screen.
     */
    public static int curSourceDistrict = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_district_choice);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("选择地址");
        TextView tv_toolbar_back = findViewById(R.id.btn_toolbar_back);
        tv_toolbar_back.setOnClickListener(this);

        Intent intent = getIntent();
        // The list is null when the launching Intent carries no extra under this key.
        ArrayList<CountyInfo> countyList = intent.getParcelableArrayListExtra(Key_County_Item);

        RecyclerView recycler_my_district_choice = findViewById(R.id.recycler_my_districtChoice);

        CountyDistrictAdapter countyAdapter = new CountyDistrictAdapter(onCountyItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // A vertical divider is drawn between the county rows.
        recycler_my_district_choice.addItemDecoration(decoration);
        recycler_my_district_choice.setLayoutManager(layoutManager);
        recycler_my_district_choice.setAdapter(countyAdapter);
        countyAdapter.addMoreData(countyList);
    }

    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);

        // The cast requires the status_bar view to sit inside a LinearLayout; its height is set to
        // the system status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        params.height = statusBarHeight;
        status_bar.setLayoutParams(params);

        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    private OnCountyItemClickListener onCountyItemClickListener = new OnCountyItemClickListener() {
        @Override
        public void onItemClick(CountyInfo countyInfo) {

            // The county name and id are written into the singleton before the target screen
            // starts, so that screen can read them from DistrictInfo.
            DistrictInfo districtInfo = DistrictInfo.getDistrictInstance();

            districtInfo.setCountyName(countyInfo.getName());
            districtInfo.setCountyId(countyInfo.getId());
            // The source codes are not in numeric order: 2 is the goods address and 3 is the
            // second stationed screen.
            if (curSourceDistrict == SourceSellerStation) {
                //商铺装修
                Intent intent = new Intent(CountyDistrictChoiceActivity.this, SellerShopDecorationActivity.class);
                startActivity(intent);
            }else if(curSourceDistrict==SourceSellerStationModify){
                //商铺修改
                Intent intent = new Intent(CountyDistrictChoiceActivity.this, SellerStationedModifyActivity.class);
                startActivity(intent);
            }else if (curSourceDistrict == SourceGoodsAddress) {
                //添加商品地址
                Intent intent = new Intent(CountyDistrictChoiceActivity.this, AddGoodsAddressActivity.class);
                startActivity(intent);
            } else if (curSourceDistrict==SourceSellerStation2){
                //店铺入驻
                Intent intent = new Intent(CountyDistrictChoiceActivity.this, SellerStationed2Activity.class);
                startActivity(intent);
            }else if (curSourceDistrict==SourceSellerStationNew){
                //新增门店
                Intent intent = new Intent(CountyDistrictChoiceActivity.this, SellerStationedAddActivity.class);
                startActivity(intent);
            }
            // The event is posted for every source, including -1, after the screen has started;
            // this activity stays open.
            EventBus.getDefault().post(new DistrictRefreshEvent());
        }
    };
}
