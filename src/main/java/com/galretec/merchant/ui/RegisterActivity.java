/*
 * Runs the merchant registration screen: onCreate sizes the status-bar spacer and wires four
 * clickable views to one onClick switch, which sends each tap to the SMS-code request, the
 * registration request, the back action or the protocol screen. Both requests check the phone
 * number locally first. They then post a form map through the Retrofit service on an IO thread and
 * handle the answer on the main thread, branching on the status string: "0000" succeeds, "1002"
 * opens the already-registered dialog, and any other status toasts the server message. The two
 * Subscription fields and the countdown timer are shared with onDestroy, which cancels whichever
 * are still live.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.RegisterUserData;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 注册
 *
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Input fields are read and trimmed in performRegister; phoneEdt is also read by onClick for
     * the SMS-code request.
     */
    private ClearEditText phoneEdt;
    private ClearEditText passwordEdt, password2Edt;
    private ClearEditText inviteCodeEdt;
    private ClearEditText validateCodeEdt;
    /**
     * Tapping it requests an SMS code, and it is handed to a new countdown timer after each
     * successful request.
     */
    private TextView validateCodeTv;
    private CheckBox agreeChk;
    /**
     * Disabled from the registration subscriber's onStart until onCompleted or onError, so no
     * second click reaches it while a registration request is running.
     */
    private Button registerBtn;

    /**
     * Built once in iniWidgets and reused for every registration attempt; only the registration
     * subscriber shows and dismisses it.
     */
    private QMUITipDialog tipDialog;
    /**
     * Null until the first successful SMS request, so every use checks for null first.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Each new request overwrites its field with its own subscription, so onDestroy can only
     * unsubscribe the most recent one of each kind.
     */
    private Subscription smsSubscribe;
    private Subscription registerSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initStatusBar and iniWidgets, because both look up views
        // with findViewById and would get null without it.
        setContentView(R.layout.activity_register);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets(){
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText("注册");

        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        phoneEdt = findViewById(R.id.edt_register_phone);
        passwordEdt = findViewById(R.id.edt_register_password);
        password2Edt = findViewById(R.id.edt_register_password2);
        inviteCodeEdt = findViewById(R.id.edt_register_inviteCode);
        validateCodeEdt = findViewById(R.id.edt_register_validateCode);
        validateCodeTv = findViewById(R.id.tv_register_getValidateCode);
        agreeChk = findViewById(R.id.chk_register_protocol);
        TextView protocolTv = findViewById(R.id.tv_register_protocol);
        registerBtn = findViewById(R.id.btn_register_exe);

        // All four listeners are this activity, so onClick tells the views apart by their ids.
        backBtn.setOnClickListener(this);
        validateCodeTv.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
    }

    private void initStatusBar(){
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);

        int height = StatusUtils.getStatusBarHeight(this);
        // The cast needs the status bar's parent to be a LinearLayout; the spacer then takes the
        // system status bar height, so the content below starts under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = height;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this,true,false);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_getValidateCode: {
                // The phone is trimmed here, so leading or trailing spaces do not fail the format
                // check in performValidateCode.
                String phone = phoneEdt.getText().toString().trim();
                performValidateCode(phone);
                break;
            }
            case R.id.btn_register_exe: {
                TDevice.hideSoftInputWindow(this);
                performRegister();
                break;
            }
            case R.id.btn_toolbar_back: {
                TDevice.hideSoftInputWindow(this);
                finish();
                break;
            }
            case R.id.tv_register_protocol: {
                startActivity(new Intent(this, UserProtocolActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 注册
     */
    private void performRegister() {
        // The checks run in a fixed order, and the first failure shows one message and returns.
        // With a 5-character code and an empty password, for example, only the code-length message
        // appears, because the code is checked before the password.
        String phoneStr = phoneEdt.getText().toString().trim();
        String passwordStr = passwordEdt.getText().toString().trim();
        String passwordStr2 = password2Edt.getText().toString().trim();
        String inviteCodeStr = inviteCodeEdt.getText().toString().trim();
        String validateCodeStr = validateCodeEdt.getText().toString().trim();

        //判断逻辑
        if (TextUtils.isEmpty(phoneStr)) {
            showMsgDialog("请输入手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(validateCodeStr)) {
            showMsgDialog("请输入验证码");
            return;
        }
        // Only a minimum length is checked here: "12345" is rejected, while any code of six or
        // more characters passes to the server.
        if (validateCodeStr.length() < 6) {
            showMsgDialog("验证码为6位数字");
            return;
        }
        if (TextUtils.isEmpty(passwordStr)) {
            showMsgDialog("请输入登录密码");
            return;
        }
        // Lengths are measured after trimming, so the accepted range is 6 to 20 characters
        // inclusive: a 5-character or a 21-character password fails.
        if (passwordStr.length() < 6) {
            showMsgDialog("请输入6-20位密码");
            return;
        }
        if (passwordStr.length() > 20) {
            showMsgDialog("请输入6-20位密码");
            return;
        }
        if (TextUtils.isEmpty(passwordStr2)) {
            showMsgDialog("请输入确认密码");
            return;
        }
        // Both values were trimmed, so entries that differ only in surrounding spaces count as
        // equal.
        if (!passwordStr.equals(passwordStr2)) {
            showMsgDialog("两次输入的密码不一致");
            return;
        }

        if (!agreeChk.isChecked()) {
            showMsgDialog("请您同意协议");
            return;
        }

        // LinkedHashMap keeps the fields in insertion order; the invite code is always sent, as an
        // empty string when left blank, and both openid keys are sent empty.
        Map<String, String> registerMap = new LinkedHashMap<>();
        registerMap.put("phone", phoneStr);
        registerMap.put("code", validateCodeStr);
        registerMap.put("pass", passwordStr);
        registerMap.put("inviteCode", TextUtils.isEmpty(inviteCodeStr) ? "" : inviteCodeStr);
        registerMap.put("wechat_openid", "");
        registerMap.put("qq_openid", "");

        // The request runs on an IO thread and every callback below runs on the main thread, which
        // they need because they touch views and show toasts.
        registerSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .registerUser(registerMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterUserData>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so the button and dialog are restored after
                        // the result is handled, even when onNext has already called finish().
                        registerBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here instead of in onCompleted, so this branch
                        // must also re-enable the button and dismiss the dialog, or the button
                        // would stay disabled.
                        Toast.makeText(RegisterActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        registerBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(RegisterUserData registerUserData) {
                        // The constant is compared first, so a null status falls through to the
                        // else branches without throwing; TextUtils.equals also accepts null.
                        if ("0000".equals(registerUserData.getStatus())) {
                            Toast.makeText(RegisterActivity.this, registerUserData.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (TextUtils.equals(registerUserData.getStatus(),"1002")){
                            showHasRegisteredDialog();
                        } else {
                            Toast.makeText(RegisterActivity.this, registerUserData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Subscriber.onStart runs on the subscribing thread before the request is
                        // made, here the main thread from onClick, so it may touch the button and
                        // dialog.
                        registerBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param phoneNumber
     */
    public void performValidateCode(String phoneNumber) {
        // Unlike performRegister, this reports problems with toasts; a request is sent only when
        // both checks pass.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TDevice.isMobileNo(phoneNumber)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        getValidateCode(phoneNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and the live subscriptions keeps late callbacks from touching this
        // activity's views after destruction; the isUnsubscribed checks skip requests that have
        // already finished.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (registerSubscribe != null && !registerSubscribe.isUnsubscribed()) {
            registerSubscribe.unsubscribe();
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getValidateCode(String phone) {
        // The SMS request carries only the phone number.
        Map<String, String> smsCode = new LinkedHashMap<>();
        smsCode.put("phone", phone);

        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .registerSMS(smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only toasts; the countdown is started only on a "0000" answer.
                        Toast.makeText(RegisterActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Toast.makeText(RegisterActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                            // 60000 ms in 1000 ms ticks gives 60 ticks. Each success cancels any
                            // running timer before replacing the field, so onDestroy holds the only one.
                            if (mCountDownTimerUtils != null) {
                                mCountDownTimerUtils.cancel();
                            }
                            mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
                            mCountDownTimerUtils.start();
                        } else if (TextUtils.equals(smsValidateCodeData.getStatus(),"1002")){
                            // Status "1002" opens the same already-registered dialog as
                            // registration, and no countdown starts.
                            showHasRegisteredDialog();
                        } else {
                            Toast.makeText(RegisterActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * 该手机号已注册弹框
     */
    protected void showHasRegisteredDialog() {
        // Builds a new dialog from the one-button layout on each call; the confirm button and,
        // because it is cancelable, the back key both close it, leaving the user on this screen.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);
        TextView tvDialogMsg = tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tvDialogMsg.setText("该手机号已注册");

        Button btnConfirm = tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }
}
