/*
 * Lists the cities passed in under the city_item extra. When one is tapped, it opens
 * CountyDistrictChoiceActivity with that city's sub list as county_item and records the city's
 * name and id in the shared DistrictInfo instance. This screen is not finished when the county
 * step opens, so going back from the county list shows the cities again.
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

import com.galretec.common.bean.CityInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CityDistrictAdapter;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.OnCityItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;

public class CityDistrictChoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key under which callers put an ArrayList of parcelable CityInfo before starting this
     * screen.
     */
    public static final String Key_City_Item = "city_item";

    /**
     * Starts the county step and stores the chosen city in the same click callback; a later tap
     * overwrites the earlier city's name and id in DistrictInfo.
     */
    private OnCityItemClickListener onCityItemClickListener = new OnCityItemClickListener() {
        @Override
        public void onItemClick(CityInfo cityInfo) {
            Intent intent = new Intent(CityDistrictChoiceActivity.this, CountyDistrictChoiceActivity.class);
            intent.putParcelableArrayListExtra("county_item", cityInfo.getSub());
            startActivity(intent);

            DistrictInfo districtInfo = DistrictInfo.getDistrictInstance();
            districtInfo.setCityName(cityInfo.getName());
            districtInfo.setCityId(cityInfo.getId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_district_choice);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {

        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("选择地址");

        TextView btnBack = findViewById(R.id.btn_toolbar_back);
        btnBack.setOnClickListener(this);

        // The list is handed to the adapter once, after the layout manager, divider and adapter
        // are attached to the view.
        ArrayList<CityInfo> cityItems = getIntent().getParcelableArrayListExtra(Key_City_Item);
        RecyclerView recyclerView = findViewById(R.id.recycler_my_districtChoice);
        CityDistrictAdapter cityDistrictAdapter = new CityDistrictAdapter(onCityItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CityDistrictChoiceActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration divider = new DividerItemDecoration(CityDistrictChoiceActivity.this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cityDistrictAdapter);

        cityDistrictAdapter.addMoreData(cityItems);
    }

    /**
     * Sizes the status_bar placeholder to the system status bar height and makes it visible, so
     * the toolbar starts below the bar.
     */
    private void initStatusBar() {
        LinearLayout statusBarLayout = findViewById(R.id.status_bar);
        statusBarLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarLayout.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is registered with this listener; it closes the screen.
        if (v.getId() == R.id.btn_toolbar_back) {
            finish();
        }
    }
}
