/*
 * Shows the seller's collection records as a paged list grouped under year-month sticky headers,
 * with one month at a time selectable from a year-month picker. Pull-to-refresh and the initial
 * autoRefresh call getRecordListRefresh for page 1, and scrolling to the end calls
 * getRecordListLoadMore for the next page. Both requests share pageCounts, curPageIndex and the
 * startDateStr/endDateStr range, and both pass results through transformData before handing them
 * to the adapter. Choosing a month in the picker goes through reset2Origin, which resets the
 * paging state, sets the date range and starts a new refresh. When a refresh returns no rows, the
 * list is hidden and a month label is shown instead; tapping that label or any header reopens the
 * picker.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CollectMoneyRecordStickyHeaderAdapter;
import com.galretec.merchant.beans.CollectMoneyData;
import com.galretec.merchant.beans.CollectMoneyInfo;
import com.galretec.merchant.beans.CollectMoneyItem;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.DatesUtil;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Routed by ARouter under this path; acts as its own click listener for the toolbar buttons and
 * the empty-state month row, and as the header click listener for the sticky list.
 */
@Route(path = "/app/ui/SellerCentreProfitRecordActivity")
public class SellerCentreProfitRecordActivity extends BaseActivity implements View.OnClickListener, StickyListHeadersListView.OnHeaderClickListener {

    /**
     * Group titles in first-seen order, and a title's index here becomes the group ID of its
     * items; the list is kept across refreshes and page loads, so a month seen earlier keeps the
     * same ID.
     */
    private List<String> groupNode = new ArrayList<>();
    private LinearLayout noDataLnr;
    private TextView noDataHint_record;
    private TextView noDataMonthTv;
    private CollectMoneyRecordStickyHeaderAdapter recordAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds only the most recent request's subscription, because each refresh or load-more
     * overwrites it; onDestroy unsubscribes this one.
     */
    private Subscription subscribe;

