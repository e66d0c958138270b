/*
 * Shows a seller's dashboard and keeps it in sync with the server. Each time the screen resumes,
 * or is pulled down to refresh, getIndexInfo fetches the shop index over Retrofit and RxJava, and
 * updateDisplay fills in the avatar, name, balance, today's count and cumulative takings. The
 * business state lives in originStateTv's tag ("1" open, "0" closed). Tapping it opens a popup
 * that offers the opposite state, and modifyOpenStatus sends that state and copies it back onto
 * the tag only on success. Both requests are kept as Subscription fields so a new index load can
 * cancel the old one and onDestroy can stop any pending callbacks.
 */
package com.galretec.merchant.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.mine.bean.ModifyShopperSettingData;
import com.galretec.mine.bean.SellerCentreIndexData;
import com.galretec.mine.bean.SellerCentreIndexInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 卖家中心界面
 */

public class SellerCentreActivity extends BaseActivity implements View.OnClickListener {
    //卖家中心营业状态
    private final static String Business_Open = "1";
    /**
     * These values are used as the tag on originStateTv and the popup option, and as the
     * business_status sent to and read from the server.
     */
    private final static String Business_Close = "0";
    /**
     * Only pull-down refresh is used; finishRefresh must be called to stop its header spinner
     * after each pull-driven request.
     */
    private SmartRefreshLayout refreshLayout;
    private TextView nameTv;
    private ImageView portraitIv;
    private TextView originStateTv;
    private TextView withdrawTv;
    private TextView profitDayTv;
    private TextView profitSumTv;
    private TextView tv_private_rate;

    /**
     * The single option in the popup: its tag holds the status to switch to and its text the label
     * to show once the server accepts it.
     */
    private TextView popContentTv;
    /**
     * Created lazily on the first tap of the state view and reused for later taps.
     */
    private PopupWindow popWindow;
    /**
     * The last index payload the server accepted with "0000". It stays null until then, which
     * keeps the collection-code and scan buttons inert.
     */
    private SellerCentreIndexInfo sellerCentreIndexInfo;

    /**
     * One loading dialog is shared by resume-driven index loads and by status changes.
     */
    private QMUITipDialog tipDialog;
    private Subscription indexSubscribe;
    private Subscription modifyOpenStatusSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre);
