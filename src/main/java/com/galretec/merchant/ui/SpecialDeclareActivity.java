/*
 * Shows the special declaration as plain text. The string resource goes into a TextView that is
 * created in code with default styling and added to the binding's container. The toolbar's back
 * button closes the screen.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivitySpecialDeclareBinding;

/**
 * 特别声明（设置页、商家中心设置页）
 */
public class SpecialDeclareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySpecialDeclareBinding binding = ActivitySpecialDeclareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.special_declare_title);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
        TextView content = new TextView(this);
        content.setText(R.string.special_declare_text);
        binding.frSpecialDeclareContainer.addView(content);
    }
}
