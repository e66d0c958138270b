/*
 * Lets a signed-in user register a new account for someone else: the screen collects a phone
 * number, an SMS code, a password typed twice and agreement to the protocol. Tapping the code
 * button checks the phone and requests an SMS, and a successful reply starts a countdown on that
 * button. Tapping submit runs the local checks in a fixed order, then posts the form with the
 * invite code read from the cached user info. A success reply shows a dialog whose button closes
 * the screen. Both requests and the timer are kept in fields so onDestroy can cancel them.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.CacheDataUtil;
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
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One onClick implementation serves the back, code, submit and protocol views, and it picks the
 * action by view id.
 */
public class HelpRegisterActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Created in iniWidgets but shown only while a register request is running.
     */
    private QMUITipDialog tipDialog;
    private ClearEditText phoneEdt;
    private ClearEditText passwordEdt;
    private ClearEditText password2Edt;
    private LinearLayout inviteCodeLnr;
    private View inviteCodeLineView;
    private ClearEditText validateCodeEdt;
    private TextView validateCodeTv;
    private CheckBox agreeChk;
    private Button registerBtn;
    /**
     * Stays null until the first successful SMS reply, and each later success replaces it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Both subscriptions are kept so onDestroy can unsubscribe a pending request before its
     * callbacks touch views of a finished screen.
     */
    private Subscription smsSubscribe;
    private Subscription registerSubscribe;
    private TextView tv_register_protocol;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initStatusBar and iniWidgets, because both look up views
        // by id.
        setContentView(R.layout.activity_register);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        // The dialog is only built here; the register subscriber shows it in onStart and dismisses
        // it on either terminal event.
        tipDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("协助注册");
        TextView btn_toolbar_back = findViewById(R.id.btn_toolbar_back);
        ImageView iv_register_logo = findViewById(R.id.iv_register_logo);
        iv_register_logo.setVisibility(View.GONE);
        phoneEdt = findViewById(R.id.edt_register_phone);
        passwordEdt = findViewById(R.id.edt_register_password);
        password2Edt = findViewById(R.id.edt_register_password2);
        inviteCodeLnr = findViewById(R.id.lnr_register_inviteCode);
        inviteCodeLineView = findViewById(R.id.view_register_inviteCodeLine);
        validateCodeEdt = findViewById(R.id.edt_register_validateCode);
        validateCodeTv = findViewById(R.id.tv_register_getValidateCode);
        agreeChk = findViewById(R.id.chk_register_protocol);
        LinearLayout lnr_register_protocol = findViewById(R.id.lnr_register_protocol);
        registerBtn = findViewById(R.id.btn_register_exe);

        iv_register_logo.setVisibility(View.GONE);
        tv_register_protocol = findViewById(R.id.tv_register_protocol);
        // The protocol text opens UserProtocolActivity; reading it does not tick agreeChk.
        tv_register_protocol.setOnClickListener(this);
        //点击事件
        btn_toolbar_back.setOnClickListener(this);
        validateCodeTv.setOnClickListener(this);
        registerBtn.setOnClickListener(this);


        // The invite code row and its divider are hidden because performRegister fills the invite
        // code from the cached user info, not from any input.
        inviteCodeLnr.setVisibility(View.GONE);
        inviteCodeLineView.setVisibility(View.GONE);
        registerBtn.setText("提交");
    }


    private void initStatusBar() {
        // The cast requires the status bar view's layout params to be LinearLayout.LayoutParams;
        // its height is set to the system status bar height so the content starts below it.
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_toolbar_back:
                TDevice.hideSoftInputWindow(this);
                finish();
                break;
            case R.id.tv_register_getValidateCode :
                // The phone is trimmed here, so performValidateCode never sees surrounding spaces.
                String phone = phoneEdt.getText().toString().trim();
                performValidateCode(phone);
                break;
            case R.id.btn_register_exe:
                TDevice.hideSoftInputWindow(this);
                performRegister();
                break;
            case R.id.tv_register_protocol :
                Intent intent=new Intent(this, UserProtocolActivity.class);
                startActivity(intent);
                break;
            default:break;
        }
    }


    /**
     * 注册操作
     */
    private void performRegister() {
        // Every field is trimmed before checking, so spaces at either end do not count toward a
        // length; " 12345 " becomes five characters and fails the six-character rule.
        String phone = phoneEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString().trim();
        String password2 = password2Edt.getText().toString().trim();
        String validateCode = validateCodeEdt.getText().toString().trim();

        // The checks run in a fixed order, and the first failure shows its message and returns
        // with nothing sent. A valid phone with code "12345" stops at the code-length message, and
        // the password is never looked at.
        if (TextUtils.isEmpty(phone)) {
            showMsgDialog("请输入手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phone)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(validateCode)) {
            showMsgDialog("请输入验证码");
            return;
        }
        // Only a minimum is enforced here: any code of six or more characters passes this check.
        if (validateCode.length() < 6) {
            showMsgDialog("验证码为6位数字");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showMsgDialog("请输入密码");
            return;
        }
        // Accepted passwords are 6 to 20 characters long after trimming, both ends inclusive, so 5
        // or 21 characters are rejected with the same message.
        if (password.length() < 6) {
            showMsgDialog("请输入6-20位密码");
            return;
        }
        if (password.length() > 20) {
            showMsgDialog("请输入6-20位密码");
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            showMsgDialog("请输入确认密码");
            return;
        }
        // Both entries have already been trimmed, so "abc123 " and "abc123" count as matching.
        if (!password.equals(password2)) {
            showMsgDialog("两次输入的密码不一致");
            return;
        }
        if (!agreeChk.isChecked()) {
            showMsgDialog("请您同意协议");
            return;
        }


        //获取邀请码   自己的邀请码
        GalreTecApplication application = (GalreTecApplication) getApplication();
        // Needs a cached user record, because getInvite_code is called directly on whatever
        // getUserInfo returns.
        String invite_code = CacheDataUtil.getInstance().getDataManager(this).getUserInfo().getInvite_code();
        // LinkedHashMap sends the parameters in insertion order. Both openid fields go out as
        // empty strings because this form has no third-party login.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("code", validateCode);
        params.put("pass", password);
        params.put("inviteCode", invite_code);
        params.put("wechat_openid", "");
        params.put("qq_openid", "");

        // The request runs on the io scheduler and its callbacks come back on the main thread, so
        // they can change views directly.
        registerSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).registerUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterUserData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs before the request is sent. Disabling the button blocks a
                        // second submit until a terminal callback enables it again.
                        registerBtn.setEnabled(false);
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        // In RxJava only one of onCompleted and onError ends a stream, so each of
                        // them must re-enable the button and dismiss the loading dialog.
                        registerBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(HelpRegisterActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        registerBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(RegisterUserData registerUserData) {
                        // Only status "0000" leads to the success dialog. Any other status shows
                        // the server message in a plain dialog, and the form stays filled so the
                        // user can try again.
                        if ("0000".equals(registerUserData.getStatus())) {
                            showRegisterSuccessDialog(registerUserData.getMessage());
                        } else {
                            showMsgDialog(registerUserData.getMessage());
                        }
                    }
                });
    }

    private void showRegisterSuccessDialog(String msg) {
        // The dialog is final so the click listener can dismiss it.
        final TipsDialog tipsDialog =
                TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);

        TextView tvMsgInfo = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);

        tvMsgInfo.setText(msg);
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        // Confirm closes both the dialog and the activity. Because the dialog is cancelable,
        // pressing back dismisses only the dialog and leaves the form open.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                finish();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * 获取验证码
     */
    public void performValidateCode(String phone) {
        // These are the same phone checks as performRegister, but an empty field gets its own
        // message asking for the number first.
        if (TextUtils.isEmpty(phone)) {
            showMsgDialog("请先输入手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phone)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        getValidateCode(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and each pending request is unsubscribed only if it exists and is
        // still active; a request that already finished is left alone.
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




    private void getValidateCode(String phone) {
        Map<String, String> params = new LinkedHashMap<>();
        // Only the phone is sent; the code button gets its countdown only after the reply arrives.
        params.put("phone", phone);

        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).registerSMS(params)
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
                        // A network error only shows a toast and starts no countdown, so the code
                        // button can be tapped again at once.
                        Toast.makeText(HelpRegisterActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            // Any running timer is cancelled before the new one is made, so two
                            // timers never update validateCodeTv together.
                            if (mCountDownTimerUtils != null) {
                                mCountDownTimerUtils.cancel();
                            }
                            // Each successful send builds a new timer for validateCodeTv with
                            // 60000 and 1000, so a second send restarts the countdown.
                            mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
                            mCountDownTimerUtils.start();
                            Toast.makeText(HelpRegisterActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A status other than "0000" shows the server message and starts no
                            // countdown.
                            showMsgDialog(smsValidateCodeData.getMessage());
                        }
                    }
                });
    }
}
