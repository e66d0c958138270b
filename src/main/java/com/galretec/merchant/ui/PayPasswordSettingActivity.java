/*
 * Hub for pay-password options: the toolbar back item closes the screen and three items lead to
 * the modify, fetch and exempt flows. Modify and exempt both read the cached PersonalInfo and
 * branch on its paypass value. A value of "0" opens a prompt dialog whose confirm button starts
 * PayPasswordSettingSmsNewActivity, while any other non-empty value opens
 * ModifyPayPasswordActivity or EscapePayPasswordSetActivity. The exempt flow first lets through
 * only user_type "00" or "02". Every launch of the SMS or modify screen here also sets the shared
 * static AppConfig.curSource to 0, a value that PayPasswordSettingNewActivity.perform2Back maps
 * back to this screen.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.utils.StatusUtils;

public class PayPasswordSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_setting);
        // initStatusBar and iniWidgets call findViewById, so they must run after setContentView
        // has inflated the layout.
        initStatusBar();
        iniWidgets();
        initData();
    }

    private void iniWidgets() {
        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText("支付密码设置");
        TextView backView = (TextView) findViewById(R.id.btn_toolbar_back);
        TextView modifyView = (TextView) findViewById(R.id.tv_payPwd_modify);
        TextView fetchView = (TextView) findViewById(R.id.tv_payPwd_fetch);
        TextView exemptView = (TextView) findViewById(R.id.tv_payPwd_exempt);
        backView.setOnClickListener(this);
        modifyView.setOnClickListener(this);
        fetchView.setOnClickListener(this);
        exemptView.setOnClickListener(this);
    }

    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // The status_bar placeholder is stretched to the system status bar height so content
        // starts below it; the cast of its layout params holds only while its parent is a
        // LinearLayout.
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = height;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Ids not matched below are ignored; only the four views registered in iniWidgets use this
        // listener.
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.tv_payPwd_modify:
                checkPayPwd();
                break;
            case R.id.tv_payPwd_fetch:
                intent = new Intent(this, PayPasswordSettingSmsNewActivity.class);
                AppConfig.curSource = 0;
                startActivity(intent);
                break;
            case R.id.tv_payPwd_exempt:
                checkRole();
                break;
        }
    }

    private void checkPayPwd() {
        GalreTecApplication app = (GalreTecApplication) getApplication();
        PersonalInfo info = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        // With no cached user info, or an empty paypass, the tap does nothing.
        if(info != null){
            String status = info.getPaypass();
            if (!TextUtils.isEmpty(status)) {
                // A paypass of "0" gets the prompt dialog instead of the modify screen; for
                // example, "1" goes straight to ModifyPayPasswordActivity.
                if ("0".equals(status)) {
                    showPayPwdDialog();
                } else {
                    Intent intent = new Intent(this, ModifyPayPasswordActivity.class);
                    AppConfig.curSource = 0;
                    startActivity(intent);
                }
            }
        }
    }

    private void showPayPwdDialog() {
        // The two-button layout takes its message from AppConfig.passwordHint; confirm leads to
        // the SMS setup screen and cancel only dismisses.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        final TextView tv_msg = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tv_msg.setText(AppConfig.passwordHint);
        Button btnConfirm = tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm.setText("去设置");
        Button btnCancel = tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(PayPasswordSettingActivity.this, PayPasswordSettingSmsNewActivity.class));
                AppConfig.curSource = 0;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        // Cancelable, so back or an outside tap closes the dialog just like the cancel button.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * 检查角色
     */
    private void checkRole() {
        GalreTecApplication app = (GalreTecApplication) getApplication();
        PersonalInfo info = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        // Without cached user info the exempt item does nothing.
        if (info == null) {
            return;
        }
        String user_type = info.getUser_type();
        // Only user_type "00" or "02" may continue; any other value, including null, gets the
        // refusal message below, which says the current role cannot set small-amount password
        // exemption.
        if (TextUtils.equals("00", user_type) || TextUtils.equals("02", user_type)) {
            if(info != null){
                String status = info.getPaypass();
                if (!TextUtils.isEmpty(status)) {
                    if ("0".equals(status)) {
                        showPayPwdDialog();
                    } else {
                        //设置免密额度
                        startActivity(new Intent(PayPasswordSettingActivity.this, EscapePayPasswordSetActivity.class));
                    }
                }
            }
        } else {
            showMsgDialog("当前角色不可设置小额免密");
        }
    }


    private void initData() {

    }
}
