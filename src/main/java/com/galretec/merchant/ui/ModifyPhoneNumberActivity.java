/*
 * First step of changing the phone number: it shows the current number from the cached user info,
 * requests an SMS code by sending only the token, and verifies the typed code. Only a verified
 * code opens ModifyPhoneNumber2Activity, where the new number is entered. Network calls run on the
 * io scheduler and report back on the main thread; their Subscriptions and the countdown are
 * released in onDestroy. As in the second step, submission is refused until the get-code text has
 * been tapped.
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
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ModifyPersonData;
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
 * @description：公司或者个人修改手机号码一
 **/
public class ModifyPhoneNumberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * phoneTv shows the cached number after Tools.encodePhone has processed it; no number is typed
     * on this screen.
     */
    private TextView phoneTv, validateCodeTv;
    private ClearEditText checkCodeEdt;
    private Button nextStepBtn;

    private CountDownTimerUtils mCountDownTimerUtils;  //定时器
    /**
     * Set to true on a tap of the get-code text; performCheck refuses to submit while it is false.
     */
    private boolean isValidateCode;
    /**
     * Read from the cache in iniWidgets; onClick uses its telephone for the code request, so it
     * must be loaded before any click arrives.
     */
    private PersonalInfo personalInfo;

    private Subscription smsSubscribe,checkSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initStatusBar and iniWidgets, because both look up views
        // with findViewById.
        setContentView(R.layout.activity_modify_phone_number);
        initStatusBar();

        iniWidgets();
    }

    private void iniWidgets() {
        TextView titleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        titleTv.setText("验证手机号码");

        TextView backTv = (TextView) findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);

        phoneTv = (TextView) findViewById(R.id.tv_modifyPhone_phone);
        checkCodeEdt = (ClearEditText) findViewById(R.id.edt_modifyPhone_checkCode);
        validateCodeTv = (TextView) findViewById(R.id.tv_modifyPhone_getValidateCode);
        nextStepBtn = (Button) findViewById(R.id.btn_modifyPhone_next);

        validateCodeTv.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);

        GalreTecApplication app = (GalreTecApplication) getApplication();
        // A single cache read supplies both the displayed number and the value that
        // performValidateCode checks later.
        personalInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        phoneTv.setText(Tools.encodePhone(personalInfo.getTelephone()));
    }

    /**
     * 设置沉浸式状态栏
     */
    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);  //获取状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = height;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                TDevice.hideSoftInputWindow(this);
                // Back calls finish, returning to whichever screen started this one.
                finish();
                break;

            case R.id.tv_modifyPhone_getValidateCode:      //获取短信验证码
                isValidateCode = true;
                // The number passed in is the cached one, not anything the user typed.
                performValidateCode(personalInfo.getTelephone());
                break;

            case R.id.btn_modifyPhone_next:
                TDevice.hideSoftInputWindow(this);
                performCheck();
                break;

            default:
                break;
        }
    }

    /**
     * 短信验证
     *
     * @param phoneStr
     */
    public void performValidateCode(String phoneStr) {

        // Only emptiness is checked, because the number comes from the cache. The countdown starts
        // before the request is sent, whereas the second step waits for server success before
        // starting it.
        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The constructor receives validateCodeTv, 60000 and 1000; the field is overwritten
        // without cancelling a previous timer.
        mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
        mCountDownTimerUtils.start();
        getValidateCode();
    }

    private void getValidateCode() {
        Map<String, String> params = new LinkedHashMap<>();
        // The only parameter is the token; unlike the second step, no phone value is sent.
        params.put("token", ConstantOnly.token);

        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).modifyPhoneOldSMS(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ModifyPhoneNumberActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        // A "0000" status and any unrecognised status both show the server message
                        // as a Toast; "0002" goes to showLoginExpireDialog.
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Toast.makeText(ModifyPhoneNumberActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals("0002", smsValidateCodeData.getStatus())) {
                            showLoginExpireDialog(smsValidateCodeData.getMessage());
                        } else {
                            Toast.makeText(ModifyPhoneNumberActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    private void performCheck() {

        // Checks run in order: code present, code requested, code length. No phone check is needed
        // because nothing is typed into a number field.
        String checkCode = this.checkCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(checkCode)) {
            showMsgDialog("请输入手机号验证码");
            return;
        }

        if (!isValidateCode) {
            showMsgDialog("请先获取验证码");
            return;
        }

        // This is only a lower bound: "12345" stops here, while "1234567" goes to the server.
        if (checkCode.length() < 6) {
            showMsgDialog("验证码为6位数字");
            return;
        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("smsCode", checkCode);

        checkSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).modifyPhoneOldSMSVerify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyPersonData>() {
                    @Override
                    public void onCompleted() {
                        // The button is re-enabled in both terminal callbacks, because a stream
                        // ends with exactly one of them; this screen shows no loading dialog.
                        nextStepBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ModifyPhoneNumberActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        nextStepBtn.setEnabled(true);
                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {

                        if ("0000".equals(modifyPersonData.getStatus())) {
                            // Opens the second step; this activity does not call finish here.
                            startActivity(new Intent(ModifyPhoneNumberActivity.this, ModifyPhoneNumber2Activity.class));
                        } else if (TextUtils.equals("0002", modifyPersonData.getStatus())) {
                            showLoginExpireDialog(modifyPersonData.getMessage());
                        } else {
                            showMsgDialog(modifyPersonData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the main thread before the request, so the button is
                        // disabled for the whole time the request is pending.
                        nextStepBtn.setEnabled(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // Unsubscribing stops pending callbacks that would otherwise show Toasts or dialogs for a
        // destroyed activity.
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (checkSubscribe != null && !checkSubscribe.isUnsubscribed()) {
            checkSubscribe.unsubscribe();
        }
    }

}
