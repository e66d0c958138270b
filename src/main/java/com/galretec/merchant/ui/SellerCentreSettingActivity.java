/*
 * Shows a seller settings screen. On creation it sizes a status-bar spacer, routes clicks from the
 * back button, every setting row and the exit button to this activity, and then requests the
 * account's personal info through Retrofit and RxJava. A successful reply sets the verification
 * label and starts an asynchronous write of the user record to the local cache. Other status codes
 * show a login-expiry dialog or the server's message. onClick maps each view id to the screen it
 * opens, and the exit button opens a two-button confirmation dialog. The request's subscription is
 * kept in a field so onDestroy can cancel it.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The ARouter path lets other modules open this screen by its route string as well as by an
 * explicit Intent.
 */
@Route(path = "/app/ui/SellerCentreSettingActivity")
public class SellerCentreSettingActivity extends BaseActivity implements View.OnClickListener {

    private Subscription subscribe;
    /**
     * Assigned by getPersonalInfo and released in onDestroy so the reply cannot reach a destroyed
     * activity.
     */
    private Subscription personalInfoSubscribe;
    /**
     * Kept as a field because updateDisplay writes to it later, from the network callback, after
     * iniWidgets has returned.
     */
    private TextView validateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_setting);
        // Must follow setContentView, because initStatusBar looks up the status_bar view in the
        // inflated layout.
        initStatusBar();
        iniWidgets();
    }

    /**
     * Binds every clickable view to this activity's single onClick, which then tells them apart by
     * id. The personal-info request is sent last, so validateTv is already assigned when its reply
     * arrives.
     */
    private void iniWidgets() {
        TextView tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("设置");

        TextView btn_toolbar_back = (TextView) findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(this);

        TextView tv_sellerCentreSet_modify = (TextView) findViewById(R.id.tv_sellerCentreSet_modify);
        TextView tv_sellerCentreSet_image = (TextView) findViewById(R.id.tv_sellerCentreSet_image);
        TextView tv_sellerCentreSet_enterNetwork = (TextView) findViewById(R.id.tv_sellerCentreSet_enterNetwork);
        tv_sellerCentreSet_modify.setOnClickListener(this);
        tv_sellerCentreSet_image.setOnClickListener(this);
        tv_sellerCentreSet_enterNetwork.setOnClickListener(this);

        TextView tv_setting_declare = (TextView) findViewById(R.id.tv_setting_declare);
        TextView tv_setting_modifyPwd = (TextView) findViewById(R.id.tv_setting_modifyPwd);
        TextView tv_setting_payPwd = (TextView) findViewById(R.id.tv_setting_payPwd);
        TextView tv_setting_policy = (TextView) findViewById(R.id.tv_setting_policy);
        TextView tv_setting_protocol = (TextView) findViewById(R.id.tv_setting_protocol);
        LinearLayout lnr_setting_isValidated = (LinearLayout) findViewById(R.id.lnr_setting_isValidated);
        validateTv = (TextView) findViewById(R.id.tv_setting_validate);

        Button btn_setting_exit = (Button) findViewById(R.id.btn_setting_exit);

        tv_setting_declare.setOnClickListener(this);
        tv_setting_modifyPwd.setOnClickListener(this);
        tv_setting_payPwd.setOnClickListener(this);
        tv_setting_policy.setOnClickListener(this);
        lnr_setting_isValidated.setOnClickListener(this);
        btn_setting_exit.setOnClickListener(this);
        tv_setting_protocol.setOnClickListener(this);

        getPersonalInfo();
    }

    /**
     * 刷新显示认证状态
     *
     * @param realNameStatus
     */
    private void updateDisplay(String realNameStatus) {
        // TextUtils.equals accepts null, so a null status, or any value other than "1" such as
        // "0", takes the grey unverified branch.
        if (TextUtils.equals("1", realNameStatus)) {
            validateTv.setText("(已认证)");
            validateTv.setTextColor(getColor(R.color.colorPrimary));
        }else{
            validateTv.setText("(未认证)");
            validateTv.setTextColor(Color.GRAY);
        }
    }

    private void getPersonalInfo() {
        // Builds the request parameters: a single token entry read from ConstantOnly.
        Map<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("token", ConstantOnly.token);

        // The request runs on an I/O thread, and its callbacks run on the main thread so they can
        // change views and show Toasts.
        personalInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .personalInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure shows the generic network error string.
                        // The label then keeps whatever text the layout gave it.
                        Toast.makeText(SellerCentreSettingActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PersonalInfoData personalInfoData) {
                        // Only status "0000" updates the screen and the cache. The literal is the
                        // receiver of equals, so a null status falls through to the later branches
                        // without throwing.
                        if ("0000".equals(personalInfoData.getStatus())) {
                            PersonalInfo personalInfo = personalInfoData.getInfo();
                            String realName_status = personalInfo.getRealname_status();
                            updateDisplay(realName_status);
                            // The cache write runs on its own I/O subscription, so the label
                            // update above does not wait for it.
                            updateLocalInfo(personalInfo);
                        }else if (TextUtils.equals("0002", personalInfoData.getStatus())) {
                            // Status "0002" passes the server message to the inherited
                            // showLoginExpireDialog. Any other status, including null, shows the
                            // message as a Toast.
                            showLoginExpireDialog(personalInfoData.getMessage());
                        } else {
                            Toast.makeText(SellerCentreSettingActivity.this, personalInfoData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isUnsubscribed check skips the call when the request has already finished or been
        // cancelled.
        if (personalInfoSubscribe != null && !personalInfoSubscribe.isUnsubscribed()) {
            personalInfoSubscribe.unsubscribe();
        }
    }

    private void updateLocalInfo(PersonalInfo user) {
        // Wraps the synchronous cache update in an Observable so it runs on an I/O thread. It
        // emits the integer returned by updateLocalUser for the "user_info" key, then completes.
        Observable.create(new Observable.OnSubscribe<Integer>() {

            @Override
            public void call(Subscriber<? super Integer> subscriber) {

                subscriber.onNext(CacheDataUtil.getInstance().getDataManager(SellerCentreSettingActivity.this).updateLocalUser("user_info", user));
                subscriber.onCompleted();

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Only a positive result is logged as a success. Zero or a negative value
                        // is ignored.
                        if (integer > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }
                });
    }

    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // The spacer is given exactly the system status bar height, so the toolbar below it starts
        // under the bar instead of behind it.
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // 获取通知栏的LayoutParams
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // This cast requires the spacer's parent to be a LinearLayout. Any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
        linearParams.height = statusBarHeight;
        statusBar.setLayoutParams(linearParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen or acts on one button. A view id not listed here does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.tv_sellerCentreSet_modify:
                startActivity(new Intent(SellerCentreSettingActivity.this, SellerShopDecorationActivity.class));
                break;
            case R.id.tv_sellerCentreSet_image:
                startActivity(new Intent(SellerCentreSettingActivity.this, SellerCentreImageListActivity.class));
                break;
            case R.id.tv_sellerCentreSet_enterNetwork:
                startActivity(new Intent(SellerCentreSettingActivity.this, SellerStationed2Activity.class));
                break;
            case R.id.tv_setting_declare:
                startActivity(new Intent(SellerCentreSettingActivity.this, SpecialDeclareActivity.class));
                break;
            case R.id.tv_setting_protocol:
                startActivity(new Intent(SellerCentreSettingActivity.this, UserProtocolActivity.class));
                break;
            case R.id.tv_setting_modifyPwd:
                startActivity(new Intent(SellerCentreSettingActivity.this, ModifyPassWordActivity.class));
                break;
            case R.id.tv_setting_payPwd:
                startActivity(new Intent(SellerCentreSettingActivity.this, PayPasswordSettingActivity.class));
                break;
            case R.id.tv_setting_policy:
                startActivity(new Intent(SellerCentreSettingActivity.this, PrivatePolicyActivity.class));
                break;
            case R.id.lnr_setting_isValidated:
                startActivity(new Intent(SellerCentreSettingActivity.this, RealNameAuthenticateActivity.class));
                break;
            // The exit button only asks for confirmation. The logout steps run only from the
            // dialog's confirm button.
            case R.id.btn_setting_exit:
                showExitDialog();
                break;
        }
    }

    /**
     * 显示退出提示框
     */
    private void showExitDialog() {

        // The dialog layout must contain the message view and both button ids used below, or the
        // calls on them would fail with a null reference.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView tv_dialog_msg_info2 = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tv_dialog_msg_info2.setText("确定要退出吗?");

        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel_exit = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm the dialog is dismissed first. Tools.runExit then runs with this
                // activity, and finally LoginActivity is started.
                tipsDialog.dismiss();
                Tools.runExit(SellerCentreSettingActivity.this);
                startActivity(new Intent(SellerCentreSettingActivity.this, LoginActivity.class));
            }
        });
        btnCancel_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        // Being cancelable lets the back key close the dialog, just as the cancel button does,
        // without logging out.
        tipsDialog.setCancelable(true);
        tipsDialog.show();

    }
}
