/*
 * Shows the seller's coupons in a swipeable vertical list, with pull-to-refresh and paged
 * load-more backed by the sellerCouponList request over Retrofit and RxJava. onCreate registers
 * with EventBus, sizes the status bar spacer and builds the widgets, then autoRefresh runs
 * getCouponListRefresh; reaching the end of the list runs getCouponListLoadMore. Both share
 * curPageIndex and pageCounts: refresh resets to page 1 and stores the server's page total,
 * load-more advances the page and steps it back on failure, and both use the pair to pick the
 * footer state. Swiping a row and tapping its action toggles the coupon's status through
 * sellerCouponCouponEdit, tapping the row opens its details, and the toolbar button opens the
 * publish screen. A CouponListRefreshEvent reloads page one.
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
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.SellerCentreCouponListAdapter;
import com.galretec.merchant.beans.CouponListRefreshEvent;
import com.galretec.merchant.beans.SellerCentreCouponEditStatusData;
import com.galretec.merchant.beans.SellerCentreCouponItem;
import com.galretec.merchant.beans.SellerCentreCouponListData;
import com.galretec.merchant.beans.SellerCentreCouponListInfo;
import com.galretec.merchant.interfaces.OnSellerCentreCouponItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.galretec.merchant.widgets.ItemDecorationDivider;
import com.galretec.merchant.widgets.SwipeItemLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The route path lets ARouter open this screen by path string.
 */
