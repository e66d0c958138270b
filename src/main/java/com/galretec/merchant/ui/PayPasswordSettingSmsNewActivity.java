/*
 * A screen that verifies the signed-in user by SMS before a payment password is set or recovered.
 * It shows the user's stored phone number in masked form. One tap sends the session token to
 * request a code and starts a 60-second countdown on the "get code" text. The check button sends
 * the token and the typed code; a "0000" status opens PayPasswordSettingNewActivity and closes
 * this screen. Both requests keep their Subscription in a field so that onDestroy can cancel them
 * along with the countdown.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.RegisterUserData;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.RetrofitUtils;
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
 * The ARouter path registers this activity so it can be opened by that path string as well as by
 * an explicit Intent.
 */
@Route(path = "/app/ui/PayPasswordSettingSmsNewActivity")
public class PayPasswordSettingSmsNewActivity extends BaseActivity implements View.OnClickListener {

    private TextView phoneTv;
    private ClearEditText checkCodeEdt;
    private TextView validateCodeTv;
    private Button checkBtn;
    /**
     * Recreated on every code request; onDestroy cancels only the one held here.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Held so onDestroy can unsubscribe and stop the SMS callback from reaching a destroyed
     * activity.
     */
    private Subscription smsSubscribe;
    /**
     * Held for the same reason as smsSubscribe, for the verify request.
     */
    private Subscription checkSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_setting_sms_new);
        initStatusBar();
        iniWidgets();
        initData();
    }

    /**
     * Binds views and click listeners, then fills the phone label from the cached user profile.
     */
    private void iniWidgets() {
        TextView title = findViewById(R.id.tv_toolbar_title);
        // AppConfig.curSource is shared state set before this screen opens: 0 gives the title
        // "retrieve payment password", and any other value gives "set payment password".
        if (AppConfig.curSource == 0) {
            title.setText("找回支付密码");
        } else {
            title.setText("设置支付密码");
        }

        TextView btnFinish = findViewById(R.id.btn_toolbar_back);
        btnFinish.setOnClickListener(this);

        phoneTv = findViewById(R.id.tv_payPwdNew_phone);
        checkCodeEdt = findViewById(R.id.edt_payPwdNew_checkCode);
        validateCodeTv = findViewById(R.id.tv_payPwdNew_getValidateCode);
        checkBtn = findViewById(R.id.btn_payPwdNew_check);

        validateCodeTv.setOnClickListener(this);
        checkBtn.setOnClickListener(this);

        GalreTecApplication app = (GalreTecApplication) getApplication();

        // The label shows Tools.encodePhone's masked form, and later code reads this displayed
        // text rather than the raw number, only to check that it is not empty.
        PersonalInfo person = CacheDataUtil.getInstance()
                .getDataManager(this).getUserInfo();
        phoneTv.setText(Tools.encodePhone(person.getTelephone()));
    }

    /**
     * Sizes the status_bar placeholder to the system status bar height so the toolbar sits below
     * it; the cast needs that view's parent to be a LinearLayout.
     */
    private void initStatusBar() {
        LinearLayout statusBarLayout = findViewById(R.id.status_bar);
        statusBarLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        params.height = statusBarHeight;
        statusBarLayout.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        // Three clickable views are wired to this listener, and any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.btn_payPwdNew_check:
                performCheck();
                break;
            case R.id.btn_toolbar_back:
                TDevice.hideSoftInputWindow(this);
                finish();
                break;
            case R.id.tv_payPwdNew_getValidateCode://发送验证码
                String phone = phoneTv.getText().toString().trim();
                performValidateCode(phone);
                break;
        }
    }

    /**
     * An empty phone label stops here with a toast, so no countdown starts and no request is sent.
     */
    public void performValidateCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        //开始倒计时，并一直禁用验证码
        mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
        // The countdown starts before the request is sent and is not stopped when the request
        // fails, so the code view stays locked for the full 60 seconds (60000 ms, ticking every
        // 1000 ms) either way.
        mCountDownTimerUtils.start();
        getValidateCode();
    }

    private void getValidateCode() {

        // The SMS request carries only the session token; the phone number is not sent.
        Map<String, String> map = new LinkedHashMap();
        map.put("token", ConstantOnly.token);

        // Network work runs on the io scheduler and results return on the main thread, because the
        // callbacks show toasts and dialogs.
        smsSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .modifyPayPwdSms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PayPasswordSettingSmsNewActivity.this,
                                R.string.network_crash,
                                Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData data) {
                        // "0000" means success and "0002" goes to showLoginExpireDialog; every
                        // other status, like success, just toasts the server message.
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(PayPasswordSettingSmsNewActivity.this,
                                    data.getMessage(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(PayPasswordSettingSmsNewActivity.this,
                                    data.getMessage(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }


    /**
     * Validates the inputs on the client, then posts the token and code for verification; each
     * failed check shows a dialog and sends nothing.
     */
    private void performCheck() {
        String phone = phoneTv.getText().toString().trim();
        String validateCode = checkCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsgDialog("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(validateCode)) {
            showMsgDialog("请输入手机号验证码");
            return;
        }
        // Only codes shorter than 6 characters are rejected here; a longer code is sent as typed.
        if (validateCode.length() < 6) {
            showMsgDialog("验证码为6位数字");
            return;
        }
        Map<String, String> map = new LinkedHashMap();
        map.put("token", ConstantOnly.token);
        map.put("smsCode", validateCode);
        // The button is disabled in onStart and re-enabled in onCompleted or onError, so a second
        // tap cannot fire while a request is in flight.
        checkSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .modifyPayPwdVerify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterUserData>() {
                    @Override
                    public void onCompleted() {
                        checkBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PayPasswordSettingSmsNewActivity.this,
                                R.string.network_crash,
                                Toast.LENGTH_SHORT)
                                .show();
                        checkBtn.setEnabled(true);
                    }

                    @Override
                    public void onNext(RegisterUserData registerUserData) {

                        // Only status "0000" moves on to the password entry screen, and finish()
                        // removes this screen from the back stack.
                        if ("0000".equals(registerUserData.getStatus())) {
                            Toast.makeText(PayPasswordSettingSmsNewActivity.this,
                                    registerUserData.getMessage(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            startActivity(new Intent(
                                    PayPasswordSettingSmsNewActivity.this,
                                    PayPasswordSettingNewActivity.class));
                            finish();
                        } else if (TextUtils.equals("0002", registerUserData.getStatus())) {
                            showLoginExpireDialog(registerUserData.getMessage());
                        } else {
                            Toast.makeText(PayPasswordSettingSmsNewActivity.this,
                                    registerUserData.getMessage(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    // onStart runs on the subscribing thread, which here is the main thread inside
                    // the click handler, so touching the button is allowed.
                    @Override
                    public void onStart() {
                        super.onStart();
                        checkBtn.setEnabled(false);
                    }
                });
    }

    /**
     * Cancelling the timer and unsubscribing stop later ticks and callbacks from updating views of
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null)
            mCountDownTimerUtils.cancel();
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed())
            smsSubscribe.unsubscribe();
        if (checkSubscribe != null && !checkSubscribe.isUnsubscribed())
            checkSubscribe.unsubscribe();
    }

    /**
     * A back key-down calls finish() and is still passed to the superclass, so the default
     * handling also runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps AppConfig.curSource values 0 through 8 to a destination screen; value 1 goes to the
     * main screen through Tools.jumpToMain, and any other value opens nothing.
     */
    private void perform2Back() {
        if (AppConfig.curSource == 0) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    PayPasswordSettingActivity.class));
        } else if (AppConfig.curSource == 1) {//设置支付密码
            Tools.jumpToMain(this);
        } else if (AppConfig.curSource == 2) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    BuyCouponActivity.class));
        } else if (AppConfig.curSource == 3) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    Pay2SellerActivity.class));
        } else if (AppConfig.curSource == 4) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    Pay2SellerScanActivity.class));
        } else if (AppConfig.curSource == 5) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    MaterielHomeDetailsActivity.class));
        } else if (AppConfig.curSource == 6) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    AccountBalanceActivity.class));
        } else if (AppConfig.curSource == 7) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    WithdrawForNormalActivity.class));
        } else if (AppConfig.curSource == 8) {
            startActivity(new Intent(PayPasswordSettingSmsNewActivity.this,
                    SellerCentreWithdrawActivity.class));
        }
    }

    private void initData() {
    }

}
