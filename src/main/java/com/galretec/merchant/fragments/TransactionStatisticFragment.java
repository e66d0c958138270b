/*
 * Fills in the transaction-statistics hooks of StatisticBaseFragment. It gives the layout to
 * inflate and the request that fetches MyChartData for a given parameter map. It also says how one
 * ChartInfo is written into the order count, order sum and average price views. The parent decides
 * when these hooks run and what the map holds.
 */
package com.galretec.merchant.fragments;

import android.view.View;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.ChartInfo;
import com.galretec.merchant.beans.MyChartData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;

import java.util.Map;

import rx.Observable;

/**
 * Income statistics tab: the orders: their number, sum and average price.
 */
public class TransactionStatisticFragment extends StatisticBaseFragment {

    public static TransactionStatisticFragment newInstance(String param1, String param2) {
        // Both parameters are ignored, and the fragment gets no arguments bundle.
        return new TransactionStatisticFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_transaction_statistic;
    }

    @Override
    protected Observable<MyChartData> request(Map<String, String> map) {
        // A fresh service proxy is created on each call from the shared RetrofitUtils instance.
        // The map is passed through unchanged.
        return RetrofitUtils.getInstance().create(RetrofitService.class).statisticTransaction(map);
    }

    /**
     * The three strings are shown exactly as the server returned them, with no number formatting.
     */
    @Override
    protected void show(View root, ChartInfo info) {
        ((TextView) root.findViewById(R.id.tv_transaction_statistic_count)).setText(info.getOrder_number());
        ((TextView) root.findViewById(R.id.tv_transaction_statistic_sum)).setText(info.getOrder_money());
        ((TextView) root.findViewById(R.id.tv_transaction_statistic_averagePrice)).setText(info.getAvg_order_money());
    }
}
