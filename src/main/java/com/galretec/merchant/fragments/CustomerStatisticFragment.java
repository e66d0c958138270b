/*
 * Fills the customer tab of the income statistics. StatisticBaseFragment builds the token, type
 * and date query and calls request. It then hands a successful reply's ChartInfo to show, which
 * writes the all, new and returning member counts into three text views.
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
 * Income statistics tab: the paying customers: all, new and returning.
 */
public class CustomerStatisticFragment extends StatisticBaseFragment {

    /**
     * Both parameters are ignored, so the instance carries no arguments.
     */
    public static CustomerStatisticFragment newInstance(String param1, String param2) {
        return new CustomerStatisticFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_customer_statistic;
    }

    @Override
    protected Observable<MyChartData> request(Map<String, String> map) {
        // Picks the statisticCustomer endpoint; subscribing and threading stay with the base
        // class's load.
        return RetrofitUtils.getInstance().create(RetrofitService.class).statisticCustomer(map);
    }

    @Override
    protected void show(View root, ChartInfo info) {
        ((TextView) root.findViewById(R.id.tv_customer_statistic_sum)).setText(info.getAll_member());
        ((TextView) root.findViewById(R.id.tv_customer_statistic_new)).setText(info.getNew_member());
        ((TextView) root.findViewById(R.id.tv_customer_statistic_old)).setText(info.getOld_member());
    }
}
