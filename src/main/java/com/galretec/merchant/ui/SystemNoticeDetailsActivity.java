/*
 * Shows one system notice. It reads a notice id from the intent, requests the notice through
 * Retrofit on an io thread, and on the main thread loads the returned HTML into a WebView,
 * prefixed with a script that widens every image to full width. The loading dialog is built in
 * initData before iniWidgets starts the request. Because the result is delivered on the main
 * thread after onCreate, the WebView setup in initWeview is done by then. Status "0000" loads the
 * content, "0002" shows the login-expired dialog and any other status shows the server message.
 */
package com.galretec.merchant.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.SystemNoticeDetailsData;
import com.galretec.merchant.beans.SystemNoticeItem;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  系统通知详情
 */
public class SystemNoticeDetailsActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Intent extra key for the notice id; iniWidgets reads the same literal string rather than this
   * constant.
   */
  public static final String Key_Notice_Item="system-notice-item";
  private WebView web_notice;
  private Subscription getDetailsSubscribe;
  /**
   * Shown when the request starts and closed by dismissDialog on a response, an error or destroy.
   */
  private QMUITipDialog tipLocationDialog;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_system_notice_details);
    initStatusBar();
    // initData must run first, because iniWidgets starts the request that shows the dialog built
    // there; initWeview needs the web_notice field that iniWidgets sets.
    initData();
    iniWidgets();
    initWeview(web_notice);
  }

  private void iniWidgets() {
    TextView tv_toolbar_tittle = findViewById(R.id.tv_toolbar_title);
    tv_toolbar_tittle.setText("公告详情");
     web_notice = findViewById(R.id.web_notice);
    TextView tv_goBack = findViewById(R.id.btn_toolbar_back);
    tv_goBack.setOnClickListener(this);

    // A missing extra gives null, which is then sent as the id value.
    String id = getIntent().getStringExtra("system-notice-item");
    getNoticeInfo(id);
  }

  private void initData() {
    tipLocationDialog = new QMUITipDialog.Builder(this)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord("正在加载")
        .create();
  }

  //初始化状态栏
  private void initStatusBar() {
    LinearLayout llStatus = (LinearLayout) findViewById(R.id.status_bar);
    llStatus.setVisibility(View.VISIBLE);
    int statusHeight = StatusUtils.getStatusBarHeight(this);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llStatus.getLayoutParams();
    params.height = statusHeight;
    llStatus.setLayoutParams(params);
    StatusUtils.setStatusBar(this, true, false);
  }

  @Override public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.btn_toolbar_back) finish();
  }

  //获取公告详情
  private void getNoticeInfo(String id) {
    tipLocationDialog.show();
    Map<String, String> stringMap = new LinkedHashMap<>();
    stringMap.put("id",id);

    getDetailsSubscribe = RetrofitUtils.getInstance()
        .create(RetrofitService.class)
        .systemNewsInfo(stringMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SystemNoticeDetailsData>() {

          // A network or parsing failure closes the dialog and shows a toast, with no retry.
          @Override public void onError(Throwable e) {
            dismissDialog();
            Toast.makeText(SystemNoticeDetailsActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
          }

          @Override public void onNext(SystemNoticeDetailsData data) {
            dismissDialog();
            if ("0000".equals(data.getStatus())) {
              SystemNoticeItem noticeInfo = data.getInfo();
              // With a null base URL, the content loads as given. When the page loads, the
              // prepended script sets each img width to 100% and height to auto, so images fit the
              // view width.
              web_notice.loadDataWithBaseURL(null,"<script type='text/javascript'> \n" +
                  "window.onload = function()\n" +
                  "{var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}</script>"+noticeInfo.getContent(),"text/html","UTF-8",null);
            } else if (TextUtils.equals("0002", data.getStatus())) {
              // Status "0002" goes to the login-expired handling with the server's message.
              showLoginExpireDialog(data.getMessage());
            } else {
              showMsgDialog(data.getMessage());
            }
          }

          @Override public void onCompleted() {

          }

          @Override public void onStart() {
            super.onStart();

          }
        });
  }

  /**
   * Every override here only calls super, so the default WebView navigation and error handling
   * apply.
   */
  private WebViewClient webViewClient = new WebViewClient() {
    //  页面开始加载时触发
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);

    }

    //  url 页面跳转
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return super.shouldOverrideUrlLoading(view, url);

    }

    @Override public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
      return super.shouldOverrideUrlLoading(view, request);
    }

    //  在页面完成时调用
    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

    }

    // 加载失败时的处理
    @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);

    }
  };

  /**
   * Enables JavaScript, which the injected image script needs, plus DOM storage. Wide viewport
   * with overview mode scales the page to the screen, single-column layout is used, and text zoom
   * is set to 300 percent.
   */
  private void initWeview(WebView mWebView) {

    WebSettings settings = mWebView.getSettings();
    settings.setDatabaseEnabled(false);
    settings.setBlockNetworkImage(false);
    settings.supportMultipleWindows(); //多窗口
    settings.setSaveFormData(true);
    settings.setSupportMultipleWindows(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许javascript自动打开窗口
    settings.setJavaScriptEnabled(true);//设置支持javascript
    settings.setSupportZoom(true);//支持缩放
    settings.setBuiltInZoomControls(false);  //不使用内置缩放控件
    settings.setUseWideViewPort(true);//将图片调整到适合屏幕的大小
    settings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
    settings.setAppCacheEnabled(false); //不使用缓存
    settings.setDomStorageEnabled(true);  //开启DOM存储功能
    settings.setLoadsImagesAutomatically(true);
    settings.setMediaPlaybackRequiresUserGesture(false);
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    settings.setAllowContentAccess(true) ;// 使用内容URL访问
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setTextZoom(300);
    mWebView.setWebViewClient(webViewClient);
    mWebView.setWebChromeClient(new WebChromeClient() {
      // 网页加载完成的百分比
      @Override public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
      }

      // 设置网页的title
      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }
    });

  }
  /**
   * Guarded by isShowing, so onNext, onError and onDestroy can all call it in any order.
   */
  private void dismissDialog() {
    if (tipLocationDialog.isShowing()) {
      tipLocationDialog.dismiss();
    }
  }
  @Override protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops a late response from loading into a destroyed activity's WebView, and
    // the dialog is then closed so it does not outlive the activity.
    if(getDetailsSubscribe!=null&&!getDetailsSubscribe.isUnsubscribed()){
      getDetailsSubscribe.unsubscribe();
    }
    dismissDialog();
  }
}
