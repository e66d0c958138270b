/*
 * Shows the settings screen: the app version, the real-name verification state fetched from the
 * server, and entries that open other screens. onCreate registers on the default EventBus, sizes
 * the status-bar spacer, wires clicks and starts the personal-info request, and each
 * SettingRefreshEvent repeats that request. An accepted response updates the verification label
 * and stores the returned PersonalInfo in the local cache on an io thread. The exit entry asks for
 * confirmation, then calls Tools.runExit and opens LoginActivity. onDestroy unregisters from
 * EventBus and cancels the latest request.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.push.TagAliasOperatorHelper;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.beans.SettingRefreshEvent;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置界面
 **/
@Route(path = "/app/ui/SettingActivity")
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private QMUITipDialog tipDialog;
    /**
     * Label that updateDisplay rewrites after each accepted personal-info response.
     */
    private TextView validateTv;
    /**
     * Filled by initData from the version_name string resource.
     */
    private String versionNameStr;
    /**
     * Each getPersonalInfo call overwrites this, so onDestroy can cancel only the most recent
     * request.
     */
    private Subscription personalInfoSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Registered before any request starts and paired with unregister in onDestroy, so refresh
        // events are received for the whole life of the screen.
        EventBus.getDefault().register(this);
        initStatusBar();
        // iniWidgets builds tipDialog and finds validateTv before it starts the request, since the
        // subscriber's onStart and onNext use both.
        iniWidgets();
        initData();
    }

    private void initData() {
        versionNameStr = getString(R.string.version_name);
    }

    /**
     * 初始化组件
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView topTitle = findViewById(R.id.tv_toolbar_title);
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        TextView versionNameTv = findViewById(R.id.tv_setting_versionName);
        TextView declareTv = findViewById(R.id.tv_setting_declare);
        TextView modifyPwdTv = findViewById(R.id.tv_setting_modifyPwd);
        TextView payPwdTv = findViewById(R.id.tv_setting_payPwd);
        TextView scoreTv = findViewById(R.id.tv_setting_score);
        TextView policyTv = findViewById(R.id.tv_setting_policy);
        TextView protocolTv = findViewById(R.id.tv_setting_protocol);

        LinearLayout isValidatedLnr = findViewById(R.id.lnr_setting_isValidated);
        validateTv = findViewById(R.id.tv_setting_validate);
        Button settingExitBtn = findViewById(R.id.btn_setting_exit);
        topTitle.setText("设置");
        backBtn.setOnClickListener(this);
        declareTv.setOnClickListener(this);
        modifyPwdTv.setOnClickListener(this);
        payPwdTv.setOnClickListener(this);
        scoreTv.setOnClickListener(this);
        policyTv.setOnClickListener(this);
        isValidatedLnr.setOnClickListener(this);
        settingExitBtn.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        // The positional %1$s takes the name from TDevice.getVersionName, e.g. "x" shows as
        // "版本号:x".
        versionNameTv.setText(String.format("版本号:%1$s", TDevice.getVersionName(this)));
        getPersonalInfo();
    }

    /**
     * 更新界面显示
     */
    private void updateDisplay(String realNameStatus) {
        // Only the exact string "1" counts as verified; null, "0" or any other value shows the
        // gray unverified label, and TextUtils.equals accepts null without throwing.
        if (TextUtils.equals("1", realNameStatus)) {
            validateTv.setText("(已认证)");
            validateTv.setTextColor(getColor(R.color.colorPrimary));
        } else {
            validateTv.setText("(未认证)");
            validateTv.setTextColor(Color.GRAY);
        }
    }

    /**
     * 个人信息
     */
    private void getPersonalInfo() {
        // The token is the only request parameter.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        personalInfoSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .personalInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalInfoData>() {
                    // Both terminal callbacks only dismiss the dialog; a failed request shows no
                    // message.
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(PersonalInfoData mData) {
                        // Status "0000" updates the label and stores the info locally; "0002"
                        // opens the login-expired dialog; any other status shows the server
                        // message.
                        if ("0000".equals(mData.getStatus())) {
                            PersonalInfo info = mData.getInfo();
                            updateDisplay(info.getRealname_status());
                            updateLocalInfo(info);
                        } else if (TextUtils.equals("0002", mData.getStatus())) {
                            showLoginExpireDialog(mData.getMessage());
                        } else {
                            Toast.makeText(SettingActivity.this, mData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        // Shows the loading dialog before each request, including refreshes
                        // triggered by events.
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // The cast needs the spacer's parent to be a LinearLayout; its height is set to the system
        // status bar height so content starts below it.
        LinearLayout statusBarLnr = findViewById(R.id.status_bar);
        statusBarLnr.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLnr.getLayoutParams();
        params.height = statusBarHeight;
        statusBarLnr.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Each entry opens one screen; the exit button goes through a confirmation dialog instead
        // of leaving directly.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.lnr_setting_isValidated:
                startActivity(new Intent(this, RealNameAuthenticateActivity.class));
                break;
            case R.id.btn_setting_exit:
                showExitDialog();
                break;
            case R.id.tv_setting_declare:
                startActivity(new Intent(SettingActivity.this, SpecialDeclareActivity.class));
                break;
            case R.id.tv_setting_modifyPwd:
                startActivity(new Intent(this, ModifyPassWordActivity.class));
                break;
            case R.id.tv_setting_payPwd:
                startActivity(new Intent(this, PayPasswordSettingActivity.class));
                break;
            case R.id.tv_setting_policy:
                startActivity(new Intent(this, PrivatePolicyActivity.class));
                break;
            case R.id.tv_setting_protocol:
                startActivity(new Intent(this, UserProtocolActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 退出提醒框
     */
    private void showExitDialog() {
        // The dialog_message_btn_two layout must contain these three ids, because the views are
        // used without null checks.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgTv = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        Button confirmBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = tipsDialog.findViewById(R.id.btnCancel_exit);
        msgTv.setText("确定要退出吗?");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before Tools.runExit, and LoginActivity is then started
                // from this activity.
                tipsDialog.dismiss();
                Tools.runExit(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        // Back or an outside tap closes the dialog the same way as the cancel button.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Builds an alias request with action 3, a null alias and isAliasAction set, and passes it to
     * TagAliasOperatorHelper. The shared static sequence is incremented first so this request gets
     * a new number.
     */
    private void deleteAlias() {
        GalreTecApplication myApplication = (GalreTecApplication) getApplication();
        String mobileStr = CacheDataUtil.getInstance()
                .getDataManager(SettingActivity.this)
                .getUserInfo()
                .getTelephone();
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = null;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Under EventBus's default POSTING mode this runs on the thread that posted the event;
     * observeOn still delivers the response on the main thread.
     */
    @Subscribe
    public void onEventMainThread(SettingRefreshEvent event) {
        getPersonalInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further refresh events; unsubscribing stops a pending response from
        // updating destroyed views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if ((personalInfoSubscribe != null) && (!personalInfoSubscribe.isUnsubscribed())) {
            personalInfoSubscribe.unsubscribe();
        }
    }

    /**
     * Stores the whole PersonalInfo under "user_info" on an io thread so the main thread is not
     * blocked, and logs only when the returned id is positive.
     */
    private void updateLocalInfo(final PersonalInfo user) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                GalreTecApplication myApplication = (GalreTecApplication) getApplication();
                int infoId = CacheDataUtil.getInstance().getDataManager(SettingActivity.this).updateLocalUser("user_info", user);
                subscriber.onNext(infoId);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer id) {
                        if (id > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }
                });
    }
}
