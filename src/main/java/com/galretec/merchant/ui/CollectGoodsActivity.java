/*
 * Fetches the user's collected goods page by page through Retrofit and RxJava and feeds them into
 * a RecyclerView inside a SmartRefreshLayout. onCreate only builds views and listeners. Each
 * onResume resets curPage to 1, builds the loading dialog and sends the first request, so the
 * dialog exists before refresh or load-more can call getCollectGoodsList. That method sends the
 * token and the page. Its subscriber keeps the shared paging state in step: a success stores
 * pageCount and shownPage and hands the rows to updateUI, while an error or any other status rolls
 * curPage back. Tapping a row opens the goods detail screen.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.MallDefault;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CollectListAdapter;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏--商品收藏
 */

public class CollectGoodsActivity extends BaseActivity {
    /**
     * Lists the user's collected goods one page at a time, with pull-to-refresh and load-more. An
     * empty collection empties the list and shows the "no collection" hint.
     */
    private TextView tv_nocollect_alert;
    private RecyclerView recycler_collect_goods;
    private SmartRefreshLayout refreshLayout_collect_goods;

    /**
     * 1-based page sent to the server. Refresh and each resume reset it to 1, load-more raises it
     * first, and a failed request steps it back down.
     */
    private int curPage = 1;
    // The last page the list shows; a failed page-1 request (a refresh or reload) steps back to it.
    private int shownPage = 1;
    /**
     * Page count from the last successful response; it starts at 0, and onCompleted compares it
     * with curPage to decide whether load more stays open.
     */
    private int pageCount;
    /**
     * getCollectGoodsList calls show() on this dialog, so it has to be built in initData before
     * any request is sent.
     */
    private QMUITipDialog tipLocationDialog;

