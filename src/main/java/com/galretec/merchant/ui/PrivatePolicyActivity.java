/*
 * Shows the privacy policy page at AppConfig.privatePolicyUrl inside a WebView created in code,
 * below a toolbar with a title and a back button.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galretec.common.utils.AppConfig;
import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivityPrivatePolicyBinding;

/**
 * 隐私政策（设置页、商家中心设置页）：网页 AppConfig.privatePolicyUrl，与登录页的隐私弹窗同一页
 */
public class PrivatePolicyActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivatePolicyBinding binding = ActivityPrivatePolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.private_policy_title);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
        // Created here in code and placed in the layout's container, so onDestroy can release it.
        webView = new WebView(this);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Links open inside this WebView, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        binding.frSpecialDeclareContainer.addView(webView);
        webView.loadUrl(AppConfig.privatePolicyUrl);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
