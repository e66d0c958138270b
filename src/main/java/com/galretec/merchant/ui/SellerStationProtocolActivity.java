/*
 * Shows the merchant settlement agreement as plain text. The string resource goes into a TextView
 * that is created in code with default styling and added to the binding's container. The toolbar's
 * back button closes the screen.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivitySellerStationProtocolBinding;

/**
 * 商户入驻协议（入驻、修改、店铺装修页的协议链接）
 */
public class SellerStationProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySellerStationProtocolBinding binding = ActivitySellerStationProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.seller_station_protocol_title);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
        TextView content = new TextView(this);
        content.setText(R.string.seller_station_protocol_text);
        binding.frSellerStationContainer.addView(content);
    }
}
