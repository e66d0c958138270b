/*
 * Shows one entry of the member's coin history, by the id in the "buckle-coin-item-id" extra.
 * onCreate starts a request with the token and id on the IO scheduler and handles the result on
 * the main thread. Status "0000" fills the views, "0002" opens the login-expired dialog, and any
 * other status shows the server message. The subscription is kept so onDestroy can cancel a
 * request that has not finished yet.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivityBuckleCoinItemDetailsBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.mine.bean.BuckleCoinDetailsData;
import com.galretec.mine.bean.BuckleCoinItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 扣呗币明细详情（extra "buckle-coin-item-id" 为明细ID，来自 MyBuckleCoinFragment 与 NewMyBuckleCoinFragment）
 */
@Route(path = "/app/ui/BuckleCoinItemDetailsActivity")
public class BuckleCoinItemDetailsActivity extends BaseActivity {
    private ActivityBuckleCoinItemDetailsBinding binding;
    /**
     * Held only so onDestroy can unsubscribe a request that is still running.
     */
    private Subscription infoSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuckleCoinItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        buckleCoinInfo(getIntent().getStringExtra("buckle-coin-item-id"));
    }

    private void buckleCoinInfo(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("id", id);
        infoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .buckleCoinInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuckleCoinDetailsData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the generic network toast, and the
                        // views stay empty.
                        Toast.makeText(BuckleCoinItemDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BuckleCoinDetailsData data) {
                        if ("0000".equals(data.getStatus())) {
                            showItem(data.getInfo());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(BuckleCoinItemDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showItem(BuckleCoinItem item) {
        String type = item.getType();
        // The type maps to a fixed title. Any type other than order, invite, system or scan gives
        // an empty title.
        binding.tvBuckleCoinTitle.setText("order".equals(type) ? "订单操作" : "invite".equals(type) ? "邀请奖励"
                : "system".equals(type) ? "系统调整" : "scan".equals(type) ? "扫码支付" : "");
        // Prefix "1" means income and gives "+". Any other prefix gives "-". For example, prefix
        // "1" with points "50" shows "+50".
        binding.tvBuckleCoinMoney.setText(String.format("%1$s%2$s", "1".equals(item.getPrefix()) ? "+" : "-", item.getPoints()));
        // A create_time that is not a decimal number makes Long.parseLong throw here on the main
        // thread. For example, 1000 seconds becomes 1,000,000 ms for the Date below.
        binding.tvBuckleCoinBalance.setText(item.getAccount_points());
        // create_time is in seconds, as MyBuckleCoinListAdapter reads it.
        binding.tvBuckleCoinTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(Long.parseLong(item.getCreate_time()) * 1000)));
        // Uses the same prefix rule as the amount, so the sign and the description always agree.
        binding.tvBuckleCoinDes.setText("1".equals(item.getPrefix()) ? "扣呗币收入" : "扣呗币支出");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late response from reaching onNext and touching the views after the
        // activity is gone.
        if (infoSubscribe != null && !infoSubscribe.isUnsubscribed()) {
            infoSubscribe.unsubscribe();
        }
    }
}
