/*
 * Shows one exchange (goods swap) after-sales request and lets the user withdraw it while it is
 * still under review. onCreate binds the views, then initData picks the source order from intent
 * extras and loads the details. It uses getOrders (by trade number) when from_order is "1", and
 * getOrders2 (by order id) otherwise. A successful reply is stored in postScaleOrderDefault and
 * rendered by updateUI, which for an approved request also queries tracking through
 * getLogisticsInfo. cancelOrders reads the stored reply, so it depends on a detail load having
 * succeeded; the detail and cancel requests show the shared loading dialog and dismiss it in their
 * callbacks.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.galretec.merchant.beans.LogisticDefault;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.mine.bean.PostScaleInfoDefault;
import com.galretec.mine.bean.PostScaleOrderDefault;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//换货申请详情
@Route(path = "/app/ui/ChangeGoodsDetailActivity")
public class ChangeGoodsDetailActivity extends BaseActivity implements OnTitleBarListener {

    /**
     * Created in initData; shown before each detail or cancel request and dismissed in that
     * request's onNext or onError.
     */
    private QMUITipDialog tipLocationDialog; //加载dialog
    private SettingBar sbChangeCommentUser; //用户备注
    private SettingBar sbChangeReason; //换货原因
    private SettingBar sbApplyChangeTime; //申请时间
    private SettingBar sbChangeOrderNumber; //换货单号
    private SettingBar sbChangeLogistics; //物流信息
    private TextView tv_drawback_status, tv_reject_reson, tv_cancel_change;
    private String tv_back_detail_status;

    /**
     * Set from the key_post_from extra; "1" selects the trade-number lookup, and any other value
     * selects the order-id lookup.
     */
    @Autowired(name = "key_post_from")
    String from_order;

    private RecyclerView recycler_image_list; //售后图片列表
    private ReturnReasonImageAdapter imgAdapter;
    private PostScaleItemAdapter postScaleItemAdapter;

    private ImageView img_change_item_oder;
    private TextView tv_change_order_name;
    private TextView tv_change_order_style;
    private TextView tv_change_item_order_count;

    /**
     * Rounds the product thumbnail corners with radius 10 in updateUI's Glide options.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(10);

    /**
     * Source order. Its trade number or order id keys the detail request, and updateUI overwrites
     * its shipping company, method and number from the reply.
     */
    @Autowired(name = "key_order_return")
    Orders orders;

    /**
     * Latest successful detail reply; null until getOrders or getOrders2 succeeds, then read by
     * updateUI and by cancelOrders.
     */
    private PostScaleOrderDefault postScaleOrderDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_change_detail);
        Utils.INSTANCE.setImmersiveStatusOrNavBar(this, false, false, false);
        // Views are bound first because initData starts the request whose callbacks write into
        // them.
        initView();
        initData();
    }

    private void initView() {

        //沉浸式状态栏
        TitleBar titleBar = findViewById(R.id.titleBar);
        // The title bar is pushed below the status bar only when the utility reports that the
        // margin is needed; the cast relies on the title bar's parent being a LinearLayout.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            LinearLayout.LayoutParams titleBarLayoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            titleBarLayoutParams.topMargin = BarUtils.getStatusBarHeight();
            titleBar.setLayoutParams(titleBarLayoutParams);
        }

        titleBar.setOnTitleBarListener(this);

        sbChangeCommentUser = findViewById(R.id.sbChangeCommentUser);
        tv_reject_reson = findViewById(R.id.tv_change_reject_reson);
        tv_cancel_change = findViewById(R.id.tv_cancel_change);
        sbChangeReason = findViewById(R.id.sbChangeReason);
        sbApplyChangeTime = findViewById(R.id.sbApplyChangeTime);
        sbChangeOrderNumber = findViewById(R.id.sbChangeOrderNumber);
        tv_drawback_status = findViewById(R.id.tv_change_status);
        recycler_image_list = findViewById(R.id.recycler_image_change);
        sbChangeLogistics = findViewById(R.id.sbChangeLogistics);
        img_change_item_oder = findViewById(R.id.img_change_item_oder);
        tv_change_order_name = findViewById(R.id.tv_change_order_name);
        tv_change_order_style = findViewById(R.id.tv_change_order_style);
        tv_change_item_order_count = findViewById(R.id.tv_change_item_order_count);

        // Three columns, matching the cap of three images applied in updateUI, so all shown
        // pictures fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler_image_list.setLayoutManager(gridLayoutManager);
        imgAdapter = new ReturnReasonImageAdapter(this);
        recycler_image_list.setAdapter(imgAdapter);

        // Withdrawing asks for confirmation first; cancelOrders runs only when the dialog's
        // confirm button is tapped.
        tv_cancel_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("您将撤回本次申请，如果问题未解决，您还可以再次发起。确定继续吗？", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {

                        cancelOrders();
                    }
                });
            }
        });
    }

    /**
     * The loading dialog is built here, before getOrders or getOrders2 call show on it.
     */
    private void initData() {
        //加载对话框
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        Intent intent = getIntent();
        // Falls back to the change_order_key extra when the key_order_return extra left orders
        // unset.
        if (orders == null)
            orders = (Orders) intent.getSerializableExtra("change_order_key");

        // Same fallback for the source flag, read directly from the intent when injection left it
        // null.
        if (from_order == null)
            from_order = intent.getStringExtra("key_post_from");

        // Example: from_order "1" loads by trade_no through getOrders; "2" or any other string
        // loads by order_id through getOrders2.
        if (from_order.equals("1")) {
            getOrders();
        } else {
            getOrders2();
        }
    }

    //获取售后订单详情
    private void getOrders() {

        tipLocationDialog.show();
        // Request form: token, the order's trade number and type "2"; the LinkedHashMap keeps that
        // insertion order.
        Map map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        map.put("trade_no", orders.getTrade_no());
        map.put("type", "2");

        // The request runs on the IO scheduler and its callbacks on the main thread, so onNext and
        // onError may touch views directly.
        Observable<PostScaleInfoDefault> call = RetrofitUtils.getInstance()
                .create(RetrofitService.class).mallPostScaleDetail(map);

        //在不同线程中执行事件
        call.subscribeOn(Schedulers.io())//在被订阅的线程执行
                .observeOn(AndroidSchedulers.mainThread())//在订阅者线程执行
                .subscribe(new Subscriber<PostScaleInfoDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the spinner if it is showing and reports a generic network error;
                        // the detail views keep their layout defaults.
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(ChangeGoodsDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PostScaleInfoDefault scaleOrderInfoDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }

                        // Status "0000" means success: the info is kept and rendered. "0002" shows
                        // the login-expired dialog with the server message. Any other status only
                        // hides the spinner.
                        String status = scaleOrderInfoDefault.getStatus();
                        if ("0000".equals(status)) {
                            postScaleOrderDefault = scaleOrderInfoDefault.getInfo();
                            updateUI();

                        } else if (TextUtils.equals("0002", status)) {
                            //过期
                            showLoginExpireDialog(scaleOrderInfoDefault.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * 撤销申请，关闭售后订单
     */
    private void cancelOrders() {

        tipLocationDialog.show();
        Map map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        // Withdrawal is keyed by the exchange trade number from the loaded details, not by the
        // source order's trade number, so a detail load must have succeeded first.
        map.put("trade_no", postScaleOrderDefault.getExchange_trade_no());

        Observable<PostScaleInfoDefault> call = RetrofitUtils.getInstance()
                .create(RetrofitService.class).mallChangeCancel(map);

        //在不同线程中执行事件
        call.subscribeOn(Schedulers.io())//在被订阅的线程执行
                .observeOn(AndroidSchedulers.mainThread())//在订阅者线程执行
                .subscribe(new Subscriber<PostScaleInfoDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(ChangeGoodsDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PostScaleInfoDefault scaleOrderInfoDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }

                        String status = scaleOrderInfoDefault.getStatus();
                        // On success the server message is shown; once it is acknowledged, result
                        // code 86 is set before finishing, so the calling screen can see that a
                        // withdrawal happened.
                        if ("0000".equals(status)) {

                            showMsgDialog(scaleOrderInfoDefault.getMessage(),
                                    new OnDialogClickListener() {
                                        @Override
                                        public void onDialogClick() {
                                            setResult(86);
                                            finish();
                                        }
                                    });

                        } else if (TextUtils.equals("0002", status)) {
                            //过期
                            showLoginExpireDialog(scaleOrderInfoDefault.getMessage());
                        } else {
                            // Any other status shows the server message and leaves the screen
                            // open.
                            showMsgDialog(scaleOrderInfoDefault.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    //进行中的售后 - 换货
    private void getOrders2() {

        tipLocationDialog.show();
        // Same flow and status handling as getOrders, but keyed by order_id and sent to the second
        // detail endpoint.
        Map map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        map.put("order_id", orders.getOrder_id());
        map.put("type", "2");

        Observable<PostScaleInfoDefault> call = RetrofitUtils.getInstance()
                .create(RetrofitService.class).mallPostScaleDetail2(map);

        //在不同线程中执行事件
        call.subscribeOn(Schedulers.io())//在被订阅的线程执行
                .observeOn(AndroidSchedulers.mainThread())//在订阅者线程执行
                .subscribe(new Subscriber<PostScaleInfoDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(ChangeGoodsDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PostScaleInfoDefault scaleOrderInfoDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }

                        String status = scaleOrderInfoDefault.getStatus();
                        if ("0000".equals(status)) {
                            postScaleOrderDefault = scaleOrderInfoDefault.getInfo();
                            updateUI();

                        } else if (TextUtils.equals("0002", status)) {
                            //过期
                            showLoginExpireDialog(scaleOrderInfoDefault.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Fills the screen from postScaleOrderDefault, showing "暂无" for a null or empty reason, remark
     * and exchange number. The exchange_status branch sets the status label, the withdraw button
     * and the logistics row, and copies shipping details into orders. Statuses "1", "3" and "4"
     * use the express_* fields; status "2" uses the shipping_* fields and fetches tracking. Any
     * other status leaves those views as laid out.
     */
    private void updateUI() {

        String exchange_reson = postScaleOrderDefault.getExchange_reson();

        if (exchange_reson == null || exchange_reson.equals(""))
            sbChangeReason.setRightText("暂无");
        else
            sbChangeReason.setRightText(exchange_reson);

        String refund_remark = postScaleOrderDefault.getExchange_remark();
        if (refund_remark == null || refund_remark.equals(""))
            sbChangeCommentUser.setRightText("暂无");
        else
            sbChangeCommentUser.setRightText(refund_remark);


        // Under review: only this branch shows the withdraw button. The logistics row joins name,
        // 快递 and the bracketed number, e.g. name A and number 123 give A快递(123).
        if (postScaleOrderDefault.getExchange_status().equals("1")) { //审核中
            tv_cancel_change.setVisibility(View.VISIBLE);
            tv_drawback_status.setText("审核中");
            tv_reject_reson.setVisibility(View.VISIBLE);
            tv_reject_reson.setText("卖家正在审核中，请耐心等待哦！");

            orders.setShipping_company(postScaleOrderDefault.getExpress_name());
            orders.setShipping_method(postScaleOrderDefault.getExpress_code());
            orders.setShipping_order_no(postScaleOrderDefault.getExpress_no());

            sbChangeLogistics.setRightText(postScaleOrderDefault.getExpress_name() + "快递(" + postScaleOrderDefault.getExpress_no() + ")");

        } else if (postScaleOrderDefault.getExchange_status().equals("2")) { //审核通过
            // Approved: the status label is not set here but in getLogisticsInfo's callbacks,
            // which choose between approved and completed.
            tv_cancel_change.setVisibility(View.GONE);

            String shipping_order_no = postScaleOrderDefault.getShipping_order_no();
            tv_reject_reson.setVisibility(View.VISIBLE);
            tv_reject_reson.setText("同意原因：" + postScaleOrderDefault.getDeal_reason());

            orders.setShipping_company(postScaleOrderDefault.getShipping_company());
            orders.setShipping_method(postScaleOrderDefault.getShipping_method());
            orders.setShipping_order_no(postScaleOrderDefault.getShipping_order_no());
            // Tracking is looked up with the shipping method as courier code and the shipping
            // order number just copied into orders.
            getLogisticsInfo(this, orders.getShipping_method(), orders.getShipping_order_no());

        } else if (postScaleOrderDefault.getExchange_status().equals("3")) { //驳回
            // Rejected: the reason line shows the handling reason after the 驳回原因 prefix.
            tv_cancel_change.setVisibility(View.GONE);
            tv_reject_reson.setVisibility(View.VISIBLE);
            tv_drawback_status.setText("申请驳回");

            orders.setShipping_company(postScaleOrderDefault.getExpress_name());
            orders.setShipping_method(postScaleOrderDefault.getExpress_code());
            orders.setShipping_order_no(postScaleOrderDefault.getExpress_no());
            tv_reject_reson.setText("驳回原因：" + postScaleOrderDefault.getDeal_reason());
            sbChangeLogistics.setRightText(postScaleOrderDefault.getExpress_name() + "快递(" + postScaleOrderDefault.getExpress_no() + ")");

        } else if (postScaleOrderDefault.getExchange_status().equals("4")) { //用户撤回
            // Withdrawn by the user: the reason line's visibility is left as it was.
            tv_cancel_change.setVisibility(View.GONE);
            orders.setShipping_company(postScaleOrderDefault.getExpress_name());
            orders.setShipping_method(postScaleOrderDefault.getExpress_code());
            orders.setShipping_order_no(postScaleOrderDefault.getExpress_no());
            tv_drawback_status.setText("用户撤回");
            sbChangeLogistics.setRightText(postScaleOrderDefault.getExpress_name() + "快递(" + postScaleOrderDefault.getExpress_no() + ")");
        }

        sbApplyChangeTime.setRightText(postScaleOrderDefault.getCreate_time());

        String exchange_no = postScaleOrderDefault.getExchange_trade_no();
        if (exchange_no == null || exchange_no.equals(""))
            sbChangeOrderNumber.setRightText("暂无");
        else
            sbChangeOrderNumber.setRightText(exchange_no);

        // A null image address (fallback) and a failed load (error) both show the sjmrtx drawable.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);

        Glide.with(this)
                .load(postScaleOrderDefault.getGoods_image())
                .apply(requestOptions)
                .into(img_change_item_oder);

        tv_change_order_name.setText(postScaleOrderDefault.getGoods_name());
        tv_change_order_style.setText(postScaleOrderDefault.getGoods_model_name());

        // Quantity is prefixed with ×, e.g. 2 becomes ×2.
        tv_change_item_order_count.setText("×" + postScaleOrderDefault.getGoods_num());

        // 最多显示三张图片
        String[] images = postScaleOrderDefault.getAfter_order_images();
        // At most three images reach the adapter: five images yield the first three, two yield
        // both, and null adds none.
        if (images != null && images.length > 3) {
            imgAdapter.addMore(Arrays.asList(images).subList(0, 3));
        } else if (images != null)
            imgAdapter.addMore(Arrays.asList(images));
    }

    //获取物流信息
    private void getLogisticsInfo(final Activity activity, String code, String num) {

        // The query JSON is built by concatenation, e.g. code abc and number 123 give
        // {"com":"abc","num":"123"}.
        String param = "{\"com\":\"" + code + "\",\"num\":\"" + num + "\"}";
        Map paras = new HashMap<>();
        paras.put("com", code);// 快递公司编码
        paras.put("num", num);// 快递单号
        JSONArray array = new JSONArray();
        array.put(paras);

        // The signed text is this same JSON string followed by two constant strings; its MD5 is
        // sent upper-cased as sign alongside the unchanged JSON as param.
        String s = param + "LOGISTICS_KEY_PLACEHOLDER" + "LOGISTICS_CUSTOMER_PLACEHOLDER";
        String string = md5(s);

        Logout.e("物流json  ", param);
        Logout.e("Sign签名---", string.toUpperCase());

        // Form order: customer, sign, then param.
        Map<String, String> pramas = new LinkedHashMap<>();
        pramas.put("customer", "LOGISTICS_CUSTOMER_PLACEHOLDER");
        pramas.put("sign", string.toUpperCase());
        pramas.put("param", param);

        Observable<LogisticDefault> call = RetrofitUtils.getInstance()
                .create(RetrofitService.class).logistics_url(pramas);

        call.subscribeOn(Schedulers.io())//在被订阅的线程执行
                .observeOn(AndroidSchedulers.mainThread())//在订阅者线程执行
                .subscribe(new Subscriber<LogisticDefault>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If tracking fails, the label still reads approved and the logistics row
                        // falls back to the company and shipping number stored in orders.
                        tv_drawback_status.setText("审核通过");
                        sbChangeLogistics.setRightText(orders.getShipping_company() + "快递(" + orders.getShipping_order_no() + ")");
                        Toast.makeText(ChangeGoodsDetailActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(LogisticDefault logisticDefault) {
                        String num = logisticDefault.getNu();
                        // Tracking state 3 sets the label to exchange completed and hides the
                        // reason line; any other state keeps the approved label with the
                        // dispatched-goods message.
                        if (logisticDefault.getState() == 3) {
                            tv_drawback_status.setText("换货完成");
                            tv_reject_reson.setVisibility(View.GONE);
                        } else {
                            tv_reject_reson.setVisibility(View.VISIBLE);
                            tv_drawback_status.setText("审核通过");
                            tv_reject_reson.setText("商家已同意申请，并发出新的物流");
                        }
                        // The number shown here is taken from the tracking reply, not from orders.
                        sbChangeLogistics.setRightText(orders.getShipping_company() + "快递(" + num + ")");
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                });
    }

    /**
     * Returns the digest as lowercase hex with two digits per byte, which is 32 characters for
     * MD5's 16 bytes; callers upper-case it. The text is encoded with the platform default
     * charset. If hashing throws, the trace is printed and whatever was appended so far is
     * returned.
     */
    private String md5(String plainText) {//签名字符串
        StringBuilder buf = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();
            int i;
            for (byte value : b) {
                // Java bytes are signed, so negative values are shifted into 0..255: -1 becomes
                // 255, which prints as ff.
                i = value;
                if (i < 0)
                    i += 256;
                // Values below 16 get a leading zero so each byte takes two digits: 10 prints as
                // 0a.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf.toString();
    }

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
