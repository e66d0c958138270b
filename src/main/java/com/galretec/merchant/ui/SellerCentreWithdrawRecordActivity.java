/*
 * Shows a merchant's withdrawal records as a paged list with pull-to-refresh, load-more and a
 * date-range filter. Records are fetched through Retrofit with RxJava 1, and the callbacks update
 * a SmartRefreshLayout and a WithdrawListAdapter. onCreate sets up the status bar and the widgets,
 * which start the first refresh, and then builds both date pickers. The filter popup is inflated
 * on first use, and confirming it stores the chosen range and triggers a new refresh. Refresh and
 * load-more share curPageIndex, pageCounts and the two date strings, and the latest subscription
 * is cancelled in onDestroy.
 */
package com.galretec.merchant.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.WithdrawListAdapter;
import com.galretec.merchant.beans.WithdrawRecord;
import com.galretec.merchant.beans.WithdrawRecordData;
import com.galretec.merchant.beans.WithdrawRecordInfo;
import com.galretec.merchant.interfaces.OnWithdrawRecordClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.DatesUtil;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.galretec.mine.adapter.BillSortTypeAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity behind the withdrawal record screen; it listens to its own toolbar back and filter
 * buttons through onClick.
 */
public class SellerCentreWithdrawRecordActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private TextView  filterStartDateTv,filterEndDateTv;
    private RelativeLayout toolbarLayout;

    private TextView tvNoDataHintWithDraw;

    private PopupWindow popWindow;

    private TimePickerView pvStartTime, pvEndTime;

    private BillSortTypeAdapter typeAdapter;

    /**
     * Sent as the startDate and endDate request parameters. They stay empty strings until the
     * filter popup is confirmed, and only that confirm step copies the popup's text into them.
     */
    private String startDateStr = "";
    private String endDateStr = "";

    /**
     * Parsed from the response's page field and compared with 1 on refresh and with curPageIndex
     * on load-more to decide whether more pages remain. Its initial -1 counts as no more pages
     * until a response arrives.
     */
    private int pageCounts = -1;
    /**
     * One-based page index of the last requested page. Refresh resets it to 1, load-more
     * increments it before sending, and failed load-more paths decrement it again.
     */
    private int curPageIndex = 1;
    private WithdrawListAdapter adapter;

    private String filterType = "";

    /**
     * Holds only the most recent request; each new refresh or load-more overwrites it, and
     * onDestroy unsubscribes whichever one is stored.
     */
    private Subscription withdrawRecordSubscribe;

    /**
     * Passed to the adapter; tapping a record opens the detail screen with the record's id under
     * the "key-withdraw-item" extra.
     */
    private OnWithdrawRecordClickListener recordClickListener = new OnWithdrawRecordClickListener() {
        @Override
        public void onItemClick(WithdrawRecord item) {
            Intent record = new Intent(SellerCentreWithdrawRecordActivity.this, SellerCentreWithdrawRecordDetailsActivity.class);
            record.putExtra("key-withdraw-item", item.getId());
            startActivity(record);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_withdraw_record);

        initStatusBar();
        // iniWidgets ends with autoRefresh, so the first page request starts from here.
        iniWidgets();

        // The pickers write into the popup's date text views. Those views exist only after
        // showPopWindow inflates the popup, and the pickers are opened only from inside it.
        initStartTimePicker();
        initEndTimePicker();
    }

    private void iniWidgets() {
        toolbarLayout = findViewById(R.id.rlt_toolbar_layout);
        tvNoDataHintWithDraw=findViewById(R.id.tvNoDataHintWithDraw);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("提现记录");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        // The toolbar's handle button becomes the filter button labelled 筛选, with an icon on its
        // right.
        TextView btnFilter = ((TextView) findViewById(R.id.btn_toolbar_handle));
        btnFilter.setText("筛选");
        btnFilter.setTextColor(Color.parseColor("#1C1C1C"));
        Drawable dr = getResources().getDrawable(R.drawable.hyxz);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without that the icon would have empty bounds.
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        btnFilter.setCompoundDrawables(null, null, dr, null);
        btnFilter.setCompoundDrawablePadding(8);
        btnFilter.setOnClickListener(this);

        RecyclerView rvBillList = findViewById(R.id.recycler_withdraw_record_list);
        // The adapter receives the click listener and this activity.
        adapter = new WithdrawListAdapter(recordClickListener,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvBillList.setLayoutManager(manager);
        rvBillList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvBillList.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout_withdraw_record);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);
        // Load-more is only offered once the list is taller than the screen, so a short first page
        // cannot trigger a second request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Custom footer built with the shared no-data hint text from AppConfig.
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the hint an earlier empty result showed before the list reloads.
                tvNoDataHintWithDraw.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                getWithdrawRecordRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getWithdrawRecordLoadMore();
            }
        });
        // autoRefresh animates the header and fires the OnRefreshListener above, which calls
        // getWithdrawRecordRefresh.
        refreshLayout.autoRefresh();
    }

    private void initStatusBar() {
        // Spacer view at the top of the layout, sized to the system status bar height so content
        // starts below it.
        LinearLayout llayoutStatusBar = findViewById(R.id.status_bar);
        llayoutStatusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llayoutStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        llayoutStatusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                // The filter popup drops down directly under the toolbar layout.
                showPopWindow(toolbarLayout);
                break;
            default:
                break;
        }
    }

    /**
     * 设置提现记录筛选框
     */
    protected void showPopWindow(View view) {
        // The popup is built once and reused, so its date text views keep the last picked dates
        // between openings.
        if (popWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popuwindow_layout, null);
            filterStartDateTv=layout.findViewById(R.id.tv_popup_cashStartDate);
            filterEndDateTv=layout.findViewById(R.id.tv_popup_cashEndDate);
            TextView cashCancel = layout.findViewById(R.id.tv_popup_cashCancel);
            TextView cashCertain = layout.findViewById(R.id.tv_popup_cashCertain);
            filterStartDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null checks guard the pickers even though onCreate builds both before any
                    // popup can be shown.
                    if (pvStartTime!=null){
                        pvStartTime.show();
                    }
                }
            });
            filterEndDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pvEndTime!=null){
                        pvEndTime.show();
                    }
                }
            });
            cashCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            cashCertain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the dates as shown in the popup, in the yyyy-MM-dd form that getTime
                    // produces.
                    String start=filterStartDateTv.getText().toString();
                    String end=filterEndDateTv.getText().toString();
                    try {
                        // A false result from compare2Time means the start date is later than the
                        // end date; the error dialog is shown and the popup stays open with
                        // nothing applied. If parsing throws ParseException, only the stack trace
                        // is printed and the values are applied anyway.
                        if (!DatesUtil.compare2Time(start,end)){
                            showMsgDialog("起始日期不能晚于结束日期");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The range is stored before autoRefresh so that the refresh request, which
                    // reads these fields, carries the new dates.
                    startDateStr=start;
                    endDateStr=end;
                    popWindow.dismiss();
                    // autoRefresh goes through onRefresh, which also hides the empty hint before
                    // reloading from page 1.
                    refreshLayout.autoRefresh();

                }
            });

            // Full-width popup whose height follows its content.
            popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable lets the popup take input, so the back key reaches it; touches outside do
            // not dismiss it.
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(false);
            popWindow.setBackgroundDrawable(new BitmapDrawable());

            // On every dismiss the activity window's alpha is set back to 1, full opacity.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        // Skips the call when the popup is already on screen.
        if (!popWindow.isShowing()) {
            popWindow.showAsDropDown(view, 0, 0);
        }
    }

    // 日期选择器1
    private void initStartTimePicker() {
        // The selectable range runs from 1 January 2018 (month 0 is January) to the moment the
        // picker is built, and the initial selection is that same moment.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                filterStartDateTv.setText(time);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.3f)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .isAlphaGradient(true)
                .build();

        // isDialog(true) makes the picker host itself in a dialog. Its container is given full
        // width with zero side margins and anchored to the bottom.
        Dialog mDialog = pvStartTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    // 日期选择器2
    private void initEndTimePicker() {
        // Same setup as the start picker, except that selection writes to the end date text view.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                filterEndDateTv.setText(time);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.3f)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvEndTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 时间转换格式
     */
    private String getTime(Date curDate) {
        // Formats with the device's default locale and time zone, for example 5 March 2019 becomes
        // "2019-03-05". The same string is shown in the popup, compared by compare2Time and sent
        // to the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(curDate);
    }

    private void getWithdrawRecordRefresh() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // The assignment resets curPageIndex to 1 and sends "1" in the same step.
        params.put("page", String.valueOf(curPageIndex = 1));
        params.put("startDate", startDateStr);
        params.put("endDate", endDateStr);
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch views.
        withdrawRecordSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayShopperWithdrawRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawRecordData>() {
                    @Override
                    public void onCompleted() {
                        // Example: a page value of 3 leaves more pages, so load-more stays
                        // available. A value of 1, or -1 when no value has been parsed yet, ends
                        // the refresh with no more data, so the footer shows its hint.
                        if (pageCounts > 1) {//不是最后一页
                            refreshLayout.finishRefresh();
                        } else {//没有更多了
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreWithdrawRecordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // In RxJava onCompleted does not follow onError, so the refresh animation
                        // has to be ended here.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(WithdrawRecordData withdrawRecordData) {
                        // Only this status branch reads the payload. "0002" opens the
                        // login-expired dialog, and any other status only toasts the server
                        // message, leaving the list and pageCounts unchanged.
                        if ("0000".equals(withdrawRecordData.getStatus())) {
                            WithdrawRecordInfo info = withdrawRecordData.getInfo();
                            if (info != null) {
                                pageCounts = Integer.parseInt(info.getPage());
                                // The first page goes through the adapter's refresh path;
                                // load-more uses loadMoreAddData instead.
                                adapter.refreshAddData(info.getList());
                                updateSellerUi(info.getList());
                            } else {
                                // A success without info is treated like an empty list, so the
                                // no-data hint appears.
                                updateSellerUi(null);
                            }
                        } else if (TextUtils.equals("0002", withdrawRecordData.getStatus())) {
                            showLoginExpireDialog(withdrawRecordData.getMessage());
                        } else {
                            Toast.makeText(SellerCentreWithdrawRecordActivity.this, withdrawRecordData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * A null or empty list shows the hint and keeps the refresh layout, so it can still be pulled.
     */
    private void updateSellerUi(List<WithdrawRecord> list) {
        // Both branches keep the refresh layout visible so the user can pull again; only the hint
        // changes.
        if (list == null || list.size() <= 0) {
            tvNoDataHintWithDraw.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            tvNoDataHintWithDraw.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void getWithdrawRecordLoadMore() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // The pre-increment requests the next page, for example page 2 right after a refresh. The
        // error and failed-status paths below undo it so that the next load-more asks for the same
        // page again.
        params.put("page", String.valueOf(++curPageIndex));
        params.put("startDate", startDateStr);
        params.put("endDate", endDateStr);
        withdrawRecordSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayShopperWithdrawRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawRecordData>() {
                    @Override
                    public void onCompleted() {
                        // Example: with pageCounts 3, loading page 2 finishes normally, while
                        // loading page 3 marks no more data and stops further load-more.
                        if (curPageIndex < pageCounts) {//不是最后一页
                            refreshLayout.finishLoadMore();
                        } else {//没有更多了
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the page index because this page was never received.
                        --curPageIndex;
                        Toast.makeText(SellerCentreWithdrawRecordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(WithdrawRecordData withdrawRecordData) {
                        if ("0000".equals(withdrawRecordData.getStatus())) {
                            WithdrawRecordInfo info = withdrawRecordData.getInfo();
                            // When info is null the incremented index is kept even though no rows
                            // were added.
                            if (info != null) {
                                pageCounts = Integer.parseInt(info.getPage());
                                adapter.loadMoreAddData(info.getList());
                            }
                        } else if (TextUtils.equals("0002", withdrawRecordData.getStatus())) {
                            // The page index is rolled back before the login-expired dialog is
                            // shown, as in the other failure paths.
                            --curPageIndex;
                            showLoginExpireDialog(withdrawRecordData.getMessage());
                        } else {
                            --curPageIndex;
                            Toast.makeText(SellerCentreWithdrawRecordActivity.this, withdrawRecordData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the stored request so its callbacks do not run against this finished activity.
        if (withdrawRecordSubscribe != null && !withdrawRecordSubscribe.isUnsubscribed()) {
            withdrawRecordSubscribe.unsubscribe();
        }
    }
}
