/*
 * Second step of changing the phone number: the user types a new number, requests an SMS code for
 * it, then submits the number and the code for verification. Both network calls run on the io
 * scheduler and report back on the main thread. Their Subscriptions are kept in fields so
 * onDestroy can stop them and cancel the countdown. Submission is refused until the get-code text
 * has been tapped, because isValidateCode is set only there. After a verified change the user
 * confirms a dialog, which writes the new number to the local cache in the background, opens
 * PersonalInfoActivity and posts a PersonInfoRefreshEvent.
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

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ModifyPersonData;
import com.galretec.merchant.beans.PersonInfoRefreshEvent;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description：公司或者个人修改手机号码二
 **/
public class ModifyPhoneNumber2Activity extends BaseActivity implements View.OnClickListener {

    private ClearEditText phoneEdt, checkCodeEdt;
    private TextView validateCodeTv;
    /**
     * Replaced by startCountDownTimer after each successful code request and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Set to true when the get-code text is tapped, before the number is validated; performCheck
     * rejects submission while it is false.
     */
    private boolean isValidateCode;
    private Button nextStepBtn;

    /**
     * Loading dialog that is visible while the verify request is pending; it is built in
     * iniWidgets, so that method must run before performCheck can use it.
     */
    private QMUITipDialog tipDialog;
    /**
     * Kept so onDestroy can unsubscribe a request that is still in flight, which stops its
     * callbacks from touching the views of a destroyed activity.
     */
    private Subscription smsSubscribe;
    private Subscription checkSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initStatusBar and iniWidgets, because both look up views
        // with findViewById.
        setContentView(R.layout.activity_modify_phone_number2);
        initStatusBar();

