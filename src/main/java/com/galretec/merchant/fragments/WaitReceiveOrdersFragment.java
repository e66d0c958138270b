/*
 * Lists orders of type "3" in a pull-to-refresh view whose layout and loading come from
 * OrdersBaseFragment, with getOrdersRelease fetching one page at a time. The curPage field is the
 * page counter shared by pull-to-refresh, load-more, onResume and the fragment becoming visible
 * again. Refresh, resume and becoming visible reset it to 1, while load-more advances it by one.
 * The refresh and load-more listeners are registered on refreshLayout_order in onViewCreated,
 * after super.onViewCreated returns.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galretec.common.bean.Orders;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.OrderListAdapter;
import com.galretec.merchant.beans.LogisticDefault;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitReceiveOrdersFragment extends OrdersBaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate, so both places must use the
     * same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OrderListAdapter ordersAdapter;

    /**
     * Page last requested. It starts at 1 and only load-more raises it: two load-mores after a
     * refresh request pages 2, then 3.
     */
    private int curPage = 1;

    /**
     * Copied from the param1 argument in onCreate. It stays null when the fragment was created
     * without arguments.
     */
    private String orderStatus;

    public WaitReceiveOrdersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WaitReceiveOrdersFragment.
     */
    public static WaitReceiveOrdersFragment newInstance(String param1, String param2) {
        // Packs both values into the arguments Bundle so they survive the framework recreating the
        // fragment through the empty constructor; param1 later becomes orderStatus.
        WaitReceiveOrdersFragment fragment = new WaitReceiveOrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor instead of
        // newInstance, which leaves both params and orderStatus null.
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
        Logout.e("onViewCreated=======","onViewCreated=======");
        ///分页
        refreshLayout_order.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over at page 1 and passes false, unlike onResume, which passes
                // true.
                curPage = 1;
                getOrdersRelease(curPage, false);
            }
        });
        refreshLayout_order.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the request, so after page 1 the next load asks for
                // page 2.
                curPage = curPage + 1;
                getOrdersRelease(curPage, false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Assigned after super.initData(), so "3" replaces any order_type the base call sets.
        order_type = "3";
    }

    @Override
    public void onResume() {
        super.onResume();
        Logout.e("订单---fragment-onResume---", "订单---fragment--onResume--");
        // Reloads from page 1, which replaces the rows loaded before.
        curPage = 1;
        getOrdersRelease(curPage, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logout.e("wait-receive-onHiddenChanged", "all-orders-onHiddenChanged");
        // Reloads only when the fragment becomes visible; hiding it sends no request.
        if (!hidden) {
            curPage = 1;
            getOrdersRelease(curPage, true);//Fragment 是否被隐藏了。true：fragment为隐藏状态；false：fragment为显示状态
        }
    }

    /**
     * 更新订单数据
     */
    private void updateOrders(List<Orders> list) {
        // A non-empty result is appended to the rows already in the adapter, while a null or empty
        // list clears every row instead.
        if (list != null && list.size() > 0) {
            ordersAdapter.addMoreData(list);
        }else {
            ordersAdapter.clearData();
        }
    }

    @Override
    public void onItemClick(Object obj, int curPos) {
        super.onItemClick(obj, curPos);
        // The cast throws ClassCastException if anything other than an Orders object is passed in.
        Orders orders = (Orders) obj;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only for result code 86 on request code 87, passing 1 directly and
        // leaving curPage unchanged.
        if(86==resultCode&& 87==requestCode){
            getOrdersRelease(1, true);
        }
    }

    /**
     * 物流商权限
     */
    private void checkLogistics() {
        // Shows the progress dialog, then sends an empty parameter map. The request runs on the io
        // scheduler and the result arrives on the main thread, where both onError and onNext
        // dismiss the dialog if it is still showing.
        tipLocationDialog.show();
        LinkedHashMap<String, String> userParams = new LinkedHashMap<>();
        RetrofitService retrofitService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<LogisticDefault> observable = retrofitService.mallCheckLogistics(userParams);
        observable.subscribeOn(Schedulers.io())// 在子线程中进行 Http 访问
                .observeOn(AndroidSchedulers.mainThread())// UI 线程处理返回接口
                .subscribe(new Subscriber<LogisticDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(LogisticDefault collect) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Only the status "0002" opens the login-expire dialog with the server
                        // message, and any other status leaves the screen unchanged.
                        if (!"0000".equals(collect.getStatus()) && TextUtils.equals("0002", collect.getStatus())) {
                            showLoginExpireDialog(collect.getMessage());
                        }
                    }
                });

    }

}
