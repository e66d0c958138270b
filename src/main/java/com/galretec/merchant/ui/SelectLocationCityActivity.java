/*
 * Shows the select-location-city layout; the screen only inflates its view and adds no behaviour.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;

import com.galretec.merchant.R;

public class SelectLocationCityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location_city);
    }
}
