/*
 * Full-screen payment-password screen: it collects six digits from an on-screen keypad and,
 * depending on the integer type, sends them to one server call (coupon purchase, bank-card
 * withdrawal, scanned-code payment, active-scan payment, merchant withdrawal or goods-receipt
 * confirmation). onCreate reads type and that flow's extras, and initView binds the views and
 * keypad. Each key press goes through setPassWordText, which fills the six mask views and fires
 * the matching request on the sixth digit. While a request runs, showVisible blocks input.
 * Responses use status "0000" for success and "0002" for an expired login; any other status clears
 * the digits.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.common.ActivityStackManager;
import com.galretec.common.push.JPushUtil;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.AmountPayData;
import com.galretec.merchant.beans.ApplyWithdrawData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.MathExtend;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 随机支付密码
 * 账户支付 / 银行卡提现 / 被扫码付款
 * */
@Route(path = "/app/ui/RandomNumberActivity")
public class RandomNumberActivity extends Activity implements View.OnClickListener {
    /**
     * Ten keypad keys bound by Tools.initKeyboard; onClick takes the digit from a key's displayed
     * text, so the label, not the key's position, decides what is entered.
     */
    private TextView[] btnArray= new TextView[10];
    private TextView password_5, password_6;
    /**
     * The six mask views. A slot counts as filled once its text is non-empty, and setPassWordText
     * writes "*" into the next empty one.
     */
    private TextView[] passWorldArray= new TextView[6];
    /**
     * The real digits typed, in order; Tools.deletePassWord and Tools.clearPassWord always receive
     * it together with passWorldArray, so the buffer and the masks stay the same length.
     */
    private StringBuilder sb=new StringBuilder();
    private TextView keyboard_delete,errorTv;
    private Button btn_random_inputPwd_close,tv_random_pay_forgetPayPsw;
    private LinearLayout random_linear,linear_random_pay;
    private TextView cash_random_name, shoperName_random, bill_random_money, bill_random_coupon;
    private GridPasswordView gridPasswordView;
    private ProgressBar progressLoading;
    /**
     * False while a request is pending; digit keys, delete and forgot-password all check it, so no
     * second submission can start.
     */
    private boolean isClickEnable =true;

