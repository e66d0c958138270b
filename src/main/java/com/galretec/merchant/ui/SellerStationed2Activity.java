/*
 * Acts as a router with no form of its own. It first asks the server for the shop's application.
 * On "0000" with info, it fetches the category list, writes it to a private XML properties file,
 * opens the application detail screen and closes. "8888" opens the new-application form and
 * closes. A login-expired reply leaves this screen open behind its dialog, while errors and other
 * statuses show a toast and close. The two requests run one after the other and share one
 * subscription field, so onDestroy cancels whichever is current.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.SellerCenterEnterNetWorkData;
import com.galretec.merchant.beans.UniPayCategoryData;
import com.galretec.merchant.beans.UniPayCategoryInfo;
import com.galretec.merchant.databinding.ActivitySellerStationed2Binding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.google.gson.reflect.TypeToken;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家入驻入口：查询入驻申请，已有申请时打开申请详情（SellerCentreEnterNetworkActivity），
 * 没有申请（"8888"）时打开入驻表单（SellerStationedAddActivity）。申请详情按商家类目
 * （unipay/cate.html，存于 uniPayCategory.prop）显示类目名称。
 */
@Route(path = "/app/ui/SellerStationed2Activity")
public class SellerStationed2Activity extends BaseActivity {

    /**
     * Holds the current request. getCategories replaces the shopInfo subscription, which has
     * already delivered its reply by then.
     */
    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySellerStationed2Binding binding = ActivitySellerStationed2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.seller_stationed2_title);
        findViewById(R.id.btn_toolbar_back).setOnClickListener(v -> finish());
        getApplyInfo();
    }

    /**
     * 获取商户入驻申请
     */
    private void getApplyInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).shopInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCenterEnterNetWorkData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerStationed2Activity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // A failed request also closes this screen.
                        finish();
                    }

                    @Override
                    public void onNext(SellerCenterEnterNetWorkData data) {
                        // A "0000" reply with null info is not treated as success. It falls
                        // through to the last branch, which shows the message and closes.
                        if ("0000".equals(data.getStatus()) && data.getInfo() != null) {
                            // The info itself is not passed on. The detail screen opens only after
                            // the categories have been fetched.
                            getCategories();
                        } else if ("8888".equals(data.getStatus())) {
                            startActivity(new Intent(SellerStationed2Activity.this, SellerStationedAddActivity.class));
                            finish();
                        } else if ("0002".equals(data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(SellerStationed2Activity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取商家类目并存到 uniPayCategory.prop，再打开申请详情
     */
    private void getCategories() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).uniPayShopCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UniPayCategoryData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerStationed2Activity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onNext(UniPayCategoryData data) {
                        // The categories are written before the detail screen is started.
                        if ("0000".equals(data.getStatus())) {
                            storeCategories(data.getInfo());
                            startActivity(new Intent(SellerStationed2Activity.this, SellerCentreEnterNetworkActivity.class));
                        } else if ("0002".equals(data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                            // return skips the finish below, so the login-expired dialog stays
                            // over this screen.
                            return;
                        } else {
                            Toast.makeText(SellerStationed2Activity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached after success and after the error toast, so the screen closes in
                        // both cases.
                        finish();
                    }
                });
    }

    /**
     * Stores the info as JSON in a single "uniPayCategory" property, saved in the XML properties
     * format. MODE_PRIVATE replaces the file on every call. An IOException is only printed, and
     * the detail screen is still opened afterwards.
     */
    private void storeCategories(UniPayCategoryInfo info) {
        Properties properties = new Properties();
        properties.setProperty("uniPayCategory", GsonUtils.getJson(info, new TypeToken<UniPayCategoryInfo>() {
        }.getType()));
        try (FileOutputStream fos = openFileOutput("uniPayCategory.prop", MODE_PRIVATE)) {
            properties.storeToXML(fos, "uniPayCategory");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
