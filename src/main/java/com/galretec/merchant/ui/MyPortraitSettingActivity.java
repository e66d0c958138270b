/*
 * Lets the user view and replace their avatar. iniWidgets loads the cached avatar URL with Glide.
 * Tapping the image opens a bottom sheet whose first item starts PictureSelector for one
 * square-cropped, compressed image. onActivityResult shows the compressed file and passes its path
 * to exeImgUpload, which posts it as a multipart form with the token. The server status then picks
 * a toast, the login-expired dialog, or a PersonInfoRefreshEvent. tipDialog is shared by the
 * upload callbacks, and uploadSubscribe is kept so onDestroy can cancel a running upload.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.PersonInfoRefreshEvent;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.GlideEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置--我的头像
 */
public class MyPortraitSettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code handed to forResult in openImgGalleryHolder and matched in onActivityResult; if
     * the two differ, the picked image is never uploaded.
     */
    private static final int CHOOSE_IMG_REQUEST_PORTRAIT = 0x106;
    private ImageView portraitView;
    /**
     * Holds the most recent upload; each call to exeImgUpload overwrites it, and onDestroy cancels
     * whatever it still points to.
     */
    private Subscription uploadSubscribe;
    /**
     * Built once in iniWidgets, shown in the upload subscriber's onStart and dismissed in
     * onCompleted or onError, so iniWidgets must run before any upload starts.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initStatusBar and iniWidgets, because both look up
        // views by id.
        setContentView(R.layout.activity_my_portrait_setting);

        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets(){
        tipDialog=new QMUITipDialog.Builder(MyPortraitSettingActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在上传头像中").create();

        TextView tv_materialBaseInfo_toolbarTitle = findViewById(R.id.tv_toolbar_title);
        tv_materialBaseInfo_toolbarTitle.setText("个人头像");

        TextView btn_toolbar_back=findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(this);

        portraitView=findViewById(R.id.iv_myPortrait_set);
        portraitView.setOnClickListener(this);

        GalreTecApplication mApplication= (GalreTecApplication) this.getApplication();
        // The cached profile supplies the current avatar URL shown on entry.
        PersonalInfo info=CacheDataUtil.getInstance().getDataManager(MyPortraitSettingActivity.this).getUserInfo();
        // Glide shows the default head drawable both when the URL is null (fallback) and when
        // loading it fails (error).
        RequestOptions options = new RequestOptions()
                .fallback(R.drawable.my_pic_head_portrait)
                .error(R.drawable.my_pic_head_portrait);
        Glide.with(MyPortraitSettingActivity.this)
                .load(info.getUserpic())
                .apply(options)
                .into(portraitView);
    }

    /**
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        // The placeholder bar is sized to the system status bar height so the toolbar sits just
        // below it.
        int statusBarHeight = StatusUtils.getStatusBarHeight(MyPortraitSettingActivity.this);
        //动态修改高度
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();        //取控件当前的布局参数
        mParams.height = statusBarHeight;

        status_bar.setLayoutParams(mParams);

        StatusUtils.setStatusBar(MyPortraitSettingActivity.this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.iv_myPortrait_set:
                // Opens a centred sheet with no title, no cancel button, no dragging and no check
                // marks.
                showSimpleBottomSheetList(true, false, false,null,3, false, false);
                break;
        }
    }

    //可以相冊中选择
    private void showSimpleBottomSheetList(boolean isGravityCenter, boolean hasCancelBtn, boolean isRadius, CharSequence title,int itemCount,boolean skinChangeWithAnimation, boolean withCheckedIndex) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(isGravityCenter)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setTitle(title)
                .setAddCancelBtn(hasCancelBtn)
                .setAllowDrag(isRadius)
                .setNeedRightMark(withCheckedIndex)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The sheet is dismissed first, so it is gone before the gallery opens.
                        dialog.dismiss();
                        // Positions follow the addItem order below: 0 is the album entry, and 1
                        // ("取消") matches no case, so it only closes the sheet.
                        switch (position){
                            case 0:
                                //相册
                                openImgGalleryHolder();
                                break;
                        }


                    }
                });
        // The only caller passes false, so this branch does not run.
        if (withCheckedIndex) {
            builder.setCheckedIndex(40);
        }
        builder.addItem("从手机相册选择");
        builder.addItem("取消");
        builder.build().show();
    }

    /**
     * 执行图片上传
     */
    private void exeImgUpload(String path){
        // A form-type multipart body carries the token and image fields that the upload service
        // reads.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //token
        builder.addFormDataPart("token", ConstantOnly.token);
        //图片
        File file = new File(path);
        // The file is sent as raw octet-stream bytes and is read from the path given by
        // onActivityResult.
        RequestBody imgBodyView = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        String fileName = null;
        try {
            // The file name is percent-encoded as UTF-8 so non-ASCII characters can go in the part
            // header. Java requires every platform to support UTF-8.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");//文件名
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //加入到builder中去
        builder.addFormDataPart("image", fileName, imgBodyView);

        // Only the parts list is passed to uploadUserAvatar, not the assembled body.
        List<MultipartBody.Part> parts = builder.build().parts();

        // The request runs on an IO thread, and the callbacks come back on the main thread so they
        // can touch dialogs and toasts.
        uploadSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).uploadUserAvatar(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImgUploadData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(MyPortraitSettingActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ImgUploadData realNameAuthImgUploadData) {
                        // Status "0000" means success: the server message is shown and other
                        // screens are told to refresh the profile. "0002" opens the login-expired
                        // dialog. Any other status just shows the server message.
                        if ("0000".equals(realNameAuthImgUploadData.getStatus())){//上传头像圖片成功啦
                            Toast.makeText(MyPortraitSettingActivity.this, realNameAuthImgUploadData.getMessage(), Toast.LENGTH_SHORT).show();

                            //通知刷新个人信息
                            PersonInfoRefreshEvent personInfoRefreshEvent=new PersonInfoRefreshEvent();
                            personInfoRefreshEvent.setUserFieldType(2);
                            // Subscribers to PersonInfoRefreshEvent receive it with field type 2.
                            EventBus.getDefault().post(personInfoRefreshEvent);
                        }else if (TextUtils.equals("0002",realNameAuthImgUploadData.getStatus())){
                            showLoginExpireDialog(realNameAuthImgUploadData.getMessage());
                        }else {
                            Toast.makeText(MyPortraitSettingActivity.this, realNameAuthImgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        // onStart runs on the subscribing thread. The upload is started from
                        // onActivityResult on the main thread, so showing the dialog here is on
                        // the UI thread.
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * 打开相册
     */
    private void openImgGalleryHolder(){
        // Configures a gallery that allows one image and the camera, forces portrait orientation,
        // and crops to a 1:1 square. Compression runs at quality 80 and skips files under 100 KB.
        PictureSelector.create(MyPortraitSettingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(1, 1)
                .isPreviewImage(true)//是否可预览图片
                .compressQuality(80)// 图片压缩后输出质量 取值0-100
                .synOrAsy(false)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_IMG_REQUEST_PORTRAIT);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent skips everything, so no upload happens.
        if (resultCode == RESULT_OK && data!=null) {
            switch (requestCode) {
                case CHOOSE_IMG_REQUEST_PORTRAIT://选择本机图片返回，并裁剪
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Index 0 is the only entry because maxSelectNum is 1. The compressed path is
                    // used because compression is turned on in openImgGalleryHolder.
                    String path = localMedias.get(0).getCompressPath();
                    // The new image is shown before the upload finishes, so it stays visible even
                    // if the upload later fails.
                    Glide.with(MyPortraitSettingActivity.this).load(path).into(portraitView);//直接将系统返回的大图显示
                    exeImgUpload(path);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops the upload callbacks after the activity is destroyed, so they no
        // longer reach its dialog or toasts.
        if (uploadSubscribe!=null && !uploadSubscribe.isUnsubscribed()){
            uploadSubscribe.unsubscribe();
        }
    }
}
