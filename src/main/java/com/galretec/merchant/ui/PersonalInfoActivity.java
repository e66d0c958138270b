/*
 * Shows the signed-in user's cached profile (portrait, nickname, phone, WeChat and QQ binding
 * state) and lets the user open editors for those fields or bind and unbind WeChat and QQ
 * accounts. Taps go through onClick, and each bind or unbind first asks for confirmation in a
 * two-button dialog. Confirmed actions call the server through Retrofit and RxJava while the
 * shared loading dialog is shown. On status 0000 the open id is written to or cleared from the
 * local user cache, and updateDisplay copies the cache back into the views. WeChat results arrive
 * as an EventBus event, and QQ results arrive through iUiListener, which onActivityResult feeds.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ModifyPersonData;
import com.galretec.merchant.beans.PersonInfoRefreshEvent;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.beans.WechatLoginEvent;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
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
 * ARouter path string; other screens can open this activity by this path instead of by class.
 */
@Route(path = "/app/ui/PersonalInfoActivity")
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Circular portrait; updateDisplay and getPersonalInfo load it with Glide, and a tap opens the
     * portrait settings screen.
     */
    private CircleImageView portraitView;
    /**
     * Subscription for the profile fetch in getPersonalInfo; onDestroy cancels it if it is still
     * running.
     */
    private Subscription loginSubscribe;
    /**
     * All four bind and unbind requests assign to this one field, so it holds the most recent
     * request; onDestroy cancels whatever it refers to at that moment.
     */
    private Subscription bindSubscribe;
    private TextView nickNameTv;
    private TextView phoneTv;
    private TextView wechatTv;
    private TextView qqTv;
    /**
     * Created in iniWidgets; connectWeChat sends the authorization request through it, so
     * iniWidgets must run before any WeChat bind.
     */
    private IWXAPI api;
    /**
     * Set lazily the first time updateDisplay runs.
     */
    private GalreTecApplication app;
    /**
     * One loading dialog shared by every network call: each Subscriber shows it in onStart and
     * dismisses it in onCompleted or onError.
     */
    private QMUITipDialog tipDialog;


    /**
     * setContentView must come before initStatusBar and iniWidgets because both look up views.
     * Registering with EventBus here lets refresh and WeChat events reach this activity until
     * onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        EventBus.getDefault().register(this);
        initStatusBar();
        iniWidgets();
    }

    /**
     * Builds the loading dialog and the WeChat API, wires the toolbar and the five tappable views,
     * and then fills them from the cache. updateDisplay runs last because it writes into the view
     * fields assigned above.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        // The final false argument turns off the SDK's signature check for this API handle.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        TextView toolBarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        TextView toolBarBack = findViewById(R.id.btn_toolbar_back);
        toolBarTitle.setText("个人信息");
        // The activity is the listener for the back button, and onClick finishes the activity when
        // that id is seen.
        toolBarBack.setOnClickListener(this);

        portraitView = findViewById(R.id.iv_personal_portrait2);
        nickNameTv = findViewById(R.id.tv_personal_nickName);
        phoneTv = findViewById(R.id.tv_personal_phone);
        wechatTv = findViewById(R.id.tv_personal_wechat);
        qqTv = findViewById(R.id.tv_personal_qq);

        // All five views share this activity as their listener, and onClick tells them apart by
        // view id.
        portraitView.setOnClickListener(this);
        nickNameTv.setOnClickListener(this);
        phoneTv.setOnClickListener(this);
        wechatTv.setOnClickListener(this);
        qqTv.setOnClickListener(this);


        updateDisplay();
    }

    /**
     * Makes the placeholder status_bar layout exactly as tall as the system status bar, so the
     * content below it starts under the bar.
     */
    private void initStatusBar() {
        LinearLayout linearLayout = findViewById(R.id.status_bar);
        linearLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // This cast holds only while status_bar sits inside a LinearLayout parent; any other
        // parent type makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        linearLayout.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. Ids not listed fall to the default branch and do nothing.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.iv_personal_portrait2:
                startActivity(new Intent(this, MyPortraitSettingActivity.class));
                break;
            case R.id.tv_personal_nickName:
                Intent intent = new Intent(this, SetNickNameActivity.class);
                // This passes the text currently shown, not the cached value. When the nickname is
                // empty, updateDisplay has set the not-bound label, so that label is what goes in
                // the "nick-name" extra.
                intent.putExtra("nick-name", nickNameTv.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_personal_phone:
                startActivity(new Intent(this, ModifyPhoneNumberActivity.class));
                break;
            case R.id.tv_personal_wechat:
                // Binding state comes from the cache, not from the label. TextUtils.isEmpty treats
                // null and "" alike, so either value opens the bind dialog and any other value
                // opens the unbind dialog.
                PersonalInfo userInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
                if (TextUtils.isEmpty(userInfo.getWechat_openid())) {
                    showBindWeChatDialog();
                } else {
                    showUnBindWeChatDialog();
                }
                break;
            case R.id.tv_personal_qq:
                // Reuses the userInfo variable declared in the WeChat case, because both cases
                // share the switch's scope.
                userInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
                if (TextUtils.isEmpty(userInfo.getQq_openid())) {
                    showBindQQDialog();
                } else {
                    showUnBindQQDialog();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts QQ login only when the Tencent instance has no valid session; if one is already
     * valid, nothing happens and no bind request is sent. The login result comes back through
     * onActivityResult, which hands it to iUiListener.
     */
    private void connectQQ() {
        // The third argument is the FileProvider authority the QQ SDK uses for this instance.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.tencent.qq.fileprovider");
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", iUiListener);
        }
    }

    /**
     * sendReq returns no login data to this method. Binding continues only when a WechatLoginEvent
     * reaches onEventMainThread, which calls performWeChatBind.
     */
    private void connectWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope asks for profile access; the SDK sends the state string back
        // unchanged with the response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Confirmation before WeChat authorization. Confirm dismisses the dialog first and then starts
     * the SDK request; cancel only dismisses it and changes nothing.
     */
    private void showBindWeChatDialog() {
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgInfo = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgInfo.setText("确定要绑定微信吗?");
        final Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                connectWeChat();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        // A cancelable dialog also closes on back or on an outside touch, and neither button
        // listener runs in that case.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Confirmation before the WeChat unbind request; cancel only dismisses the dialog.
     */
    private void showUnBindWeChatDialog() {
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgInfo = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgInfo.setText("确定要解绑微信吗?");
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                performWeChatUnBind();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Confirmation before QQ login; confirm dismisses the dialog and then calls connectQQ.
     */
    private void showBindQQDialog() {
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgInfo = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgInfo.setText("确定要绑定QQ吗?");
        final Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                connectQQ();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Confirmation before the QQ unbind request; cancel only dismisses the dialog.
     */
    private void showUnBindQQDialog() {
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgInfo = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgInfo.setText("确定要解绑QQ吗?");
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                performQQUnBind();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Receives the QQ login outcome. onComplete drops a null or empty JSON response before handing
     * it to initOpenidAndToken. Errors and cancellation are only logged, so no loading dialog
     * appears and the cached binding stays as it was.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Log.e("onComplete", String.valueOf(response));
            if (null == response) {
                return;
            }
            // The cast assumes the SDK delivers a JSONObject; any other type would throw
            // ClassCastException here.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            initOpenidAndToken(jsonResponse);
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
     * Binds only when access_token, expires_in and openid are all present and non-empty, and only
     * openid is sent on. A missing key makes getString throw JSONException; the empty catch
     * swallows it, so the user sees nothing and no request is made.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                performQQBind(openId);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the session token and the QQ openid as a map; LinkedHashMap keeps the parameters in
     * insertion order. On status 0000 it shows the server message, stores the id and redraws. On
     * 0002 it shows the login-expired dialog, and any other status shows the message as a toast. A
     * transport failure goes to onError, which shows the network_crash string.
     */
    private void performQQBind(String openID) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("open_id", openID);
        RetrofitUtils mRetrofitUtils = RetrofitUtils.getInstance();
        RetrofitService retrofitService = mRetrofitUtils.create(RetrofitService.class);
        // subscribeOn(io) runs the HTTP call off the main thread, and observeOn(mainThread) moves
        // the callbacks back so they can touch views and dialogs.
        bindSubscribe = retrofitService.qqBind(map)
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
                        Toast.makeText(PersonalInfoActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {
                        // The literal goes on the left of equals, so a null status does not throw;
                        // it fails both checks and falls through to the toast.
                        if ("0000".equals(modifyPersonData.getStatus())) {
                            showMsgDialog(modifyPersonData.getMessage());
                            // The cache write must come before updateDisplay, because
                            // updateDisplay reads the binding state from the cache, not from this
                            // response.
                            updateLocalQQOpenID(openID);
                            updateDisplay();
                        } else if (TextUtils.equals("0002", modifyPersonData.getStatus())) {
                            showLoginExpireDialog(modifyPersonData.getMessage());
                        } else {
                            Toast.makeText(PersonalInfoActivity.this, modifyPersonData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // onStart runs on the thread that calls subscribe, here the main thread,
                    // before the request begins, so showing the dialog here is safe.
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * Only the token is sent. On status 0000 the cached QQ id is set to "", which both onClick and
     * updateDisplay read as unbound through TextUtils.isEmpty.
     */
    private void performQQUnBind() {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        RetrofitUtils mRetrofitUtils = RetrofitUtils.getInstance();
        RetrofitService retrofitService = mRetrofitUtils.create(RetrofitService.class);
        bindSubscribe = retrofitService.qqUnBind(map)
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
                        Toast.makeText(PersonalInfoActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {
                        if ("0000".equals(modifyPersonData.getStatus())) {
                            showMsgDialog(modifyPersonData.getMessage());
                            // Clearing to "" rather than null still makes the QQ row offer the
                            // bind dialog on its next tap.
                            updateLocalQQOpenID("");
                            updateDisplay();
                        } else if (TextUtils.equals("0002", modifyPersonData.getStatus())) {
                            showLoginExpireDialog(modifyPersonData.getMessage());
                        } else {
                            Toast.makeText(PersonalInfoActivity.this, modifyPersonData.getMessage(), Toast.LENGTH_SHORT).show();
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
     * The id comes from the event's getUnionId. It is sent as open_id and, on status 0000, cached
     * as the WeChat open id, which switches the row to the bound label and the unbind dialog.
     */
    private void performWeChatBind(String openID) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("open_id", openID);
        RetrofitUtils mRetrofitUtils = RetrofitUtils.getInstance();
        RetrofitService retrofitService = mRetrofitUtils.create(RetrofitService.class);
        bindSubscribe = retrofitService.weChatBind(map)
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
                        Toast.makeText(PersonalInfoActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {
                        if ("0000".equals(modifyPersonData.getStatus())) {
                            showMsgDialog(modifyPersonData.getMessage());
                            updateLocalWxOpenID(openID);
                            updateDisplay();
                        } else if (TextUtils.equals("0002", modifyPersonData.getStatus())) {
                            showLoginExpireDialog(modifyPersonData.getMessage());
                        } else {
                            Toast.makeText(PersonalInfoActivity.this, modifyPersonData.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Mirrors performQQUnBind for WeChat: only the token is sent, and status 0000 clears the
     * cached WeChat id to "".
     */
    private void performWeChatUnBind() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        RetrofitUtils mRetrofitUtils = RetrofitUtils.getInstance();
        RetrofitService retrofitService = mRetrofitUtils.create(RetrofitService.class);
        bindSubscribe = retrofitService.weChatUnBind(map)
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
                        Toast.makeText(PersonalInfoActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ModifyPersonData modifyPersonData) {
                        if ("0000".equals(modifyPersonData.getStatus())) {
                            showMsgDialog(modifyPersonData.getMessage());
                            updateLocalWxOpenID("");
                            updateDisplay();
                        } else if (TextUtils.equals("0002", modifyPersonData.getStatus())) {
                            showLoginExpireDialog(modifyPersonData.getMessage());
                        } else {
                            Toast.makeText(PersonalInfoActivity.this, modifyPersonData.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Writes the portrait URL into the cached "user_info" record; getPersonalInfo calls it after a
     * successful fetch.
     */
    private void updateLocalUserPortrait(String imageUrL) {
        CacheDataUtil.getInstance().getDataManager(this).updateUserPortrait("user_info", imageUrL);
    }

    /**
     * Every local update in this class targets the same "user_info" record that getUserInfo reads
     * back.
     */
    private void updateLocalWxOpenID(String wxOpenID) {
        CacheDataUtil.getInstance().getDataManager(this).updateWXOpenID("user_info", wxOpenID);
    }

    private void updateLocalQQOpenID(String qqOpenID) {
        CacheDataUtil.getInstance().getDataManager(this).updateQQOpenID("user_info", qqOpenID);
    }

    /**
     * Re-reads the cached user each time, so any change written to the cache shows up here. The
     * nickname and phone rows fall back to the not-bound label when empty. The WeChat and QQ rows
     * show only bound or not bound, never the id itself.
     */
    private void updateDisplay() {
        if (app == null) {
            app = (GalreTecApplication) getApplication();
        }
        PersonalInfo userData = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        String nickName = userData.getNickname();
        String phoneNum = userData.getTelephone();
        String wxOpenID = userData.getWechat_openid();
        String qqOpenID = userData.getQq_openid();
        // fallback covers a null URL and error covers a failed load; both show the default avatar.
        RequestOptions options = new RequestOptions().fallback(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar);
        Glide.with(this).load(userData.getUserpic()).apply(options).into(portraitView);
        nickNameTv.setText(TextUtils.isEmpty(nickName) ? "未绑定" : nickName);
        // Non-empty numbers go through Tools.encodePhone before they are shown, so the label may
        // differ from the stored telephone value.
        phoneTv.setText(TextUtils.isEmpty(phoneNum) ? "未绑定" : Tools.encodePhone(phoneNum));
        wechatTv.setText(TextUtils.isEmpty(wxOpenID) ? "未绑定" : "已绑定");
        qqTv.setText(TextUtils.isEmpty(qqOpenID) ? "未绑定" : "已绑定");

    }

    /**
     * Fetches the profile from the server but uses only the portrait URL: on status 0000 it loads
     * the image and caches the URL. On 0002 it shows the login-expired dialog. Other statuses and
     * network errors only dismiss the loading dialog.
     */
    private void getPersonalInfo() {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        RetrofitUtils mRetrofitUtils = RetrofitUtils.getInstance();
        RetrofitService retrofitService = mRetrofitUtils.create(RetrofitService.class);
        loginSubscribe = retrofitService.personalInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalInfoData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(PersonalInfoData personalInfoData) {
                        if ("0000".equals(personalInfoData.getStatus())) {
                            // On status 0000 this assumes getInfo() is non-null; a null info would
                            // throw inside onNext.
                            String userpic = personalInfoData.getInfo().getUserpic();
                            RequestOptions options = new RequestOptions().fallback(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar);
                            Glide.with(PersonalInfoActivity.this).load(userpic).apply(options).into(portraitView);
                            updateLocalUserPortrait(userpic);
                        } else if (TextUtils.equals("0002", personalInfoData.getStatus())) {
                            showLoginExpireDialog(personalInfoData.getMessage());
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
     * Cancelling both subscriptions stops callbacks from touching this destroyed activity's views.
     * Because the activity unregisters before posting, the final PersonInfoRefreshEvent reaches
     * only other subscribers, not this one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bindSubscribe != null && !bindSubscribe.isUnsubscribed()) {
            bindSubscribe.unsubscribe();
        }
        if (loginSubscribe != null && !loginSubscribe.isUnsubscribed()) {
            loginSubscribe.unsubscribe();
        }
        EventBus.getDefault().post(new PersonInfoRefreshEvent());
    }


    /**
     * With no threadMode given, EventBus calls this on the posting thread; the method name does
     * not choose the thread. Type 1 shows the expired dialog, type 2 refetches from the server,
     * and any other value just redraws from the cache.
     */
    @Subscribe
    public void onEventMainThread(PersonInfoRefreshEvent event) {
        int userFieldType = event.getUserFieldType();
        if (userFieldType == 1) {
            showLoginExpireDialog("账号已过期,请重新登录");
        } else if (userFieldType == 2) {
            getPersonalInfo();
        } else {
            updateDisplay();
        }
    }

    /**
     * Final step of the WeChat bind that connectWeChat began; the event's union id becomes the
     * bound open id.
     */
    @Subscribe
    public void onEventMainThread(WechatLoginEvent event) {
        performWeChatBind(event.getUnionId());
    }

    /**
     * Writes the whole user record on an io thread and reports the returned id on the main thread.
     * Only an id above 0 is logged, and errors are ignored.
     */
    private void updateLocalInfo(final PersonalInfo user) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> observer) {
                GalreTecApplication application = (GalreTecApplication) getApplication();
                int id = CacheDataUtil.getInstance().getDataManager(PersonalInfoActivity.this).updateLocalUser("user_info", user);
                observer.onNext(id);
                observer.onCompleted();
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

    /**
     * Without this forwarding, the QQ SDK would never call iUiListener, and QQ binding could not
     * finish. super is called for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes used by the QQ SDK for login and API calls
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
