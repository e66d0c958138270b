/*
 * Checks the user's current 6-digit pay password before it can be changed. Digits come from an
 * on-screen numeric keypad. Each key press writes "*" into the next empty slot and appends the
 * key's label to sb. When the sixth slot fills, the digits are sent with the session token for
 * verification. On "0000", it opens the new-password screen with a source flag and the verified
 * old password, then finishes. On "0002", it shows the login-expired dialog, and on any other
 * status it shows the server's message and clears the input. The toolbar back button and the
 * hardware back key both start PayPasswordSettingActivity.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.SetPayPasswordData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改支付密码
 */
public class ModifyPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView keyboard_delete;
    /**
     * Ten keypad keys filled by Tools.initKeyboard. Index 9 belongs to the key with id keyboard_0,
     * as onClick shows.
     */
    private TextView[] btnArray = new TextView[10];
    /**
     * Six slots that show "*" for each digit entered. The first empty slot marks where the next
     * digit goes.
     */
    private TextView[] passWorldArray = new TextView[6];
    private TextView errorReasonTv;
    /**
     * Holds the actual digits. It has to stay in step with the filled slots, which is why the
     * delete and clear helpers receive both.
     */
    private StringBuilder sb = new StringBuilder();
    private Subscription checkPwdSubscribe;

    /**
     * Extra key and value that tell the next screen this flow came from modifying an existing pay
     * password.
     */
    public static final String Key_ModifyPayPwd_Source = "modify-pay-pass-source";
    public static final int Value_ModifyPayPwd_Source = 0;
    //修改身份时原来的值
    public static final String Key_ModifyPayPwd_Pwd = "modify-pay-pass-origin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_password);
        initStatusBar();
        iniWidgets();
        initKeyboard();
    }

    /**
     * Collects the six slots, then lets Tools set up and label the keypad buttons. onClick later
     * reads those labels, so a key enters whatever digit its label shows.
     */
    private void initKeyboard() {
        passWorldArray[0] = (TextView) findViewById(R.id.password_1);
        passWorldArray[1] = (TextView) findViewById(R.id.password_2);
        passWorldArray[2] = (TextView) findViewById(R.id.password_3);
        passWorldArray[3] = (TextView) findViewById(R.id.password_4);
        passWorldArray[4] = (TextView) findViewById(R.id.password_5);
        passWorldArray[5] = (TextView) findViewById(R.id.password_6);
        Tools.initKeyboard(btnArray, keyboard_delete, this, ModifyPayPasswordActivity.this);
        Tools.setText(btnArray);
    }

    private void iniWidgets() {
        ((TextView)findViewById(R.id.tv_toolbar_title)).setText("身份验证");
        TextView backBtn = (TextView) findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);
        errorReasonTv = (TextView) findViewById(R.id.tv_modifyPay_newErrorReason);
    }

    private void initStatusBar() {
        LinearLayout statusBarLinear = (LinearLayout) findViewById(R.id.status_bar);
        statusBarLinear.setVisibility(View.VISIBLE);
        int statusBarH = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLinear.getLayoutParams();
        params.height = statusBarH;
        statusBarLinear.setLayoutParams(params);
        StatusUtils.setStatusBar(ModifyPayPasswordActivity.this, true, false);
    }

    /**
     * Maps each key id to its btnArray entry and enters that button's label text, so the entered
     * digit depends on the label and not on the id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                //返回支付密码首页
                Intent backIntent = new Intent(ModifyPayPasswordActivity.this, PayPasswordSettingActivity.class);
                startActivity(backIntent);
                break;
            case R.id.keyboard_1:
                setPassWordText(btnArray[0].getText().toString());
                break;
            case R.id.keyboard_2:
                setPassWordText(btnArray[1].getText().toString());
                break;
            case R.id.keyboard_3:
                setPassWordText(btnArray[2].getText().toString());
                break;
            case R.id.keyboard_4:
                setPassWordText(btnArray[3].getText().toString());
                break;
            case R.id.keyboard_5:
                setPassWordText(btnArray[4].getText().toString());
                break;
            case R.id.keyboard_6:
                setPassWordText(btnArray[5].getText().toString());
                break;
            case R.id.keyboard_7:
                setPassWordText(btnArray[6].getText().toString());
                break;
            case R.id.keyboard_8:
                setPassWordText(btnArray[7].getText().toString());
                break;
            case R.id.keyboard_9:
                setPassWordText(btnArray[8].getText().toString());
                break;
            case R.id.keyboard_0:
                setPassWordText(btnArray[9].getText().toString());
                break;
            case R.id.keyboard_delete:
                Tools.deletePassWord(passWorldArray, sb);
                break;
        }
    }

    /**
     * Fills the first empty slot and appends the digit. For example, after five digits indexes 0-4
     * hold "*", so index 5 is chosen, 5 == 6 - 1, and verification starts with sb's six digits. If
     * every slot is full, the press is ignored.
     */
    private void setPassWordText(String passText) {
        // Called on every key press before the slot is filled.
        Tools.updateErrorText(errorReasonTv);
        int passWorldLocation = -1;
        for (int i = 0; i < passWorldArray.length; i++) {
            String textStr = passWorldArray[i].getText().toString();
            if (textStr == null || textStr.equals("")) {
                passWorldLocation = i;
                break;
            }
        }
        //所有位置都已输入
        if (passWorldLocation < 0) {
            return;
        }

        passWorldArray[passWorldLocation].setText("*");
        sb.append(passText);
        //密码全部输入了，进行校验
        if (passWorldLocation == passWorldArray.length - 1) {
            // This runs only when the last slot has just been filled, so each full entry is sent
            // once.
            checkPayPassword(sb.toString());
        }
    }

    /**
     * 验证支付密码
     * @param password
     */
    private void checkPayPassword(final String password) {
        // Sends the token and the six digits entered.
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", ConstantOnly.token);
        paramMap.put("password", password);

        checkPwdSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).modifyOldVerify(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetPayPasswordData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ModifyPayPasswordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SetPayPasswordData setPayPasswordData) {
                        if ("0000".equals(setPayPasswordData.getStatus())) {
                            Toast.makeText(ModifyPayPasswordActivity.this, setPayPasswordData.getMessage(), Toast.LENGTH_SHORT).show();
                            //修改密码
                            Intent passwordIntent = new Intent(ModifyPayPasswordActivity.this, PayPasswordSettingNewActivity.class);
                            passwordIntent.putExtra(ModifyPayPasswordActivity.Key_ModifyPayPwd_Source, ModifyPayPasswordActivity.Value_ModifyPayPwd_Source);
                            // The verified old password travels with the intent so the next screen
                            // has it.
                            passwordIntent.putExtra(ModifyPayPasswordActivity.Key_ModifyPayPwd_Pwd, password);
                            startActivity(passwordIntent);
                            //清空密码栏
                            Tools.clearPassWord(passWorldArray, sb);
                            //完成密码修改
                            ModifyPayPasswordActivity.this.finish();
                        } else if (TextUtils.equals("0002", setPayPasswordData.getStatus())) {
                            //登录过期重新登录
                            showLoginExpireDialog(setPayPasswordData.getMessage());
                        } else {
                            // Shows the server's reason and clears all six slots and sb, so the
                            // user can retype from the first slot.
                            errorReasonTv.setText(setPayPasswordData.getMessage());
                            Tools.clearPassWord(passWorldArray, sb);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The pending check is unsubscribed before the screen is torn down, so onNext can't start
        // activities or touch views afterwards.
        if (checkPwdSubscribe != null && !checkPwdSubscribe.isUnsubscribed()) {
            checkPwdSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 监听物理返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a back key press, starts the pay-password settings screen, then still passes the
        // event on to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            Intent backIntent = new Intent(ModifyPayPasswordActivity.this, PayPasswordSettingActivity.class);
            startActivity(backIntent);

        }

        return super.onKeyDown(keyCode, event);
    }
}