    private CollectListAdapter collectListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_goods);
        StatusUtils.setStatusBar(this, true, false);
        initView();
    }

    private void initView() {
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("我的收藏");
        TextView tv_toolbar_back = findViewById(R.id.btn_toolbar_back);
        tv_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectGoodsActivity.this.finish();
            }
        });

        tv_nocollect_alert = findViewById(R.id.tv_nocollect_alert);

        recycler_collect_goods = findViewById(R.id.recycler_collect_goods);
        recycler_collect_goods.setNestedScrollingEnabled(false);
        // The click listener field is set when the object is constructed, so it is already
        // non-null when it is passed to the adapter here.
        collectListAdapter = new CollectListAdapter(CollectGoodsActivity.this, onItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler_collect_goods.setLayoutManager(layoutManager);
        recycler_collect_goods.setAdapter(collectListAdapter);

        refreshLayout_collect_goods = findViewById(R.id.refreshLayout_collect_goods);
        ClassicsHeader classicsHeader = new ClassicsHeader(CollectGoodsActivity.this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout_collect_goods.setRefreshHeader(classicsHeader);
        refreshLayout_collect_goods.setEnableRefresh(true);
        // Load more does not start on its own when the rows do not fill the screen.
        refreshLayout_collect_goods.setEnableLoadMoreWhenContentNotFull(false);
        // This footer carries the no-data hint, which appears once finishRefreshWithNoMoreData or
        // the no-more-data state is set.
        refreshLayout_collect_goods.setRefreshFooter(new FooterRreshLayout(CollectGoodsActivity.this, AppConfig.footerNoDataHint));
        refreshLayout_collect_goods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh first hides the empty-state hint, then reloads from page 1.
                tv_nocollect_alert.setVisibility(View.GONE);
                refreshLayout_collect_goods.setVisibility(View.VISIBLE);
                curPage = 1;
                getCollectGoodsList();
            }
        });
        refreshLayout_collect_goods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request, so onError or a non-success status has to
                // lower it to keep the next attempt on the same page.
                curPage++;
                getCollectGoodsList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back from a detail screen
        // reloads the list from page 1.
        curPage = 1;
        initData();
    }

    private void initData() {
        // A new dialog is built on each resume and replaces the reference, so getCollectGoodsList
        // always shows the latest one.
        tipLocationDialog = new QMUITipDialog.Builder(CollectGoodsActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        getCollectGoodsList();
    }

    /**
     * 获取商品收藏列表
     */
    private void getCollectGoodsList() {
        // The dialog is dismissed again in onNext, or in onError when the stream fails.
        tipLocationDialog.show();

        // LinkedHashMap keeps the insertion order, so token goes before page; the values are
        // turned into strings with + "".
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token + "");
        map.put("page", curPage + "");

        RetrofitUtils
                .getInstance()
                .create(RetrofitService.class)
                .mallCollectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {
                    @Override
                    public void onCompleted() {
                        // This only follows a stream that did not fail. It ends the refresh or load
                        // more; load more stays open, also after a reload on resume, until the last
                        // page is in.
                        if (curPage < pageCount) {
                            refreshLayout_collect_goods.finishRefresh();
                            refreshLayout_collect_goods.finishLoadMore();
                            refreshLayout_collect_goods.setNoMoreData(false);
                        } else {
                            // With pageCount 3, curPage 2 takes the branch above and leaves load
                            // more open. curPage 3, or pageCount 0 for an empty collection, lands
                            // here and marks that there is no more data.
                            refreshLayout_collect_goods.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped because either a refresh or a load more may
                        // have started this request.
                        refreshLayout_collect_goods.finishRefresh();
                        refreshLayout_collect_goods.finishLoadMore();
                        // Example: a load more from page 2 to 3 fails, so curPage goes back to 2.
                        // A refresh at page 1 fails while shownPage is 3, so curPage becomes 3
                        // again and the next load more asks for page 4.
                        if (curPage > 1) {
                            curPage--;
                        } else {
                            curPage = shownPage;
                        }

                        e.printStackTrace();
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }

                        Toast.makeText(CollectGoodsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MallDefault resultBean) {

                        // The dialog is dismissed for every status, before the branches below.
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }

                        // Only a "0000" status updates pageCount and shownPage; every other status
                        // rolls curPage back the same way onError does.
                        if ("0000".equals(resultBean.getStatus())) {
                            // The info page value is taken as the total page count used by
                            // onCompleted.
                            pageCount = resultBean.getInfo().getPage();
                            shownPage = curPage;
                            // A page count of 0 clears the rows here without calling updateUI.
                            if (pageCount==0) {
                                collectListAdapter.clearData();
                                tv_nocollect_alert.setVisibility(View.VISIBLE);
                                refreshLayout_collect_goods.setVisibility(View.VISIBLE);
                            } else {
                                updateUI(resultBean.getInfo().getList());
                            }
                        } else if (TextUtils.equals("0002", resultBean.getStatus())) {
                            // A "0002" status takes the same rollback and then shows the
                            // login-expired dialog with the server message.
                            if (curPage > 1) {
                                curPage--;
                            } else {
                                curPage = shownPage;
                            }
                            showLoginExpireDialog(resultBean.getMessage());
                        } else {
                            if (curPage > 1) {
                                curPage--;
                            } else {
                                curPage = shownPage;
                            }
                            // Any other status shows the server message in a plain dialog.
                            showMsgDialog(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Only onNext calls this, after a success with a nonzero page count, so curPage is the page
     * just fetched. For example, curPage 1 with an empty list shows the hint, and curPage 2 with
     * 10 rows appends them.
     */
    private void updateUI(List<MallCategoryShop> mValues) {
        // Only an empty first page switches to the empty-state view. Page 1 replaces the rows and
        // later pages append them.
        if (curPage == 1 && (mValues == null || mValues.size() <= 0)) {
            collectListAdapter.clearData();
            tv_nocollect_alert.setVisibility(View.VISIBLE);
            refreshLayout_collect_goods.setVisibility(View.VISIBLE);
        } else {
            tv_nocollect_alert.setVisibility(View.GONE);
            refreshLayout_collect_goods.setVisibility(View.VISIBLE);

            if (curPage == 1) {
                collectListAdapter.refreshAddData(mValues);
            } else {
                collectListAdapter.loadMoreAddData(mValues);
            }
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object o, int curPos) {
            // The cast relies on the adapter passing a MallCategoryShop as the clicked object.
            MallCategoryShop goodsItem = (MallCategoryShop) o;
            Intent mGoDetailIntent = new Intent(CollectGoodsActivity.this, MallGoodsDetailActivity.class);
            // The detail screen receives the goods id under the key "goods_id".
            mGoDetailIntent.putExtra("goods_id", goodsItem.getGoods_id());
            startActivity(mGoDetailIntent);
        }

        @Override
        public void onItemChildClick(Object obj, int curPos, int flag) {

        }
    };
}
