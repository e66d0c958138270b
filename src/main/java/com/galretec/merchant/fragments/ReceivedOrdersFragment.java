/*
 * Shows the inherited order list for order type "4" and attaches the refresh and load-more
 * listeners that the base leaves unset. curPage holds the last requested page: a pull resets it to
 * 1 and load more increments it, and both call getOrdersRelease without the dialog. Resuming the
 * fragment or showing it again after it was hidden reloads page 1 with the dialog.
 */
package com.galretec.merchant.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.Orders;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.OrderListAdapter;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已收货订单
 *
 */
public class ReceivedOrdersFragment extends OrdersBaseFragment {

    /**
     * Same key strings as the base class constants, declared again because those are private.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Mirrors param1; the request type comes from order_type, not from this field.
     */
    private String orderStatus;
    /**
     * Starts at 1 and is set back to 1 by refresh, resume and unhide before each page-1 request.
     */
    private int curPage = 1;
    /**
     * Separate from the base class's private adapter of the same name; only this class's
     * updateOrders reads it.
     */
    private OrderListAdapter ordersAdapter;

    public ReceivedOrdersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReceivedOrdersFragment.
     */
    public static ReceivedOrdersFragment newInstance(String param1, String param2) {
        ReceivedOrdersFragment fragment = new ReceivedOrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            orderStatus = mParam1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logout.e("onViewCreated=======", "onViewCreated=======");
        // Listeners are attached after super.onViewCreated because refreshLayout_order is looked
        // up there.
        refreshLayout_order.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 1;
                getOrdersRelease(curPage, false);
            }
        });

        refreshLayout_order.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // curPage advances before the request and is not lowered if that request fails.
                // Example: after page 2, load more asks for page 3.
                curPage = curPage + 1;
                getOrdersRelease(curPage, false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData has built the dialog; the first request comes from onResume,
        // which runs after onViewCreated has called initData, so order_type is already "4" by
        // then.
        order_type = "4";
    }

    @Override
    public void onResume() {
        super.onResume();
        Logout.e("订单---fragment-onResume---", "订单---fragment--onResume--");
        // super.onResume() shows the loading dialog first. This reloads from page 1, which
        // replaces the rows loaded before.
        curPage = 1;
        getOrdersRelease(curPage, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logout.e("goods-finish-onHiddenChanged", "all-orders-onHiddenChanged");
        // Reloads page 1 with the dialog only when the fragment becomes visible again, for example
        // after a hide and show transaction; hiding it does nothing.
        if (hidden == false) {
            curPage = 1;
            getOrdersRelease(curPage, true);
        }
    }

    /**
     * Unlike the base version, this leaves ordersList alone and hands only the given orders to
     * this class's own adapter field.
     */
    private void updateOrders(List<Orders> orders) {
        if (orders != null && orders.size() > 0) {
            ordersAdapter.addMoreData(orders);
        } else {
            ordersAdapter.clearData();
        }
    }

    /**
     * Sends the same request as the base deleteOrders, but success only shows the server message
     * without reloading the list, and statuses other than 0000 and 0002 end with no message.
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
                            showMsgDialog(rechargeCategory.getMessage());
                        } else {
                            if(TextUtils.equals("0002", rechargeCategory.getStatus())){
                                showLoginExpireDialog(rechargeCategory.getMessage());
                            }
                        }
                    }
                });
    }
}
