/*
 * Loads and shows the details of one collection record, whose id comes from the launching intent
 * under Key_CollectMoney_Item_ID. iniWidgets binds the views, builds a loading dialog and starts
 * the request at once. The dialog is shown while the token and id are posted, then dismissed in
 * onNext or onError. A successful response goes to updateDisplay, which fills in the avatar, buyer
 * name, amounts, status, payment method, time and order numbers. A login-expired status opens the
 * base class's dialog, and any other status shows the server's message.
 */
package com.galretec.merchant.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.CollectMoneyDetailsData;
import com.galretec.merchant.beans.CollectMoneyItem;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerCentreProfitRecordDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the record id; the list screen writes it, and iniWidgets here reads it
     * back as a String.
     */
    public static final String Key_CollectMoney_Item_ID = "collect-money-item-id";

    private CircleImageView portraitIv;
    private TextView titleBillTv;
    private TextView moneyTv;
    private TextView transactionStatusTv;
    private TextView payMethodTv;
    private TextView cheapAccountTv;
    private TextView balanceTv;
    private TextView transactionTimeTv;
    private TextView orderNumberTv;
    private TextView payNumberTv;
    private TextView transactionDesTv;

    /**
     * Created in iniWidgets before the request starts and dismissed by whichever of onNext or
     * onError runs.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_money_item_details);
        initStatusBar();

        iniWidgets();
    }

    private void iniWidgets() {
        //initialize toolbar
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("账单详情");
        //initialize widgets
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);
        portraitIv = findViewById(R.id.iv_collectMoney_details_portrait);
        titleBillTv = findViewById(R.id.tv_collectMoney_details_title);
        moneyTv = findViewById(R.id.tv_collectMoney_details_money);
        transactionStatusTv = findViewById(R.id.tv_collectMoney_details_transactionStatus);
        payMethodTv = findViewById(R.id.tv_collectMoney_details_payMethod);
        cheapAccountTv = findViewById(R.id.tv_collectMoney_details_cheapAccount);
        balanceTv = findViewById(R.id.tv_collectMoney_details_orderAccount);
        transactionTimeTv = findViewById(R.id.tv_collectMoney_details_createTime);
        orderNumberTv = findViewById(R.id.tv_collectMoney_details_orderNumber);
        payNumberTv = findViewById(R.id.tv_collectMoney_details_payNumber);
        transactionDesTv = findViewById(R.id.tv_collectMoney_details_des);

        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
        // If the extra is absent, getStringExtra returns null, and that null is what goes into the
        // id parameter.
        String CollectMoneyItemId = getIntent().getStringExtra(Key_CollectMoney_Item_ID);
        getRecordDetails(CollectMoneyItemId);
    }

    private Subscription subscribe;

    private void getRecordDetails(String queryId) {
        // Shown before the request is built so the loading state covers the whole round trip.
        tipDialog.show();
        Map<String,String> postParamMap = new LinkedHashMap<>();
        postParamMap.put("token", ConstantOnly.token);
        postParamMap.put("id", queryId);

        Observable<CollectMoneyDetailsData> observable = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCollectMoneyRecordDetails(postParamMap);
        // The network work runs on the IO scheduler, and the callbacks arrive on the main thread,
        // where the dialog and views can be changed.
        subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CollectMoneyDetailsData>() {
            @Override
            public void onError(Throwable e) {
                tipDialog.dismiss();
                Toast.makeText(SellerCentreProfitRecordDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CollectMoneyDetailsData collectMoneyDetailsData) {
                // Dismissed before the status is checked, so every response, successful or not,
                // clears the loading state.
                tipDialog.dismiss();
                if ("0000".equals(collectMoneyDetailsData.getStatus())) {
                    CollectMoneyItem collectMoneyItem = collectMoneyDetailsData.getInfo();
                    updateDisplay(collectMoneyItem);
                } else if (TextUtils.equals("0002", collectMoneyDetailsData.getStatus())) { //le login expire
                    showLoginExpireDialog(collectMoneyDetailsData.getMessage());
                } else {
                    Toast.makeText(SellerCentreProfitRecordDetailsActivity.this, collectMoneyDetailsData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

        });
    }

    /**
     * Writes each field of the record into its view; values appear as the server sends them, apart
     * from the added sign and currency prefixes.
     */
    private void updateDisplay(CollectMoneyItem collectMoneyItem) {
        //加载头像
        RequestOptions options = new RequestOptions().fallback(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar);
        Glide.with(this).load(collectMoneyItem.getUserpic()).apply(options).into(portraitIv);
        //设置标题,就是买家名字
        titleBillTv.setText(collectMoneyItem.getNickname());
        //设置金额
        moneyTv.setText(String.format("+%1$s", collectMoneyItem.getPay_money()));
        //设置交易状态
        String transactionStatus = "";
        String status = collectMoneyItem.getStatus();
        // Status "0" sets only the label and keeps the layout colour for the amount. "1" turns the
        // amount red and "2" turns it black. Any other value leaves the label empty.
        if ("0".equals(status)) {
            transactionStatus = "待支付";
        } else if ("1".equals(status)) {
            moneyTv.setTextColor(Color.parseColor("#FF3334"));
            transactionStatus = "交易成功";
        }
        if ("2".equals(status)) {
            moneyTv.setTextColor(Color.BLACK);
            transactionStatus = "交易关闭";
        }
        transactionStatusTv.setText(transactionStatus);
        //设置支付方法
        String paymentMethod = collectMoneyItem.getPayment_code();
        // Three payment codes map to labels. Any other code, null included, leaves whatever text
        // the layout gave the view.
        if (TextUtils.equals(paymentMethod, "alipay")) {
            payMethodTv.setText("支付宝");
        } else if (TextUtils.equals(paymentMethod, "weixin")) {
            payMethodTv.setText("微信");
        } else if (TextUtils.equals(paymentMethod, "account")) {
            payMethodTv.setText("余额支付");
        }
        //便宜账户
        cheapAccountTv.setText(String.format("-￥%1$s", collectMoneyItem.getDiscount_money()));
        //订单金额
        balanceTv.setText(String.format("￥%1$s", collectMoneyItem.getOrder_money()));
        //创建时间
        transactionTimeTv.setText(collectMoneyItem.getAdd_time());
        //订单号
        orderNumberTv.setText(collectMoneyItem.getOrder_no());
        //支付流水号
        payNumberTv.setText(collectMoneyItem.getPay_order_no());
        //交易描述
        transactionDesTv.setText(collectMoneyItem.getDeal_info());
    }


    private void initStatusBar() {
        LinearLayout statusBarLayout = findViewById(R.id.status_bar);
        statusBarLayout.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        params.height = height;
        statusBarLayout.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog only if the request was still running, since once it has finished
        // onNext or onError has already closed it. This happens before super.onDestroy, while the
        // window still exists.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }
}
