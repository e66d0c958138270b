/*
 * Resets the login password using the phone number, a new password entered twice, and an SMS code.
 * Tapping get-code checks the phone and calls fetchPwdSMS. On success it starts a countdown on the
 * code view. Tapping submit runs performFetch's checks in order; only if all pass does it send
 * phone, smsCode and password to fetchPwd. On success the screen closes. The two subscriptions and
 * the countdown live in fields so onDestroy can stop all three. The layout shares register-style
 * ids, and its invite-code row is hidden.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class ForgetPassWordActivity extends BaseActivity implements View.OnClickListener{
    
    private ClearEditText phoneEdt;
    private ClearEditText passwordEdt;
    private ClearEditText password2Edt;
    /**
     * The invite-code row and its divider are hidden in iniWidgets; this screen never reads an
     * invite code.
     */
    private LinearLayout inviteCodeLnr;
    private View lineView;
    private ClearEditText validateCodeEdt;
    private TextView validateCodeTv;
    private Button fetchPwdBtn;

    /**
     * One countdown at a time drives validateCodeTv; it is replaced on each successful SMS request
     * and cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Loading dialog built once in iniWidgets and shown around each fetchPwd request.
     */
    private QMUITipDialog tipDialog;

    private Subscription smsSubscribe;
    private Subscription fetchPwdSubscribe;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        tipDialog=new QMUITipDialog.Builder(ForgetPassWordActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView titleTv=findViewById(R.id.tv_toolbar_title);
        titleTv.setText("");
        TextView backTv=findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);
        
        phoneEdt=findViewById(R.id.edt_register_phone);
        passwordEdt=findViewById(R.id.edt_register_password);
        password2Edt=findViewById(R.id.edt_register_password2);
        inviteCodeLnr=findViewById(R.id.lnr_register_inviteCode);
        lineView=findViewById(R.id.view_register_inviteCodeLine);
        validateCodeEdt=findViewById(R.id.edt_register_validateCode);
        validateCodeTv=findViewById(R.id.tv_register_getValidateCode);
        backTv.setOnClickListener(this);
        validateCodeTv.setOnClickListener(this);
        inviteCodeLnr.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        fetchPwdBtn=findViewById(R.id.btn_forgetPwd_fetch);
        fetchPwdBtn.setOnClickListener(this);
    }
    private void initStatusBar() {
        LinearLayout statusBarView=findViewById(R.id.status_bar);
        statusBarView.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.height=statusBarHeight;
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btn_toolbar_back:
                TDevice.hideSoftInputWindow(ForgetPassWordActivity.this);
                finish();
                break;
            case R.id.tv_register_getValidateCode:
                // The phone is read at tap time, so the code goes to whatever number is in the
                // field at that moment.
                String phoneStr=phoneEdt.getText().toString().trim();
                performValidateCode(phoneStr);
                break;
            case R.id.btn_forgetPwd_fetch:
                performFetch();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, with a dialog, so one message
     * shows at a time; e.g. an empty phone is reported even if the passwords also differ.
     */
    private void performFetch() {
        String phoneStr=phoneEdt.getText().toString().trim();
        String passwordStr=passwordEdt.getText().toString().trim();
        String passwordStr2=password2Edt.getText().toString().trim();
        String validateCodeStr=validateCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr))
        {
            showMsgDialog("请输入手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(passwordStr))
        {
            showMsgDialog("请输入密码");
            return;
        }
        // The length must be 6 to 20 inclusive: a 5-character password fails here, 20 characters
        // pass, and 21 fail at the next check.
        if (passwordStr.length()<6) {
            showMsgDialog("请输入6-20位密码");
            return;
        }
        if (passwordStr.length()>20) {
            showMsgDialog("请输入6-20位密码");
            return;
        }
        if (TextUtils.isEmpty(passwordStr2))
        {
            showMsgDialog("请输入确认密码");
            return;
        }
        // Both fields are compared after trimming, so leading or trailing spaces in either one are
        // ignored.
        if (!passwordStr.equals(passwordStr2))
        {
            showMsgDialog("两次输入的密码不一致");
            return;
        }
        if (TextUtils.isEmpty(validateCodeStr))
        {
            showMsgDialog("请输入验证码");
            return;
        }
        // Codes shorter than six characters, e.g. "12345", are rejected before any request is
        // made.
        if (validateCodeStr.length()<6) {
            showMsgDialog("验证码为6位数字");
            return;
        }
        Map<String, String> params=new LinkedHashMap<>();
        params.put("phone",phoneStr);
        params.put("smsCode",validateCodeStr);
        params.put("password",passwordStr);
        fetchPwdSubscribe=RetrofitUtils.getInstance().create(RetrofitService.class)
                .fetchPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterUserData>() {
                    // Both onCompleted and onError re-enable the button and hide the loading
                    // dialog, so whichever one ends the stream restores the form.
                    @Override
                    public void onCompleted() {
                        fetchPwdBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ForgetPassWordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        fetchPwdBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(RegisterUserData createOrderData) {
                        // On success the toast is shown and the activity closes, returning to the
                        // previous screen.
                        if ("0000".equals(createOrderData.getStatus())) {
                            Toast.makeText(ForgetPassWordActivity.this, createOrderData.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else
                        {
                            // A failed status of "0002" goes to the login-expired dialog; any
                            // other failure shows the server message as a toast.
                            if (TextUtils.equals("0002",createOrderData.getStatus()))
                            {
                                showLoginExpireDialog(createOrderData.getMessage());
                            }else
                            {
                                Toast.makeText(ForgetPassWordActivity.this, createOrderData.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // onStart runs before the request is issued, disabling the button so repeated
                    // taps cannot start a second reset while one is pending.
                    @Override
                    public void onStart() {
                        super.onStart();
                        fetchPwdBtn.setEnabled(false);
                        tipDialog.show();
                    }

                });
    }


    /**
     * 获取验证码
     *
     * @param phone 手机号码
     */
    private void getValidateCode(String phone) {
        // Only the phone is sent; the countdown starts only after the server reports "0000", not
        // when the request is made.
        Map<String, String> params=new LinkedHashMap<>();
        params.put("phone",phone);
        smsSubscribe=RetrofitUtils.getInstance().create(RetrofitService.class)
                .fetchPwdSMS(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ForgetPassWordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData messageData) {
                        if ("0000".equals(messageData.getStatus())) {
                            // Any running countdown is cancelled first, so two timers never write
                            // to the same text view.
                            if (mCountDownTimerUtils!=null)
                                mCountDownTimerUtils.cancel();
                            mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
                            mCountDownTimerUtils.start();
                            Toast.makeText(ForgetPassWordActivity.this, messageData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            if (TextUtils.equals("0002",messageData.getStatus()))
                            {
                                showLoginExpireDialog(messageData.getMessage());
                            }else
                            {
                                // Failures other than login expiry use a dialog here, while the
                                // submit path shows them as a toast.
                                showMsgDialog(messageData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                });
    }

    /**
     * 获取验证码
     */
    public void performValidateCode(String phoneStr) {
        // These phone checks match the first two in performFetch but report through toasts instead
        // of dialogs.
        if (TextUtils.isEmpty(phoneStr))
        {
            Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TDevice.isMobileNo(phoneStr)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        getValidateCode(phoneStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer was given validateCodeTv, so it is cancelled before that view outlives its
        // screen.
        if (mCountDownTimerUtils!=null)
            mCountDownTimerUtils.cancel();
        // Both subscriptions are cancelled so no callback touches views, shows toasts or calls
        // finish() after destruction.
        if (smsSubscribe!=null&&!smsSubscribe.isUnsubscribed())
            smsSubscribe.unsubscribe();
        if (fetchPwdSubscribe!=null&&!fetchPwdSubscribe.isUnsubscribed())
            fetchPwdSubscribe.unsubscribe();
    }
}
