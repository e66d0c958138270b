/*
 * Shows the merchant login screen and drives four ways to sign in: phone plus SMS code, phone plus
 * password, QQ through the Tencent SDK, and WeChat through an EventBus event that carries an id.
 * Each way posts a params map to the same RetrofitService login call. On status "0000" the
 * returned token is written to CacheDataUtil and to the static ConstantOnly.token, and
 * getPersonalInfo then fetches the profile, saves it on an IO thread and opens the main screen.
 * onCreate skips all of this when a cached token exists and auto login is allowed; otherwise it
 * shows a privacy-policy dialog until that dialog has been accepted once. Subscriptions, the
 * countdown timer, the EventBus registration and the Tencent instance are released in onDestroy.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.common.ActivityStackManager;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.LoginData;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.beans.WechatLoginEvent;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录界面
 */
@Route(path = "/app/ui/LoginActivity")
public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private static final String PASS_LOGIN = "";
    private static final String SMS_LOGIN = "";
    private static final String ThirdParty_LOGIN = "";
    /**
     * Intent extra read in onCreate; a caller that passes false keeps this screen open even when a
     * token is already cached.
     */
    public static final  String EXTRA_AUTO_LOGIN = "extra_auto_login";

    /**
     * Request code that tags the permission prompt raised by initPermissions.
     */
    private static final int PERMISSION_REQUEST = 1001;

    /**
     * Starts true, so the check in onCreate always reads the intent extra, and a missing extra
     * counts as true.
     */
    public boolean autoLogin = true;

    private RadioGroup radioGroup;
    private LinearLayout validateCodeLayout;
    private LinearLayout passwordLayout;
    private ClearEditText phoneEdt;
    private ClearEditText validateCodeEdt;
    private ClearEditText passwordEdt;
    private TextView getValidateCodeTv;
    private Button loginBtn;
    /**
     * Shared loading dialog; each login and profile subscriber shows it in onStart and dismisses
     * it in onCompleted or onError.
     */
    private QMUITipDialog tipDialog;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Kept so onDestroy can unsubscribe; loginSubscribe is reassigned by the password/SMS, WeChat
     * and QQ paths, so it only holds the most recent login request.
     */
    private Subscription       smsSubscribe;
    private Subscription       loginSubscribe;
    private Subscription       personalInfoSubscribe;

    /**
     * WeChat handle created in onCreate; the WeChat button sends an auth request through it, and
     * the answer comes back here as a WechatLoginEvent.
     */
    private IWXAPI api;

    /**
     * Set to true as soon as the get-code text is tapped, before the phone is checked or the
     * server replies, and never reset; performNormalLogin refuses SMS login while it is false.
     */
    private boolean isValidateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusUtils.setStatusTextColor(true, this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Must be registered before a WechatLoginEvent can be delivered; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        initPermissions();
        initWidgets();
        // The extra decides the flag, with true as the default when the caller did not set it.
        if (autoLogin) {
            autoLogin = getIntent().getBooleanExtra(EXTRA_AUTO_LOGIN, true);
        }
        // With no cached token, the privacy dialog appears only while the accepted flag is false.
        String token = CacheDataUtil.getInstance().getToken(this);
        if (TextUtils.isEmpty(token)) {
            boolean isNetPrivate = CacheDataUtil.getInstance().getPrivate(this);
            if (!isNetPrivate) {
                showMsgPrivateDialog();
            }
        } else if (!TextUtils.isEmpty(token) && autoLogin) {
            ConstantOnly.token = token;
            Tools.jumpToMain(this);
            finish();
        }

    }

    /**
     * Builds the loading dialog, binds the views and sends every click to onClick and mode changes
     * to onCheckedChanged.
     */
    private void initWidgets() {
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        radioGroup         = findViewById(R.id.rGroup_login_alter);
        validateCodeLayout = findViewById(R.id.lnr_validateCode_layout);
        passwordLayout     = findViewById(R.id.lnr_password_layout);
        phoneEdt            = findViewById(R.id.edt_login_phone);
        validateCodeEdt    = findViewById(R.id.edt_login_validateCode);
        passwordEdt        = findViewById(R.id.edt_login_password);
        getValidateCodeTv  = findViewById(R.id.tv_login_getValidateCode);
        TextView forgetPwd = findViewById(R.id.tv_login_forgetPassword);
        TextView registerGo = findViewById(R.id.tv_login_registerGo);
        loginBtn           = findViewById(R.id.btn_perform_login);
        TextView qqLogin    = findViewById(R.id.tv_login_qq);
        TextView wxLogin    = findViewById(R.id.tv_login_weChat);
        radioGroup.setOnCheckedChangeListener(this);
        getValidateCodeTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
        registerGo.setOnClickListener(this);
        qqLogin.setOnClickListener(this);
        wxLogin.setOnClickListener(this);
        // Clicking the first radio child checks a mode, so onCheckedChanged sets the matching
        // layout visibility before the user types anything.
        radioGroup.getChildAt(0).performClick();
    }

    /**
     * Reused on each initPermissions call and cleared first, so it only holds permissions that are
     * still missing.
     */
    List<String> permissionsList = new ArrayList<>();
    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Gathers the permissions from the array that are not yet granted and asks for only those; for
     * example, if camera and call-phone are already granted, only the two storage permissions are
     * requested, and if all four are granted no prompt appears.
     */
    private void initPermissions() {
        permissionsList.clear();
        for (String p : permissions) {
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(p);
            }
        }
        if (!permissionsList.isEmpty()) {//存在未授予的权限时申请
            ActivityCompat.requestPermissions(LoginActivity.this, permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_login_validateCode:
                validateCodeLayout.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_login_password:
                validateCodeLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Routes taps from the login button, get-code text, forget-password and register links,
        // and the QQ and WeChat icons.
        switch (view.getId()) {
            case R.id.btn_perform_login:
                // Hides the keyboard before validation so any message dialog is not covered.
                TDevice.hideSoftInputWindow(this);
                performNormalLogin();
                break;
            case R.id.tv_login_getValidateCode:
                // Marks that a code was requested even if the phone check below fails, which is
                // enough to pass the "get a code first" check in performNormalLogin.
                isValidateCode = true;
                String phoneStr = phoneEdt.getText().toString().trim();
                performValidateCode(phoneStr);
                break;
            case R.id.tv_login_forgetPassword:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.tv_login_registerGo:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_qq:
                // A new Tencent instance is created on each tap; login starts only when it reports
                // no valid session, so a tap with a valid session does nothing more. The result
                // comes back through onActivityResult to iUiListener.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.tencent.qq.fileprovider");
                if (!mTencent.isSessionValid()) {//会话无效时发起登录
                    mTencent.login(this, "all", iUiListener);//all表示获取所有权限
                }
                break;
            case R.id.tv_login_weChat:
                // Builds a WeChat auth request asking for the user-info scope with a fixed state
                // string; the answer arrives outside this class and returns as a WechatLoginEvent.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            default:
                break;
        }
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. Confirm stores the accepted
     * flag, so onCreate will not show it again. Refuse closes the screen without saving the flag,
     * so it appears again on the next launch.
     */
    protected void showMsgPrivateDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_private);
        WebView mWebView = tipsDialog.findViewById(R.id.web_private_content);
        initWeview(mWebView);
        Button btnConfirm_refuse = tipsDialog.findViewById(R.id.btnConfirm_private_refuse);
        Button btnConfirm_private = tipsDialog.findViewById(R.id.btnConfirm_private_confirm);
        btnConfirm_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheDataUtil.getInstance().setPrivate(LoginActivity.this, true);
                tipsDialog.dismiss();
            }
        });
        btnConfirm_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
                finish();
            }
        });
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * Sets up the policy WebView with JavaScript and DOM storage on, zoom off, a wide viewport, a
     * single-column layout and UTF-8 as the default encoding, then loads
     * AppConfig.privatePolicyUrl.
     */
    private void initWeview(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setDatabaseEnabled(false);
        webSetting.setBlockNetworkImage(false);
        webSetting.supportMultipleWindows();
        webSetting.setSaveFormData(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 关闭应用缓存
        webSetting.setAppCacheEnabled(false);
        //设置是否可以JS交互必要
        webSetting.setJavaScriptEnabled(true);
        //设置是否可以缩放
        webSetting.setSupportZoom(false);
        //设置是否显示缩放的按钮
        webSetting.setBuiltInZoomControls(false);
        //设置使用宽阔视图窗口
        webSetting.setUseWideViewPort(true);
        //载入页面是否被全屏铺满
        webSetting.setLoadWithOverviewMode(true);
        // 启用 DOM 存储
        webSetting.setDomStorageEnabled(true);
        //加载网页图片
        webSetting.setLoadsImagesAutomatically(true);

        // Lets page media play without a tap.
        webSetting.setMediaPlaybackRequiresUserGesture(false);//音频播放不需要用户手势点击的配置
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowContentAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置默认的文本编码名称，以便在解码html页面时使用。
        webSetting.setDefaultTextEncodingName("utf-8");
        //设置文字缩放比例
        webSetting.setTextZoom(300);
        //设置web过程
        mWebView.setWebViewClient(webViewClient);

        // Both overrides only call super, so page progress and titles are handled the default way.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        //加载网页
        mWebView.loadUrl(AppConfig.privatePolicyUrl);
    }

    /**
     * Each override only calls super, so the view behaves like a plain WebViewClient; the default
     * shouldOverrideUrlLoading returns false, so followed links load inside this dialog's view.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 返回true表示由应用处理，WebView不再加载该地址
            return super.shouldOverrideUrlLoading(view, request);
        }
    };


    /**
     * Created on each QQ tap and released in onDestroy when not null.
     */
    private Tencent      mTencent;
    /**
     * Receives the QQ login result that Tencent.onActivityResultData forwards; error and cancel
     * are only logged.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Log.e("onComplete", o.toString());
            if (o == null) return;
            // The SDK result is cast to a JSONObject, and an empty object is ignored.
            JSONObject jsonObject = (JSONObject) o;
            if (jsonObject != null) {
                if (jsonObject.length() == 0) return;
                initOpenidAndToken(jsonObject);
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("onError", uiError.toString());
        }

        @Override
        public void onCancel() {
            Log.e("onCancel", "onCancel");
        }
    };

    /**
     * Reads access_token, expires_in and openid. Any missing key makes getString throw, and the
     * empty catch ends the attempt silently. Only openid is sent to the server; the other two
     * values just have to be non-empty.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                performQQLogin(openId);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are handed to the Tencent SDK, which then calls
        // iUiListener; every result still reaches super.
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks the phone first, then the mode-specific input, and shows a dialog and stops at the
     * first failure.
     */
    private void performNormalLogin() {
        String phoneStr = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showMsgDialog("请输入手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        // Defaults to "sms" and switches to "pass" only in password mode.
        String type       = "sms";
        String codeValue  = "";
        int    selectedID = radioGroup.getCheckedRadioButtonId();
        // Checks run in this order: empty code, code never requested, code too short. For example,
        // a valid phone with code "12345" after tapping get-code stops with the six-digit message,
        // because its length is 5.
        if (selectedID == R.id.rb_login_validateCode) {
            codeValue = validateCodeEdt.getText().toString().trim();
            if (TextUtils.isEmpty(codeValue)) {
                showMsgDialog("请输入验证码");
                return;
            }
            if (!isValidateCode) {
                showMsgDialog("请先获取验证码");
                return;
            }
            if (codeValue.length() < 6) {
                showMsgDialog("验证码为6位数字");
                return;
            }
        } else if (selectedID == R.id.rb_login_password) {
            codeValue = passwordEdt.getText().toString().trim();
            if (TextUtils.isEmpty(codeValue)) {
                showMsgDialog("请输入密码");
                return;
            }
            type = "pass";
        }
        // LinkedHashMap keeps the fields in the order type, phone, code.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("phone", phoneStr);
        params.put("code", codeValue);
        // onStart disables the login button and shows the loading dialog, and onCompleted or
        // onError restores both. On "0000" the token is saved in both places before
        // getPersonalInfo runs, because that call reads ConstantOnly.token. Any other status shows
        // the server message.
        loginSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).login(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<LoginData>() {
                    @Override
                    public void onCompleted() {
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(LoginData loginData) {
                        if ("0000".equals(loginData.getStatus())) {
                            String token = loginData.getInfo().getToken();
                            CacheDataUtil.getInstance().setToken(LoginActivity.this, token);
                            ConstantOnly.token = token;
                            getPersonalInfo();
                        } else {
                            Toast.makeText(LoginActivity.this, loginData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        loginBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });

    }

    /**
     * Checks the phone locally so a request with an empty or badly formed number is never sent.
     */
    public void performValidateCode(String phoneStr) {
        if (TextUtils.isEmpty(phoneStr)) {
            showMsgDialog("请先输入手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phoneStr)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        getValidateCode(phoneStr);
    }

    /**
     * Cancels any running timer first so two countdowns never drive the get-code text, then starts
     * a new one with 60000 and 1000.
     */
    private void startCountDownTime() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        mCountDownTimerUtils = new CountDownTimerUtils(getValidateCodeTv, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    /**
     * Relies on ConstantOnly.token having been set by one of the login paths. On "0000" it saves
     * the profile, finishes every activity tracked by ActivityStackManager and opens the main
     * screen; the navigation does not wait for the save to finish.
     */
    private void getPersonalInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        personalInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).personalInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalInfoData>() {
                    @Override
                    public void onCompleted() {
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(PersonalInfoData personalInfoData) {
                        if ("0000".equals(personalInfoData.getStatus())) {
                            PersonalInfo personalInfo = personalInfoData.getInfo();
                            updateLocalInfo(personalInfo);
                            ActivityStackManager.getInstance().finishAllActivities();
                            Tools.jumpToMain(LoginActivity.this);
                        } else {
                            Toast.makeText(LoginActivity.this, personalInfoData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        loginBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * Runs updateLocalUser with the "user_info" key on an IO thread and logs on the main thread
     * when the returned count is above zero; errors and completion are ignored.
     */
    private void updateLocalInfo(final PersonalInfo personalInfo) {
        Observable.create(new Observable.OnSubscribe<Integer>() {

            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                GalreTecApplication galreTecApplication = (GalreTecApplication) getApplication();
                int status = CacheDataUtil.getInstance().getDataManager(LoginActivity.this).updateLocalUser("user_info", personalInfo);
                subscriber.onNext(status);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                if (integer > 0) {
                    Logout.e("id222", "更新成功!");
                }
            }
        });

    }

    /**
     * Releases in the reverse order of setup: the event registration, the countdown, each live
     * subscription and the Tencent resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (loginSubscribe != null && !loginSubscribe.isUnsubscribed()) {
            loginSubscribe.unsubscribe();
        }
        if (personalInfoSubscribe != null && !personalInfoSubscribe.isUnsubscribed()) {
            personalInfoSubscribe.unsubscribe();
        }
        if (mTencent != null) {
            mTencent.releaseResource();
        }
    }

    /**
     * On "0000" it shows the server message and starts the countdown; any other status shows the
     * message in a dialog, and a network error shows a toast. The get-code text is not disabled
     * while the request is in flight.
     */
    private void getValidateCode(String phoneStr) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phoneStr);
        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).loginSMS(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Toast.makeText(LoginActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                            startCountDownTime();
                        } else {
                            showMsgDialog(smsValidateCodeData.getMessage());
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * 微信第三方登录
     */
    private void performWeChatLogin(final String openId) {
        // The id from the WeChat event is sent as "code" with type "wechat" to the same login
        // endpoint the password path uses.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "wechat");
        params.put("code", openId);
        loginSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).login(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<LoginData>() {
                    @Override
                    public void onCompleted() {
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(LoginData loginData) {
                        // The success path also toasts the server message, then saves the token
                        // and fetches the profile as in performNormalLogin.
                        if ("0000".equals(loginData.getStatus())) {
                            Toast.makeText(LoginActivity.this, loginData.getMessage(), Toast.LENGTH_SHORT).show();
                            String token = loginData.getInfo().getToken();
                            CacheDataUtil.getInstance().setToken(LoginActivity.this, token);
                            ConstantOnly.token = token;
                            getPersonalInfo();
                        } else if ("8888".equals(loginData.getStatus())) {//未绑定
                            Intent intent = new Intent(LoginActivity.this, LoginAndBindActivity.class);
                            intent.putExtra("login-type", LoginAndBindActivity.Login_Type_WX);//0：表示微信登录
                            intent.putExtra("wechat-open-id", openId);
                            startActivity(intent);
                        } else {
                            Toast.makeText(LoginActivity.this, loginData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        loginBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * QQ第三方登录
     */
    private void performQQLogin(final String openId) {
        // Same flow as the WeChat path, with type "qq" and the openid taken from the Tencent
        // response.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "qq");
        params.put("code", openId);
        loginSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).login(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<LoginData>() {
                    @Override
                    public void onCompleted() {
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        loginBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(LoginData loginData) {
                        if ("0000".equals(loginData.getStatus())) {
                            Toast.makeText(LoginActivity.this, loginData.getMessage(), Toast.LENGTH_SHORT).show();
                            String token = loginData.getInfo().getToken();
                            CacheDataUtil.getInstance().setToken(LoginActivity.this, token);
                            ConstantOnly.token = token;
                            getPersonalInfo();
                        } else if ("8888".equals(loginData.getStatus())) {//未绑定
                            // Status "8888" hands the QQ openid to LoginAndBindActivity with the
                            // QQ login type so the account can be bound there.
                            Intent intent = new Intent(LoginActivity.this, LoginAndBindActivity.class);
                            intent.putExtra("login-type", LoginAndBindActivity.Login_Type_QQ);//1：表示QQ登录
                            intent.putExtra("open-id", openId);
                            startActivity(intent);
                        } else {
                            Toast.makeText(LoginActivity.this, loginData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        loginBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });

    }

    @Subscribe
    public void onEventMainThread(WechatLoginEvent wechatLoginEvent) {
        performWeChatLogin(wechatLoginEvent.getUnionId());
    }
}
