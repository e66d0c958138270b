/*
 * Shows an order list with pull-to-refresh and load-more, fetching pages from mallOrderList
 * through RxJava and pushing the merged rows to OrderListAdapter. getOrdersRelease drives paging:
 * its onNext stores pageCount and hands the page to updateUIData, which rebuilds or extends
 * ordersList, and its onCompleted settles the refresh header and footer. The loading dialog
 * tipLocationDialog is shared by every request and by onResume, so initData, called from
 * onViewCreated, must create it before any of them run. Row actions arrive in onItemClick as
 * numeric codes that open detail screens, confirm receipt through Tools, or delete an order and
 * then reload page 1. This class sets no order_type and no refresh listeners, so a subclass
 * supplies both.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.OrderDefaultChild;
import com.galretec.common.bean.Orders;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.OrderListAdapter;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.OrdersStatusListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.ChangeGoodsDetailActivity;
import com.galretec.merchant.ui.DrawbackOnlyActivity;
import com.galretec.merchant.ui.LogisticsInfoActivity;
import com.galretec.merchant.ui.OrderStatusDetailActivity;
import com.galretec.merchant.ui.PostSaleActivity;
import com.galretec.merchant.ui.PostScaleDetailActivity;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单基类
 */
public class OrdersBaseFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Bundle keys written by newInstance and read back by onCreate; both must use the same strings
     * or the arguments come back as null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Vertical list set up in onViewCreated; updateUIData casts its layout manager to
     * LinearLayoutManager to scroll back to the top.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Created in onViewCreated with this fragment as its click listener. addMoreData is always
     * handed the whole ordersList, not only the newest page.
     */
    private OrderListAdapter ordersAdapter;
    /**
     * Set from getPage() of each successful list response in getOrdersRelease; onCompleted reads
     * it to keep load more open until the last page.
     */
    private int pageCount;
    /**
     * Rows currently shown: updateUIData appends to it for pages after 1 and replaces it for page
     * 1, and updateOrders replaces it outright.
     */
    private List<Orders> ordersList = new ArrayList<>();
    /**
     * Empty-state text, hidden before every paged request and shown again only when page 1 comes
     * back empty.
     */
    protected TextView tv_nodata_order;
    protected SmartRefreshLayout refreshLayout_order;
    /**
     * Sent as the type parameter by getOrdersRelease; no method in this class assigns it, so a
     * subclass sets it before the first request.
     */
    protected String order_type;
    /**
     * Passed to Tools.confirmReceiveGoods. complete() sends the returned orders to the adapter
     * through updateOrders, which also replaces ordersList. showAlertDialog is ignored.
     */
    private OrdersStatusListener ordersStatusListener = new OrdersStatusListener() {
        @Override
        public void complete(List<Orders> orders) {
            updateOrders(orders);
        }
        @Override
        public void loginExpire(String mErrMsg) {
            //用户相关异常提示
            showLoginExpireDialog(mErrMsg);
        }
        @Override
        public void showAlertDialog(String msg) {
        }
        @Override
        public void showPwdDialog() {
            showPayPassDialog();
        }
    };
    /**
     * Null until initData runs, so onResume, deleteOrders and every request callback depend on
     * onViewCreated having called initData first.
     */
    protected QMUITipDialog tipLocationDialog;

    public OrdersBaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrdersBaseFragment.
     */
    public static OrdersBaseFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle because Android recreates fragments through the empty
        // constructor and restores only the arguments.
        OrdersBaseFragment fragment = new OrdersBaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Subclasses that call super get this layout, which must contain tv_nodata_order,
     * recycler_all_order and refreshLayout_order for onViewCreated to find them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_orders_status_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logout.e("onViewCreated=======", "onViewCreated=======");
        tv_nodata_order = view.findViewById(R.id.tv_nodata_order);
        mRecyclerView = view.findViewById(R.id.recycler_all_order);
        // Turning nested scrolling off keeps the RecyclerView from dispatching its scroll to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Passing this as the listener routes row button taps to onItemClick.
        ordersAdapter = new OrderListAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(ordersAdapter);
        refreshLayout_order = view.findViewById(R.id.refreshLayout_order);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        // Hides the last-updated time line in the pull header; the next two calls set its colours.
        header.setEnableLastTime(false);
        header.setAccentColor(getActivity().getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getActivity().getColor(R.color.refresh_header));
        refreshLayout_order.setRefreshHeader(header);
        refreshLayout_order.setEnableRefresh(true);
        // With the rows not filling the screen, load more stays off, so a short first page cannot
        // trigger a page-2 request by itself.
        refreshLayout_order.setEnableLoadMoreWhenContentNotFull(false);
        // The footer shows AppConfig.footerNoDataHint once onCompleted marks the layout as having
        // no more data.
        refreshLayout_order.setRefreshFooter(new FooterRreshLayout(getActivity(), AppConfig.footerNoDataHint));
        // Must run here, before onResume, because it creates tipLocationDialog; subclass overrides
        // also run at this point with every view already bound.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logout.e("订单--base-fragment-onResume---", "订单---fragment--onResume--");
        // Re-shows the loading dialog on each resume; a later getOrdersRelease callback dismisses
        // it. The isShowing check avoids calling show on a dialog already visible.
        if (!tipLocationDialog.isShowing()) {
            tipLocationDialog.show();
        }
    }

    protected void initData() {
        // Built here rather than in onCreate, so a subclass override must call super.initData() or
        // the dialog stays null.
        tipLocationDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
        tipLocationDialog.show();
    }

    /**
     * 获取订单，全部
     */
    private void getOrders() {
        // Unlike getOrdersRelease, this always asks for page 1 with an empty type. It feeds the
        // adapter through updateOrders, which also replaces ordersList.
        Map<String, String> params = new LinkedHashMap<>();
        // String concatenation turns a null token into the text "null" instead of putting a null
        // value in the map.
        params.put("token", ConstantOnly.token + "");
        params.put("search", "");
        params.put("type", "");
        params.put("page", "1");
        RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog and shows a toast; the list
                        // keeps its old rows.
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(OrderDefault rechargeCategory) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Status 0000 replaces the rows and 0002 opens the login-expired dialog;
                        // any other status ends with no message, unlike getOrdersRelease.
                        if ("0000".equals(rechargeCategory.getStatus())) {
                            updateOrders(rechargeCategory.getInfo().getList());
                        } else {
                            if(TextUtils.equals("0002", rechargeCategory.getStatus())){
                                showLoginExpireDialog(rechargeCategory.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     *
     * @param curPage 页码
     * @param isShowDialog true:显示对话框;false:不显示
     */
    protected void getOrdersRelease(final int curPage, boolean isShowDialog) {
        // The shown subclass passes false for pull refresh and load more, where the refresh header
        // already shows progress, so a dialog left open by onResume is closed instead.
        if (isShowDialog) {
            if(!tipLocationDialog.isShowing()) {
                tipLocationDialog.show();
            }
        } else {
            if(tipLocationDialog.isShowing()) {
                tipLocationDialog.dismiss();
            }
        }
        // Always hide the no-data text before the request. An empty first page shows it again in
        // updateUIData.
        refreshLayout_order.setVisibility(View.VISIBLE);
        tv_nodata_order.setVisibility(View.GONE);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token + "");
        params.put("search", "");
        params.put("type", order_type);
        params.put("page", curPage + "");
        RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onCompleted() {
                        // In RxJava onCompleted runs only after a successful emission, never after
                        // onError. The footer says no more data only once the last page is in; a
                        // page 1 reloaded on return, which no pull started, clears that mark.
                        if (curPage < pageCount) {
                            refreshLayout_order.finishRefresh();
                            refreshLayout_order.finishLoadMore();
                            refreshLayout_order.setNoMoreData(false);
                        } else {
                            refreshLayout_order.finishRefreshWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The same callback serves a pull refresh and a load more, so both finish
                        // calls are made; either gesture would otherwise keep spinning.
                        refreshLayout_order.finishRefresh();
                        refreshLayout_order.finishLoadMore();
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(OrderDefault rechargeCategory) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Only status 0000 updates pageCount and the list; 0002 opens the
                        // login-expired dialog and other statuses show the server message.
                        // onCompleted still runs after each of these.
                        if ("0000".equals(rechargeCategory.getStatus())) {
                            OrderDefaultChild orderDefaultChild = rechargeCategory.getInfo();
                            pageCount = orderDefaultChild.getPage();
                            updateUIData(curPage, orderDefaultChild);
                        } else {
                            if(TextUtils.equals("0002", rechargeCategory.getStatus())){
                                showLoginExpireDialog(rechargeCategory.getMessage());
                            } else {
                                showMsgDialog(rechargeCategory.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Merges one page into ordersList and refreshes the adapter. Pages after 1 append whatever
     * came back; page 1 replaces the rows or, when it is empty, clears them and shows the no-data
     * text, then returns before the scroll.
     */
    private void updateUIData(int curPage, OrderDefaultChild orderDefaultChild) {
        if(curPage > 1){//加载更多的处理
            // A null list on a later page leaves ordersList unchanged, but the adapter is still
            // handed the full list below.
            if(orderDefaultChild.getList() != null) {
                ordersList.addAll(orderDefaultChild.getList());
            }
        } else {//加载第一页的处理
            if(orderDefaultChild.getList() != null && orderDefaultChild.getList().size() > 0){
                if(ordersList.size() > 0){
                    ordersList.clear();
                }
                ordersList.addAll(orderDefaultChild.getList());
            } else {//第一页没有数据的处理
                ordersList.clear();
                // The adapter still gets the now-empty list, so rows from an earlier load
                // disappear.
                ordersAdapter.addMoreData(ordersList);
                // Keeping the refresh layout visible under the no-data text leaves pull-to-refresh
                // available.
                refreshLayout_order.setVisibility(View.VISIBLE);
                tv_nodata_order.setVisibility(View.VISIBLE);
                return;
            }
        }
        ordersAdapter.addMoreData(ordersList);
        // The cast holds because onViewCreated installed a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Jumps to the first row after a first-page load; appended pages keep the position.
        if (curPage <= 1) {
            linearLayoutManager.scrollToPositionWithOffset(0,0);
        }
    }

    /**
     * A null or empty list clears the adapter and ordersList. Otherwise the rows replace
     * ordersList and go to addMoreData.
     */
    private void updateOrders(List<Orders> orders) {
        // Unlike updateUIData, this never touches tv_nodata_order, so an empty result clears the
        // rows without showing the no-data text.
        ordersList.clear();
        if (orders != null && orders.size() > 0) {
            ordersList.addAll(orders);
            ordersAdapter.addMoreData(ordersList);
        } else {
            ordersAdapter.clearData();
        }
    }

    @Override
    public void onItemClick(Object o, int curPos) {
        // o is cast to Orders without a check, and curPos is compared with action codes 200 to 206
        // rather than used as a row index.
        Orders orderItem = (Orders)o;
        if(curPos == 200){//物流跟踪
            Intent intent = new Intent(getActivity(), LogisticsInfoActivity.class);
            intent.putExtra("key_order_return", orderItem);
            startActivity(intent);
        } else if (curPos == 203) {//订单详情
            Intent intent = new Intent(getActivity(), OrderStatusDetailActivity.class);
            intent.putExtra("key_order_status", orderItem.getStatus()); //从订单条目中取到订单的状态并传给下页面
            intent.putExtra("key_order_id", orderItem.getOrder_id()); //从订单条目中取到订单ID传给下页面
            startActivity(intent);
        } else if (curPos == 201) {//确认收货
            // getRefund_status() is called directly, so the row must carry a non-null
            // refund_status; "1" stops the receipt confirmation with a message.
            if(orderItem.getRefund_status().equals("1")) {
                showMsgDialog("当前状态不可进行确认收货");
                return;
            }
            Tools.confirmReceiveGoods(getActivity(), this, orderItem, ordersStatusListener);
        } else if (curPos == 204) {//查看退货物流
            Intent intent = new Intent(getActivity(), PostScaleDetailActivity.class);
            intent.putExtra("key_post_from", "0");
            intent.putExtra("key_order_return", orderItem);
            startActivity(intent);
        } else if (curPos == 205) {//申请售后
                // Status "2" opens DrawbackOnlyActivity with key_if_goods_return "0"; any other
                // status opens PostSaleActivity with the order and its status.
                if(orderItem.getStatus().equals("2")){//仅退款
                    Intent intent = new Intent(getActivity(), DrawbackOnlyActivity.class);
                    intent.putExtra("key_order_return", orderItem);
                    intent.putExtra("key_order_status", orderItem.getStatus());
                    intent.putExtra("key_if_goods_return", "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PostSaleActivity.class);
                    intent.putExtra("key_order_return", orderItem);
                    intent.putExtra("key_order_status", orderItem.getStatus());
                    startActivity(intent);
                }
        } else if(curPos == 202){//确认删除
            if(orderItem.getRefund_status().equals("1")){
                showMsgDialog("当前状态不可进行删除订单?");
                return;
            }
            // The request runs only after the user confirms in the dialog; the listener captures
            // orderItem to send its order id.
            showConfirmDialog("确定要删除该订单吗？", "删除", new OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    deleteOrders(orderItem.getOrder_id());
                }
            });
        } else if(curPos == 206){
            // Code 206 passes the order under change_order_key, unlike the key_order_return key
            // the other screens receive.
            Intent intent = new Intent(getActivity(), ChangeGoodsDetailActivity.class);
            intent.putExtra("change_order_key", orderItem);
            intent.putExtra("key_post_from", "0");
            startActivity(intent);
        }
    }

    /**
     * Child-view clicks reported by the adapter are ignored.
     */
    @Override
    public void onItemChildClick(Object o, int curPos, int childPos) {

    }

    /**
     * Shows the loading dialog and posts the order id to mallDeleteOrders. On status 0000 it shows
     * the server message, and closing that message reloads page 1 with the dialog, so the deleted
     * row drops out of the list.
     */
    private void deleteOrders(String order_id) {
        tipLocationDialog.show();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token + "");
        params.put("order_id", order_id);
        RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallDeleteOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(OrderDefault rechargeCategory) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        if ("0000".equals(rechargeCategory.getStatus())) {
                            showMsgDialog(rechargeCategory.getMessage(), new OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    getOrdersRelease(1, true);
                                }
                            });
                        } else {
                            if(TextUtils.equals("0002", rechargeCategory.getStatus())){
                                showLoginExpireDialog(rechargeCategory.getMessage());
                            } else {
                                showMsgDialog(rechargeCategory.getMessage());
                            }
                        }
                    }
                });

    }
}
