/*
 * Shows a paged, filterable list of bill records and opens a detail screen when a row is tapped.
 * onCreate builds the toolbar, list and refresh layout, shows a loading dialog and requests page
 * 1. Pull-to-refresh and load-more then send the same request with the current filterType,
 * filterStartDate and filterEndDate. The filter popup is built on first use and fetches its type
 * options once; on confirm it stores the new filters and triggers a refresh. pageCounts and
 * curPageIndex are shared by the refresh and load-more callbacks and decide when the footer
 * reports no more data, while both request subscriptions are kept in fields so onDestroy can
 * cancel them.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import com.galretec.merchant.adapters.MyBillListAdapter;
import com.galretec.merchant.interfaces.OnMyBillItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.DatesUtil;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.galretec.mine.adapter.BillSortTypeAdapter;
import com.galretec.mine.bean.BillListData;
import com.galretec.mine.bean.BillListInfo;
import com.galretec.mine.bean.BillListItem;
import com.galretec.mine.bean.ConfigTypeData;
import com.galretec.mine.bean.ConfigTypeItem;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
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
 * 账单明细
 */

@Route(path = "/app/ui/MyBillRecordActivity")
public class MyBillRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key of the applied bill type, sent as-is in every list request; the empty default matches
     * the "全部" entry that transformData always puts first.
     */
    private String filterType = "";
    /**
     * Applied start date as yyyy-MM-dd text from the picker, empty until a filter is confirmed;
     * filterEndDate follows the same rule.
     */
    private String filterStartDate = "";
    private String filterEndDate = "";
    /**
     * Stays -1 until a list response with status "0000" is parsed, and any other status leaves the
     * previous value in place.
     */
    private int pageCounts = -1;//总页数
    /**
     * Highest page number merged into billListAll; getBillListRefresh sets it to 1 and
     * getBillListLoadMore advances it before each request.
     */
    private int curPageIndex = 1;//当前页
    /**
     * Options from getConfig, null until that request returns status "0000"; showPopWindow calls
     * getConfig again on each opening while it is still null.
     */
    private List<ConfigTypeItem> configType;
    private QMUITipDialog tipLocationDialog;
    /**
     * Rows shown so far: a refresh replaces it with the page 1 list and load-more appends to it in
     * place.
     */
    private List<BillListItem> billListAll;
    private RelativeLayout toolbarLayout;
    private SmartRefreshLayout refreshLayout;
    private PopupWindow popWindow;
    private MyBillListAdapter billListAdapter;//账单列表
    private BillSortTypeAdapter typeAdapter; //账单明细类型选择
    private TextView tvNoDataHintOrder;//未加载到订单数据提示
    private RecyclerView mRecyclerView;
    /**
     * Both pickers are built in onCreate, but their select callbacks write into filterStartDateTv
     * and filterEndDateTv, which exist only after showPopWindow inflates the popup; the pickers
     * are shown only from those text views' click handlers, so that order holds.
     */
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;
    private TextView filterStartDateTv;
    private TextView filterEndDateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before iniStatusBar and iniWidgets, since both look their views
        // up in it.
        setContentView(R.layout.activity_my_bill_record);
        iniStatusBar();
        iniWidgets();
        initStartTimePicker();
        initEndTimePicker();
    }

    @Override
    protected void onDestroy() {
        // Cancels the last started list request and the type request if still running, so their
        // callbacks no longer update this activity's views.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (typeSubscribe != null && !typeSubscribe.isUnsubscribed()) {
            typeSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 初始化状态栏
     */
    private void iniStatusBar() {
        // Gives the status_bar placeholder the height reported by StatusUtils, so the content
        // below it starts under the system bar.
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    private void iniWidgets() {
        toolbarLayout = findViewById(R.id.rlt_toolbar_layout);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("账单明细");
        TextView btnBack = findViewById(R.id.btn_toolbar_back);
        btnBack.setOnClickListener(this);
        TextView btn_right = findViewById(R.id.btn_toolbar_handle);
        btn_right.setText("筛选");
        btn_right.setTextColor(Color.parseColor("#1C1C1C"));
        // setCompoundDrawables draws the drawable using the bounds already set on it, so setBounds
        // with its minimum size is needed or the icon would not appear at that size to the right
        // of the text.
        Drawable drawable = getResources().getDrawable(R.drawable.hyxz);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn_right.setCompoundDrawables(null, null, drawable, null);//四个参数按顺序分别是左上右下
        btn_right.setCompoundDrawablePadding(8);
        btn_right.setOnClickListener(this);

        //账单列表
        tvNoDataHintOrder = findViewById(R.id.tvNoDataHintOrder);
        mRecyclerView = findViewById(R.id.recycler_billDetails_list);
        // The click listener field is initialised during construction, before onCreate runs, so
        // the adapter never receives null here.
        billListAdapter = new MyBillListAdapter(onMyBillItemClickListener);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(this);
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(orderLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(billListAdapter);
        refreshLayout = findViewById(R.id.refreshLayout_billDetails_list);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);
        // With this off, load-more is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // The installed footer takes AppConfig.footerNoDataHint as its text argument; it is what
        // the finish...WithNoMoreData calls below switch to.
        FooterRreshLayout footerRreshLayout = new FooterRreshLayout(this, AppConfig.footerNoDataHint);
        refreshLayout.setRefreshFooter(footerRreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down passes true to Tools.isVisible, the same value updateOrderUi uses
                // for a non-empty list, before page 1 is requested again with the current filters.
                Tools.isVisible(true, refreshLayout, tvNoDataHintOrder);
                getBillListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page after curPageIndex with the same filters.
                getBillListLoadMore();
            }
        });

        // The loading dialog is shown before the first request and is dismissed only by the
        // refresh callbacks (onNext or onError); load-more never shows or hides it.
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        tipLocationDialog.show();
        //请求账单列表
        getBillListRefresh();
    }


    @Override
    public void onClick(View v) {
        // Only the back button and the filter button register this activity as their listener, so
        // other ids fall through the switch.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                this.finish();
                break;
            case R.id.btn_toolbar_handle://筛选
                // The popup is anchored below the whole toolbar layout, not below the button that
                // was tapped.
                showPopWindow(toolbarLayout);
                break;
        }
    }

    /**
     * 获取账单
     */
    private Subscription subscribe;

    /**
     * Requests page 1 with the current filters and replaces the rows with the result. It serves
     * the first load, pull-to-refresh and, through autoRefresh, the filter confirm button.
     */
    private void getBillListRefresh() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // Resetting to 1 once this succeeds makes the next load-more ask for page 2.
        params.put("page", String.valueOf(1));
        params.put("type", filterType);
        params.put("startDate", filterStartDate);
        params.put("endDate", filterEndDate);
        // subscribe is shared with getBillListLoadMore, so it holds only the list request that
        // started last.
        subscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .homeBillList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillListData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so pageCounts already holds the new total:
                        // with 3 pages the footer stays usable, and with 1 page the refresh ends
                        // in the no-more-data state.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh animation stops here without touching pageCounts,
                        // curPageIndex or the rows already shown.
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(MyBillRecordActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BillListData billListData) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Only status "0000" replaces the rows and page counters. "0002" passes
                        // the server message to showLoginExpireDialog, and any other status only
                        // shows the message in a toast.
                        if ("0000".equals(billListData.getStatus())) {
                            if (billListAll != null && billListAll.size() > 0) {
                                billListAll.clear();
                            }
                            BillListInfo info = billListData.getInfo();
                            // The response's page value is taken as the total page count, which
                            // both onCompleted checks compare against.
                            pageCounts = Integer.parseInt(info.getPage());
                            curPageIndex = 1;
                            billListAll = info.getList();
                            // The adapter gets the page 1 list through refreshAddData, and
                            // updateOrderUi then picks between the list and the empty hint from
                            // that same list.
                            billListAdapter.refreshAddData(info.getList());
                            updateOrderUi(info.getList());
                        } else if (TextUtils.equals("0002", billListData.getStatus())) {
                            showLoginExpireDialog(billListData.getMessage());
                        } else {
                            Toast.makeText(MyBillRecordActivity.this, billListData.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 更新订单ui
     *
     * @param item
     */
    private void updateOrderUi(List<BillListItem> item) {
        // Null or an empty list shows the no-data hint.
        if (item != null && item.size() > 0) {
            Tools.isVisible(true, refreshLayout, tvNoDataHintOrder);
        } else {
            Tools.isVisible(false, refreshLayout, tvNoDataHintOrder);
        }
    }

    /**
     * 加载更多
     */
    private void getBillListLoadMore() {
        // Same request as getBillListRefresh apart from the page number. Its results are appended
        // to the shown rows instead of replacing them.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // The page number is advanced before the request is sent, and onError or a non-success
        // status steps it back.
        params.put("page", String.valueOf(++curPageIndex));
        params.put("type", filterType);
        params.put("startDate", filterStartDate);
        params.put("endDate", filterEndDate);
        // Like the refresh request, this overwrites the shared subscribe field.
        subscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .homeBillList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillListData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // curPageIndex is the page just requested: with pageCounts 3, the footer
                        // stays usable after page 2 and switches to no more data after page 3.
                        // After a non-"0000" status, onNext has already stepped the index back
                        // before this check.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoing the increment makes the next load-more ask for the same page
                        // again; a failed request for page 3 leaves curPageIndex at 2.
                        --curPageIndex;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(BillListData billListData) {
                        if ("0000".equals(billListData.getStatus())) {
                            BillListInfo info = billListData.getInfo();
                            pageCounts = Integer.parseInt(info.getPage());
                            List<BillListItem> list = info.getList();
                            // The whole merged list, not only the new page, is passed to
                            // loadMoreAddData.
                            billListAll.addAll(list);
                            billListAdapter.loadMoreAddData(billListAll);
                            // pos is the index of the first row of the page just appended.
                            int pos = billListAll.size() - list.size();
                            Log.e("==========pos", pos + "");
                            // With 20 rows shown and 10 appended, size is 30 and pos is 20; an
                            // offset of 0 puts that row at the top edge of the list.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(pos, 0);
                        } else if (TextUtils.equals("0002", billListData.getStatus())) {
                            // Both non-"0000" branches step curPageIndex back so the page that was
                            // not loaded is asked for again next time.
                            --curPageIndex;
                            showLoginExpireDialog(billListData.getMessage());
                        } else {
                            --curPageIndex;
                            Toast.makeText(MyBillRecordActivity.this, billListData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                });
    }

    /**
     * 筛选选择
     * @param map
     * @return
     */
    private List<ConfigTypeItem> transformData(Map<String, String> map) {
        // Puts a preselected "全部" entry with an empty key first, then adds one entry per map pair
        // in the map's iteration order, with the key as keyName and the value as valueName. For
        // {a=X, b=Y} the result is 全部(""), X(a), Y(b), and an empty map gives only 全部.
        List<ConfigTypeItem> list = new ArrayList<>();
        ConfigTypeItem item = new ConfigTypeItem();
        item.setKeyName("");
        item.setValueName("全部");
        item.setSelected(true);
        list.add(item);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            ConfigTypeItem item1 = new ConfigTypeItem();
            item1.setKeyName(entry.getKey());
            item1.setValueName(entry.getValue());
            list.add(item1);
        }
        return list;
    }

    /**
     * 收款 订单明细item 监听
     */
    private OnMyBillItemClickListener onMyBillItemClickListener = new OnMyBillItemClickListener() {
        @Override
        public void onItemClick(BillListItem item) {
            // Opens the detail screen with the tapped row's id under the extra "my-bill-item-id".
            Intent intent = new Intent(MyBillRecordActivity.this, MyBillRecordDetailsActivity.class);
            intent.putExtra("my-bill-item-id", item.getId());
            startActivity(intent);
        }
    };


    /**
     * 显示账单筛选弹出
     *
     * @param parent
     */
    protected void showPopWindow(final View parent) {
        // The popup and its listeners are built once and then reused. Later calls only show it
        // again and, while configType is null, request the type options again.
        if (popWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View vPopWindow = layoutInflater.inflate(R.layout.popup_bill_sort, null);
            GridView gvCategory = vPopWindow.findViewById(R.id.gv_popup_bill);
            // typeAdapter is created here, before getConfig can be called from the end of this
            // method, so the getConfig callback always has an adapter to fill.
            typeAdapter = new BillSortTypeAdapter();
            gvCategory.setAdapter(typeAdapter);
            gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a type only moves the adapter's selection; filterType changes only
                    // when the confirm button is pressed.
                    typeAdapter.checkSelectedItem(position);
                }
            });
            filterStartDateTv = vPopWindow.findViewById(R.id.tv_popup_billStartDate);
            filterEndDateTv = vPopWindow.findViewById(R.id.tv_popup_billEndDate);
            TextView tvCancel = vPopWindow.findViewById(R.id.tv_popup_billCancel);
            TextView tvCertain = vPopWindow.findViewById(R.id.tv_popup_billCertain);
            filterStartDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each date text view opens its own picker, and that picker's select callback
                    // writes the formatted date back into the same text view.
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
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel hands the applied filterType back to the adapter so the grid
                    // selection matches the filter in use. The stored filters stay as they were.
                    typeAdapter.checkedPreviousSelectedOne(filterType);
                    popWindow.dismiss();
                }
            });
            tvCertain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the adapter has no selected type, filterType keeps its previous value.
                    ConfigTypeItem selectedOne = typeAdapter.getSelectedOne();
                    if (selectedOne != null) {
                        filterType = selectedOne.getKeyName();
                    }
                    // The dates are read from the text views, so they hold whatever the pickers
                    // last wrote or the layout's initial text.
                    String pickedStartDate = filterStartDateTv.getText().toString();
                    String pickedEndDate = filterEndDateTv.getText().toString();
                    try {
                        // When compare2Time returns false, the message is shown and the method
                        // returns with the popup still open and the stored dates unchanged, though
                        // filterType has already been set above. A ParseException only prints its
                        // stack trace, after which the dates are stored as read.
                        if (!DatesUtil.compare2Time(pickedStartDate, pickedEndDate)) {
                            showMsgDialog("起始日期不能晚于结束日期");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    filterStartDate = pickedStartDate;
                    filterEndDate = pickedEndDate;
                    popWindow.dismiss();
                    // autoRefresh runs the header animation and fires the OnRefreshListener set in
                    // iniWidgets, which requests page 1 with the new filters.
                    refreshLayout.autoRefresh();
                }
            });

            // The popup spans the full screen width and takes the height of its content.
            popWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setFocusable(true); // 设置PopupWindow可获得焦点
            popWindow.setOutsideTouchable(false);
            popWindow.setBackgroundDrawable(new BitmapDrawable()); // 必须设置BackgroundDrawable后setOutsideTouchable(true)才会有效
            // Dismissing the popup by any route sets the activity window's alpha back to 1.0.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });
        }

        // Skips showing the popup again while it is already visible.
        if (!popWindow.isShowing()) {
            popWindow.showAsDropDown(parent);
        }
        // configType stays null until a "0000" type response arrives, so each opening tries again
        // until one does.
        if (configType == null) {
            getConfig();
        }
    }

    /**
     * 获取筛选选项
     */
    private Subscription typeSubscribe;

    /**
     * Sends an empty parameter map. On status "0000" it turns the money_type map into grid options
     * and adds them to typeAdapter; errors and other statuses are ignored and leave configType
     * null.
     */
    private void getConfig() {
        Map<String, String> params = new LinkedHashMap<>();
        typeSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .configType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfigTypeData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConfigTypeData configTypeData) {
                        if ("0000".equals(configTypeData.getStatus())) {
                            // getInfo().getMoney_type() supplies the key-to-name pairs that
                            // transformData turns into grid entries.
                            Map<String, String> types = configTypeData.getInfo().getMoney_type();
                            configType = transformData(types);
                            typeAdapter.addMore(configType);
                        }
                    }


                });
    }

    /**
     * Builds the start-date picker in dialog mode with only the year, month and day wheels. It
     * starts at the current date and allows dates from the fixed lower bound set below up to the
     * current moment; Calendar months count from 0, so month argument 0 is the first month of the
     * year.
     */
    private void initStartTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The chosen date goes through getTime and is written into the popup's start text view,
        // where the confirm handler reads it.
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
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.3f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker sits in a Dialog. Its container is made full width at the
        // bottom with no side margins, and the window slides in from the bottom over a 0.3 dim.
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
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void initEndTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Configured the same way as pvStartTime, except the result goes into the end date text.
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result is written into the end date text view, which the confirm handler
                // reads as the end of the range.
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
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.3f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isAlphaGradient(true)
                .build();

        // The end picker's dialog gets the same full-width, bottom, dimmed placement as the start
        // picker.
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
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Gives a four-digit year and two-digit month and day joined by dashes, the same text that
     * compare2Time receives later. A new SimpleDateFormat is made on each call and uses the
     * default locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
