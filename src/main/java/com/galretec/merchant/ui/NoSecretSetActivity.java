/*
 * Lets the user turn small password-free payments on or off and pick a limit of 50, 100, 200 or
 * 500. On creation it reads the current limit from the cached user info and sets the switch and
 * radio buttons to match. Only after that does it attach the listeners. Picking an amount, or
 * confirming the close dialog after the switch is turned off, calls setMoney. That posts the
 * token, the pay password passed in the launching intent and the amount. When the reply status is
 * "0000", the screen opens PayPasswordSettingActivity and updateNoSecretMoney writes the new
 * amount into the local cache.
 */
package com.galretec.merchant.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.suke.widget.SwitchButton;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoSecretSetActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra key under which the launching screen passes the pay password; setMoney reads it
     * again on every request.
     */
    public static final String Key_No_Secret_Pwd ="no-secret-pwd";
    private SwitchButton switchButton;
    private RadioGroup radioGroup;
    /**
     * Handle of the latest setMoney request, kept so onDestroy can unsubscribe it; each new
     * request overwrites it.
     */
    private Subscription myMainInfoSubscribe;
    /**
     * Loading dialog, shown from the request subscriber's onStart and dismissed on completion or
     * on error.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_secret_set);
        initStatusBar();
        iniWidgets();
    }


    private void iniWidgets(){
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText("设置小额免密");
        TextView back = (TextView) findViewById(R.id.btn_toolbar_back);
        back.setOnClickListener(this);
        TextView btn_protocol = findViewById(R.id.tv_no_secret_protocol);
        btn_protocol.setOnClickListener(this);

        switchButton = findViewById(R.id.sb_no_secret_set);
        radioGroup = findViewById(R.id.rg_no_secret_set);

        GalreTecApplication application = (GalreTecApplication) getApplication();
        String noSecretMoney = CacheDataUtil.getInstance().getDataManager(this)
                .getUserInfo()
                .getNo_secret_money();

        // The cached limit is a string such as "100"; parsing gives 100.0, which matches the
        // second branch below and clicks child 1. A value of 0 means the feature is off, so every
        // amount button is disabled. Any nonzero value outside the four choices leaves the switch
        // on with no button checked.
        double money = Double.parseDouble(noSecretMoney);
        if (money==0){
            switchButton.setChecked(false);
            int count = radioGroup.getChildCount();
            for (int i=0;i<count;i++){
                radioGroup.getChildAt(i).setEnabled(false);
            }
        }else {
            switchButton.setChecked(true);
            if (money==50){
                radioGroup.getChildAt(0).performClick();
            }else if (money==100){
                radioGroup.getChildAt(1).performClick();
            }else if (money==200){
                radioGroup.getChildAt(2).performClick();
            }else if (money==500){
                radioGroup.getChildAt(3).performClick();
            }
        }
        // Listeners are attached only after the initial state is restored, so the setChecked and
        // performClick calls above neither open the close dialog nor send a request.
        switchButton.setOnCheckedChangeListener(
                new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        // Switching on only re-enables the amounts; no request is sent until an
                        // amount is picked. Switching off asks for confirmation first.
                        if (isChecked){
                            setGroupRadioButton(true);
                        }else {
                            showCloseDialog();
                        }
                    }
                }
        );

        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Any change of the checked amount sends it at once, using the pay
                        // password from the intent.
                        setMoney(false);
                    }
                }
        );
    }

    /**
     * Enables or disables all children of the radio group together; called when the switch turns
     * on and after closing is confirmed.
     */
    private void setGroupRadioButton(boolean isAvail){
        int count = radioGroup.getChildCount();
        for (int i=0;i<count;i++){
            radioGroup.getChildAt(i).setEnabled(isAvail);
        }
    }

    /**
     * Sizes the placeholder view to the system status bar height so the content starts below the
     * bar, then lets StatusUtils style the bar.
     */
    private void initStatusBar(){
        LinearLayout status = (LinearLayout) findViewById(R.id.status_bar);
        status.setVisibility(View.VISIBLE);
        int barHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status.getLayoutParams();
        params.height = barHeight;
        status.setLayoutParams(params);
        StatusUtils.setStatusBar(this,true,false);
    }


    /**
     * Confirmation for turning the feature off. Confirm disables the amounts and sends an amount
     * of "0". Cancel, back or a touch outside set the switch on again, which also re-enables the
     * amounts through the switch listener.
     */
    private void showCloseDialog(){
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout
                .dialog_message_btn_two);
        TextView message = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        message.setText("确定关闭小额免密支付吗?");
        Button btnConfirmExit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancelExit = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirmExit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog.dismiss();
                        setGroupRadioButton(false);
                        setMoney(true);
                    }
                }
        );
        btnCancelExit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog.dismiss();
                        switchButton.setChecked(true);
                    }
                }
        );
        tipsDialog.setCancelable(true);
        tipsDialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        switchButton.setChecked(true);
                    }
                }
        );
        tipsDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_toolbar_back:
                // The toolbar back button opens PayPasswordSettingActivity as a new screen rather
                // than finishing this one.
                startActivity(new Intent(this,PayPasswordSettingActivity.class));
                break;
            case R.id.tv_no_secret_protocol:
                startActivity(new Intent(this,EscapePayPwdProtocolActivity.class));
                break;
        }
    }

    private void setMoney(boolean isCancle){
        // With isCancle true the amount stays "0". Otherwise the checked button id picks 50, 100,
        // 200 or 500; if no button is checked, the amount also stays "0".
        final String pass = getIntent().getStringExtra(Key_No_Secret_Pwd);
        String money = "0";
        if (!isCancle){
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId==R.id.rg_no_secret_set1){
                money="50";
            }else if(checkedRadioButtonId==R.id.rg_no_secret_set2){
                money="100";
            }else if(checkedRadioButtonId==R.id.rg_no_secret_set3){
                money="200";
            }else if (checkedRadioButtonId==R.id.rg_no_secret_set4){
                money="500";
            }
        }

        Map<String,String> params = new LinkedHashMap<>();
        params.put("token",ConstantOnly.token);
        params.put("paypass",pass);
        params.put("money",money);
        // Copied into a final local so the anonymous subscriber can pass the amount it sent to the
        // cache update.
        final String finalMoney = money;
        // The call runs on an io thread and its callbacks on the main thread, because they touch
        // dialogs, toasts and activities.
        myMainInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .noSecretMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SetPayPasswordData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(NoSecretSetActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SetPayPasswordData setPayPasswordData) {
                        // Status "0000" shows the server message, opens PayPasswordSettingActivity
                        // and stores the sent amount in the cache, so the next visit starts from
                        // it. Status "0002" goes to showLoginExpireDialog. Any other status only
                        // shows the message.
                        if ("0000".equals(setPayPasswordData.getStatus())){
                            Toast.makeText(NoSecretSetActivity.this,setPayPasswordData.getMessage(),Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(NoSecretSetActivity.this,PayPasswordSettingActivity.class));
                            updateNoSecretMoney(finalMoney);
                        }else if (TextUtils.equals("0002",setPayPasswordData.getStatus())){
                            showLoginExpireDialog(setPayPasswordData.getMessage());
                        }else {
                            Toast.makeText(NoSecretSetActivity.this,setPayPasswordData.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });


    }

    /**
     * Writes the amount into the cached user_info record on an io thread and reports the result on
     * the main thread. A positive code from updateNoSecretPass is only logged, and errors are
     * ignored.
     */
    private void updateNoSecretMoney(final String no_secret_money){
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                GalreTecApplication application = (GalreTecApplication) getApplication();
                int code = CacheDataUtil.getInstance().getDataManager(NoSecretSetActivity.this)
                        .updateNoSecretPass("user_info", no_secret_money);

                subscriber.onNext(code);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Integer code) {
                                if (code>0){
                                    Logout.e("id222", "更新成功!");
                                }
                            }
                        }
                );
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending setMoney request so its callbacks do not touch the dialog or start
        // activities once this screen is gone.
        if (myMainInfoSubscribe != null && !myMainInfoSubscribe.isUnsubscribed()) {
            myMainInfoSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * On key down, the back key opens PayPasswordSettingActivity and then passes the event on to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    startActivity(new Intent(this,PayPasswordSettingActivity.class));
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
