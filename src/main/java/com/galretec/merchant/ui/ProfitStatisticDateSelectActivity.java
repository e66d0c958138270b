/*
 * Lets the user pick a day, a week or a month, chosen by the "statistic-date-type" intent extra,
 * and hands the choice back to the calling screen. Each mode embeds a wheel picker in the
 * container frame, and its change listener rewrites showDateTv. That label is the only record of
 * the selection: the 完成 button returns its text as "statistic-date-select" with RESULT_OK. Week
 * mode pairs a year-month wheel with a list of Monday-to-Sunday weeks built by getWeekData, and
 * tapping a row copies its "Monday,Sunday" text into the label. Day values use yyyy-MM-dd and
 * month values use yyyy-MM.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ProfitStatisticWeekSelectAdapter;
import com.galretec.merchant.beans.ProfitStatisticWeekItem;
import com.galretec.merchant.utils.StatusUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProfitStatisticDateSelectActivity extends AppCompatActivity implements View.OnClickListener {

    private TimePickerView pvTime; // 按日收入统计
    private TimePickerView pvMonth; // 按月收入统计
    private TimePickerView pvMonthWeek; // 按月中周收入统计
    private FrameLayout container;
    private TextView showDateTv;
    private ListView weekListView;

    private String dateType; // 从上个页面传输过来的统计类型 day(日) week(周) month(月)

    /**
     * Created only in week mode; the week picker's listener and resetWeekData rely on it.
     */
    private ProfitStatisticWeekSelectAdapter weekSelectAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profit_statistic_date_select);

        initStatusBar();

        iniWidgets();
    }

    private void initStatusBar() {

        LinearLayout statusBar = findViewById(R.id.status_bar);

        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(ProfitStatisticDateSelectActivity.this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(ProfitStatisticDateSelectActivity.this, true, false);
    }

    private void iniWidgets() {

        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("选择时间");

        TextView tv_toolbar_back = findViewById(R.id.btn_toolbar_back);
        tv_toolbar_back.setOnClickListener(this);

        TextView tv_toolbar_handle = findViewById(R.id.btn_toolbar_handle);
        tv_toolbar_handle.setText("完成");
        tv_toolbar_handle.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_toolbar_handle.setOnClickListener(this);

        showDateTv = findViewById(R.id.tv_statistic_date_show);
        container = findViewById(R.id.fr_statistic_date_container);
        weekListView = findViewById(R.id.lv_statistic_date_week);

        // Any other or missing type matches no branch: no picker is built, and 完成 returns whatever
        // text the layout placed in showDateTv.
        dateType = getIntent().getStringExtra("statistic-date-type");
        if (TextUtils.equals(dateType, "day")) { // day

            initTimePicker();
            pvTime.show();
            // Today's date matches the picker's initial date, so 完成 gives a valid day before the
            // wheel moves.
            String currentDate = getDay(new Date());
            showDateTv.setText(currentDate);

        } else if (TextUtils.equals(dateType, "week")) { // week

            initMonthWeekPicker();
            pvMonthWeek.show();
            weekListView.setVisibility(View.VISIBLE);
            weekSelectAdapter = new ProfitStatisticWeekSelectAdapter();
            weekListView.setAdapter(weekSelectAdapter);
            weekListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    resetWeekData(position);
                }
            });

            // Calendar.MONTH is 0-based, so 1 is added to give the 1 to 12 month that getWeekData
            // expects.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            weekSelectAdapter.addMore(getWeekData(year, month));
            // Row 0 is the week of the month's first Monday, and getWeekData always adds that row,
            // so position 0 exists.
            resetWeekData(0);

        } else if (TextUtils.equals(dateType, "month")) { // month

            initMonthPicker();
            pvMonth.show();
            String currentMonth = getMonth(new Date());
            showDateTv.setText(currentMonth);

        }
    }

    private void resetWeekData(int position) {

        // Marks the tapped row as selected and copies its text, a "Monday,Sunday" pair of
        // yyyy-MM-dd dates, into the label that 完成 returns.
        ProfitStatisticWeekItem currentItem = weekSelectAdapter.getItem(position);
        weekSelectAdapter.checkSelectedItem(position);
        showDateTv.setText(currentItem.getWeekItem());
    }

    /**
     * 获得某年某月中所有的周日期段
     *
     * @param year  年份
     * @param month 月份
     * @return 周时间段列表
     */
    public static List<ProfitStatisticWeekItem> getWeekData(int year, int month) {

        //获得当前日期对象
        Calendar cal = Calendar.getInstance();
        // Counts the weeks added after the first and caps them at ten.
        int i = 0;
        cal.set(Calendar.YEAR, year);//年
        // Day of month still holds today's value here; the loop below overwrites it before any
        // field is read.
        cal.set(Calendar.MONTH, month - 1);//月 0-11

        // The minimum is 1 and a Monday always falls within days 1 to 7, so the loop always stops
        // on the first Monday before j reaches 10. Days before that Monday belong to the previous
        // month's last row.
        int firstDay = cal.getMinimum(Calendar.DATE);//本月第一天
        for (int j = firstDay; j < 10; j++) {
            cal.set(Calendar.DAY_OF_MONTH, j);//查找本月第一个周一
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                break;
            }
        }
        List<ProfitStatisticWeekItem> list = new ArrayList<>();
        ProfitStatisticWeekItem item = new ProfitStatisticWeekItem();
        item.setSelected(true);
        item.setWeekItem(getResultStr(cal));
        list.add(item);
        while (i < 10) {
            // Steps one week at a time; a day of month of 7 or less means the step crossed into
            // the next month. Example: if the first Monday is day 3 of a 31-day month, rows start
            // on days 3, 10, 17, 24 and 31, and the next step lands on day 7 and ends the list.
            cal.add(Calendar.DATE, 7);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (day <= 7) {
                break;
            }
            item = new ProfitStatisticWeekItem();
            item.setSelected(false);
            item.setWeekItem(getResultStr(cal));
            list.add(item);
            i++;
        }
        return list;
    }


    private static String getResultStr(Calendar cal) {

        // Works on a copy because getMondayOfThisWeek and getSundayOfThisWeek move the calendar
        // they receive. Without it, getWeekData's cursor would be left on the Sunday and its
        // month-boundary check would test the wrong day.
        Calendar monday = Calendar.getInstance();
        monday.setTime(cal.getTime());
        // Arguments are evaluated left to right, so the Monday is computed first and the Sunday is
        // then counted from that Monday, which stays in the same week.
        return String.format("%1$s,%2$s", getMondayOfThisWeek(monday), getSundayOfThisWeek(monday));
    }

    /**
     * 获得当前周- 周一的日期
     *
     * @return 周一日期 yyyy-MM-dd
     */
    public static String getMondayOfThisWeek(Calendar cal) {
        // Maps Calendar's SUNDAY=1 to SATURDAY=7 numbering onto Monday=1 to Sunday=7, so a Sunday
        // belongs to the week that ends on it. Example: a Wednesday gives 3, and adding -2 days
        // reaches Monday.
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        cal.add(Calendar.DATE, -day_of_week + 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * 获得当前周- 周日 的日期
     *
     * @return 周日日期 yyyy-MM-dd
     */
    public static String getSundayOfThisWeek(Calendar cal) {
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        // With the same numbering, adding 7 minus the weekday lands on Sunday: a Wednesday (3)
        // moves forward 4 days and a Sunday (7) stays put.
        cal.add(Calendar.DATE, -day_of_week + 7);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_toolbar_back:

                finish();
                break;

            case R.id.btn_toolbar_handle:

                // Whatever the label shows, trimmed, becomes the result.
                String statistic_date_select = showDateTv.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("statistic-date-select", statistic_date_select);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so 0 is January; the selectable range ends today.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();

        //时间选择器 //自定义布局
        pvTime = new TimePickerBuilder(ProfitStatisticDateSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date selectTime) {

                String selectDate = getDay(selectTime);
                showDateTv.setText(selectDate);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.2f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(container)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build()
                .setKeyBackCancelable(false); //系统返回键监听屏蔽掉
    }

    private void initMonthPicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);

        //时间选择器 //自定义布局
        pvMonth = new TimePickerBuilder(ProfitStatisticDateSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date selectTime) {

                String selectDate = getMonth(selectTime);
                showDateTv.setText(selectDate);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.2f)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(container)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build()
                .setKeyBackCancelable(false); //系统返回键监听屏蔽掉
    }

    private void initMonthWeekPicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);

        //时间选择器 //自定义布局
        pvMonthWeek = new TimePickerBuilder(ProfitStatisticDateSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date selectTime) {

                // 选择的年份和月份
                Calendar startC = Calendar.getInstance();
                // Converts the wheel's date to year and 1-based month, passes them to getWeekData,
                // then selects row 0 through resetWeekData.
                startC.setTime(selectTime);
                int year = startC.get(Calendar.YEAR);
                int month = startC.get(Calendar.MONTH) + 1;

                weekSelectAdapter.addMore(getWeekData(year, month));
                resetWeekData(0);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.2f)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(container)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build()
                .setKeyBackCancelable(false); //系统返回键监听屏蔽掉
    }

    private String getDay(Date selectTime) {

        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Formats in the device's default time zone and locale.
        return sdf.format(selectTime);
    }

    private String getMonth(Date selectTime) {

        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        // Drops the day, so every day in a month gives the same text.
        return sdf.format(selectTime);
    }
}
