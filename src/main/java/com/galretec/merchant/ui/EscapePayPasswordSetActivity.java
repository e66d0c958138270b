package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EscapePayPasswordSetActivity extends BaseActivity implements View.OnClickListener{
    
    private TextView keyboard_delete;
    /**
     * Filled by Tools.initKeyboard; onClick reads index 0 to 8 for keys 1 to 9, and index 9 for
     * key 0.
     */
    private TextView[] btnArray=new TextView[10];
    /**
     * The six masked slots the user sees; a slot whose text is empty counts as not yet entered,
     * which is how setPassWordText finds the next position.
     */
    private TextView[] passWorldArray=new TextView[6];
    /**
     * Holds the typed digits in order; setPassWordText relies on its length matching the number of
     * filled slots, which is why clear and delete helpers receive both sb and passWorldArray.
     */
    private StringBuilder sb=new StringBuilder();
    private TextView errorReasonTv;
    /**
     * Kept so onDestroy can cancel a verification still in flight.
     */
    private Subscription checkPwdSubscribe;
    private GridPasswordView gridPasswordView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escape_pay_password);
        initStatusBar();
        iniWidgets();
        initKeyboard();
    }
    /**
     * 初始化键盘
     */
    private void initKeyboard()
    {
        passWorldArray[0]=findViewById(R.id.password_1);
        passWorldArray[1]=findViewById(R.id.password_2);
        passWorldArray[2]=findViewById(R.id.password_3);
        passWorldArray[3]=findViewById(R.id.password_4);
        passWorldArray[4]=findViewById(R.id.password_5);
        passWorldArray[5]=findViewById(R.id.password_6);
        Tools.initKeyboard(btnArray,keyboard_delete,this,this);
        Tools.setText(btnArray);
    }

    private void iniWidgets() {
        TextView titleTv=findViewById(R.id.tv_toolbar_title);
        titleTv.setText("验证支付密码");
        TextView backTv=findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);
        errorReasonTv=findViewById(R.id.tv_noPass_newErrorReason);
    }
    private void initStatusBar() {
        LinearLayout statusBarView=findViewById(R.id.status_bar);
        statusBarView.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.height=statusBarHeight;
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.keyboard_0:
                // The appended value is the pressed button's current label, not a digit taken from
                // the view id.
                setPassWordText(btnArray[9].getText().toString());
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
            case R.id.keyboard_delete:
                // The delete helper gets both the slots and the digit buffer, since
                // setPassWordText depends on the two agreeing.
                Tools.deletePassWord(passWorldArray,sb);
                break;
        }
    }

    private void setPassWordText(String passText)
    {
        Tools.updateErrorText(errorReasonTv);
        // i is declared outside the loop so its final value survives: the index of the first empty
        // slot, or 6 when every slot is filled.
        int i=0;
        for (i=0;i<passWorldArray.length;i++)
        {
            String passwordText=passWorldArray[i].getText().toString();
            if (passwordText==null||passwordText.equals(""))
                break;
        }
        // all digits already entered
        if (i>=passWorldArray.length)
            return;
        // Example: with three digits already entered, slots 0 to 2 hold "*", the loop stops at
        // i=3, slot 3 is masked and sb grows to four digits.
        passWorldArray[i].setText("*");
        sb.append(passText);
        // Only the sixth digit (i=5) triggers verification; later taps hit the full-slot return
        // until the slots are cleared.
        if (i==passWorldArray.length-1)
            checkPayPassword(sb.toString());
    }

    /**
     * 验证payPwd
     *
     * @param password 支付密码
     */
    private void checkPayPassword(final String password) {
        // LinkedHashMap keeps the request parameters in token-then-password order.
        Map<String, String> params=new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("password",password);
        // The call runs on the IO scheduler and delivers results on the main thread, where slot
        // views, toasts and navigation may be touched.
        checkPwdSubscribe= RetrofitUtils.getInstance().create(RetrofitService.class)
                .modifyOldVerify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetPayPasswordData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EscapePayPasswordSetActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SetPayPasswordData setPasswordData) {
                        // On success the entry is reset first, then the verified password is
                        // forwarded under the "no-secret-pwd" extra.
                        if ("0000".equals(setPasswordData.getStatus())) {
                            Tools.clearPassWord(passWorldArray,sb);
                            Toast.makeText(EscapePayPasswordSetActivity.this, setPasswordData.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(EscapePayPasswordSetActivity.this, NoSecretSetActivity.class);
                            intent.putExtra("no-secret-pwd",password);
                            startActivity(intent);
                        }
                        else if(TextUtils.equals("0002",setPasswordData.getStatus()))
                        {
                            showLoginExpireDialog(setPasswordData.getMessage());
                        }else
                        {
                            // Any other status shows the server message under the keypad and
                            // clears all six slots so the user can retry.
                            errorReasonTv.setText(setPasswordData.getMessage());
                            Tools.clearPassWord(passWorldArray,sb);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext from touching views or starting an activity after this screen
        // is destroyed.
        if (checkPwdSubscribe != null && !checkPwdSubscribe.isUnsubscribed()) {
            checkPwdSubscribe.unsubscribe();
        }
    }
}