    // 用于接收申请提现的 或者购买优惠券
    private String couponId;
    private String bankID;
    private String cashMoney;
    private String shopID;
    private String orderMoney;
    private String shopname;
    private String cheapMoney;
    private String orderID;
    /**
     * Kept so onDestroy can unsubscribe. subscribe is shared by the confirm-receipt and
     * active-scan calls, and applyWithdrawSubscribe by both withdrawal calls.
     */
    private Subscription buySubscribe,applyWithdrawSubscribe,createOrderSubscribe,subscribe;
    /**
     * Selects the flow: 1 coupon payment, 2 bank withdrawal, 3 scanned-code payment, 4 active-scan
     * payment, 5 merchant withdrawal, 6 local success dialog, 7 confirm receipt.
     */
    int type;
    /**
     * Filled from "key_order_id" and read only by the type 7 flow.
     */
    @Autowired(name="key_order_id")
    String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_random_pay);

        Intent intent = getIntent();
        // 0 means nothing has set type yet, so the value falls back to "type_name" with default 1;
        // an intent without that extra runs the coupon flow.
        if(type==0)type=intent.getIntExtra("type_name",1);
        // Same fallback for order_id, which stays null when neither source supplies it.
        if(order_id==null)order_id=intent.getStringExtra("key_order_id");
        // Only the current type's extras are read; fields belonging to other flows stay null.
        if(type == 1){
            // 优惠券支付
            couponId = intent.getStringExtra(ConstantOnly.KEY_COUPONID);
        }else if(type == 2){
            // 银行卡提现
            bankID = intent.getStringExtra(ConstantOnly.KEY_BANKID);
            cashMoney = intent.getStringExtra(ConstantOnly.KEY_CASHMONEY);
        }else if(type == 3){
            // 账户付款 被扫码付款
            shopname = intent.getStringExtra(ConstantOnly.KEY_SHOPNAME);
            orderMoney = intent.getStringExtra(ConstantOnly.KEY_MONEY);
            cheapMoney = intent.getStringExtra(ConstantOnly.KEY_CHEAPMONEY);
            orderID = intent.getStringExtra(ConstantOnly.KEY_ORDERID);
        }else if(type == 4){
            // 主扫付款
            couponId = intent.getStringExtra(ConstantOnly.KEY_COUPONID);
            shopID = intent.getStringExtra(ConstantOnly.KEY_SHOPERID);
            orderMoney = intent.getStringExtra(ConstantOnly.KEY_MONEY);
            shopname = intent.getStringExtra(ConstantOnly.KEY_SHOPNAME);
            cheapMoney = intent.getStringExtra(ConstantOnly.KEY_CHEAPMONEY);
        } else if (type==5) {
            // 商户提现用
            cashMoney = intent.getStringExtra(ConstantOnly.KEY_CASHMONEY);
        }
        initView();
    }

    private void initView() {
        random_linear = findViewById(R.id.random_linear);
        errorTv= findViewById(R.id.tv_random_pwd_error);
        gridPasswordView= findViewById(R.id.pv_input_pwd);
        tv_random_pay_forgetPayPsw=findViewById(R.id.tv_random_pay_forgetPayPsw);
        progressLoading=findViewById(R.id.progressLoading);
        passWorldArray[0] = findViewById(R.id.password_1);
        passWorldArray[1] = findViewById(R.id.password_2);
        passWorldArray[2] = findViewById(R.id.password_3);
        passWorldArray[3] = findViewById(R.id.password_4);
        passWorldArray[4] = findViewById(R.id.password_5);
        passWorldArray[5] = findViewById(R.id.password_6);
        // Registers this activity as the keypad's click listener, so every key press arrives in
        // onClick.
        Tools.initKeyboard(btnArray,keyboard_delete,this ,this);
        // 被扫码付款
        linear_random_pay=findViewById(R.id.linear_random_pay);
        cash_random_name=findViewById(R.id.cash_random_name);
        btn_random_inputPwd_close=findViewById(R.id.btn_random_inputPwd_close);
        shoperName_random=findViewById(R.id.shoperName_random);
        bill_random_money=findViewById(R.id.bill_random_money);
        bill_random_coupon=findViewById(R.id.bill_random_coupon);
        btn_random_inputPwd_close.setOnClickListener(this);
        tv_random_pay_forgetPayPsw.setOnClickListener(this);
        // Types 3 and 4 show the payee summary with bill and discount lines; every other type
        // shows only the cash_random_name label.
        if (type==3||type==4){
            cash_random_name.setVisibility(View.GONE);
            linear_random_pay.setVisibility(View.VISIBLE);
            // The payee line shows MathExtend.subtract(orderMoney, cheapMoney), and the two lines
            // below pass each amount through subtract with "0.00".
            shoperName_random.setText(String.format("向[%1$s]支付￥%2$s",shopname, MathExtend.subtract(orderMoney,cheapMoney)));
            bill_random_money.setText(String.format("账单金额:￥%1$s", MathExtend.subtract(orderMoney,"0.00")));
            bill_random_coupon.setText(Html.fromHtml(String.format("优惠:<font color=\"#FF3334\">-￥%1$s</font>", MathExtend.subtract(cheapMoney,"0.00"))));
        }else {
            cash_random_name.setVisibility(View.VISIBLE);
            linear_random_pay.setVisibility(View.GONE);
        }
        // Hides the system soft keyboard for gridPasswordView, so digits come only from the custom
        // keypad.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(gridPasswordView.getWindowToken(), 0);
        // Fills the keypad labels that onClick later reads back as digits.
        Tools.setText(btnArray);
    }

    @Override
    public void onClick(View v) {
        // Keys 1 to 9 map to btnArray indices 0 to 8 and key 0 to index 9; the entered digit is
        // that button's current text.
        switch (v.getId()){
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
            // Close is not guarded by isClickEnable, but showVisible disables the button while a
            // request runs.
            case R.id.btn_random_inputPwd_close:
                finish();
                break;
            case R.id.keyboard_delete:
                if (isClickEnable) Tools.deletePassWord(passWorldArray,sb);
                break;
            case R.id.tv_random_pay_forgetPayPsw:
                if (isClickEnable){
                    // 忘记支付密码
                    Intent intent=new Intent(this,PayPasswordSettingSmsNewActivity.class);
                    // AppConfig.curSource is set to 7 before the settings screen starts, and this
                    // screen then finishes.
                    AppConfig.curSource = 7;
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void setPassWordText(String passText) {
        // Ignores key presses while a request is pending.
        if (!isClickEnable) return;
        Tools.updateErrorText(errorTv);
        // Finds the first empty mask slot; for example, after three digits slots 0 to 2 hold "*",
        // so index becomes 3.
        int index = -1;
        for (int i = 0; i < passWorldArray.length; i++) {
            String currentPassText= passWorldArray[i].getText().toString();
            if (currentPassText==null||currentPassText.equals("")){
                index=i;
                break;
            }
        }
        // 六位已输满
        if (index == -1) return;
        passWorldArray[index].setText("*");
        sb.append(passText);
        // The sixth digit (index 5) submits the whole buffer to the flow chosen by type; a type
        // outside 1 to 7 submits nothing.
        if(index == passWorldArray.length - 1) {
            if(type == 1){
                Log.e("支付密码-======","支付密码-======");
                applyWithPay(sb.toString());
            }else if(type == 2){
                Log.e("提现密码-======","提现密码-======");
                applyWithdraw(sb.toString());
            }else if (type==3){
                Log.e("被扫码付款-======","被扫码付款-======");
                createOrderForAccount(sb.toString());
            }else if (type==4){
                Log.e("主扫付款-======","主扫付款-======");
                createOrderForActiveAmount(sb.toString());
            }else if (type==5){
                Log.e("提现密码-======","商户提现密码-======");
                applyWithdrawForSeller(sb.toString());
            }else if (type==6){
                Log.e("提现密码-======","商户提现密码-======");
                // Type 6 makes no network call: it shows the success dialog, whose button finishes
                // the screen with result 86.
                showMsgDialog("恭喜你，订单支付成功");
            } else if (type==7){
                Logout.e("确认收货-======","确认收货-======");
                confirmReceiveGoods(order_id,sb.toString());
            }
        }
    }

    /**
     * 设置键盘
     */
    private void setText() {
        String[] str =randomNumber();
        for (int i = 0; i < btnArray.length; i++) {
            btnArray[i].setText(str[i]);
        }
    }

    Random random = new Random();

    /**
     * 随机生成0-9
     */
    private String[] randomNumber() {
        // Draws without replacement: each pick removes its entry from list, so ten picks yield a
        // permutation of "0" to "9". For example, a first random index of 3 out of 10 takes "3",
        // and the next pick chooses among the remaining nine.
        String[] strArray=new String[10];
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {

            list.add(String.valueOf(i));

        }
        String num = "";
        for (int i = 0; i < 10; i++) {

            int number = random.nextInt(list.size());
            num += list.get(number);
            strArray[i] = list.get(number);
            Log.e("strArray-----",""+strArray[i]);
            list.remove(number);

        }
        Log.e("num-----",""+num);
        return  strArray;
    }

    /**
     * Shows the spinner, blocks keypad input and disables close; every request method calls this
     * first and clears it again with showGone from its callbacks.
     */
    private void showVisible(){
        progressLoading.setVisibility(View.VISIBLE);
        isClickEnable=false;
        btn_random_inputPwd_close.setEnabled(false);
    }

    /**
     * Reverses showVisible. Calling it twice just sets the same values again.
     */
    private void showGone(){
        progressLoading.setVisibility(View.GONE);
        isClickEnable=true;
        btn_random_inputPwd_close.setEnabled(true);
    }


    /**
     *
     * 确认收货
     *
     */
    private void confirmReceiveGoods(String order_id, String psd) {
        // Type 7: sends the order id and password; ConstantOnly.token + "" turns a null token into
        // the text "null".
        showVisible();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token + "");
        map.put("order_id", order_id);
        map.put("paypass",psd);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallConfirmReceive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure the spinner clears and a toast shows, but the
                        // screen stays open and the entered digits are not cleared here.
                        showGone();

                        Toast.makeText(RandomNumberActivity.this,
                                R.string.network_crash,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(OrderDefault data) {
                        showGone();
                        // Success shows the server message in a dialog that finishes with result
                        // 86; "0002" goes to the login-expired dialog.
                        if ("0000".equals(data.getStatus())) {
                            showMsgDialog(data.getMessage());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(RandomNumberActivity.this, data.getMessage(),Toast.LENGTH_SHORT).show();
                            // Clearing both masks and buffer lets the user type a fresh six
                            // digits.
                            Tools.clearPassWord(passWorldArray,sb);
                        }
                    }
                });
    }


    /**
     * 申请商户提现
     * */
    private void applyWithdrawForSeller(String pwd){
        // Type 5: sends only the cash amount and password, with no bank id.
        showVisible();
        Map<String,String>map=new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("cash_money", cashMoney);
        map.put("pay_pass",pwd);
        applyWithdrawSubscribe=RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayShopperWithdrawApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyWithdrawData>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // The spinner is cleared in onNext, onCompleted and onError, so it clears
                        // whichever callback arrives.
                        showGone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(RandomNumberActivity.this, R.string.network_crash,Toast.LENGTH_SHORT).show();
                        showGone();
                    }

                    @Override
                    public void onNext(ApplyWithdrawData data) {
                        showGone();
                        if ("0000".equals(data.getStatus())) {
                            showMsgDialog(data.getMessage());
                        }else if(TextUtils.equals("0002",data.getStatus())){
                            showLoginExpireDialog(data.getMessage());
                        }else {
                            Tools.clearPassWord(passWorldArray,sb);
                            // Server errors here appear in errorTv rather than as a toast.
                            errorTv.setText(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Type 4: pays shopID the orderMoney from the account balance, with couponId attached, in one
     * request.
     */
    private void createOrderForActiveAmount(String psw) {
        showVisible();
        Map<String,String>params=new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("shoper_id",shopID);
        params.put("money",orderMoney);
        params.put("coupon_id",couponId);
        params.put("payment","account");
        params.put("paypass",psw);
        subscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .shopperCollectPayAmount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AmountPayData>(){

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        showGone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(RandomNumberActivity.this, R.string.network_crash,Toast.LENGTH_SHORT).show();
                        showGone();
                    }

                    @Override
                    public void onNext(AmountPayData data) {
                        showGone();
                        if ("0000".equals(data.getStatus())) {
                            // Success closes immediately with result 86, without a message dialog.
                            finishActivity();
                        }else if(TextUtils.equals("0002",data.getStatus())){
                            showLoginExpireDialog(data.getMessage());
                        }else {
                            errorTv.setText(data.getMessage());
                            Tools.clearPassWord(passWorldArray,sb);
                        }
                    }
                });
    }

    /**
     * 付款码付金额（被扫码）
     * */
    private void createOrderForAccount(String password) {
        // Type 3: pays an existing order identified by orderID from the intent, using the account
        // balance.
        showVisible();
        Map<String,String>map=new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("order_id",orderID);
        map.put("payment","account");
        map.put("paypass",password);
        createOrderSubscribe=RetrofitUtils.getInstance().create(RetrofitService.class)
                .homePayCode2OrderAmount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AmountPayData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showGone();
                        Toast.makeText(RandomNumberActivity.this, R.string.network_crash,Toast.LENGTH_SHORT).show();
                        // A network error closes the screen without calling setResult, so a caller
                        // waiting for a result gets Android's default RESULT_CANCELED.
                        finish();
                    }

                    @Override
                    public void onNext(AmountPayData data) {
                        showGone();
                        if ("0000".equals(data.getStatus())) {
                            finishActivity();
                        }else if(TextUtils.equals("0002",data.getStatus())){
                            showLoginExpireDialog(data.getMessage());
                        }else {
                            errorTv.setText(data.getMessage());
                            Tools.clearPassWord(passWorldArray,sb);
                        }
                    }
                });
    }

    /**
     * 账户支付
     * */
    private void applyWithPay(String pwd) {
        // Type 1: buys the coupon; this request uses the keys "couponId" and "password" where
        // other calls use snake_case names.
        showVisible();
        Map<String,String>map=new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("couponId",couponId);
        map.put("payment","account");
        map.put("password",pwd);
        buySubscribe= RetrofitUtils.getInstance().create(RetrofitService.class)
                .buyCouponAmount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AmountPayData>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showGone();
                        Toast.makeText(RandomNumberActivity.this, R.string.network_crash,Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onNext(AmountPayData data) {
                        showGone();
                        if ("0000".equals(data.getStatus())) {
                            finishActivity();
                        }else if(TextUtils.equals("0002",data.getStatus())){
                            showLoginExpireDialog(data.getMessage());
                        }else {
                            Toast.makeText(RandomNumberActivity.this, data.getMessage(),Toast.LENGTH_SHORT).show();
                            Tools.clearPassWord(passWorldArray,sb);
                        }
                    }
                });
    }

    /**
     * 申请提现
     * */
    private void applyWithdraw(String pwd){
        // Type 2: bank-card withdrawal with bank id, amount and password.
        showVisible();
        Map<String,String>map=new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("bank_id", bankID);
        map.put("cash_money", cashMoney);
        map.put("pay_pass",pwd);
        applyWithdrawSubscribe=RetrofitUtils.getInstance().create(RetrofitService.class)
                .withdrawApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyWithdrawData>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted====","onCompleted=====");
                       // In this flow the spinner is cleared here and in onError; onNext leaves it
                       // to this callback.
                       showGone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showGone();
                        Toast.makeText(RandomNumberActivity.this, R.string.network_crash,Toast.LENGTH_SHORT).show();
                        // On a network error the screen closes with no result set.
                        finish();
                    }

                    @Override
                    public void onNext(ApplyWithdrawData data) {
                        Log.e("onNext====","onNext=====");
                        // Success shows the server message; its dialog then finishes with result
                        // 86.
                        if ("0000".equals(data.getStatus())) {
                            showMsgDialog(data.getMessage());
                        }else if(TextUtils.equals("0002",data.getStatus())){
                            showLoginExpireDialog(data.getMessage());
                        }else {
                            errorTv.setText(data.getMessage());
                            Tools.clearPassWord(passWorldArray,sb);
                        }
                    }
                });
    }


    /**
     * 专用-用于验证部分成功后结束界面
     */
    private void finishActivity() {
        // Result code 86 tells a caller that started this screen for a result that the operation
        // succeeded; close and network-error exits do not set it.
        setResult(86);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops pending responses from reaching callbacks that would touch this
        // destroyed activity's views.
        super.onDestroy();
        if (buySubscribe != null) buySubscribe.unsubscribe();
        if (applyWithdrawSubscribe != null) applyWithdrawSubscribe.unsubscribe();
        if (createOrderSubscribe != null) createOrderSubscribe.unsubscribe();
        if (subscribe != null) subscribe.unsubscribe();
    }

    /**
     * 显示提示消息Dialog
     *
     * @param msg 提示消息
     */
    private void showMsgDialog(String msg) {
        // A non-cancelable dialog, so only its button can close it; that button dismisses the
        // dialog and ends with finishActivity.
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);
        TextView tvMessage = tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tvMessage.setText(msg);

        Button btnConfirm = tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                finishActivity();
            }
        });
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * 显示登录失效 Dialog
     *  @param msg 提示消息
     */
    protected void showLoginExpireDialog(String msg) {
        // Also non-cancelable. Its button clears the stored token, calls JPushUtil with 3 and
        // null, finishes every activity on the stack and opens LoginActivity.
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);
        TextView tvMessage = tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tvMessage.setText(msg);

        Button btnConfirm = tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                CacheDataUtil.getInstance().setToken(RandomNumberActivity.this, "");
                JPushUtil.getInstance().onTagAliasAction(RandomNumberActivity.this,3,null);
                ActivityStackManager.getInstance().finishAllActivities();
                startActivity(new Intent(RandomNumberActivity.this, LoginActivity.class));
            }
        });

        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }
}
