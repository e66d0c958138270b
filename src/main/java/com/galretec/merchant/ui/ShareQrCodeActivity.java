/*
 * Shows a horizontally scrolling gallery of invite poster templates fetched from the server and
 * lets the user share the centred one to WeChat, QQ or Qzone, or save it to the device. The link
 * to encode arrives as an intent extra and is handed to GalleryAdapter and to the QR generator.
 * The share button first checks write-storage permission through EasyPermissions, requesting it if
 * needed, and then opens a bottom popup of targets. WeChat targets load the template thumb with
 * Glide, overlay a QR code at the position the item gives, and send the result with a small
 * thumbnail. QQ, Qzone and save all write the adapter's bitmap for the current position to one
 * fixed file on an IO thread before using its path. currentAdapterPos is the shared index into
 * both items and GalleryAdapter.bitmaps, and tipDialog is the shared loading indicator.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.GalleryAdapter;
import com.galretec.merchant.beans.InviteLinkData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.ThreadManager;
import com.galretec.merchant.utils.WeChatUtil;
import com.galretec.mine.bean.InviteImageData;
import com.galretec.mine.bean.InviteImageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener, EasyPermissions callback target and gallery item-changed
 * listener, so button taps, permission results and scroll position changes all land in this class.
 */
public class ShareQrCodeActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, DiscreteScrollView.OnItemChangedListener<GalleryAdapter.ViewHolder> {

    /**
     * Intent extra key under which the caller passes the link that ends up inside every QR code
     * built here.
     */
    public static final String Key_Share_Url = "share-url";
    /**
     * Overwritten in iniWidgets by the intent extra; if the extra is absent getStringExtra yields
     * null, and that null is what reaches the adapter and CodeCreator.
     */
    private String url = "";
    private DiscreteScrollView itemPicker;

    /**
     * Index of the centred gallery item, written by onCurrentItemChanged; it starts at 0 and
     * indexes both items and GalleryAdapter.bitmaps, so those two lists must stay in the same
     * order.
     */
    private int currentAdapterPos;
    private GalleryAdapter galleryAdapter;
    /**
     * Edge length in pixels of the square WeChat thumbnail; a poster of any aspect ratio is scaled
     * to 150 by 150, so non-square posters are stretched.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;
    private Subscription inviteFriendsSubscribe;
    private Subscription inviteImageSubscribe;
    /**
     * Template list from the last successful inviteImage response; it stays null until then, which
     * is why the WeChat senders return early on null.
     */
    private List<InviteImageItem> items;
    /**
     * Built lazily on the first showPopWindow call and reused on later calls.
     */
    private PopupWindow popWindow;
    private Tencent mTencent;

