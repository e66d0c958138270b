/*
 * Shows a shop's name and address above a map view, and on the navigate button passes that same
 * address to whatever app handles a geo query. onCreate reads the shop from the
 * "store-details-nav" extra into detailsInfo, which the labels and navigate() both use. When the
 * extra is absent, the labels keep their layout text and navigate() does nothing. The map view
 * relies on this activity to pass along each lifecycle step, so every lifecycle callback below
 * forwards to it.
 */
package com.galretec.merchant.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.bean.StoreItemDetailsInfo;
import com.galretec.merchant.databinding.ActivityStoreDetailsNaviBinding;

/**
 * A shop's place: its name and address over the map; "navigate" hands the address to the
 * device's map app. Opened with the shop's details under "store-details-nav".
 */
@Route(path = "/app/ui/StoreDetailsNavActivity")
public class StoreDetailsNavActivity extends BaseActivity {
    private ActivityStoreDetailsNaviBinding binding;
    private StoreItemDetailsInfo detailsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreDetailsNaviBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The map view receives the saved-state bundle at creation here; its resume, pause, save
        // and destroy calls come from the overrides below.
        binding.mapStoreDetailsMap.onCreate(savedInstanceState);
        detailsInfo = getIntent().getParcelableExtra("store-details-nav");
        if (detailsInfo != null) {
            binding.tvStoreDetailsShopName.setText(detailsInfo.getShop_nickname());
            binding.tvStoreDetailsShopAddress.setText(fullAddress());
        }
        // The listener is set even when no details arrived, because navigate() does its own null
        // check.
        binding.btnStoreDetailsNavigate.setOnClickListener(v -> navigate());
    }

    /**
     * Joins province, city, the getCountry field and the street address in that order, with no
     * separators; both the address label and the map query use this string.
     */
    private String fullAddress() {
        return detailsInfo.getProvince() + detailsInfo.getCity() + detailsInfo.getCountry() + detailsInfo.getAddress();
    }

    private void navigate() {
        if (detailsInfo == null) {
            return;
        }
        // A geo URI with coordinates 0,0 and a q parameter asks the map app to search for the
        // percent-encoded address text instead of opening a fixed point.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(fullAddress())));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws this when no installed app can handle the geo intent; a short
            // toast is shown instead of crashing.
            Toast.makeText(this, "未找到地图应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapStoreDetailsMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapStoreDetailsMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapStoreDetailsMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own onDestroy runs.
        binding.mapStoreDetailsMap.onDestroy();
        super.onDestroy();
    }
}
