/*
 * Runs the screen for buying several copies of one coupon: it shows the coupon passed in the
 * intent, keeps the chosen quantity and the running total in two text views, and lets the user
 * pick a payment method from a bottom popup. The buy button and the popup's confirm button both go
 * through checkPayPwd, which needs a role check to pass and a pay password to be set before
 * perform2Pay turns the payment label into a payType. createOrderCoupon then asks the server for
 * an order and, on success, hands the returned id to the WeChat, Alipay or balance path. The
 * quantity and the payment choice live only in the text of countTv and payMethodTv. Every network
 * call here shows or hides the shared tipDialog loader, and onDestroy cancels any that are still
 * running.
 */
package com.galretec.merchant.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.PayMethodChoiceAdapter;
import com.galretec.merchant.beans.AmountPayData;
import com.galretec.merchant.beans.BuyCouponAlipayData;
import com.galretec.merchant.beans.BuyCouponWeChatData;
import com.galretec.merchant.beans.BuyCouponWeChatInfo;
import com.galretec.merchant.beans.CreateCouponOrderData;
import com.galretec.merchant.beans.CreateCouponOrderInfo;
import com.galretec.merchant.beans.PayMethod;
import com.galretec.merchant.beans.PayResult;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.MathExtend;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.jungly.gridpasswordview.GridPasswordView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every clickable view in the layout is routed to the single onClick below by view id, so a new
 * button needs both a setOnClickListener call in iniWidgets and a case in that switch.
 */
