/*
 * Runs the entry login screen. onCreate asks for missing runtime permissions, builds the widgets,
 * then calls initData. When a token is already cached, initData jumps to the main screen;
 * otherwise it sets up the privacy, location, notification and version checks. Tapping the one-key
 * button runs a chain where each step starts the next only on success: loginAuth opens the
 * verification SDK page, getPhone trades the SDK token for an encrypted phone number, performLogin
 * trades the decrypted number for a session token, and getPersonalInfo caches the profile and
 * opens the main screen. The three network steps share tipDialog as their progress indicator, and
 * onDestroy cancels the two tracked subscriptions.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.bean.VersionData;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.JVerifyPhoneData;
import com.galretec.merchant.beans.OneKeyLoginData;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RSAEncrypt;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 一键登录开始页 */

public class OneKeyLoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "OneKeyLoginActivity";
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_CONTENT = "login_content";
    private static final String LOGIN_OPERATOR = "login_operator";
    private static final int LOGIN_CODE_UNSET = -1562;
    /**
     * Static, so it outlives any single instance; each SDK result replaces it wholesale with a new
     * Bundle holding the code, content and operator under the three keys above.
     */
    private static Bundle savedLoginState = new Bundle();
    private Button loginBtn;
    private TextView otherLoginTv;
    private AlertDialog alertDialog;
    /**
     * tipDialog is shown in onStart and hidden on completion or error by getPhone, performLogin
     * and getPersonalInfo alike. tipLoading covers only the version check.
     */
    private QMUITipDialog tipDialog, tipLoading;
    /**
     * Holds whichever of getPhone or performLogin subscribed last, because both assign it;
     * onDestroy can cancel only that one.
     */
    private Subscription phoneSubscribe;
    /**
     * tipsPermissionDialog is built only by locationTask and later shown by
     * requestPermissionDenied. dialogDownload holds the update dialog that the download handler
     * dismisses on success.
     */
    private TipsDialog tipsPermissionDialog, dialogDownload;
    /**
     * Reassigned each time showVersionUpdateDialog runs; the download handler writes progress into
     * these two views.
     */
    private TextView download_percent;
    private Subscription personalInfoSubscribe;
    private ProgressBar progressBar_download;

    private static final int PERMISSION_REQUEST = 1001;
    /**
     * Fine location is not in this list; hasLocationPermission checks it separately.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE};//获取权限
    /**
     * Cleared and rebuilt on every initPermissions call, so it only ever holds permissions still
     * denied at that moment.
     */
    List<String> permissionsList = new ArrayList<>();//请求权限队列

    /**
     * iniWidgets must run before initData, because initData can reach locationTask, which disables
     * loginBtn and otherLoginTv and would hit null views if they were not yet looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);

        // The request is asynchronous, so initData runs right away without waiting for the user's
        // answer.
        initPermissions();

        // 把状态栏的字体颜色设置成黑色
        StatusUtils.setStatusTextColor(true, this);
        iniWidgets();
        initData();

    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Confirm stores the privacy
     * flag, which makes initData skip this dialog on later launches, then runs the location check.
     * Refuse closes the activity.
     */
    protected void showMsgPrivateDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_private);
        WebView webView = tipsDialog.findViewById(R.id.web_private_content);
        // Configures the WebView and loads the privacy policy page into it.
        initWeview(webView);
        Button btnRefuse = tipsDialog.findViewById(R.id.btnConfirm_private_refuse);
        Button btnConfirm = tipsDialog.findViewById(R.id.btnConfirm_private_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheDataUtil.getInstance().setPrivate(OneKeyLoginActivity.this,true);
                tipsDialog.dismiss();
                locationTask();
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                finish();
            }
        });
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * Every override only defers to super, so pages load with WebViewClient's default behaviour,
     * including inside this WebView.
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
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    /**
     * Applies the settings, attaches both clients, and only then loads the policy URL, so the
     * clients are in place before the first page event.
     */
    private void initWeview(WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setDatabaseEnabled(false);
        settings.setBlockNetworkImage(false);
        settings.supportMultipleWindows();
        settings.setSaveFormData(true);//保存表单数据
        settings.setSupportMultipleWindows(true);
        //设置在js中调用window.open方法执行的策略
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用支持JavaScript
        settings.setJavaScriptEnabled(true);
        //设置页面是否支持缩放
        settings.setSupportZoom(false);
        //设置是否使用内置的缩放机制
        settings.setBuiltInZoomControls(false);
        //支持viewport属性
        settings.setUseWideViewPort(true);
        //以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        //是否启用HTML5应用缓存
        settings.setAppCacheEnabled(false);
        //DOM存储API是否可用，默认是false
        settings.setDomStorageEnabled(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //媒体播放不需要用户手势触发
        settings.setMediaPlaybackRequiresUserGesture(false);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowContentAccess(true);
        // Single-column layout together with wide viewport and overview mode makes the page fit
        // the dialog's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置字符编码
        settings.setDefaultTextEncodingName("utf-8");
        // Text zoom is a percentage, so 300 renders page text at three times its normal size.
        settings.setTextZoom(300);
        mWebView.setWebViewClient(webViewClient);
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };

        // The chrome client's overrides also only call super; it is attached so the WebView has a
        // chrome client at all.
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.loadUrl(AppConfig.privatePolicyUrl);
    }

    /**
     * 设置通知权限
     */
    private void initSetPermission() {

        // Only a disabled state shows the dialog; when notifications are enabled this method does
        // nothing beyond the log line.
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isOpened = notification.areNotificationsEnabled();
        Log.e("通知权限", isOpened + "");
        if (!isOpened) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请在“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override

                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                            Intent localIntent = new Intent();

                            //直接跳转到应用通知设置的代码：
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                localIntent.putExtra("app_package", getPackageName());
                                localIntent.putExtra("app_uid", getApplicationInfo().uid);

                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                localIntent.setData(Uri.parse("package:" + getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= 15) {
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            }
                            startActivity(localIntent);
                        }
                    })
                    .create();
            alertDialog.show();
            // The buttons are recoloured after show(), because an AlertDialog's buttons only exist
            // once it has been shown.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFF000000);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFF000000);
        }
    }

    /**
     * Builds the shared login progress dialog and routes all three clickable views to this
     * activity's onClick.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在登录中...")
                .create();
        loginBtn = (Button) findViewById(R.id.btn_oneKey_login);
        otherLoginTv = (TextView) findViewById(R.id.tv_oneKey_other);
        TextView protocolTv = findViewById(R.id.tv_oneKey_protocol);
        loginBtn.setOnClickListener(this);
        otherLoginTv.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        // The HTML fragment colours the agreement title blue and the surrounding text grey;
        // tapping anywhere on the view opens the protocol screen.
        protocolTv.setText(Html.fromHtml("<font color='#656565'>登录即表示您已同意</font><font color='#1777FF'>《用户协议》</font><font color='#656565'>并授权使用本机获得本机号码</font>"));
    }

    /**
     * tipLoading is created before the token check so it exists even on the path that finishes the
     * activity immediately.
     */
    private void initData() {
        tipLoading = new QMUITipDialog.Builder(OneKeyLoginActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        String token = CacheDataUtil.getInstance().getToken(OneKeyLoginActivity.this);
        // A null or empty cached token means the user is not logged in.
        if (TextUtils.isEmpty(token)) {


            // The privacy flag is false until the user has confirmed the privacy dialog, so first
            // launches show it; later launches go straight to the location check.
            if (!CacheDataUtil.getInstance().getPrivate(OneKeyLoginActivity.this)) {
                showMsgPrivateDialog();
            } else {
                locationTask();
            }

            // Both calls run whatever the privacy choice, so the notification dialog and the
            // version check can open while the privacy dialog is still up.
            initSetPermission();
            getVersionCode(OneKeyLoginActivity.this, tipLoading);
        } else {
            // Copies the cached token into the global ConstantOnly.token that later requests read,
            // then replaces this screen with the main one.
            ConstantOnly.token = token;
            Tools.jumpToMain(OneKeyLoginActivity.this);
            finish();
        }
    }

    /**
     * 权限动态申请
     */
    private void initPermissions() {
        permissionsList.clear();
        for (String s : permissions) {
            if (ActivityCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(s);
            }
        }
        if (!permissionsList.isEmpty()) {//未授予的权限为空，表示都授予了
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_REQUEST);
        }
    }

    /**
     * EasyPermissions can call this again under request code 122. The method itself never requests
     * location; when fine location is missing it builds the permission dialog and disables both
     * login entries until a grant re-enables them. When location is granted it leaves the buttons
     * as they are.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (!hasLocationPermission()) {

            tipsPermissionDialog = Tools.getPermissionDialog(this);
            disableLoginBtn();
        }
    }

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Disables both login entries, so neither one-key nor other-method login can start while
     * location is missing.
     */
    private void disableLoginBtn() {
        loginBtn.setEnabled(false);
        otherLoginTv.setEnabled(false);
    }

    /**
     * Called from requestPermissionAgree after a code-122 grant, undoing disableLoginBtn. The
     * isShowing call only reads state and changes nothing.
     */
    private void enAbleLoginBtn() {
        loginBtn.setEnabled(true);
        otherLoginTv.setEnabled(true);
        tipLoading.isShowing();
    }

    /**
     * 获取版本号
     */
    private void getVersionCode(Activity context, QMUITipDialog tipLoading) {
        if (tipLoading != null && !tipLoading.isShowing()) {
            tipLoading.show();
        }
        final Map<String, String> params = new LinkedHashMap<String, String>();
        Subscriber<VersionData> subscriber = new Subscriber<VersionData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure only hides the loader; no message is shown and the check is not
                // retried.
                if (tipLoading != null && tipLoading.isShowing()) {
                    tipLoading.dismiss();
                }
            }

            @Override
            public void onNext(VersionData data) {
                if (tipLoading != null && tipLoading.isShowing()) {
                    tipLoading.dismiss();
                }
                // The status string "0000" is the only one treated as success; any other status
                // silently skips the update check.
                if ("0000".equals(data.getStatus())) {
                    Map<String, String> information = data.getInfo().getAndroid();
                    String versionCode = information.get("code");
                    final String versionInfo = information.get("info");
                    final String versionUrl = information.get("url");
                    // The running app's version name is compared against the server's "code"
                    // entry.
                    String currentVersion = TDevice.getVersionName(context);
                    Logout.e("currentVersion------:" + currentVersion, versionUrl);
                    // A missing "code" entry skips the dialog. A negative compareVersion result
                    // means the local version is behind, and only then is the update dialog
                    // created and shown.
                    if (versionCode != null && Tools.compareVersion(currentVersion, versionCode) < 0) {
                        dialogDownload = showVersionUpdateDialog(context, versionUrl, versionInfo);
                        dialogDownload.show();
                    }

                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };

        RetrofitUtils.getInstance().create(RetrofitService.class).version(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 方法名称：showVersionUpdateDialog<br>
     * 功能描述：创建软件版本更新对话框
     *
     */
    private TipsDialog showVersionUpdateDialog(final Activity act, final String versionUrl, String versionInfo) {

        TipsDialog dialogConfirm = TipsDialog.createTipsDialog(act, R.layout.dialog_message_version_update);
        TextView tvInfo = dialogConfirm.findViewById(R.id.tv_dialog_msg_info2);
        download_percent = (TextView) dialogConfirm.findViewById(R.id.tv_download_percent);
        tvInfo.setText(versionInfo);
        final Button btnCertain = (Button) dialogConfirm.findViewById(R.id.btn_download_Confirm);
        btnCertain.setText("立即下载");

        progressBar_download = (ProgressBar) dialogConfirm.findViewById(R.id.seekbar_downapk);

        // The no-argument Handler binds to the calling thread's looper. That is the main thread
        // here, because this method runs from the version request's onNext.
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 is progress with the percentage in arg1, so arg1 45 shows "45%" and sets
                // the bar to 45. what 2 dismisses the dialog and installs the APK. what 3 marks
                // the download as failed and re-enables the button for a retry.
                switch (msg.what) {

                    case 1:
                        download_percent.setText(msg.arg1 + "%");
                        progressBar_download.setProgress(msg.arg1);
                        btnCertain.setText("下载中……");
                        break;
                    case 2:
                        // Reads the dialogDownload field, not the local dialog, so it depends on
                        // getVersionCode having stored the dialog there.
                        dialogDownload.dismiss();
                        Tools.installAPK(OneKeyLoginActivity.this);
                        break;
                    case 3:
                        Logout.e("下载出错，msg3", "下载出错，msg3");
                        btnCertain.setText("下载有误，重新下载");
                        btnCertain.setEnabled(true);
                        break;
                }
            }
        };

        btnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button keeps repeated taps from starting parallel downloads; only
                // the error message re-enables it.
                btnCertain.setEnabled(false);
                //下载APK
                download_percent.setText("");
                progressBar_download.setProgress(0);
                progressBar_download.setVisibility(View.VISIBLE);
                Tools.downloadApk(versionUrl, handler);
            }
        });
        // Back presses and outside touches cannot close the dialog.
        dialogConfirm.setCancelable(false);
        return dialogConfirm;
    }


    /**
     * The login button always asks loginAuth for the full-screen page (false); the other two views
     * open the password login and user agreement screens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_oneKey_login:
                loginAuth(false);


                break;
            case R.id.tv_oneKey_other:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_oneKey_protocol:
                startActivity(new Intent(this, UserProtocolActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Both orientations are registered at once, and the flag decides between the dialog and
     * full-screen layouts in each.
     */
    private void setUIConfig(boolean virtualButtonTransparent) {
        JVerifyUIConfig portConfig = getPortraitConfig(virtualButtonTransparent);
        JVerifyUIConfig landConfig = getLandscapeConfig(virtualButtonTransparent);
        JVerificationInterface.setCustomUIWithConfig(portConfig, landConfig);
    }

    //竖屏对应的授权页配置
    private JVerifyUIConfig getPortraitConfig(boolean isDialog) {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        //自定义控件1，可以是imageview、button、linearlayout等(包括子view)
        ImageView imageView1 = new ImageView(this);
        imageView1.setImageResource(R.drawable.login_icon_qq);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        // -1 is the value of RelativeLayout.TRUE, so this turns the alignment rule on.
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);

        //自定义控件2，同上
        ImageView imageView2 = new ImageView(this);
        imageView2.setImageResource(R.drawable.login_icon_wechat);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);


        //自定义加载view，例如dialog
        ImageView mImg = new ImageView(getApplicationContext());
        mImg.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams dialog_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImg.setLayoutParams(dialog_params);
        //授权页弹窗模式下，loading对话框的动画
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.umcsdk_anim_loading);

        // In this activity loginAuth is only called with false, so the full-screen branch is the
        // one the login button uses.
        if (isDialog) {
            //窗口模式，自定义示例
            //自定义控件1排列
            lp.setMargins(dp2Pix(this, 100), dp2Pix(this, 250), 0, 0);
            imageView1.setLayoutParams(lp);

            //自定义控件2
            lp2.setMargins(0, dp2Pix(this, 250), dp2Pix(this, 100), 0);
            imageView2.setLayoutParams(lp2);

            //标题栏返回按钮
            ImageButton rtnButton = new ImageButton(getApplicationContext());
            rtnButton.setImageResource(R.drawable.umcsdk_return_bg);

            RelativeLayout.LayoutParams rtnParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);//设置宽高
            rtnParam.setMargins(10, 10, 0, 0);
            rtnButton.setLayoutParams(rtnParam);

            uiConfigBuilder.setAuthBGImgPath("main_bg")//设置背景图
                    .setNavColor(0xff0086d0)//导航栏颜色
                    .setNavText("登录")//导航栏标题
                    .setNavTextColor(0xffffffff)//导航栏标题颜色
                    .setNavReturnImgPath("umcsdk_return_bg")//导航栏返回按钮图片
                    .setLogoWidth(70)//logo宽度
                    .setLogoHeight(70)//logo高度
                    .setLogoHidden(false)//是否隐藏logo
                    .setNumberColor(0xff333333)//手机号码字体颜色
                    .setLogBtnText("本机号码一键登录")//登录按钮文字
                    .setLogBtnTextColor(0xffFFFFFF)//登录按钮文字颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg")//登录按钮背景
                    .setAppPrivacyOne("应用自定义服务条款一", "https://www.jiguang.cn/about")//设置开发者隐私条款1名称和url
                    .setAppPrivacyTwo("应用自定义服务条款二", "https://www.jiguang.cn/about")//设置开发者隐私条款2名称和url
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)  //隐私条款其他文字颜色和运营商协议颜色
                    .setUncheckedImgPath("umcsdk_uncheck_image")//设置cehckBox未选中时的图片
                    .setCheckedImgPath("umcsdk_check_image")//设置cehckBox选中时的图片
                    .setSloganTextColor(0xff999999)//设置slogan字体颜色
                    .setLogoOffsetY(25)//logo相对导航栏底部的偏移
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(130)//号码栏相对导航栏的偏移
                    .setSloganOffsetY(160)//
                    .setLogBtnOffsetY(184)
                    .setNumberSize(18)//字号，这里传的是sp
                    .setPrivacyState(true)//隐私条款默认checkbox状态
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(5)
                    .setDialogTheme(360, 390, 0, 0, false)
                    .setLoadingView(mImg, anim)//设置loading自定义样式
                    .enableHintToast(true, Toast.makeText(getApplicationContext(),
                            "checkbox未选中，自定义提示", Toast.LENGTH_SHORT))
                    //设置添加自定义View(可以是ImageView、Button、LinearLayout等View)及其点击事件，以及是否需要自动关闭当前页面，
                    // 参数true代表需要关闭，false为不需要关闭
                    .addCustomView(imageView1, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context ctx, View v) {
                            Toast.makeText(ctx, "自定义的按钮1，会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addCustomView(imageView2, false, new JVerifyUIClickCallback() {//自定义view第二个
                        @Override
                        public void onClicked(Context ctx, View v) {
                            Toast.makeText(ctx, "自定义的按钮2，不会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    }).addCustomView(rtnButton, true, null);
        } else {
            //全屏模式，自定义示例
            //自定义控件1排列
            lp.setMargins(dp2Pix(this, 100), dp2Pix(this, 400), 0, 0);
            imageView1.setLayoutParams(lp);

            //自定义控件2
            lp2.setMargins(0, dp2Pix(this, 400), dp2Pix(this, 100), 0);
            imageView2.setLayoutParams(lp2);

            Button navCustomBtn = new Button(this);
            navCustomBtn.setText("导航栏按钮");
            navCustomBtn.setTextColor(0xff3A404C);
            navCustomBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            RelativeLayout.LayoutParams navCBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            navCBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            navCustomBtn.setLayoutParams(navCBtnParams);

            uiConfigBuilder.setAuthBGImgPath("main_bg")//设置背景图
                    .setNavColor(0xff0086d0)//导航栏颜色
                    .setNavText("登录")//导航栏标题
                    .setNavTextColor(0xffffffff)//导航栏标题颜色
                    .setNavReturnImgPath("umcsdk_return_bg")//导航栏返回按钮图片
                    .setLogoWidth(70)//logo宽度
                    .setLogoHeight(70)//logo高度
                    .setLogoHidden(false)//是否隐藏logo
                    .setNumberColor(0xff333333)//手机号码字体颜色
                    .setLogBtnText("本机号码一键登录")//登录按钮文字
                    .setLogBtnTextColor(0xffFFFFFF)//登录按钮文字颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg")//登录按钮背景
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)  //隐私条款其他文字颜色和运营商协议颜色
                    .setUncheckedImgPath("umcsdk_uncheck_image")//设置cehckBox未选中时的图片
                    .setCheckedImgPath("umcsdk_check_image")//设置cehckBox选中时的图片
                    .setSloganTextColor(0xff999999)//设置slogan字体颜色
                    .setSloganTextSize(20)
                    .setLogoOffsetY(50)//logo相对导航栏底部的偏移
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(190)//号码栏相对导航栏的偏移
                    .setSloganOffsetY(220)//
                    .setLogBtnOffsetY(254)
                    .setNumberSize(18)//字号，这里传的是sp
                    .setPrivacyState(true)//隐私条款默认checkbox状态
                    .setPrivacyTextSize(15)
                    .setPrivacyCheckboxSize(15)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(35);
        }
        // Builds an immutable config from everything set on the builder in the chosen branch.
        return uiConfigBuilder.build();
    }

    //横屏对应的授权页配置
    private JVerifyUIConfig getLandscapeConfig(boolean isDialog) {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        //自定义控件1，可以是imageview、button、linearlayout等(包括子view)
        ImageView imageView1 = new ImageView(this);
        imageView1.setImageResource(R.drawable.login_icon_qq);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);

        //自定义控件2，同上
        ImageView imageView2 = new ImageView(this);
        imageView2.setImageResource(R.drawable.login_icon_wechat);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);


        // True selects the dialog layout; loginAuth(false) from the button selects the full-screen
        // branch below.
        if (isDialog) {
            //窗口模式，自定义示例
            //自定义控件1
            lp.setMargins(dp2Pix(this, 200), dp2Pix(this, 235), 0, 0);
            imageView1.setLayoutParams(lp);

            //自定义控件2
            lp2.setMargins(0, dp2Pix(this, 235), dp2Pix(this, 200), 0);
            imageView2.setLayoutParams(lp2);

            //标题栏返回按钮
            ImageButton rtnButton = new ImageButton(getApplicationContext());
            rtnButton.setImageResource(R.drawable.umcsdk_return_bg);

            RelativeLayout.LayoutParams rtnParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);//设置宽高
            rtnParam.setMargins(10, 10, 0, 0);
            rtnButton.setLayoutParams(rtnParam);

            uiConfigBuilder.setAuthBGImgPath("main_bg")//设置背景图
                    .setNavColor(0xff0086d0)//导航栏颜色
                    .setNavText("登录")//导航栏标题
                    .setNavTextColor(0xffffffff)//导航栏标题颜色
                    .setNavReturnImgPath("umcsdk_return_bg")//导航栏返回按钮图片
                    .setLogoWidth(70)//logo宽度
                    .setLogoHeight(70)//logo高度
                    .setLogoHidden(false)//是否隐藏logo
                    .setNumberColor(0xff333333)//手机号码字体颜色
                    .setLogBtnText("本机号码一键登录")//登录按钮文字
                    .setLogBtnTextColor(0xffFFFFFF)//登录按钮文字颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg")//登录按钮背景
                    .setAppPrivacyOne("应用自定义服务条款一", "https://www.jiguang.cn/about")//设置开发者隐私条款1名称和url
                    .setAppPrivacyTwo("应用自定义服务条款二", "https://www.jiguang.cn/about")//设置开发者隐私条款2名称和url
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)  //隐私条款其他文字颜色和运营商协议颜色
                    .setUncheckedImgPath("umcsdk_uncheck_image")//设置cehckBox未选中时的图片
                    .setCheckedImgPath("umcsdk_check_image")//设置cehckBox选中时的图片
                    .setSloganTextColor(0xff999999)//设置slogan字体颜色
                    .setLogoOffsetY(25)//logo相对导航栏底部的偏移
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(120)//号码栏相对导航栏的偏移
                    .setSloganOffsetY(155)//
                    .setLogBtnOffsetY(180)
                    .setPrivacyOffsetY(10)
                    .setDialogTheme(500, 350, 0, 0, false)
                    .enableHintToast(true, null)
                    .addCustomView(imageView1, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context ctx, View v) {
                            Toast.makeText(ctx, "自定义的按钮1，会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    }).addCustomView(imageView2, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context ctx, View v) {
                            Toast.makeText(ctx, "自定义的按钮2，不会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    }).addCustomView(rtnButton, true, null);
        } else {
            //全屏模式，自定义示例
            //自定义控件1
            lp.setMargins(dp2Pix(this, 200), dp2Pix(this, 100), 0, 0);
            imageView1.setLayoutParams(lp);

            //自定义控件2
            lp2.setMargins(0, dp2Pix(this, 100), dp2Pix(this, 200), 0);
            imageView2.setLayoutParams(lp2);
            Button navCustomBtn = new Button(this);
            navCustomBtn.setText("导航栏按钮");
            navCustomBtn.setTextColor(0xff3A404C);
            navCustomBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            RelativeLayout.LayoutParams navCBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            navCBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            navCustomBtn.setLayoutParams(navCBtnParams);

            uiConfigBuilder.setAuthBGImgPath("main_bg")//设置背景图
                    .setNavColor(0xff0086d0)//导航栏颜色
                    .setNavText("登录")//导航栏标题
                    .setNavTextColor(0xffffffff)//导航栏标题颜色
                    .setNavReturnImgPath("umcsdk_return_bg")//导航栏返回按钮图片
                    .setLogoWidth(70)//logo宽度
                    .setLogoHeight(70)//logo高度
                    .setLogoHidden(false)//是否隐藏logo
                    .setNumberColor(0xff333333)//手机号码字体颜色
                    .setLogBtnText("本机号码一键登录")//登录按钮文字
                    .setLogBtnTextColor(0xffFFFFFF)//登录按钮文字颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg")//登录按钮背景
                    .setAppPrivacyOne("应用自定义服务条款一", "https://www.jiguang.cn/about")//设置开发者隐私条款1名称和url
                    .setAppPrivacyTwo("应用自定义服务条款二", "https://www.jiguang.cn/about")//设置开发者隐私条款2名称和url
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)  //隐私条款其他文字颜色和运营商协议颜色
                    .setUncheckedImgPath("umcsdk_uncheck_image")//设置cehckBox未选中时的图片
                    .setCheckedImgPath("umcsdk_check_image")//设置cehckBox选中时的图片
                    .setSloganTextColor(0xff999999)//设置slogan字体颜色
                    .setLogoOffsetY(30)//logo相对导航栏底部的偏移
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(150)//号码栏相对导航栏的偏移
                    .setSloganOffsetY(185)//
                    .setLogBtnOffsetY(210)
                    .setPrivacyOffsetY(10)
                    .addCustomView(imageView1, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context ctx, View v) {
                            Toast.makeText(ctx, "自定义的按钮1，会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    }).addCustomView(imageView2, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context ctx, View v) {
                            Toast.makeText(ctx, "自定义的按钮2，不会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addNavControlView(navCustomBtn, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context ctx, View v) {
                            Toast.makeText(ctx, "导航栏自定义按钮", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return uiConfigBuilder.build();
    }

    /**
     * dp转像素
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * 拉起授权页面
     *
     * @param virtualButtonTransparent true：授权页以弹窗模式显示，false：全屏显示
     */

    private void loginAuth(final boolean virtualButtonTransparent) {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(OneKeyLoginActivity.this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord("当前网络环境不支持认证,请使用其他登录方式")
                    .create();
            tipDialog.show();
            // The login button's message queue serves as a main-thread timer that closes the info
            // dialog after 1500 ms.
            loginBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                }
            }, 1500);
            return;
        }
        showLoadingDialog();

        setUIConfig(virtualButtonTransparent);

        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                Log.d(TAG, "[" + code + "]message=" + content + ", operator=" + operator);

                Bundle bundle = new Bundle();
                bundle.putInt(LOGIN_CODE, code);
                bundle.putString(LOGIN_CONTENT, content);
                bundle.putString(LOGIN_OPERATOR, operator);
                // Replaces the static snapshot on every result, success or not.
                savedLoginState = bundle;

                // Posting to the view's queue makes getPhone and the dialog dismissal run on the
                // main thread. Only code 6000 continues, with the SDK content passed on as the
                // login token; the loading dialog is dismissed for every code.
                loginBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 6000) {
                            getPhone(content);
                        }

                        dismissLoadingDialog();
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * Null-safe, so it can be called before any loading dialog exists, as showLoadingDialog and
     * onDestroy do.
     */
    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Dismissing first ensures at most one loading dialog is ever referenced. Back and search keys
     * are consumed, so the dialog can only be closed in code.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        // An empty ColorDrawable is transparent, so only the loading layout is visible, not the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
//将手机返回键和搜索键按下的时候不进行任何操作
                    return true;
                }
                return false;
            }
        });
        alertDialog.show();
        // The content view is set after show(), once the dialog's window exists, so it replaces
        // the layout that show() installed.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends the SDK login token and expects the phone number back in encrypted form. On status
     * "0000" the number is decrypted and passed to performLogin; any other status shows the server
     * message.
     */
    private void getPhone(String loginToken) {
        final Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("loginToken", loginToken);
        Subscriber<JVerifyPhoneData> subscriber = new Subscriber<JVerifyPhoneData>() {
            @Override
            public void onCompleted() {
                tipDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                tipDialog.dismiss();

            }

            @Override
            public void onNext(JVerifyPhoneData camCabinetDate) {
                if ("0000".equals(camCabinetDate.getStatus())) {
                    String phone = camCabinetDate.getInfo().getPhone();
                    String keyStr = "YOUR_RSA_PRIVATE_KEY";
                    try {
                        // Any decryption exception is caught below and turns into a generic
                        // failure dialog, so performLogin is never called with undecrypted data.
                        String decrypt = RSAEncrypt.decrypt4(phone, keyStr);
                        performLogin(decrypt);
                    } catch (Exception e) {
                        Log.e("qq", e.toString());
                        showMsgDialog("登录失败，请使用其他登录方式");
                    }


                } else {
                    showMsgDialog(camCabinetDate.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                tipDialog.show();
            }
        };
        // This call stores its subscription in the same field that performLogin later overwrites.
        phoneSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).getPhoneByJ(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The openid fields are sent empty, so the server identifies the user by phone alone. On
     * success the token is written to the persistent cache and the global ConstantOnly.token
     * before getPersonalInfo reads it, and the cached copy lets initData skip login on the next
     * launch.
     */
    private void performLogin(final String phone) {
        final Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("phone", phone);
        params.put("wechat_openid", "");
        params.put("qq_openid", "");
        Subscriber<OneKeyLoginData> subscriber = new Subscriber<OneKeyLoginData>() {
            @Override
            public void onCompleted() {
                tipDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                tipDialog.dismiss();
            }

            @Override
            public void onNext(OneKeyLoginData data) {
                if ("0000".equals(data.getStatus())) {
                    String token = data.getInfo().getToken();
                    CacheDataUtil.getInstance().setToken(OneKeyLoginActivity.this, token);
                    ConstantOnly.token = token;
                    getPersonalInfo();
                } else {
                    showMsgDialog(data.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // All three steps share tipDialog, and performLogin is called from getPhone's
                // onNext. So this show() runs before getPhone's onCompleted dismisses the same
                // dialog.
                tipDialog.show();
            }
        };
        // Overwrites getPhone's handle, so onDestroy can cancel only this request.
        phoneSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).oneKeyLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取个人信息
     */
    private void getPersonalInfo() {
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        Subscriber<PersonalInfoData> subscriber = new Subscriber<PersonalInfoData>() {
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
                    PersonalInfo info = personalInfoData.getInfo();
                    updateLocalInfo(info);
                    // updateLocalInfo runs on the io scheduler, so the jump to the main screen
                    // does not wait for the local save to finish.
                    Tools.jumpToMain(OneKeyLoginActivity.this);
                    finish();
                } else {
                    // A non-"0000" status keeps the user on this screen with only a toast, even
                    // though the session token is already cached.
                    Toast.makeText(OneKeyLoginActivity.this, personalInfoData.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                loginBtn.setEnabled(false);
                tipDialog.show();
            }
        };
        personalInfoSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .personalInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 更新本地个人信息
     */
    private void updateLocalInfo(final PersonalInfo user) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(CacheDataUtil
                        .getInstance()
                        .getDataManager(OneKeyLoginActivity.this)
                        .updateLocalUser("user_info", user));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer aLong) {
                        if (aLong > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 判断是否已登录并切换登录用户
     */
    private void checkIfLogin() {
        String token = CacheDataUtil.getInstance().getToken(OneKeyLoginActivity.this);
        if (!TextUtils.isEmpty(token)) {
            ConstantOnly.token = token;
            Tools.jumpToMain(this);
            finish();
        }
    }

    /**
     * Acts only on request code 122, the EasyPermissions location code, and only reads the first
     * result. A grant re-enables login; anything else shows the permission dialog. Every result,
     * including code 1001, is then passed to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults array, which Android delivers when the request is interrupted, is
        // ignored.
        if (requestCode == 122 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPermissionAgree();
            } else {
                requestPermissionDenied();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //权限被拒-请求打开
    public void requestPermissionDenied() {
        // tipsPermissionDialog is assigned only in locationTask, so the dialog shown here is the
        // one built when location was found missing.
        Tools.showPermissionDialog(tipsPermissionDialog);
    }

    //开启权限-可请求定位
    public void requestPermissionAgree() {
        enAbleLoginBtn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the loading dialog here keeps it from outliving the activity's window.
        dismissLoadingDialog();
        // Only getPhone/performLogin (through the shared field) and getPersonalInfo are cancelled
        // here. The version check and the local profile update are not tracked and can still
        // deliver after destruction.
        if (phoneSubscribe != null && !phoneSubscribe.isUnsubscribed()) {
            phoneSubscribe.unsubscribe();
        }
        if (personalInfoSubscribe != null && !personalInfoSubscribe.isUnsubscribed()) {
            personalInfoSubscribe.unsubscribe();
        }
    }


}