    /**
     * 刷新涉及的变量
     */
    private int pageCounts=-1;//总的页数
    /**
     * Page of the last successful load; 1 after a refresh, advanced by one for each successful
     * load-more.
     */
    private int curPageIndex=1;////当前的页码
    /**
     * Both dates are empty until a month is picked, so the first requests send empty start_date
     * and end_date; once set they are yyyy-MM-dd strings from getTime.
     */
    private String startDateStr="";//开始时间
    private String endDateStr="";//结束时间
    /**
     * Built in initTimePicker, which runs after autoRefresh is requested, so the click handlers
     * check it for null before showing it.
     */
    private TimePickerView pvTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_profit_record);

        //状态栏
        initStatusBar();

        //初始化控件
        iniWidgets();

    }

    /**
     * Wires the toolbar, empty-state views, sticky list and refresh layout, then starts the first
     * load with autoRefresh and builds the month picker.
     */
    private void iniWidgets() {

        //初始化toolbar
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("收款记录");
        TextView btn_toolbar_back = findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(this);
        TextView btn_toolbar_handler = findViewById(R.id.btn_toolbar_handle);
        btn_toolbar_handler.setText("收入统计");
        btn_toolbar_handler.setTextColor(getResources().getColor(R.color.colorPrimary));
        btn_toolbar_handler.setOnClickListener(this);

        // 初始化 无数据提示的显示隐藏
        noDataHint_record = (TextView) findViewById(R.id.noDataHint_record);
        //初始化无数据情况下显示的月份
        noDataLnr = (LinearLayout) findViewById(R.id.lnr_profit_record_month);
        noDataMonthTv = (TextView) findViewById(R.id.tv_profit_record_month);
        noDataLnr.setOnClickListener(this);

        StickyListHeadersListView stickyListHeadListView = findViewById(R.id.recycler_sellerCentre_profitMoney);
        recordAdapter = new CollectMoneyRecordStickyHeaderAdapter(this);
        stickyListHeadListView.setAdapter(recordAdapter);
        stickyListHeadListView.setOnHeaderClickListener(this);
        stickyListHeadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is passed straight to the adapter's getItem, and only the item's id
                // goes to the details screen under the "collect-money-item-id" extra.
                CollectMoneyItem collectMoneyItem = recordAdapter.getItem(position);
                Intent intent = new Intent(SellerCentreProfitRecordActivity.this, SellerCentreProfitRecordDetailsActivity.class);

                intent.putExtra("collect-money-item-id", collectMoneyItem.getId());
                startActivity(intent);
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout_sellerCentre_profitMoney);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getColor(R.color.refresh_header));
        //设置 Header
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setEnableRefresh(true);
        // Load-more is not offered while the rows do not fill the screen, so a short first page
        // cannot trigger a page-2 request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //设置 Footer
        FooterRreshLayout footerRreshLayout = new FooterRreshLayout(this, AppConfig.footerNoDataHint);
        refreshLayout.setRefreshFooter(footerRreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRecordListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getRecordListLoadMore();
            }
        });

        //触发自动刷新
        refreshLayout.autoRefresh();


        //初始化时间选择器
        initTimePicker();


    }


    /**
     * Fetches page 1 for the current date range and replaces the adapter contents on success.
     * onNext runs before onCompleted, so pageCounts is already updated when onCompleted picks the
     * footer state.
     */
    private void getRecordListRefresh() {

        Map<String, String> bodyJson = new LinkedHashMap<>();
        bodyJson.put("token", ConstantOnly.token);
        // A refresh always requests page 1, whether it comes from pull-down, the initial
        // autoRefresh or a month picked in reset2Origin; curPageIndex is reset to 1 once it succeeds.
        bodyJson.put("page",String.valueOf(1));
        bodyJson.put("start_date",startDateStr);
        bodyJson.put("end_date",endDateStr);

        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCollectMoneyRecord(bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectMoneyData>() {
                    @Override
                    public void onCompleted() {
                        // With a page count of 3 the footer stays active for load-more; with 1 or
                        // 0 (or -1 if onNext did not set it) the footer is marked as having no
                        // more data.
                        if (pageCounts > 1){
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreProfitRecordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(CollectMoneyData collectMoneyData) {
                        if ("0000".equals(collectMoneyData.getStatus())){
                            CollectMoneyInfo collectMoneyInfo = collectMoneyData.getInfo();
                            // The server sends the page count as a string; it is parsed here and
                            // read later by both onCompleted handlers.
                            pageCounts = Integer.parseInt(collectMoneyInfo.getPage());
                            curPageIndex = 1;
                            List<CollectMoneyItem> list = collectMoneyInfo.getList();
                            // An empty first page hides the whole refresh layout, so
                            // pull-to-refresh is no longer reachable; the month row becomes the
                            // way to pick another month.
                            if (list.isEmpty()){
                                //显示无数据提示
                                refreshLayout.setVisibility(View.GONE);
                                noDataLnr.setVisibility(View.VISIBLE);
                                noDataHint_record.setVisibility(View.VISIBLE);
                                //获取当前月份
                                if (TextUtils.isEmpty(startDateStr)) {
                                    // No month has been picked yet, so the label shows the current
                                    // month; Calendar.MONTH is zero-based, hence the +1.
                                    Calendar calendar = Calendar.getInstance();
                                    String mYear = String.valueOf(calendar.get(Calendar.YEAR));
                                    int month = calendar.get(Calendar.MONTH) + 1;
                                    // Pads single-digit months so the label matches the yyyy-MM
                                    // form, for example month 3 becomes "03".
                                    String mMonth = month < 10 ? TextUtils.concat("0", String.valueOf(month)).toString() : String.valueOf(month);
                                    noDataMonthTv.setText(TextUtils.concat(mYear, "-", mMonth));
                                } else {
                                    // startDateStr is yyyy-MM-dd, so its first seven characters
                                    // are the yyyy-MM part.
                                    String substring = TextUtils.substring(startDateStr, 0, 7);
                                    noDataMonthTv.setText(substring);
                                }
                            } else {
                                // Brings the list back only when an earlier empty result hid it;
                                // otherwise the views are already in the list state.
                                if (refreshLayout.getVisibility() == View.GONE) {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    noDataLnr.setVisibility(View.GONE);
                                    noDataHint_record.setVisibility(View.GONE);
                                }

                                //进行数据格式化,设置了分组ID
                                List<CollectMoneyItem> transformList = transformData(list);
                                // refreshAddData is used here and loadMoreAddData in the load-more
                                // path, so a refresh replaces rows while a page load appends them.
                                recordAdapter.refreshAddData(transformList);
                            }

                        } else if (TextUtils.equals("0002",collectMoneyData.getStatus())){
                            // Status "0000" is success, "0002" is passed to showLoginExpireDialog
                            // with the server message, and any other status only shows the message
                            // as a toast.
                            showLoginExpireDialog(collectMoneyData.getMessage());
                        } else {
                            Toast.makeText(SellerCentreProfitRecordActivity.this, collectMoneyData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Requests the page after curPageIndex for the same date range and appends it, keeping
     * curPageIndex equal to the last page that actually loaded.
     */
    private void getRecordListLoadMore() {

        Map<String, String> bodyJson = new LinkedHashMap<>();
        bodyJson.put("token", ConstantOnly.token);
        // The page number is advanced before the request is sent; onError or a non-success status
        // steps it back so the next load-more asks for the same page again.
        bodyJson.put("page",String.valueOf(++curPageIndex));
        bodyJson.put("start_date",startDateStr);
        bodyJson.put("end_date",endDateStr);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCollectMoneyRecord(bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectMoneyData>() {
                    @Override
                    public void onCompleted() {
                        // With pageCounts 3, finishing page 2 leaves load-more on, and finishing
                        // page 3 marks the footer as having no more data.
                        if (curPageIndex < pageCounts){
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreProfitRecordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // Steps back the increment made when the request was built, so a retry
                        // asks for the same page.
                        curPageIndex--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(CollectMoneyData collectMoneyData) {
                        if ("0000".equals(collectMoneyData.getStatus())){
                            CollectMoneyInfo collectMoneyInfo = collectMoneyData.getInfo();
                            // The page count is read again on each load-more, so the end check in
                            // onCompleted uses the server's latest value.
                            pageCounts = Integer.parseInt(collectMoneyInfo.getPage());
                            List<CollectMoneyItem> list = collectMoneyInfo.getList();
                            //进行数据格式化,设置了分组ID
                            List<CollectMoneyItem> transformList = transformData(list);
                            // The transformed page is appended; its group IDs come from the shared
                            // groupNode, so a month that continues from the previous page gets the
                            // same ID.
                            recordAdapter.loadMoreAddData(transformList);
                        } else if (TextUtils.equals("0002",collectMoneyData.getStatus())){
                            // Same rollback as onError for a non-success status, since no page was
                            // added.
                            curPageIndex--;
                            showLoginExpireDialog(collectMoneyData.getMessage());
                        } else {
                            curPageIndex--;
                            Toast.makeText(SellerCentreProfitRecordActivity.this, collectMoneyData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Sizes the placeholder status_bar view to the system status bar height and then applies the
     * status bar style through StatusUtils.
     */
    private void initStatusBar() {
        //获取布局中的LinearLayout设置沉浸式状态栏
        LinearLayout status_bar = (LinearLayout) findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        //设置高度
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        linearParams.height = statusBarHeight;// 高度
        status_bar.setLayoutParams(linearParams);
        StatusUtils.setStatusBar(this, true, false);

    }

    /**
     * Month row clicks and header clicks both open the picker; the toolbar handle opens
     * ProfitStatisticActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                startActivity(new Intent(this,ProfitStatisticActivity.class));
                break;
            case R.id.lnr_profit_record_month:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gives each record a group title and a numeric group ID in place and returns the same list,
     * or returns null or empty input unchanged. The title is the first seven characters of
     * add_time, and the ID is that title's index in groupNode.
     */
    private List<CollectMoneyItem> transformData(List<CollectMoneyItem> pData) {
        if (pData == null || pData.isEmpty()) {
            return pData;
        }

        // First pass: titles must all be set before the next loop records them in groupNode.
        ListIterator<CollectMoneyItem> listIterator = pData.listIterator();
        CollectMoneyItem data;
        while (listIterator.hasNext()) {
            data = listIterator.next();
            data.setGroupTitle(TextUtils.substring(data.getAdd_time(), 0, 7));
        }

        //记录出现过的分组标题，每个标题只记录一次
        for (CollectMoneyItem aData : pData) {
            String tempTitle = aData.getGroupTitle();
            // Adds only titles not yet present, so the order in groupNode is the order in which
            // months first appear across all loads.
            if (!groupNode.contains(tempTitle)){
                groupNode.add(tempTitle);
            }
        }

        //为每组设置统一的分组ID，组与组之间ID不同
        int groupIndex = 0;
        // Walks every known title, not just the ones in this page; if groupNode holds titles A
        // then B, items titled B get ID 1 even when the page has no A items.
        int groupSize = groupNode.size();
        while (groupIndex < groupSize) {
            String tempTitle = groupNode.get(groupIndex);
            for (CollectMoneyItem aData : pData) {
                if (TextUtils.equals(tempTitle,aData.getGroupTitle())){
                    aData.setGroupID(groupIndex);
                }
            }
            groupIndex++;
        }

        // Returns the same list object that was passed in, now with titles and IDs set.
        return pData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //防止内存泄漏
        if (subscribe != null) {
            // Skips the call when the request has already finished and released its subscription.
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    }

    /**
     * Tapping any header, sticky or not, opens the month picker regardless of which group it
     * belongs to.
     */
    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
        if (pvTime != null) {
            pvTime.show();
        }
    }

    /**
     * Called with the month chosen in the picker; clears the paging state, stores the range from
     * DatesUtil as yyyy-MM-dd strings, and starts a refresh that requests page 1 with that range.
     */
    private void reset2Origin(Date date) {

        // -1 means no page count is known yet; the refresh's onNext replaces it.
        pageCounts = -1;
        curPageIndex = 1;

        // The range comes from DatesUtil, so the request sends whatever day bounds it computes for
        // the picked date.
        Date firstDayDateOfMonth = DatesUtil.getFirstDayDateOfMonth(date);
        Date lastDayDateOfMonth = DatesUtil.getLastDayOfMonth(date);

        startDateStr = getTime(firstDayDateOfMonth);
        endDateStr = getTime(lastDayDateOfMonth);

        //触发自动刷新
        refreshLayout.autoRefresh();

    }

    /**
     * Builds a year-and-month picker shown as a dialog; the current month is the default, and the
     * latest month that can be picked is the current one.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出


        //当前日期
        Calendar selectedDate = Calendar.getInstance();

        //起始日期
        Calendar startDate = Calendar.getInstance();
        // Sets the earliest selectable month; Calendar months are zero-based, so 0 means January.
        startDate.set(2018,0,1);

        // Only the confirm callback changes state, through reset2Origin; the change and cancel
        // listeners only write log lines.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                reset2Origin(date);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.5f)
                .setDate(selectedDate)
                .setRangDate(startDate,selectedDate)
                .isAlphaGradient(true)
                .build();

        // getDialog is checked for null before restyling; when present, the dialog's content is
        // stretched to full width at the bottom of the screen.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins so the picker spans the full screen width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats as zero-padded yyyy-MM-dd; a new formatter is made on each call, and the empty-state
     * label relies on this layout when it takes the first seven characters.
     */
    private String getTime(Date date) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
