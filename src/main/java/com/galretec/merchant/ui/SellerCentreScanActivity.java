/*
 * Takes a positive amount, launches a QR scanner and parses the scanned text as JSON; a pay code
 * is sent to the server together with the amount. A success reply starts a poll on a main-thread
 * Handler that asks for the order status every two seconds. The poll reschedules itself while the
 * server returns "1001" or the request fails, and stops on any other reply. "0000" from the poll
 * shows a success dialog with the shop's logo, name and amount. collect() and the poll share one
 * subscription field and one Runnable, so a new collect cancels the previous chain and onDestroy
 * clears both.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galretec.common.ui.CaptureChildActivity;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.SellerCentreCollectMoneyData;
import com.galretec.merchant.beans.SellerCentreDoCollectStatusData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家中心--扫码收款
 * 输入金额后扫描顾客的付款码（{"type":"pay","code":...}），顾客在自己的手机上确认付款，
 * 本页轮询订单状态，付款后弹出收款成功。
 */
public class SellerCentreScanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code given to startActivityForResult and checked in onActivityResult, so that only
     * this scanner's result is handled.
     */
    private static final int REQUEST_SCAN_CODE = 21;
    /**
     * Delay before each status check, in milliseconds (two seconds).
     */
    private static final long POLL_MS = 2000;

    private EditText moneyEdt;
    private TextView stateTv;
    /**
     * Logo path and nick name come from the launching intent and are reused by the success dialog.
     * Either is null if its extra is absent.
     */
    private String logoPath;
    private String nickName;
    /**
     * Code from the last accepted scan. Both collect() and every poll send it.
     */
    private String payCode;
    /**
     * The amount is captured when scan is tapped, not when the scan returns. Editing the field
     * during the scan therefore changes neither what is collected nor what the success dialog
     * shows.
     */
    private String money;
    /**
     * Bound to the main looper, so poll runs on the UI thread, where it can start Rx chains and
     * update stateTv.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the collect request or the latest poll request. Each poll overwrites it, so cancelling
     * this one field stops whichever request is current.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_scan);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("扫码收款");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        findViewById(R.id.btn_sellerScan_scan).setOnClickListener(this);
        moneyEdt = findViewById(R.id.edt_sellerScan_money);
        stateTv = findViewById(R.id.tv_sellerScan_state);
        logoPath = getIntent().getStringExtra("seller-logo-path");
        nickName = getIntent().getStringExtra("seller-nick-name");
        ((TextView) findViewById(R.id.tv_sellerScan_name)).setText(nickName);
        Glide.with(this).load(logoPath).into((ImageView) findViewById(R.id.iv_sellerScan_logo));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_toolbar_back) {
            finish();
        } else if (v.getId() == R.id.btn_sellerScan_scan) {
            money = moneyEdt.getText().toString().trim();
            // toMoney is WithdrawForNormalActivity's parser. A null result or a value of zero or
            // below stops here; for example, "0" never reaches the scanner, while "0.01" does.
            if (WithdrawForNormalActivity.toMoney(money) == null
                    || WithdrawForNormalActivity.toMoney(money).compareTo(BigDecimal.ZERO) <= 0) {
                Toast.makeText(this, "请输入收款金额", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, CaptureChildActivity.class);
            // The scanner is configured for a framed (not full-screen) scan with no flashlight
            // button, and the config is passed under the "zxingConfig" extra.
            ZxingConfig config = new ZxingConfig();
            config.setFullScreenScan(false);
            config.setShowFlashLight(false);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early for other request codes, for a result with no data intent, and for a
        // result without codedContent.
        if (requestCode != REQUEST_SCAN_CODE || data == null || data.getStringExtra("codedContent") == null) {
            return;
        }
        Map<?, ?> content = null;
        try {
            // Gson parses the text into a generic map. Text that is not valid JSON throws
            // JsonSyntaxException, which leaves content null and leads to the unrecognised-code
            // toast.
            content = new Gson().fromJson(data.getStringExtra("codedContent"), Map.class);
        } catch (JsonSyntaxException ignored) {
        }
        // The payload is accepted only if it is a JSON object whose "type" equals "pay" and whose
        // "code" is present. Any other scanned content is rejected here.
        if (content == null || !"pay".equals(content.get("type")) || content.get("code") == null) {
            Toast.makeText(this, "无法识别的付款码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Gson maps JSON numbers to Double, so a numeric code would become, for example, "123.0"
        // here. String codes pass through unchanged.
        payCode = String.valueOf(content.get("code"));
        collect();
    }

    /** Takes the scanned code for the amount; the customer then confirms it on the phone. */
    private void collect() {
        // Any pending poll and any running request from an earlier scan are cancelled first, so
        // only the newest code is polled.
        handler.removeCallbacks(poll);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("code", payCode);
        map.put("money", money);
        subscription = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCentreScan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreCollectMoneyData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreScanActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerCentreCollectMoneyData data) {
                        if ("0000".equals(data.getStatus())) {
                            stateTv.setText("等待顾客付款");
                            // Polling starts only after the server accepts the code, and the first
                            // status check comes two seconds later.
                            handler.postDelayed(poll, POLL_MS);
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            showMsgDialog(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Each run sends one status request for payCode. It continues only by reposting itself from
     * its callbacks, so at most one run is pending at a time.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("token", ConstantOnly.token);
            map.put("code", payCode);
            subscription = RetrofitUtils.getInstance().create(RetrofitService.class).collectOrderStatus(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SellerCentreDoCollectStatusData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error is treated like a pending payment: the poll retries
                            // after the same delay and nothing is shown to the user.
                            handler.postDelayed(poll, POLL_MS);
                        }

                        @Override
                        public void onNext(SellerCentreDoCollectStatusData data) {
                            // stateTv is cleared on success and on unhandled statuses, but keeps
                            // the waiting text when the login-expired dialog appears.
                            if ("0000".equals(data.getStatus())) {
                                stateTv.setText("");
                                showSuccessDialog();
                            } else if ("1001".equals(data.getStatus())) {
                                // Only "1001" keeps the poll going. Every status not handled here
                                // ends it.
                                handler.postDelayed(poll, POLL_MS);
                            } else if (TextUtils.equals("0002", data.getStatus())) {
                                showLoginExpireDialog(data.getMessage());
                            } else {
                                stateTv.setText("");
                                showMsgDialog(data.getMessage());
                            }
                        }
                    });
        }
    };

    /**
     * The dialog shows the amount captured before scanning as ￥ plus the raw text; for example,
     * "12.5" shows ￥12.5.
     */
    private void showSuccessDialog() {
        final TipsDialog dialog = TipsDialog.createTipsDialog(this, R.layout.dialog_pay_scan_success);
        Glide.with(this).load(logoPath).into((ImageView) dialog.findViewById(R.id.iv_dialog_payScan_shopLogo));
        ((TextView) dialog.findViewById(R.id.tv_dialog_payScan_shopName)).setText(nickName);
        ((TextView) dialog.findViewById(R.id.tv_dialog_payScan_instruct)).setText("收款成功");
        ((TextView) dialog.findViewById(R.id.tv_dialog_payScan_menuAmount)).setText(String.format("￥%1$s", money));
        dialog.findViewById(R.id.btn_dialog_payScan_certain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears only the amount field. payCode and money stay until the next
                // scan overwrites them.
                dialog.dismiss();
                moneyEdt.setText("");
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending poll stops the Handler from running it after destroy, which would
        // otherwise start a new request.
        handler.removeCallbacks(poll);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
