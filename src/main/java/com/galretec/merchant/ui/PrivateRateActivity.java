/*
 * Shows a paged list of private-traffic records, fetched with Retrofit and RxJava, plus a total
 * count inside a pull-to-refresh layout. A refresh sets curPage to 1 and a load-more increments
 * it, and both then call getPrivateRate, which posts token, type and page and handles the reply on
 * the main thread. A successful reply stores the server's page count, records curPage as shownPage
 * and lets updateUI render the rows. A failed or rejected reply steps curPage back, so the next
 * request asks for that page again. initData builds the loading dialog before the first request
 * because every request shows it, and onDestroy unsubscribes the latest request.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.PrivateRateListAdapter;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.galretec.mine.bean.PrivateRate;
import com.galretec.mine.bean.PrivateRateDefault;
import com.galretec.mine.bean.PrivateRateInfo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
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

public class PrivateRateActivity extends BaseActivity {

    protected RecyclerView recycler_private_rate;
    protected SmartRefreshLayout refreshLayout_private;
    protected TextView tv_private_count;
    protected TextView tv_nodata_private;
    protected QMUITipDialog tipLocationDialog;
    private PrivateRateListAdapter privateRateListAdapter;
    /**
     * Total pages from the last successful reply. It stays 0 until one arrives, so onCompleted
     * treats the list as finished until then.
     */
    private int pageCount;
    /**
     * The 1-based page being requested. The listeners change it before each request and the error
     * paths roll it back.
     */
    private int curPage = 1;
    // The last page the list shows; a failed page-1 request (a refresh) steps back to it.
    private int shownPage = 1;
    /**
     * Holds only the most recent request; onDestroy unsubscribes it so its callbacks stop once the
     * screen is destroyed.
     */
    private Subscription privateRateSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_rate);

        StatusUtils.setStatusBar(PrivateRateActivity.this, true, false);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (privateRateSubscription != null) {
            privateRateSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("私域流量");

        TextView tv_toolbar_back = findViewById(R.id.btn_toolbar_back);
        tv_toolbar_back.setOnClickListener(onClickListener);

        tv_private_count = findViewById(R.id.tv_private_count);
        tv_nodata_private = findViewById(R.id.tv_nodata_private);

        recycler_private_rate = findViewById(R.id.recycler_private_rate);
        recycler_private_rate.setNestedScrollingEnabled(false);
        privateRateListAdapter = new PrivateRateListAdapter(PrivateRateActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PrivateRateActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_private_rate.setLayoutManager(layoutManager);
        recycler_private_rate.setAdapter(privateRateListAdapter);

        refreshLayout_private = findViewById(R.id.refreshLayout_private);
        ClassicsHeader mRefreshHeader = new ClassicsHeader(this);
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        mRefreshHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout_private.setRefreshHeader(mRefreshHeader);

        refreshLayout_private.setEnableRefresh(true);//启用刷新
        refreshLayout_private.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时，不触发加载更多事件
        refreshLayout_private.setRefreshFooter(new FooterRreshLayout(PrivateRateActivity.this, AppConfig.footerNoDataHint));
        refreshLayout_private.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A refresh always restarts from page 1; if it fails, the rollback restores
                // shownPage rather than leaving 1.
                curPage = 1;
                getPrivateRate();
            }
        });

        refreshLayout_private.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Advanced before the request so getPrivateRate asks for the next page; a failure
                // decrements it again.
                curPage++;
                getPrivateRate();
            }
        });
    }

    protected void initData() {
        // Built once and shared by every request: getPrivateRate shows it and the reply handlers
        // dismiss it. It must therefore exist before the first getPrivateRate call.
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        getPrivateRate();
    }

    private void getPrivateRate() {

        tipLocationDialog.show();

        // LinkedHashMap keeps the parameters in insertion order: token, then type fixed at "1",
        // then the page number as a string.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        map.put("type", "1");
        map.put("page", "" + curPage);

        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        RetrofitService retrofitService = retrofitUtils.create(RetrofitService.class);
        // The call runs on an IO thread and its callbacks arrive on the main thread, because the
        // handlers touch views.
        privateRateSubscription = retrofitService.sellerPrivate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrivateRateDefault>() {
                    @Override
                    public void onCompleted() {

                        // In RxJava 1, onCompleted follows onNext only on success, never after
                        // onError. Example: with pageCount 3, pages 1 and 2 just close the refresh
                        // and load-more indicators, while page 3 marks no more data so load-more
                        // stops.
                        if (curPage < pageCount) {

                            refreshLayout_private.finishRefresh();
                            refreshLayout_private.finishLoadMore();
                        } else {
                            refreshLayout_private.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed load-more steps back one page (4 to 3) so the next load-more
                        // retries it. A failed refresh (page 1) returns to shownPage, so with
                        // three pages shown the next load-more asks for page 4, not page 2.
                        if (curPage > 1) {

                            curPage--;
                        } else {
                            curPage = shownPage;
                        }

                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Both indicators are closed as failed because this handler cannot tell
                        // whether a refresh or a load-more started the request.
                        refreshLayout_private.finishRefresh(false);
                        refreshLayout_private.finishLoadMore(false);
                        Toast.makeText(PrivateRateActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PrivateRateDefault privateRateDefault) {

                        // Dismissed before the status is checked, so the dialog also closes for
                        // rejected replies.
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Only status "0000" updates pageCount and shownPage. Any other status
                        // leaves the list as it is and rolls curPage back the same way onError
                        // does.
                        if (TextUtils.equals("0000", privateRateDefault.getStatus())) {

                            PrivateRateInfo privateRateInfo = privateRateDefault.getInfo();
                            pageCount = privateRateInfo.getPage();
                            shownPage = curPage;
                            updateUI(privateRateInfo);

                        } else if (TextUtils.equals("0002", privateRateDefault.getStatus())) {

                            if (curPage > 1) {
                                curPage--;
                            } else {
                                curPage = shownPage;
                            }
                            // After the same rollback, status "0002" passes the server's message
                            // to showLoginExpireDialog.
                            showLoginExpireDialog(privateRateDefault.getMessage());
                        } else if (curPage > 1) {
                            curPage--;
                        } else {
                            curPage = shownPage;
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    private void updateUI(PrivateRateInfo privateRateInfo) {

        // The count text is refreshed even when the page carries no rows.
        tv_private_count.setText("私域流量人数：" + privateRateInfo.getCount());
        List<PrivateRate> privateRateList = privateRateInfo.getList();
        // Page 1 replaces the rows and later pages append them. A null or empty page shows the
        // no-data text but keeps the rows already in the adapter.
        if (privateRateList != null && privateRateList.size() > 0) {

            tv_nodata_private.setVisibility(View.GONE);
            // curPage is the page just received, since shownPage was set from it in the same
            // onNext.
            if (curPage == 1) {
                privateRateListAdapter.refreshAddData(privateRateList);
            } else {
                privateRateListAdapter.loadMoreAddData(privateRateList);
            }
        } else {
            tv_nodata_private.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the toolbar back button is wired to this listener, and it closes the screen.
            switch (v.getId()) {
                case R.id.btn_toolbar_back:
                    PrivateRateActivity.this.finish();
                    break;
            }
        }
    };
}