        iniWidgets();
    }

    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView titleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        titleTv.setText("验证手机号码");

        TextView backTv = (TextView) findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);

        phoneEdt = (ClearEditText) findViewById(R.id.edt_modifyPhone_phone2);
        checkCodeEdt = (ClearEditText) findViewById(R.id.edt_modifyPhone_checkCode2);
        validateCodeTv = (TextView) findViewById(R.id.tv_modifyPhone_getValidateCode2);
        nextStepBtn = (Button) findViewById(R.id.btn_modifyPhone_modify2);

        // Both views route to onClick, which dispatches on the view id.
        validateCodeTv.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
    }

    /**
     * 设置沉浸式状态栏
     */
    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);  //获取状态栏高度
        // Sizes the placeholder to the status bar height so the content starts below it; the cast
        // depends on the placeholder's parent being a LinearLayout, since that parent decides the
        // LayoutParams type.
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
                // Back opens PersonalInfoActivity through a new Intent and does not call finish on
                // this screen.
                Intent backIntent = new Intent(ModifyPhoneNumber2Activity.this, PersonalInfoActivity.class);
                startActivity(backIntent);
                break;

            case R.id.tv_modifyPhone_getValidateCode2:      //获取短信验证码
                isValidateCode = true;
                // The input is trimmed, so stray leading or trailing spaces do not make the
                // mobile-number check fail.
                performValidateCode(phoneEdt.getText().toString().trim());
                break;

            case R.id.btn_modifyPhone_modify2:      //确认修改
                TDevice.hideSoftInputWindow(this);
                performCheck();
                break;

            default:
                break;
        }
    }

    /**
     * 发送短信
     *
     * @param phoneStr
     */
    public void performValidateCode(String phoneStr) {

        // The empty check runs before isMobileNo so that an empty field gets its own message; only
        // a number that passes both checks reaches the network.
        if (TextUtils.isEmpty(phoneStr)) {
            showMsgDialog("请先输入手机号码");
            return;
        }

        if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }

        getValidateCode(phoneStr);
    }

    private void startCountDownTimer() {
        // Cancels any running timer before replacing it, so two requests that both succeed do not
        // leave two timers updating validateCodeTv.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    private void getValidateCode(final String phoneStr) {
        // LinkedHashMap keeps insertion order, so iterating the map yields token first, then
        // phone.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("phone", phoneStr);

        // The request runs on the io thread and its result is delivered on the main thread, so the
        // callbacks can show Toasts and dialogs directly.
        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).modifyPhoneNewSMS(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The countdown starts only in the success branch of onNext, so a failed
                        // request leaves no timer running.
                        Toast.makeText(ModifyPhoneNumber2Activity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        // "0000" is success, "0002" means the login has expired. Any other status
                        // only shows the server message.
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Toast.makeText(ModifyPhoneNumber2Activity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                            // The timer starts only after the server accepts the request.
                            startCountDownTimer();
                        } else if (TextUtils.equals("0002", smsValidateCodeData.getStatus())) {
                            showLoginExpireDialog(smsValidateCodeData.getMessage());
                        } else {
                            showMsgDialog(smsValidateCodeData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Checks run in this order: number present, number well-formed, code present, code requested,
     * code length. The first failure shows its message and stops. phoneStr is final so that onNext
     * can hand it to the success dialog.
     */
    private void performCheck() {

        final String phoneStr = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showMsgDialog("请输入手机号码");
            return;
        }

        if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }

        String checkCode = this.checkCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(checkCode)) {
            showMsgDialog("请输入手机号验证码");
            return;
        }

        if (!isValidateCode) {
            showMsgDialog("请先获取验证码");
            return;
        }

        // This is only a lower bound: "12345" is rejected here, while "1234567" is passed on to
        // the server to judge.
        if (checkCode.length() < 6) {
            showMsgDialog("验证码为6位数字");
            return;
        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("phone", phoneStr);
        params.put("smsCode", checkCode);

        checkSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).modifyPhoneNewSMSVerify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyPersonData>() {
                    @Override
                    public void onCompleted() {
                        // Both onCompleted and onError re-enable the button and hide the dialog,
                        // because a stream ends with exactly one of the two.
                        nextStepBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ModifyPhoneNumber2Activity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        nextStepBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {

                        if ("0000".equals(modifyPersonData.getStatus())) {
                            // phoneStr is the value read when submit was tapped, not whatever the
                            // field holds when the dialog is later confirmed.
                            showModifySuccessDialog(modifyPersonData.getMessage(), phoneStr);
                        } else if (TextUtils.equals("0002", modifyPersonData.getStatus())) {
                            showLoginExpireDialog(modifyPersonData.getMessage());
                        } else {
                            showMsgDialog(modifyPersonData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread, here the main thread from the
                        // click, before the request is sent; disabling the button stops duplicate
                        // submissions while the request is pending.
                        nextStepBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * 消息提示框
     *
     * @param msg
     */
    private void showModifySuccessDialog(String msg, final String phoneStr) {
        // The cache update, the navigation and the refresh event all run only from the confirm
        // button; because the dialog is cancelable, dismissing it any other way skips all three.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);
        ((TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info)).setText(msg);
        tipsDialog.findViewById(R.id.btnConfirm_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                updatePhone(phoneStr);
                Intent intent = new Intent(ModifyPhoneNumber2Activity.this, PersonalInfoActivity.class);
                startActivity(intent);
                PersonInfoRefreshEvent refreshEvent = new PersonInfoRefreshEvent();
                // Subscribers of PersonInfoRefreshEvent read the field type 1 to decide what to
                // refresh.
                refreshEvent.setUserFieldType(1);
                EventBus.getDefault().post(refreshEvent);
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (checkSubscribe != null && !checkSubscribe.isUnsubscribed()) {
            checkSubscribe.unsubscribe();
            // The dialog is dismissed here only when the verify request was cut off, because
            // onCompleted and onError will then never run to hide it.
            tipDialog.dismiss();
        }
    }

    /**
     * The cache write runs inside Observable.create on the io scheduler, and its Integer result
     * comes back on the main thread. Only a result greater than zero is logged, and onError does
     * nothing.
     */
    private void updatePhone(final String newPhone) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                GalreTecApplication app = (GalreTecApplication) getApplication();
                int update = CacheDataUtil.getInstance().getDataManager(ModifyPhoneNumber2Activity.this)
                        .updatePhone("user_info", newPhone);
                subscriber.onNext(update);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer id) {
                        if (id > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }
                });
    }

}
