/*
 * Shows an order-confirmation screen for a purchase and submits the order. initData reads one of
 * two serialized orders from the launching intent, a single-item order under "buy_goods_now" or a
 * cart order under "buy_goods_list_now", and fills in the address, item list and totals from it;
 * the single-item order wins if both are present. The chosen address is kept in
 * myGoodsAddressItem, the address picker result can replace it, and submission is blocked while it
 * is null. On confirmation, a non-empty mCartList sends the order to the cart endpoint and
 * anything else goes to the single-item endpoint. A "0000" status opens the payment-success
 * screen, and its 0x89 result closes this screen with the same code.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.OrderDefaultChild;
import com.galretec.common.bean.OrderTotal;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.OrderBuyAdapter;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 立即购买 确认订单
 */
public class BuyGoodsNowActivtity extends BaseActivity {
    private TextView tv_title_mall;
    private EditText edit_note_leave;//备注留言
    private TextView tv_now_customer_name;//收货人名称
    private TextView tv_now_customer_phone;//手机号码
    private TextView tv_now_address;//收货地址
    private RecyclerView recycler_buy_now;//recyleview
    private Button btn_submit_order;//提交订单
    private RelativeLayout linear_express_address;//选择收货地址

    private TextView tv_order_buy_name;
    private TextView tv_order_buy_value;
    private TextView tv_free_value;
    private TextView tv_order_name1;
    private TextView tv_order_value1;

    private OrderBuyAdapter ordersAdapter;
    /**
     * Single item taken from the intent order. Only updateUi sets it, and buyGoodsNow reads its
     * fields for the request.
     */
    private MallCategoryShop mallCategoryShop;//商品列表数据（一开始）

    private PopupWindow popWindowWaitPay;//确认订单 弹框

