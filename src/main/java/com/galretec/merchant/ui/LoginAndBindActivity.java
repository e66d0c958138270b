/*
 * Lets a user who arrives with a QQ or WeChat open id either log in to an account or register one,
 * and then links that open id to the account. A radio group switches between a login fragment and
 * a register fragment that share one container. The open ids come from the launching intent, and
 * the register fragment receives them when its tab is chosen. When the login fragment reports
 * success through onLoginBindSuccess, one bind request is sent. On a "0000" status the id is
 * cached locally, the profile is fetched and stored, the activity stack is cleared and the main
 * screen opens, with all requests sharing one loading dialog.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.common.ActivityStackManager;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ModifyPersonData;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.fragments.LoginBindFragment;
import com.galretec.merchant.fragments.RegisterBindFragment;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAndBindActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, LoginBindFragment.OnLoginBindListener {
    /**
     * Intent extra names; onCreate reads the two open ids with the same string literals, so
     * renaming a key here means changing those reads as well.
     */
    public static final String Key_Login_Type = "login-type";
    public static final String Key_Login_QQ_OpenID = "open-id";
    public static final String Key_Login_Wechat_OpenID = "wechat-open-id";

    public static final int Login_Type_WX = 0;
    public static final int Login_Type_QQ = 1;

    private RadioGroup radioGroup;

    private LoginBindFragment loginBindFragment;
    private RegisterBindFragment registerBindFragment;
    private static final String LOGIN_FRAGMENT_KEY = "loginFragment";
    private static final String REGISTER_FRAGMENT_KEY = "registerFragment";
    /**
     * Fragments known to be in the container, in the order they were added; showFragment hides
     * every entry except the target, so a fragment left out of this list would stay visible
     * underneath the one being shown.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private QMUITipDialog tipDialog;
    private GalreTecApplication app;
    private String openid_QQ;            //如果登录类型是QQ
    private String openid_wechat;        //如果登录类型是微信

    /**
     * Order matters here: saved fragments are put back into fragmentList before initWidgets clicks
     * the first tab, so that click finds them already added instead of adding a second copy. The
     * open ids are read only after initWidgets, so anything done during that first click sees both
     * still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_bind);
        StatusUtils.setStatusTextColor(true, this);
        SoftHideKeyBoardUtil.assistActivity(this);
        initSaveInstance(savedInstanceState);
        initWidgets();

        Intent intent = getIntent();
        openid_QQ = intent.getStringExtra("open-id");
        openid_wechat = intent.getStringExtra("wechat-open-id");
    }

    /**
     * On recreation the fragment manager has already re-attached the fragments, so they are looked
     * up by the keys written in onSaveInstanceState and put back in fragmentList; a tab that was
     * never opened comes back null and addToList skips it.
     */
    private void initSaveInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            loginBindFragment = (LoginBindFragment) getSupportFragmentManager().getFragment(savedInstanceState, LOGIN_FRAGMENT_KEY);
            registerBindFragment = (RegisterBindFragment) getSupportFragmentManager().getFragment(savedInstanceState, REGISTER_FRAGMENT_KEY);

            addToList(loginBindFragment);
            addToList(registerBindFragment);
        }
    }

    /**
     * Saves only fragments that have been created, under the same keys initSaveInstance reads, so
     * the same instances are found again after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (loginBindFragment != null) {
            getSupportFragmentManager().putFragment(outState, LOGIN_FRAGMENT_KEY, loginBindFragment);
        }

        if (registerBindFragment != null) {
            getSupportFragmentManager().putFragment(outState, REGISTER_FRAGMENT_KEY, registerBindFragment);
        }
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * Adds the fragment to the container once; a fragment already attached, such as a restored
     * one, is neither added again nor appended to fragmentList a second time.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fr_login_bind_container, fragment).commit();
            fragmentList.add(fragment);
        }
    }

    /**
     * Commits one hide transaction for each other fragment in fragmentList and then one show; the
     * target must already be added, which onCheckedChanged ensures by calling addFragment first.
     */
    private void showFragment(Fragment fragment) {
        for (Fragment fr : fragmentList) {
            if (fr != fragment) {
                getSupportFragmentManager().beginTransaction().hide(fr).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * The loading dialog is built before the first radio button is clicked, because that click
     * runs onCheckedChanged right away and every request handler uses the dialog.
     */
    private void initWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        radioGroup = findViewById(R.id.rGroup_login_alter_bind);
        radioGroup.setOnCheckedChangeListener(this);
        // Clicking the first child checks it, which fires onCheckedChanged so the first tab's
        // fragment is created, added and shown at startup.
        radioGroup.getChildAt(0).performClick();

        app = (GalreTecApplication) getApplication();
    }

    /**
     * Each fragment is created on first selection and reused afterwards. For the register tab the
     * open ids are passed on every selection, after the fragment has been added and shown, so it
     * always holds what onCreate read from the intent; either id may be null.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_login_bind:
                if (loginBindFragment == null) {
                    loginBindFragment = LoginBindFragment.newInstance("", "");
                }
                addFragment(loginBindFragment);
                showFragment(loginBindFragment);
                break;
            case R.id.rb_register_bind:
                if (registerBindFragment == null) {
                    registerBindFragment = RegisterBindFragment.newInstance("", "");
                }
                addFragment(registerBindFragment);
                showFragment(registerBindFragment);

                registerBindFragment.setOpenid(openid_QQ);
                registerBindFragment.setOpenid_Wechat(openid_wechat);
                break;
        }
    }

    /**
     * Only the forgot-password view is handled; it opens ForgetPassWordActivity and leaves this
     * screen on the back stack.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_forgetPassword:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
        }
    }

    //微信绑定
    private void performWeChatBind(final String weChatID) {
        // Sends the session token and the WeChat open id to the bind endpoint on the io scheduler
        // and handles the reply on the main thread. A "0000" status caches the id under
        // "user_info" and chains into getPersonalInfo; any other status shows the server's
        // message, and a transport failure shows the generic network error. The subscription goes
        // into bindSubscribe, the same field the QQ bind uses, so onDestroy can cancel whichever
        // one ran.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("open_id", weChatID);

        bindSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .weChatBind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyPersonData>() {

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(LoginAndBindActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {
                        if ("0000".equals(modifyPersonData.getStatus())) {
                            //绑定成功，存储到本地
                            updateLocalWxOpenID(weChatID);
                            // The profile is fetched only after a successful bind, so a rejected
                            // bind keeps the user on this screen with the message shown.
                            getPersonalInfo();
                        } else {
                            Toast.makeText(LoginAndBindActivity.this, modifyPersonData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // onStart runs when subscribe is called, before the request goes out, so the
                    // dialog is up for the whole request.
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    //获取用户信息，主要获取openID之类
    private Subscription personalInfoSubscribe;
    /**
     * Fetches the profile for the current token. On "0000" the returned PersonalInfo is written
     * locally first, then ActivityStackManager finishes its tracked activities and the main screen
     * is opened, in that order; any other status only shows the server's message.
     */
    private void getPersonalInfo() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);

        personalInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .personalInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalInfoData>() {

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed profile fetch closes the dialog and tells the user, who stays
                        // on this screen.
                        tipDialog.dismiss();
                        Toast.makeText(LoginAndBindActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PersonalInfoData personalInfoData) {
                        if ("0000".equals(personalInfoData.getStatus())) {
                            PersonalInfo info = personalInfoData.getInfo();
                            //存储到本地
                            Tools.updateLoginLocalInfo(LoginAndBindActivity.this, info);

                            ActivityStackManager.getInstance().finishAllActivities();
                            Tools.jumpToMain(LoginAndBindActivity.this);
                        } else {
                            Toast.makeText(LoginAndBindActivity.this, personalInfoData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    //QQ绑定
    private Subscription bindSubscribe;

    /**
     * Same flow as performWeChatBind, but against the QQ bind endpoint, and on success the id is
     * cached with updateQQOpenID; it also overwrites bindSubscribe.
     */
    private void performQQBind(final String openID) {
        Map<String, String> map = new LinkedHashMap();
        map.put("token", ConstantOnly.token);
        map.put("open_id", openID);

        bindSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .qqBind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyPersonData>() {

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(LoginAndBindActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {
                        if ("0000".equals(modifyPersonData.getStatus())) {
                            //绑定成功，存储到本地
                            updateLocalQQOpenID(openID);
                            getPersonalInfo();
                        } else {
                            Toast.makeText(LoginAndBindActivity.this, modifyPersonData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * Both cache helpers write the id into the "user_info" record through the cached data manager,
     * one for the QQ id and one for the WeChat id.
     */
    private void updateLocalQQOpenID(String qqOpenID) {
        CacheDataUtil.getInstance().getDataManager(this).updateQQOpenID("user_info", qqOpenID);
    }

    private void updateLocalWxOpenID(String wxOpenID) {
        CacheDataUtil.getInstance().getDataManager(this).updateWXOpenID("user_info", wxOpenID);
    }


    //登录并绑定成功
    @Override
    public void onLoginBindSuccess() {
        // Chooses one bind from whichever open id is non-empty, checking QQ first: with a QQ id of
        // "a" and a WeChat id of "b" only performQQBind runs, and with both null or empty no
        // request is sent and the dialog never appears.
        Log.e("登录并绑定微信id：" + openid_wechat, "登录并绑定qqid" + openid_QQ);
        if(openid_QQ != null && openid_QQ.length() > 0) {
            performQQBind(openid_QQ);
        } else if(openid_wechat != null && openid_wechat.length() > 0) {
            performWeChatBind(openid_wechat);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a bind or profile request still in flight so its callbacks do not run against
        // the dialog after this activity is destroyed.
        if (bindSubscribe != null && !bindSubscribe.isUnsubscribed()) {
            bindSubscribe.unsubscribe();
        }
        if (personalInfoSubscribe != null && !personalInfoSubscribe.isUnsubscribed()) {
            personalInfoSubscribe.unsubscribe();
        }
    }
}
