/*
 * Shows the cities handed in through the Intent and records the tapped one in the shared
 * DistrictInfo singleton. What happens next depends on AppConfig.curSourceDistrict. The values 0,
 * 2 and 4 open a bank card or stationed screen and post SettleCardDistrictRefreshEvent. Any other
 * value opens ETCountyDistrictChoiceActivity with the city's children as the next list to choose
 * from. The back button only finishes the screen.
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

import com.galretec.common.bean.CityInfo2;
import com.galretec.common.utils.AppConfig;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ETCityDistrictAdapter;
import com.galretec.merchant.beans.SettleCardDistrictRefreshEvent;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.OnETCityItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ETCityDistrictChoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the ArrayList of CityInfo2 that this screen lists.
     */
    public static final String Key_City_Item = "city_item";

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
        ArrayList<CityInfo2> cityList = intent.getParcelableArrayListExtra(Key_City_Item);

        RecyclerView recycler_et_my_district_choice = findViewById(R.id.recycler_my_districtChoice);

        ETCityDistrictAdapter cityAdapter = new ETCityDistrictAdapter(onCityItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // A vertical divider is drawn between the city rows.
        recycler_et_my_district_choice.addItemDecoration(decoration);
        recycler_et_my_district_choice.setLayoutManager(layoutManager);
        recycler_et_my_district_choice.setAdapter(cityAdapter);
        cityAdapter.addMoreData(cityList);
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

    private OnETCityItemClickListener onCityItemClickListener = new OnETCityItemClickListener() {
        @Override
        public void onItemClick(CityInfo2 cityInfo) {

            // The city name and id are written into the singleton before any next screen starts,
            // so that screen can read them.
            DistrictInfo districtInfo = DistrictInfo.getDistrictInstance();
            districtInfo.setCityName(cityInfo.getName());
            districtInfo.setCityId(cityInfo.getId());

            // AppConfig.curSourceDistrict is a separate static from
            // CountyDistrictChoiceActivity.curSourceDistrict, and its numbers mean different
            // targets: here 2 opens SellerStationed2Activity.
            if (AppConfig.curSourceDistrict == 0) {
                //添加银行卡
                Intent intent = new Intent(ETCityDistrictChoiceActivity.this, AddBankCardActivity.class);
                startActivity(intent);

                // The event is posted right after the screen starts, and this activity stays open.
                EventBus.getDefault().post(new SettleCardDistrictRefreshEvent());
            } else if (AppConfig.curSourceDistrict == 4) {
                //编辑银行卡
                Intent intent = new Intent(ETCityDistrictChoiceActivity.this, EditBankCardActivity.class);
                startActivity(intent);

                EventBus.getDefault().post(new SettleCardDistrictRefreshEvent());
            }else if(AppConfig.curSourceDistrict == 2){
                Intent intent = new Intent(ETCityDistrictChoiceActivity.this, SellerStationed2Activity.class);
                startActivity(intent);

                EventBus.getDefault().post(new SettleCardDistrictRefreshEvent());
            } else if(AppConfig.curSourceDistrict == 4){
                Intent intent = new Intent(ETCityDistrictChoiceActivity.this, EditBankCardActivity.class);
                startActivity(intent);

                EventBus.getDefault().post(new SettleCardDistrictRefreshEvent());
            } else {
                // Only this branch drills down further, and it posts no event.
                Intent intent = new Intent(ETCityDistrictChoiceActivity.this, ETCountyDistrictChoiceActivity.class);
                // The city's children are passed under the literal key "county_item", which the
                // next screen has to read.
                intent.putParcelableArrayListExtra("county_item", cityInfo.getChildren());
                startActivity(intent);
            }
        }
    };
}
