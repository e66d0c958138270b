/*
 * Turns a typed amount into a payment to one shop. onCreate loads the shop through getShopInfo,
 * which fills shopInfo and replaces shopId with the server's id. Every edit of the amount runs
 * updateAmount, which reads the amount with getMoney and the coupon discount with getCheapMoney,
 * then shows the price and the coins earned. The coupon picker and the pay keypad both report back
 * through onActivityResult. selectedCoupon is the state all these paths share. Coupons and payment
 * both do nothing until shopInfo has arrived.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.home.beans.MyCouponData;
import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.Pay2SellerScanData;
import com.galretec.merchant.beans.Pay2SellerScanInfo;
import com.galretec.merchant.databinding.ActivityPay2SellerScanBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 扫商家收款码付款
 * The member has scanned a shop's code ("shop-id"): enters the amount, may pick one of the
 * coupons held for that shop, and pays from the balance with the pay password on the random
 * keypad (RandomNumberActivity type 4). A paid order (result 86) opens PaySuccessDisplayActivity.
 * Setting a missing pay password (AppConfig.curSource 4) ends by starting this screen again
 * without extras; as a singleTask activity the one already open comes back with its shop.
 */
@Route(path = "/app/ui/Pay2SellerScanActivity")
public class Pay2SellerScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code for the coupon picker, kept apart from 87, which onActivityResult reads as the
     * payment's request.
     */
    private static final int REQUEST_COUPON_SELECT = 88;
    private ActivityPay2SellerScanBinding binding;
    private String shopId;
    private Pay2SellerScanInfo shopInfo;
    /**
     * The coupon currently applied, or null; getCheapMoney may clear it whenever the amount falls
     * below its threshold.
     */
    private MyCouponItem selectedCoupon;
    private Subscription infoSubscribe, couponSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPay2SellerScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the extra is missing; getShopInfo then sends an empty shoper_id.
        shopId = getIntent().getStringExtra("shop-id");
        iniWidgets();
        getShopInfo();
    }

    private void iniWidgets() {
        binding.tvPay2SellerPayOrCollect.setText("付款金额");
        binding.btnPay2SellerPayCertain.setText("确认付款");
        // Brings up a numeric keyboard that allows a decimal point.
        binding.edtPay2SellerMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.edtPay2SellerMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Adjusts the field through the shared utility before updateAmount reads it, so
                // the total shown follows the adjusted text.
                Utils.EditTextUtil.INSTANCE.keepTwoDecimals(binding.edtPay2SellerMoney, 8);
                updateAmount();
            }
        });
        binding.lnrPay2SellerCoupon.setOnClickListener(this);
        binding.btnPay2SellerPayCertain.setOnClickListener(this);
        // Runs once on the empty field so the screen starts at a paid amount of 0.00 and 0 coins.
        updateAmount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnr_pay2Seller_coupon:
                getCouponList();
                break;
            case R.id.btn_pay2Seller_payCertain:
                perform2Pay();
                break;
        }
    }

    /** The amount typed, or null while it is empty or not a number. */
    private BigDecimal getMoney() {
        String text = binding.edtPay2SellerMoney.getText().toString().trim();
        try {
            // Extra digits are cut, not rounded: "12.345" becomes 12.34, and "abc" or "." gives
            // null.
            return TextUtils.isEmpty(text) ? null : new BigDecimal(text).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The coupon's money off the amount; a coupon whose threshold the amount misses is dropped. */
    private BigDecimal getCheapMoney(BigDecimal money) {
        // Changes state as well as returning a value: a coupon with threshold 50 is dropped as
        // soon as the amount reads 40.
        if (selectedCoupon != null && (money == null || money.compareTo(new BigDecimal(selectedCoupon.getOrder_money())) < 0)) {
            selectedCoupon = null;
        }
        if (selectedCoupon == null) return BigDecimal.ZERO.setScale(2);
        // The discount never exceeds the amount: a 10.00 coupon with threshold 5 on an amount of
        // 8.00 takes off 8.00, so the price paid is 0.00.
        return new BigDecimal(selectedCoupon.getMoney()).min(money).setScale(2, RoundingMode.DOWN);
    }

    /** Shows the coupon, the amount to pay and the buckle coins it earns. */
    private void updateAmount() {
        BigDecimal money = getMoney();
        BigDecimal cheap = getCheapMoney(money);
        // Example: an amount of 40.00 with a 10.00 coupon gives 30.00.
        BigDecimal real = money == null ? BigDecimal.ZERO.setScale(2) : money.subtract(cheap);
        // selectedCoupon is read only after getCheapMoney, so a coupon it has just dropped shows
        // as the prompt again.
        binding.tvPay2SellerCoupon.setText(selectedCoupon == null ? "选择优惠券" : String.format("优惠券:-￥%1$s", cheap.toPlainString()));
        binding.tvPay2SellerRealAmount.setText(String.format("实付金额:￥%1$s", real.toPlainString()));
        // Before the shop arrives, or when it has no rate, the coins are computed with a rate of
        // 0.
        String percent = shopInfo == null || TextUtils.isEmpty(shopInfo.getReturn_percent()) ? "0" : shopInfo.getReturn_percent();
        // Coins are the price paid times the percent, cut to two decimals: 30.00 at a rate of 5
        // gives 1.50.
        BigDecimal coins = real.multiply(new BigDecimal(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        binding.tvPay2SellerBuckleCoinCnt.setText(String.format("可得扣币%1$s", coins.toPlainString()));
    }

    /**
     * 获取商家信息
     */
    private void getShopInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("shoper_id", shopId == null ? "" : shopId);
        infoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).scanResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pay2SellerScanData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Pay2SellerScanActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Pay2SellerScanData data) {
                        if ("0000".equals(data.getStatus())) {
                            shopInfo = data.getInfo();
                            // The coupon list and the payment later use this server id, not the id
                            // in the extra.
                            shopId = shopInfo.getShoper_id();
                            binding.tvPay2SellerName.setText(getShopName());
                            Glide.with(Pay2SellerScanActivity.this).load(shopInfo.getShop_logo()).into(binding.ivPay2SellerPortrait);
                            binding.tvPay2SellerBalance.setText(String.format("余额(￥%1$s)", shopInfo.getAccount_money()));
                            binding.tvPay2SellerBuckleCoinRate.setText(String.format("返扣币%1$s%%", shopInfo.getReturn_percent()));
                            // Recomputes the coins now that the shop's return rate is known.
                            updateAmount();
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(Pay2SellerScanActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private String getShopName() {
        return TextUtils.isEmpty(shopInfo.getShop_nickname()) ? shopInfo.getShop_name() : shopInfo.getShop_nickname();
    }

    /**
     * The unused coupons held for this shop that the amount reaches, picked on
     * SellerCentreScanPayCouponSelActivity.
     */
    private void getCouponList() {
        final BigDecimal money = getMoney();
        // Stops silently until the shop has loaded, because the request needs its id.
        if (shopInfo == null) return;
        if (money == null || money.signum() <= 0) {
            Toast.makeText(this, "请先输入付款金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("status", "1");
        // Asks for the first page of results only.
        params.put("page", "1");
        params.put("shoper_id", shopId);
        couponSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).myCouponList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Pay2SellerScanActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MyCouponData data) {
                        if ("0000".equals(data.getStatus())) {
                            ArrayList<MyCouponItem> usable = new ArrayList<>();
                            List<MyCouponItem> list = data.getInfo().getList();
                            if (list != null) {
                                for (MyCouponItem item : list) {
                                    // Keeps only coupons whose threshold the current amount meets:
                                    // on an amount of 40, a coupon with threshold 50 is left out.
                                    if (money.compareTo(new BigDecimal(item.getOrder_money())) >= 0) {
                                        // Marks the coupon already applied so the picker opens
                                        // with it selected.
                                        item.setSelected(selectedCoupon != null && TextUtils.equals(item.getId(), selectedCoupon.getId()));
                                        usable.add(item);
                                    }
                                }
                            }
                            if (usable.isEmpty()) {
                                Toast.makeText(Pay2SellerScanActivity.this, "暂无可用优惠券", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(Pay2SellerScanActivity.this, SellerCentreScanPayCouponSelActivity.class);
                            intent.putParcelableArrayListExtra(SellerCentreScanPayCouponSelActivity.Key_ScanPay_Coupon_List, usable);
                            startActivityForResult(intent, REQUEST_COUPON_SELECT);
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(Pay2SellerScanActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Checks in order that the shop has loaded, that the amount is above zero and that a pay
     * password exists; only then does it open the keypad.
     */
    private void perform2Pay() {
        BigDecimal money = getMoney();
        if (shopInfo == null) return;
        if (money == null || money.signum() <= 0) {
            Toast.makeText(this, "请输入付款金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a pay password the member sets one first and comes back here (curSource 4).
        if (Tools.checkIsSetPassword(this) == null) {
            AppConfig.curSource = 4;
            showPayPassDialog();
            return;
        }
        // updateAmount has already run on each edit, so a coupon the amount misses is null here,
        // and its id is sent as empty.
        String couponId = selectedCoupon == null ? "" : selectedCoupon.getId();
        Tools.startActivityForDimenCode(shopId, money.toPlainString(), couponId, getShopName(),
                getCheapMoney(money).toPlainString(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 87 && resultCode == 86) {
            startActivity(new Intent(this, PaySuccessDisplayActivity.class));
            // Closing this screen keeps Back from returning to a form that has already been paid.
            finish();
        } else if (requestCode == REQUEST_COUPON_SELECT && resultCode == RESULT_OK) {
            // A result without data clears the coupon; updateAmount checks the chosen coupon
            // against the amount again.
            selectedCoupon = data == null ? null : (MyCouponItem) data.getParcelableExtra("selCouponItem");
            updateAmount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late reply from writing to the views of a destroyed screen.
        if (infoSubscribe != null && !infoSubscribe.isUnsubscribed()) {
            infoSubscribe.unsubscribe();
        }
        if (couponSubscribe != null && !couponSubscribe.isUnsubscribed()) {
            couponSubscribe.unsubscribe();
        }
    }
}
