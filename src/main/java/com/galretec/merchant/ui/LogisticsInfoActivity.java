/*
 * Shows delivery tracking for the order passed in "key_order_return". The courier name and waybill
 * number are shown at once, and the tracking list comes from a signed request. The parameter is a
 * JSON string with the company code and waybill number, and the signature is an uppercase MD5 hex
 * of that string followed by the key and customer values. A failure or an empty result switches
 * the screen to the no-logistics text.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.bean.Orders;
import com.galretec.merchant.adapters.LogisticsInfoAdapter;
import com.galretec.merchant.beans.LogisticDefault;
import com.galretec.merchant.databinding.ActivityLogisticsInfoBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物流跟踪：订单（"key_order_return"）的快递公司、运单号，以及快递查询服务给出的物流轨迹（最新在前）。
 */
@Route(path = "/app/ui/LogisticsInfoActivity")
public class LogisticsInfoActivity extends BaseActivity {

    private ActivityLogisticsInfoBinding binding;
    private LogisticsInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogisticsInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is required. Without it this returns null and the next line throws.
        Orders orders = (Orders) getIntent().getSerializableExtra("key_order_return");
        binding.tvLogisticsCompany.setText(orders.getShipping_company());
        binding.tvLogisticsId.setText(orders.getShipping_order_no());
        adapter = new LogisticsInfoAdapter(this);
        binding.recyclerLogisticsInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLogisticsInfo.setAdapter(adapter);
        // shipping_method is sent as the company code "com" of the query.
        getLogisticsInfo(orders.getShipping_method(), orders.getShipping_order_no());
    }

    /** 快递查询：与换货详情页相同的请求（公司编码、运单号，签名）。 */
    private void getLogisticsInfo(String code, String num) {
        // code and num are inserted verbatim. They must not contain quotes or backslashes, or the
        // JSON stops being valid.
        String param = "{\"com\":\"" + code + "\",\"num\":\"" + num + "\"}";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("customer", "LOGISTICS_CUSTOMER_PLACEHOLDER");
        // The order param, key, customer must match what the service signs. Only the hex digits
        // a–f change case, so "0a1f" becomes "0A1F".
        params.put("sign", md5(param + "LOGISTICS_KEY_PLACEHOLDER" + "LOGISTICS_CUSTOMER_PLACEHOLDER").toUpperCase());
        params.put("param", param);
        RetrofitUtils.getInstance().create(RetrofitService.class).logistics_url(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LogisticDefault>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure shows the no-logistics text instead of the list.
                        showNoLogistics(true);
                    }

                    @Override
                    public void onNext(LogisticDefault logisticDefault) {
                        // A null or empty data list counts as no tracking. Either case hides the
                        // list and shows the text.
                        boolean none = logisticDefault.getData() == null || logisticDefault.getData().isEmpty();
                        showNoLogistics(none);
                        adapter.refreshAddData(logisticDefault.getData());
                    }
                });
    }

    private void showNoLogistics(boolean none) {
        // The text and the list are always set to opposite visibility.
        binding.tvNoLogistics.setVisibility(none ? View.VISIBLE : View.GONE);
        binding.recyclerLogisticsInfo.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    private static String md5(String plainText) {
        StringBuilder buf = new StringBuilder();
        try {
            // The string is turned into bytes with the platform default charset. Each of the 16
            // digest bytes is masked to 0–255 and written as two lowercase hex digits, so 32
            // characters in all. For example, byte -1 becomes 0xff and then "ff".
            for (byte b : MessageDigest.getInstance("MD5").digest(plainText.getBytes())) {
                buf.append(String.format("%02x", b & 0xff));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
