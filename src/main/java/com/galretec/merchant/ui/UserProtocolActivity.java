/*
 * Shows the user agreement by setting the shared toolbar's title and back button, then building a
 * plain TextView with the agreement string in code and adding it to the container from the
 * inflated layout; back just finishes the activity.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivityUserProtocolBinding;

/**
 * 用户协议（登录、注册、设置页的协议链接）
 */
public class UserProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserProtocolBinding binding = ActivityUserProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.user_protocol_title);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
        TextView content = new TextView(this);
        content.setText(R.string.user_protocol_text);
        binding.frUserProtocolContainer.addView(content);
    }
}