//        设置状态栏颜色
        StatusUtils.setStatusBar(this, false, false);
        StatusUtils.setStatusTextColor(false, this);
        // Built once here and only shown or dismissed later, so repeated loads don't stack
        // dialogs.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_sellerCentre);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // A footer is attached, but load-more stays off while the content does not fill the
        // screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsFooter footer = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(footer);
        //设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh passes false, so progress is shown by the header spinner rather
                // than the loading dialog, and the callbacks end it with finishRefresh.
                getIndexInfo(false);
            }
        });


        TextView backTv = (TextView) findViewById(R.id.tv_sellerCentre_back);
        TextView settingTv = (TextView) findViewById(R.id.tv_sellerCentre_setting);
        portraitIv = (ImageView) findViewById(R.id.iv_sellerCentre_portrait);
        nameTv = (TextView) findViewById(R.id.tv_sellerCentre_name);
        originStateTv = (TextView) findViewById(R.id.tv_sellerCentre_openState);
        LinearLayout withdrawLayout = (LinearLayout) findViewById(R.id.lnr_sellerCentre_withdraw);
        withdrawTv = (TextView) findViewById(R.id.tv_sellerCentre_withdraw);
        LinearLayout profitDayLayout = (LinearLayout) findViewById(R.id.lnr_sellerCentre_profitDay);
        profitDayTv = (TextView) findViewById(R.id.tv_sellerCentre_profitDay);
        LinearLayout profitSumLayout = (LinearLayout) findViewById(R.id.lnr_sellerCentre_profitSum);
        profitSumTv = (TextView) findViewById(R.id.tv_sellerCentre_profitSum);
        tv_private_rate = (TextView) findViewById(R.id.tv_private_rate);

        TextView moneyCodeTv = (TextView) findViewById(R.id.tv_sellerCentre_moneyCode);
        TextView couponTv = (TextView) findViewById(R.id.tv_sellerCentre_coupon);
        TextView menuTv = (TextView) findViewById(R.id.tv_sellerCentre_menu);
        TextView materialTv = (TextView) findViewById(R.id.tv_sellerCentre_material);
        TextView scanTv = (TextView) findViewById(R.id.tv_sellerCentre_scan);
        TextView verifyTv = (TextView) findViewById(R.id.tv_sellerCentre_verify);

        backTv.setOnClickListener(this);
        settingTv.setOnClickListener(this);
        originStateTv.setOnClickListener(this);
        portraitIv.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        profitDayLayout.setOnClickListener(this);
        profitSumLayout.setOnClickListener(this);
        moneyCodeTv.setOnClickListener(this);
        couponTv.setOnClickListener(this);
        menuTv.setOnClickListener(this);
        materialTv.setOnClickListener(this);
        scanTv.setOnClickListener(this);
        verifyTv.setOnClickListener(this);
        tv_private_rate.setOnClickListener(this);

        // Before any response arrives the state is shown as open with tag "1", so the popup can
        // offer closing even if the first fetch fails.
        originStateTv.setText("营业中");
        originStateTv.setTag("1");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the screen returns to the foreground, e.g. after settings or shop
        // decoration, so changes made there appear here.
        performRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sellerCentre_back://返回操作
                finish();
                break;
            case R.id.tv_sellerCentre_setting://设置操作
                startActivity(new Intent(this, SellerCentreSettingActivity.class));
                break;
            // The avatar opens the same settings screen as the settings button.
            case R.id.iv_sellerCentre_portrait:
                startActivity(new Intent(this, SellerCentreSettingActivity.class));
                break;
            case R.id.tv_sellerCentre_openState:
                //开启弹框
                showPopWindow(v);
                break;
            case R.id.lnr_sellerCentre_withdraw:
                startActivity(new Intent(this, SellerCentreBalanceActivity.class));
                break;
            case R.id.lnr_sellerCentre_profitDay:
                //今日笔数点击跳转当天的流水页面
                startActivity(new Intent(this, SellerCentreProfitRecordDayActivity.class));
                break;
            case R.id.lnr_sellerCentre_profitSum:
                //累计收款点击跳转收款记录页面
                startActivity(new Intent(this, SellerCentreProfitRecordActivity.class));
                break;
            case R.id.tv_sellerCentre_moneyCode:
                // Ignored until an index load has succeeded; a null or empty logo is passed on as
                // "".
                if (sellerCentreIndexInfo != null) {
                    String logo = sellerCentreIndexInfo.getShop_logo();
                    Intent intent = new Intent(this, CollectMoneyQrActivity.class);
                    intent.putExtra("seller-shop-image", TextUtils.isEmpty(logo) ? "" : logo);
                    startActivity(intent);
                }
                break;
            case R.id.tv_sellerCentre_coupon:
                startActivity(new Intent(this, SellerCentreCouponListActivity.class));
                break;
            case R.id.tv_sellerCentre_menu:
                // Opens the same records page as the cumulative-takings panel.
                startActivity(new Intent(this, SellerCentreProfitRecordActivity.class));
                break;
            case R.id.tv_sellerCentre_material:
                //点击素材
                startActivity(new Intent(this, MaterielMallActivity.class));
                break;
            case R.id.tv_sellerCentre_scan:
                if (sellerCentreIndexInfo != null) {
                    Intent intent = new Intent(this, SellerCentreScanActivity.class);
                    // Unlike the collection-code branch, the logo and nickname are passed exactly
                    // as received.
                    intent.putExtra("seller-logo-path", sellerCentreIndexInfo.getShop_logo());
                    intent.putExtra("seller-nick-name", sellerCentreIndexInfo.getShop_nickname());
                    startActivity(intent);
                }
                break;
            case R.id.tv_sellerCentre_verify:
                //点击核销
                startActivity(new Intent(this, VerificationCouponActivity.class));
                break;
            case R.id.tv_private_rate:
                //点击私域费率
                startActivity(new Intent(this, PrivateRateActivity.class));
                break;
        }
    }

    /**
     * Shows a one-item popup under the state view offering the opposite of the current state; the
     * choice is applied through modifyOpenStatus.
     */
    private void showPopWindow(View v) {
        if (popWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_filter_resident_search, null);
            popContentTv = popupView.findViewById(R.id.tv_popup_lawyer_name);
            popContentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //开通或关闭
                    if (popContentTv.getTag() != null) {
                        String status = popContentTv.getTag().toString();
                        String statusName = popContentTv.getText().toString();
                        modifyOpenStatus(status, statusName);
                    }
                }
            });
            popWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popWindow.setFocusable(true);
            // Focusable plus outside-touchable with a background drawable lets a tap outside or
            // the back key dismiss the popup.
            popWindow.setOutsideTouchable(true);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置窗口消失的回调
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        // Recomputed on every show. Example: originStateTv tag "1" gives an option labelled closed
        // with tag "0"; tapping it sends business_status=0.
        if (originStateTv.getTag() != null) {
            String value = originStateTv.getTag().toString();
            if (Business_Open.equals(value)) {
                popContentTv.setText("休息中");
                popContentTv.setTag("0");
            } else if (Business_Close.equals(value)) {
                popContentTv.setText("营业中");
                popContentTv.setTag("1");
            }
        }
        int height = v.getMeasuredHeight();
        LinearLayout parentLayout = (LinearLayout) v.getParent();
        int parentHeight = parentLayout.getMeasuredHeight();
        int off = (parentHeight - height) / 2;
        // Anchored just below the tapped state view, shifted 10 px down.
        popWindow.showAsDropDown(v, 0, 10);
    }

    /**
     * Loads the dashboard data. autoRefresh true is the resume path and shows the loading dialog;
     * false is the pull-to-refresh path and ends with finishRefresh.
     */
    private void getIndexInfo(final boolean autoRefresh) {
        Map<String, String> map = new LinkedHashMap<>();
        // The session token is read from the shared ConstantOnly holder at call time.
        map.put("token", ConstantOnly.token);
        // Cancels any request still in flight so an older response can't overwrite a newer one. An
        // unsubscribed Subscriber gets no more callbacks, so its indicator is cleared here
        // instead.
        if (indexSubscribe != null && !indexSubscribe.isUnsubscribed()) {
            indexSubscribe.unsubscribe();
            tipDialog.dismiss();
            if (autoRefresh) {
                refreshLayout.finishRefresh();
            }
        }
        indexSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayShopperIndex(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreIndexData>() {
                    @Override
                    public void onCompleted() {
                        // Ends whichever indicator this mode started: the dialog for resume loads,
                        // the spinner for pulls.
                        if (autoRefresh) {
                            tipDialog.dismiss();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the views and sellerCentreIndexInfo
                        // keep their previous values.
                        Toast.makeText(SellerCentreActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        if (autoRefresh) {
                            tipDialog.dismiss();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(SellerCentreIndexData data) {
                        // "0000" is success, "0002" shows the login-expiry dialog and "1003" the
                        // disabled-merchant dialog. Any other code is ignored silently.
                        if ("0000".equals(data.getStatus())) {
                            // Replaced only on success, so the buttons that read it always use the
                            // last accepted payload.
                            sellerCentreIndexInfo = data.getInfo();
                            updateDisplay(sellerCentreIndexInfo);
                        }else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else if(TextUtils.equals("1003",data.getStatus())){
                            showForbiddenDialog();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribe is called, before the request goes out, so
                        // the dialog is visible for the whole call.
                        if (autoRefresh) {
                            tipDialog.show();
                        }
                    }
                });
    }


    /**
     * 更新UI显示
     *
     * @param info 卖家中心首页信息
     */
    private void updateDisplay(SellerCentreIndexInfo info) {
        // Rounded corners with radius 10. The default avatar is used both when the logo URL is
        // null (fallback) and when loading fails (error).
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);
        Glide.with(this)
                .load(info.getShop_logo())
                .apply(requestOptions)
                .into(portraitIv);
        String businessStatus = info.getBusiness_status();
        // Any value other than "1" or "0" leaves the current tag and text unchanged.
        if (Business_Open.equals(businessStatus)) {
            originStateTv.setText("营业中");
            originStateTv.setTag(Business_Open);

        } else if (Business_Close.equals(businessStatus)) {
            originStateTv.setText("休息中");
            originStateTv.setTag(Business_Close);
        }
        nameTv.setText(info.getShop_nickname());
        // Null or empty amounts show as zero. Example: "" becomes "￥0" and "12.5" becomes "￥12.5";
        // today's count gets the same treatment with a count suffix.
        withdrawTv.setText(String.format("￥%1$s", TextUtils.isEmpty(info.getAccount_money()) ? "0" : info.getAccount_money()));
        profitDayTv.setText(String.format("%1$s笔", TextUtils.isEmpty(info.getToday_num()) ? "0" : info.getToday_num()));
        profitSumTv.setText(String.format("￥%1$s", TextUtils.isEmpty(info.getCollect_money()) ? "0" : info.getCollect_money()));
        // Shop status "0" is disabled, "1" is normal with no dialog, and "2" means the shop needs
        // decorating. Because this runs on every successful load, the dialogs can reappear on each
        // resume.
        String status = info.getStatus();
        if (TextUtils.equals(status, "0")) {//禁用
            showForbiddenDialog();
        } else if (TextUtils.equals(status, "1")) {
        } else if (TextUtils.equals(status, "2")) {//装修
            showDecorationDialog();
        }

    }


    /**
     * A non-cancelable notice whose only button closes this screen, so a disabled merchant can't
     * stay on the dashboard.
     */
    private void showForbiddenDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);
        TextView msgInfo = tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        msgInfo.setText("商户被禁用,请联系客服处理");
        Button closeBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);
        closeBtn.setOnClickListener(new View.OnClickListener() {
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
     * A non-cancelable prompt. Confirm opens shop decoration and keeps this screen, so onResume
     * reloads when the user returns; cancel closes this screen.
     */
    private void showDecorationDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgInfo = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgInfo.setText("商户信息不足,请前去装修");
        Button confirmBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = tipsDialog.findViewById(R.id.btnCancel_exit);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(SellerCentreActivity.this, SellerShopDecorationActivity.class));

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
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
     * Sends the token and the chosen business_status. The view takes the new tag and label from
     * the popup option only when the server answers "0000".
     */
    private void modifyOpenStatus(final String businessStatus, final String businessName) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("business_status", businessStatus);
        modifyOpenStatusSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .sellerInfoModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyShopperSettingData>() {
                    @Override
                    public void onCompleted() {
                        // Closes the loading dialog that onStart opened.
                        tipDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the popup stays open, so the user can tap the option
                        // again.
                        Toast.makeText(SellerCentreActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(ModifyShopperSettingData data) {
                        if ("0000".equals(data.getStatus())) {
                            // Every server response closes the popup, but only success changes the
                            // shown state.
                            popWindow.dismiss();
                            // Updating the tag makes the next popup offer the opposite state
                            // again.
                            originStateTv.setTag(businessStatus);
                            originStateTv.setText(businessName);
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                            popWindow.dismiss();
                        }else {
                            popWindow.dismiss();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shown before the request starts and closed in onCompleted or onError.
                        tipDialog.show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending callbacks so they don't touch views or show dialogs after the activity is
        // destroyed.
        if (indexSubscribe != null && !indexSubscribe.isUnsubscribed()) {
            indexSubscribe.unsubscribe();
        }
        if (modifyOpenStatusSubscribe != null && !modifyOpenStatusSubscribe.isUnsubscribed()) {
            modifyOpenStatusSubscribe.unsubscribe();
        }
    }

    /**
     * A public entry point for a dialog-style reload, the same load that onResume runs.
     */
    public void performRefresh() {
        getIndexInfo(true);
    }

}
