/*
 * Shows today's collection records for the seller as a paged list with pull-to-refresh and
 * load-more. Start and end date are both set to the current day, and each request posts the token,
 * a page number and that date range to the collect-money record endpoint through RetrofitUtils. A
 * refresh always asks for page 1 and replaces the list, while load-more asks for the next page and
 * appends it. Both paths share pageCounts and curPageIndex, which decide whether the footer still
 * offers more. Tapping a row opens the details screen with that record's id, and the toolbar
 * handle button opens the income statistics screen.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CollectMoneyRecordAdapter;
import com.galretec.merchant.beans.CollectMoneyData;
import com.galretec.merchant.beans.CollectMoneyInfo;
import com.galretec.merchant.beans.CollectMoneyItem;
import com.galretec.merchant.interfaces.OnCollectMoneyItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered under this ARouter path so it can be opened by path string as well as by class.
 */
@Route(path = "/app/ui/SellerCentreProfitRecordDayActivity")
public class SellerCentreProfitRecordDayActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;

    /**
     * Stays -1 until the first successful response, and with that value a refresh ends with no
     * more data.
     */
    private int pageCounts = -1; //标记数据的总页数
    /**
     * Only a successful refresh resets this to 1; load-more raises it and rolls it back on
     * failure.
     */
    private int curPageIndex = 1; //记录当前的页码;
    private CollectMoneyRecordAdapter recordAdapter;

    /**
     * Both are filled with today's date in iniWidgets before autoRefresh starts the first request.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initStatusBar and iniWidgets, because both look views up
        // by id.
        setContentView(R.layout.activity_centre_profit_record_day);
        initStatusBar();

        iniWidgets();
    }

    private void iniWidgets(){
        //此次时间为收入的当天，当天相当于开始和结束日期啊
        Date curDate = new Date();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats with the default locale as year-month-day. The same string goes into both
        // fields, so every request covers a single day.
        startDate = endDate = dayFormat.format(curDate);

        //initialize toolbar
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("收款记录");
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);
        TextView btn_handle = findViewById(R.id.btn_toolbar_handle);
        btn_handle.setText("收入统计");
        btn_handle.setTextColor(getResources().getColor(R.color.colorPrimary));
        btn_handle.setOnClickListener(this);

        RecyclerView recyclerRecord = findViewById(R.id.recycler_profitRecord_day);
        recyclerRecord.setNestedScrollingEnabled(false);

        // itemClickListener is a field initialised when the activity object is constructed, before
        // onCreate runs, so it is already non-null when the adapter receives it here.
        recordAdapter = new CollectMoneyRecordAdapter(itemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerRecord.setLayoutManager(manager);
        recyclerRecord.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerRecord.setAdapter(recordAdapter);

        refreshLayout = findViewById(R.id.refreshLayout_profitRecord_day);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        //refreshHeader style
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);
        //set refresh layout
        refreshLayout.setEnableRefresh(true);
        // Load-more is not triggered while the list is shorter than the screen, so a short first
        // page does not immediately fetch page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getRecordListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getRecordListLoadMore();
            }
        });

        // Starts the header animation and fires the OnRefreshListener above, which performs the
        // first load; the listeners must be registered before this call.
        refreshLayout.autoRefresh();
    }

    /**
     * Holds only the most recent request. Each refresh or load-more overwrites it, and onDestroy
     * cancels whatever it holds at that point.
     */
    private Subscription subscribe;

    /**
     * Fetches page 1 for the day's range and hands it to the adapter; curPageIndex is reset only
     * when the response succeeds.
     */
    private void getRecordListRefresh(){
        Map<String,String> postParamMap = new LinkedHashMap<>();
        postParamMap.put("token", ConstantOnly.token);
        postParamMap.put("page", String.valueOf(1));
        postParamMap.put("start_date", startDate);
        postParamMap.put("end_date", endDate);

        Observable<CollectMoneyData> observable = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCollectMoneyRecord(postParamMap);
        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers the
        // callbacks on the main thread, which the view and adapter calls inside them need.
        subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CollectMoneyData>() {
            @Override
            public void onCompleted() {
                // Runs after onNext. With one page or fewer the refresh ends with no more data, so
                // the footer stops offering load-more; a page count of "3" leaves load-more
                // enabled. After a non-success status pageCounts keeps its previous value, which
                // is -1 on the first load.
                if(pageCounts>1){
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishRefreshWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SellerCentreProfitRecordDayActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                // In RxJava 1, onError and onCompleted are mutually exclusive, so the refresh
                // header has to be closed here as well.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(CollectMoneyData collectMoneyData) {
                if ("0000".equals(collectMoneyData.getStatus())) {
                    CollectMoneyInfo collectMoneyInfo = collectMoneyData.getInfo();
                    // The page count arrives as a string and is parsed here; a non-numeric value
                    // throws NumberFormatException.
                    pageCounts = Integer.parseInt(collectMoneyInfo.getPage());
                    List<CollectMoneyItem> collectMoneyItemList = collectMoneyInfo.getList();
                    // The index returns to 1 together with the new first page, so the next
                    // load-more asks for page 2.
                    curPageIndex = 1;
                    recordAdapter.refreshAddData(collectMoneyItemList);
                } else if (TextUtils.equals("0002", collectMoneyData.getStatus())) { //le login expire
                    // Neither non-success branch touches pageCounts, curPageIndex or the list.
                    showLoginExpireDialog(collectMoneyData.getMessage());
                } else {
                    Toast.makeText(SellerCentreProfitRecordDayActivity.this, collectMoneyData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Asks for the page after curPageIndex and appends it through loadMoreAddData.
     */
    private void getRecordListLoadMore(){
        Map<String,String> postParamMap = new LinkedHashMap<>();
        postParamMap.put("token", ConstantOnly.token);
        // Raised before the request so it names the page being fetched. onError and a non-success
        // status undo this.
        curPageIndex++;
        postParamMap.put("page", String.valueOf(curPageIndex));
        postParamMap.put("start_date", startDate);
        postParamMap.put("end_date", endDate);

        Observable<CollectMoneyData> observable = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCollectMoneyRecord(postParamMap);
        subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CollectMoneyData>() {
            @Override
            public void onCompleted() {
                // curPageIndex now names the page just fetched. With pageCounts 3, page 2 leaves
                // load-more open and page 3 ends with no more data. After a non-success status the
                // index was already rolled back in onNext, so this check uses the previous page.
                if(curPageIndex<pageCounts){
                    refreshLayout.finishLoadMore();
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SellerCentreProfitRecordDayActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                --curPageIndex;
                // Finishing without the no-more-data flag keeps load-more available, and because
                // the index was rolled back, the next attempt asks for the same page again.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(CollectMoneyData collectMoneyData) {
                if ("0000".equals(collectMoneyData.getStatus())) {
                    CollectMoneyInfo collectMoneyInfo = collectMoneyData.getInfo();
                    // pageCounts is updated on every page, so a changed total from the server
                    // moves the end check in onCompleted.
                    pageCounts = Integer.parseInt(collectMoneyInfo.getPage());
                    List<CollectMoneyItem> collectMoneyItemList = collectMoneyInfo.getList();
                    recordAdapter.loadMoreAddData(collectMoneyItemList);
                } else if (TextUtils.equals("0002", collectMoneyData.getStatus())) { //le login expire
                    --curPageIndex;
                    showLoginExpireDialog(collectMoneyData.getMessage());
                } else {
                    --curPageIndex;
                    Toast.makeText(SellerCentreProfitRecordDayActivity.this, collectMoneyData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }


    /**
     * Opens the details screen for the tapped record and passes only its id, under the key that
     * screen reads in its iniWidgets.
     */
    private OnCollectMoneyItemClickListener itemClickListener = new OnCollectMoneyItemClickListener() {
        @Override
        public void onItemClick(CollectMoneyItem collectMoneyItem) {
            Intent intent = new Intent(SellerCentreProfitRecordDayActivity.this, SellerCentreProfitRecordDetailsActivity.class);
            intent.putExtra(SellerCentreProfitRecordDetailsActivity.Key_CollectMoney_Item_ID, collectMoneyItem.getId());
            startActivity(intent);
        }
    };

    /**
     * Makes the status_bar placeholder visible and gives it the height of the system status bar,
     * so the content below starts beneath the bar.
     */
    private void initStatusBar() {
        LinearLayout statusBarLayout = findViewById(R.id.status_bar);
        statusBarLayout.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        params.height = height;
        statusBarLayout.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    /**
     * The back button closes the screen; the handle button labelled in iniWidgets opens
     * ProfitStatisticActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                Intent intent = new Intent(this, ProfitStatisticActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest request so its callbacks do not reach views after the activity is
        // gone; a subscription that has already finished is left alone.
        if(subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }
}
