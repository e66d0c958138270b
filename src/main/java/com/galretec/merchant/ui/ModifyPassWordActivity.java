/*
 * Lets a logged-in user change their login password after confirming with an SMS code. onCreate
 * sizes the status-bar spacer and wires the views, then loads the cached user info and shows its
 * phone number, passed through Tools.encodePhone, in a locked field. The get-code tap checks the
 * cached number, starts a countdown on the get-code text, and asks the server to send an SMS using
 * the session token. The modify tap checks the form locally, then posts the token, new password
 * and SMS code. A "0000" status leads to a success dialog and the login screen, and "0002" to the
 * login-expired dialog. onDestroy cancels the timer and any pending request.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.RegisterUserData;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码
 */
public class ModifyPassWordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * phoneEdt only displays the number; every request and check reads the number from userInfo
     * instead.
     */
    private ClearEditText phoneEdt, passwordEdt, password2Edt, validateCodeEdt;
    private TextView validateCodeTv;

    /**
     * A new timer is made on each get-code tap, and only the latest one is kept for onDestroy to
     * cancel.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private Button modifyPwdBtn;
    /**
     * Both requests are held here so onDestroy can unsubscribe any that are still pending, and no
     * callback then touches a destroyed screen.
     */
    private Subscription smsSubscribe, modifyPwdSubscribe;

    /**
     * Cached user info whose raw telephone is used for the phone checks and the SMS request.
     */
    private PersonalInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass_word);
        initStatusBar();

        iniWidgets();

    }

    /**
     * Wires the toolbar, form fields and buttons, hides the invite-code row and its divider, and
     * fills in the locked phone field.
     */
    private void iniWidgets() {
        ( (TextView) findViewById(R.id.tv_toolbar_title)).setText("修改密码");
        TextView backBtn = (TextView) findViewById(R.id.btn_toolbar_back);

        phoneEdt = (ClearEditText) findViewById(R.id.edt_register_phone);
        passwordEdt = (ClearEditText) findViewById(R.id.edt_register_password);
        password2Edt = (ClearEditText) findViewById(R.id.edt_register_password2);
        LinearLayout inviteCodeLnr = (LinearLayout) findViewById(R.id.lnr_register_inviteCode);
        View inviteCodeLineV = findViewById(R.id.view_register_inviteCodeLine);
        validateCodeEdt = (ClearEditText) findViewById(R.id.edt_register_validateCode);
        // Focus starts on the code field because the phone field is read-only.
        validateCodeEdt.requestFocus();
        validateCodeTv = (TextView) findViewById(R.id.tv_register_getValidateCode);
        backBtn.setOnClickListener(this);
        validateCodeTv.setOnClickListener(this);

        inviteCodeLnr.setVisibility(View.GONE);
        inviteCodeLineV.setVisibility(View.GONE);

        modifyPwdBtn = (Button) findViewById(R.id.btn_forgetPwd_modify);
        modifyPwdBtn.setOnClickListener(this);

        GalreTecApplication application = (GalreTecApplication) this.getApplication();
        // userInfo is dereferenced right away and again on later taps, so this screen needs cached
        // user info to be present.
        userInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();

        phoneEdt.setText(Tools.encodePhone(userInfo.getTelephone()));
        // Disabled because the shown text is an encoded form of the number and is never sent.
        phoneEdt.setEnabled(false);
    }

    /**
     * Sets the spacer view's height to the status bar's height so the content sits below the
     * status bar, then applies the status-bar style and the keyboard adjustment helper.
     */
    private void initStatusBar() {
        LinearLayout statusBarLinear = (LinearLayout) findViewById(R.id.status_bar);
        statusBarLinear.setVisibility(View.VISIBLE);
        int statusBarH = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLinear.getLayoutParams();
        params.height = statusBarH;
        statusBarLinear.setLayoutParams(params);
        StatusUtils.setStatusBar(ModifyPassWordActivity.this, true, false);
        SoftHideKeyBoardUtil.assistActivity(ModifyPassWordActivity.this);
    }

    @Override
    public void onClick(View v) {
        String phoneStr;
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                this.finish();
                break;
            case R.id.tv_register_getValidateCode:
                phoneStr = phoneEdt.getText().toString().trim();
                // Passes the raw cached telephone, not the encoded text in the field.
                performValidateCode(userInfo.getTelephone());
                break;
            case R.id.btn_forgetPwd_modify:
                //隐藏输入键盘
                TDevice.hideSoftInputWindow(this);
                performModify();
                break;

            default:
                break;

        }
    }

    /**
     * Each check runs in order, and the first failure shows a dialog and returns without a
     * request. For example, password "12345" has 5 characters and fails the 6-20 rule, while a
     * 21-character one fails the upper bound with the same message.
     */
    private void performModify() {
        String phoneStr = userInfo.getTelephone();
        String passwordStr = passwordEdt.getText().toString().trim();
        String password2Str = password2Edt.getText().toString().trim();
        String validateCodeStr = validateCodeEdt.getText().toString().trim();

        if (TextUtils.isEmpty(phoneStr)) {
            showMsgDialog("请输入手机号码");
            return;
        } else if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(passwordStr)) {
            showMsgDialog("请输入密码");
            return;
        } else if (passwordStr.length() < 6) {
            showMsgDialog("请输入6-20位密码");
            return;
        } else if (passwordStr.length() > 20) {
            showMsgDialog("请输入6-20位密码");
            return;
        }

        if (TextUtils.isEmpty(password2Str)) {
            showMsgDialog("请输入确认密码");
            return;
        } else if (!passwordStr.equals(password2Str)) {
            showMsgDialog("两次输入的密码不一致");
            return;
        }

        if (TextUtils.isEmpty(validateCodeStr)) {
            showMsgDialog("请输入验证码");
            return;
        } else if (validateCodeStr.length() < 6) {
            showMsgDialog("验证码为6位数字");
            return;
        }

        // No phone number is sent; the account is identified by the session token.
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", ConstantOnly.token);
        paramMap.put("password", passwordStr);
        paramMap.put("smsCode", validateCodeStr);

        modifyPwdSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).modifyPwd(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterUserData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Disabled while the request runs so repeated taps can't submit twice.
                        // onCompleted or onError turns it back on.
                        modifyPwdBtn.setEnabled(false);
                    }
                    @Override
                    public void onCompleted() {
                        modifyPwdBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ModifyPassWordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        modifyPwdBtn.setEnabled(true);
                    }

                    @Override
                    public void onNext(RegisterUserData registerUserData) {
                        // "0000" means success and "0002" an expired login. Any other status shows
                        // the server's message.
                        if ("0000".equals(registerUserData.getStatus())) {
                            showModifySuccessDialog();
                        } else if (TextUtils.equals("0002", registerUserData.getStatus())) {
                            showLoginExpireDialog(registerUserData.getMessage());
                        } else {
                            showMsgDialog(registerUserData.getMessage());
                        }
                    }
                });
    }

    /**
     * On confirm, the dialog is dismissed, Tools.runExit is called, and LoginActivity is started
     * so the user signs in with the new password.
     */
    protected void showModifySuccessDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(ModifyPassWordActivity.this, R.layout.dialog_message_btn_one);
        TextView msg = tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        msg.setText("密码修改成功");
        Button skipHomeBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);

        skipHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                //跳转登录界面
                Tools.runExit(ModifyPassWordActivity.this);
                startActivity(new Intent(ModifyPassWordActivity.this, LoginActivity.class));
            }
        });

        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * 获取短信验证码
     */
    private void getValidateCode(String phone) {
        // The request carries only the session token.
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token",ConstantOnly.token);

        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).modifyPwdSMS(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ModifyPassWordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        // On success, the server's message is shown as a toast, and the user then
                        // types the code they receive.
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Toast.makeText(ModifyPassWordActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals("0002", smsValidateCodeData.getStatus())) {
                            showLoginExpireDialog(smsValidateCodeData.getMessage());
                        } else {
                            showMsgDialog(smsValidateCodeData.getMessage());
                        }
                    }
                });

    }

    /**
     * 获取验证码
     */
    public void performValidateCode(String phoneStr) {
        if (TextUtils.isEmpty(phoneStr)) {
            showMsgDialog("请先输入手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        // 60000 ms total with a 1000 ms tick, so the get-code text counts down for 60 seconds. It
        // starts before the request is sent.
        mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
        mCountDownTimerUtils.start();
        getValidateCode(phoneStr);
    }

    @Override
    protected void onDestroy() {
        // The timer and both subscriptions may be null if their actions never ran, so each is
        // checked first.
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (modifyPwdSubscribe != null && !modifyPwdSubscribe.isUnsubscribed()) {
            modifyPwdSubscribe.unsubscribe();
        }
    }
}
