/*
 * Lets the user build a grid of picked images and publish them by uploading one image per request,
 * in list order. Each gallery pick appends to selImgList, and the adapter is refreshed from it.
 * Publishing shows one loading dialog and sends the image at the static index currentPos. Each
 * "0000" response moves the index on and sends the next image. After the last image the screen
 * closes and posts a refresh event. handleBtn is disabled while a request runs, and onDestroy
 * cancels the request held in uploadImageSubscribe.
 */
package com.galretec.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.SellerCentreImageAddAdapter;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.SellerCentreImagesRefreshEvent;
import com.galretec.merchant.interfaces.OnSellerCentreImageEditItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerCentreImageUploadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to the gallery and checked in onActivityResult to recognise its result.
     */
    private static final int CHOOSE_IMG_REQUEST = 257;
    /**
     * Only passed to the adapter, since each gallery visit picks a single image.
     */
    private static final int CHOOSE_IMG_MAX_COUNT = 10;
    private List<LocalMedia> selImgList;
    private SellerCentreImageAddAdapter imgAdapter;
    private TextView handleBtn;
    private static int currentPos = 0;
    private QMUITipDialog tipDialog;
    /**
     * Reassigned for every image, so it always holds the request currently in flight, which is the
     * one onDestroy cancels.
     */
    private Subscription uploadImageSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_image_upload);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        // Built once and reused: shown before the first image and dismissed on finish or failure.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView title = findViewById(R.id.tv_toolbar_title);
        title.setText("店内形象");
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);
        handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("发布");
        handleBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        handleBtn.setOnClickListener(this);

        RecyclerView recycler = findViewById(R.id.recycler_sellerCentre_image_upload);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the item listener below, which handles both taps and delete taps.
        imgAdapter = new SellerCentreImageAddAdapter(this, imageItemClickListener, CHOOSE_IMG_MAX_COUNT);
        recycler.setAdapter(imgAdapter);
        //为空，默认添加一个日志的照相机按钮
        selImgList = new ArrayList<>();
        // The adapter is handed this same list, and setData is called again after every add or
        // delete to refresh the grid.
        imgAdapter.setData(selImgList);

    }

    private void initStatusBar() {
        //设置顶部导航栏的高度
        LinearLayout status_bar_ll = (LinearLayout) findViewById(R.id.status_bar);
        status_bar_ll.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                status_bar_ll.getLayoutParams();
        layoutParams.height = statusBarHeight;
        status_bar_ll.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this,true,false);
    }


    @Override
    public void onClick(View v) {
        // Only the back and publish buttons are handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                uploadImage();
                break;
        }
    }

    private void uploadImage() {
        // Without this check, publiclishOneImage would call get(0) on an empty list and throw.
        if (selImgList.isEmpty()) {
            showMsgDialog("请先添加图片");
            return;
        }
        tipDialog.show();
        currentPos = 0;
        publiclishOneImage();
    }

    //逐张上传，完成后由uploadNextOrFinish继续下一张
    private void publiclishOneImage() {
        // currentPos is static, so it is shared by every instance of this screen and outlives a
        // finished one. It is reset to 0 when an upload starts, and after the last image's
        // response, in uploadNextOrFinish.
        LocalMedia mLocalMedia = selImgList.get(currentPos);
        // Each request is a form with two parts: the login token and the compressed image file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            builder.addFormDataPart("token", ConstantOnly.token);
            // Reads the compressed path, which the gallery fills because it is opened with
            // isCompress(true).
            File file = new File(mLocalMedia.getCompressPath());
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // The file name is URL-encoded as UTF-8. Java always supports that charset, so the
            // catch below is not reached in practice.
            builder.addFormDataPart("image",
                    URLEncoder.encode(file.getName(), "UTF-8"), body);
        } catch (UnsupportedEncodingException e) {
            Logout.e("ww", e.toString());
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // The upload runs on an IO thread and its callbacks come back on the main thread, so they
        // can touch views and dialogs.
        uploadImageSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .sellerCentreImageUpload(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImgUploadData>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so it follows the call that may already have started
                        // the next image's request.
                        handleBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleBtn.setEnabled(true);
                        Toast.makeText(SellerCentreImageUploadActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        Log.e("onError========", "onError=============");
                        // A network error stops the chain, so the screen stays open and publishing
                        // again starts from the first image.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(ImgUploadData data) {
                        // Only "0000" advances the chain. A failure shows its message and "0002"
                        // the login-expired dialog without calling uploadNextOrFinish, so the
                        // remaining images are not sent and the screen stays open.
                        if ("0000".equals(data.getStatus())) {
                            Log.e("STATUS_SUCCESS========", "STATUS_SUCCESS=============");
                            uploadNextOrFinish();
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Log.e("else========", "else=============");
                            Toast.makeText(SellerCentreImageUploadActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            tipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread before the request is sent, so a
                        // second tap on publish is blocked while it runs.
                        handleBtn.setEnabled(false);
                    }
                });
    }

    private void uploadNextOrFinish() {
        // Moves the index on by one. With 3 images, the successes leave currentPos at 1 and 2,
        // which upload the next image, then at 3, where 3 >= 3 ends the chain.
        currentPos = ++currentPos;
        Log.e("currentPos======:" + selImgList.size(), "" + currentPos);
        if (currentPos >= selImgList.size()) {
            Toast.makeText(SellerCentreImageUploadActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
            currentPos = 0;
            // The loading dialog was shown once before the first image and is dismissed here, after
            // the last one, or when an upload fails.
            tipDialog.dismiss();
            // finish() only schedules the close, so the event post below still runs in this call.
            finish();
            //通知刷新列表
            EventBus.getDefault().post(new SellerCentreImagesRefreshEvent());
        } else {
            publiclishOneImage();
        }
    }

    //选取图片
    private void openImgGallery() {
        // Opens a one-image gallery with a camera option. The pick is cropped to a 2:1 frame and
        // compressed at quality 80, with a 100 minimum compress size, and previewed before it is
        // returned.
        PictureSelector.create(SellerCentreImageUploadActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(2, 1)
                .isPreviewImage(true)
                .compressQuality(80)
                .synOrAsy(false)
                .minimumCompressSize(100)
                .forResult(CHOOSE_IMG_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no Intent leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            if (requestCode == CHOOSE_IMG_REQUEST) {
                List<LocalMedia> tmpList = PictureSelector.obtainMultipleResult(data);
                // Picks are appended, so the upload order follows the pick order; the same image
                // picked twice is added twice.
                selImgList.addAll(tmpList);
                imgAdapter.setData(selImgList);
            }
        }
    }

    /* ------------------
     * 图片点击及删除事件
     * ------------------ */
    private OnSellerCentreImageEditItemClickListener imageItemClickListener = new OnSellerCentreImageEditItemClickListener() {
        @Override
        public void onItemClick(LocalMedia localMedia, int position) {
            // The adapter's add-image tile is recognised by its compress path equalling
            // DefaultLogImgName. A tap on it opens the gallery, and a tap on any other tile
            // previews the list starting at the tapped position.
            if (SellerCentreImageAddAdapter.DefaultLogImgName.equals(localMedia.getCompressPath())) {
                openImgGallery();
            } else {
                PictureSelector.create(SellerCentreImageUploadActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selImgList);
            }
        }

        @Override
        public void onItemDelClick(LocalMedia localMedia, int position) {
            // Returns early on an empty list. Otherwise position is used as a direct index into
            // selImgList.
            if (selImgList.isEmpty()) return;
            selImgList.remove(position);
            imgAdapter.setData(selImgList);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the image request still pending, so its callbacks do not reach the dialog
        // or views of a destroyed screen.
        if (uploadImageSubscribe != null && !uploadImageSubscribe.isUnsubscribed())
            uploadImageSubscribe.unsubscribe();
    }
}
