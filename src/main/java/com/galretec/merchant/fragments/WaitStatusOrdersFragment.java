/*
 * The orders tab for status "waiting to be sent". It reuses the whole list of
 * AllStatusOrdersFragment and changes only order_type to "2".
 */
package com.galretec.merchant.fragments;

import android.os.Bundle;

/**
 * 待发货订单：与全部订单同一列表，订单类型 "2"。
 */
public class WaitStatusOrdersFragment extends AllStatusOrdersFragment {

    public WaitStatusOrdersFragment() {
        // Required empty public constructor
    }

    public static WaitStatusOrdersFragment newInstance(String param1, String param2) {
        WaitStatusOrdersFragment fragment = new WaitStatusOrdersFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData() returns, so it replaces whatever the parent left in
        // order_type. Any use of the field inside the parent's initData still sees the earlier
        // value.
        order_type = "2";
    }
}
