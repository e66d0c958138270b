/*
 * Shows one withdrawal record: it reads the record id from the launching Intent, requests that
 * record's details over Retrofit with the stored token, and fills six text views from the reply.
 * onCreate sets the layout and sizes the status bar before iniWidgets, because both look up views.
 * iniWidgets starts the request only after every view field is bound, so the main-thread callbacks
 * can write to them. The loading dialog is shown when the subscriber starts and dismissed on
 * completion or error, and the subscription is kept so onDestroy can cancel it.
 */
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
import com.galretec.merchant.beans.WithdrawRecordDetailsData;
import com.galretec.merchant.beans.WithdrawRecordDetailsInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家提现记录详情
 */
public class SellerCentreWithdrawRecordDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in iniWidgets before the request is made, because the subscriber's onStart shows it as
     * soon as the request is subscribed.
     */
    private QMUITipDialog tipDialog;

    /**
     * Header view whose text and colour are picked from the record's audit status.
     */
    private TextView titleBillTv;
    private TextView moneyTv;
    private TextView balanceTv;
    private TextView freezeAccountTv;
    private TextView transactionTimeTv;
    private TextView transactionDesTv;

    /**
     * Handle to the running detail request, kept so onDestroy can stop delivery to the views of a
     * finished activity.
     */
    private Subscription withdrawDetailsSubscribe;

    /**
     * Intent extra key under which callers pass the withdrawal record id as a String; it is sent
     * to the server as cash_id.
     */
    public static final String Key_Withdraw_Item = "key-withdraw-item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_withdraw_record_details);
        initStatusBar();
        iniWidgets();
    }

    /**
     * Binds the toolbar and detail views, then starts the request as the last step. If the extra
     * is absent, getStringExtra returns null and that null is passed on as cash_id.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView titleView = findViewById(R.id.tv_toolbar_title);
        titleView.setText("详情");
        TextView backView = findViewById(R.id.btn_toolbar_back);
        backView.setOnClickListener(this);

        titleBillTv = findViewById(R.id.tv_withdraw_details_title);
        moneyTv = findViewById(R.id.tv_withdraw_details_money);
        balanceTv = findViewById(R.id.tv_withdraw_details_balance);
        freezeAccountTv = findViewById(R.id.tv_withdraw_details_freezeAccount);
        transactionTimeTv = findViewById(R.id.tv_withdraw_details_time);
        transactionDesTv = findViewById(R.id.tv_withdraw_details_des);

        Intent intent = getIntent();
        String id = intent.getStringExtra(Key_Withdraw_Item);
        withdrawDetails(id);
    }

    /**
     * Makes the status_bar placeholder as tall as the system status bar; the cast assumes its
     * layout params are LinearLayout params.
     */
    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int barHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = barHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Parameters keep insertion order, token first and then cash_id. The call runs on the io
     * scheduler and its callbacks are delivered on the main thread, which lets them touch views
     * and dialogs.
     */
    private void withdrawDetails(String id) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("cash_id", id);
        withdrawDetailsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayShopperWithdrawRecordDetails(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawRecordDetailsData>() {
                    @Override
                    public void onCompleted() {
                        // Runs after a normal reply, whatever its status, so the loading dialog
                        // closes in every non-error case.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request only shows the generic network_crash text; the detail
                        // views keep whatever the layout gave them.
                        Toast.makeText(SellerCentreWithdrawRecordDetailsActivity.this,
                                R.string.network_crash,
                                Toast.LENGTH_SHORT
                        ).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(WithdrawRecordDetailsData data) {
                        // Three outcomes: "0000" fills the views, "0002" goes to the login-expired
                        // dialog, and any other status toasts the server message.
                        String status = data.getStatus();
                        if ("0000".equals(status)) {
                            WithdrawRecordDetailsInfo info = data.getInfo();
                            String auditStatus = info.getStatus();
                            // Starts empty, so an audit status other than "0", "1" or "2" leaves
                            // the header blank in its layout colour.
                            String billTitle = "";
                            if ("0".equals(auditStatus)) {
                                // 待审核
                                titleBillTv.setTextColor(getResources().getColor(R.color.black, null));
                                billTitle = "提现待审中";
                            } else if ("1".equals(auditStatus)) {
                                // 提现通过并打款
                                titleBillTv.setTextColor(getResources().getColor(R.color.blue_font, null));
                                billTitle = "提现通过并打款";
                            } else if ("2".equals(auditStatus)) {
                                // 提现驳回/失败
                                titleBillTv.setTextColor(getResources().getColor(R.color.text_error_hint, null));
                                billTitle = "提现驳回/失败";
                            }
                            titleBillTv.setText(billTitle);
                            // For example, a cash_money of "100.00" is shown as "￥100.00".
                            moneyTv.setText(String.format("￥%1$s", info.getCash_money()));
                            // The fee amount, not a balance, is what this view shows, with the
                            // same ￥ prefix.
                            balanceTv.setText(String.format("￥%1$s", info.getFee_money()));
                            // The account passes through TDevice.encryptBankAcct, and the bank
                            // name follows in parentheses, e.g. account result A and bank name B
                            // give "A(B)".
                            freezeAccountTv.setText(String.format("%1$s(%2$s)",
                                    TDevice.encryptBankAcct(info.getBank_account()),
                                    info.getBank_name()));
                            transactionTimeTv.setText(info.getCreate_time());
                            transactionDesTv.setText(info.getInfo());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            // The server's message is handed to showLoginExpireDialog to be shown
                            // to the user.
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(SellerCentreWithdrawRecordDetailsActivity.this,
                                    data.getMessage(),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an active subscription is cancelled; one that has already completed or failed needs
        // nothing.
        if (withdrawDetailsSubscribe != null && !withdrawDetailsSubscribe.isUnsubscribed()) {
            withdrawDetailsSubscribe.unsubscribe();
        }
    }
}