    /**
     * Single loading dialog shared by the template request and the file-writing flows; each flow
     * shows it in onStart and dismisses it on completion or error.
     */
    private QMUITipDialog tipDialog;
    /**
     * The one permission writeTask checks before opening the share menu, since the save and QQ
     * targets write a file to shared storage.
     */
    private static final String[] WRITE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qr);
        initStatusBar();//透明状态栏
        // Must follow setContentView because it looks up views by id, and it also starts the
        // template request.
        iniWidgets();
        api = WXAPIFactory.createWXAPI(ShareQrCodeActivity.this, "YOUR_WECHAT_APP_ID", false);
        // A fresh instance has no QQ handle yet, so the check guards the single creation; the
        // third argument is the file provider authority string passed to the SDK.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.tencent.qq.fileprovider");
        }
    }

    private void iniWidgets() {
        // Built once here so that every network and save flow can show and dismiss the same
        // dialog.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        titleView.setText("二维码分享");
        TextView toolBar_back = findViewById(R.id.btn_toolbar_back);
        toolBar_back.setOnClickListener(this);
        Button btn_save = findViewById(R.id.btn_share_qr);
        btn_save.setOnClickListener(this);
        // Read before the adapter is constructed, because GalleryAdapter receives the url in its
        // constructor.
        url = getIntent().getStringExtra(Key_Share_Url);
        itemPicker = (DiscreteScrollView) findViewById(R.id.item_picker);
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.addOnItemChangedListener(this);
        galleryAdapter = new GalleryAdapter(url);//此处增加url,内嵌于view
        itemPicker.setAdapter(galleryAdapter);
        // You can set item transformer to already existing DiscreteScrollView
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        // Templates arrive asynchronously; until onNext adds them the gallery is empty and items
        // is null.
        inviteImage();
    }

    private void initStatusBar() {
        // The layout's status bar placeholder is made visible and given the system status bar
        // height, so content starts below the translucent bar instead of under it.
        LinearLayout status_bar = (LinearLayout) findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        /*自定义顶部状态栏高度*/
        int statusheight = StatusUtils.getStatusBarHeight(ShareQrCodeActivity.this);//获取状态栏高度
        LinearLayout.LayoutParams barScanLine = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        barScanLine.height = statusheight;
        status_bar.setLayoutParams(barScanLine);
        StatusUtils.setStatusBar(ShareQrCodeActivity.this, true, false);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the back button closes the screen and the share button opens the
        // share flow.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            // Goes through writeTask, which opens the menu at once if storage permission is held
            // and otherwise requests it, leaving the opening to the permission callbacks.
            case R.id.btn_share_qr:
                /*初始化popupWindow之前检测访问储存权限*/
                writeTask();
                break;
            default:
                break;
        }
    }


    /**
     * Posts the current token to the invite-link endpoint; status "0000" does nothing further,
     * "0002" shows the login-expired dialog with the server message, and any other status is
     * ignored.
     */
    private void inviteFriends() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        inviteFriendsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).
                inviteLink(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<InviteLinkData>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures end here with the generic network message.
                Toast.makeText(ShareQrCodeActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNext(InviteLinkData shareLinkData) {
                String retCode = shareLinkData.getStatus();
                if ("0000".equals(retCode)) {
                } else if (TextUtils.equals("0002", retCode)) {
                    /*弹出重新登录对话框*/
                    showLoginExpireDialog(shareLinkData.getMessage());
                }
            }
            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }


    /**
     * Requests the template list with an empty parameter map; the response fills both items and
     * the gallery adapter.
     */
    private void inviteImage() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        inviteImageSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).inviteImage(linkedHashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<InviteImageData>() {
                    @Override
                    public void onCompleted() {
                        // Dismissed on completion as well as on error, so the dialog shown in
                        // onStart is closed on either outcome.
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ShareQrCodeActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onNext(InviteImageData inviteImageData) {
                        String retCode = inviteImageData.getStatus();
                        // Only on "0000" are templates stored and appended; any other status shows
                        // the server message and leaves items as it was.
                        if ("0000".equals(retCode)) {
                            items = inviteImageData.getInfo();
                            // items and the adapter receive the same list in the same call, which
                            // keeps positions aligned for currentAdapterPos.
                            galleryAdapter.addMoreData(items);
                        } else {
                            /*获取信息失败*/
                            Toast.makeText(ShareQrCodeActivity.this, inviteImageData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs synchronously during subscribe, here on the main thread
                        // from onCreate, so the dialog is up before the request goes out.
                        tipDialog.show();
                    }
                });
    }


    /**
     * 显示分享列表popupWindow
     */
    private void showPopWindow() {
       /*判断窗口是否为空*/
        if (popWindow == null) {
            // Inflated with a null parent because the PopupWindow supplies its own window and
            // sizes the view itself.
            final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View menuView = layoutInflater.inflate(R.layout.popup_invite_share, null);
            TextView tv_share_close = (TextView) menuView.findViewById(R.id.tv_share_close);
            TextView tv_share_wx = (TextView) menuView.findViewById(R.id.tv_share_wx);
            TextView tv_share_friends = (TextView) menuView.findViewById(R.id.tv_share_friends);
            TextView tv_share_QQ = (TextView) menuView.findViewById(R.id.tv_share_QQ);
            TextView tv_share_qqZone = (TextView) menuView.findViewById(R.id.tv_share_qqZone);
            TextView tv_share_save = (TextView) menuView.findViewById(R.id.tv_share_save);
            tv_share_save.setText("保存本地");
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set from its minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_share_save);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_share_save.setCompoundDrawables(null, drawable, null, null);//只放上面
            // Each handler dismisses the popup first, which also runs the dismiss listener that
            // restores the window alpha, and then starts its action.
            tv_share_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            tv_share_wx.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popWindow.dismiss();
                    send2WxChat();
                }
            });
            tv_share_friends.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popWindow.dismiss();
                    send2WxFriendCircle();
                }
            });
            tv_share_QQ.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popWindow.dismiss();
                    go2QQ();
                }
            });
            tv_share_qqZone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                    go2QQZone();
                }
            });
            tv_share_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    saveBitmap2Local();
                }
            });
            // Full-width, content-height window, shown as a bottom sheet.
            popWindow = new PopupWindow(menuView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, outside-touchable and a non-null background together let a tap outside
            // the popup or the back key dismiss it; older Android versions rely on the background
            // for outside-touch dismissal.
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            // Restores full opacity whichever way the popup is closed: a menu button, the close
            // button, an outside tap or back.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    WindowManager.LayoutParams lp = ShareQrCodeActivity.this.getWindow()
                            .getAttributes();
                    lp.alpha = 1.0f;
                    ShareQrCodeActivity.this.getWindow().setAttributes(lp);
                }
            });
        }
        // A second tap while the popup is visible does nothing, so the window is not dimmed twice
        // or shown twice.
        if (!popWindow.isShowing()) {
            final WindowManager.LayoutParams lp = ShareQrCodeActivity.this.getWindow().getAttributes();
            // Dims the activity to 80% alpha while the menu is up; the dismiss listener sets it
            // back to 1.0.
            lp.alpha = 0.8f;
            ShareQrCodeActivity.this.getWindow().setAttributes(lp);
            // Shown at the bottom of the window that holds lnr_invite_friends, with zero offsets.
            popWindow.showAtLocation((View) findViewById(R.id.lnr_invite_friends),
                    Gravity.BOTTOM, 0, 0);
        }
    }


    /*以下为分享功能gallery监听*/
    public void onCurrentItemChanged(@Nullable GalleryAdapter.ViewHolder viewHolder,
                                     int adapterPosition) {
        Log.e("adapterPosition", adapterPosition + "---");
        // Kept so the share and save actions act on the poster the user has centred.
        currentAdapterPos = adapterPosition;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions calls this after onRequestPermissionsResult forwards the result;
        // writeTask may also rerun through its annotation, and the isShowing check in
        // showPopWindow keeps that to one popup.
        showPopWindow();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing; only when the permission was denied with "don't ask again"
        // is the user sent to the app settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("在设置-应用-布扣-权限中开启读写与拍照权限，以正常使用功能")
                    .build()
                    .show();
        }
    }


    /*判断是否有读写权限*/
    @AfterPermissionGranted(124)
    public void writeTask() {
        // The request code 124 matches the annotation, so EasyPermissions reruns this method once
        // every requested permission is granted.
        if (hasWritePermissions()) {
            /*有权限*/
            showPopWindow();
        } else {
            /*无权限则请求*/
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_write),
                    124,
                    WRITE);
        }
    }

    /*检测是否有读写权限*/
    private boolean hasWritePermissions() {
        // True only if every entry in WRITE is granted.
        return EasyPermissions.hasPermissions(this, WRITE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding EasyPermissions never learns the result, and neither the
        // granted/denied callbacks nor the annotated rerun fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Returns without feedback if templates have not loaded; otherwise it composes the centred
     * poster and sends it to a WeChat chat.
     */
    public void send2WxChat() {
        if (items == null) {
            return;
        }
        final InviteImageItem item = items.get(currentAdapterPos);
        // Glide loads the template asynchronously, and composing and sending happen in
        // onResourceReady on the main thread.
        Glide.with(ShareQrCodeActivity.this).asBitmap().load(item.getThumb()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Size strings come from the server item; Integer.parseInt throws
                // NumberFormatException on non-numeric text.
                int codeHeight = Integer.parseInt(item.getHeight_px());
                int codeWidth = Integer.parseInt(item.getWidth_px());
                // Encodes the shared url into a QR bitmap of the item's pixel size, with no logo.
                Bitmap qrImage = CodeCreator.createQRCode(url, codeWidth, codeHeight, null);
                Bitmap result = mergeBitmap(resource, qrImage, item);
                WXImageObject imageObject = new WXImageObject(result);
                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = imageObject;
                // The thumbnail is scaled before result is recycled, because a recycled bitmap
                // cannot be read.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(result, THUMB_SIZE, THUMB_SIZE, true);
                result.recycle();
                mediaMessage.thumbData = WeChatUtil.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with "img" followed by the current millisecond count, so
                // successive sends get distinct transaction ids.
                req.transaction = buildTransaction("img");
                req.message = mediaMessage;
                // WXSceneSession targets a chat conversation; send2WxFriendCircle differs only in
                // using the timeline scene.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }

        });
    }


    /**
     * Same composition as send2WxChat, sent to the WeChat Moments timeline instead of a chat.
     */
    public void send2WxFriendCircle() {
        if (items == null) {
            return;
        }
        final InviteImageItem item = items.get(currentAdapterPos);
        /*需要使用原始背景图*/
        Glide.with(ShareQrCodeActivity.this).asBitmap().load(item.getThumb()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int codeHeight = Integer.parseInt(item.getHeight_px());
                int codeWidth = Integer.parseInt(item.getWidth_px());
                Bitmap qrImage = CodeCreator.createQRCode(url, codeWidth, codeHeight, null);
                Bitmap result = mergeBitmap(resource, qrImage, item);
                WXImageObject imageObject = new WXImageObject(result);

                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = imageObject;

                Bitmap thumbBmp = Bitmap.createScaledBitmap(result, THUMB_SIZE, THUMB_SIZE, true);
                result.recycle();
                mediaMessage.thumbData = WeChatUtil.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = mediaMessage;
                // WXSceneTimeline posts to Moments rather than to a single conversation.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        });
    }


    /**
     * The canvas size comes from the item's background width and height, not from backBitmap,
     * which is drawn unscaled at the origin; a larger bitmap is cropped and a smaller one leaves
     * the rest unfilled. The QR is placed at left_px, top_px in canvas pixels: with a 750 by 1334
     * canvas, left 275, top 900 and a 200 by 200 code, the code covers x 275 to 475 and y 900 to
     * 1100. RGB_565 keeps no alpha channel.
     */
    private Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap, InviteImageItem item) {
        Bitmap originBitmap = Bitmap.createBitmap(Integer.parseInt(item.getWidth_bj()),
                                                Integer.parseInt(item.getHeight_bj()),
                                                Bitmap.Config.RGB_565);
        Canvas cv = new Canvas(originBitmap);
        // draw the original bitmap
        cv.drawBitmap(backBitmap, 0, 0, null);
        /*注意画布层面坐标与屏幕坐标的差异*/
        cv.drawBitmap(frontBitmap, Integer.parseInt(item.getLeft_px()), Integer.parseInt(item.getTop_px()), null);
        return originBitmap;
    }


    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the type is prefixed, as in
        // "img" followed by the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Packs the absolute path of the saved image, a fixed app name and the request type and flag
     * into the bundle read by the QQ SDK.
     */
    public void connectQQ(String imagePath) {
        final Bundle params = new Bundle();
        /*imageLocalUrl可以指定本地地址*/
        params.putString("imageLocalUrl", new File(imagePath).getAbsolutePath());
        params.putString("appName", "布扣");
        params.putInt("req_type", 5);
        params.putInt("cflag", 0x00);
        doShareToQQ(params);
    }


    private void doShareToQQ(final Bundle params) {
        // mTencent is created in onCreate; the null check keeps a missing handle from crashing the
        // share.
        if (mTencent != null) {
            mTencent.shareToQQ(this, params, qqShareListener);
        }
    }


    /*分享QQ回调接口*/
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }
        @Override
        public void onComplete(Object response) {
            // Logs the SDK response on success; cancel and error are ignored without user
            // feedback.
            Logout.e("share----complete---qq", response.toString());
        }
        @Override
        public void onError(UiError e) {
        }
    };
    /*分享QQ回调接口结束*/

    /*分享QQ空间*/
    public void shareQQZone(String imagePath) {
        /*直接分享图片*/
        final Bundle params = new Bundle();
        // Builds a Qzone publish bundle whose imageUrl list holds the single local file path, plus
        // fixed summary and videoPath strings.
        File file = new File(imagePath);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(file.getAbsolutePath());
        params.putInt("req_type", 3);
        params.putString("summary", "摘要");
        params.putStringArrayList("imageUrl", arrayList);
        params.putString("videoPath", "本地视频地址");
        // Publishes through publishToQzone with qZoneShareListener, whose callbacks do nothing.
        if (mTencent != null) {
            mTencent.publishToQzone(this, params, qZoneShareListener);
        }
    }


    private void doShareToQzone(final Bundle params) {
        // Posts to the handler from ThreadManager.getMainHandler, so shareToQzone runs on that
        // handler's thread whatever thread calls this.
        ThreadManager.getMainHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mTencent != null) {
                            mTencent.shareToQzone(ShareQrCodeActivity.this, params, qZoneShareListener);
                        }
                    }
                }
        );
    }

    /**
     * Every callback is empty, so Qzone results are not reported to the user.
     */
    IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }
        @Override
        public void onComplete(Object o) {
        }
        @Override
        public void onError(UiError uiError) {
        }
    };
    /*分享QQ空间结束*/


    /*保存图片到本地*/
    public void saveBitmap2Local() {
        // Takes the poster from GalleryAdapter's static bitmaps list rather than recomposing it,
        // so that list must be filled in gallery order for currentAdapterPos to pick the right
        // image.
        final List<Bitmap> bitmaps = GalleryAdapter.bitmaps;
        Logout.e("current image pos=====", currentAdapterPos + "");
        // Looked up on the main thread before any IO; an index outside the list throws here,
        // outside the Observable's error path.
        final Bitmap resultBitmap = bitmaps.get(currentAdapterPos);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File shareFile = null;
                // Uses the same fixed file name as go2QQ and go2QQZone, so each save or share
                // overwrites the previous file; the directory is not created here, so a missing
                // directory ends in FileNotFoundException and the failure toast.
                File appDir = new File(AppConfig.getDefaultSharePath());
                String fileName = "buckleShare.jpg";// 文件名
                shareFile = new File(appDir, fileName);
                if (shareFile.exists()) {
                    shareFile.delete();
                }
                // try-with-resources closes the stream on both the success and the exception
                // paths.
                try (FileOutputStream out = new FileOutputStream(shareFile)) {
                    resultBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    subscriber.onNext(shareFile.getAbsolutePath());
                    subscriber.onCompleted();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                tipDialog.dismiss();
            }
            @Override
            public void onError(Throwable e) {
                tipDialog.dismiss();
                Toast.makeText(ShareQrCodeActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNext(String s) {
                // A non-empty path triggers a media scanner broadcast with a file URI so gallery
                // apps pick up the new image, followed by the success toast.
                if (!TextUtils.isEmpty(s)) {
                    String[] splits = s.split("/");
                    final String fileName = splits[splits.length - 1];
                    /*通知媒体库更新文件*/
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + s)));
                    Toast.makeText(ShareQrCodeActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onStart() {
                super.onStart();
                // Shown when the subscription starts, on the main thread that called
                // saveBitmap2Local.
                tipDialog.show();
            }
        });
    }


    /**
     * Writes the centred poster to the shared file on an IO thread, then hands the path to
     * connectQQ on the main thread.
     */
    public void go2QQ() {
        List<Bitmap> bitmaps = GalleryAdapter.bitmaps;
        final Bitmap resultBitmap = bitmaps.get(currentAdapterPos);
        Logout.e("current-shar-imag_pos", currentAdapterPos + "");
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 首先保存图片
                File shareFile = null;
                File appDir = new File(AppConfig.getDefaultSharePath());
                // Logs the target directory to help trace failed writes.
                Logout.e("share----appDir", AppConfig.getDefaultSharePath());
                String fileName = "buckleShare.jpg";// 文件名
                shareFile = new File(appDir, fileName);
                if (shareFile.exists()) {
                    shareFile.delete();
                }
                try (FileOutputStream out = new FileOutputStream(shareFile)) {
                    resultBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    subscriber.onNext(shareFile.getAbsolutePath());
                    subscriber.onCompleted();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Write failures only dismiss the dialog in onError; the user gets no message
                    // on this path.
                    subscriber.onError(e);
                    return;
                }
                String destfileStr = shareFile.getAbsolutePath();
                Logout.e("destfileStr=======", destfileStr);
                subscriber.onNext(destfileStr);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                tipDialog.dismiss();
            }
            @Override
            public void onError(Throwable e) {
                tipDialog.dismiss();
            }
            @Override
            public void onNext(String s) {
                // Runs on the main thread because of observeOn, as the QQ share call expects an
                // activity context.
                connectQQ(s);
            }
            @Override
            public void onStart() {
                super.onStart();
                tipDialog.show();
            }
        });
    }

    /**
     * Builds the same merged poster as send2WxChat from the centred template and sends it to a
     * WeChat chat session; it reads items without a null check.
     */
    private void doQQ() {
        final InviteImageItem item = items.get(currentAdapterPos);
        Glide.with(ShareQrCodeActivity.this).asBitmap().load(item.getThumb()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int codeHeight = Integer.parseInt(item.getHeight_px());
                int codeWidth = Integer.parseInt(item.getWidth_px());
                Bitmap qrImage = CodeCreator.createQRCode(url, codeWidth, codeHeight, null);
                Bitmap result = mergeBitmap(resource, qrImage, item);
                WXImageObject imageObject = new WXImageObject(result);

                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = imageObject;

                Bitmap thumbBmp = Bitmap.createScaledBitmap(result, THUMB_SIZE, THUMB_SIZE, true);
                result.recycle();
                mediaMessage.thumbData = WeChatUtil.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = mediaMessage;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
    }

    /**
     * Same write to the shared file as go2QQ, then the path goes to shareQQZone.
     */
    public void go2QQZone() {
        List<Bitmap> bitmaps = GalleryAdapter.bitmaps;
        final Bitmap resultBitmap = bitmaps.get(currentAdapterPos);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 首先保存图片
                File shareFile = null;
                File appDir = new File(AppConfig.getDefaultSharePath());
                String fileName = "buckleShare.jpg";// 文件名
                shareFile = new File(appDir, fileName);
                if (shareFile.exists()) {
                    shareFile.delete();
                }
                try (FileOutputStream out = new FileOutputStream(shareFile)) {
                    resultBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    subscriber.onNext(shareFile.getAbsolutePath());
                    subscriber.onCompleted();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                String path = shareFile.getAbsolutePath();
                subscriber.onNext(path);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                tipDialog.dismiss();
            }
            @Override
            public void onError(Throwable e) {
                tipDialog.dismiss();
            }
            @Override
            public void onNext(String s) {
                // Called on the main thread with the absolute path of the freshly written file.
                shareQQZone(s);
            }
            @Override
            public void onStart() {
                super.onStart();
                tipDialog.show();
            }
        });
    }


    /**
     * Serves fragments straight from the supplied list, with empty page titles.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            // The index comes from the pager and must lie within fragmentList.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return "";
        }

        /**
         * The empty body skips FragmentPagerAdapter's default detach, so pages that scroll out of
         * range keep their fragments attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the template request so its callbacks do not touch the dialog and adapter after
        // the activity is gone.
        if (inviteImageSubscribe != null && !inviteImageSubscribe.isUnsubscribed()) {
            inviteImageSubscribe.unsubscribe();
        }
    }
}
