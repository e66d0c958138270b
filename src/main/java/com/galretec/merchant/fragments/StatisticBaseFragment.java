/*
 * Drives one statistics tab: subclasses supply the layout, the Retrofit call and the way a
 * ChartInfo is shown, and this class owns the period state. dateType and date start at today.
 * Switching the day, week or month radio resets date to the current period. The calendar button
 * opens ProfitStatisticDateSelectActivity with the type, and its result replaces date. Each change
 * calls load, which displays date, sends token, type and date, cancels any earlier request, and
 * routes the reply to show, a login-expired dialog or a message dialog.
 */
package com.galretec.merchant.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ChartInfo;
import com.galretec.merchant.beans.MyChartData;
import com.galretec.merchant.ui.ProfitStatisticDateSelectActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One tab of the income statistics (ProfitStatisticActivity): a day, week or month filter, the
 * period picked on ProfitStatisticDateSelectActivity, and the figures of that period.
 */
public abstract class StatisticBaseFragment extends BaseFragment {
    private static final int REQUEST_DATE = 1;
    protected String dateType = "day";
    /**
     * The initializer runs when the fragment is constructed, so an instance kept past midnight
     * starts with its creation day.
     */
    protected String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private TextView displayTv;
    private Subscription subscription;

    protected abstract int layoutId();

    protected abstract Observable<MyChartData> request(Map<String, String> map);

    protected abstract void show(View root, ChartInfo info);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId(), container, false);
        displayTv = root.findViewById(R.id.tv_profit_statistic_display);
        displayTv.setText(date);
        ((RadioGroup) root.findViewById(R.id.rg_profit_statistic_filter)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any other id, including none checked, counts as day.
            dateType = checkedId == R.id.rb_profit_statistic_week ? "week"
                    : checkedId == R.id.rb_profit_statistic_month ? "month" : "day";
            Date now = new Date();
            date = "month".equals(dateType) ? new SimpleDateFormat("yyyy-MM").format(now)
                    : new SimpleDateFormat("yyyy-MM-dd").format(now);
            if ("week".equals(dateType)) {
                Calendar monday = Calendar.getInstance();
                // A week is the two values the picker activity's helpers return for the current
                // week, joined by a comma.
                date = ProfitStatisticDateSelectActivity.getMondayOfThisWeek(monday) + ","
                        + ProfitStatisticDateSelectActivity.getSundayOfThisWeek(monday);
            }
            load(root);
        });
        // Only a date comes back from the picker, so dateType stays as the radio group last set
        // it.
        root.findViewById(R.id.tv_profit_statistic_calendar).setOnClickListener(v -> startActivityForResult(
                new Intent(getActivity(), ProfitStatisticDateSelectActivity.class).putExtra("statistic-date-type", dateType),
                REQUEST_DATE));
        load(root);
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or missing selection is ignored and the old date is kept.
        if (requestCode == REQUEST_DATE && resultCode == Activity.RESULT_OK && data != null
                && !TextUtils.isEmpty(data.getStringExtra("statistic-date-select"))) {
            date = data.getStringExtra("statistic-date-select");
            // getView() returns the root from onCreateView, which load passes on to show.
            load(getView());
        }
    }

    private void load(View root) {
        displayTv.setText(date);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("type", dateType);
        map.put("date", date);
        // Cancels the previous request so a slow earlier reply cannot overwrite the figures of the
        // newer period.
        if (subscription != null) subscription.unsubscribe();
        subscription = request(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyChartData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mActivity, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MyChartData data) {
                        if ("0000".equals(data.getStatus())) {
                            show(root, data.getInfo());
                        } else if ("0002".equals(data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            showMsgDialog(data.getMessage());
                        }
                    }
                });
    }

    /** A figure's change against the period before, as a percentage ("" when there was none). */
    protected static String change(String now, String last) {
        double before = number(last);
        // Example: now 150 and last 120 give (150-120)*100/120 = 25.00%. A last value of 0 returns
        // empty, so there is no division by zero.
        return before == 0 ? "" : String.format("%.2f%%", (number(now) - before) * 100 / before);
    }

    protected static String trend(String now, String last) {
        // Equal values count as up. Empty or unparseable text counts as 0, so now 5 against an
        // empty last gives ↑.
        return number(now) >= number(last) ? "↑" : "↓";
    }

    /**
     * Turns text into a number for change and trend, treating null, empty or non-numeric text as
     * 0.
     */
    private static double number(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending request so no reply reaches show after the views are gone.
        if (subscription != null) subscription.unsubscribe();
    }
}
