/*
 * Lets a user view and submit real-name identity verification. On creation it reads the cached
 * PersonalInfo and fills the name, a masked ID number and three card images (front, back,
 * handheld), locking the form when the cached status is "1". Picking a photo for a side shows it
 * and uploads it at once as a multipart form. The URL the server returns is stored in that side's
 * field, and submit() refuses to post until all three fields are filled. A successful submit
 * writes the data to the local cache on an IO thread, routes to the login screen and posts a
 * SettingRefreshEvent. A separate OCR camera flow reads the card's portrait side and fills the
 * name and ID fields, and onDestroy() cancels every pending request.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.SettingRefreshEvent;
import com.galretec.merchant.beans.SubmitIDAuthData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ocr.FileUtil;
import com.galretec.merchant.utils.DesensitizedUtils;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.GlideEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实名认证
 */
@Route(path = "/app/ui/RealNameAuthenticateActivity")
public class RealNameAuthenticateActivity extends BaseActivity implements View.OnClickListener,
        pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{

    /**
     * Permission set checked by hasWriteAndCameraPermissions(): storage read plus camera.
     */
    private static final String[] WRITE_AND_CAMERA = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request code for the OCR camera screen. It differs from the picker codes 0x101–0x103
     * (257–259), so onActivityResult can tell the two flows apart.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Request codes passed to PictureSelector.forResult and matched in the onActivityResult
     * switch, one per card side.
     */
    private static final int CHOOSE_IMG_REQUEST_FRONT = 0x101; //选择身份证正面
    private static final int CHOOSE_IMG_REQUEST_BACK = 0x102; //选择身份证反面
    private static final int CHOOSE_IMG_REQUEST_HOLDER = 0x103; //选择手持身份证照
    /**
     * Upload type tags passed to exeImgUpload. They key uploadSubscriptions and choose which
     * server-URL field receives the uploaded image's address.
     */
    private static final int Type_IMG_FRONT = 1; //正面
    private static final int Type_IMG_BACK = 2; //反面
    private static final int Type_IMG_HOLDER = 3; //手持

    /**
     * handleBtn is the toolbar submit button; it is disabled while a submit request is pending so
     * it cannot be sent twice.
     */
    private TextView handleBtn, ocrBtn;
    private EditText nameEdt, IDCardEdt;
    private ImageView frontIv, backIv, portraitIv;

    /**
     * Server URLs from successful uploads, where an empty string means the side has no uploaded
     * image yet. These start empty even when the cached profile already has images, so every side
     * must be uploaded again in this session before submit() accepts the form.
     */
    private String frontServerImg = "";
    private String backServerImg = "";
    private String holderServerImg = "";

    /**
     * Prompts shown by isIdentityFront/isIdentityBack when the OCR pass does not find the fields
     * expected on that side of the card.
     */
    private String FRONT_MSG = "请上传身份证人像面";
    private String BACK_MSG = "请上传身份证国徽照";
    private String HUMAN_MSG = "请上传手持身份证照";

    /**
     * uploadSubscribe always holds the most recently started upload; submitSubscribe holds the
     * submit request. onDestroy() unsubscribes both.
     */
    private Subscription uploadSubscribe, submitSubscribe;
    /**
     * One subscription per upload type. put() replaces the entry for a repeated type, so the map
     * holds at most three entries.
     */
    private final Map<Integer, Subscription> uploadSubscriptions = new LinkedHashMap<>();
    /**
     * Single loading dialog shared by the uploads and the submit: each request shows it in onStart
     * and dismisses it in onCompleted or onError, so whichever request finishes first hides it.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initStatusBar() and iniWidgets(), because both look up
        // views with findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authenticate);
        initStatusBar();
        iniWidgets();
    }

    /**
     * Sizes the status_bar placeholder view to the system status bar height reported by
     * StatusUtils, then applies the status bar and keyboard helpers.
     */
    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // 获取系统状态栏高度
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // 获取status_bar控件的布局参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    private void iniWidgets() {
        // Built once here and reused by every network call in this screen.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("实名认证");
        TextView backTv = findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);
        handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("提交");
        handleBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        handleBtn.setOnClickListener(this);

        nameEdt = findViewById(R.id.tv_idAuth_name);
        IDCardEdt = findViewById(R.id.tv_idAuth_idCard);
        ocrBtn = findViewById(R.id.btn_idAuth_ocr);
        LinearLayout lnr_front = findViewById(R.id.lnr_idAuth_front);
        frontIv = findViewById(R.id.iv_idAuth_front);
        LinearLayout lnr_back = findViewById(R.id.lnr_idAuth_back);
        backIv = findViewById(R.id.iv_idAuth_back);
        LinearLayout lnr_portrait = findViewById(R.id.lnr_idAuth_portrait);
        portraitIv = findViewById(R.id.iv_idAuth_portrait);

        ocrBtn.setOnClickListener(this);
        lnr_front.setOnClickListener(this);
        lnr_back.setOnClickListener(this);
        lnr_portrait.setOnClickListener(this);

        GalreTecApplication application = (GalreTecApplication)getApplication();
        // Reads the profile from the cache. The code assumes it is non-null and that the real name
        // is non-null, because name.length() is called below without a check.
        PersonalInfo personalInfo = CacheDataUtil.getInstance().getDataManager(RealNameAuthenticateActivity.this).getUserInfo();
        String name = personalInfo.getRealname();
        String IDCard = personalInfo.getIdcard();
        String img1 = personalInfo.getIdcard_image1();
        String img2 = personalInfo.getIdcard_image2();
        String img3 = personalInfo.getIdcard_image3();

        // Realname status "1" makes the screen read-only: both text fields, the OCR button and the
        // three image areas are disabled, and submit is hidden. The cached data is still filled in
        // below.
        if (TextUtils.equals("1", personalInfo.getRealname_status())) { //已实名认证
            nameEdt.setEnabled(false);
            IDCardEdt.setEnabled(false);
            handleBtn.setVisibility(View.INVISIBLE);
            ocrBtn.setEnabled(false);
            lnr_front.setEnabled(false);
            lnr_back.setEnabled(false);
            lnr_portrait.setEnabled(false);
        }
        nameEdt.setText(name);
        // Places the cursor at the end of the name, then drops focus so the keyboard does not open
        // on entry.
        nameEdt.setSelection(name.length());
        nameEdt.clearFocus();
        // Shows only the masked ID. submit() compares the field against this same masking to
        // recover the full cached number when the user did not edit it.
        IDCardEdt.setText(DesensitizedUtils.idCardNum(IDCard));
        // Each side shows a loading animation while loading and falls back to its own blank card
        // drawable, both when the URL is null and when the load fails.
        Glide.with(this)
                .load(img1)
                .apply(new RequestOptions().placeholder(R.drawable.image_loading_anim).fallback(R.drawable.pic_idcard).error(R.drawable.pic_idcard))
                .into(frontIv);
        Glide.with(this)
                .load(img2)
                .apply(new RequestOptions().placeholder(R.drawable.image_loading_anim).fallback(R.drawable.pic_idcardfan).error(R.drawable.pic_idcardfan))
                .into(backIv);
        Glide.with(this)
                .load(img3)
                .apply(new RequestOptions().placeholder(R.drawable.image_loading_anim).fallback(R.drawable.pic_shouchi).error(R.drawable.pic_shouchi))
                .into(portraitIv);
        initAccessTokenWithAkSk();
    }

    @Override
    public void onClick(View v) {
        // Every branch hides the soft keyboard first, so it does not stay open over a finishing
        // screen, the camera or the picker.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                TDevice.hideSoftInputWindow(this);
                finish();
                break;
            case R.id.btn_toolbar_handle:
                TDevice.hideSoftInputWindow(this);
                submit();
                break;
            case R.id.btn_idAuth_ocr:
                TDevice.hideSoftInputWindow(this);
                // The camera only opens when the OCR token flag is set; otherwise
                // checkTokenStatus() has already shown a toast.
                if(!checkTokenStatus()){
                    return;
                }
                // CameraActivity writes the photo to FileUtil.getSaveFile(). onActivityResult
                // recomputes the same path rather than reading it from the result, so both calls
                // must resolve to one file. The content type limits capture to the card's portrait
                // side.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.lnr_idAuth_front:
                TDevice.hideSoftInputWindow(this);
                writeAndCameraTaskFront();
                break;
            case R.id.lnr_idAuth_back:
                TDevice.hideSoftInputWindow(this);
                writeAndCameraTaskBack();
                break;
            case R.id.lnr_idAuth_portrait:
                TDevice.hideSoftInputWindow(this);
                writeAndCameraTaskHolder();
                break;
        }
    }

    private void initAccessTokenWithAkSk() {
    }

    /**
     * Reads the global AppConfig.ocrHasToken flag, shows a long toast when it is false, and
     * returns the flag.
     */
    private boolean checkTokenStatus() {
        if (!AppConfig.ocrHasToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return AppConfig.ocrHasToken;
    }

    private void alertText() {
        // runOnUiThread makes the dialog run on the main thread, whichever thread the OCR error
        // callback arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsgDialog("识别失败,请重试!\n请确认手机联网了吗");
            }
        });
    }

    /**
     * 开启相册选择一张图片，可拍照
     * */
    private void openImgGalleryFront(){
        // Single-image picker that also allows taking a photo. Compression is switched on because
        // onActivityResult reads getCompressPath(), and minimumCompressSize(100) sets the size
        // threshold below which compression is skipped.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCompress(true)
                .isCamera(true)
                .isPreviewImage(true)
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(CHOOSE_IMG_REQUEST_FRONT);
    }

    /**
     * 开启相册选择一张图片，可拍照
     * */
    private void openImgGalleryBack(){
        // Same picker settings as the front side apart from the request code and synOrAsy(false).
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCompress(true)
                .isCamera(true)
                .isPreviewImage(true)
                .compressQuality(80)
                .synOrAsy(false)
                .minimumCompressSize(100)
                .forResult(CHOOSE_IMG_REQUEST_BACK);
    }

    /**
     * 开启相册选择一张图片，可拍照
     * */
    private void openImgGalleryHolder(){
        // Same picker settings as the back side, returning under the handheld-photo request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCompress(true)
                .isCamera(true)
                .isPreviewImage(true)
                .compressQuality(80)
                .synOrAsy(false)
                .minimumCompressSize(100)
                .forResult(CHOOSE_IMG_REQUEST_HOLDER);
    }

    /**
     * 提交实名认证审核
     * */
    private void submit() {
        // Both fields are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        final String realName = nameEdt.getText().toString().trim();
        final String enteredIdCard = IDCardEdt.getText().toString().trim();
        // The ID field initially holds the masked cached number. If the text still equals
        // DesensitizedUtils.idCardNum(cached), the full cached number is sent. Any edit, a value
        // filled by OCR, or an empty cache sends the typed text instead.
        final String cachedIdCard = CacheDataUtil.getInstance().getDataManager(RealNameAuthenticateActivity.this).getUserInfo().getIdcard();
        final String idCard = !TextUtils.isEmpty(cachedIdCard)
                && TextUtils.equals(enteredIdCard, DesensitizedUtils.idCardNum(cachedIdCard)) ? cachedIdCard : enteredIdCard;

        // Checks run in order: name, ID present, ID format, then the front, back and handheld
        // URLs. The first failure shows one dialog and returns, so only one problem is reported
        // per tap.
        if (TextUtils.isEmpty(realName)) {
            showMsgDialog("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            showMsgDialog("请输入身份证号码");
            return;
        }

        // Format is checked on the resolved idCard, so an unchanged masked field is validated
        // against the full cached number rather than the masked text.
        if (!TDevice.isIDCardNo(idCard)) {
            showMsgDialog("请输入正确的身份证号");
            return;
        }

        if (TextUtils.isEmpty(frontServerImg)) {
            showMsgDialog("请上传身份证人像面照片");
            return;
        }

        if (TextUtils.isEmpty(backServerImg)) {
            showMsgDialog("请上传身份证国徽面照片");
            return;
        }

        if (TextUtils.isEmpty(holderServerImg)) {
            showMsgDialog("请先上传手持身份证照");
            return;
        }

        // Form parameters for submitIDAuth, using the session token held in ConstantOnly and the
        // three URLs stored by exeImgUpload.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("realname", realName);
        params.put("idcard", idCard);
        params.put("image1", frontServerImg);
        params.put("image2", backServerImg);
        params.put("image3", holderServerImg);

        // The request runs on the IO scheduler and its callbacks run on the main thread, which
        // lets them touch views and the dialog directly.
        submitSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).submitIDAuth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitIDAuthData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Disabled before the request goes out and re-enabled in both onCompleted
                        // and onError, so the button comes back after every outcome.
                        handleBtn.setEnabled(false);
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(RealNameAuthenticateActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(SubmitIDAuthData submitIDAuthData) {
                        // Status "0000" shows the server message, writes status "1" and the
                        // submitted data to the cache, opens the login route with extra_auto_login
                        // false, and posts SettingRefreshEvent. This activity does not finish
                        // itself here.
                        if ("0000".equals(submitIDAuthData.getStatus())) {
                            Toast.makeText(RealNameAuthenticateActivity.this, submitIDAuthData.getMessage(), Toast.LENGTH_SHORT).show();
                            updateIDCard("1", idCard, realName, frontServerImg, backServerImg, holderServerImg);
                            ARouter.getInstance().build("/app/ui/LoginActivity").withBoolean("extra_auto_login", false).navigation();
                            EventBus.getDefault().post(new SettingRefreshEvent());
                        } else if (TextUtils.equals("0002", submitIDAuthData.getStatus())) {
                            showLoginExpireDialog(submitIDAuthData.getMessage());
                        } else {
                            showMsgDialog(submitIDAuthData.getMessage());
                        }
                    }
                });
    }

    /**
     * 更新本地缓存的实名认证信息
     * */
    private void updateIDCard(final String verify, final String idCardNum, final String realName,
                              final String IDCardFrontUrl, final String IDCardBackUrl, final String holderUrl){
        // Writes the verification fields to the cached "user_info" record on the IO thread and
        // delivers the returned count to the main thread. The empty onError means a failed write
        // shows nothing in the UI.
        rx.Observable.create(new rx.Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                GalreTecApplication application = (GalreTecApplication)getApplication();
                int result = CacheDataUtil.getInstance().getDataManager(RealNameAuthenticateActivity.this).updateIDCard(
                        "user_info",
                        verify,
                        idCardNum,
                        realName,
                        IDCardFrontUrl,
                        IDCardBackUrl,
                        holderUrl);
                // Emits exactly one value and then completes, so onNext runs once per call.
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // A count above zero means at least one cached record changed; only then
                        // is success logged.
                        if (integer > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests so their callbacks cannot touch views or the dialog after the
        // activity is gone. uploadSubscribe is also stored in the map, and the isUnsubscribed
        // checks make the second unsubscribe a no-op.
        super.onDestroy();
        if (uploadSubscribe != null && !uploadSubscribe.isUnsubscribed()) {
            uploadSubscribe.unsubscribe();
        }
        for (Subscription subscription : uploadSubscriptions.values()) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        if (submitSubscribe != null && !submitSubscribe.isUnsubscribed()) {
            submitSubscribe.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pickers or cameras, or results with no data, are ignored and leave the earlier
        // image and URL as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_IMG_REQUEST_FRONT:
                    // The preview resets to the blank drawable and the URL is cleared before the
                    // new upload, so the earlier URL cannot be submitted while the new image
                    // uploads or if it fails. get(0) relies on the picker returning exactly one
                    // item (maxSelectNum 1).
                    frontIv.setImageResource(R.drawable.pic_idcard);
                    frontServerImg = "";
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getCompressPath();
                    Glide.with(RealNameAuthenticateActivity.this).load(path).into(frontIv);
                    exeImgUpload(Type_IMG_FRONT, path);
                    break;
                case CHOOSE_IMG_REQUEST_BACK:
                    // Same steps as the front case, using the back's drawable, field and type.
                    backIv.setImageResource(R.drawable.pic_idcardfan);
                    backServerImg = "";
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    String cardBackPath = selectList2.get(0).getCompressPath();
                    Glide.with(RealNameAuthenticateActivity.this).load(cardBackPath).into(backIv);
                    exeImgUpload(Type_IMG_BACK, cardBackPath);
                    break;
                // Same steps as the front case. Here the URL is cleared after the preview, but
                // both happen on the main thread before the upload starts, so the result is the
                // same.
                case CHOOSE_IMG_REQUEST_HOLDER:
                    portraitIv.setImageResource(R.drawable.pic_shouchi);
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    String holderPath = selectList3.get(0).getCompressPath();
                    Glide.with(RealNameAuthenticateActivity.this).load(holderPath).into(portraitIv);
                    holderServerImg = "";
                    exeImgUpload(Type_IMG_HOLDER, holderPath);
                    break;
            }
        }

        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            // Only a portrait-side result starts recognition; any other or missing content type is
            // ignored.
            if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
            }
        }
    }

    /**
     * 传入身份证正面/反面以及文件路径
     * 执行OCR识别回调
     * */
    private void recIDCard(String idCardSide, String filePath) {
        // Builds an OCR request for one side of the card from a file. Quality 20 on the 0–100
        // scale trades image quality for a shorter request.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result does nothing. A result needs both the name and the ID number
                // words, otherwise a retry dialog is shown.
                if(result != null){
                    //图像识别到的名字和身份号码
                    final Word nameWord = result.getName();
                    final Word numWord = result.getIdNumber();
                    if(nameWord !=null && numWord !=null){
                        final String nameStr = nameWord.toString();
                        if(!TextUtils.isEmpty(nameStr)){
                            // An empty recognized value leaves that field unchanged. A filled ID
                            // replaces the masked text, so submit() sends it as typed because it
                            // no longer matches the masked cached number.
                            nameEdt.setText(nameStr);
                            nameEdt.setSelection(nameStr.length());
                        }
                        final String IDNumber = numWord.toString();
                        if(!TextUtils.isEmpty(IDNumber)){
                            IDCardEdt.setText(IDNumber);
                            IDCardEdt.setSelection(IDNumber.length());
                        }
                    }else{
                        showMsgDialog("识别失败,请重试");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Any OCR error, whatever its cause, shows the same network hint through
                // alertText().
                alertText();
            }
        });
    }

    /**
     * 上传了身份证之后调用ocr接口判断图片信息结果是否正确
     * */
    private void isIdentityFront(final String filePath){
        // Runs front-side OCR on a picked file and accepts it only when both the ID number and the
        // name are recognized as non-empty. Only then is the image shown, the URL cleared and the
        // upload started; a null result, a missing word or an empty string all show FRONT_MSG.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(IDCardParams.ID_CARD_SIDE_FRONT);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if(result !=null){
                    final Word numWord = result.getIdNumber();
                    final Word nameWord = result.getName();
                    if(numWord != null && nameWord !=null){
                        final String IDNumber = numWord.toString();
                        final String nameStr = nameWord.toString();
                        if(!TextUtils.isEmpty(IDNumber) && !TextUtils.isEmpty(nameStr)){
                            Glide.with(RealNameAuthenticateActivity.this).load(filePath).into(frontIv);
                            frontServerImg = "";
                            exeImgUpload(Type_IMG_FRONT, filePath);
                        }else{
                            showMsgDialog(FRONT_MSG);
                        }
                    }else{
                        showMsgDialog(FRONT_MSG);
                    }
                }else{
                    showMsgDialog(FRONT_MSG);
                }
            }

            @Override
            public void onError(OCRError error) {
                alertText();
            }
        });
    }

    /**
     * 上传了身份证国徵后之后调用ocr接口判断图片信息结果是否正确
     * */
    private void isIdentityBack(final String filePath){
        // Runs back-side OCR and accepts the file only when the sign date, expiry date and issuing
        // authority are all present and non-empty. Otherwise BACK_MSG is shown, and an accepted
        // file is shown and uploaded as the back image.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(IDCardParams.ID_CARD_SIDE_BACK);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(20);

        OCR.getInstance(RealNameAuthenticateActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if(result !=null){
                    final Word SignWord = result.getSignDate();
                    final Word extireDateWord = result.getExpiryDate();
                    final Word authorityWord = result.getIssueAuthority();
                    if(SignWord != null && authorityWord !=null && extireDateWord !=null){
                        final String SignDateStr = SignWord.toString();
                        final String extireDateStr = extireDateWord.toString();
                        final String authorityStr = authorityWord.toString();
                        if(!TextUtils.isEmpty(SignDateStr) && !TextUtils.isEmpty(extireDateStr) && !TextUtils.isEmpty(authorityStr)){
                            Glide.with(RealNameAuthenticateActivity.this).load(filePath).into(backIv);
                            backServerImg = "";
                            exeImgUpload(Type_IMG_BACK, filePath);
                        }else{
                            showMsgDialog(BACK_MSG);
                        }
                    }else{
                        showMsgDialog(BACK_MSG);
                    }
                }else{
                    showMsgDialog(BACK_MSG);
                }
            }

            @Override
            public void onError(OCRError error) {
                alertText();
            }
        });
    }

    /**
     * 使用okhttp3上传文件图片以及其他参数
     * @param imgPath 上传文件的file路径
     * @param type 上传类型
     * */
    private void exeImgUpload(final int type, String imgPath){
        // Builds a multipart form with the session token and the image file, posts it, and stores
        // the returned URL in the field chosen by type.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("token", ConstantOnly.token);
        File file = new File(imgPath);
        // The file body is read when the request is written, so the file at imgPath must still
        // exist when the IO thread sends it.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        String fileName = null;
        // UTF-8 is a charset every Java runtime must support, so the catch is not reached in
        // practice and fileName is always set.
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        multipartBody.addFormDataPart("image", fileName, fileBody);

        // Retrofit's uploadIDCardImg takes the individual parts, so the built body is split back
        // into its parts.
        List<MultipartBody.Part> parts = multipartBody.build().parts();
        // Each upload type keeps its own subscription; a new upload of the same type cancels the
        // earlier one, and onDestroy() unsubscribes all of them.
        Subscription previousUpload = uploadSubscriptions.get(type);
        if (previousUpload != null && !previousUpload.isUnsubscribed()) {
            previousUpload.unsubscribe();
        }
        // uploadSubscribe is overwritten on each call, so it only ever refers to the newest upload
        // of any type.
        uploadSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).uploadIDCardImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImgUploadData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(RealNameAuthenticateActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(ImgUploadData realNameAuthImgUploadData) {
                        // Only status "0000" fills a URL field, which is what lets submit() pass
                        // its image checks. A "0002" or any other status leaves the field empty.
                        if ("0000".equals(realNameAuthImgUploadData.getStatus())) {
                            Toast.makeText(RealNameAuthenticateActivity.this, realNameAuthImgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                            String serverUrl = realNameAuthImgUploadData.getInfo();
                            if(type == Type_IMG_FRONT){
                                frontServerImg = serverUrl;
                            }else if(type == Type_IMG_BACK){
                                backServerImg = serverUrl;
                            }else if(type == Type_IMG_HOLDER){
                                holderServerImg = serverUrl;
                            }
                        } else if(TextUtils.equals("0002", realNameAuthImgUploadData.getStatus())){
                            showLoginExpireDialog(realNameAuthImgUploadData.getMessage());
                        } else {
                            Toast.makeText(RealNameAuthenticateActivity.this, realNameAuthImgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Stored after subscribe() returns, replacing any earlier entry for the same type.
        uploadSubscriptions.put(type, uploadSubscribe);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A settings dialog opens only when at least one denied permission has been permanently
        // denied; otherwise the denial is ignored.
        if(pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, list)){
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this)
                    .setRationale("在设置-应用-布扣-权限中开启读写与拍照权限，以正常使用功能")
                    .build()
                    .show();
        }
    }

    private boolean hasWriteAndCameraPermissions(){
        // True only when every permission in WRITE_AND_CAMERA is currently granted.
        return pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, WRITE_AND_CAMERA);
    }

    /**
     * Opens the picker directly; no permission check runs before it.
     */
    public void writeAndCameraTaskFront(){
        openImgGalleryFront();
    }

    public void writeAndCameraTaskBack(){
        openImgGalleryBack();
    }

    public void writeAndCameraTaskHolder(){
        openImgGalleryHolder();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls back
        // onPermissionsGranted or onPermissionsDenied on this activity.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
