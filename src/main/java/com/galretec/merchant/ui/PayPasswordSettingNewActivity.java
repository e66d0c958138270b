/*
 * First step of setting a six-digit pay password, on the same masked keypad as
 * PayPasswordSettingNew2Activity. When the sixth digit fills, validatePassword rejects digits that
 * TDevice.equalStr reports as repeated and sequences flagged by TDevice.isOrderNumeric or
 * isOrderNumeric_. When the modify-pay-pass-source extra is 0, it also rejects a value equal to
 * the modify-pay-pass-origin extra; each rejection clears the entry and shows its reason in the
 * error view. An accepted password is passed to PayPasswordSettingNew2Activity under
 * Key_Pay_Pass_First, and this screen finishes. perform2Back maps the shared AppConfig.curSource
 * to a screen to start.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretec.common.utils.AppConfig;
import com.galretec.merchant.R;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;

public class PayPasswordSettingNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Ten key views filled by Tools.initKeyboard; keys 1 to 9 sit at index 0 to 8 and key 0 at
     * index 9.
     */
    private TextView[] btnArray = new TextView[10];
    private TextView keyboard_delete;

    /**
     * Six mask slots; the first one with empty text receives the next "*".
     */
    private TextView[] passWorldArray = new TextView[6];
    /**
     * errorTv and errorReasonTv are looked up by the same view id, so both name one TextView.
     */
    private TextView errorTv;

    /**
     * Real digits typed so far; the slots only show "*".
     */
    private StringBuilder sb = new StringBuilder();

    private TextView errorReasonTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the window secure before its content is set, keeping the password screen out of
        // screenshots.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pay_password_setting_new);
        initStatusBar();
        iniWidgets();
        initData();
    }

    private void iniWidgets() {
        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setText("设置支付密码");
        TextView backView = (TextView) findViewById(R.id.btn_toolbar_back);
        backView.setOnClickListener(PayPasswordSettingNewActivity.this);

        errorTv = (TextView) findViewById(R.id.tv_payPwd_setting_new_newErrorReason);
        // The error view starts hidden; updateErrotTv(true, ...) shows it with a reason.
        updateErrotTv(false, null);

        passWorldArray[0] = (TextView) findViewById(R.id.password_1);
        passWorldArray[1] = (TextView) findViewById(R.id.password_2);
        passWorldArray[2] = (TextView) findViewById(R.id.password_3);
        passWorldArray[3] = (TextView) findViewById(R.id.password_4);
        passWorldArray[4] = (TextView) findViewById(R.id.password_5);
        passWorldArray[5] = (TextView) findViewById(R.id.password_6);

        // Passes this activity twice; onClick below handles the key ids keyboard_0 to keyboard_9
        // and keyboard_delete.
        Tools.initKeyboard(btnArray, keyboard_delete, this, this);

        Tools.setText(btnArray);

        errorReasonTv = (TextView) findViewById(R.id.tv_payPwd_setting_new_newErrorReason);
    }

    private void updateErrotTv(boolean visible, String hintText) {

        // true shows the view with hintText; false hides it and leaves the old text in place.
        if (visible) {
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(hintText);
        } else {
            errorTv.setVisibility(View.GONE);
        }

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
        // Ids other than the toolbar back item and the keypad keys are ignored.
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.keyboard_0:
                // keyboard_0 reads btnArray[9] and keyboard_n reads btnArray[n-1]; for example,
                // keyboard_7 reads index 6.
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
        // Scans for the first empty slot; for example, three filled slots give currentIndex 3,
        // while six filled leave -1 and the press is dropped.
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
            // Validation runs only when slot 5, the last, has just been filled.
            if (currentIndex == passWorldArray.length - 1) {
                validatePassword(sb.toString());
            }
        }

    }

    private void validatePassword(String psw) {
        // Checks run in this order: repeated digits, then sequences, then sameness with the
        // original; the first failure clears the entry and stops.
        if (TDevice.equalStr(psw)) {
            Tools.clearPassWord(passWorldArray, sb);
            updateErrotTv(true, "支付密码不能是重复的数字");
        } else {
            if (TDevice.isOrderNumeric(psw) || TDevice.isOrderNumeric_(psw)) {
                Tools.clearPassWord(passWorldArray, sb);
                updateErrotTv(true, "支付密码不能是连续的数字");
            } else {
                // A missing extra reads as -1, so only an explicit 0 turns on the comparison with
                // the original password.
                int source = getIntent().getIntExtra("modify-pay-pass-source", -1);
                Log.e("source：", source + "");
                if (source == 0) {
                    String originPass = getIntent().getStringExtra("modify-pay-pass-origin");
                    // TextUtils.equals handles a null origin extra, which never equals a six-digit
                    // entry.
                    if (TextUtils.equals(originPass, psw)) {
                        updateErrotTv(true, "您输入的新密码与原密码相同");
                        Tools.clearPassWord(passWorldArray, sb);
                    } else {
                        Tools.clearPassWord(passWorldArray, sb);
                        Intent intent = new Intent(PayPasswordSettingNewActivity.this, PayPasswordSettingNew2Activity.class);
                        intent.putExtra(PayPasswordSettingNew2Activity.Key_Pay_Pass_First, psw);
                        startActivity(intent);
                        // Finishing removes this step, so leaving the confirm step by its own back
                        // item starts a fresh first step instead of returning here.
                        finish();
                    }
                } else {

                    // Any other source skips the comparison and passes the entry straight to the
                    // confirm step.
                    Intent intent = new Intent(PayPasswordSettingNewActivity.this, PayPasswordSettingNew2Activity.class);
                    intent.putExtra(PayPasswordSettingNew2Activity.Key_Pay_Pass_First, psw);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void perform2Back() {
        // curSource values 0 to 8 each start a different screen (1 goes through Tools.jumpToMain);
        // any other value starts nothing.
        if (AppConfig.curSource == 0) {
            startActivity(new Intent(this, PayPasswordSettingActivity.class));
        } else if (AppConfig.curSource == 1) {
            Tools.jumpToMain(this);
        } else if (AppConfig.curSource == 2) {
            startActivity(new Intent(this, BuyCouponActivity.class));
        } else if (AppConfig.curSource == 3) {
            startActivity(new Intent(this, Pay2SellerActivity.class));
        } else if (AppConfig.curSource == 4) {
            startActivity(new Intent(this, Pay2SellerScanActivity.class));
        } else if (AppConfig.curSource == 5) {
            startActivity(new Intent(this, MaterielHomeDetailsActivity.class));
        } else if (AppConfig.curSource == 6) {
            startActivity(new Intent(this, AccountBalanceActivity.class));
        } else if (AppConfig.curSource == 7) {
            startActivity(new Intent(this, WithdrawForNormalActivity.class));
        } else if (AppConfig.curSource == 8) {
            startActivity(new Intent(this, SellerCentreWithdrawActivity.class));
        }
    }

    private void initData() {

    }
}
