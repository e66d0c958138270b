/*
 * Takes the coupon form from a bound include layout, turns each field into a string parameter, and
 * posts all of them in one request when submit is tapped. The submit button is disabled while the
 * request is pending and is re-enabled when it ends, so a second tap cannot start another publish
 * meanwhile. A success status shows a toast, posts a CouponListRefreshEvent on the default
 * EventBus and closes the screen. Other statuses go to the base class's login-expired or message
 * dialog. The single subscription is dropped in onDestroy.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.CouponListRefreshEvent;
import com.galretec.merchant.beans.SellerCentreCouponPublishData;
import com.galretec.merchant.databinding.IncludeLayoutCouponBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布优惠券（商家中心优惠券列表的"发布"）：名称、面额、最低消费、售价、每天发放数量（或不限量）、
 * 单次最多领取、有效天数（或长期有效）、是否上架，提交到 shoper/coupon_add.html；成功后列表刷新。
 */
public class SellerCentreCouponPublishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Binding for the included form. Its edit texts and radio buttons are read only when publish()
     * builds the request.
     */
    private IncludeLayoutCouponBinding form;
    private Button submitBtn;
    /**
     * Holds the pending publish request so that onDestroy can unsubscribe it and no callback runs
     * against a destroyed activity.
     */
    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_coupon_publish);
        StatusUtils.setStatusBar(this, true, false);

        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.coupon_publish_title);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        // bind() wraps the include view that was already inflated rather than inflating a new one,
        // so the fields read later are the ones on screen.
        form = IncludeLayoutCouponBinding.bind(findViewById(R.id.include_couponPublish));
        submitBtn = findViewById(R.id.btn_couponPublish_submit);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_couponPublish_submit:
                TDevice.hideSoftInputWindow(this);
                publish();
                break;
        }
    }

    /**
     * Returns the trimmed text of a field. An empty field yields an empty string, and that is sent
     * as it stands.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 发布：不限量发 grant_num "0"，长期有效发 validity_day "0"，暂不上架发 status "0"
     */
    private void publish() {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("title", text(form.edtCouponPublishTitle));
        map.put("money", text(form.edtCouponPublishDeduction));
        map.put("order_money", text(form.edtCouponPublishLowestConsume));
        map.put("sale_money", text(form.edtCouponPublishPrice));
        // The count field is ignored while the no-limit radio is checked. For example, a typed 50
        // with no-limit checked still sends grant_num "0".
        map.put("grant_num", form.rbCouponPublishCntNoLimit.isChecked() ? "0" : text(form.edtCouponPublishPublishCnt));
        map.put("one_max_receive", text(form.edtCouponPublishUpperLimit));
        // As with grant_num, the typed day count is dropped while the long-term radio is checked.
        map.put("validity_day", form.rbCouponPublishDayNoLimit.isChecked() ? "0" : text(form.edtCouponPublishDayCount));
        // Only the hide radio decides the status. Any other state, including neither radio
        // checked, sends "1".
        map.put("status", form.rbCouponPublishHide.isChecked() ? "0" : "1");
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // views can be touched directly inside them.
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCouponPublish(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreCouponPublishData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs synchronously on the subscribing (main) thread before the
                        // request goes out. Submit stays disabled until a terminal callback runs.
                        submitBtn.setEnabled(false);
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted and onError are the two terminal paths. Each re-enables
                        // submit so the form can be sent again after any outcome.
                        submitBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitBtn.setEnabled(true);
                        Toast.makeText(SellerCentreCouponPublishActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerCentreCouponPublishData data) {
                        // Only "0000" closes the screen. The refresh event is posted before
                        // finish, so subscribers on the default bus hear of the new coupon first.
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(SellerCentreCouponPublishActivity.this, R.string.coupon_publish_done, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new CouponListRefreshEvent());
                            finish();
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            // For the login-expired and message dialogs the activity stays open,
                            // so the form keeps what was typed.
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            showMsgDialog(data.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
