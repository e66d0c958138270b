/*
 * Second step of setting a six-digit pay password: the user types it again on a custom keypad, and
 * it is compared with the first entry carried in the Key_Pay_Pass_First extra. Each key press
 * appends the key's label to sb and shows "*" in the next empty slot of passWorldArray. Filling
 * the sixth slot either clears everything with a mismatch message or posts token and password to
 * the setPayPwd endpoint. Status "0000" shows a success dialog whose button writes paypass "1"
 * into the local user_info cache and closes the screen, "0002" shows the login-expired dialog, and
 * any other status shows the server message and clears the input. FLAG_SECURE keeps the screen out
 * of screenshots and recordings.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.SetPayPasswordData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPasswordSettingNew2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by Tools.initKeyboard; index 0 to 8 hold keys 1 to 9 and index 9 holds key 0, as the
     * onClick mapping shows.
     */
    private TextView[] btnArray = new TextView[10];
    private TextView keyboard_delete;

    /**
     * Six mask slots; a slot counts as free while its text is empty, which is how the next
     * position is found.
     */
    private TextView[] passWorldArray = new TextView[6];

    private TextView errorReasonTv;

    /**
     * Extra key shared with PayPasswordSettingNewActivity, which stores the first entry under it.
     */
    public static final String Key_Pay_Pass_First = "pay-pass-first";

    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Subscription setPayPwdSubscribe;

    /**
     * Holds the real digits; the slots only ever show "*", so sb and the filled slots must stay in
     * step.
     */
    private StringBuilder sb = new StringBuilder();

    private GridPasswordView gridPasswordView;//输入密码控件

    private TextView tv_payPwd_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is shown, so the window is treated as secure from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pay_password_setting_new2);
        initStatusBar();
        iniWidgets();
        initKeyboard();
    }

    private void initKeyboard() {
        passWorldArray[0] = (TextView) findViewById(R.id.password_1);
        passWorldArray[1] = (TextView) findViewById(R.id.password_2);
        passWorldArray[2] = (TextView) findViewById(R.id.password_3);
        passWorldArray[3] = (TextView) findViewById(R.id.password_4);
        passWorldArray[4] = (TextView) findViewById(R.id.password_5);
        passWorldArray[5] = (TextView) findViewById(R.id.password_6);

        // Passes this activity twice; the key ids keyboard_0 to keyboard_9 and keyboard_delete are
        // handled in onClick below.
        Tools.initKeyboard(btnArray, keyboard_delete, this, this);

        Tools.setText(btnArray);
    }

    private void iniWidgets() {
        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText("设置支付密码");

        TextView back = (TextView) findViewById(R.id.btn_toolbar_back);

        tv_payPwd_back = (TextView) findViewById(R.id.tv_payPwd_back);
        tv_payPwd_back.setOnClickListener(this);
        back.setOnClickListener(this);

        errorReasonTv = (TextView) findViewById(R.id.tv_payPwd_setting_newErrorReason);
    }

    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = height;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.tv_payPwd_back:
                // Goes back to the first step and finishes this one, so the first entry is typed
                // afresh.
                intent = new Intent(this, PayPasswordSettingNewActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.keyboard_0:
                // Key 0 reads index 9, and each other key n reads index n-1; for example,
                // keyboard_3 reads btnArray[2].
                String passText = btnArray[9].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_1:
                passText = btnArray[0].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_2:
                passText = btnArray[1].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_3:
                passText = btnArray[2].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_4:
                passText = btnArray[3].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_5:
                passText = btnArray[4].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_6:
                passText = btnArray[5].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_7:
                passText = btnArray[6].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_8:
                passText = btnArray[7].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_9:
                passText = btnArray[8].getText().toString();
                setPassWordText(passText);
                break;
            case R.id.keyboard_delete:
                Tools.deletePassWord(passWorldArray, sb);
                break;

        }
    }

    private void setPassWordText(String passText) {
        Tools.updateErrorText(errorReasonTv);

        //从左向右填充密码
        int currentIndex = -1;
        // Finds the first empty slot: with slots 0 to 2 showing "*", currentIndex becomes 3; with
        // all six filled it stays -1 and the press is dropped.
        for (int i = 0; i < passWorldArray.length; i++) {
            String numText = passWorldArray[i].getText().toString();
            if (numText == null || numText.equals("")) {
                currentIndex = i;
                break;
            }
        }

        if (currentIndex != -1) {
            passWorldArray[currentIndex].setText("*");
            sb.append(passText);
            // Index 5 just filled means sb now holds six digits, so the comparison runs once per
            // complete entry.
            if (currentIndex == passWorldArray.length - 1) {
                String originPass = getIntent().getStringExtra(Key_Pay_Pass_First);
                // TextUtils.equals treats a missing extra (null) as unequal to the typed digits,
                // so that case also takes the mismatch branch.
                if (TextUtils.equals(originPass, sb.toString())) {
                    performCheck(sb.toString());
                } else {
                    errorReasonTv.setText("两次输入的密码不一致");
                    Tools.clearPassWord(passWorldArray, sb);
                }
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and still hands the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void performCheck(String password) {

        // Insertion order keeps token before password in the request parameters.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("token", ConstantOnly.token);
        params.put("password", password);

        // The request runs on an IO thread and its callbacks run on the main thread, where they
        // update views.
        setPayPwdSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .setPayPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetPayPasswordData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the six slots stay filled, so
                        // further digit presses are dropped by the empty-slot scan.
                        Toast.makeText(PayPasswordSettingNew2Activity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SetPayPasswordData result) {

                        // The status string picks the outcome; anything other than "0000" or
                        // "0002" keeps the user here with the server's message.
                        if ("0000".equals(result.getStatus())) {//支付密码设置
                            showModifySuccessDialog(result.getMessage());
                        } else if (TextUtils.equals("0002", result.getStatus())) {
                            showLoginExpireDialog(result.getMessage());
                        } else {
                            errorReasonTv.setText(result.getMessage());
                            Tools.clearPassWord(passWorldArray, sb);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    protected void showModifySuccessDialog(String message) {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);
        TextView tv_msg = tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_msg.setText(message);
        Button btnOk = tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // Stores "1" as the new paypass status through updatePayPwdStatus before the
                // screen closes.
                updatePayPwdSet("1");
                perform2Back();
            }
        });
        // Not cancelable, so the user closes it with the OK button, which runs the status update.
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    private void perform2Back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending setPayPwd call so its callbacks do not touch the views of a destroyed
        // screen.
        if (setPayPwdSubscribe != null && !setPayPwdSubscribe.isUnsubscribed()) {
            setPayPwdSubscribe.unsubscribe();
        }
    }

    /**
     * 更新支付密码状态
     */
    private void updatePayPwdSet(final String pay) {
        // Runs the cache update on an IO thread and emits the count it returns on the main thread.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                GalreTecApplication app = (GalreTecApplication) getApplication();

                int ret = CacheDataUtil.getInstance().getDataManager(PayPasswordSettingNew2Activity.this).updatePayPwdStatus("user_info", pay);
                subscriber.onNext(ret);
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
                    public void onNext(Integer integer) {
                        // Only a positive count is logged; a zero count or an error is ignored.
                        if (integer > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }
                });
    }

}
