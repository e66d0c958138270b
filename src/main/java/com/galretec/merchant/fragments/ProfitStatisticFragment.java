/*
 * Fills the income tab of the statistics. The base class sends the period query through request,
 * here statisticAll. On success it calls show, which sets the order count and money, and for each
 * the percentage change and arrow against the last period, using the base class's change and
 * trend.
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
 * Income statistics tab: the income: number of orders and money taken, each against the period before.
 */
public class ProfitStatisticFragment extends StatisticBaseFragment {

    /**
     * Parameters are ignored; nothing is passed in.
     */
    public static ProfitStatisticFragment newInstance(String param1, String param2) {
        return new ProfitStatisticFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_profit_statistic;
    }

    @Override
    protected Observable<MyChartData> request(Map<String, String> map) {
        return RetrofitUtils.getInstance().create(RetrofitService.class).statisticAll(map);
    }

    /**
     * Example: order_number 120 against last_order_number 100 shows 20.00% and ↑. A last value of
     * 0 or empty leaves the percentage blank while the arrow is still shown.
     */
    @Override
    protected void show(View root, ChartInfo info) {
        ((TextView) root.findViewById(R.id.tv_profit_statistic_count)).setText(info.getOrder_number());
        ((TextView) root.findViewById(R.id.tv_profit_statistic_countEqual)).setText(change(info.getOrder_number(), info.getLast_order_number()));
        ((TextView) root.findViewById(R.id.tv_profit_statistic_countEqualChar)).setText(trend(info.getOrder_number(), info.getLast_order_number()));
        ((TextView) root.findViewById(R.id.tv_profit_statistic_sum)).setText(info.getOrder_money());
        ((TextView) root.findViewById(R.id.tv_profit_statistic_sumEqual)).setText(change(info.getOrder_money(), info.getLast_order_money()));
        ((TextView) root.findViewById(R.id.tv_profit_statistic_sumEqualChar)).setText(trend(info.getOrder_money(), info.getLast_order_money()));
    }
}
