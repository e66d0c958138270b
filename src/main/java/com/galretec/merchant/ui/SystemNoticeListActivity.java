/*
 * Shows a paged list of system notices with pull-to-refresh and load-more, and opens a details
 * screen when an item is tapped. onCreate sizes the status-bar spacer, then wires up the
 * RecyclerView and SmartRefreshLayout, and the layout's autoRefresh triggers the first page
 * request. Refresh and load-more call the same list endpoint with a "page" parameter on an IO
 * thread and handle the result on the main thread. Both share pageCounts and curPageIndex, which
 * decide when the footer reports that there is no more data. The most recent request's
 * subscription is kept so that onDestroy can cancel it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.AppConfig;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.SystemNoticeAdapter;
import com.galretec.merchant.beans.SystemNoticeData;
import com.galretec.merchant.beans.SystemNoticeInfo;
import com.galretec.merchant.beans.SystemNoticeItem;
import com.galretec.merchant.interfaces.OnSystemNoticeItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统消息的列表
 */
@Route(path = "/app/ui/SystemNoticeListActivity")
public class SystemNoticeListActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private SystemNoticeAdapter noticeAdapter;
    /**
     * Total page count reported by the server. It starts at -1, so if a refresh response carries
     * no usable info, the refresh's onCompleted sees a value that is not above 1 and marks the
     * list as having no more data.
     */
    private int pageCounts = -1;
    /**
     * Last page that loaded successfully. Load-more increments it before each request and
     * decrements it again on failure, so a retry asks for the same page.
     */
    private int curPageIndex = 1;
    /**
     * Each request overwrites this field, so it only ever holds the latest subscription.
     */
    private Subscription myMainInfoSubscribe;
    private TextView tvNoDataHintNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice_list);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets(){
        tvNoDataHintNotice = findViewById(R.id.tvNoDataHintNotice);
        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText("系统公告");
        TextView toolbarBack = findViewById(R.id.btn_toolbar_back);
        toolbarBack.setOnClickListener(this);
        RecyclerView recyclerNoticeList = findViewById(R.id.recycler_systemNotice_list);
        // The listener field is set by its initializer when the object is constructed, which runs
        // before onCreate, so the adapter never receives null here.
        noticeAdapter = new SystemNoticeAdapter(onMyBillItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNoticeList.setLayoutManager(layoutManager);
        recyclerNoticeList.setAdapter(noticeAdapter);

        refreshLayout = findViewById(R.id.refreshLayout_systemNotice_list);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);
        // Load-more does not fire while the items do not fill the screen, so a short single page
        // cannot trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty hint before reloading; updateNoticeUI shows it again if the new
                // result is empty.
                tvNoDataHintNotice.setVisibility(View.GONE);
                SystemNoticeListActivity.this.refreshLayout.setVisibility(View.VISIBLE);
                getNewsListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getNewsListLoadMore();
            }
        });
        // Starts the refresh animation and fires onRefresh, which is the only place the first page
        // is requested.
        refreshLayout.autoRefresh();

    }

    private void initStatusBar(){
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // The cast needs the spacer's parent in the layout to be a LinearLayout; any other parent
        // makes getLayoutParams return a different type and this line throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }


    private OnSystemNoticeItemClickListener onMyBillItemClickListener = new OnSystemNoticeItemClickListener() {
        @Override
        public void onItemClick(SystemNoticeItem systemNoticeItem) {
            Intent intent = new Intent(SystemNoticeListActivity.this, SystemNoticeDetailsActivity.class);
            // Only the item's id is passed, not the item itself, under the "system-notice-item"
            // key.
            intent.putExtra("system-notice-item", systemNoticeItem.getId());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is registered with this listener; any other id falls
        // through and does nothing.
        int vid = view.getId();
        switch (vid) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 首次下来刷新
     */
    private void getNewsListRefresh() {
        Map<String, String> params = new LinkedHashMap<>();
        // A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, so a later
        // load-more continues from page 2.
        params.put("page", String.valueOf(1));
        myMainInfoSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .systemNewsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SystemNoticeData>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a successful stream, so pageCounts already holds
                        // the new total. For example, page "3" gives 3 > 1, which leaves load-more
                        // enabled, while page "1" ends the refresh with no more data.
                        if (pageCounts > 1)
                            refreshLayout.finishRefresh();
                        else
                            refreshLayout.finishRefreshWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is not called after onError, so the refresh must be finished
                        // here. pageCounts and curPageIndex keep their earlier values.
                        Toast.makeText(SystemNoticeListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(SystemNoticeData systemNoticeData) {
                        // "0000" means success and "0002" means the login has expired. Any other
                        // status shows the server's message.
                        if ("0000".equals(systemNoticeData.getStatus())) {
                            SystemNoticeInfo info = systemNoticeData.getInfo();
                            if (info != null) {
                                // The response's page field is read as the total number of pages.
                                pageCounts = Integer.parseInt(info.getPage());
                                // Resetting to 1 lets the next load-more request page 2, even
                                // after earlier pages were loaded.
                                curPageIndex = 1;
                                noticeAdapter.refreshAddData(info.getList());
                                updateNoticeUI(info.getList());
                            } else {
                                // A success response with no info is treated as an empty list, so
                                // the no-data hint appears.
                                updateNoticeUI(null);
                            }
                        } else if (TextUtils.equals("0002", systemNoticeData.getStatus())) {
                            showLoginExpireDialog(systemNoticeData.getMessage());
                        } else {
                            Toast.makeText(SystemNoticeListActivity.this, systemNoticeData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Only the refresh path calls this, so a load-more result never changes the hint's visibility.
     */
    private void updateNoticeUI(List<SystemNoticeItem> systemNoticeItems) {
        // A null or empty list shows the hint and keeps the refresh layout visible, so the list area
        // can still be pulled to reload.
        if (systemNoticeItems != null && systemNoticeItems.size() > 0) {
            tvNoDataHintNotice.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            tvNoDataHintNotice.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 加载更多
     */
    private void getNewsListLoadMore() {
        Map<String, String> params = new LinkedHashMap<>();
        // Pre-increment: after a refresh curPageIndex is 1, so this sends page 2 and the field
        // already holds 2 while the request is in flight.
        params.put("page", String.valueOf(++curPageIndex));
        myMainInfoSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .systemNewsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SystemNoticeData>() {
                    @Override
                    public void onCompleted() {
                        // Example with pageCounts 3: after page 2, 2 < 3 keeps load-more open;
                        // after page 3 the footer switches to no more data. This also runs after a
                        // non-success response, using the index that was rolled back.
                        if (curPageIndex < pageCounts)
                            refreshLayout.finishLoadMore();
                        else
                            refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SystemNoticeListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // Undoes the pre-increment so the next load-more asks for the same page
                        // again.
                        curPageIndex = curPageIndex - 1;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(SystemNoticeData systemNoticeData) {
                        if ("0000".equals(systemNoticeData.getStatus())) {
                            SystemNoticeInfo info = systemNoticeData.getInfo();
                            if (info != null) {
                                // Updated on every page, so a change in the server's total is
                                // picked up before onCompleted compares it.
                                pageCounts = Integer.parseInt(info.getPage());
                                noticeAdapter.loadMoreAddData(info.getList());
                            }
                        } else if (TextUtils.equals("0002", systemNoticeData.getStatus())) {
                            // Rolls back the page index before showing the expiry dialog, so after
                            // logging in again the same page is requested.
                            curPageIndex = curPageIndex - 1;
                            showLoginExpireDialog(systemNoticeData.getMessage());
                        } else {
                            curPageIndex = curPageIndex - 1;
                            Toast.makeText(SystemNoticeListActivity.this, systemNoticeData.getMessage(), Toast.LENGTH_SHORT).show();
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
        // Unsubscribing keeps the callbacks from touching the views and the refresh layout after
        // the activity is gone. Only the latest request is covered.
        if (myMainInfoSubscribe != null && !myMainInfoSubscribe.isUnsubscribed()) {
            myMainInfoSubscribe.unsubscribe();
        }
    }
}
