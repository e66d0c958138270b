/*
 * Shows the no-password payment agreement screen. It sets the toolbar title and back button,
 * creates a TextView in code with the agreement string, and adds it to the layout's container.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivityEscapePayPwdBinding;

/**
 * 免密支付协议（免密支付设置页的协议链接）
 */
public class EscapePayPwdProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEscapePayPwdBinding binding = ActivityEscapePayPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.escape_pay_pwd_protocol_title);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
        // Added without layout params, so the container's default layout params apply to it.
        TextView content = new TextView(this);
        content.setText(R.string.escape_pay_pwd_protocol_text);
        binding.frEscapeProtocolContainer.addView(content);
    }
}
