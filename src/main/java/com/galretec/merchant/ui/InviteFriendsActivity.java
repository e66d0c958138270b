/*
 * Lets the signed-in merchant share an invite link. On creation the screen fetches the link from
 * the server, sending the cached token. A successful reply sets url, inviteCode and, if needed,
 * nickName. The share popup (WeChat chat or timeline, QQ, Qzone, copy link) and the QR code dialog
 * read those fields when tapped. Until the reply arrives, url is empty, so WeChat sharing and copy
 * link return without acting. The pending request is cancelled in onDestroy.
 */
package com.galretec.merchant.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.InviteLinkData;
import com.galretec.merchant.beans.InviteLinkInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.ThreadManager;
import com.galretec.merchant.utils.WeChatUtil;
import com.galretec.merchant.widgets.DialogShareQrCode;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zackratos.ultimatebarx.library.UltimateBarX;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 邀请好友
 */

@Route(path = ConstantOnly.APP_INVITEFRIENDS_ACTIVITY)
public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in iniWidgets and used only by sendWebPage to send the WeChat request.
     */
    private IWXAPI api;
    private TextView shareTv;
    /**
     * Kept so onDestroy can cancel the invite-link request if it is still running.
     */
    private Subscription inviteFriendsSubscribe;
    /**
     * Loading dialog: shown when the request subscribes, and dismissed on completion or error.
     */
    private QMUITipDialog tipDialog;
    /**
     * Built on the first share tap and reused for later taps.
     */
    private PopupWindow popWindow;
    /**
     * Stays empty until a successful reply carries info. An empty value makes sendWebPage and the
     * copy-link button do nothing.
     */
    private String url = "";

    public static final String INVITE_CODE = "invite_code";
    public static final String NICKNAME = "nickname";
    /**
     * Filled by the generated injector from the "invite_code" extra, then replaced by the server's
     * code on success.
     */
    @Autowired(name = INVITE_CODE)
    String inviteCode;
    /**
     * Comes from the "nickname" extra. If it is still null after a successful reply, it is read
     * from the cached user profile.
     */
    @Autowired(name = NICKNAME)
    String nickName;
    /**
     * Created on the first QQ or Qzone tap and shared by both.
     */
    private Tencent mTencent;
    /**
     * Side length in pixels of the square WeChat thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Set by the popup just before each sendWebPage call: chat session for the WeChat button,
     * timeline for the friends button.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Nothing here reassigns this. So the QQ handler always adds title, link and summary, and
     * Qzone always gets the default type.
     */
    private int shareType = QQShare.SHARE_TO_QQ_TYPE_DEFAULT;
    /**
     * Result callback for Qzone shares. All three methods are empty, so the outcome is not acted
     * on.
     */
    IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    };
    /**
     * Receives QQ share results, both from shareToQQ and from the result forwarded in
     * onActivityResult.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // Status bar: white background with dark icons, as light(true) selects.
        UltimateBarX.with(this)
                .colorRes(R.color.white)
                .light(true)
                .applyStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        // Creates the WeChat handle with registration turned off. It must exist before any popup
        // button can call sendWebPage.
        api = WXAPIFactory.createWXAPI(InviteFriendsActivity.this, "YOUR_WX_APP_ID", false);
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();

       // Kept as a field because copyToClipboard posts its delayed dismiss through this view.
       shareTv = (TextView) findViewById(R.id.tv_inviteFriend_share);
        TextView  qrCodeTv = (TextView) findViewById(R.id.tv_inviteFriend_qrCode);
        TextView  helpTv = (TextView) findViewById(R.id.tv_inviteFriend_help);

        shareTv.setOnClickListener(this);
        qrCodeTv.setOnClickListener(this);
        helpTv.setOnClickListener(this);

        // Runs last so tipDialog already exists when the subscriber's onStart shows it.
        inviteFriends();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_inviteFriend_help:
                startActivity(new Intent(this, HelpRegisterActivity.class));
                break;
            case R.id.tv_inviteFriend_qrCode:
                // If access is already granted, the QR dialog opens at once. Otherwise access is
                // requested, and only onGranted is overridden, so a refusal opens nothing. The
                // dialog gets whatever url, inviteCode and nickName hold at tap time, which are
                // the starting values if the reply has not arrived.
                if (XXPermissions.isGranted(InviteFriendsActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    new XPopup.Builder(InviteFriendsActivity.this)
                            .asCustom(new DialogShareQrCode(InviteFriendsActivity.this,url,inviteCode,nickName))
                            .show();
                } else {
                    XXPermissions.with(InviteFriendsActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            new XPopup.Builder(InviteFriendsActivity.this)
                                    .asCustom(new DialogShareQrCode(InviteFriendsActivity.this,url,inviteCode,nickName))
                                    .show();
                        }
                    });
                }
                break;
            case R.id.tv_inviteFriend_share:
               // Opens the share popup at the bottom of the screen.
               showPopWindow();
                break;
        }

    }

    private String buildTransaction(final String type) {
        // Unique tag for the WeChat request. With "webpage" the result is that word followed by
        // the current milliseconds. A null type gives just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void sendWebPage() {

        // Stops a share with no link, as before the server reply.
        if (TextUtils.isEmpty(url)) return;

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "分享推广";
        msg.description = "示例商家";
        // Decodes the launcher icon and scales it to 150 by 150 with filtering. The full-size
        // original is recycled, since only the scaled copy is sent, encoded to bytes as the
        // thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = WeChatUtil.bmpToByteArray(thumbBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Picks chat or timeline from what the popup button last set.
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    private void inviteFriends(){
        // The only parameter sent is the token cached in ConstantOnly.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // The network call runs on the IO scheduler. Callbacks come back on the main thread, so
        // dialogs, toasts and the shared fields are only touched on the UI thread.
        inviteFriendsSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .inviteLink(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InviteLinkData>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so the loading dialog closes once the reply has been
                        // handled.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        // On failure url stays empty, and sharing stays inactive until the screen
                        // is opened again.
                        Toast.makeText(InviteFriendsActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(InviteLinkData inviteLinkData) {
                        // "0000" means success, and the invite code and link are kept from it.
                        // "0002" leads to the login-expired dialog. Any other status shows the
                        // server's message.
                        if ("0000".equals(inviteLinkData.getStatus())) {
                            InviteLinkInfo  info = inviteLinkData.getInfo();
                            // A success with no info leaves url unchanged, so sharing stays
                            // disabled. A screen that opens this one without the nickname (the
                            // four-tab app's) leaves it to the signed-in member's saved profile.
                            if(info != null){
                                inviteCode = info.getInvite_code();
                                url = info.getUrl();
                                if (nickName == null) {
                                    nickName = CacheDataUtil.getInstance().getDataManager(InviteFriendsActivity.this).getUserInfo().getNickname();
                                }
                            }

                        } else if (TextUtils.equals("0002", inviteLinkData.getStatus())) {
                            showLoginExpireDialog(inviteLinkData.getMessage());
                        } else {
                            Toast.makeText(InviteFriendsActivity.this,inviteLinkData.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });

    }

    private void showPopWindow() {
        // First call only: inflates the popup, wires each button, and creates the window.
        if (popWindow == null) {
            //找到弹窗对应的xml文件
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popIntentView = inflater.inflate(R.layout.popup_invite_share, null);

            TextView closeTv = (TextView) popIntentView.findViewById(R.id.tv_share_close);
            TextView wxTv = (TextView) popIntentView.findViewById(R.id.tv_share_wx);
            TextView friendsTv = (TextView) popIntentView.findViewById(R.id.tv_share_friends);
            TextView qqTv = (TextView) popIntentView.findViewById(R.id.tv_share_QQ);
            TextView qqZoneTv = (TextView) popIntentView.findViewById(R.id.tv_share_qqZone);
            TextView saveTv = (TextView) popIntentView.findViewById(R.id.tv_share_save);
            // The save slot is relabelled as copy link and given its own top icon. setBounds is
            // required because setCompoundDrawables draws with the drawable's current bounds.
            saveTv.setText("复制链接");
            Drawable drawable= getResources().getDrawable(R.drawable.fzlj);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            saveTv.setCompoundDrawables(null, drawable, null, null);

            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });

            // Each share button first closes the popup, which also restores the dimmed window, and
            // then acts.
            wxTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    mTargetScene = SendMessageToWX.Req.WXSceneSession;
                    sendWebPage();
                }
            });
            friendsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                    sendWebPage();
                }
            });
            qqTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    popWindow.dismiss();
                    // Lazily creates the QQ SDK instance, using the given file provider authority.
                    if (mTencent == null) {
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.tencent.qq.fileprovider");
                    }
                    Bundle params = new Bundle();
                    // Since shareType never changes here, this branch always runs. It adds title,
                    // current link and summary.
                    if (shareType != QQShare.SHARE_TO_QQ_TYPE_IMAGE){
                        params.putString(QQShare.SHARE_TO_QQ_TITLE, "分享");
                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "示例商家");
                    }

                    doShareToQQ(params);
                }
            });
            qqZoneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    if (mTencent == null) {
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.tencent.qq.fileprovider");
                    }
                    final Bundle params = new Bundle();
                    // Qzone gets type, title, summary and link in one bundle. An empty url is not
                    // checked here.
                    params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, shareType);
                    params.putString(QzoneShare.SHARE_TO_QQ_TITLE, "分享推广");
                    params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, "示例商家");
                    params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
                    doShareToQzone(params);

                }
            });
            saveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    // Copies only once the server has supplied a link.
                    if(!TextUtils.isEmpty(url)){
                        copyToClipboard(url);
                    }
                }
            });


            // 创建弹窗
            popWindow = new PopupWindow(popIntentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focus plus outside-touch plus a background drawable let a tap outside or the back
            // key close the popup.
            popWindow.setFocusable(true);//设置可以获得焦点
            //设置点击窗口外边窗口消失
            popWindow.setOutsideTouchable(true);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setAnimationStyle(R.style.anim_menu_bottombar);

            // Every dismissal path, including outside taps, resets the window alpha to 1, undoing
            // the 0.8 dim applied on show.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });

        }
        // Guards against showing the popup twice and dimming again while it is already open.
        if (!popWindow.isShowing()) {
            // 设置背景颜色变暗
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            // Anchored to the screen's root layout, full width, sliding in at the bottom with the
            // menu animation.
            popWindow.showAtLocation((View) findViewById(R.id.lnr_invite_friends),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    private void copyToClipboard(String str){
        // Also guarded here, so an empty string never replaces the clipboard.
        if(TextUtils.isEmpty(str))return;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label",str);
        cmb.setPrimaryClip(clipData);
        // A new success dialog is built for each copy. It is local to this method, not the loading
        // dialog in the field.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("复制成功").create();
        tipDialog.show();
        // Hides the success dialog after 1500 ms, posted through shareTv's handler.
        shareTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.dismiss();
            }
        }, 1500);
    }

    private void doShareToQQ(final Bundle params) {
        // Shares only after a QQ tap has created the SDK instance. Without one, the call does
        // nothing.
        if (mTencent != null) {
            mTencent.shareToQQ(this, params, qqShareListener);
        }
    }

    private void doShareToQzone(final Bundle params) {
        // Posted to the main handler, so the Qzone share starts after the click handler has
        // returned.
        ThreadManager.getMainHandler().post(new Runnable() {
            public void run() {
                if (mTencent != null) {
                    mTencent.shareToQzone(InviteFriendsActivity.this, params, qZoneShareListener);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ reports its share result through the activity result. It is forwarded only for the QQ
        // share request code, paired with qqShareListener.
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode,resultCode,data,qqShareListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight, so its callbacks do not show dialogs or toasts on a
        // destroyed activity.
        if (inviteFriendsSubscribe != null && !inviteFriendsSubscribe.isUnsubscribed()) {
            inviteFriendsSubscribe.unsubscribe();
        }
        super.onDestroy();
    }
}
