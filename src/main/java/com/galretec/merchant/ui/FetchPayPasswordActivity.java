/*
 * Gates payment-password recovery behind an ID-card check done entirely on the device. The user
 * types an ID number; on tapping verify, the trimmed input is compared with the idcard in the
 * cached user info. A match opens PayPasswordSettingSmsNewActivity, while a mismatch shows a
 * Snackbar. No network request is made here.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.ClearEditText;
import com.google.android.material.snackbar.Snackbar;

public class FetchPayPasswordActivity extends BaseActivity implements View.OnClickListener{
    
    /**
     * The field for the ID number checked in onClick.
     */
    private ClearEditText fetchEdt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_pay_password);
        initStatusBar();
        iniWidgets();
        initData();
    }

    private void iniWidgets() {
        TextView titleTv=findViewById(R.id.tv_toolbar_title);
        titleTv.setText("找回支付密码");
        TextView backTv=findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);
        
        fetchEdt=findViewById(R.id.edt_fetchPay_code);
        Button fetchBtn=findViewById(R.id.btn_fetchPay_verify);
        fetchBtn.setOnClickListener(this);
    }
    private void initStatusBar() {
        LinearLayout statusBarView=findViewById(R.id.status_bar);
        statusBarView.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.height=statusBarHeight;
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_toolbar_back:
                // The soft keyboard is hidden before the screen closes.
                TDevice.hideSoftInputWindow(FetchPayPasswordActivity.this);
                finish();
                break;
            case R.id.btn_fetchPay_verify:
                // Hiding the keyboard first lets the Snackbar show on screen rather than under the
                // keyboard.
                TDevice.hideSoftInputWindow(FetchPayPasswordActivity.this);
                // Input is trimmed, and an empty value returns without any message.
                String code=fetchEdt.getText().toString().trim();
                if (TextUtils.isEmpty(code))
                    return;
                GalreTecApplication galreTecApplication= (GalreTecApplication) getApplication();
                // Requires an exact, case-sensitive match between the trimmed input and the cached
                // idcard; the verify screen stays open in both outcomes.
                if (TextUtils.equals(CacheDataUtil.getInstance().getDataManager(FetchPayPasswordActivity.this).getUserInfo().getIdcard(),code))
                    startActivity(new Intent(FetchPayPasswordActivity.this,PayPasswordSettingSmsNewActivity.class));
                else
                    Snackbar.make(v, "身份证号码不匹配", Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    private void initData() {
    }
}
