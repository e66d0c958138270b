/*
 * Shows one coupon's details loaded from the server and lets the user cancel that coupon after
 * picking a reason. onCreate sizes the status bar spacer, binds the views, reads the coupon id and
 * a numeric flag from the intent, and starts getCouponDetails. The request runs on an IO thread,
 * and its result fills the views on the main thread. The refund button opens a bottom popup of
 * reasons, and confirming sends performCancel with the chosen reason. On success the screen closes
 * and posts a RefundCouponRefreshEvent. The `subscribe` field and the shared loading dialog are
 * released in onDestroy.
 */
package com.galretec.merchant.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.home.beans.MyCouponDetailsData;
import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CouponRefundAdapter;
import com.galretec.merchant.beans.RefundCouponRefreshEvent;
import com.galretec.merchant.beans.RefundItem;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 代金券详情
 */
public class MyCouponItemDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra holding the coupon id; it is sent as "couponId" in every request made here.
     */
    public static final String Key_Coupon_Details = "key-coupon-details";
    /**
     * Intent extra holding a numeric string; a value of zero or below hides the QR info block.
     */
    public static final String Key_Coupon_IS = "key-coupon-is";

    private TextView moneyTv;//面额
    private TextView saleMoneyTv;//售价
    private TextView orderMoneyTv;//满减金额
    private TextView titleCouponTv;//卡包券标题
    private TextView validateTv;//卡包券有效期限
    private TextView instructTv;//使用说明
    private TextView qrCodeTv; // 二维码，或者核销码
    private TextView stateTv; //卡包券状态
    private ImageView qrCodeIv; // 二维码图片
    private TextView guideTv; //客户须知
    private TextView warnTv; // 客户注意事项
    private LinearLayout refundLnr; // 退款布局
    private TextView refundBtn;// 退款按钮
    private LinearLayout lnr_coupon_details_qrInfo;

    /**
     * Fixed reason texts shown in the popup, in this order; the first entry is the preselected
     * one.
     */
    private String[] reasons = {"有价格更优惠的券了", "我不想要了", "信息填写错误", "没用/少优惠", "其他原因"};

    /**
     * Read once from the intent in iniWidgets and reused by the detail, refund and cancel
     * requests.
     */
    private String couponID;
    /**
     * One loading dialog shared by all three requests: each shows it in onStart and hides it in
     * onCompleted or onError.
     */
    private QMUITipDialog tipDialog;
    /**
     * Holds only the most recent request's subscription; each new request overwrites it, so
     * onDestroy can cancel only that one.
     */
    private Subscription subscribe;
    /**
     * Built lazily on the first tap of the refund button and reused after that.
     */
    private PopupWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_item_details);

        // Runs after setContentView, because it looks up the status bar view in the inflated
        // layout.
        initStatusBar();
        iniWidgets();
    }

    /**
     * Binds the views, builds the loading dialog, reads the intent extras and starts the detail
     * request. The dialog must exist before getCouponDetails, because the request's onStart shows
     * it.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView toolbarTitleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitleTv.setText("用券详情");
        TextView goBackBtn = (TextView) findViewById(R.id.btn_toolbar_back);

        goBackBtn.setOnClickListener(this);

        moneyTv = (TextView) findViewById(R.id.tv_coupon_details_money);
        orderMoneyTv = (TextView) findViewById(R.id.tv_coupon_details_orderMoney);
        saleMoneyTv = (TextView) findViewById(R.id.tv_coupon_details_salePrice);
        titleCouponTv = (TextView) findViewById(R.id.tv_coupon_details_title);
        validateTv = (TextView) findViewById(R.id.tv_coupon_details_validate);
        instructTv = (TextView) findViewById(R.id.tv_coupon_details_instruct);
        qrCodeTv = (TextView) findViewById(R.id.tv_coupon_details_qr);
        stateTv = (TextView) findViewById(R.id.tv_coupon_details_state);
        qrCodeIv = (ImageView) findViewById(R.id.iv_coupon_details_qr);
        guideTv = (TextView) findViewById(R.id.tv_coupon_details_guide);
        warnTv = (TextView) findViewById(R.id.tv_coupon_details_warn);
        refundLnr = (LinearLayout) findViewById(R.id.lnr_myCoupon_item_refund);
        refundBtn = (TextView) findViewById(R.id.btn_myCoupon_item_refund);
        lnr_coupon_details_qrInfo = (LinearLayout) findViewById(R.id.lnr_coupon_details_qrInfo);
        refundBtn.setOnClickListener(this);

        couponID = getIntent().getStringExtra(Key_Coupon_Details);
        String isWxCard = getIntent().getStringExtra(Key_Coupon_IS);
        // Double.parseDouble throws if the extra is missing or not numeric, so callers must always
        // pass a number as a string. For example, "0" or "-1" hides the QR block and "1" keeps it.
        if (Double.parseDouble(isWxCard) <= 0) {
            lnr_coupon_details_qrInfo.setVisibility(View.GONE);
        }

        getCouponDetails(couponID);
    }

    /**
     * Sizes the status bar spacer to the device's status bar height so the toolbar starts below
     * it.
     */
    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusHeight;
        statusBar.setLayoutParams(layoutParams);

        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_myCoupon_item_refund:
                showPopWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 加载代金券详情
     *
     * @param couponID
     */
    private void getCouponDetails(String couponID) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("token", ConstantOnly.token);
        parameters.put("couponId", couponID);

        RetrofitService getService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<MyCouponDetailsData> couponDetailsObservable = getService.myCouponDetails(parameters);

        subscribe = couponDetailsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponDetailsData>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyCouponItemDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyCouponDetailsData myCouponDetailsData) {
                        // In this branch info is used without a null check, so a "0000" reply is
                        // expected to carry it.
                        if ("0000".equals(myCouponDetailsData.getStatus())) {
                            MyCouponItem info = myCouponDetailsData.getInfo();
                            moneyTv.setText(String.format("￥%1$s", info.getMoney()));

                            // Both amounts must be numeric strings or parseDouble throws inside
                            // onNext.
                            double orderPrice = Double.parseDouble(info.getOrder_money());
                            double salePrice = Double.parseDouble(info.getSale_money());

                            // A positive sale price marks a paid voucher: the label reads "代金券"
                            // and the price line shows, for example, "售价:￥9.9". Otherwise the
                            // threshold decides the label: an order_money of "0" gives "无门槛", "50"
                            // gives "满￥50使用", and a negative value leaves the label as it was.
                            if (salePrice > 0) {
                                orderMoneyTv.setText("代金券");
                                saleMoneyTv.setText(String.format("售价:￥%1$s", info.getSale_money()));
                            } else {
                                if (orderPrice == 0) {
                                    orderMoneyTv.setText("无门槛");
                                } else if (orderPrice > 0) {
                                    orderMoneyTv.setText(String.format("满￥%1$s使用", info.getOrder_money()));
                                }

                                saleMoneyTv.setText("");
                            }

                            titleCouponTv.setText(info.getTitle());
                            validateTv.setText(String.format("有效期:\t%1$s", info.getValidity_time()));

                            String status = info.getStatus();
                            // Only paid vouchers show a redeem code and QR image. Free coupons
                            // hide both and set only the status text.
                            if (salePrice > 0) {
                                qrCodeTv.setText(String.format("核销码:\t%1$s", info.getUse_code()));

                                // Status "1" is usable, "2" used and "3" expired. Any other value
                                // leaves the status text and QR views unchanged.
                                if ("1".equals(status)) {
                                    // 可以使用
                                    stateTv.setText("待使用");

                                    String qrcode = info.getQrcode();
                                    // Encodes the server's qrcode string as a 400×400 pixel image
                                    // with no logo. A null result leaves the image view as it was.
                                    Bitmap bitmap = CodeCreator.createQRCode(qrcode, 400,
                                            400, null);
                                    if (bitmap != null) {
                                        qrCodeIv.setImageBitmap(bitmap);
                                    }

                                    // The refund/cancel entry appears only for a paid voucher
                                    // whose status is "1". Every other case keeps the layout's own
                                    // visibility.
                                    refundLnr.setVisibility(View.VISIBLE);
                                } else if ("2".equals(status)) {
                                    stateTv.setText("已使用");

                                    qrCodeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
                                    qrCodeIv.setVisibility(View.GONE);
                                } else if ("3".equals(status)) {
                                    stateTv.setText("已失效");

                                    qrCodeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
                                    qrCodeIv.setVisibility(View.GONE);
                                }
                            } else {
                                // INVISIBLE keeps the code line's space in the layout, while the
                                // QR image is removed with GONE.
                                qrCodeTv.setVisibility(View.INVISIBLE);
                                qrCodeIv.setVisibility(View.GONE);

                                if (TextUtils.equals("1", status)) { // 待使用
                                    stateTv.setText("待使用");
                                } else if (TextUtils.equals("2", status)) { // 已使用
                                    stateTv.setText("已使用");
                                } else if (TextUtils.equals("3", status)) { // 已失效
                                    stateTv.setText("已失效");
                                }
                            }

                            guideTv.setText(info.getNotice_info());
                            warnTv.setText(info.getCareful_info());
                            instructTv.setText(info.getUse_info());
                        } else if (TextUtils.equals("0002", myCouponDetailsData.getStatus())) {
                            // 登录信息已过期，请重新登录
                            showLoginExpireDialog(myCouponDetailsData.getMessage());
                        } else {
                            Toast.makeText(MyCouponItemDetailsActivity.this, myCouponDetailsData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog closes here on success and in onError on failure. Together
                        // these cover every path that ends the stream.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * 执行退券的操作
     *
     * @param couponID
     * @param reason
     */
    private void performRefund(String couponID, String reason) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("couponId", couponID);
        params.put("select_info", reason);

        RetrofitService getService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<MyCouponDetailsData> refundObservier = getService.myCouponItemRefund(params);

        subscribe = refundObservier
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponDetailsData>() {
                    @Override
                    public void onCompleted() {
                        // The button is re-enabled on both completion and error, so it stays
                        // disabled only while a request is running.
                        refundBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyCouponItemDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refundBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyCouponDetailsData data) {
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(MyCouponItemDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();

                            // finish() is called before posting the event, and both run on the
                            // main thread. Subscribers to RefundCouponRefreshEvent can then reload
                            // their coupon lists.
                            finish();
                            EventBus.getDefault().post(new RefundCouponRefreshEvent());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            // 登录信息已过期，请重新登录
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(MyCouponItemDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        refundBtn.setEnabled(false); // 禁用退款按钮，避免重复点击
                        tipDialog.show();
                    }
                });
    }

    /**
     * 执行取消券的操作
     *
     * @param couponID
     * @param reason
     */
    private void performCancel(String couponID, String reason) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("couponId", couponID);
        params.put("select_info", reason);

        RetrofitService getService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<MyCouponDetailsData> refundObservier = getService.uniPayCouponCancel(params);

        subscribe = refundObservier
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponDetailsData>() {
                    @Override
                    public void onCompleted() {
                        refundBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyCouponItemDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refundBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyCouponDetailsData data) {
                        // On success the message is toasted and the screen closes. Other statuses
                        // keep the screen open, and the re-enabled button allows another try.
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(MyCouponItemDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();

                            finish();
                            EventBus.getDefault().post(new RefundCouponRefreshEvent());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            // 登录信息已过期，请重新登录
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(MyCouponItemDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        refundBtn.setEnabled(false); // 禁用退款按钮，避免重复点击
                        tipDialog.show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops a pending callback from touching views or showing toasts after the
        // activity is gone. Only the latest request is covered, because `subscribe` holds one
        // subscription.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }

        // Closes the dialog if a request was still loading when the activity ended.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 获得退款理由列表
     *
     * @return 退款理由列表
     */
    private List<RefundItem> getRefundReason() {
        List<RefundItem> list = new ArrayList<>();
        for (int i = 0, length = reasons.length; i < length; i++) {
            RefundItem item = new RefundItem();
            item.setRefundReason(reasons[i]);
            item.setSelected(i == 0);
            list.add(item);
        }
        return list;
    }

    /**
     * 自定义退款弹窗
     */
    private void showPopWindow() {
        if (popWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_coupon_refund_choice, null);

            TextView cancelTv = (TextView) popupView.findViewById(R.id.tv_popup_myCouponRefund_cancel);
            TextView certainTv = (TextView) popupView.findViewById(R.id.tv_popup_myCouponRefund_certain);
            ListView reasonLv = (ListView) popupView.findViewById(R.id.lv_popup_myCoupon_refund);
            // Final so the item-click and confirm listeners can read the same adapter and its
            // current selection.
            final CouponRefundAdapter refundAdapter = new CouponRefundAdapter();
            reasonLv.setAdapter(refundAdapter);
            refundAdapter.addMore(getRefundReason());

            reasonLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position becomes the selection that the confirm button reads
                    // through getSelectedOne.
                    refundAdapter.checkSelectedItem(position);
                }
            });

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });

            certainTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first runs the dismiss listener, which restores full window
                    // opacity before the loading dialog appears.
                    popWindow.dismiss();

                    RefundItem selectedOne = refundAdapter.getSelectedOne();
                    performCancel(couponID, selectedOne.getRefundReason());
                }
            });

            popWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Focusable, outside-touchable and a background drawable together let a touch outside
            // the popup or the back key dismiss it.
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setAnimationStyle(R.style.anim_menu_bottombar);

            // Every way of closing the popup (cancel, confirm, outside touch) passes through here,
            // so the 0.8 dimming set on show is always undone.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.alpha = 1.0f;
                    getWindow().setAttributes(layoutParams);
                }
            });
        }

        // Guards against showing twice. The window is dimmed to 0.8 alpha, and the popup is
        // anchored at the bottom of the root details layout.
        if (!popWindow.isShowing()) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.alpha = 0.8f;
            getWindow().setAttributes(layoutParams);
            popWindow.showAtLocation((View) findViewById(R.id.lnr_myCoupon_item_details), Gravity.BOTTOM, 0, 0);
        }
    }
}
