/*
 * Shows one after-sale refund request and lets the user withdraw it while it is under review. The
 * order and the entry point arrive through route injection or, if that leaves them null, through
 * intent extras of the same keys. initData uses the entry point to choose one of two detail
 * requests, and a successful response is stored in postScaleOrderDefault. updateUI renders that
 * object, and cancelOrders later reads its trade number. All three requests share one loading
 * dialog and run on the IO scheduler, with their callbacks delivered on the main thread.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.BarUtils;
import com.galretec.common.bean.Orders;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.common.utils.statusbarutil.StatusBarUtil;
import com.galretec.common.widgets.SettingBar;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.PostScaleItemAdapter;
import com.galretec.merchant.adapters.ReturnReasonImageAdapter;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.mine.bean.PostScaleInfoDefault;
import com.galretec.mine.bean.PostScaleOrderDefault;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/PostScaleDetailActivity")
public class PostScaleDetailActivity extends BaseActivity implements OnTitleBarListener {


    /**
     * Key/value rows whose right-hand text updateUI fills from the loaded detail, using a
     * placeholder when a text field is null or empty.
     */
    private SettingBar sbReturnCommentUser, sbDrawbackReason, sbDrawbackMoney, sbApplyReturnTime, sbReturnOrderNumber;
    /**
     * tv_cancel_return is the withdraw button, shown only for status "1"; tv_reject_reson shows
     * the approval or rejection reason for statuses "2" and "3".
     */
    private TextView tv_drawback_status, tv_if_image, tv_cancel_return, tv_reject_reson;

    private RecyclerView recycler_postscale_detail, recycler_image_list;
    /**
     * Goods rows of the request; the adapter is built with no data and receives the goods list
     * from updateUI.
     */
    private PostScaleItemAdapter postScaleItemAdapter;

    private ReturnReasonImageAdapter imgAdapter;
    /**
     * Detail from the last successful detail request. It is null until a detail response with
     * status "0000" arrives, and cancelOrders takes the trade number it sends from here, not from
     * orders.
     */
    private PostScaleOrderDefault postScaleOrderDefault;

    /**
     * Filled by route injection when that runs; initData falls back to the "key_order_return"
     * serializable extra when it is still null.
     */
    @Autowired(name = "key_order_return")
    Orders orders;

    /**
     * Entry point marker: "1" selects the trade-number lookup in initData, and any other value
     * selects the order-id lookup.
     */
    @Autowired(name = "key_post_from")
    String from_order;

    private String tv_back_detail_status;


    /**
     * Request type sent with both detail requests; it comes from orders.getType() and falls back
     * to the refund status when the type is null.
     */
    private String order_type;


    /**
     * One loading dialog shared by all three requests: each request shows it first, and its onNext
     * or onError dismisses it only if it is still showing.
     */
    private QMUITipDialog tipLocationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post_scale_detail);
        Utils.INSTANCE.setImmersiveStatusOrNavBar(this, false, false, false);
        initView();
        initData();
    }

    private void initView() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        // Pushes the title bar below the status bar by its height when the helper reports that a
        // margin is needed; the cast requires the title bar's parent to be a LinearLayout.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            layoutParams.topMargin = BarUtils.getStatusBarHeight();
            titleBar.setLayoutParams(layoutParams);
        }
        // Of the three title bar callbacks, only the left (back) click does anything.
        titleBar.setOnTitleBarListener(this);
        sbReturnCommentUser = findViewById(R.id.sbReturnCommentUser);
        tv_reject_reson = findViewById(R.id.tv_reject_reson);
        tv_cancel_return = findViewById(R.id.tv_cancel_return);
        sbDrawbackReason = findViewById(R.id.sbDrawbackReason);
        sbDrawbackMoney = findViewById(R.id.sbDrawbackMoney);
        sbApplyReturnTime = findViewById(R.id.sbApplyReturnTime);
        sbReturnOrderNumber = findViewById(R.id.sbReturnOrderNumber);
        tv_drawback_status = findViewById(R.id.tv_drawback_status);
        tv_if_image = findViewById(R.id.tv_if_image);
        recycler_image_list = findViewById(R.id.recycler_image_list);

        //初始化图片列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(PostScaleDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recycler_image_list.setLayoutManager(gridLayoutManager);
        imgAdapter = new ReturnReasonImageAdapter(PostScaleDetailActivity.this);
        recycler_image_list.setAdapter(imgAdapter);

        tv_cancel_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withdrawal request is sent only after the user confirms this dialog;
                // dismissing it sends nothing.
                showConfirmDialog("您将撤回本次申请，如果问题未解决，您还可以再次发起。确定继续吗？", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        cancelOrders();
                    }
                });
            }
        });

        recycler_postscale_detail = findViewById(R.id.recycler_postscale_detail);

        recycler_postscale_detail.setNestedScrollingEnabled(false);
        // Created empty; rows appear only after updateUI hands over the goods list.
        postScaleItemAdapter = new PostScaleItemAdapter(PostScaleDetailActivity.this, null, 0);
        LinearLayoutManager manager = new LinearLayoutManager(PostScaleDetailActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_postscale_detail.setLayoutManager(manager);
        recycler_postscale_detail.setAdapter(postScaleItemAdapter);
    }

    private void initData() {
        // Built before any request starts, because getOrders and getOrders2 show it immediately.
        tipLocationDialog = new QMUITipDialog.Builder(PostScaleDetailActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        Intent intent = getIntent();
        // Route injection takes priority; the intent extras are read only for values still null
        // after it.
        if (orders == null) {
            orders = (Orders) intent.getSerializableExtra("key_order_return");
        }
        if (from_order == null) {
            from_order = intent.getStringExtra("key_post_from");
        }

        // Example: an order with type null and refund status "1" sends type "1" to the detail
        // request.
        order_type = orders.getType();
        if (order_type == null) {
            order_type = orders.getRefund_status();
        }

        //1 从售后列表进入
        if (from_order.equals("1")) {
            // Opened from the after-sale list: look the request up by trade number.
            getOrders();
        } else {
            // Any other entry: look it up by order id through the second detail endpoint.
            getOrders2();
        }
    }


    /**
     * 取消退款申请
     */
    private void cancelOrders() {
        // Shown before the request; onNext and onError each dismiss it.
        tipLocationDialog.show();
        Map<String, String> map = new LinkedHashMap<>();
        // String concatenation turns a null token into the text "null" instead of failing.
        map.put("token", "" + ConstantOnly.token);
        // Uses the trade number of the loaded detail, so the withdrawal names the request that is
        // on screen.
        map.put("trade_no", postScaleOrderDefault.getTrade_no());
        Observable<PostScaleInfoDefault> observable = RetrofitUtils.getInstance().create(RetrofitService.class).mallPostScaleCancel(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Subscriber<PostScaleInfoDefault> subscriber = new Subscriber<PostScaleInfoDefault>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(PostScaleDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(PostScaleInfoDefault postScaleInfoDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                // On success the server message is shown first, and the activity sets its result
                // and closes only when the user taps that dialog.
                if ("0000".equals(postScaleInfoDefault.getStatus())) {
                    showMsgDialog(postScaleInfoDefault.getMessage(), new OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            // Result code 86 tells the calling screen that the withdrawal went
                            // through; the back arrow finishes without setting it.
                            setResult(86);
                            finish();
                        }
                    });
                } else if (TextUtils.equals("0002", postScaleInfoDefault.getStatus())) {
                    // "0002" hands the message to the shared login-expired dialog; any other
                    // status only shows the message.
                    showLoginExpireDialog(postScaleInfoDefault.getMessage());
                } else {
                    showMsgDialog(postScaleInfoDefault.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        // Subscribing starts the request; scheduling was set on the observable, so this call
        // returns at once.
        observable.subscribe(subscriber);
    }

    /**
     * 获取售后退款详情
     */
    private void getOrders() {
        tipLocationDialog.show();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        // Trade-number lookup, used when the screen was opened from the after-sale list.
        map.put("trade_no", orders.getTrade_no());
        map.put("type", order_type);//申请类型,满足条件：1申请退款状态，2申请换货状态
        Observable<PostScaleInfoDefault> observable = RetrofitUtils.getInstance().create(RetrofitService.class).mallPostScaleDetail(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Subscriber<PostScaleInfoDefault> subscriber = new Subscriber<PostScaleInfoDefault>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(PostScaleDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(PostScaleInfoDefault postScaleInfoDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                // Only "0000" fills the screen, and "0002" opens the login-expired dialog. Any
                // other status shows the server message and leaves the views unfilled.
                if ("0000".equals(postScaleInfoDefault.getStatus())) {
                    // Stored before rendering, because updateUI and a later cancelOrders both read
                    // this field.
                    postScaleOrderDefault = postScaleInfoDefault.getInfo();
                    updateUI();
                } else if (TextUtils.equals("0002", postScaleInfoDefault.getStatus())) {
                    showLoginExpireDialog(postScaleInfoDefault.getMessage());
                } else {
                    showMsgDialog(postScaleInfoDefault.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        observable.subscribe(subscriber);
    }

    /**
     * 获取售后退款详情2
     */
    private void getOrders2() {
        tipLocationDialog.show();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        // The order id comes from the incoming order; the trade number is not sent here.
        map.put("order_id", orders.getOrder_id());
        map.put("type", order_type);//申请类型,满足条件：1申请退款状态，2申请换货状态
        Observable<PostScaleInfoDefault> observable = RetrofitUtils.getInstance().create(RetrofitService.class).mallPostScaleDetail2(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Subscriber<PostScaleInfoDefault> subscriber = new Subscriber<PostScaleInfoDefault>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(PostScaleDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(PostScaleInfoDefault postScaleInfoDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                if ("0000".equals(postScaleInfoDefault.getStatus())) {
                    // Same hand-off as getOrders: store the detail, then render it.
                    postScaleOrderDefault = postScaleInfoDefault.getInfo();
                    updateUI();
                } else if (TextUtils.equals("0002", postScaleInfoDefault.getStatus())) {
                    showLoginExpireDialog(postScaleInfoDefault.getMessage());
                } else {
                    showMsgDialog(postScaleInfoDefault.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        observable.subscribe(subscriber);
    }

    /**
     * Fills every view from postScaleOrderDefault and must only run after that field is set. A
     * status outside "1" to "4" leaves the status label, the withdraw button and the reason line
     * as they were.
     */
    private void updateUI() {
        String after_order_reson = postScaleOrderDefault.getAfter_order_reson();

        //status 1审核中 2审核通过 3审核驳回 4用户撤回
        if (postScaleOrderDefault.getStatus().equals("1")) {
            // The reason line is not touched here, so it keeps whatever the layout gives it while
            // the request is under review.
            tv_cancel_return.setVisibility(View.VISIBLE);
            tv_drawback_status.setText("审核中");
        } else if (postScaleOrderDefault.getStatus().equals("2")) {
            tv_drawback_status.setText("审核成功");
            tv_cancel_return.setVisibility(View.GONE);
            String deal_reason = postScaleOrderDefault.getDeal_reason();
            if (deal_reason != null && !deal_reason.equals("")) {
                tv_reject_reson.setText("同意原因：" + deal_reason);
            } else {
                tv_reject_reson.setText("同意原因：暂无");
            }
        } else if (postScaleOrderDefault.getStatus().equals("3")) {
            tv_drawback_status.setText("审核驳回");
            tv_cancel_return.setVisibility(View.GONE);
            String deal_reason = postScaleOrderDefault.getDeal_reason();
            if (deal_reason != null && !deal_reason.equals("")) {
                tv_reject_reson.setText("驳回原因：" + deal_reason);
            } else {
                tv_reject_reson.setText("驳回原因：暂无");
            }

        } else if (postScaleOrderDefault.getStatus().equals("4")) {
            tv_drawback_status.setText("用户撤回");
            tv_cancel_return.setVisibility(View.GONE);
            tv_reject_reson.setVisibility(View.GONE);
        }

        // Null and empty strings are treated the same and both show the placeholder; the remark
        // below follows the same rule.
        if (after_order_reson != null && !after_order_reson.equals("")) {
            sbDrawbackReason.setRightText(after_order_reson);
        } else {
            sbDrawbackReason.setRightText("暂无");
        }

        String after_order_remark = postScaleOrderDefault.getAfter_order_remark();
        if (after_order_remark != null && !after_order_remark.equals("")) {
            sbReturnCommentUser.setRightText(after_order_remark);
        } else {
            sbReturnCommentUser.setRightText("暂无");
        }

        // The points value is joined with the currency suffix; a null value would show as "null"
        // followed by the suffix.
        sbDrawbackMoney.setRightText(postScaleOrderDefault.getBack_points() + "布兜币");
        sbApplyReturnTime.setRightText(postScaleOrderDefault.getCreate_time());
        sbReturnOrderNumber.setRightText(postScaleOrderDefault.getTrade_no());

        //设置商品列表
        postScaleItemAdapter.addMoreData(postScaleOrderDefault.getGoods());
        //图片
        String[] after_order_images = postScaleOrderDefault.getAfter_order_images();
        // Logs the image count, reporting 0 when the array is null.
        Logout.e("上传图片大小", "" + (after_order_images == null ? 0 : after_order_images.length));
        // The label above the images is shown only when there is at least one image.
        if (after_order_images != null && after_order_images.length > 0) {
            tv_if_image.setVisibility(View.VISIBLE);
        } else {
            tv_if_image.setVisibility(View.GONE);
        }

        // Example: 5 images pass a subList view of indexes 0 to 2; 2 images pass both; a null
        // array passes nothing to the adapter.
        if (after_order_images != null && after_order_images.length > 3) {
            List<String> first3 = Arrays.asList(after_order_images).subList(0, 3);//最多只显示前3张
            imgAdapter.addMore(first3);
        } else if (after_order_images != null) {
            imgAdapter.addMore(Arrays.asList(after_order_images));
        }

    }

    /**
     * Back arrow: closes the screen without setting a result.
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * The right and title clicks are required by the listener interface and do nothing.
     */
    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }
}
