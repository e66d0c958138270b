/*
 * Shows the merchant account's bill history as a paged list with pull-to-refresh and load-more,
 * and lets the user filter it by type and date range. A refresh always asks the server for page 1
 * with the current filters and replaces the list. A load-more asks for the next page and appends
 * it to the same list. Both share the page counters, the filter fields and the one list
 * subscription. The filter popup is built once on its first opening, and its confirm button stores
 * new filter values and then starts a refresh. The type choices are fetched once, and the two date
 * pickers fill its date fields.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyBillListAdapter;
import com.galretec.merchant.interfaces.OnMyBillItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.DatesUtil;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.mine.adapter.BillSortTypeAdapter;
import com.galretec.mine.bean.BillListData;
import com.galretec.mine.bean.BillListInfo;
import com.galretec.mine.bean.BillListItem;
import com.galretec.mine.bean.ConfigTypeData;
import com.galretec.mine.bean.ConfigTypeItem;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * 商户中心账户余额明细
 */

public class SellerCentreBalanceRecordActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout toolbarLayout;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView filterStartDateTv, filterEndDateTv;
    private MyBillListAdapter billListAdapter;
    /**
     * Holds whichever list request (refresh or load-more) was started last, so onDestroy can only
     * cancel that most recent one.
     */
    private Subscription subscribe;
    /**
     * Subscription for the filter-type request, kept separately so it can be cancelled in
     * onDestroy alongside the list request.
     */
    private Subscription typeSubscribe;
    private PopupWindow popWindow;
    private TimePickerView pvStartTime, pvEndTime;
    /**
     * Stays null until the type request succeeds; showPopWindow uses null as the signal to request
     * the types again.
     */
    private List<ConfigTypeItem> configType;
    private String filterType = "";//筛选-收益类型
    private String filterStartDate = "";// 筛选-起始日期
    private String filterEndDate = "";//筛选-截止日期
    /**
     * Rows currently shown; a refresh replaces it with the server's page-1 list and load-more
     * appends to it, so load-more relies on a successful refresh having set it first.
     */
    private List<BillListItem> addItemsList;
    private BillSortTypeAdapter typeAdapter;
    /**
     * At -1, before any successful response, the refresh onCompleted treats the list as a single
     * page and reports no more data.
     */
    private int pageCounts = -1;//分页总页码
    private int curPageIndex = 1;//当前页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_balance_record);
        initStatusBar();
        // iniWidgets ends with autoRefresh, so the first page-1 request starts here; the date
        // pickers are only needed once the filter popup is opened.
        iniWidgets();
        initStartTimePicker();
        initEndTimePicker();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending responses from touching refreshLayout or the adapter after the
        // activity is gone.
        if (subscribe != null && !subscribe.isUnsubscribed()) subscribe.unsubscribe();
        if (typeSubscribe != null && !typeSubscribe.isUnsubscribed()) typeSubscribe.unsubscribe();
        super.onDestroy();
    }

    private void iniWidgets() {
        toolbarLayout = (RelativeLayout) findViewById(R.id.rlt_toolbar_layout);
        TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("账单明细");
        TextView tvBack = (TextView) findViewById(R.id.btn_toolbar_back);
        tvBack.setOnClickListener(this);
        TextView tvHandle = (TextView) findViewById(R.id.btn_toolbar_handle);
        tvHandle.setText("筛选");
        tvHandle.setTextColor(Color.parseColor("#1C1C1C"));
        Drawable drawable = getResources().getDrawable(R.drawable.hyxz);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHandle.setCompoundDrawables(null, null, drawable, null);
        tvHandle.setCompoundDrawablePadding(8);
        tvHandle.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_billDetails_list);
        // The listener field is assigned by its initializer when the activity is constructed,
        // which happens before onCreate, so it is not null here.
        billListAdapter = new MyBillListAdapter(onMyBillItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(billListAdapter);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_billDetails_list);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);//刷新头部
        mClassicsHeader.setEnableLastTime(false);//是否显示时间
        mClassicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        mClassicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setEnableRefresh(true);
        // With this off, load-more cannot start while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);//加载底部
        refreshLayout.setRefreshFooter(mClassicsFooter);
        // This is a static field on the footer class, so the assignment changes the no-more-data
        // text for every ClassicsFooter created later in the process, not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "暂无更多数据了";
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBillListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getBillListLoadMore();
            }
        });
        // Plays the refresh animation and fires the refresh listener, which loads page 1 with the
        // empty filters.
        refreshLayout.autoRefresh();
    }

    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // Sizes the placeholder bar to the system status bar height so the toolbar starts below
        // it.
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back and filter buttons are registered with this listener, so other ids
        // fall through unhandled.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                showPopWindow(toolbarLayout);
                break;
        }
    }

    /**
     * 获取账单明细数据
     */
    private void getBillListRefresh() {
        Map<String, String> params = new LinkedHashMap<>();
        // Each list request sends the shared token together with the page and the three filter
        // strings, which stay empty until the user confirms a filter.
        params.put("token", ConstantOnly.token);
        // A refresh after any number of load-mores starts over at page 1 with the current filters;
        // curPageIndex is reset to 1 once it succeeds.
        params.put("page", String.valueOf(1));
        params.put("type", filterType);
        params.put("startDate", filterStartDate);
        params.put("endDate", filterEndDate);
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        subscribe = service.uniPayMoneyLogList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillListData>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, including when the status was not a success; in that
                        // case pageCounts keeps its previous value. Example: a page count of 3
                        // leaves load-more enabled, while 1 marks the list as having no more data.
                        if (pageCounts > 1) refreshLayout.finishRefresh();
                        else refreshLayout.finishRefreshWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreBalanceRecordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // A failed refresh leaves curPageIndex, pageCounts and the shown rows
                        // unchanged.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BillListData billListData) {
                        if ("0000".equals(billListData.getStatus())) {
                            // The old rows are cleared before the field is pointed at the newly
                            // received list.
                            if (addItemsList != null && addItemsList.size() > 0) {
                                addItemsList.clear();
                            }
                            BillListInfo billListInfo = billListData.getInfo();
                            pageCounts = Integer.parseInt(billListInfo.getPage());
                            curPageIndex = 1;
                            addItemsList = billListInfo.getList();
                            // The adapter receives the same list object that load-more later
                            // appends to.
                            billListAdapter.refreshAddData(addItemsList);
                        } else if (TextUtils.equals("0002", billListData.getStatus())) showLoginExpireDialog(billListData.getMessage());
                        else Toast.makeText(SellerCentreBalanceRecordActivity.this, billListData.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    private void getBillListLoadMore() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // curPageIndex is advanced before the request is built, so the request asks for the next
        // page. onError and a non-success status step it back, so the next load-more asks for the
        // same page again.
        params.put("page", String.valueOf(++curPageIndex));
        params.put("type", filterType);
        params.put("startDate", filterStartDate);
        params.put("endDate", filterEndDate);
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        subscribe = service.uniPayMoneyLogList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillListData>() {
                    @Override
                    public void onCompleted() {
                        // Compares the page just requested with the total. Example: page 2 of 3
                        // keeps load-more enabled, while page 3 of 3 shows the no-more-data
                        // footer.
                        if (curPageIndex < pageCounts) refreshLayout.finishLoadMore();
                        else refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the pre-increment made when the request was built. onCompleted does
                        // not run after onError, so the page index is rolled back here.
                        --curPageIndex;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(BillListData billListData) {
                        if ("0000".equals(billListData.getStatus())) {
                            BillListInfo billListInfo = billListData.getInfo();
                            // The total page count is refreshed from every load-more response, so
                            // a change on the server moves the stopping point.
                            pageCounts = Integer.parseInt(billListInfo.getPage());
                            List<BillListItem> loadMoreData = billListInfo.getList();//加载更多数据
                            //追加到已加载的数据后
                            addItemsList.addAll(loadMoreData);
                            billListAdapter.loadMoreAddData(addItemsList);
                            //获取指定位置
                            int count = addItemsList.size() - loadMoreData.size();
                            Log.e("count-------------", "" + count);
                            LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
                            // count is the index of the first row of the page just appended,
                            // i.e. the number of rows that were loaded before it.
                            layoutManager.scrollToPositionWithOffset(count,0);
                        } else {
                            --curPageIndex;
                            // Same status handling as in the refresh, but made after the page
                            // index has been stepped back.
                            if (TextUtils.equals("0002", billListData.getStatus())) showLoginExpireDialog(billListData.getMessage());
                            else Toast.makeText(SellerCentreBalanceRecordActivity.this, billListData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Opens the detail screen for the tapped row, passing only its id under this extra key.
     */
    private OnMyBillItemClickListener onMyBillItemClickListener = new OnMyBillItemClickListener() {
        @Override
        public void onItemClick(BillListItem item) {
            Intent intent = new Intent(SellerCentreBalanceRecordActivity.this, SellerCentreBalanceRecordDetailsActivity.class);
            intent.putExtra("my-bill-item-id", item.getId());
            startActivity(intent);
        }
    };

    /**
     * Builds the grid entries for the filter popup, putting a preselected entry with an empty key
     * first, so that confirming it sets filterType back to empty.
     */
    private List<ConfigTypeItem> transformData(Map<String, String> map) {
        List<ConfigTypeItem> list = new ArrayList<>();
        //此处只读取数据，不修改 map
        ConfigTypeItem allItem = new ConfigTypeItem();
        allItem.setKeyName("");
        allItem.setValueName("全部");
        allItem.setSelected(true);
        list.add(allItem);
        // The server's entries follow the map's iteration order, each with its key as the filter
        // value and its value as the label.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            ConfigTypeItem iconNameItemBean = new ConfigTypeItem();
            iconNameItemBean.setKeyName(entry.getKey());
            iconNameItemBean.setValueName(entry.getValue());
            list.add(iconNameItemBean);
        }
        return list;
    }

    /**
     * 显示筛选PopWindow
     */
    protected void showPopWindow(View parent) {
        // The popup, its grid and its listeners are created once and reused, so the chosen type
        // and dates are still there when it is opened again.
        if (popWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //加载筛选弹窗布局
            View view = inflater.inflate(R.layout.popup_bill_sort, null);
            GridView gridView = (GridView) view.findViewById(R.id.gv_popup_bill);
            typeAdapter = new BillSortTypeAdapter();
            gridView.setAdapter(typeAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only moves the highlight in the adapter; filterType changes when the confirm
                    // button is pressed.
                    typeAdapter.checkSelectedItem(position);
                }
            });
            filterStartDateTv = (TextView) view.findViewById(R.id.tv_popup_billStartDate);
            filterEndDateTv = (TextView) view.findViewById(R.id.tv_popup_billEndDate);
            TextView filterCancel = (TextView) view.findViewById(R.id.tv_popup_billCancel);
            TextView filterCertain = (TextView) view.findViewById(R.id.tv_popup_billCertain);
            filterStartDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pickers are built in onCreate, so they are normally already there by the
                    // time the popup can be opened.
                    if (pvStartTime != null) pvStartTime.show();
                }
            });
            filterEndDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pvEndTime != null) pvEndTime.show();
                }
            });
            filterCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the highlight back on the entry whose key matches the applied
                    // filterType, discarding an unconfirmed grid choice.
                    typeAdapter.checkedPreviousSelectedOne(filterType);
                    popWindow.dismiss();
                }
            });
            filterCertain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfigTypeItem selectedOnType = typeAdapter.getSelectedOne();
                    // Without a selected entry, the previous filterType stays in effect.
                    if (selectedOnType != null) filterType = selectedOnType.getKeyName();
                    // The dates are read back from the popup text fields, which the pickers fill
                    // in yyyy-MM-dd form.
                    String pickedStartDate = filterStartDateTv.getText().toString();
                    String pickedEndDate = filterEndDateTv.getText().toString();
                    try {
                        // If the start date is later, a message is shown and the popup stays open
                        // with no filter change; if either text fails to parse, the exception is
                        // printed and the picked dates are applied.
                        if (!DatesUtil.compare2Time(pickedStartDate, pickedEndDate)) {
                            showMsgDialog("起始日期不能晚于结束日期");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The dates are stored only after the check passes.
                    filterStartDate = pickedStartDate;
                    filterEndDate = pickedEndDate;
                    popWindow.dismiss();
                    // Triggers the refresh listener, so the list restarts at page 1 with the new
                    // filters.
                    refreshLayout.autoRefresh();
                }
            });

            // The popup spans the screen width and is as tall as its content; these constants are
            // the ones RadioGroup.LayoutParams inherits from ViewGroup.LayoutParams.
            popWindow = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            //设置PopupWindow可获取焦点
            popWindow.setFocusable(true);
            //设置PopupWindow外部区域不可触摸
            popWindow.setOutsideTouchable(false);

            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Sets the window alpha back to fully opaque each time the popup closes.
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 1f;
                    getWindow().setAttributes(attributes);
                }
            });
        }
        // The popup opens directly under the toolbar; the check stops a second showAsDropDown call
        // while it is already visible.
        if (!popWindow.isShowing()) {
            popWindow.showAsDropDown(parent, 0, 0);
        }
        // When the type request fails or returns a non-success status, configType stays null, so
        // the next opening of the popup asks again.
        if (configType == null) {
            getConfig();
        }
    }

    private void getConfig() {
        // The type request sends an empty parameter map, with no token.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        typeSubscribe = service.configType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfigTypeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConfigTypeData configTypeData) {
                        // On success, the server's money-type map is turned into grid entries and
                        // given to the adapter created in showPopWindow. That adapter exists
                        // because getConfig is only called from there after the popup is built.
                        // Non-success statuses and errors are ignored.
                        if ("0000".equals(configTypeData.getStatus())) {
                            Map<String, String> moneyType = configTypeData.getInfo().getMoney_type();
                            configType = transformData(moneyType);
                            typeAdapter.addMore(configType);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    private void initStartTimePicker() {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(2018, 0, 1);
        // Builds a dialog-style date picker showing only year, month and day. Its range runs from
        // the first day of the year set on minCalendar, where month index 0 is January, up to the
        // moment of creation, which is also the default value. The chosen date is formatted with
        // getTime and written into the popup's start-date field.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                filterStartDateTv.setText(time);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.3f)
                .setDate(nowCalendar)
                .setRangDate(minCalendar, nowCalendar)
                .isAlphaGradient(true)
                .build();
        // In dialog mode the picker's container is laid out full width at the bottom, and the
        // dialog window gets a slide animation, bottom gravity and a light dim.
        Dialog dialog = pvStartTime.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void initEndTimePicker() {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(2018, 0, 1);
        // Built the same way as the start picker, but the chosen date goes into the end-date
        // field; each picker's range is fixed when it is built in onCreate.
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                filterEndDateTv.setText(time);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.3f)
                .setDate(nowCalendar)
                .setRangDate(minCalendar, nowCalendar)
                .isAlphaGradient(true)
                .build();
        Dialog dialog = pvEndTime.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 将日期格式化为 yyyy-MM-dd 字符串
     */
    private String getTime(Date date) {
        // A new formatter is made on each call with the default locale, giving the four-digit
        // year, two-digit month and two-digit day that the filter fields and request parameters
        // use.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