public class BuyCouponActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These values travel through createOrderCoupon to pick the payment call. getPayMethod sets
     * Pay_Method_Account as the payType, because the popup passes the selected payType straight
     * through.
     */
    private static final int Pay_Method_Alipay = 1; // 支付宝支付
    private static final int Pay_Method_Weixin = 0;
    private static final int Pay_Method_Account=2;
    private TextView moneyTv;// 金额
    private TextView orderMoneyTv;
    private TextView titleCouponTv;
    private TextView saleTv;
    private TextView validTv;
    private TextView minusTv;
    private TextView countTv;
    private TextView addTv;
    private TextView sumTv;
    private TextView payMethodTv;
    private LinearLayout payTv;
    /**
     * Set once in initData from the intent extra. The count, pay and order paths read it without a
     * null check, so the screen requires the extra to be present.
     */
    private MyCouponItem myCouponItem;
    private IWXAPI api;
    private QMUITipDialog tipDialog;
    /**
     * createOrderSubscribe holds the order request; buySubscribe is reused by the WeChat, Alipay
     * and balance calls, so it only ever holds the most recent of them for onDestroy to cancel.
     */
    private Subscription createOrderSubscribe, buySubscribe;
    /**
     * Intent extra key under which the caller must put a Parcelable MyCouponItem.
     */
    public static final String Key_Coupon_Item = "key-coupon-item";
    private PopupWindow popWindow;
    private GridPasswordView gridPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the status bar and the views must be bound before initData writes
        // coupon values into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coupon);
        initStatusBar();
        iniWidgets();
        initData();
    }

    private void initData() {
        // The coupon fields are strings, and parseDouble throws NumberFormatException on null or
        // non-numeric text, so order_money and sale_money must be numeric.
        Intent intent = getIntent();
        myCouponItem = intent.getParcelableExtra(Key_Coupon_Item);
        if (myCouponItem != null) {
            String money = myCouponItem.getMoney();
            moneyTv.setText(String.format("￥%1$s", money));
            String order_money = myCouponItem.getOrder_money();
            double orderMoney = Double.parseDouble(order_money);
            String sale_money = myCouponItem.getSale_money();

            // The threshold label is chosen by sale price first. Example: sale_money "5" gives
            // "代金券" whatever the order money is; sale "0" and order "0" gives "无门槛"; sale "0" and
            // order "50" gives "满50使用"; a negative order money leaves the label as the layout set
            // it.
            if (Double.parseDouble(sale_money)>0){
                orderMoneyTv.setText("代金券");
            }else if (orderMoney==0){
                orderMoneyTv.setText("无门槛");
            }else if (orderMoney>0){
                orderMoneyTv.setText(String.format("满%1$s使用", order_money));
            }
            String title = myCouponItem.getTitle();
            titleCouponTv.setText(title);
            saleTv.setText(String.format("售价:￥%1$s", sale_money));
            String validity_time = myCouponItem.getValidity_time();
            validTv.setText(String.format("有效期:%1$s", validity_time));
            // The total starts at one coupon's price, which assumes countTv starts at "1" in the
            // layout; the minus and add handlers recompute it from then on.
            sumTv.setText(String.format("￥%1$s", sale_money));
        }
    }

    /**
     * Balance payments hand the order id to Tools.startActivityForPay; the outcome comes back
     * through onActivityResult rather than to this method.
     */
    private void showPayPwdDialog(final String couponIDstr) {
        Tools.startActivityForPay(couponIDstr,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes leads to the success screen and closes
        // this one; any other result leaves the purchase screen open so the user can try again.
        if (86==resultCode&&87==requestCode){
            Intent intent=new Intent(this, PaySuccessDisplayActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void showPasswordDialog(final String couponIDstr) {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_amount_pay);
        Button close = (Button) tipsDialog.findViewById(R.id.btn_dialog_inputPwd_close);
        gridPasswordView = tipsDialog.findViewById(R.id.pv_input_pwd);
        TextView forgetPwdTv = tipsDialog.findViewById(R.id.tv_pay_forgetPayPsw);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        });
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                buyCouponAccount(couponIDstr, psw);
            }
        });
        forgetPwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                Intent intent= new Intent(BuyCouponActivity.this, PayPasswordSettingSmsNewActivity.class);
                AppConfig.curSource=2;
                startActivity(intent);
            }
        });
        // 延迟弹出键盘
        gridPasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridPasswordView.performClick();
            }
        }, 250);
        tipsDialog.setCancelable(true);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    private void iniWidgets() {
        // Built before initData and before any click can start a request, because every network
        // callback in this class dismisses or shows this same dialog.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("代金券购买");
        TextView backTv = findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);
        moneyTv = findViewById(R.id.tv_buyCoupon_money);
        orderMoneyTv = findViewById(R.id.tv_buyCoupon_orderMoney);
        titleCouponTv = findViewById(R.id.tv_buyCoupon_title);
        saleTv = findViewById(R.id.tv_buyCoupon_salePrice);
        validTv = findViewById(R.id.tv_buyCoupon_valid);
        minusTv = findViewById(R.id.tv_buyCoupon_minus);
        countTv = findViewById(R.id.tv_buyCoupon_count);
        addTv = findViewById(R.id.tv_buyCoupon_add);
        sumTv = findViewById(R.id.tv_buyCoupon_sum);
        payMethodTv = findViewById(R.id.tv_buyCoupon_payMethod);
        payTv = findViewById(R.id.lnr_buyCoupon_pay);
        Button buyTv = findViewById(R.id.btn_buyCoupon_pay);
        buyTv.setOnClickListener(this);
        minusTv.setOnClickListener(this);
        addTv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        // The WeChat API object is created once here and reused by performWxPay for each payment
        // request.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
    }

    private void checkPayPwd() {
        // The role check runs only when cached user info exists; with no user info, or with an
        // empty paypass, the method returns without any message.
        GalreTecApplication application = (GalreTecApplication) getApplication();
        CacheDataUtil cacheDataUtil = CacheDataUtil.getInstance();
        PersonalInfo userInfo = cacheDataUtil.getDataManager(this).getUserInfo();
        if (userInfo!=null){

            String paypass = userInfo.getPaypass();
            if (!Tools.checkIsCurRole(this)){
                Toast.makeText(this, "你所处的角色无法进行代金券购买", Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtils.isEmpty(paypass)) {
                //是否设置有支付密码
                if ("0".equals(paypass)) {
                    showPayPwdDialog();   //弹出提示--未设置支付密码
                } else {
                    perform2Pay();
                }
            }
        }
    }

    /**
     * Offers to open the pay-password setup screen, or to dismiss. Nothing is resumed afterwards,
     * so the user has to press buy again once a password exists.
     */
    private void showPayPwdDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgTv = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgTv.setText(AppConfig.passwordHint);
        Button setPayPwd = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        setPayPwd.setText("去设置");
        Button cancelTv = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        setPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(BuyCouponActivity.this, PayPasswordSettingSmsNewActivity.class));
                // Setting the shared AppConfig.curSource after startActivity still happens before
                // the new activity's onCreate, since this click handler finishes on the main
                // thread first.
                AppConfig.curSource=2;
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }


    private void initStatusBar() {
        // Sizes a placeholder view to the system status bar height so content sits below it, then
        // asks StatusUtils to style the status bar.
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.tv_buyCoupon_minus:
                // The count is parsed back from the text view each time, so countTv's text is the
                // only record of the quantity and must always stay an integer string.
                String text = countTv.getText().toString();
                int value = Integer.parseInt(text);
                // The minimum is one coupon: at "1" the tap is ignored. Example: "3" becomes "2",
                // and the total becomes sale_money times "2" as computed by MathExtend.multiply.
                if (value == 1) return;
                value--;
                String countStr = String.valueOf(value);
                countTv.setText(countStr);
                String sale_money = myCouponItem.getSale_money();
                String product = MathExtend.multiply(sale_money, countStr);
                sumTv.setText(String.format("￥%1$s", product));
                break;
            case R.id.tv_buyCoupon_add:
                addCoupon();
                break;
            case R.id.lnr_buyCoupon_pay:
                showPopupWindow();
                break;

            case R.id.btn_buyCoupon_pay:
                //判断是否有设置支付密码
                checkPayPwd();
                break;
        }
    }

    private void addCoupon() {
        String text = countTv.getText().toString();
        int value = Integer.parseInt(text);
        value++;
        // one_max_receive must be an integer string or Integer.valueOf throws. A value of 0 or
        // less means no limit. Example: with a limit of 5 and a count of "5", value becomes 6, the
        // toast shows, and the count and total stay unchanged.
        int maxReceiveCount = Integer.valueOf(myCouponItem.getOne_max_receive());
        Log.e("当前优惠券数量："+value,"当前可领数量："+maxReceiveCount);
        if (maxReceiveCount > 0 && value > maxReceiveCount) {
            Toast.makeText(this, "您最多只能获取" + maxReceiveCount + "张优惠券", Toast.LENGTH_LONG).show();
            return;
        }
        String countStr2 = String.valueOf(value);
        countTv.setText(countStr2);
        String sale_money2 = myCouponItem.getSale_money();
        String product2 = MathExtend.multiply(sale_money2, countStr2);
        sumTv.setText(String.format("￥%1$s", product2));
    }

    private void perform2Pay() {
        // The payment route is chosen by matching the label text exactly. A label that matches
        // none of the three names, such as the layout's initial text if it differs, makes the buy
        // press do nothing.
        String payMethodStr = payMethodTv.getText().toString();
        if (TextUtils.equals("微信", payMethodStr)) {   //微信支付
            createOrderCoupon(Pay_Method_Weixin);
        } else if (TextUtils.equals("支付宝", payMethodStr)) { //支付宝支付
            createOrderCoupon(Pay_Method_Alipay);
        }else if (TextUtils.equals("余额", payMethodStr)){
            createOrderCoupon(Pay_Method_Account);  // 余额
        }
    }


    public void showPopupWindow() {
        // The popup is built lazily on first use and reused afterwards, so its adapter and
        // listeners are created only once per activity.
        if (popWindow == null) {
            initPopup();
        }
        if (!popWindow.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The dimmed background is restored to full opacity by the dismiss listener set in
            // initPopup, whichever way the popup is closed.
            params.alpha = 0.4f;
            getWindow().setAttributes(params);
            popWindow.showAtLocation((View) findViewById(R.id.lnr_buyCoupon), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Builds the list the popup shows. It currently holds a single balance entry, marked selected
     * so that getSelectedOne has a result even if the user taps confirm without picking a row.
     */
    private List<PayMethod> getPayMethod(){
        String[] payMethodNames   = {"余额"};
        int[] payMethodIconIDs = {   R.drawable.ye};
        List<PayMethod> payMethods = new ArrayList<>();
        PayMethod payMethod1 = new PayMethod();
        payMethod1.setPayType(Pay_Method_Account); // 余额
        payMethod1.setIconID(payMethodIconIDs[0]);
        payMethod1.setPayMethodName(payMethodNames[0]);
        payMethod1.setSelected(true);
        payMethods.add(payMethod1);

        return payMethods;
    }

    private void initPopup() {
        View contentView = View.inflate(this, R.layout.popup_pay_choose, null);
        ListView listView = contentView.findViewById(R.id.lv_popup_payChoice);
        final Button button = contentView.findViewById(R.id.btn_popup_pay);

        final PayMethodChoiceAdapter payMethodChoiceAdapter = new PayMethodChoiceAdapter();
        listView.setAdapter(payMethodChoiceAdapter);
        payMethodChoiceAdapter.addMore(getPayMethod());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping a row moves the single selection and updates the label at once, so
                // perform2Pay sees the choice even if the popup is later dismissed without
                // pressing confirm.
                payMethodChoiceAdapter.checkSelectedOne(position);
                PayMethod item = payMethodChoiceAdapter.getItem(position);
                payMethodTv.setText(item.getPayMethodName());
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button writes the selected method's name into payMethodTv and then
                // runs the same password check as the main buy button; the route is taken from
                // that label text.
                PayMethod selectedOne = payMethodChoiceAdapter.getSelectedOne();
                int payType = selectedOne.getPayType();
                popWindow.dismiss();
                payMethodTv.setText(selectedOne.getPayMethodName());
                checkPayPwd();
            }
        });

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // Gives the popup a non-null background, which PopupWindow needs on older Android versions
        // for outside touches and the back key to dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        popWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // 关闭时恢复窗口透明度
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

    }


    // 生成优惠券购买订单
    private void createOrderCoupon(final int payType) {

        // The quantity sent is the current text of countTv, which the minus and add handlers keep
        // between 1 and the per-user limit.
        String buyCount = countTv.getText().toString().trim();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // This request uses the key coupon_id, while the three buy requests below send the
        // returned id under couponId; each name must match what its server endpoint reads.
        params.put("coupon_id", myCouponItem.getId());
        params.put("buy_num", buyCount);
        createOrderSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).createCouponOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateCouponOrderData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(BuyCouponActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(CreateCouponOrderData createCouponOrderData) {
                        // On "0000" the id in the response info, not the coupon's own id, is
                        // passed on to the chosen payment step. A payType other than the three
                        // constants does nothing here.
                        if ("0000".equals(createCouponOrderData.getStatus())) {
                            CreateCouponOrderInfo infoBean = createCouponOrderData.getInfo();
                            if (payType==Pay_Method_Weixin){ // 微信支付
                                buyCouponWeChat(infoBean.getCouponId());
                            }else if (payType==Pay_Method_Alipay){
                                buyCouponAlipay(infoBean.getCouponId());
                            }else if (payType== Pay_Method_Account){
                                showPayPwdDialog(infoBean.getCouponId());
                            }
                        } else if (TextUtils.equals("0002", createCouponOrderData.getStatus())) {
                            // Status "0002" is handled the same way in every response in this
                            // class: the server message is shown through the base class's
                            // login-expired dialog.
                            showLoginExpireDialog(createCouponOrderData.getMessage());
                        } else {
                            Toast.makeText(BuyCouponActivity.this, createCouponOrderData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });

    }

    private void performWxPay(BuyCouponWeChatInfo infoBean) {
        // Each field of the WeChat pay request is copied unchanged from the server response, so
        // the signature and ids come from the server, not from this app.
        PayReq req = new PayReq();
        req.appId = infoBean.getAppid();
        req.partnerId = infoBean.getPartnerid();
        req.prepayId = infoBean.getPrepayid();
        req.nonceStr = infoBean.getNoncestr();
        req.timeStamp = infoBean.getTimestamp();
        req.packageValue = infoBean.getPackageX();
        req.sign = infoBean.getSign();
        // sendReq hands the request to the WeChat app through the api built in iniWidgets; this
        // method does not wait for or receive the payment result.
        api.sendReq(req);
    }

    // 获取微信支付参数并发起支付
    private void buyCouponWeChat(String couponID) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // couponId here is the order id returned by createOrderCoupon, and "weixin" selects the
        // payment channel on the server.
        params.put("couponId", couponID);
        params.put("payment", "weixin");
        buySubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).buyCouponWeChat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyCouponWeChatData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(BuyCouponActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BuyCouponWeChatData buyCouponData) {
                        // Statuses other than "0000" and "0002" show the server message.
                        if ("0000".equals(buyCouponData.getStatus())) {
                            // The loader is dismissed in onCompleted, so it closes whether the
                            // WeChat parameters arrived or an error message was shown.
                            BuyCouponWeChatInfo infoBean = buyCouponData.getInfo();
                            performWxPay(infoBean);
                        } else if (TextUtils.equals("0002", buyCouponData.getStatus())) {
                            showLoginExpireDialog(buyCouponData.getMessage());
                        } else {
                            Toast.makeText(BuyCouponActivity.this, buyCouponData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    // 获取支付宝订单信息并发起支付
    private void buyCouponAlipay(String couponID) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // Same order id as the WeChat path, with "alipay" as the channel; on success the server
        // returns one order string for the Alipay SDK.
        params.put("couponId", couponID);
        params.put("payment", "alipay");
        buySubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).buyCouponAlipay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyCouponAlipayData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(BuyCouponActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BuyCouponAlipayData buyCouponAlipayData) {
                        // As with WeChat, statuses other than "0000" and "0002" show the server message.
                        if ("0000".equals(buyCouponAlipayData.getStatus())) {
                            // The info field is a single order string, unlike the structured
                            // WeChat info, and is passed unchanged to performAlipay.
                            String infoStr = buyCouponAlipayData.getInfo();
                            performAlipay(infoStr);
                        } else if (TextUtils.equals("0002", buyCouponAlipayData.getStatus())) {
                            showLoginExpireDialog(buyCouponAlipayData.getMessage());
                        } else {
                            Toast.makeText(BuyCouponActivity.this, buyCouponAlipayData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    // 余额抵扣购买优惠券
    private void buyCouponAccount(String couponID,String pwd) {
        // Unlike the other requests, the loader is shown here before subscribing, and onStart
        // below does not show it again.
        tipDialog.show();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("couponId", couponID);
        params.put("payment", "account");
        // The pay password typed in the grid view is sent with the order id and the "account"
        // channel.
        params.put("password", pwd);
        buySubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).buyCouponAmount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AmountPayData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(BuyCouponActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AmountPayData amountPayData) {
                        // On "0000" the balance payment finishes here: the success screen opens
                        // and this activity closes, so no further result is awaited.
                        if ("0000".equals(amountPayData.getStatus())) {
                            startActivity(new Intent(BuyCouponActivity.this, PaySuccessDisplayActivity.class));
                            BuyCouponActivity.this.finish();
                        } else if (TextUtils.equals("0002", amountPayData.getStatus())) {
                            showLoginExpireDialog(amountPayData.getMessage());
                        }else {
                            Toast.makeText(BuyCouponActivity.this, amountPayData.getMessage(), Toast.LENGTH_SHORT).show();
                            // On any other non-"0002" status the grid is emptied so the user can
                            // type the password again, because onInputFinish fires only when the
                            // grid is filled.
                            gridPasswordView.clearPassword();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }


    /**
     * The what-code that performAlipay's worker thread uses to tag its result message for
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created at field initialisation on the main thread, so its messages are handled on the main
     * looper, which is what allows the alert dialogs below to be shown from Alipay results.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showAlert(BuyCouponActivity.this, "成功");
                    } else {
                        showAlert(BuyCouponActivity.this, "失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Shows a dialog with the message, a confirm button and no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * Static so the Handler can call it; the caller passes the context to build the dialog with.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    private void performAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on this worker
                // thread rather than the main thread; the result map is then posted back to
                // mHandler.
                PayTask alipay = new PayTask(BuyCouponActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // A new thread is started for each payment attempt; nothing else keeps a reference to it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the requests stops their callbacks from touching dialogs or views of the
        // destroyed activity. Only the latest buy request can be cancelled, because buySubscribe
        // is overwritten by each payment call.
        if (createOrderSubscribe != null && !createOrderSubscribe.isUnsubscribed()) {
            createOrderSubscribe.unsubscribe();
        }
        if (buySubscribe != null && !buySubscribe.isUnsubscribed()) {
            buySubscribe.unsubscribe();
        }
    }
}
