/*
 * Shows a shop coupon's settings and usage totals. onCreate sizes the status-bar spacer, then
 * iniWidgets builds the loading dialog, binds the toolbar and fields and reads the coupon id from
 * the intent to start getCouponDetails. That method sends the token and id, runs the call on an IO
 * thread and fills every field on the main thread in onNext. The dialog opens in the subscriber's
 * onStart and closes on completion or error; the subscription field lets onDestroy cancel a
 * request still running.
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
import com.galretec.merchant.beans.SellerCentreCouponDetailsData;
import com.galretec.merchant.beans.SellerCentreCouponItem;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerCentreCouponDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView couponTitleTv;
    private TextView deductionTv;
    private TextView lowestConsumeTv;
    private TextView priceTv;
    private TextView countTv;
    private TextView upperLimitTv;
    private TextView dayCountTv;
    private TextView statusTv;
    private QMUITipDialog tipDialog;
    private TextView deliverCntTv;
    private TextView verifyCntTv;
    private TextView invalidCntTv;
    private TextView saleCntTv;
    private TextView guideTv;
    private TextView warnTv;
    private TextView instructionTv;
    /**
     * Handle of the details request, kept so onDestroy can cancel it before callbacks touch views
     * of a destroyed screen.
     */
    private Subscription subscribe;

    /**
     * Carries the coupon id as a String, read with getStringExtra and sent unchanged as the id
     * parameter.
     */
    public static final String Key_SellerCentre_CouponItem = "sellerCentre-coupon-item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seller_centre_coupon_details);


        initStatusBar();
        // Must follow setContentView, since every findViewById inside needs the inflated layout.
        iniWidgets();

    }

    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // The cast assumes the spacer's parent is a LinearLayout; its height is set to the status
        // bar height so content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        status_bar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }


    //初始化所有的控件
    private void iniWidgets() {

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView textView = findViewById(R.id.tv_toolbar_title);
        textView.setText("优惠券详情");
        // Assigning to TextView casts the result, so a back button of another view type would
        // throw ClassCastException here.
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);

        couponTitleTv = findViewById(R.id.tv_couponPublish_title);
        deductionTv = findViewById(R.id.tv_couponPublish_deduction);
        lowestConsumeTv = findViewById(R.id.tv_couponPublish_lowestConsume);
        priceTv = findViewById(R.id.tv_couponPublish_price);
        countTv = findViewById(R.id.tv_couponPublish_publishCnt);
        upperLimitTv = findViewById(R.id.tv_couponPublish_upperLimit);
        dayCountTv = findViewById(R.id.tv_couponPublish_dayCount);
        statusTv = findViewById(R.id.tv_couponPublish_status);
        deliverCntTv = findViewById(R.id.tv_sellerCentre_deliverCnt);
        verifyCntTv = findViewById(R.id.tv_sellerCentre_verifyCnt);
        invalidCntTv = findViewById(R.id.tv_sellerCentre_invalidateCnt);
        saleCntTv = findViewById(R.id.tv_sellerCentre_saleCnt);
        guideTv = findViewById(R.id.tv_sellerCentre_guide);
        warnTv = findViewById(R.id.tv_sellerCentre_warn);
        instructionTv = findViewById(R.id.tv_sellerCentre_instruction);

        String id = getIntent().getStringExtra(Key_SellerCentre_CouponItem);
        // The request starts only after every field is bound, because onNext writes to all of
        // them.
        getCouponDetails(id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_toolbar_back) {
            finish();
        }
    }


    //详情
    private void getCouponDetails(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("id", id);
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        // The call runs on an IO thread and results are delivered on the main thread, where the
        // views may be changed.
        subscribe = service.sellerCouponItemDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreCouponDetailsData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error from the observable shows the same network message; the
                        // dialog is closed here because onCompleted does not follow onError.
                        Toast.makeText(SellerCentreCouponDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(SellerCentreCouponDetailsData sellerCentreCouponDetailsData) {
                        String status = sellerCentreCouponDetailsData.getStatus();
                        // "0000" fills the fields, "0002" opens the inherited login-expiry dialog,
                        // and any other status toasts the server's message.
                        if ("0000".equals(status)) {
                            SellerCentreCouponItem info = sellerCentreCouponDetailsData.getInfo();
                            couponTitleTv.setText(info.getTitle());
                            // Deduction, minimum order and sale price follow the yuan sign with no
                            // space: money "5" shows "￥5".
                            deductionTv.setText(String.format("￥%1$s", info.getMoney()));
                            lowestConsumeTv.setText(String.format("￥%1$s", info.getOrder_money()));
                            priceTv.setText(String.format("￥%1$s", info.getSale_money()));
                            // The check is a string comparison, so only exactly "0" means no
                            // limit: "100" shows "100张", while "00" or null fall to the else
                            // branch and print "00张" or "null张".
                            if ("0".equals(info.getGrant_num())) {
                                countTv.setText("不限张数");
                            } else {
                                countTv.setText(String.format("%1$s张", info.getGrant_num()));
                            }
                            String one_max_receive = info.getOne_max_receive();
                            // Same rule for the per-user cap: "0" shows the unlimited label, "3"
                            // shows "3张".
                            if ("0".equals(one_max_receive)) {
                                upperLimitTv.setText("不限张数");
                            } else {
                                upperLimitTv.setText(String.format("%1$s张", one_max_receive));
                            }
                            String validity_day = info.getValidity_day();
                            // "0" days shows the long-term label; "30" shows "30天".
                            if ("0".equals(validity_day)) {
                                dayCountTv.setText("长期有效");
                            } else {
                                dayCountTv.setText(String.format("%1$s天", validity_day));
                            }
                            // Only status "0" shows the off-shelf label in gray; any other value,
                            // null included, shows on-shelf in the primary color.
                            // Context.getColor(int) needs API level 23.
                            if ("0".equals(info.getStatus())) {
                                statusTv.setText("下架");
                                statusTv.setTextColor(Color.GRAY);
                            } else {
                                statusTv.setText("上架");
                                statusTv.setTextColor(getColor(R.color.colorPrimary));
                            }
                            // Issued, used and invalid counts take the 张 suffix and the sales
                            // total takes 元, e.g. sale_num "8" shows "8张".
                            deliverCntTv.setText(String.format("%1$s张", info.getSale_num()));
                            verifyCntTv.setText(String.format("%1$s张", info.getUsed_num()));
                            invalidCntTv.setText(String.format("%1$s张", info.getInvalid_num()));
                            saleCntTv.setText(String.format("%1$s元", info.getTotal_money()));
                            guideTv.setText(info.getNotice_info());
                            warnTv.setText(info.getCareful_info());
                            instructionTv.setText(info.getUse_info());
                        }else if (TextUtils.equals("0002", status)) {
                            showLoginExpireDialog(sellerCentreCouponDetailsData.getMessage());
                        }else {
                            Toast.makeText(SellerCentreCouponDetailsActivity.this, sellerCentreCouponDetailsData.getMessage(), Toast.LENGTH_SHORT).show();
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
        // A finished request is already unsubscribed, so this branch runs only while the call is
        // still pending.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            // onCompleted and onError no longer run, so the loading dialog is closed here.
            tipDialog.dismiss();
        }
    }
}
