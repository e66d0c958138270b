package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.galretec.common.bean.HomePayCodeOrder;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.databinding.ActivityPay2SellerBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 付款码被扫后确认付款
 * A shop has scanned the member's payment code (PaymentActivity, status "2") and hands on the
 * order ("key-order-pay"): shows the shop, the bill, the discount and the amount, and pays it from
 * the balance with the pay password on the random keypad (RandomNumberActivity type 3). A paid
 * order (result 86) opens PaySuccessDisplayActivity. Setting a missing pay password
 * (AppConfig.curSource 3) ends by starting this screen again without extras; as a singleTask
 * activity the one already open comes back with its order.
 */
@Route(path = "/app/ui/Pay2SellerActivity")
public class Pay2SellerActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPay2SellerBinding binding;
    private HomePayCodeOrder order;
    private Subscription infoSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPay2SellerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        order = getIntent().getParcelableExtra("key-order-pay");
        if (order == null) {
            finish();
            return;
        }
        iniWidgets();
        getBalance();
    }

    private void iniWidgets() {
        binding.tvPay2SellerName.setText(order.getShop_nickname());
        Glide.with(this).load(order.getShop_logo()).into(binding.ivPay2SellerPortrait);
        binding.tvPay2SellerOrderMoney.setText(String.format("账单金额:￥%1$s", order.getOrder_money()));
        binding.tvPay2SellerCheap.setText(String.format("优惠:-￥%1$s", order.getDiscount_money()));
        binding.tvPay2SellerRealAmount.setText(String.format("实付金额:￥%1$s", order.getPay_money()));
        // The order handed on carries no return rate of the shop.
        binding.tvPay2SellerBuckleCoinRate.setVisibility(View.GONE);
        binding.btnPay2SellerPayCertain.setText("确认付款");
        binding.btnPay2SellerPayCertain.setOnClickListener(this);
    }

    /**
     * 获取账户余额
     */
    private void getBalance() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        infoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).personalInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalInfoData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Pay2SellerActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PersonalInfoData data) {
                        if ("0000".equals(data.getStatus())) {
                            PersonalInfo info = data.getInfo();
                            binding.tvPay2SellerBalance.setText(String.format("余额(￥%1$s)", info.getAccount_money()));
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(Pay2SellerActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay2Seller_payCertain) {
            // Without a pay password the member sets one first and comes back here (curSource 3).
            if (Tools.checkIsSetPassword(this) == null) {
                AppConfig.curSource = 3;
                showPayPassDialog();
                return;
            }
            // The order carries no id: the server pays the member's order awaiting payment.
            Tools.startActForForceDimenCode("", order.getOrder_money(), order.getShop_nickname(),
                    order.getDiscount_money(), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 87 && resultCode == 86) {
            startActivity(new Intent(this, PaySuccessDisplayActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (infoSubscribe != null && !infoSubscribe.isUnsubscribed()) {
            infoSubscribe.unsubscribe();
        }
    }
}
