/*
 * Lists orders of every status on top of OrdersBaseFragment, which owns the refresh layout, the
 * order_type filter and getOrdersRelease. initData clears the filter to an empty string. curPage
 * tracks the page: pull-down and each show reset it to 1, and pull-up raises it by one. Reloads on
 * resume or unhide pass true as the second argument, while refresh and load-more pass false.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 全部订单：OrdersBaseFragment 的一个列表，订单类型为空（全部状态）；下拉刷新第一页，上拉加载下一页，显示时重新加载。
 */
public class AllStatusOrdersFragment extends OrdersBaseFragment {

    private int curPage = 1;

    public AllStatusOrdersFragment() {
        // Required empty public constructor
    }

    public static AllStatusOrdersFragment newInstance(String param1, String param2) {
        AllStatusOrdersFragment fragment = new AllStatusOrdersFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout_order.setOnRefreshListener(refreshlayout -> {
            curPage = 1;
            getOrdersRelease(curPage, false);
        });
        refreshLayout_order.setOnLoadMoreListener(refreshlayout -> {
            curPage = curPage + 1;
            getOrdersRelease(curPage, false);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData() so this empty filter replaces any value the base class sets.
        order_type = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        curPage = 1;
        getOrdersRelease(curPage, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            curPage = 1;
            getOrdersRelease(curPage, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 86 answering request 87 reloads the first page directly.
        if (86 == resultCode && 87 == requestCode) {
            getOrdersRelease(1, true);
        }
    }
}
