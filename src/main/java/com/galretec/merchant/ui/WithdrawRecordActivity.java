/*
 * Shows a merchant's withdrawal records as a paged, pull-to-refresh list with an optional
 * date-range filter. onCreate builds the list, the refresh layout and two date pickers, and it
 * starts the first page-1 request behind a loading dialog. Pull-to-refresh and the filter popup's
 * confirm button both go through getWithdrawRecordRefresh, which replaces the list. Pull-up calls
 * getWithdrawRecordLoadMore, which appends the next page. Both request paths share curPageIndex,
 * pageCounts and the two filter strings, and each stores its Subscription in one field that
 * onDestroy unsubscribes.
 */
package com.galretec.merchant.ui;

import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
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
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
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
 * onClick here handles both toolbar buttons, while list-row clicks go through recordClickListener
 * instead.
 */
public class WithdrawRecordActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Anchor for the filter popup, which drops down below this whole toolbar rather than below the
     * tapped button.
     */
    private RelativeLayout toolbarLayout;
    private SmartRefreshLayout refreshLayout;
    private WithdrawListAdapter adapter;
    /**
     * Built on the first filter tap and reused afterwards, so the date labels keep their last
     * texts between openings.
     */
    private PopupWindow popWindow;

    /**
     * Created together with popWindow and null until the popup is first shown; the picker
     * callbacks write into them safely because the pickers can only be opened by tapping these
     * labels.
     */
    private TextView filterStartDateTv;
    private TextView filterEndDateTv;
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;
    /**
     * Shown once in iniWidgets; only the refresh path dismisses it, on its first result or on an
     * error.
     */
    private QMUITipDialog tipLocationDialog;
    /**
     * Holds only the most recent request, since each refresh or load-more call overwrites it.
     */
    private Subscription withdrawRecordSubscribe;

    /**
     * Total page count reported by the server; it stays -1 until a refresh returns info, which
     * makes the refresh completion treat the list as having no more data.
     */
    private int pageCounts = -1;
    /**
     * Last page requested; load-more increments it before sending the request and steps it back
     * when the request fails or the server rejects it.
     */
    private int curPageIndex = 1;

    /**
     * Date bounds sent with every request; they stay empty until the filter popup is confirmed,
     * and then hold the confirmed label texts.
     */
    private String filterStartDate = "";
    private String filterEndDate = "";
    private TextView tvNoDataHintWithDraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        initStatusBar();
        // iniWidgets shows the loading dialog and fires the first request, so loading starts
        // before the pickers exist; the pickers are only needed once the user opens the filter
        // popup.
        iniWidgets();
        initStartTimePicker();
        initEndTimePicker();
    }

    private void iniWidgets() {

        toolbarLayout = findViewById(R.id.rlt_toolbar_layout);

        tvNoDataHintWithDraw = findViewById(R.id.tvNoDataHintWithDraw);

        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("提现记录");

        TextView toolbarBack = findViewById(R.id.btn_toolbar_back);
        toolbarBack.setOnClickListener(this);

        TextView toolbarHandle = findViewById(R.id.btn_toolbar_handle);
        toolbarHandle.setText("筛选");
        toolbarHandle.setTextColor(Color.parseColor("#1C1C1C"));
        Drawable dw = getResources().getDrawable(R.drawable.hyxz);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        toolbarHandle.setCompoundDrawables(null, null, dw, null);//设置到控件的右边
        toolbarHandle.setCompoundDrawablePadding(8);
        toolbarHandle.setOnClickListener(this);

        RecyclerView recordRecyclerView = findViewById(R.id.recycler_withdraw_record_list);
        // Row clicks come back through recordClickListener, which opens the detail screen.
        adapter = new WithdrawListAdapter(recordClickListener, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recordRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recordRecyclerView.addItemDecoration(dividerItemDecoration);
        recordRecyclerView.setAdapter(adapter);


        refreshLayout = findViewById(R.id.refreshLayout_withdraw_record);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(this.getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(this.getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // Because load-more is off while the content is shorter than the screen, a short one-page
        // result cannot trigger a pull-up request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Passes true, the same value updateWithDrawUi passes when rows exist, so the list
                // area is shown again before the reload even if the previous result was empty.
                Tools.isVisible(true,refreshLayout,tvNoDataHintWithDraw);
                getWithdrawRecordRefresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getWithdrawRecordLoadMore();
            }
        });

        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // Dismissed in the refresh subscriber's onNext or onError; the load-more path never
        // touches it.
        tipLocationDialog.show();
        getWithdrawRecordRefresh();
    }


    private void initStatusBar() {
        LinearLayout root = findViewById(R.id.status_bar);
        root.setVisibility(View.VISIBLE);
        // The placeholder view is given the system status bar height so the content below it
        // starts under the bar.
        int statusBarH = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
        layoutParams.height = statusBarH;
        root.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }


    private OnWithdrawRecordClickListener recordClickListener = new OnWithdrawRecordClickListener() {

        @Override
        public void onItemClick(WithdrawRecord item) {
            // Only the record id travels to the detail screen, under the extra key
            // "key-withdraw-item".
            Intent intent = new Intent(WithdrawRecordActivity.this, WithdrawRecordDetailsActivity.class);
            intent.putExtra("key-withdraw-item", item.getId());
            startActivity(intent);

        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:

                // The popup is anchored to the toolbar layout, so it spans the full width below
                // the toolbar.
                showPopWindow(toolbarLayout);

                break;
            default:
                break;
        }
    }


    protected void showPopWindow(View v) {

        // Everything inside this block runs once; later calls only show the existing popup again.
        if (popWindow == null) {
            LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflate.inflate(R.layout.popuwindow_layout, null);

            filterStartDateTv = view.findViewById(R.id.tv_popup_cashStartDate);
            filterEndDateTv = view.findViewById(R.id.tv_popup_cashEndDate);

            //获取取消和确定按钮
            TextView cancel = view.findViewById(R.id.tv_popup_cashCancel);
            TextView certainBtn = view.findViewById(R.id.tv_popup_cashCertain);

            filterStartDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The null check covers a picker that was not built, but onCreate builds both
                    // before any tap can happen.
                    if (pvStartTime != null) {
                        pvStartTime.show();

                    }

                }
            });

            filterEndDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (pvEndTime != null) {
                        pvEndTime.show();

                    }

                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    popWindow.dismiss();
                }
            });

            certainBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The labels' current texts become the filter; a picker selection writes its
                    // day into them through getTime.
                    String pickedStartDate = filterStartDateTv.getText().toString();
                    String pickedEndDate = filterEndDateTv.getText().toString();

                    try {
                        // When compare2Time returns false, the popup stays open with a message
                        // that the start date cannot be later than the end date, and the stored
                        // filter does not change.
                        if (!DatesUtil.compare2Time(pickedStartDate, pickedEndDate)) {
                            showMsgDialog("起始日期不能晚于结束日期");
                            return;
                        }
                    } catch (ParseException e) {
                        // If parsing throws, the trace is printed and execution goes on to apply
                        // the picked values.
                        e.printStackTrace();
                    }

                    filterStartDate = pickedStartDate;
                    filterEndDate = pickedEndDate;
                    popWindow.dismiss();
                    // autoRefresh runs the OnRefreshListener set in iniWidgets, so data for the
                    // new filter is fetched from page 1 and replaces the list.
                    refreshLayout.autoRefresh();
                }
            });


            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置焦点 true
            popWindow.setFocusable(true);
            //设置外部不可点击
            popWindow.setOutsideTouchable(false);
            //设置背景
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            //监听事件
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //恢复
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // Resets the activity window to full opacity whenever the popup closes.
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Prevents a second show call if the filter button is tapped while the popup is already
        // open.
        if (!popWindow.isShowing()) {

            popWindow.showAsDropDown(v, 0, 0);
        }

    }


    /**
     * Builds the start-date picker as a bottom-sheet dialog; its selection only changes the popup
     * label and takes effect after the popup's confirm button.
     */
    private void initStartTimePicker() {//Dialog 模式
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so index 0 is January and this is the earliest
        // selectable day; the latest is the current day held in selectedDate.
        startDate.set(2018, 0, 1);
        // The first three setType flags show only the year, month and day wheels, and setDate
        // opens the wheels on today.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the formatted day into the popup label, not into filterStartDate.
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

        // getDialog returns the dialog only because isDialog(true) was set; the container gets
        // full width, zero side margins and bottom gravity, and the window slides in at the bottom
        // over a 0.3 dim.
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
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Same setup as initStartTimePicker, except that the selection goes to the end-date label.
     */
    private void initEndTimePicker() {//Dialog 模式
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Same range as the start picker, so both dates are limited to the same span ending today.
        startDate.set(2018, 0, 1);
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                // Only the end label changes here; filterEndDate itself is set when the popup is
                // confirmed.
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
     * Formats a picked day as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; this is the text the confirm button stores as a filter. A new formatter is built on
     * each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    /**
     * Requests page 1 with the current filter; on success it replaces the adapter data and resets
     * curPageIndex.
     */
    private void getWithdrawRecordRefresh() {


        Map<String, String> queryKeyValue = new LinkedHashMap<String, String>();
        queryKeyValue.put("token", ConstantOnly.token);

        queryKeyValue.put("page", String.valueOf(1));
        queryKeyValue.put("startDate", filterStartDate);
        queryKeyValue.put("endDate", filterEndDate);

        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // where they can update views.
        withdrawRecordSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).withdrawRecord( queryKeyValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawRecordData>() {
                    @Override
                    public void onCompleted() {

                        // In RxJava onCompleted follows onNext only when the call succeeds, and
                        // onError ends the stream otherwise. A page count of 3 just finishes the
                        // refresh and leaves pull-up possible; a count of 1, or -1 when no info
                        // has arrived yet, marks the list as having no more data.
                        if (pageCounts > 1) {

                            refreshLayout.finishRefresh();
                        } else {

                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (tipLocationDialog.isShowing()) {

                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(WithdrawRecordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // Only ends the spinner; pageCounts, curPageIndex and the shown rows keep
                        // their previous values.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(WithdrawRecordData withdrawRecordData) {
                        if (tipLocationDialog.isShowing()) {

                            tipLocationDialog.dismiss();
                        }

                        // "0000" is treated as success here, "0002" opens the login-expired dialog
                        // with the server message, and any other status shows that message as a
                        // toast.
                        if ("0000".equals(withdrawRecordData.getStatus())) {

                            WithdrawRecordInfo withdrawRecordInfo = withdrawRecordData.getInfo();
                            if (withdrawRecordInfo != null) {

                                // The page field arrives as a string and is parsed into the total
                                // page count that both completion handlers compare against.
                                pageCounts = Integer.parseInt(withdrawRecordInfo.getPage());
                                // Resets the index so the next pull-up asks for page 2.
                                curPageIndex = 1;
                                adapter.refreshAddData(withdrawRecordInfo.getList());

                                updateWithDrawUi(withdrawRecordInfo.getList());

                            } else {

                                // A success with no info shows the no-data state, but the rows
                                // already in the adapter stay.
                                updateWithDrawUi(null);

                            }

                        } else if (TextUtils.equals("0002", withdrawRecordData.getStatus())) {

                            showLoginExpireDialog(withdrawRecordData.getMessage());
                        } else {
                            Toast.makeText(WithdrawRecordActivity.this, withdrawRecordData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();


                    }
                });
    }

    /**
     * Switches between the list and the no-data hint through Tools.isVisible, based only on
     * whether the page-1 list has rows.
     */
    private void updateWithDrawUi(List<WithdrawRecord> list) {

        // A null or empty list shows the no-data hint.
        if (list!= null && list.size() > 0){

            Tools.isVisible(true,refreshLayout,tvNoDataHintWithDraw);

        } else {

            Tools.isVisible(false,refreshLayout,tvNoDataHintWithDraw);

        }
    }



    /**
     * Requests the page after curPageIndex with the same filter and appends its rows to the
     * adapter.
     */
    private void getWithdrawRecordLoadMore() {


        Map<String, String> queryKeyValue = new LinkedHashMap<String, String>();
        queryKeyValue.put("token", ConstantOnly.token);

        // Pre-increment: from index 1 this sends page "2" and leaves curPageIndex at 2 while the
        // request is in flight.
        queryKeyValue.put("page", String.valueOf(++curPageIndex));
        queryKeyValue.put("startDate", filterStartDate);
        queryKeyValue.put("endDate", filterEndDate);

        withdrawRecordSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).withdrawRecord(queryKeyValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawRecordData>() {
                    @Override
                    public void onCompleted() {

                        // Example: with pageCounts 3, finishing page 2 keeps pull-up enabled,
                        // while finishing page 3 marks no more data.
                        if (curPageIndex < pageCounts) {

                            refreshLayout.finishLoadMore();
                        } else {

                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Stepping back makes the next pull-up ask for the same page again; for a
                        // failed page 2 the index returns to 1.
                        --curPageIndex;

                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onNext(WithdrawRecordData withdrawRecordData) {
                        if ("0000".equals(withdrawRecordData.getStatus())) {
                            WithdrawRecordInfo withdrawRecordInfo = withdrawRecordData.getInfo();
                            if (withdrawRecordInfo != null) {

                                // The total is read again from each page, so a changed count from
                                // the server moves the end point of paging.
                                pageCounts = Integer.parseInt(withdrawRecordInfo.getPage());
                                adapter.loadMoreAddData(withdrawRecordInfo.getList());
                            }

                        } else if (TextUtils.equals("0002", withdrawRecordData.getStatus())) {

                            // The index is rolled back before onCompleted runs, so that comparison
                            // uses the last page actually loaded.
                            --curPageIndex;
                            showLoginExpireDialog(withdrawRecordData.getMessage());
                        } else {
                            --curPageIndex;
                            Toast.makeText(WithdrawRecordActivity.this, withdrawRecordData.getMessage(), Toast.LENGTH_SHORT).show();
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
        // Stops the latest request's callbacks from touching views after the activity is gone;
        // only the subscription currently held in the field is unsubscribed.
        if (withdrawRecordSubscribe != null && !withdrawRecordSubscribe.isUnsubscribed()) {
            withdrawRecordSubscribe.unsubscribe();
        }
    }
}
