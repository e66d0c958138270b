/*
 * Runs the shopping-cart screen. It loads the user's cart lines by token, shows them in a
 * RecyclerView through CartListAdapter, and shares a CartStatusCl with that adapter so both agree
 * on manage mode and check-all state. Toggling the manage label switches the bottom button between
 * checkout and delete, and the total label is rebuilt from the selected lines' unit points times
 * quantity. Tapping a line's spec loads the goods detail, preselects its current values in a
 * bottom popup, marks selected and stock-less values through goodsInfoMapList and
 * goodsNoQualityMapList, and sends a modify request. Checkout posts the selected cart ids and
 * opens the order preview screen, and the cart is reloaded when that screen returns with the same
 * request code.
 */
package com.galretec.merchant.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.GoodsInfo;
import com.galretec.common.bean.GoodsStyle;
import com.galretec.common.bean.GoodsStyleValue;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.OrderDefaultChild;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.adapters.GoodsDetailStyleAdapter;
import com.galretec.mall.bean.CartDefault;
import com.galretec.mall.bean.CartInfo;
import com.galretec.mall.bean.CartStatusCl;
import com.galretec.mall.bean.MallGoodsDefault;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CartListAdapter;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.OnItemCheckListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyCartActivity extends BaseActivity {

    /**
     * Its text doubles as the mode flag: when it reads "删除" a click deletes the checked lines, and
     * any other text starts checkout.
     */
    private Button btn_cart_submit;

    /**
     * The tag holds the drawable resource id currently shown, and every check-all decision in this
     * class compares that tag, so the image and the tag must be changed together.
     */
    private ImageView img_check_all;
    /**
     * Last cart payload accepted from getCartData; initRecyleData reads the line list and the
     * total money from it.
     */
    private CartInfo info;
    /**
     * Lines of the current cart. Its size is the target count for turning the check-all icon on,
     * and the adapter's posChild indexes into it when a spec is tapped.
     */
    private List<MallCategoryShop> mallCategoryShopList;
    private TextView tv_cart_allMoney, tv_orders_count,tv_cart_empty,tv_manage_cart,tv_cal_name;
    private CartListAdapter cartListAdapter;
    private RecyclerView recycler_cart_order;
    /**
     * Total money string from the cart payload, handed to the adapter together with the list.
     */
    private String allGoodsMoney;
    /**
     * Reset to zero by initClear and rebuilt by LoopSelectMoney as a sum rounded to two decimals.
     */
    private double currentCheckedMoney;
    /**
     * One loading dialog shared by every request. Each request shows it first and dismisses it in
     * onNext or onError. It is built in initData, so it must exist before the first getCartData
     * call.
     */
    private QMUITipDialog tipLocationDialog;
    private boolean checkAll;
    /**
     * Shared with CartListAdapter through its constructor, so manage status and the check-all flag
     * set here are the values the adapter reads.
     */
    private CartStatusCl cartStatusCl;
    private LinearLayout linear_cart;
    private SmartRefreshLayout refreshLayout_cart;
    private int checkIfAll;
    /**
     * mallCategoryShop is the goods detail fetched for the spec popup, and currentSelectGoods is
     * the cart line whose spec or quantity is being edited.
     */
    private MallCategoryShop mallCategoryShop,currentSelectGoods;
    /**
     * Cleared on uncheck-all and on every cart reload; LoopSelectMoney sums points over the lines
     * it holds.
     */
    private ArrayList<MallCategoryShop> sbCartIds = new ArrayList<>();
    /**
     * Quantity shown in the spec popup. It is seeded from the cart line's quantity, stepped by the
     * plus and minus buttons, and written back to the line on confirm.
     */
    private int goodsAllCount = 1;
    private final int checkAllTrue = 3;
    private final int CANCELALL_CLICK = 2;
    private final int CANCELALL_NO_CLICK = 1;
    /**
     * One listener serves the toolbar back button, the submit button, the manage label and the
     * check-all icon, dispatching by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         switch (v.getId()){
             case R.id.btn_toolbar_back:
                 finish();
                 break;
             case R.id.btn_cart_submit:
                 if (btn_cart_submit.getText().toString().equals("删除")){
                     // The checked list is captured before the dialog opens, so the confirm
                     // callback deletes exactly the lines that were checked at the time of the
                     // click.
                     final List<MallCategoryShop> mallGoodsCheckedList = cartListAdapter.getSelectedItem();
                     Logout.e("mallGoodsCheckedList--的size",mallGoodsCheckedList.size()+"");
                     // With nothing checked a prompt is shown and no confirm dialog or request is
                     // made.
                     if (mallGoodsCheckedList.size()>0){
                          showConfirmDialog("确定要删除该商品么?", "删除", new OnDialogClickListener() {
                             @Override
                             public void onDialogClick() {
                                 delCart(mallGoodsCheckedList);
                             }
                         });
                     }else{
                         showMsgDialog("请选中商品");
                     }
                 }else{
                     submitCart();
                 }
                 break;
             case R.id.tv_manage_cart:
                 goneUi();
                 break;
             case R.id.img_check_all:
                 Logout.e("全选tag",img_check_all.getTag().toString());
                  // The tag is a boxed Integer, so equals against the autoboxed drawable id
                  // compares values. updateCheckBg sets the tag during initView, so it is present
                  // before the first click.
                  if (img_check_all.getTag().equals(R.drawable.check_cancel)){
                      // The flag goes into the shared CartStatusCl before the adapter call, so the
                      // adapter sees the new check-all state when it runs.
                      cartStatusCl.setCheckAll(true);
                      img_check_all.setImageResource(R.drawable.check_yes);
                      img_check_all.setTag(R.drawable.check_yes);
                      checkAllCart();
                  }else{
                      // Uncheck-all resets the icon and tag, clears the cached line list, zeroes
                      // the total label, and then makes the same adapter call as check-all, with
                      // the shared flag now false.
                      cartStatusCl.setCheckAll(false);
                      updateCheckBg();
                      Logout.e("取消全选","取消全选");
                      checkAll =false;
                      if (sbCartIds.size()>0){
                          sbCartIds.clear();
                      }
                      tv_cart_allMoney.setText("0.00布兜币");
                      cartListAdapter.checkAll();
                  }
                  break;

         }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // cartStatusCl is created before initView because the adapter constructor receives it, and
        // initData runs after initView because the request callbacks write to views found there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_cart);
        StatusUtils.initStatusBar(this);
        cartStatusCl  = new CartStatusCl();
        initView();
        initData();
    }

    private void initView() {
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("购物车");
        TextView btn_toolbar_back = findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(onClickListener);

        btn_cart_submit = findViewById(R.id.btn_cart_submit);

        img_check_all = findViewById(R.id.img_check_all);
        // Called right after the icon is found, so the check_cancel tag exists before any listener
        // reads it.
        updateCheckBg();
        tv_cart_allMoney = findViewById(R.id.tv_cart_allMoney);
        tv_orders_count = findViewById(R.id.tv_orders_count);
        tv_cart_empty = findViewById(R.id.tv_cart_empty);
        tv_manage_cart = findViewById(R.id.tv_manage_cart);
        tv_cal_name = findViewById(R.id.tv_cal_name);

        linear_cart = findViewById(R.id.linear_cart);
        tv_manage_cart.setOnClickListener(onClickListener);

        img_check_all.setOnClickListener(onClickListener);

        recycler_cart_order = findViewById(R.id.recycler_cart_order);
        // Scrolling is left to the enclosing refresh layout instead of the list itself.
        recycler_cart_order.setNestedScrollingEnabled(false);
        // The onItemClickListener field is declared lower in the class, but instance field
        // initializers run during construction, before onCreate, so the adapter receives a
        // non-null listener.
        cartListAdapter = new CartListAdapter( this,onItemClickListener,cartStatusCl);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycler_cart_order.setLayoutManager(manager);
        recycler_cart_order.setAdapter(cartListAdapter);

        btn_cart_submit.setOnClickListener(onClickListener);

        refreshLayout_cart = findViewById(R.id.refreshLayout_cart);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getColor(R.color.refresh_header));
        // 设置刷新尾
        refreshLayout_cart.setEnableRefresh(false);
        refreshLayout_cart.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout_cart.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        // The whole cart arrives in one request, so a load-more gesture is ended immediately with
        // the no-more-data state.
        refreshLayout_cart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    refreshLayout_cart.finishRefreshWithNoMoreData();
            }
        });

    }

    private void initData() {
        // The dialog is built here because getCartData, called next, shows it.
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        getCartData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 137 is the request code used in updateBuyNow, and the order screen must also return 137
        // as its result code for the cart to reload. Any other combination leaves the list as it
        // is.
        if (137== requestCode&&137==resultCode){
            getCartData();
        }
    }

    /**
     * In manage mode (label "完成") only the selection changes because the total is hidden.
     * Otherwise the total is summed as unit points times quantity over the adapter's selection,
     * e.g. "12.5"×2 plus "3"×1 gives 28, formatted by Tools.doubleToString.
     */
    private void checkAllCart() {
        checkAll = true;
        List<MallCategoryShop> selectedRemoveNoQuaItem;
        if (tv_manage_cart.getText().toString().equals("完成")){
            cartListAdapter.checkAll();
        }else{
            cartListAdapter.checkAll();
            selectedRemoveNoQuaItem = cartListAdapter.getSelectedRemoveNoQuaItem();
            double allPoints = 0;
            for (MallCategoryShop mallCategoryShop : selectedRemoveNoQuaItem) {
                // parseDouble throws if a line's points string is null or not a number.
                double points = Double.parseDouble(mallCategoryShop.getPoints());
                allPoints+= points*mallCategoryShop.getQuantity();
            }
            tv_cart_allMoney.setText(Tools.doubleToString(allPoints)+"布兜币");
        }
    }

    /**
     * Icon and tag are set together so tag checks elsewhere match what the user sees.
     */
    private void updateCheckBg() {
        img_check_all.setImageResource(R.drawable.check_cancel);
        img_check_all.setTag(R.drawable.check_cancel);
    }
    /**
     * Toggles between checkout and manage mode through the manage status held in cartStatusCl.
     * Entering manage mode hides the total, relabels the button to delete, and reapplies check-all
     * so every line stays selected. Leaving restores the labels and recomputes the total through
     * getSumCheck. delCart's success path also calls this method.
     */
    private void goneUi() {
        if (cartStatusCl.getManageStatus().equals("管理")){
            cartStatusCl.setManageStatus("完成");
            tv_manage_cart.setText("完成");
            tv_cal_name.setVisibility(View.INVISIBLE);
            tv_cart_allMoney.setVisibility(View.INVISIBLE);
            btn_cart_submit.setText("删除");
            // Reapplies the adapter's check-all when the icon shows checked, so the selection
            // carries over into the other mode.
            if (img_check_all.getTag().equals(R.drawable.check_yes)){
                cartListAdapter.checkAll();
            }
        }else{
            cartStatusCl.setManageStatus("管理");
            tv_manage_cart.setText("管理");
            tv_cal_name.setVisibility(View.VISIBLE);
            tv_cart_allMoney.setVisibility(View.VISIBLE);
            btn_cart_submit.setText("去结算");
            getSumCheck();
        }
    }

    /**
     * Reapplies check-all if the icon is on, then sums points times quantity over the adapter's
     * selection. With an empty selection the label is left untouched and keeps its previous text.
     */
    private void getSumCheck() {
        if (img_check_all.getTag().equals(R.drawable.check_yes)){
            cartListAdapter.checkAll();
        }
        List<MallCategoryShop> selectedRemoveNoQuaItem = cartListAdapter.getSelectedRemoveNoQuaItem();
        Logout.e("选中checkbox中list大小",selectedRemoveNoQuaItem.size()+"");
        if (selectedRemoveNoQuaItem.size()>0){
            double allPoints = 0;
            for (MallCategoryShop mallCategoryShop : selectedRemoveNoQuaItem) {
                double points = Double.parseDouble(mallCategoryShop.getPoints());
                allPoints+= points*mallCategoryShop.getQuantity();
                // The label is set on every iteration, so after the loop it holds the full sum,
                // e.g. "5"×2 and "1.5"×4 end at 16.
                tv_cart_allMoney.setText(Tools.doubleToString(allPoints)+"布兜币");
            }
        }
    }

    /**
     * Flips the mode labels by reading the manage label's text alone; it does not change
     * cartStatusCl. Leaving manage mode also zeroes the total label.
     */
    private void delSuccessUpdate() {
        if (tv_manage_cart.getText().toString().equals("管理")){
            tv_manage_cart.setText("完成");
            tv_cal_name.setVisibility(View.INVISIBLE);
            tv_cart_allMoney.setVisibility(View.INVISIBLE);
            btn_cart_submit.setText("删除");
        }else{
            tv_manage_cart.setText("管理");
            tv_cal_name.setVisibility(View.VISIBLE);
            tv_cart_allMoney.setVisibility(View.VISIBLE);
            btn_cart_submit.setText("去结算");
            tv_cart_allMoney.setText("0.00布兜币");
        }
    }
    /**
     * Posts only the token. Status "0000" stores the payload and rebuilds the list, "0002" opens
     * the login-expired dialog, and any other status shows the server message. A network error
     * just dismisses the dialog without a message.
     */
    private void getCartData() {
        tipLocationDialog.show();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        RetrofitService retrofitService = (RetrofitService) RetrofitUtils.getInstance().create(RetrofitService.class);
        retrofitService.goodsCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartDefault>() {
                    @Override
                    public void onCompleted() {
                        // Ends the load-more footer in its no-more-data state once the stream
                        // completes.
                        refreshLayout_cart.finishRefreshWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout_cart.finishRefresh();
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(CartDefault cartDefault) {

                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        if ("0000".equals(cartDefault.getStatus())) {
                            info = cartDefault.getInfo();
                            initRecyleData();
                        }else if (TextUtils.equals("0002", cartDefault.getStatus())) {
                            showLoginExpireDialog(cartDefault.getMessage());
                        }else {
                            showMsgDialog(cartDefault.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Collects the cart ids of the adapter's selection, joined by commas (ids 5, 9 and 12 give
     * "5,9,12"), and posts them with an empty address id. With an empty selection the dialog is
     * dismissed and a prompt is shown before any request is made.
     */
    private void submitCart() {
        tipLocationDialog.show();
        StringBuilder cart_ids = new StringBuilder();
        Logout.e("全选的list的size",(mallCategoryShopList == null ? 0 : mallCategoryShopList.size())+"");
        List<MallCategoryShop> selectedRemoveNoQuaItem = cartListAdapter.getSelectedRemoveNoQuaItem();
        if (selectedRemoveNoQuaItem.size()>0){
            for (int i = 0; i < selectedRemoveNoQuaItem.size(); i++) {
                cart_ids.append(selectedRemoveNoQuaItem.get(i).getCart_id());
                // The comma is placed between ids only, so the last id has no trailing separator.
                if (i< selectedRemoveNoQuaItem.size()-1){
                    cart_ids.append(",");
                }
            }
            Logout.e("购物车立即下单预览====",cart_ids.toString());
        }else{
            showMsgDialog("请选择商品");
            if (tipLocationDialog.isShowing()) {
                tipLocationDialog.dismiss();
            }
            return;
        }
        // 购物车立即下单
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ""+ConstantOnly.token);
        map.put("cart_ids", cart_ids.toString());
        map.put("address_id", "");
        RetrofitService retrofitService = (RetrofitService) RetrofitUtils.getInstance().create(RetrofitService.class);
        retrofitService.mallSubmitCart(map)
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
                        Toast.makeText(BuyCartActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderDefault orderDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // "0000" passes the preview to updateBuyNow, "0002" opens the
                        // login-expired dialog, and "1003" and any other status show the server
                        // message.
                        if ("0000".equals(orderDefault.getStatus())) {
                            OrderDefaultChild info = orderDefault.getInfo();
                            updateBuyNow(info);
                        } else if ("1003".equals(orderDefault.getStatus())){
                            showMsgDialog(orderDefault.getMessage());
                        }else if (TextUtils.equals("0002", orderDefault.getStatus())) {
                            showLoginExpireDialog(orderDefault.getMessage());
                        }else{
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
     * Reads the nested total value as a number. Any value above zero shows the shortage message
     * and stays on this screen. Zero or less opens BuyGoodsNowActivtity with the preview as an
     * extra, using request code 137 so that onActivityResult can reload the cart. For example, "0"
     * opens the screen and "15.00" shows the message.
     */
    private void updateBuyNow(OrderDefaultChild infoItem) {
        String total_value = infoItem.getTotal().getTotal().getValue();
        double total = Double.parseDouble(total_value);
        if (total>0){
            showMsgDialog("当前布兜币不足,无法下单");
        }else{
            Intent intent = new Intent(this, BuyGoodsNowActivtity.class);
            intent.putExtra("buy_goods_list_now",infoItem);
            startActivityForResult(intent,137);
        }
    }

    /**
     * Rebuilds the screen from the stored payload. The count text uses the list size. The checked
     * total, the money label and the check-all icon are reset before the adapter is refilled, so
     * no earlier selection stays visible.
     */
    private void initRecyleData() {
        mallCategoryShopList = info.getList();
        String shopCount = "共"+mallCategoryShopList.size()+"件商品，快去结算吧~";
        tv_orders_count.setText(shopCount);
        initClear();
        tv_cart_allMoney.setText("0.00布兜币");
        updateCheckBg();
        // An empty cart shows the empty view, hides the list container, and does not call the
        // adapter.
        if (mallCategoryShopList.size() <=0){
            tv_cart_empty.setVisibility(View.VISIBLE);
            refreshLayout_cart.setVisibility(View.GONE);
        }else{
            tv_cart_empty.setVisibility(View.GONE);
            refreshLayout_cart.setVisibility(View.VISIBLE);
            // Cached checked lines belong to the previous payload, so they are dropped before the
            // new list is handed over.
            if (sbCartIds.size()>0){
                sbCartIds.clear();
            }
            Logout.e("获取dlist的size",mallCategoryShopList.size()+"");
            allGoodsMoney = info.getTotal_money();
            cartListAdapter.addMoreData(mallCategoryShopList,allGoodsMoney);
        }
    }

    /**
     * Resets the checked money and the cart style list on each reload.
     */
    private void initClear() {
        currentCheckedMoney = 0;
        cartGoodsList.clear();
    }

    /**
     * Fetches the goods detail for the tapped cart line, using the token, the goods id and the
     * city id from the local area record stored under key 1. A successful reply becomes
     * mallCategoryShop and opens the spec popup. A reply that is neither "0000" nor "0002" is
     * ignored silently after the dialog closes.
     */
    private void getGoodsDetail(MallCategoryShop item) {
        tipLocationDialog.show();
        DataManagerImpl dataManagerInstance = DataManagerImpl.getDataManagerInstance(this);
        SingleArea singleArea = dataManagerInstance.getSingleArea(1);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ""+ ConstantOnly.token);
        map.put("goods_id", item.getGoods_id());
        map.put("area_id", singleArea.getCityId());
        RetrofitService retrofitService = (RetrofitService) RetrofitUtils.getInstance().create(RetrofitService.class);
        Subscriber<MallGoodsDefault> subscriber = new Subscriber<MallGoodsDefault>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(BuyCartActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(MallGoodsDefault mallGoodsDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                if ("0000".equals(mallGoodsDefault.getStatus())) {
                    mallCategoryShop = mallGoodsDefault.getInfo();
                    // Goods without option groups open no popup.
                    if (mallCategoryShop.getGoods_option().size() == 0) return;
                    // The current spec must be preselected before the popup is built, so that the
                    // first stock check and price reflect it.
                    setDefaultOption();
                    showStylePopWindow();

                }else if (TextUtils.equals("0002", mallGoodsDefault.getStatus())) {
                    showLoginExpireDialog(mallGoodsDefault.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };

        retrofitService.mallGoodsDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Splits the cart line's option name on commas and, for every option group, stores each style
     * whose value name equals one of the parts under the group's name. For example "Red,XL" yields
     * Color→Red and Size→XL. If several styles in one group match, the last one replaces the
     * earlier ones.
     */
    private void setDefaultOption() {
        List<GoodsInfo> goods_option = mallCategoryShop.getGoods_option();
        String[] split = currentSelectGoods.getGoods_option_name().split(",");
        for (int i = 0; i < goods_option.size(); i++) {
            GoodsInfo  goodsInfo= goods_option.get(i);
            List<GoodsStyle> options = goodsInfo.getOptions();
            for (int i1 = 0; i1 < options.size(); i1++) {
                GoodsStyle goodsStyle = options.get(i1);
                String value_name = goodsStyle.getValue_name();
                for (int i2 = 0; i2 < split.length; i2++) {
                    if (value_name.equals(split[i2])) {
                        goodsInfoMapList.put(goodsInfo.getName(),goodsStyle);
                    }
                }
            }

        }

    }

    private PopupWindow initPopupWindow(View view) {
        // The popup takes two thirds of the stored screen height, e.g. 1920 gives 1280.
        int screenHeight = AppConfig.screenHeight * 2 / 3;
        Log.e("当前屏幕高度："+AppConfig.screenHeight, screenHeight+"");
        PopupWindow popWindowStyle= new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        // Focus, outside touch and a background drawable together let a tap outside the popup
        // dismiss it.
        popWindowStyle.setFocusable(true);
        popWindowStyle.setOutsideTouchable(true);
        popWindowStyle.setBackgroundDrawable(new BitmapDrawable());
        popWindowStyle.setAnimationStyle(R.style.anim_menu_bottombar);
        //添加pop窗口关闭事件
        popWindowStyle.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha=1f;
                getWindow().setAttributes(params);
            }
        });
        return popWindowStyle;
    }

    /**
     * When anything is selected, rebuilds the selected and out-of-stock marks from scratch and
     * pushes them to the style adapter. When every option group has a choice, it looks up the
     * matching variant and shows its stock, price and image.
     */
    private void checkNoQuatity(GoodsDetailStyleAdapter goodsDetailStyleAdapter, TextView tv_goods_stock_count, TextView tv_goods_money_style, RequestOptions options,ImageView img_goods_style) {
        Logout.e("商品布兜币执行-------","商品布兜币执行-------");
        if (goodsInfoMapList.size()>0){
            if (goodsNoQualityMapList.size()>0){
                goodsNoQualityMapList.clear();
            }
            forEachQuatity(goodsDetailStyleAdapter);
            if (goodsNoQualityMapList!= null&& goodsNoQualityMapList.size()>0){
                goodsDetailStyleAdapter.notityPos(goodsNoQualityMapList);
            }
        }
        // Stock, price and image change only once the number of chosen groups equals the number of
        // option groups on the goods.
        if (goodsInfoMapList.size()==mallCategoryShop.getGoods_option().size()){
            GoodsStyleValue goodsStyleValueParam = forEachIdOption();
            // Null means no variant's id set matches the chosen ids; the method returns before the
            // image is touched.
            if (goodsStyleValueParam == null){
                showMsgDialog("参数错误");
                return;
            }else{
                tv_goods_stock_count.setText(""+goodsStyleValueParam .getQuantity());
                double points = Double.parseDouble(mallCategoryShop.getPay_points());
                double total = 0;
                Logout.e(total+"商品布兜币:"+points,goodsStyleValueParam.getPoints());
                // A "+" prefix adds the variant points to the goods' pay points, and any other
                // prefix subtracts them with a floor of zero. For example, base 100 with "-" 30
                // gives 70, and with "-" 120 gives 0.
                if (goodsStyleValueParam.getPoints_prefix().equals("+")){
                    total = points+Double.parseDouble(goodsStyleValueParam.getPoints());
                    tv_goods_money_style.setText(Tools.doubleToString(total)+"布兜币");
                }else{
                    total = points-Double.parseDouble(goodsStyleValueParam.getPoints());
                    if (total<0){
                        total = 0;
                    }
                    tv_goods_money_style.setText(Tools.doubleToString(total)+"布兜币");
                }
                Logout.e("商品布兜币总结:",""+total);
            }

            Glide.with(this).load(goodsStyleValueParam.getImage()).apply(options).into(img_goods_style);
            // The tag keeps the image url that the enlarge click reads back.
            img_goods_style.setTag(goodsStyleValueParam.getImage());
        }
    }
    //显示商品规格选择窗口
    private void showStylePopWindow() {
        // A new content view is inflated for each opening, so no widget state survives between
        // popups.
        @SuppressLint("InflateParams") View contentView= LayoutInflater.from(this).inflate(R.layout.layout_goods_style,null);
        PopupWindow popWindowStyle = initPopupWindow(contentView);
        ImageView img_goods_style = contentView.findViewById(R.id.img_goods_style);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).fallback(R.drawable.sjmrtx).error(R.drawable.sjmrtx);
        Glide.with(this).load(mallCategoryShop.getImage()).apply(options).into(img_goods_style);
        img_goods_style.setTag(mallCategoryShop.getImage());
       //选择商品规格
        LinearLayout linear_option = contentView.findViewById(R.id.linear_option);
        // This section is hidden, leaving the style list as the only way to choose options.
        linear_option.setVisibility(View.GONE);
        //添加商品数量
        TextView tv_add_count = contentView.findViewById(R.id.tv_add_count);
        //实际购买商品数量
        TextView tv_buy_real_count = contentView.findViewById(R.id.tv_buy_real_count);
        // The starting quantity comes from the cart line, not from the goods detail.
        goodsAllCount = currentSelectGoods.getQuantity();
        tv_buy_real_count.setText(goodsAllCount+"");
        //减少商品数量
        TextView tv_reduce_count = contentView.findViewById(R.id.tv_reduce_count);
        //商品名称样式
        TextView tv_goods_name_style = contentView.findViewById(R.id.tv_goods_name_style);
        //商品布兜币样式
        TextView tv_goods_money_style = contentView.findViewById(R.id.tv_goods_money_style);
        //商品库存
        TextView tv_goods_stock_count = contentView.findViewById(R.id.tv_goods_stock_count);
        //确定
        Button btn_confirm_style = contentView.findViewById(R.id.btn_confirm_style);
        TextView closePopup = contentView.findViewById(R.id.closePopup);

        tv_goods_name_style.setText(mallCategoryShop.getName());
        // Goods-level price and stock are shown until checkNoQuatity finds a full variant match.
        tv_goods_money_style.setText(mallCategoryShop.getPay_points()+"布兜币");
        tv_goods_stock_count.setText(""+mallCategoryShop.getQuantity());
        //recycleView
        RecyclerView recycler_goods_style = contentView.findViewById(R.id.recycler_goods_style);
        GoodsDetailStyleAdapter goodsDetailStyleAdapter = new GoodsDetailStyleAdapter( this);

        //规格点击
        goodsDetailStyleAdapter.setOnItemListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(Object obj, int pos, int posChild) {
                GoodsInfo item = (GoodsInfo) obj;
                int i = posChild;
                GoodsStyle goodsStyle = item.getOptions().get(i);
                if (goodsInfoMapList.containsKey(item.getName())&&goodsInfoMapList.get(item.getName()).equals(goodsStyle)){
                    Logout.e("因为key与value相同执行删除","因为key与value相同执行删除");
                    goodsInfoMapList.remove(item.getName());
                    if (goodsInfoMapList.size() == 0){
                        goodsDetailStyleAdapter.notityPos(null);
                    }
                }else{
                    goodsInfoMapList.put(item.getName(),goodsStyle);
                }
                Logout.e("当前Map大小:",""+goodsInfoMapList.size());
                checkNoQuatity(goodsDetailStyleAdapter,tv_goods_stock_count,tv_goods_money_style,options,img_goods_style);
            }

            @Override
            public void onItemClick(Object obj, int i) {
            }
        });

        img_goods_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the image whose url is in the tag, which is the goods image or the matched
                // variant's image.
                String image = (String)img_goods_style.getTag();
                showBitImage(image);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycler_goods_style.setLayoutManager(manager);
        recycler_goods_style.setAdapter(goodsDetailStyleAdapter);
        // For goods with a single option group, the marks are built before the adapter receives
        // its data, so the first render already carries them.
        if (mallCategoryShop.getGoods_option().size() == 1){
             singleOption();
        }
        if (goodsNoQualityMapList.size()>0){
            goodsDetailStyleAdapter.addMoreData(mallCategoryShop.getGoods_option(),goodsNoQualityMapList);
        }else{
            goodsDetailStyleAdapter.addMoreData(mallCategoryShop.getGoods_option());
        }
        // The first check runs after the data is added, so the preselected spec immediately shows
        // its stock and price.
        checkNoQuatity(goodsDetailStyleAdapter,tv_goods_stock_count,tv_goods_money_style,options,img_goods_style);
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowStyle.dismiss();
            }
        });
        //增加数量
        tv_add_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods without options are capped by the goods stock. Goods with options need a
                // full selection and a matched variant, whose quantity string is parsed as an int.
                // The shown text is compared rather than goodsAllCount.
                if (mallCategoryShop.getGoods_option().size() == 0){
                    if (Integer.valueOf(tv_buy_real_count.getText().toString()) < mallCategoryShop.getQuantity()) {
                        goodsAllCount++;
                        tv_buy_real_count.setText(goodsAllCount+"");
                    } else {
                        showMsgDialog(ConstantOnly.maxValueAlert);
                    }
                }else{
                    if (goodsInfoMapList.size()==mallCategoryShop.getGoods_option().size()){
                        GoodsStyleValue matchedValue = forEachIdOption();
                        if (matchedValue == null) {
                            showMsgDialog("参数错误");
                        } else if (Integer.valueOf(tv_buy_real_count.getText().toString()) < Integer.valueOf(matchedValue.getQuantity())) {
                            goodsAllCount++;
                            tv_buy_real_count.setText(goodsAllCount+"");
                        } else {
                            showMsgDialog(ConstantOnly.maxValueAlert);
                        }
                    }else{
                        showMsgDialog("请选择规格!");
                    }
                }

            }
        });
        //减少数量
        tv_reduce_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The quantity cannot go below 1; at 1 the minimum alert is shown instead.
                if (Integer.valueOf(tv_buy_real_count.getText().toString()) > 1) {
                    goodsAllCount--;
                    tv_buy_real_count.setText(goodsAllCount+"");
                } else {
                    showMsgDialog(ConstantOnly.minValueAlert);
                }
            }
        });
        //确认所选规格并修改购物车
        btn_confirm_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A partial selection just closes the popup and leaves the cart line as it was.
                if (goodsInfoMapList.size()==mallCategoryShop.getGoods_option().size()){
                    popWindowStyle.dismiss();
                    GoodsStyleValue goodsStyleValueParam = forEachIdOption();
                    // A null match or a variant with stock "0" stops with a message after the
                    // popup has already closed, and no modify request is sent.
                    if (goodsStyleValueParam == null){
                        showMsgDialog("参数错误");
                        return;
                    }else{
                        if (goodsStyleValueParam.getQuantity().equals("0")){
                            showMsgDialog("商品库存不足");
                            return;
                        }
                    }

                    // The same pricing rule as in checkNoQuatity: add on "+", otherwise subtract
                    // with a floor of zero.
                    double points = Double.parseDouble(mallCategoryShop.getPay_points());
                    double total = 0;
                    Logout.e(total+"商品布兜币:"+points,goodsStyleValueParam.getPoints());

                    if (goodsStyleValueParam.getPoints_prefix().equals("+")){
                        total = points+Double.parseDouble(goodsStyleValueParam.getPoints());
                    }else{
                        total = points-Double.parseDouble(goodsStyleValueParam.getPoints());
                        if (total < 0){
                            total = 0;
                        }
                    }

                    Logout.e("商品布兜币总结:",""+total);




                    // The cart line gets the new spec name, unit points, option id and count locally
                    // before the modify request is sent.
                    currentSelectGoods.setGoods_option_name(goodsStyleValueParam.getOption_value_names());

                    // The unit price is stored as the string form of a double, e.g. 70 becomes
                    // "70.0", which updateCartMoney later parses back.
                    currentSelectGoods.setPoints(""+total);
                    currentSelectGoods.setGoods_option_id(goodsStyleValueParam.getGoods_option_value_id());
                    currentSelectGoods.setQuantity(goodsAllCount);
                    // The line's new option id is sent, so the server record takes the confirmed
                    // variant and quantity.
                    modifyCart(currentSelectGoods,currentSelectGoods.getGoods_option_id());

                }else{
                    popWindowStyle.dismiss();
                }

            }
        });
        // Dims the screen to 0.8 alpha and anchors the popup to the bottom of the cart container;
        // the dismiss listener restores the alpha.
        if (!popWindowStyle.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha=0.8f;
            getWindow().setAttributes(params);
            popWindowStyle.showAtLocation(linear_cart,Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Gathers the chosen attribute value ids, sorts them, and compares them with each variant's
     * colon-separated id list after sorting, so order does not matter: choice {12, 5} matches
     * "5:12". Returns the first match, or null when nothing is chosen or no variant matches.
     */
    private GoodsStyleValue forEachIdOption() {
        if (goodsInfoMapList.size() > 0){
            int[] intArr = new int[goodsInfoMapList.size()];
            int i = 0;
            for (String key : goodsInfoMapList.keySet()) {
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                int id = goodsStyle.getAttribute_value_id();
                intArr[i]= id;
                i++;
            }
            Arrays.sort(intArr);
            List<GoodsStyleValue> valueList = mallCategoryShop.getGoods_option_value();
            for (int i1 = 0; i1 < valueList.size(); i1++) {
                GoodsStyleValue goodsStyleValue = valueList.get(i1);
                //遍历所有存在的ID
                String numOptions = goodsStyleValue.getOption_value_ids();
                String[] split = numOptions.split(":");
                // The array is sized to the number of choices. A variant with fewer ids keeps
                // zeros that sort first, so [0,7] cannot equal a full choice like [5,12].
                int[] intArr2 = new int[goodsInfoMapList.size()];

                for (int i2 = 0; i2 < split.length; i2++) {
                    intArr2[i2] = Integer.valueOf(split[i2]);
                }
               Arrays.sort(intArr2);
               if (Arrays.equals(intArr,intArr2)){
                   return goodsStyleValue;
               }
            }
        }
        return null;
    }



    /**
     * Builds marks for goods with one option group, each keyed "groupAttributeId:valueId". The
     * chosen value gets "0:id". Every other variant with stock "0" gets "1:id", following the
     * code's own note that 1 is out of stock and 0 is selected. For example, group 3 with 8 chosen
     * and variants 8 and 9 both at "0" yields 3:8→0:8 and 3:9→1:9.
     */
    private void singleOption() {
        List<GoodsStyleValue> goods_option_value = mallCategoryShop.getGoods_option_value();
        StringBuilder singleID = getSingleID();
        String selectOptions = "";
        if (singleID!= null){
            selectOptions  = singleID.toString();
            // The chosen value stays marked "0" even when its own stock is zero, because the loop
            // below skips it.
            goodsNoQualityMapList.put(mallCategoryShop.getGoods_option().get(0).getAttribute_id()+":"+selectOptions,"0:"+selectOptions);
        }

        for (int i2 = 0; i2 < goods_option_value.size(); i2++) {
            GoodsStyleValue goodsStyleValue = goods_option_value.get(i2);
            if (goodsStyleValue.getQuantity().equals("0")){
                // With nothing chosen, selectOptions stays empty, so every zero-stock variant is
                // marked.
                if (!goodsStyleValue.getOption_value_ids().equals(selectOptions)){
                    goodsNoQualityMapList.put(mallCategoryShop.getGoods_option().get(0).getAttribute_id()+":"+goodsStyleValue.getOption_value_ids(),"1:"+goodsStyleValue.getOption_value_ids());
                }
            }
        }
    }

    /**
     * Joins the chosen value ids with ":" in HashMap iteration order, not sorted. Returns null on
     * an empty selection; singleOption checks for that, and forEachQuatity is reached only through
     * checkNoQuatity's non-empty guard.
     */
    private StringBuilder getSingleID() {
        StringBuilder option_id = new StringBuilder();
        if (goodsInfoMapList.size()>0){
            for (String key : goodsInfoMapList.keySet()) {
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                if (option_id.length()>0){
                    option_id.append(":");
                }
                option_id.append(goodsStyle.getAttribute_value_id());
            }
        }else{
            return null;
        }
        return option_id;
    }

    /**
     * Returns a copy of the array without its last element.
     */
    private String[] getTwoArray(String[] optionID) {
        String[] arr2 = new String[optionID.length-1];
        for (int i = 0; i < optionID.length-1; i++) {
            arr2[i] = optionID[i];
        }
        return arr2;
    }

    /**
     * Joins, with ":", the group names whose chosen value id appears in optionID. Returns "" when
     * nothing is chosen, which forEachQuatity splits into one empty key.
     */
    private String getSingleKey(String[] optionID) {
        StringBuilder option_id = new StringBuilder();
        if (goodsInfoMapList.size()>0){
            for (String key : goodsInfoMapList.keySet()) {
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                String option_id1 = goodsStyle.getAttribute_value_id()+"";
                Logout.e("getSingleKey===:"+optionID,"option_id:"+option_id1);
                if (Arrays.asList(optionID).contains(option_id1)){
                    Logout.e("key===:"+key,"key:"+key);
                    if (option_id.length()>0){
                        option_id.append(":");
                    }
                    option_id.append(key);
                }
            }
        }else{
            return "";
        }
        return option_id.toString();
    }


    /**
     * Builds marks for goods with two or more option groups. A variant counts as related when it
     * has as many ids as the selection and shares at least all but one of them, or, for other
     * lengths, when it contains every chosen id. Related variants then add "0:id" marks for chosen
     * values and "1:id" marks for values that are out of stock. Single-group goods go to
     * singleOption.
     */
    private void forEachQuatity(GoodsDetailStyleAdapter goodsDetailStyleAdapter) {
        if (mallCategoryShop.getGoods_option().size() == 1){
           singleOption();
           return;
        }
        List<GoodsStyleValue> goods_option_value = mallCategoryShop.getGoods_option_value();
        StringBuilder singleID = getSingleID();
        String selectOptions  = singleID.toString();
        String[] selectIDs = selectOptions .split(":");
        getTwoArray(selectIDs);
        String[] selectKeys = getSingleKey(selectIDs).split(":");
        for (int i = 0; i < goods_option_value.size(); i++) {
            GoodsStyleValue goodsStyleValue = goods_option_value.get(i);
            //遍历所有存在的ID
            String numOptions = goodsStyleValue.getOption_value_ids();
            String[] mapOptionID = goodsStyleValue.getOption_value_ids().split(":");
            boolean contaisAll = false;
            // For example, choice [5,8] and variant "5:9" have equal length and share one id,
            // which reaches 2−1, so the variant is treated as related.
            if (selectIDs.length == mapOptionID.length){
                contaisAll = getContailTwo(selectIDs,mapOptionID);
            }else{
                contaisAll = isContainArray(mapOptionID,selectIDs);
            }
            if (contaisAll){
                for (int i1 = 0; i1 < mapOptionID.length; i1++) {
                    List<GoodsInfo> goodsInfoList = mallCategoryShop.getGoods_option();
                    for (int i2 = 0; i2 < goodsInfoList.size(); i2++) {
                        GoodsInfo goodsInfo = goodsInfoList.get(i2);
                        // Groups with no choice are marked out of stock using the variant's id at
                        // position i1, and only when that variant has stock "0".
                        if (!Arrays.asList(selectKeys).contains(goodsInfo.getName())){
                            List<GoodsStyle> optionsList = goodsInfo.getOptions();
                            for (int i3 = 0; i3 < optionsList.size(); i3++) {
                                GoodsStyle goodsStyle = optionsList.get(i3);
                                String attribute_value_id = goodsStyle.getAttribute_value_id()+"";
                                if (goodsStyleValue.getQuantity().equals("0")){
                                    // When the selection is two or more ids shorter than the
                                    // variant, e.g. one choice for a three-group variant, no
                                    // out-of-stock mark is set for the unchosen groups.
                                    if (selectIDs.length<mapOptionID.length-1) break;
                                    if (attribute_value_id.equals(mapOptionID[i1])){
                                        goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+attribute_value_id,"1:"+attribute_value_id);
                                    }
                                }
                            }
                        }else{
                            // In chosen groups the chosen ids are marked "0", and with a
                            // full-length selection the single id where a zero-stock variant
                            // differs is marked "1". With Color {5,6} and Size {8,9}, choice 5 and
                            // 8, and variant 5:9 at "0", Size's 9 becomes "1:9".
                            List<GoodsStyle> optionsList = goodsInfo.getOptions();
                            //1为无货的规格 0为已选中的规格
                            List<String> asList = Arrays.asList(selectIDs);
                            for (int i3 = 0; i3 < optionsList.size(); i3++) {
                                GoodsStyle goodsStyle = optionsList.get(i3);
                                String attribute_value_id = goodsStyle.getAttribute_value_id()+"";
                                Logout.e(goodsStyleValue.getQuantity()+"所有规格==select==："+numOptions,attribute_value_id);
                                if (selectIDs.length == mapOptionID.length && goodsStyleValue.getQuantity().equals("0")){
                                    if (!asList.contains(attribute_value_id)){
                                        String contailLength = getContailLength(selectIDs,mapOptionID);
                                        Logout.e("为0的id===!!===:"+contailLength,numOptions);
                                        if (contailLength.equals(attribute_value_id)){
                                            Logout.e("全选中!!的状态："+goodsStyle.getValue_name(),""+ goodsStyle.getAttribute_value_id());
                                            goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+attribute_value_id,"1:"+attribute_value_id);
                                        }
                                    }
                                }

                                if (asList.contains(attribute_value_id)){
                                    Logout.e(goodsStyle.getValue_name()+"选中规格==select==："+goodsInfo.getAttribute_id()+":"+attribute_value_id,"0:"+attribute_value_id);
                                    goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+attribute_value_id,"0:"+attribute_value_id);
                                }
                            }

                        }
                    }
                }
            }
        }
        Logout.e("当前库存为list大小：",""+goodsNoQualityMapList.size());
    }

    /**
     * Removes every selected id from the variant's ids and returns the one id left, or "" when
     * none or several remain. For example, selection [5,8] and variant [5,9] give "9".
     */
    private String getContailLength(String[] selectIDs, String[] mapOptionID) {
        List<String> oneList = new ArrayList<>();
        for (int i = 0; i < mapOptionID.length; i++) {
            Logout.e("当前list-!!data",mapOptionID[i]);
            oneList.add(mapOptionID[i]);
        }
        Iterator<String> it = oneList.iterator();
        while (it.hasNext()) {
            String to = it.next();
            for (int j = 0; j < selectIDs.length; j++) {
                Logout.e(oneList.size() +"=====!!=====:"+to,selectIDs[j]);
                if (to.equals(selectIDs[j])) {
                    it.remove();
                }
            }
        }
        if (oneList.size()==1){
            Logout.e("=====!!======:",oneList.get(0));
            return oneList.get(0);
        }else{
            return "";
        }
    }

    /**
     * True when the count of matches reaches the target's length, i.e. every target id appears in
     * destArr. Duplicates in destArr each add a match. For example, dest [5,9,11] and target [5,9]
     * give true.
     */
    private boolean isContainArray(String[] destArr, String[] targetDest) {
        List<String> destList = new ArrayList<>();
        for (int i = 0; i < targetDest.length; i++) {
            //如果源数组中的某个元素，如果包含于目标数组中
            for (int j = 0; j < destArr.length; j++) {
                if (targetDest[i].equals(destArr[j])) {
                    destList.add(targetDest[i]);
                }
            }

        }
        Logout.e("可变数组长度："+destList.size(),"原数组长度："+targetDest.length);
        return destList.size() == targetDest.length ? true : false;
    }

    /**
     * True as soon as the number of matches reaches the target's length minus one. The check runs
     * only after a match is added, so a one-element target can never return true here.
     */
    private boolean getContailTwo(String[] destArr, String[] targetDest) {
        List<String> destList = new ArrayList<>();
        for (int i = 0; i < targetDest.length; i++) {
            //如果源数组中的某个元素，如果包含于目标数组中
            for (int j = 0; j < destArr.length; j++) {
                if (targetDest[i].equals(destArr[j])) {
                    destList.add(targetDest[i]);
                    if (destList.size() == targetDest.length-1){
                        return true;
                    }
                }
            }
        }
        return false ;
    }

    /**
     * Glide corner radius of 10 pixels, shared by the popup image and the full-screen viewer.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(10);

    /**
     * Opens a full-screen dialog holding one image. A tap anywhere dismisses it, and a null url
     * leaves the view blank.
     */
    private void showBitImage(String url) {
        Dialog dialog = new Dialog(BuyCartActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(BuyCartActivity.this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).fallback(R.drawable.sjmrtx).error(R.drawable.sjmrtx);
        if (url != null){
            Glide.with(this).load(url).apply(options).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * Sums points times quantity over the cached checked lines, then rounds the sum through a
     * "0.00" DecimalFormat and parses it back. For example, 3 × "3.333" = 9.999 becomes "10.00",
     * which is stored as 10.0.
     */
    private void LoopSelectMoney() {
        currentCheckedMoney = 0;
        for (int i = 0; i < sbCartIds.size(); i++) {
            MallCategoryShop mallCategoryShop = sbCartIds.get(i);
            double points = Double.parseDouble(mallCategoryShop.getPoints());
            currentCheckedMoney+=points*mallCategoryShop.getQuantity();
        }
        DecimalFormat df = new DecimalFormat( "0.00");//格式化小数
        String numberDF = df.format( currentCheckedMoney);
        currentCheckedMoney =  Double.parseDouble(numberDF);
    }

    /**
     * Posts the comma-joined cart ids of the checked lines. This method is reached from the
     * delete-mode button, so on success goneUi switches back to checkout mode, and the cart
     * reloads when the server message dialog is clicked. Statuses other than "0000" and "0002" are
     * ignored.
     */
    private void delCart(List<MallCategoryShop> mallGoodsCheckedList) {
        tipLocationDialog.show();
        StringBuilder cart_ids = new StringBuilder();
        for (int i = 0; i < mallGoodsCheckedList.size(); i++) {
            cart_ids.append(mallGoodsCheckedList.get(i).getCart_id());
            if (i< mallGoodsCheckedList.size()-1){
                cart_ids.append(",");
            }
        }

        // 删除购物车
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ""+ConstantOnly.token);
        map.put("cart_ids", cart_ids.toString());
        RetrofitService retrofitService = (RetrofitService) RetrofitUtils.getInstance().create(RetrofitService.class);
        retrofitService.mallDelCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallGoodsDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(BuyCartActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MallGoodsDefault mallGoodsDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        if ("0000".equals(mallGoodsDefault.getStatus())) {
                            goneUi();
                            showMsgDialog(mallGoodsDefault.getMessage(), new OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    getCartData();
                                }
                            });
                        }else if (TextUtils.equals("0002", mallGoodsDefault.getStatus())) {
                            showLoginExpireDialog(mallGoodsDefault.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Cleared by initClear on every cart reload.
     */
    private List<GoodsStyle> cartGoodsList = new ArrayList<>();

    /**
     * The adapter calls back for two events: a line's checkbox change and a tap on a line's spec
     * or quantity.
     */
    private OnItemCheckListener onItemClickListener = new OnItemCheckListener() {
        @Override
        public void onItemClick(Object obj, boolean isCheck) {
            //购物车条目点击
            String price = (String) obj;
            Log.e("当前商品选中:"+isCheck,"OnItemCheckListener=====:"+price);
            // Unchecking any line while check-all is on turns the icon off.
            if (!isCheck && img_check_all.getTag().equals(R.drawable.check_yes)) {
                updateCheckBg();
            }
            tv_cart_allMoney.setText(price + "布兜币");
            List<MallCategoryShop> selectedRemoveNoQuaItem ;
            // In checkout mode the comparison uses the selection from getSelectedRemoveNoQuaItem,
            // and in manage mode it uses the plain selection. When that count equals the cart
            // size, the check-all icon turns on.
            if (cartStatusCl.getManageStatus().equals("管理"))
                selectedRemoveNoQuaItem = cartListAdapter.getSelectedRemoveNoQuaItem();
            else
                selectedRemoveNoQuaItem = cartListAdapter.getSelectedItem();
            if (selectedRemoveNoQuaItem.size() == mallCategoryShopList.size()) {
                img_check_all.setImageResource(R.drawable.check_yes);
                img_check_all.setTag(R.drawable.check_yes);
            }
        }

        @Override
        public void onItemClick(Object obj, int pos, int posChild) {
            //购物车商品规格点击
            if (goodsInfoMapList.size() > 0){
                // Choices and marks from the previous popup are cleared so they cannot carry over
                // to another line.
                goodsInfoMapList.clear();
            }
            if (goodsNoQualityMapList.size()>0){
                goodsNoQualityMapList.clear();
            }
            currentSelectGoods = mallCategoryShopList.get(posChild);
            // pos -1 opens the spec popup, and only for lines with a non-empty option name. Any
            // other pos sends a modify request with an empty option id.
            if (pos == -1){
                String goods_option_name = currentSelectGoods.getGoods_option_name();
                if (goods_option_name != null && !goods_option_name.equals(""))
                getGoodsDetail(currentSelectGoods);
            }else{
                modifyCart(currentSelectGoods,"");
            }

        }
    };

    /**
     * goodsInfoMapList maps an option group name to its chosen style. goodsNoQualityMapList maps
     * "groupAttributeId:valueId" to "0:id" for selected values or "1:id" for out-of-stock values.
     */
    private Map<String,GoodsStyle> goodsInfoMapList = new HashMap<>();
    private Map<String,String> goodsNoQualityMapList = new HashMap<>();
    private Map<String,String> optionNameMap = new HashMap<>();
    // 修改购物车商品
    private void modifyCart(MallCategoryShop currentSelectGoods, String optionID) {
        tipLocationDialog.show();
        DataManagerImpl dataManagerInstance = DataManagerImpl.getDataManagerInstance(this);
        SingleArea singleArea = dataManagerInstance.getSingleArea(1);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ""+ConstantOnly.token);
        map.put("cart_id",currentSelectGoods.getCart_id());
        map.put("goods_num",""+currentSelectGoods.getQuantity());
        map.put("option_id", optionID);
        RetrofitService retrofitService = (RetrofitService) RetrofitUtils.getInstance().create(RetrofitService.class);
        retrofitService.mallModifyCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallGoodsDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(BuyCartActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                        getCartData();
                    }

                    @Override
                    public void onNext(MallGoodsDefault mallGoodsDefault) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }

                        if ("0000".equals(mallGoodsDefault.getStatus())) {
                            updateCartMoney();
                        }else if (TextUtils.equals("0002", mallGoodsDefault.getStatus())) {
                            showLoginExpireDialog(mallGoodsDefault.getMessage());
                        }else {
                            showMsgDialog(mallGoodsDefault.getMessage());
                            getCartData();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });

    }

    /**
     * Recomputes the checked total from the adapter's selection and refreshes every row, so the
     * edited line shows its new spec, price and quantity.
     */
    private void updateCartMoney() {
        double allPoints = 0;
        List<MallCategoryShop> selectedRemoveNoQuaItem = cartListAdapter.getSelectedRemoveNoQuaItem();
        for (MallCategoryShop mallCategoryShop : selectedRemoveNoQuaItem) {
            double points = Double.parseDouble(mallCategoryShop.getPoints());
            allPoints+= points*mallCategoryShop.getQuantity();
        }
        tv_cart_allMoney.setText(Tools.doubleToString(allPoints)+"布兜币");
        cartListAdapter.notifyDataSetChanged();
    }
}
