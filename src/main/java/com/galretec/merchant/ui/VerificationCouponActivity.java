/*
 * Lets a merchant enter or scan a coupon use code, look up that coupon's details, and then redeem
 * it on the server. Pressing Done in the code field, or a successful coupon scan, calls
 * getCouponInfo, which fills the detail views. The confirm button opens a dialog whose confirm
 * action calls verifyCoupon. Both requests strip all whitespace from the field and send it with
 * the shared session token. Both treat status "0000" as success and "0002" as an expired login.
 * updateCode makes sure the field's update callback hides stale details only once after each
 * lookup.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.galretec.common.ui.CaptureChildActivity;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.VerifyCouponData;
import com.galretec.merchant.beans.VerifyCouponInfo;
import com.galretec.merchant.beans.VerifyCouponResultData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.services.UpdateCouponInterface;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.EditTextImpl;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 * Description: 核销优惠券
 * </p>
 */
@Route(path = "/app/ui/VerificationCouponActivity")
public class VerificationCouponActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Group size used by formatText: two spaces go before every 4 characters, so "12345678" is
     * shown as "  1234  5678". Those spaces are removed again before any request.
     */
    private final int STRING_LENGTH = 4;

    /**
     * Loading indicator, built once in iniWidgets and shown only while verifyCoupon's request is
     * running.
     */
    private QMUITipDialog tipDialog;
    private EditTextImpl codeEdt;
    private NestedScrollView nestedSv;
    private TextView titleCouponTv;
    private TextView deductionTv;
    private TextView lowestConsumeTv;
    private TextView priceTv;
    private TextView guideTv;
    private TextView warnTv;
    private TextView instructionTv;
    private Button verifyBtn;

    //扫描核销码
    public static final int REQUEST_SCAN_CODE = 0x124;

    //网络请求
    private Subscription verifySubscribe;
    /**
     * Both subscriptions are kept so onDestroy can cancel a request that is still running. A new
     * call replaces the stored reference.
     */
    private Subscription detailsSubscribe;
    /**
     * 0 means the detail views may be showing, so the next update callback hides them and sets
     * this to 1. updateDisplay(info) sets it back to 0. It starts at 0, so the first callback
     * hides the views even before any lookup.
     */
    private int updateCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_coupon);
        initStatusBar();
        iniWidgets();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops later onNext/onError callbacks from touching
        // views, dialogs or toasts of a finished activity.
        if (verifySubscribe != null && !verifySubscribe.isUnsubscribed()) {
            verifySubscribe.unsubscribe();
        }
        if (detailsSubscribe != null && !detailsSubscribe.isUnsubscribed()) {
            detailsSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    private void iniWidgets() {
        // One loading dialog is created here and reused by every verifyCoupon call, so its
        // show/dismiss calls must stay paired.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("核销优惠券");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        codeEdt = ((EditTextImpl) findViewById(R.id.edt_verification_code));
        TextView codeScanTv = ((TextView) findViewById(R.id.tv_verification_codeScan));
        codeEdt.setOnEditorActionListener(this);
        codeScanTv.setOnClickListener(this);
        nestedSv = ((NestedScrollView) findViewById(R.id.sv_verification_parent));
        titleCouponTv = ((TextView) findViewById(R.id.tv_couponVerify_title));
        deductionTv = ((TextView) findViewById(R.id.tv_couponVerify_deduction));
        lowestConsumeTv = ((TextView) findViewById(R.id.tv_couponVerify_lowestConsume));
        priceTv = ((TextView) findViewById(R.id.tv_couponVerify_price));
        guideTv = ((TextView) findViewById(R.id.tv_couponVerify_guide));
        warnTv = ((TextView) findViewById(R.id.tv_couponVerify_warn));
        instructionTv = ((TextView) findViewById(R.id.tv_couponVerify_instruction));
        verifyBtn = ((Button) findViewById(R.id.btn_couponVerify_certain));
        verifyBtn.setOnClickListener(this);
        //输入变化时隐藏上一次的优惠券详情
        codeEdt.setUpdateListener(new UpdateCouponInterface() {
            @Override
            public void updateCoupon() {
                // Without this guard every keystroke would hide the views again. With it, the hide
                // runs once until a new lookup result resets updateCode.
                if (updateCode == 0) {
                    updateDisplay();
                    updateCode = 1;
                }
            }
        });
    }

    /**
     * 适配状态栏
     */
    private void initStatusBar() {
        // Sizes a placeholder bar to the system status bar height so the layout's content starts
        // below it.
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                TDevice.hideSoftInputWindow(VerificationCouponActivity.this);
                finish();
                break;
            case R.id.tv_verification_codeScan:
                //核销码
                codeEdt.setText("");
                cameraTask();
                break;
            case R.id.btn_couponVerify_certain:
                //确认核销
                showVerifyDialog();
                break;
        }
    }

    /**
     * 获取优惠券详情
     */
    private void getCouponInfo() {
        // Removes every whitespace character, including the spaces that formatText inserts. If
        // nothing is left, no request is sent.
        String useCode = codeEdt.getText().toString().replaceAll("\\s", "");//NON-NLS
        if (!TextUtils.isEmpty(useCode)) {
            Map<String, String> parmsMap = new LinkedHashMap<>();
            parmsMap.put("token", ConstantOnly.token);//NON-NLS
            parmsMap.put("use_code", useCode);//NON-NLS
            detailsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                    .sellerCouponVerifyDetails(parmsMap)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VerifyCouponData>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable err) {
                            // On a network failure only a toast is shown. The detail views keep
                            // whatever state they had.
                            Toast.makeText(VerificationCouponActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(VerifyCouponData verifyCouponData) {
                            // Putting the constant first makes a null status fall through to the
                            // message dialog instead of throwing.
                            if ("0000".equals(verifyCouponData.getStatus())) {//NON-NLS
                                VerifyCouponInfo info = verifyCouponData.getInfo();
                                updateDisplay(info);
                            } else if (TextUtils.equals("0002", verifyCouponData.getStatus())) {//NON-NLS
                                //登录过期
                                showLoginExpireDialog(verifyCouponData.getMessage());
                            } else {
                                showMsgDialog(verifyCouponData.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * 使用返回的键数据刷新显示
     *
     * @param info 优惠券详情
     */
    private void updateDisplay(VerifyCouponInfo info) {
        // Re-arms the update callback so that the next edit of the code hides these freshly shown
        // details.
        updateCode = 0;
        nestedSv.setVisibility(View.VISIBLE);
        titleCouponTv.setVisibility(View.VISIBLE);
        titleCouponTv.setText(info.getTitle());
        deductionTv.setVisibility(View.VISIBLE);
        // Each amount is printed with a yuan sign through its string form. For example, a money
        // value of 5 shows as "￥5".
        deductionTv.setText(String.format("￥%1$s", info.getMoney()));//NON-NLS
        lowestConsumeTv.setVisibility(View.VISIBLE);
        lowestConsumeTv.setText(String.format("￥%1$s", info.getOrder_money()));//NON-NLS
        priceTv.setVisibility(View.VISIBLE);
        priceTv.setText(String.format("￥%1$s", info.getSale_money()));//NON-NLS
        guideTv.setVisibility(View.VISIBLE);
        guideTv.setText(info.getNotice_info());
        warnTv.setVisibility(View.VISIBLE);
        warnTv.setText(info.getCareful_info());
        instructionTv.setVisibility(View.VISIBLE);
        instructionTv.setText(info.getUse_info());
    }

    /**
     * 隐藏优惠券详情
     */
    private void updateDisplay() {
        // Hides the scroll container and each child view, leaving the screen as it looks before
        // any lookup.
        nestedSv.setVisibility(View.GONE);
        titleCouponTv.setVisibility(View.GONE);
        deductionTv.setVisibility(View.GONE);
        lowestConsumeTv.setVisibility(View.GONE);
        priceTv.setVisibility(View.GONE);
        guideTv.setVisibility(View.GONE);
        warnTv.setVisibility(View.GONE);
        instructionTv.setVisibility(View.GONE);
    }

    /**
     * 核销对话框
     */
    private void showVerifyDialog() {
        // Asks for confirmation before redeeming. The code is read from the field only when
        // confirm is clicked, not when the dialog opens.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(VerificationCouponActivity.this, R.layout.dialog_verify_coupon);
        Button confirmBtn = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
                verifyCoupon();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        });
        // Cancelable, so backing out closes the dialog without calling verifyCoupon.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * 核销优惠券
     */
    private void verifyCoupon() {
        String useCode = codeEdt.getText().toString().replaceAll("\\s", "");//NON-NLS
        if (!TextUtils.isEmpty(useCode)) {
            Map<String, String> parmsMap = new LinkedHashMap<>();
            parmsMap.put("token", ConstantOnly.token);//NON-NLS
            parmsMap.put("use_code", useCode);//NON-NLS
            // In RxJava 1, onStart runs synchronously inside subscribe on this main-thread call.
            // So the button is disabled and the loader shown before the request leaves, which
            // blocks a second tap from sending a duplicate. onCompleted and onError are the two
            // terminal events, and each of them re-enables the button and dismisses the loader.
            verifySubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                    .sellerCouponVerify(parmsMap)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VerifyCouponResultData>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            verifyBtn.setEnabled(false);
                            tipDialog.show();
                        }

                        @Override
                        public void onCompleted() {
                            verifyBtn.setEnabled(true);
                            tipDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable err) {
                            Toast.makeText(VerificationCouponActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                            verifyBtn.setEnabled(true);
                            tipDialog.dismiss();
                        }

                        @Override
                        public void onNext(VerifyCouponResultData verifyCouponResultData) {
                            // On success the server message is shown in a dialog that closes this
                            // screen when acknowledged. A non-"0000" status keeps the screen open.
                            if ("0000".equals(verifyCouponResultData.getStatus())) {//NON-NLS
                                showVerifySuccessDialog(verifyCouponResultData.getMessage());
                            } else if (TextUtils.equals("0002", verifyCouponResultData.getStatus())) {//NON-NLS
                                //登录过期
                                showLoginExpireDialog(verifyCouponResultData.getMessage());
                            } else {
                                showMsgDialog(verifyCouponResultData.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * 自定义消息对话框
     *
     * @param msg 消息内容
     */
    private void showVerifySuccessDialog(String msg) {
        // Single-button dialog for the success message. Its confirm both dismisses and finishes
        // the activity.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(VerificationCouponActivity.this, R.layout.dialog_message_btn_one);
        TextView textTv = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        Button confirmBtn = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        textTv.setText(msg);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
                finish();
            }
        });
        // Not cancelable, so leaving the dialog through its confirm button, which finishes the
        // activity, is the only path after a successful redemption.
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                //查询优惠券信息
                getCouponInfo();
                break;
            default:
                break;
        }
        return true;
    }

    /*
     * Android6.0检测动态权限（相机权限）
     */
    @AfterPermissionGranted(126)
    public void cameraTask() {
        // The annotation's code 126 matches the request code below. After the user grants the
        // camera permission, EasyPermissions calls this method again and the scan starts without a
        // second tap.
        if (hasCameraPermission()) {
            // Have permission, do the thing!
            performScan();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera), 126,
                    "android.permission.CAMERA");
        }
    }

    private boolean hasCameraPermission() {
        // Checks only the camera permission, which is the one the scanner needs.
        return EasyPermissions.hasPermissions(this, "android.permission.CAMERA");
    }

    /**
     * 调用Zxing扫描二维码
     */
    private void performScan() {
        // Launches the scanner screen with a config telling it to use a framed (non-full-screen)
        // scan area.
        Intent intent = new Intent(this, CaptureChildActivity.class);
        //扫描配置：非全屏扫描
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);
        // The scanner reads its settings from this extra key, so the key must match what the
        // scanner activity expects.
        intent.putExtra("zxingConfig", config);

        // The scanned text comes back in onActivityResult, matched by REQUEST_SCAN_CODE.
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when the permission is permanently denied. After an
        // ordinary denial nothing is shown, and tapping scan asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermissions, which calls
        // onPermissionsGranted/onPermissionsDenied and reruns the @AfterPermissionGranted method
        // on success.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /*
     * 处理Zxing回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that returns no data, such as one the user cancelled, is ignored.
        if (requestCode == REQUEST_SCAN_CODE) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // The anonymous TypeToken subclass keeps the generic Map<String, String> type, so
                // the JSON is parsed into a string map.
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // Any exception thrown while parsing the content or reading the map shows the
                // unrecognised-code dialog instead of crashing. For example, a payload of
                // {"type":"coupon","code":"12345678"} puts "  1234  5678" in the field and starts
                // a lookup.
                try {
                    Map<String, String> map = GsonUtils.getObject(content, type);
                    String scanType = map.get("type");//NON-NLS
                    if (TextUtils.equals("collect", scanType)) {//NON-NLS
                        //收款码，不处理
                    } else if (TextUtils.equals("coupon", scanType)) {//NON-NLS
                        //优惠券
                        String code = map.get("code");//NON-NLS
                        // A coupon payload without "code" gives null here, and formatText then
                        // throws, which lands in the catch below.
                        codeEdt.setText(formatText(code));
                        // Moves the cursor to the end of the inserted text, past the padding
                        // spaces.
                        codeEdt.setSelection(codeEdt.getText().length());
                        // A scanned coupon is looked up at once, with no need to press Done.
                        getCouponInfo();
                    } else if (TextUtils.equals("pay", scanType)) {//NON-NLS
                        //付款码
                        showQrSellerCentreDialog();
                    } else {
                        //未知
                        showQrNotAvailableDialog();
                    }
                } catch (Exception exception) {
                    // The parse error is only logged. The user sees the generic "cannot recognise
                    // QR code" dialog.
                    Log.e("Exception", exception.toString());
                    showQrNotAvailableDialog();
                }
            }
        }
    }

    /**
     * 格式化EditText显示文本
     *
     * @param source 源文本
     * @return 格式化后的文本
     */
    private String formatText(String source) {
        // Goes over the characters, adding two spaces before indexes 0, 4, 8 and so on. The result
        // always starts with padding, and an empty source returns an empty string.
        char[] chars = source.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            if ((i % STRING_LENGTH) == 0) {
                builder.append("  ");
            }
            builder.append(chars[i]);
        }
        return builder.toString();
    }

    /**
     * 错误的二维码对话框
     */
    private void showQrNotAvailableDialog() {
        // Two-button dialog for an unrecognised or unparsable code. Both buttons only dismiss, so
        // the user can scan again.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(VerificationCouponActivity.this, R.layout.dialog_message_btn_two);
        TextView textTv = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        Button confirmBtn = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        textTv.setText("无法识别出二维码,请重新扫描");//NON-NLS
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * 付款码对话框
     */
    private void showQrSellerCentreDialog() {
        // Shown for a "pay" code scanned here. Its message tells the user to collect payment with
        // the merchant centre's scanner instead.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(VerificationCouponActivity.this, R.layout.dialog_message_btn_two);
        TextView textTv = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        Button confirmBtn = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        textTv.setText("无法识别出二维码\n请使用商户中心里的扫一扫进行收款");//NON-NLS
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
                // Confirm opens SellerCentreActivity without finishing this screen, so back
                // returns here.
                startActivity(new Intent(VerificationCouponActivity.this, SellerCentreActivity.class));
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }
}
