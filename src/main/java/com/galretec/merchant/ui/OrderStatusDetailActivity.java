/*
 * Shows one mall order's details: the order id and status come from route injection or intent
 * extras, the order is fetched over Retrofit with RxJava, and updateUI then fills the progress
 * steps, action buttons, address, goods list, totals and timestamps. The action buttons either
 * call Tools helpers (delete order, confirm receipt), whose outcome returns through
 * ordersStatusListener, or open refund, exchange, after-sale and logistics screens. Child screens
 * started with request code 89 that return result code 86 trigger a reload. The fields orders and
 * order_status are shared by every branch: orders stays null until the first successful response,
 * and order_status drives all button and step choices.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.BarUtils;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.OrderHistory;
import com.galretec.common.bean.Orders;
import com.galretec.common.bean.OrdersTotal;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.common.utils.statusbarutil.StatusBarUtil;
import com.galretec.common.widgets.SettingBar;
import com.galretec.mall.bean.OrderInfoDefault;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.OrderDetailBuyAdapter;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.OrdersStatusListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/OrderStatusDetailActivity")
public class OrderStatusDetailActivity extends BaseActivity implements OnTitleBarListener {

    /**
     * Three progress steps (waiting for delivery, waiting for receipt, received), each an icon
     * plus a label; the status*UI methods recolor all six views together.
     */
    private ImageView ivWaitForDelivering;
    private TextView tvWaitForDelivering;
    private ImageView ivWaitForReceiving;
    private TextView tvWaitForReceiving;
    private ImageView ivReceived;
    private TextView tvReceived;
    private TextView tv_order_status_name;
    private TextView tv_order_status_phone;
    private TextView tv_addressee_address;
    private RecyclerView recycler_status_order;
    /**
     * SettingBar rows whose right-hand text is filled from the order totals and history in
     * updateUI and getOrderStatusTime.
     */
    private SettingBar sbGoodsCount;
    private SettingBar sbPrice;
    private TextView tv_comment_orderdetail;
    private SettingBar sbOrderCode;
    private SettingBar sbOrderCreateTime;
    private SettingBar sbOrderPayTime;
    private SettingBar sbOrderShipTime;
    private SettingBar sbOrderReceivedTime;
    private OrderDetailBuyAdapter orderBuyAdapter;
    /**
     * The three action buttons change text, visibility and meaning with the order state, so the
     * click listener decides what a press does from the state, not from the label.
     */
    private Button btn_apply_drawback;
    private Button btn_confirm_received;
    private Button btn_logistics_detail;

    /**
     * Status code string; the code handles "2", "3", "4" and "5". updateUI, initButton and the
     * click listener call equals on it, so it needs a value before the first response arrives.
     */
    @Autowired(name = "key_order_status")
    String order_status;

    /**
     * Sent as the order_id parameter in every request made here and passed to Tools.deleteOrders.
     */
    @Autowired(name = "key_order_id")
    String order_id;
    /**
     * One loading dialog shared by all requests: shown before each call, dismissed in onNext or
     * onError, and also handed to Tools.deleteOrders.
     */
    private QMUITipDialog tipLocationDialog;
    /**
     * Last order received from the server; null until the first "0000" response, replaced on each
     * reload, and passed whole as an extra to every child screen.
     */
    private Orders orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_status_detail);
        Utils.INSTANCE.setImmersiveStatusOrNavBar(this,false,false,false);
        // initView must run first, because initData starts the request whose callback writes into
        // the views found there.
        initView();
        initData();

    }

    private void initView() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        // The title bar's top margin is set to the status bar height so it sits below the status
        // bar; the cast assumes the title bar's parent is a LinearLayout.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            params.topMargin = BarUtils.getStatusBarHeight();
            titleBar.setLayoutParams(params);
        }
        titleBar.setOnTitleBarListener(this);
        ivWaitForDelivering = findViewById(R.id.ivWaitForDelivering);
        tvWaitForDelivering = findViewById(R.id.tvWaitForDelivering);
        ivWaitForReceiving = findViewById(R.id.ivWaitForReceiving);
        tvWaitForReceiving = findViewById(R.id.tvWaitForReceiving);
        ivReceived = findViewById(R.id.ivReceived);
        tvReceived = findViewById(R.id.tvReceived);
        tv_order_status_name = findViewById(R.id.tv_order_status_name);
        tv_order_status_phone = findViewById(R.id.tv_order_status_phone);
        tv_addressee_address = findViewById(R.id.tv_addressee_address);
        sbGoodsCount = findViewById(R.id.sbGoodsCount);
        sbPrice = findViewById(R.id.sbPrice);
        tv_comment_orderdetail = findViewById(R.id.tv_comment_orderdetail);
        sbOrderCode = findViewById(R.id.sbOrderCode);
        sbOrderCreateTime = findViewById(R.id.sbOrderCreateTime);
        sbOrderPayTime = findViewById(R.id.sbOrderPayTime);
        sbOrderShipTime = findViewById(R.id.sbOrderShipTime);
        sbOrderReceivedTime = findViewById(R.id.sbOrderReceivedTime);
        btn_logistics_detail = (Button) findViewById(R.id.btn_logistics_detail);
        btn_confirm_received = (Button) findViewById(R.id.btn_confirm_received);
        btn_apply_drawback = (Button) findViewById(R.id.btn_apply_drawback);
        // All three buttons share one listener, which dispatches on the view id.
        btn_apply_drawback.setOnClickListener(onClickListener);
        btn_confirm_received.setOnClickListener(onClickListener);
        btn_logistics_detail.setOnClickListener(onClickListener);
        recycler_status_order = findViewById(R.id.recycler_status_order);
        // Nested scrolling is off so the goods list scrolls with the page around it instead of on
        // its own.
        recycler_status_order.setNestedScrollingEnabled(false);
        // The adapter reports goods-item clicks to onItemClickListener, which opens the exchange
        // screens.
        orderBuyAdapter = new OrderDetailBuyAdapter(this, onItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_status_order.setLayoutManager(linearLayoutManager);
        recycler_status_order.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycler_status_order.setAdapter(orderBuyAdapter);
    }

    private void initData() {
        //加载动画
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        Intent intent = getIntent();
        // Injected values take priority; raw extras under the same keys are read only when
        // injection left a field null.
        if (order_status == null) {
            order_status = intent.getStringExtra("key_order_status");
        }
        if (order_id == null) {
            order_id = intent.getStringExtra("key_order_id");
        }
        getOrderInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 86 is the signal from child screens. With request 87 the screen closes; with
        // request 89, the code every screen started here uses, the order is reloaded. Any other
        // combination is ignored.
        if (resultCode == 86 && requestCode == 87) {
            finish();
        } else if (resultCode == 86 && requestCode == 89) {
            //检测到售后信息，刷新订单信息
            getOrderInfo();
        }
    }

    /**
     * 订单页面信息
     */
    private void getOrderInfo() {
        tipLocationDialog.show();
        Map map = new LinkedHashMap();
        // The concatenation with "" turns the token into a String whatever its type.
        map.put("token", "" + ConstantOnly.token);
        map.put("order_id", order_id);
        RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .mallOrderInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderInfoDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(OrderStatusDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderInfoDefault orderInfoDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // "0000" stores the order and redraws everything, and "0002" shows the
                        // login-expired dialog with the server message. Any other status only
                        // closes the dialog and keeps the previous content.
                        if ("0000".equals(orderInfoDefault.getStatus())) {
                            orders = orderInfoDefault.getInfo();
                            updateUI();
                        } else if (TextUtils.equals("0002", orderInfoDefault.getStatus())) {
                            showLoginExpireDialog(orderInfoDefault.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 确认收货
     */
    private void confirmReceiveGoods(String psd) {

        tipLocationDialog.show();
        Map map = new LinkedHashMap();
        map.put("token", "" + ConstantOnly.token);
        map.put("order_id", order_id);
        map.put("paypass", psd);
        RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .mallConfirmReceive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(OrderStatusDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderDefault orderDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Status handling mirrors getOrderInfo: "0000" shows the message, "0002"
                        // shows login expiry, and other codes are dropped silently.
                        if ("0000".equals(orderDefault.getStatus())) {
                            showMsgDialog(orderDefault.getMessage());
                        } else if (TextUtils.equals("0002", orderDefault.getStatus())) {
                            showLoginExpireDialog(orderDefault.getMessage());

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrders() {
        tipLocationDialog.show();
        Map map = new LinkedHashMap();
        map.put("token", "" + ConstantOnly.token);
        map.put("order_id", order_id);
        RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .mallDeleteOrders(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(OrderStatusDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderDefault orderDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        if ("0000".equals(orderDefault.getStatus())) {
                            showMsgDialog(orderDefault.getMessage());
                        } else if (TextUtils.equals("0002", orderDefault.getStatus())) {
                            showLoginExpireDialog(orderDefault.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * A refund in progress takes priority over an exchange in progress. In both cases only the
     * apply button is shown, as a status label, and the step follows order_status: "2" gives step
     * one, "3" step two, "4" or "5" step three. Example: refund_status "1" with order_status "4"
     * labels the button "售后中" and highlights step three. Any other order goes through initButton,
     * and the shared fields below are filled in every case.
     */
    private void updateUI() {
        if (orders.getRefund_status().equals("1")) {//退款中
            btn_logistics_detail.setVisibility(View.GONE);
            btn_confirm_received.setVisibility(View.GONE);
            btn_apply_drawback.setVisibility(View.VISIBLE);
            // For a refund on status "4" the label reads as after-sale; for every other status it
            // reads as a refund.
            if (order_status.equals("4")) {
                btn_apply_drawback.setText("售后中");
            } else {
                btn_apply_drawback.setText("退款中");
            }
            if (order_status.equals("2")) {
                statusWaitForDeliveringUI();
            } else if (order_status.equals("3")) {
                statusWaitForReceivingUI();
            } else if (order_status.equals("4")) {
                statusReceivedUI();
            } else if (order_status.equals("5")) {
                statusReceivedUI();
            }

        } else if (orders.getExchange_status().equals("1")) {//换货中
            btn_logistics_detail.setVisibility(View.GONE);
            btn_confirm_received.setVisibility(View.GONE);
            btn_apply_drawback.setVisibility(View.VISIBLE);
            btn_apply_drawback.setText("换货中");
            if (order_status.equals("2")) {
                statusWaitForDeliveringUI();
            } else if (order_status.equals("3")) {
                statusWaitForReceivingUI();
            } else if (order_status.equals("4")) {
                statusReceivedUI();
            } else if (order_status.equals("5")) {
                statusReceivedUI();
            }
        } else {
            initButton();
        }
        tv_order_status_name.setText(orders.getShipping_name());
        // The phone number is shown only after passing through Tools.encodePhone.
        tv_order_status_phone.setText(Tools.encodePhone(orders.getShipping_tel()));
        // Province, city, country and street are joined with no separator after the "地址：" label.
        tv_addressee_address.setText("地址：" + orders.getShipping_province() + orders.getShipping_city() + orders.getShipping_country() + orders.getAddress());
        // The adapter receives the goods list together with the whole order.
        orderBuyAdapter.addMoreData(orders.getGoods(), orders);
        // Totals are looked up by code: "total_num" shows its text, and "points" shows its value
        // followed by the currency word.
        sbGoodsCount.setRightText(getTotal(orders, "total_num").getText());
        sbPrice.setRightText(getTotal(orders, "points").getValue() + "布兜币");
        String comment = orders.getComment();
        // A null or empty comment shows the placeholder "暂无".
        if (comment != null && !comment.equals("")) {
            tv_comment_orderdetail.setText(comment);
        } else {
            tv_comment_orderdetail.setText("暂无");
        }
        //订单编号
        sbOrderCode.setRightText(orders.getOrder_num_alias());
        // Timestamps are filled last from the order's status history.
        getOrderStatusTime(orders);
    }

    /**
     * 待发货
     */
    private void statusWaitForDeliveringUI() {
        ivWaitForDelivering.setImageResource(R.mipmap.ic_current_status);
        tvWaitForDelivering.setTextColor(getResources().getColor(R.color.white));
        ivWaitForReceiving.setImageResource(R.mipmap.ic_not_reached_status);
        tvWaitForReceiving.setTextColor(Color.parseColor("#ff9cb5f0"));
        ivReceived.setImageResource(R.mipmap.ic_not_reached_status);
        tvReceived.setTextColor(Color.parseColor("#ff9cb5f0"));
    }

    /**
     * 待收货
     */
    private void statusWaitForReceivingUI() {
        ivWaitForDelivering.setImageResource(R.mipmap.ic_finished_status);
        tvWaitForDelivering.setTextColor(getResources().getColor(R.color.white));
        ivWaitForReceiving.setImageResource(R.mipmap.ic_current_status);
        tvWaitForReceiving.setTextColor(getResources().getColor(R.color.white));
        ivReceived.setImageResource(R.mipmap.ic_not_reached_status);
        tvReceived.setTextColor(Color.parseColor("#ff9cb5f0"));
    }

    /**
     * 已完成
     */
    private void statusReceivedUI() {
        ivWaitForDelivering.setImageResource(R.mipmap.ic_finished_status);
        tvWaitForDelivering.setTextColor(getResources().getColor(R.color.white));
        ivWaitForReceiving.setImageResource(R.mipmap.ic_finished_status);
        tvWaitForReceiving.setTextColor(getResources().getColor(R.color.white));
        ivReceived.setImageResource(R.mipmap.ic_current_status);
        tvReceived.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 初始化按钮
     */
    private void initButton() {
        if (order_status.equals("2")) {
            btn_logistics_detail.setVisibility(View.GONE);
            btn_confirm_received.setVisibility(View.GONE);
            btn_apply_drawback.setVisibility(View.VISIBLE);
            btn_apply_drawback.setText("申请退款");
            statusWaitForDeliveringUI();
        } else if (order_status.equals("3")) {
            btn_logistics_detail.setVisibility(View.VISIBLE);
            btn_confirm_received.setVisibility(View.VISIBLE);
            btn_apply_drawback.setVisibility(View.VISIBLE);
            btn_apply_drawback.setText("申请退款");
            statusWaitForReceivingUI();
        } else if (order_status.equals("4")) {
            btn_logistics_detail.setVisibility(View.VISIBLE);
            btn_confirm_received.setVisibility(View.VISIBLE);
            btn_confirm_received.setBackgroundResource(R.drawable.radio_address_tag_normal);
            btn_confirm_received.setTextColor(getResources().getColor(R.color.coupon_bg_gray, null));
            btn_apply_drawback.setVisibility(View.VISIBLE);
            btn_confirm_received.setText("删除订单");
            btn_apply_drawback.setText("申请售后");
            statusReceivedUI();
        } else if (order_status.equals("5")) {
            btn_logistics_detail.setVisibility(View.GONE);
            btn_apply_drawback.setVisibility(View.GONE);
            btn_confirm_received.setVisibility(View.VISIBLE);
            btn_confirm_received.setBackgroundResource(R.drawable.radio_address_tag_normal);
            btn_confirm_received.setTextColor(getResources().getColor(R.color.coupon_bg_gray, null));
            btn_confirm_received.setText("删除订单");
            statusReceivedUI();
        }
    }

    /**
     * Goods-item clicks from the adapter, with data cast to MallCategoryShop. curPos -1 opens the
     * new exchange screen; any other value opens the exchange detail. Both pass the order and the
     * item and use request 89, so a return with code 86 reloads the order.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object data, int curPos) {
            MallCategoryShop shop = (MallCategoryShop) data;

            if (curPos == -1) {//换货
                Intent intentChange = new Intent(OrderStatusDetailActivity.this, ChangeGoodsActivity.class);
                intentChange.putExtra("change_order_key", orders);
                intentChange.putExtra("change_goods_key", shop);
                startActivityForResult(intentChange, 89);
            } else {
                Intent intentChangeDetail = new Intent(OrderStatusDetailActivity.this, ChangeGoodsDetailActivity.class);
                intentChangeDetail.putExtra("change_order_key", orders);
                intentChangeDetail.putExtra("change_goods_key", shop);
                startActivityForResult(intentChangeDetail, 89);
            }
        }

        @Override
        public void onItemChildClick(Object data, int position, int childPos) {

        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_confirm_received) {
                // On statuses "4" and "5" this button is labeled delete, so deletion runs only
                // after a confirmation dialog. Otherwise it confirms receipt through Tools with no
                // dialog passed. Both results come back through ordersStatusListener.
                if (order_status.equals("4") || order_status.equals("5")) {
                    showConfirmDialog("确定要删除该订单吗？", "删除", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            Tools.deleteOrders(OrderStatusDetailActivity.this, tipLocationDialog,order_id,ordersStatusListener);
                        }
                    });

                } else {
                    Tools.confirmReceiveGoods(OrderStatusDetailActivity.this, null,orders,ordersStatusListener);
                }
            } else if (id == R.id.btn_apply_drawback) {
                //退款售后
                //退款
                if (orders.getRefund_status().equals("1")) {
                    // The branch order matches updateUI, so the screen opened fits the label
                    // shown: a refund in progress opens the refund detail with key_post_from "0".
                    Intent intentPost = new Intent(OrderStatusDetailActivity.this, PostScaleDetailActivity.class);
                    intentPost.putExtra("key_post_from", "0");
                    intentPost.putExtra("key_order_return", orders);
                    startActivityForResult(intentPost, 89);
                } else if (orders.getExchange_status().equals("1")) {//换货订单
                    // An exchange in progress opens the exchange detail for the whole order, with
                    // no goods item passed.
                    Intent intentChange = new Intent(OrderStatusDetailActivity.this, ChangeGoodsDetailActivity.class);
                    intentChange.putExtra("change_order_key", orders);
                    intentChange.putExtra("key_post_from", "0");
                    startActivityForResult(intentChange, 89);
                } else {
                    // With no refund or exchange running, status "2" opens the refund-only screen
                    // with key_if_goods_return "0", and any other status opens after-sale. Both
                    // send the status from the order object rather than order_status.
                    if (order_status.equals("2")) {//申请退款
                        Intent intentRe = new Intent(OrderStatusDetailActivity.this, DrawbackOnlyActivity.class);
                        intentRe.putExtra("key_order_return", orders);
                        intentRe.putExtra("key_order_status",orders.getStatus());
                        intentRe.putExtra("key_if_goods_return", "0");
                        startActivityForResult(intentRe, 89);

                    } else {//售后申请
                        Intent intent = new Intent(OrderStatusDetailActivity.this, PostSaleActivity.class);
                        intent.putExtra("key_order_return", orders);
                        intent.putExtra("key_order_status",orders.getStatus());
                        startActivityForResult(intent, 89);
                    }
                }
            } else if (id == R.id.btn_logistics_detail) {
                // Logistics is opened without a request code, so returning from it never triggers
                // a reload.
                Intent intentLogistics = new Intent(OrderStatusDetailActivity.this, LogisticsInfoActivity.class);
                intentLogistics.putExtra("key_order_return", orders);
                startActivity(intentLogistics);
            }
        }
    };

    /**
     * Linear search of the order's totals for the first entry whose code equals title. Example:
     * for codes ["total_num", "points"], title "points" returns the second entry. It returns null
     * when no code matches or the list is empty.
     */
    private OrdersTotal getTotal(Orders orders, String title) {
        OrdersTotal ordersTotal;
        List<OrdersTotal> totals = orders.getTotal();
        for (int i = 0; i < totals.size(); i++) {
            ordersTotal = totals.get(i);
            if (ordersTotal.getCode().equals(title)) {
                return ordersTotal;
            }
        }
        return null;
    }

    /**
     * 订单状态时间
     *
     * @param orders
     */
    private void getOrderStatusTime(Orders orders) {
        // Uses the default locale and time zone; the spaces in the pattern are kept in the
        // displayed text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
        List<OrderHistory> orderHistory = orders.getHistory();
        OrderHistory history;
        for (int i = 0; i < orderHistory.size(); i++) {
            history = orderHistory.get(i);
            // date_added is read as seconds and multiplied by 1000 to get milliseconds, so "90"
            // becomes 90000 ms. A value that is not numeric throws NumberFormatException out of
            // this method.
            String dstr = simpleDateFormat.format(Long.parseLong(history.getDate_added()) * 1000);
            Logout.e("当前日期时间:" + history.getDate_added(), dstr);
            //待付款时间
            if (history.getStatus().equals("1")) {
                sbOrderCreateTime.setRightText(dstr);
            }
            //待发货时间
            if (history.getStatus().equals("2")) {
                sbOrderPayTime.setRightText(dstr);
            }
            //待收货
            if (history.getStatus().equals("3")) {
                sbOrderShipTime.setVisibility(View.VISIBLE);
                sbOrderShipTime.setRightText(dstr);
            }

            //已完成
            if (history.getStatus().equals("4")) {
                sbOrderReceivedTime.setVisibility(View.VISIBLE);
                sbOrderReceivedTime.setRightText(dstr);
            }

            //售后完成
            if (history.getStatus().equals("5")) {
            }
        }
    }

    /**
     * Callbacks from the Tools helpers. complete is ignored, login expiry and the password prompt
     * go to the base-class dialogs, and showAlertDialog shows the message and then closes this
     * screen straight away.
     */
    private OrdersStatusListener ordersStatusListener = new OrdersStatusListener() {
        @Override
        public void complete(List<Orders> list) {

        }

        @Override
        public void loginExpire(String expireMsg) {
            showLoginExpireDialog(expireMsg);
        }

        @Override
        public void showPwdDialog() {
            showPayPassDialog();
        }

        @Override
        public void showAlertDialog(String msg) {
            showMsgDialog(msg);
            finish();
        }
    };

    /**
     * The title bar's left (back) action closes the screen; the right and title clicks do nothing.
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}