@Route(path = "/app/ui/SellerCentreCouponListActivity")
public class SellerCentreCouponListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loading dialog used only by the status edit, shown from that subscriber's onStart and
     * dismissed when the request ends.
     */
    private QMUITipDialog tipDialog;
    private SmartRefreshLayout refreshLayout;
    private SellerCentreCouponListAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * subscribe holds whichever list request, refresh or load-more, started last, and
     * modifyStatusSubscribe holds the last status edit; onDestroy cancels only these two.
     */
    private Subscription subscribe, modifyStatusSubscribe;
    /** 列表总页数 */
    private int pageCounts = -1;
    /** 当前页码 */
    private int curPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_coupon_list);

        // Needed so onEventMainThread receives CouponListRefreshEvent; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        initStatusBar();

        iniWidgets();
    }

    /**
     * Shows the status_bar placeholder and gives it the status bar's height so the toolbar starts
     * below it. The layout params cast requires that view's parent to be a LinearLayout, otherwise
     * it throws ClassCastException.
     */
    private void initStatusBar() {
        LinearLayout linearLayout = findViewById(R.id.status_bar);
        linearLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams statusParams = ((LinearLayout.LayoutParams) linearLayout.getLayoutParams());
        statusParams.height = statusBarHeight;
        linearLayout.setLayoutParams(statusParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    /**
     * Must run after setContentView, because every view is looked up by id. The refresh and
     * load-more listeners are attached before autoRefresh, so the first load goes through them.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("优惠券");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        TextView handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("发布");
        handleBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        handleBtn.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recycler_sellerCentre_coupon);
        // 设置swipe item layout
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // Field initializers run at construction, so onMyCouponItemClickListener is already set
        // here even though it is declared further down.
        adapter = new SellerCentreCouponListAdapter(onMyCouponItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new ItemDecorationDivider(this, R.drawable.item_divider, 1));
        mRecyclerView.setAdapter(adapter);
        // 初始化下拉刷新
        refreshLayout = findViewById(R.id.refreshLayout_sellerCentre_coupon);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // Keeps load-more off while the rows don't fill the screen, so a short first page cannot
        // pull in page 2 by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCouponListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getCouponListLoadMore();
            }
        });
        // Opens the header and fires onRefresh, so the first load is getCouponListRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                startActivity(new Intent(this, SellerCentreCouponPublishActivity.class));
                break;
        }
    }

    /**
     * Asks for page 1 with the current token. The 0000 branch stores the page total, resets the
     * index and passes the list to adapter.refreshAddData; 0002 goes to showLoginExpireDialog; any
     * other status shows the server message. RxJava 1 does not call onCompleted after onError, so
     * each path closes the header itself.
     */
    private void getCouponListRefresh() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        // Refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, so a later
        // load-more asks for page 2.
        map.put("page", String.valueOf(1));
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCouponList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreCouponListData>() {
                    @Override
                    public void onCompleted() {
                        // Only a total above one page keeps load-more open, also after a reload
                        // that no pull started (CouponListRefreshEvent). A total of one page, or
                        // the initial -1, ends with the no-more-data footer.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreCouponListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // The error path leaves pageCounts, curPageIndex and the no-more-data
                        // state as they were.
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onNext(SellerCentreCouponListData sellerCentreCouponListData) {
                        if ("0000".equals(sellerCentreCouponListData.getStatus())) {
                            SellerCentreCouponListInfo info = sellerCentreCouponListData.getInfo();
                            // If page is not a number, parseInt throws. Subscribe wraps the
                            // subscriber in a SafeSubscriber, so that ends in onError and the
                            // network toast.
                            pageCounts = Integer.parseInt(info.getPage());
                            // With pageCounts 3: refresh sets the index to 1 and 3 > 1 keeps
                            // load-more open. A load-more moves to 2 and 2 < 3 finishes normally.
                            // The next moves to 3, 3 < 3 fails, and the no-more-data footer shows.
                            curPageIndex = 1;
                            adapter.refreshAddData(info.getList());
                        } else if (TextUtils.equals("0002", sellerCentreCouponListData.getStatus())) {
                            showLoginExpireDialog(sellerCentreCouponListData.getMessage());
                        } else {
                            showMsgDialog(sellerCentreCouponListData.getMessage());
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Requests the page after curPageIndex. The 0000 branch appends the rows through
     * adapter.loadMoreAddData; other statuses undo the page step before onCompleted runs.
     */
    private void getCouponListLoadMore() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        // The page number is advanced before the request, so the request and onCompleted both see
        // the page being fetched. A network error or a non-success status steps it back, so the next
        // load-more asks for the same page again.
        ++curPageIndex;
        map.put("page", String.valueOf(curPageIndex));
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCouponList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreCouponListData>() {
                    @Override
                    public void onCompleted() {
                        // After a failed status the index is already stepped back, e.g. page 2 of
                        // 3 rejected leaves 1 < 3, so the footer stays open for a retry.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreCouponListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // onCompleted does not follow onError, so the footer is closed here and
                        // keeps load-more available.
                        --curPageIndex;
                        refreshLayout.finishLoadMore();
                    }
                    @Override
                    public void onNext(SellerCentreCouponListData sellerCentreCouponListData) {
                        if ("0000".equals(sellerCentreCouponListData.getStatus())) {
                            SellerCentreCouponListInfo info = sellerCentreCouponListData.getInfo();
                            // The total is re-read on every page, so if the server's page count
                            // changes, the end-of-list check moves with it.
                            pageCounts = Integer.parseInt(info.getPage());
                            adapter.loadMoreAddData(info.getList());
                        } else if (TextUtils.equals("0002", sellerCentreCouponListData.getStatus())) {
                            --curPageIndex;
                            showLoginExpireDialog(sellerCentreCouponListData.getMessage());
                        } else {
                            --curPageIndex;
                            Toast.makeText(SellerCentreCouponListActivity.this, sellerCentreCouponListData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Sends the coupon id and its target status. couponID is captured by the subscriber and used
     * on the 0000 branch to update that row through adapter.updateItemById instead of reloading
     * the list.
     */
    private void editCouponItemStatus(String couponID, String modify2Status) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("id", couponID);
        map.put("status", modify2Status);
        modifyStatusSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCouponCouponEdit(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreCouponEditStatusData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreCouponListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onNext(SellerCentreCouponEditStatusData sellerCentreCouponEditStatusData) {
                        if ("0000".equals(sellerCentreCouponEditStatusData.getStatus())) {
                            adapter.updateItemById(couponID);
                            showMsgDialog("操作成功");
                        } else if (TextUtils.equals("0002", sellerCentreCouponEditStatusData.getStatus())) {
                            showLoginExpireDialog(sellerCentreCouponEditStatusData.getMessage());
                        } else {
                            showMsgDialog(sellerCentreCouponEditStatusData.getMessage());
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread before the request is sent, here
                        // the main thread from the click handler, because subscribeOn moves only
                        // the request to io.
                        tipDialog.show();
                    }
                });
    }

    /**
     * onItemClick does nothing; the swipe action toggles the coupon's status and a tap on the row
     * body opens its details.
     */
    private OnSellerCentreCouponItemClickListener onMyCouponItemClickListener = new OnSellerCentreCouponItemClickListener() {
        @Override
        public void onItemClick(SellerCentreCouponItem couponItem) {
        }

        @Override
        public void onItemTransformClick(SellerCentreCouponItem couponItem) {
            // Closes any swiped-open rows before the request starts, so no action panel stays open
            // while the edit runs.
            SwipeItemLayout.closeAllItems(mRecyclerView);
            String status = couponItem.getStatus();
            // A status of "1" sends "0"; any other value, including null, which TextUtils.equals
            // accepts, sends "1".
            editCouponItemStatus(couponItem.getId(), TextUtils.equals(status, "1") ? "0" : "1");
        }

        @Override
        public void onItemMainClick(SellerCentreCouponItem couponItem) {
            Intent intent = new Intent(SellerCentreCouponListActivity.this, SellerCentreCouponDetailsActivity.class);
            // Only the coupon id is passed, under the key "sellerCentre-coupon-item"; the details
            // screen gets no other item data.
            intent.putExtra("sellerCentre-coupon-item", couponItem.getId());
            startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refresh events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
        if (modifyStatusSubscribe != null && !modifyStatusSubscribe.isUnsubscribed())
            modifyStatusSubscribe.unsubscribe();
    }

    /**
     * Reloads page one without a pull gesture. The footer is then set by the refresh's onCompleted
     * from the new page total.
     */
    @Subscribe
    public void onEventMainThread(CouponListRefreshEvent event) {
        getCouponListRefresh();
    }
}