    /**
     * Currently chosen delivery address; null means none, which blocks submission. It is set from
     * the intent order and replaced by the picker result.
     */
    private MyGoodsAddressItem myGoodsAddressItem;//收货地址列表项
    private QMUITipDialog tipLocationDialog;
    private NestedScrollView nest_scroll;
    /**
     * Single-item order from the intent; its points value is sent when this order is submitted.
     */
    private OrderDefaultChild orderDefaultChild;//立即购买的订单数据
    /**
     * Cart order from the intent; buyCartGoodsNow sends its sub-total points.
     */
    private OrderDefaultChild orderCart;
    /**
     * Assigned only by updateCartUi; when non-empty it routes submission to the cart path instead
     * of the single-item one.
     */
    private List<MallCategoryShop> mCartList;//商品列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_now);
        StatusUtils.setStatusBar(this,false,false);
        // initView must run first, because the update methods that initData calls write to the
        // views and adapter it creates.
        initView();
        initData();
    }

    private void initView(){
        tv_title_mall = (TextView)findViewById(R.id.tv_toolbar_title);
        tv_title_mall.setText("确认订单");

        TextView btn_toolbar_back = (TextView)findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(onClickListener);

        tv_now_customer_name = (TextView)findViewById(R.id.tv_now_customer_name);
        tv_now_customer_phone = (TextView)findViewById(R.id.tv_now_customer_phone);
        tv_now_address = (TextView)findViewById(R.id.tv_now_address);

        tv_order_buy_name = (TextView)findViewById(R.id.tv_order_buy_name);
        tv_order_buy_value = (TextView)findViewById(R.id.tv_order_buy_value);
        tv_free_value = (TextView)findViewById(R.id.tv_free_value);
        tv_order_name1 = (TextView)findViewById(R.id.tv_order_name1);
        tv_order_value1 = (TextView)findViewById(R.id.tv_order_value1);
        btn_submit_order = (Button)findViewById(R.id.btn_submit_order);
        edit_note_leave = (EditText)findViewById(R.id.edit_note_leave);
        nest_scroll = (NestedScrollView)findViewById(R.id.nest_scroll);
        linear_express_address = (RelativeLayout)findViewById(R.id.linear_express_address);
        btn_submit_order.setOnClickListener(onClickListener);
        linear_express_address.setOnClickListener(onClickListener);

        recycler_buy_now = (RecyclerView)findViewById(R.id.recycler_buy_now);
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the page scrolls as one.
        recycler_buy_now.setNestedScrollingEnabled(false);

        ordersAdapter = new OrderBuyAdapter(this,onItemClickListener);
        LinearLayoutManager orderManager = new LinearLayoutManager(this);
        orderManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_buy_now.setLayoutManager(orderManager);
        recycler_buy_now.setAdapter(ordersAdapter);
    }

    private void initData(){
        // Loading dialog shown while an order request is in flight; both onNext and onError
        // dismiss it.
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        Intent intent = getIntent();
        orderDefaultChild = (OrderDefaultChild) intent.getSerializableExtra("buy_goods_now");
        orderCart = (OrderDefaultChild) intent.getSerializableExtra("buy_goods_list_now");
        // If both extras are present, only the single-item order is shown; with neither, the
        // screen keeps its layout defaults.
        if (orderDefaultChild != null) {
            updateUi(orderDefaultChild);
        } else if (orderCart != null) {
            updateCartUi(orderCart);
        }
    }

    private void updateUi(OrderDefaultChild orderDefaultChild) {
        myGoodsAddressItem = orderDefaultChild.getAddress();
        // Without an address, placeholder text asks the user to set one, and myGoodsAddressItem
        // stays null, so submit shows a message instead.
        if (myGoodsAddressItem == null) {
            tv_now_customer_name.setText("还没有地址");
            tv_now_customer_phone.setText("");
            tv_now_address.setText("请前去设置");
        } else {
            tv_now_customer_name.setText(myGoodsAddressItem.getName());
            tv_now_customer_phone.setText(Tools.encodePhone(myGoodsAddressItem.getTelephone()));
            tv_now_address.setText("地址：" + myGoodsAddressItem.getProvince() + myGoodsAddressItem.getCity() + myGoodsAddressItem.getCountry() + myGoodsAddressItem.getAddress());
        }

        mallCategoryShop = orderDefaultChild.getGoods();
        // This local list shadows the field, so mCartList stays null on this path and submission
        // takes the single-item route.
        List<MallCategoryShop> mCartList = new ArrayList<>();
        mCartList.add(mallCategoryShop);
        ordersAdapter.addMoreData(mCartList);

        // Pads the points total to two decimals for display: "12" becomes "12.00", "12.5" becomes
        // "12.50", and "12.55" is left as it is. Longer fractions are not trimmed.
        String orderTotal = orderDefaultChild.getTotal().getPoints().getValue();
        int index = orderTotal.indexOf(".");
        if (index == -1) {
            orderTotal += ".00";
        } else {
            String text = orderTotal.substring(index + 1);
            if (text.length() < 2) {
                orderTotal += "0";
            }
        }
        // Both summary rows show the item's goods_num as the count, together with the same padded
        // total.
        tv_order_buy_name.setText("总" + mallCategoryShop.getGoods_num() + "件，合计");
        tv_order_buy_value.setText(orderTotal + "布兜币");
        tv_free_value.setText("包邮");
        tv_order_name1.setText("总" + mallCategoryShop.getGoods_num() + "件，合计");
        tv_order_value1.setText(orderTotal + "布兜币");
    }

    /**
     * 购物车界面填写过来的orderCart 这个订单
     */
    private void updateCartUi(OrderDefaultChild orderDefaultChild) {
        myGoodsAddressItem = orderDefaultChild.getAddress();
        if (myGoodsAddressItem == null) {
            tv_now_customer_name.setText("还没有地址");
            tv_now_customer_phone.setText("");
            tv_now_address.setText("请前去设置");
        } else {
            tv_now_customer_name.setText(myGoodsAddressItem.getName());
            tv_now_customer_phone.setText(Tools.encodePhone(myGoodsAddressItem.getTelephone()));
            tv_now_address.setText("地址：" + myGoodsAddressItem.getProvince() + myGoodsAddressItem.getCity() + myGoodsAddressItem.getCountry() + myGoodsAddressItem.getAddress());
        }

        // Stored in the field so that the submit click routes to buyCartGoodsNow when this list is
        // non-empty.
        mCartList =  orderDefaultChild.getGoods_list();
        ordersAdapter.addMoreData(mCartList);

        // Same two-decimal padding as in updateUi, applied to the cart order's points total.
        OrderTotal orderTotal = orderDefaultChild.getTotal();
        String orderTotal1 = orderTotal.getPoints().getValue();
        int index = orderTotal1.indexOf(".");
        if (index == -1) {
            orderTotal1 += ".00";
        } else {
            String text = orderTotal1.substring(index + 1);
            if (text.length() < 2) {
                orderTotal1 += "0";
            }
        }
        // Here the count comes from the order total's total_num rather than from a single item.
        tv_order_buy_name.setText("总" + orderTotal.getTotal_num().getValue() + "件，合计");
        tv_order_buy_value.setText(orderTotal1 + "布兜币");
        tv_free_value.setText("包邮");
        tv_order_name1.setText("总" + orderDefaultChild.getTotal().getTotal_num().getValue() + "件，合计");
        tv_order_value1.setText(orderTotal1 + "布兜币");

        // Returns the page to the top once the list and totals are filled in.
        nest_scroll.smoothScrollTo(0, 0);
    }


    /**
     * Item clicks in the order list are accepted but do nothing.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object obj, int curPos) {

        }

        @Override
        public void onItemChildClick(Object obj, int curent, int viewPos) {

        }
    };

    /**
     * Handles the back button, the address row and the submit button, matched by view id.
     */
    private View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_toolbar_back) {
                finish();
            } else if (id == R.id.linear_express_address) {
                Intent intent = new Intent(BuyGoodsNowActivtity.this, MyGoodsAddressActivity.class);
                // Opens the address list in choice mode; the picked item comes back in
                // onActivityResult under request code 514.
                intent.putExtra("my-goods-address-from", MyGoodsAddressActivity.From_Choice);
                startActivityForResult(intent, 514);
            } else if (id == R.id.btn_submit_order) {
                // Submission needs an address; the confirm dialog only appears once one is set.
                if (myGoodsAddressItem == null) {
                    showMsgDialog("请先选择收货地址！");
                    return;
                }
                showConfirmDialog("是否购买此商品？", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Cart path when updateCartUi filled a non-empty list, otherwise the
                        // single-item path.
                        if (mCartList != null && mCartList.size() > 0) {
                            buyCartGoodsNow();
                        } else {
                            buyGoodsNow();
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address replaces the current one, which also lets submission go ahead.
        if ((requestCode == 514) && (resultCode == RESULT_OK)) {
            MyGoodsAddressItem myGoodsAddressItem1 = (MyGoodsAddressItem) data.getSerializableExtra("goods-address-item");
            myGoodsAddressItem = myGoodsAddressItem1;
            tv_now_customer_name.setText(myGoodsAddressItem1.getName());
            tv_now_customer_phone.setText(Tools.encodePhone(myGoodsAddressItem1.getTelephone()));
            tv_now_address.setText(myGoodsAddressItem1.getProvince() + myGoodsAddressItem1.getCity() + myGoodsAddressItem1.getCountry() + myGoodsAddressItem1.getAddress());
        } else if ((requestCode == 0x89) && resultCode == 0x89) {
            setResult(0x89);
            finish();
        }
    }

    /**
     * 立即购买
     */
    private void buyGoodsNow() {
        tipLocationDialog.show();
        // 商品数量须为整数，否则在此抛出异常
        Integer.valueOf(mallCategoryShop.getGoods_num());
        // LinkedHashMap keeps the parameters in the order they are added.
        Map<String, String> mapParams = new LinkedHashMap<>();
        // Concatenating with an empty string converts the token to text for the string map.
        mapParams.put("token", ConstantOnly.token + "");
        mapParams.put("goods_id", mallCategoryShop.getGoods_id());
        mapParams.put("address_id", myGoodsAddressItem != null? myGoodsAddressItem.getAddress_id() : "");
        mapParams.put("goods_num", mallCategoryShop.getGoods_num());
        mapParams.put("option_id", mallCategoryShop.getGoods_option_id());
        mapParams.put("comment",  edit_note_leave.getText().toString());
        // Sends the raw points value from the order, not the padded display string.
        mapParams.put("points", orderDefaultChild.getTotal().getPoints().getValue());
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch views.
        RetrofitUtils.getInstance().create(RetrofitService.class).mallBuySubmit(mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(BuyGoodsNowActivtity.this, R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderDefault orderDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // "0000" goes to the success screen, "0002" to the login-expired dialog,
                        // and every other status shows the server message.
                        if ("0000".equals(orderDefault.getStatus())) {
                            updateToAct(orderDefault.getInfo());
                        } else if (TextUtils.equals("0002", orderDefault.getStatus())) {
                            showLoginExpireDialog(orderDefault.getMessage());
                        } else {
                            showMsgDialog(orderDefault.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * 多种商品 购物车 立即购买
     */
    private void buyCartGoodsNow() {
        tipLocationDialog.show();
        // Joins the cart ids with commas and no trailing comma: ids 3, 7 and 9 give "3,7,9".
        StringBuilder cartIds = new StringBuilder();
        for (int i = 0; i < mCartList.size(); i++) {
            cartIds.append(mCartList.get(i).getCart_id());
            if (i < mCartList.size() - 1) {
                cartIds.append(",");
            }
        }
        Logout.e("购物车ids====", cartIds.toString());
        Map<String, String> mapParams = new LinkedHashMap<>();
        mapParams.put("token", ConstantOnly.token + "");
        mapParams.put("cart_ids", cartIds.toString());
        mapParams.put("address_id", myGoodsAddressItem != null? myGoodsAddressItem.getAddress_id() : "");
        // The cart path sends the sub-total points, while the single-item path sends the points
        // total.
        mapParams.put("points", orderCart.getTotal().getSub_total().getValue());
        mapParams.put("comment", edit_note_leave.getText().toString());
        RetrofitUtils.getInstance().create(RetrofitService.class).mallConfirmCart(mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(BuyGoodsNowActivtity.this, R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderDefault orderDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Same status handling as the single-item path: "0000" succeeds, "0002"
                        // means the login expired, and anything else shows the message.
                        if ("0000".equals(orderDefault.getStatus())) {
                            updateToAct(orderDefault.getInfo());
                        } else if (TextUtils.equals("0002", orderDefault.getStatus())) {
                            showLoginExpireDialog(orderDefault.getMessage());
                        } else {
                            showMsgDialog(orderDefault.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Opens the payment-success screen for a result, which onActivityResult handles under 0x89.
     */
    private void updateToAct(OrderDefaultChild order) {
        Intent intent = new Intent(this, PaySuccessDisplayActivity.class);
        startActivityForResult(intent, 0x89);
    }
}
