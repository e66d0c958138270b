/*
 * Shows hot-sale products in a two-column grid under a banner, loaded one page at a time.
 * getCartData requests the page held in curPage; pull to refresh resets it to 1, and load more
 * adds one. A successful reply updates pageCount, shownPage, the banner and the list kept in
 * dataList. Failed or rejected replies move curPage back, so the next request asks for the right
 * page. A loading dialog covers the first load and is dismissed by the first reply or error.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.BannerInfo;
import com.galretec.common.base.MallDefault;
import com.galretec.common.base.MallDefaultChild;
import com.galretec.common.bean.BannerDataBean;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.Utils;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MallCategoryContentAdapter;
import com.galretec.merchant.interfaces.OnMallItemShopListener;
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
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热销商品
 * **/
public class HotSaleProductActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shown only for the first load in initData. Both onNext and onError dismiss it only if it is
     * still showing.
     */
    private QMUITipDialog tipLocationDialog;
    private Banner banner;
    private RecyclerView recycler_goods_hot;
    private SmartRefreshLayout refreshLayout_goods_hot;
    /**
     * The 1-based number of the page being requested; it is sent with every call to getCartData.
     */
    private int curPage = 1;
    // The last page the list shows; a failed page-1 request (a refresh) steps back to it.
    private int shownPage = 1;
    /**
     * Stays 0 until a reply succeeds, so load more does nothing before then.
     */
    private int pageCount;
    /**
     * Holds every item loaded so far, in order, and the adapter is handed this whole list.
     */
    private List<MallCategoryShop> dataList = new ArrayList<>();
    /**
     * Tapping an item opens MallGoodsDetailActivity with the item's goods_id as an extra.
     */
    private OnMallItemShopListener columnListener = new OnMallItemShopListener() {
        @Override
        public void onItemClick(MallCategoryShop item) {
            Intent intent = new Intent(HotSaleProductActivity.this, MallGoodsDetailActivity.class);
            intent.putExtra("goods_id", item.getGoods_id());
            startActivity(intent);
        }
    };
    private MallCategoryContentAdapter mallCategoryContentAdapter;
    private TextView tv_hot_scale;
    /**
     * Each call to getCartData overwrites this field, so onDestroy can unsubscribe only the latest
     * request.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_sale_product);
        initStatusBar();
        // iniWidgets must run before initData, because the callbacks of the first request use the
        // refresh layout and the adapter.
        iniWidgets();
        initData();
    }

    private void iniWidgets() {
        tv_hot_scale = findViewById(R.id.tv_hot_scale);
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("热销商品");
        TextView btn_toolbar_back = findViewById(R.id.btn_toolbar_back);
        banner = findViewById(R.id.banner_goods_hot);
        btn_toolbar_back.setOnClickListener(this);
        refreshLayout_goods_hot = findViewById(R.id.refreshLayout_goods_hot);

        //商品列表
        recycler_goods_hot = findViewById(R.id.recycler_goods_hot);
        mallCategoryContentAdapter = new MallCategoryContentAdapter(columnListener);
        // Two columns, vertical. Nested scrolling is turned off so the RecyclerView does not pass
        // its scrolling to a scrolling parent.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2,GridLayoutManager.VERTICAL,false);
        recycler_goods_hot.setLayoutManager(mGridLayoutManager);
        recycler_goods_hot.setNestedScrollingEnabled(false);
        recycler_goods_hot.setAdapter(mallCategoryContentAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout_goods_hot.setRefreshHeader(classicsHeader);
        refreshLayout_goods_hot.setEnableRefresh(true);
        // Load more is not triggered while the items do not fill the screen.
        refreshLayout_goods_hot.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout_goods_hot.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        refreshLayout_goods_hot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The empty-state text is hidden before a refresh; updateUi shows it again if page
                // 1 comes back empty.
                refreshLayout_goods_hot.setVisibility(View.VISIBLE);
                tv_hot_scale.setVisibility(View.GONE);
                curPage = 1;
                getCartData();
            }
        });
        refreshLayout_goods_hot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more asks for a page only when more than one page was reported; with
                // pageCount 0 or 1, curPage stays as it is.
                if (pageCount > 1) {
                    curPage++;
                    getCartData();
                }
            }
        });
    }

    private void initData() {
        // The dialog is built and shown before the first request, so the first reply or error can
        // dismiss it.
        tipLocationDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        tipLocationDialog.show();
        //初始化数据
        getCartData();
    }


    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    private void getCartData() {
        Map<String, String> params = new LinkedHashMap<>();
        // The page goes out as a decimal string, with an empty category and the "default" order.
        params.put("page", "" + curPage);
        params.put("cate", "");
        params.put("order", "default");

        // The request runs on the io scheduler and the callbacks come back on the main thread.
        subscription = RetrofitUtils.getInstance().create(RetrofitService.class).mallHotList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // The footer switches to its no-data state once the requested page reaches
                        // the reported count. With 3 pages, pages 1 and 2 end their refresh or load
                        // more and page 3 marks no more data.
                        if (curPage < pageCount) {
                            refreshLayout_goods_hot.finishRefresh();
                            refreshLayout_goods_hot.finishLoadMore();
                        } else {
                            refreshLayout_goods_hot.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed page is undone. If page 3 fails, curPage goes back to 2. If a
                        // refresh fails while page 4 is shown, curPage goes back to 4, and the
                        // next load more asks for page 5.
                        if (curPage > 1) curPage -= 1;
                        else curPage = shownPage;
                        if(tipLocationDialog.isShowing()) tipLocationDialog.dismiss();
                        refreshLayout_goods_hot.finishRefresh();
                        refreshLayout_goods_hot.finishLoadMore();
                    }

                    @Override
                    public void onNext(MallDefault mallDefault) {
                        if (tipLocationDialog.isShowing()) tipLocationDialog.dismiss();
                        if ("0000".equals(mallDefault.getStatus())) {
                            MallDefaultChild info = mallDefault.getInfo();
                            // pageCount and shownPage change only on a successful reply, and
                            // shownPage records the page the list now shows.
                            pageCount = info.getPage();
                            shownPage = curPage;
                            updateUi(info);
                        } else if (TextUtils.equals("0002", mallDefault.getStatus())) {
                            // Status "0002" undoes the page in the same way and then shows the
                            // login-expired dialog with the server message.
                            if (curPage > 1) curPage -= 1;
                            else curPage = shownPage;
                            showLoginExpireDialog(mallDefault.getMessage());
                        } else if (curPage > 1) {
                            curPage -= 1;
                        } else {
                            curPage = shownPage;
                        }
                    }
                });
    }

    private void updateUi(MallDefaultChild mallDefaultChild) {
        //banner更新数据
        List<BannerInfo> banners = mallDefaultChild.getBanner();
        List<String> thumbList = new ArrayList<>();
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                thumbList.add(banners.get(i).getThumb());
            }
        }
        // The banner is set up again only when the reply has at least one thumbnail; otherwise the
        // previous banner stays.
        if (thumbList.size() > 0) {
            ArrayList<BannerDataBean> list = new ArrayList<>();
            for (String bannerUrl : thumbList) {
                // Each thumbnail URL is wrapped with an empty second field and 1 before it reaches
                // Utils.INSTANCE.initBanner.
                BannerDataBean bannerDataBean = new BannerDataBean(bannerUrl, "", 1);
                list.add(bannerDataBean);
            }
            Utils.INSTANCE.initBanner(this, banner, list, true);
        }

        //商品列表更新数据
        List<MallCategoryShop> shopList = mallDefaultChild.getList();
        // The empty-state text shows only when page 1 has no items; the list stays pullable. An
        // empty later page keeps the earlier items visible.
        if (curPage == 1 && (shopList == null || shopList.size() <= 0)) {
            refreshLayout_goods_hot.setVisibility(View.VISIBLE);
            tv_hot_scale.setVisibility(View.VISIBLE);
        } else {
            refreshLayout_goods_hot.setVisibility(View.VISIBLE);
            tv_hot_scale.setVisibility(View.GONE);
        }
        // Page 1 replaces the kept copy of the items, and later pages append to it. The adapter
        // always receives the whole kept copy, not only the new page.
        if (curPage == 1 && dataList.size() > 0) {
            dataList.clear();
            if (shopList != null) dataList.addAll(shopList);
        } else {
            // When dataList is empty on page 1, this branch appends to the empty list, which gives
            // the same result as replacing it.
            if (shopList != null) dataList.addAll(shopList);
        }
        mallCategoryContentAdapter.addMoreData(dataList);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a pending reply from touching the refresh
        // layout or the adapter after teardown.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is registered with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }
}
