/*
 * Shows one balance ledger record. onCreate sizes the status-bar spacer, then iniWidgets builds a
 * loading dialog, binds the views and reads the record id from the launching intent to start
 * getBillDetails. That method sends the token and id through billDetails, runs the call on an IO
 * thread and fills the views on the main thread. The dialog opens in the subscriber's onStart and
 * closes on completion or error, and again in onDestroy, which also cancels a request still
 * running through the shared subscription field.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.mine.bean.BillItemDetailsData;
import com.galretec.mine.bean.BillListItem;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerCentreBalanceRecordDetailsActivity extends BaseActivity implements View.OnClickListener {


    private QMUITipDialog tipDialog;
    private TextView titleBillTv;
    private TextView moneyTv;
    private TextView balanceTv;
    private TextView freezeAccountTv;
    private TextView transactionTimeTv;
    private TextView transactionDesTv;
    /**
     * Handle of the details request, kept so onDestroy can cancel it and stop callbacks writing to
     * a destroyed screen's views.
     */
    private Subscription subscribe;

    /**
     * The record id travels as a String under this key; an absent extra puts null into the id
     * parameter.
     */
    public static final String KEY_MY_BILL_ITEM_ID = "my-bill-item-id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seller_centre_balance_record_details);
        initStatusBar();

        // Must follow setContentView, since every findViewById inside needs the inflated layout.
        iniWidgets();

    }

    //初始化控件
    private void iniWidgets() {

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("账单详情");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);

        titleBillTv = findViewById(R.id.tv_myBillItem_title);
        moneyTv = findViewById(R.id.tv_myBillItem_money);
        balanceTv = findViewById(R.id.tv_myBillItem_balance);
        freezeAccountTv = findViewById(R.id.tv_myBillItem_freezeAccount);
        transactionTimeTv = findViewById(R.id.tv_myBillItem_time);
        transactionDesTv = findViewById(R.id.tv_myBillItem_des);

        String id = getIntent().getStringExtra(KEY_MY_BILL_ITEM_ID);
        getBillDetails(id);

    }

    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // The cast assumes the spacer's parent is a LinearLayout; its height becomes the measured
        // status bar height so content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        status_bar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_toolbar_back) {
            finish();
        }
    }

    /** The record's source: the shop's balance ledger here, the member's in MyBillRecordDetailsActivity. */
    protected Observable<BillItemDetailsData> billDetails(RetrofitService service, Map<String, String> params) {
        return service.uniPayMoneyLogItemInfo(params);
    }

    private void getBillDetails(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("id", id);
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        // The source comes from billDetails, so an override changes only the endpoint while
        // parameters, threading and rendering stay here; results arrive on the main thread, where
        // views may be changed.
        subscribe = billDetails(service, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillItemDetailsData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error from the observable shows the same network message; the
                        // dialog is dismissed here because onCompleted does not follow onError.
                        Toast.makeText(SellerCentreBalanceRecordDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(BillItemDetailsData billItemDetailsData) {
                        String status = billItemDetailsData.getStatus();
                        // Only "0000" fills the views; "0002" opens the inherited login-expiry
                        // dialog with the server message, and any other status leaves the views
                        // unchanged while onCompleted still closes the dialog.
                        if ("0000".equals(status)) {
                            BillListItem info = billItemDetailsData.getInfo();
                            String type = info.getType();
                            // A null or unknown type fails every equals check and gives an empty
                            // title; type "cash", for example, gives 提现操作.
                            String title = "scan".equals(type) ? "扫码支付" :
                                    "order".equals(type) ? "订单操作" :
                                            "cash".equals(type) ? "提现操作" :
                                                    "invite".equals(type) ? "推广奖励" :
                                                            "pay".equals(type) ? "交易分润" :
                                                                    "collect".equals(type) ? "收款分润" :
                                                                            "goods".equals(type) ? "商品佣金" :
                                                                                    "system".equals(type) ? "系统调整" :
                                                                                            "coupon".equals(type) ? "优惠券" :
                                                                                                    "materiel".equals(type) ? "物料订单" :
                                                                                                            "";
                            titleBillTv.setText(title);
                            // Amounts are inserted as sent, after the yuan sign and a space: money
                            // "12.50" becomes "￥ 12.50", and a null amount prints "￥ null".
                            moneyTv.setText(String.format("￥ %1$s", info.getMoney()));
                            balanceTv.setText(String.format("￥ %1$s", info.getAccount_money()));
                            freezeAccountTv.setText(String.format("￥ %1$s", info.getFreeze_money()));
                            transactionTimeTv.setText(info.getCreate_time());
                            transactionDesTv.setText(info.getInfo());
                        } else if (TextUtils.equals("0002", status)) {
                            showLoginExpireDialog(billItemDetailsData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the thread calling subscribe, here the main thread
                        // inside onCreate, so the dialog appears before the request starts.
                        tipDialog.show();

                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a request still pending is cancelled; the dialog is dismissed either way, since a
        // cancelled request never reaches onCompleted or onError.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        tipDialog.dismiss();
    }
}
