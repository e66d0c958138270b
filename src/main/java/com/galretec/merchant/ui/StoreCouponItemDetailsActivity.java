/*
 * Reads the coupon id from the intent, requests that coupon's details and fills the shared
 * coupon-detail layout, after first hiding the QR section. Only a "0000" reply reaches show(). A
 * login-expired reply opens the base dialog, and any other reply shows the server message as a
 * toast, leaving the views as laid out. show() chooses the label line from the sale price and the
 * order threshold, then writes the remaining fields with fixed prefixes.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.bean.StoreCouponDetailsData;
import com.galretec.common.bean.StoreCouponDetailsInfo;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivityStoreCouponItemDetailsBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实体店优惠券详情: a coupon a shop offers, opened from a shop's coupon rows (ShopCouponFragment,
 * StoreCouponListFragment) with the coupon's id under "key-coupon-store-details", and read from
 * shop/coupon_info.html.
 */
@Route(path = "/app/ui/StoreCouponItemDetailsActivity")
public class StoreCouponItemDetailsActivity extends BaseActivity {
    /**
     * Intent extra key under which callers put the coupon id. It is public so that launching code
     * can use the same constant.
     */
    public static final String Key_Coupon_Store_Details = "key-coupon-store-details";

    /**
     * The details request, cancelled in onDestroy if it is still running.
     */
    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityStoreCouponItemDetailsBinding.inflate(getLayoutInflater()).getRoot());
        StatusUtils.setStatusBar(this, true, false);

        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("优惠券详情");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
        // a coupon on offer has no use code yet
        findViewById(R.id.lnr_coupon_details_qrInfo).setVisibility(View.GONE);
        findViewById(R.id.iv_coupon_details_qr).setVisibility(View.GONE);

        // A missing extra gives a null id, which goes into the request map unchanged.
        getCouponDetails(getIntent().getStringExtra(Key_Coupon_Store_Details));
    }

    private void getCouponDetails(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("id", id);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .storeCouponDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoreCouponDetailsData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(StoreCouponItemDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StoreCouponDetailsData data) {
                        // Only "0000" touches the views; other replies leave them as laid out.
                        if ("0000".equals(data.getStatus())) {
                            show(data.getInfo());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(StoreCouponItemDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /** The coupon's fields, worded as the member's coupon detail (MyCouponItemDetailsActivity) words them. */
    private void show(StoreCouponDetailsInfo info) {
        text(R.id.tv_coupon_details_title, info.getTitle());
        // Face value is shown as ￥ plus the server string; for example, "20" shows ￥20.
        text(R.id.tv_coupon_details_money, String.format("￥%1$s", info.getMoney()));
        // a coupon sold for a price is a voucher; a free one is labelled by its order threshold
        if (Double.parseDouble(info.getSale_money()) > 0) {
            text(R.id.tv_coupon_details_orderMoney, "代金券");
            text(R.id.tv_coupon_details_salePrice, String.format("售价:￥%1$s", info.getSale_money()));
        } else {
            // For example, sale_money "0" with order_money "100" shows 满￥100使用, and order_money
            // "0" shows 无门槛. A free coupon leaves the sale-price line as laid out.
            text(R.id.tv_coupon_details_orderMoney, Double.parseDouble(info.getOrder_money()) > 0
                    ? String.format("满￥%1$s使用", info.getOrder_money()) : "无门槛");
        }
        text(R.id.tv_coupon_details_validate, String.format("有效期:\t%1$s", info.getValidity_time()));
        // "0" means no per-claim limit. Any other value gets a 张 suffix; for example, "3" shows
        // 3张.
        text(R.id.tv_storeCoupon_details_limit, String.format("单次最多领取:\t%1$s",
                "0".equals(info.getOne_max_receive()) ? "不限张数" : info.getOne_max_receive() + "张"));
        text(R.id.tv_storeCoupon_details_mine, String.format("已获取:\t%1$s张", info.getMy_num()));
        // Notice, caution and usage texts are set as given. A null string leaves the view empty.
        text(R.id.tv_coupon_details_guide, info.getNotice_info());
        text(R.id.tv_coupon_details_warn, info.getCareful_info());
        text(R.id.tv_coupon_details_instruct, info.getUse_info());
    }

    /**
     * Looks up the view by id on every call. Only show() uses it.
     */
    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
