/*
 * Shows the shops of one industry passed in by intent, filtered by sub-category and sorted by
 * distance or rating, with pull-to-refresh and paged load-more. Coordinates come from cached city
 * location if present, otherwise from a single AMap fix after asking for fine location permission;
 * either path ends in a first page load. Refresh and load-more share curPageIndex, pageCounts and
 * the filter fields industry, category and order, which both copy into their POST maps. Each of
 * the three popups changes category or order and then calls autoRefresh, which reaches the refresh
 * listener and reloads page 1. The industry popup's sub-categories come from a locally stored
 * properties file holding the seller config as JSON.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.galretec.common.bean.HomeIndustry;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.home.beans.ShopInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.IndustryLittleSortAdapter;
import com.galretec.merchant.adapters.ShopFilterAdapter;
import com.galretec.merchant.adapters.StoreListAdapter;
import com.galretec.merchant.beans.IndustryChildInfo;
import com.galretec.merchant.beans.IndustryParentInfo;
import com.galretec.merchant.beans.SellerStationConfigData;
import com.galretec.merchant.beans.SellerStationConfigInfo;
import com.galretec.merchant.beans.ShopFilterItem;
import com.galretec.merchant.beans.ShopListData;
import com.galretec.merchant.beans.ShopListInfo;
import com.galretec.merchant.interfaces.OnStoreItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 代表行业的店铺列表界面
 */
public class IndustryStoresActivity extends BaseActivity implements
        View.OnClickListener, EasyPermissions.PermissionCallbacks{

    /**
     * Filter bar holding the three labels; the distance popup is anchored on the whole bar rather
     * than on its label.
     */
    private LinearLayout filterLnr;
    /**
     * Filter labels that open the popups and then show the name of the chosen option.
     */
    private TextView industryTv, distanceTv, rateTv;

    private RecyclerView recyclerView;
    private StoreListAdapter storesAdapter;

    /**
     * Each popup is built on its first tap and reused afterwards, so its adapter keeps the last
     * selection between openings.
     */
    private PopupWindow popWindowIndustry, popWindowDistance, popWindowRate;

    /**
     * Read from the launching intent; its id is sent as the industry parameter and selects which
     * child categories the industry popup lists.
     */
    private HomeIndustry homeIndustry;
    /**
     * Record read from the local database with key 1; its province, city and country ids go into
     * every list request, so it must be non-null before any request is built.
     */
    private SingleArea singleArea;

    //经度、纬度
    private String mLongitude = "", mLatitude = "";

    /**
     * Empty strings mean no sub-category and default order. category is set only by the industry
     * popup; order is written by both the distance and the rating popup, so only the sort picked
     * last applies.
     */
    private String industry = "", category = "", order = "";
    private String countryID = "";

    /**
     * Total page count from the last successful response; it stays -1 until one arrives, so a
     * refresh that completes without success falls into the single-page branch and ends with no
     * more data.
     */
    private int pageCounts = -1;
    /**
     * Last page shown: refresh sets it to 1, load-more pre-increments it and rolls it back on any
     * failure.
     */
    private int curPageIndex = 1;

    //刷新
    private SmartRefreshLayout refreshLayout;
    /**
     * Loading dialog used only by the refresh path; dismissed on completion, on error and in
     * onDestroy.
     */
    private QMUITipDialog tipDialog;
    /**
     * Holds whichever list request, refresh or load-more, was started last, so onDestroy can
     * unsubscribe it.
     */
    private Subscription listSubscribe;
    private Subscription configSubscribe;

    /**
     * Empty-list hint, toggled together with refreshLayout through Tools.isVisible.
     */
    private TextView tvNoDataHint;

    /**
     * Order matters: widgets, the dialog and homeIndustry must exist before a cached load or a
     * location callback touches them, and singleArea must be read before any request is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_stores);

        initStatusBar();

        iniWidgets();

        DataManagerImpl instance = DataManagerImpl.getDataManagerInstance(this);
        singleArea = instance.getSingleArea(1);

        // Index 0 is used as latitude and index 1 as longitude; when a cached pair exists no
        // location fix is requested at all.
        String[] cityLocationArray = CacheDataUtil.getInstance().getCityLocationArray(this);
        if (null != cityLocationArray) {
            mLatitude = cityLocationArray[0];
            mLongitude = cityLocationArray[1];

            // Loads directly instead of through autoRefresh, so only the tip dialog shows and
            // onError has no refresh animation to stop.
            getIndustryByDataRefresh(false);
        } else {
            // Without cached coordinates the list loads later, on the first location callback or
            // when permission is denied.
            initMyLocation();
        }
    }

    private void iniWidgets() {

        // Created once and reused by every refresh.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        TextView btnBack = findViewById(R.id.btn_toolbar_back);
        btnBack.setOnClickListener(this);

        filterLnr = findViewById(R.id.lnr_shop_filter);
        industryTv = findViewById(R.id.tv_nearBy_industry);
        distanceTv = findViewById(R.id.tv_nearBy_distance);
        rateTv = findViewById(R.id.tv_nearBy_rate);

        tvNoDataHint = findViewById(R.id.tvNoDataHint);

        industryTv.setOnClickListener(this);
        distanceTv.setOnClickListener(this);
        rateTv.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_nearby_stores);
        // The click listener is a field initialised at construction, so it is already non-null
        // here.
        recyclerView.setAdapter(storesAdapter = new StoreListAdapter(onStoreItemClickListener));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);

        // Stops load-more from firing when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // Footer that shows AppConfig.footerNoDataHint once no more data is marked.
        FooterRreshLayout footer = new FooterRreshLayout(this, AppConfig.footerNoDataHint);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Sets the list/hint toggle to the non-empty state before reloading; setRepeatFoot
                // flips it back if the new page is empty.
                Tools.isVisible(true, refreshLayout, tvNoDataHint);
                // true so that onError also finishes the pull-to-refresh animation.
                getIndustryByDataRefresh(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getIndustryByDataLoadMore();
            }
        });

        Intent intent = getIntent();
        // The intent must carry a HomeIndustry under Industry_Column; getId is called on it
        // without a null check.
        homeIndustry = intent.getParcelableExtra(Industry_Column);
        industry = homeIndustry.getId();
        String name = homeIndustry.getName();
        // Title and industry label both start as the industry name; category stays empty, meaning
        // all sub-categories, until the user picks one.
        tvTitle.setText(name);
        industryTv.setText(name);
    }

    /**
     * 设置状态栏
     */
    private void initStatusBar() {

        // Spacer view sized to the status bar height so the toolbar is laid out below it.
        LinearLayout status_bar = findViewById(R.id.status_bar);

        status_bar.setVisibility(View.VISIBLE);
        //获取状态栏高度
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // 绘制一个和状态栏一样高的矩形
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        params.height = statusBarHeight;
        status_bar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Distance opens anchored on the filter bar; industry and rating are anchored on the
        // tapped label itself.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:{
                finish();
            }break;
            case R.id.tv_nearBy_industry:{
                showIndustryPopupWindow(v);
            }break;
            case R.id.tv_nearBy_distance:{
                showDistancePopWindow(filterLnr);
            }break;
            case R.id.tv_nearBy_rate:{
                showRatePopWindow(v);
            }break;
        }
    }

    /**
     * Intent extra key under which callers pass the HomeIndustry to this screen.
     */
    public static final String Industry_Column = "industry-column";

    /**
     * 获取该聚类对应的分类数据
     * @param isManualRefresh 是否手动刷新
     */
    private void getIndustryByDataRefresh(final boolean isManualRefresh) {

        // Shown on every refresh, including pull-to-refresh and refreshes started by a filter
        // change.
        tipDialog.show();
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> postMap = new LinkedHashMap<>();
        postMap.put("industry", industry);
        postMap.put("category", category);

        // A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, and
        // load-more counts on from that value.
        postMap.put("page", String.valueOf(1));
        postMap.put("longitude", mLongitude);
        postMap.put("latitude", mLatitude);
        postMap.put("province_id", singleArea.getProvinceId());
        postMap.put("city_id", singleArea.getCityId());
        postMap.put("country_id", singleArea.getCountryId());
        postMap.put("order", order);
        // Runs the request on the io scheduler and delivers callbacks on the main thread, where
        // they change views; the subscription replaces listSubscribe.
        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .homeShopIndustry(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopListData>() {
                    @Override
                    public void onCompleted() {
                        // Uses pageCounts from the last successful response: for example page "3"
                        // gives 3, so refresh finishes and no-more-data set by an earlier query is
                        // cleared; 1 or the initial -1 marks no more data.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                        if (null != tipDialog && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(IndustryStoresActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // onError and onCompleted are exclusive in RxJava, so this branch must
                        // close the dialog itself; only a manual refresh has an animation to
                        // finish.
                        if (isManualRefresh) {
                            refreshLayout.finishRefresh();
                            tipDialog.dismiss();
                        } else {
                            tipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ShopListData info) {
                        // "0000" is handled as success; getPage is a string, and Integer.parseInt
                        // throws on a non-numeric value.
                        if ("0000".equals(info.getStatus())) {
                            ShopListInfo shopListInfo = info.getInfo();
                            pageCounts = Integer.parseInt(shopListInfo.getPage());
                            // Resetting to 1 makes the next load-more ask for page 2.
                            curPageIndex = 1;
                            List<ShopInfo> shopInfos = shopListInfo.getList();

                            // An empty page switches the screen to the no-data hint.
                            setRepeatFoot(shopInfos);

                            storesAdapter.refreshAddData(shopInfos);
                        }else if(TextUtils.equals("0002",info.getStatus())){
                            // "0002" goes to showLoginExpireDialog with the server message; any
                            // other status only shows a toast and leaves the list unchanged.
                            showLoginExpireDialog(info.getMessage());
                        }else{
                            Toast.makeText(IndustryStoresActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Calls Tools.isVisible with true for a non-empty list and false for a null or empty one,
     * switching refreshLayout and tvNoDataHint.
     */
    private void setRepeatFoot(List<ShopInfo> shopInfos) {
        if (null != shopInfos && shopInfos.size() > 0) {
            Tools.isVisible(true, refreshLayout, tvNoDataHint);
        } else {
            Tools.isVisible(false, refreshLayout, tvNoDataHint);
        }
    }

    /**
     * Shows no tip dialog; progress is shown by the refresh footer only.
     */
    private void getIndustryByDataLoadMore() {
        Map<String, String> postMap = new LinkedHashMap<>();
        postMap.put("industry", industry);
        postMap.put("category", category);

        // Pre-increment: after a refresh at page 1 this asks for page 2; every failure path below
        // decrements it again so the next pull retries the same page.
        postMap.put("page", String.valueOf(++curPageIndex));
        postMap.put("longitude", mLongitude);
        postMap.put("latitude", mLatitude);
        postMap.put("province_id", singleArea.getProvinceId());
        postMap.put("city_id", singleArea.getCityId());
        postMap.put("country_id", singleArea.getCountryId());
        postMap.put("order", order);
        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .homeShopIndustry(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopListData>() {
                    @Override
                    public void onCompleted() {

                        // For example curPageIndex 2 with pageCounts 3 keeps load-more enabled; at
                        // 3 of 3 the footer switches to its no-more-data hint.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the increment and stop the footer without marking no more data, so
                        // the user can pull again for the same page.
                        --curPageIndex;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(ShopListData info) {
                        if ("0000".equals(info.getStatus())) {
                            ShopListInfo shopListInfo = info.getInfo();
                            // Refreshed on every page so the end check in onCompleted uses the
                            // server's latest total.
                            pageCounts = Integer.parseInt(shopListInfo.getPage());
                            List<ShopInfo> shopInfos = shopListInfo.getList();
                            storesAdapter.loadMoreAddData(shopInfos);

                        }else if(TextUtils.equals("0002",info.getStatus())){
                            // Non-success statuses also roll the page back before reporting.
                            --curPageIndex;
                            showLoginExpireDialog(info.getMessage());
                        }else{
                            --curPageIndex;
                            Toast.makeText(IndustryStoresActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Opens the store details with the shop id and the current coordinates, which are still empty
     * strings if no location or cache has supplied them.
     */
    private OnStoreItemClickListener onStoreItemClickListener = new OnStoreItemClickListener() {
        @Override
        public void onItemClick(ShopInfo item) {
            Intent intent = new Intent(IndustryStoresActivity.this, StoreDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key-store-item-id", item.getShoper_id());
            bundle.putString("key-store-item-longitude", mLongitude);
            bundle.putString("key-store-item-latitude", mLatitude);
            intent.putExtra("key-store-item-bundle", bundle);
            startActivity(intent);
        }
    };

    /**
     * Builds a new list each call with the first entry selected; the popup click maps positions 0,
     * 1 and 2 to order "", "distance1" and "distance2".
     */
    private List<ShopFilterItem> getDistanceData() {
        List<ShopFilterItem> distanceItems = new ArrayList<>();

        ShopFilterItem defaultDistance = new ShopFilterItem();
        defaultDistance.setFilterName("默认");
        defaultDistance.setSelected(true);

        ShopFilterItem distanceNear = new ShopFilterItem();
        distanceNear.setFilterName("离我最近");
        distanceNear.setSelected(false);

        ShopFilterItem distanceFar = new ShopFilterItem();
        distanceFar.setFilterName("离我最远");
        distanceFar.setSelected(false);

        distanceItems.add(defaultDistance);
        distanceItems.add(distanceNear);
        distanceItems.add(distanceFar);
        return distanceItems;
    }

    /**
     * Same shape as the distance data; positions 0, 1 and 2 map to order "", "return_percent1" and
     * "return_percent2".
     */
    private List<ShopFilterItem> getRateData() {
        List<ShopFilterItem> rateItems = new ArrayList<>();

        ShopFilterItem defaultRate = new ShopFilterItem();
        defaultRate.setFilterName("默认");
        defaultRate.setSelected(true);

        ShopFilterItem rateLow = new ShopFilterItem();
        rateLow.setFilterName("由低到高");
        rateLow.setSelected(false);

        ShopFilterItem rateHigh = new ShopFilterItem();
        rateHigh.setFilterName("由高到低");
        rateHigh.setSelected(false);

        rateItems.add(defaultRate);
        rateItems.add(rateLow);
        rateItems.add(rateHigh);
        return rateItems;
    }

    /**
     * 距离排序弹出窗口
     */
    protected void showDistancePopWindow(View parent) {

        // The adapter, its click listener and the popup are built together once, so they keep
        // referring to the same adapter instance.
        if (null == popWindowDistance) {
            View sortSingleView = LayoutInflater.from(this).inflate(R.layout.popup_distance_choice, null);

            ListView listView = sortSingleView.findViewById(R.id.lv_popup_filter_shop);
            final ShopFilterAdapter filterShopAdapter = new ShopFilterAdapter(this);
            listView.setAdapter(filterShopAdapter);
            filterShopAdapter.addMore(getDistanceData());

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Moves the selection mark in the adapter before reading the chosen item.
                    filterShopAdapter.checkSelectedItem(position);
                    ShopFilterItem item = filterShopAdapter.getItem(position);
                    distanceTv.setText(item.getFilterName());

                    if (position == 0) {
                        order = "";
                    } else if (position == 1) {
                        order = "distance1";
                    } else if (position == 2) {
                        order = "distance2";
                    }
                    // Dismiss first, which restores window alpha through the dismiss listener;
                    // autoRefresh then reaches onRefresh, which reloads page 1 with the new order.
                    popWindowDistance.dismiss();

                    refreshLayout.autoRefresh();
                }
            });

            // Fixed 500 px wide; focusable, outside-touchable and given a background drawable so a
            // tap outside closes it.
            popWindowDistance = new PopupWindow(sortSingleView, 500, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowDistance.setFocusable(true);
            popWindowDistance.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
            popWindowDistance.setBackgroundDrawable(new BitmapDrawable());
            // Undoes the 0.8 dimming applied when the popup was shown.
            popWindowDistance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //popwindow隐藏结束,恢复透明度
                    WindowManager.LayoutParams params = IndustryStoresActivity.this.getWindow().getAttributes();
                    params.alpha = 1f;
                    IndustryStoresActivity.this.getWindow().setAttributes(params);
                }
            });
        }

        // Centers the popup horizontally relative to the anchor's left edge: a 1080 px wide
        // display gives 1080/2 - 500/2 = 290.
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width2 = manager.getDefaultDisplay().getWidth();
        int xOff2 = width2 / 2 - popWindowDistance.getWidth() / 2;

        // Guard so a second tap while open does not dim again or show twice.
        if (!popWindowDistance.isShowing()) {
            //popwindow出现时窗口渐暗
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.8f;
            getWindow().setAttributes(params);
            popWindowDistance.showAsDropDown(parent, xOff2, 0);
        }
    }

    /**
     * 好评率 排序弹出窗口
     */
    protected void showRatePopWindow(View parent) {

        // Built once like the distance popup, reusing the same layout with the rating options.
        if (null == popWindowRate) {
            View sortSingleView = LayoutInflater.from(this).inflate(R.layout.popup_distance_choice, null);
            ListView listView = sortSingleView.findViewById(R.id.lv_popup_filter_shop);
            final ShopFilterAdapter filterShopAdapter = new ShopFilterAdapter(this);
            listView.setAdapter(filterShopAdapter);
            filterShopAdapter.addMore(getRateData());

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    filterShopAdapter.checkSelectedItem(position);
                    ShopFilterItem item = filterShopAdapter.getItem(position);
                    rateTv.setText(item.getFilterName());

                    if (position == 0) {
                        order = "";
                    } else if (position == 1) {
                        order = "return_percent1";
                    } else if (position == 2) {
                        order = "return_percent2";
                    }
                    popWindowRate.dismiss();
                    refreshLayout.autoRefresh();
                }
            });

            popWindowRate = new PopupWindow(sortSingleView, 500, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowRate.setFocusable(true);
            popWindowRate.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
            popWindowRate.setBackgroundDrawable(new BitmapDrawable());
            popWindowRate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //popwindow隐藏结束,恢复透明度
                    WindowManager.LayoutParams params = IndustryStoresActivity.this.getWindow().getAttributes();
                    params.alpha = 1f;
                    IndustryStoresActivity.this.getWindow().setAttributes(params);
                }
            });
        }

        // The label's parent must be a LinearLayout for the cast; yOff is half the difference in
        // measured heights, for example a 120 px bar and an 80 px label give 20 px down.
        int height = parent.getMeasuredHeight();
        LinearLayout parentView = (LinearLayout) parent.getParent();
        int parentHeight = parentView.getMeasuredHeight();
        int yOff = (parentHeight - height) / 2;

        if (!popWindowRate.isShowing()) {
            //popwindow出现时窗口渐暗
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.8f;
            getWindow().setAttributes(params);
            popWindowRate.showAsDropDown(parent, 0, yOff);
        }
    }

    /**
     * Built on first use, so the sub-category list is read from the config file only once per
     * screen.
     */
    public void showIndustryPopupWindow(View parent) {
        if (null == popWindowIndustry){
            initSortPopup();
        }

        if (!popWindowIndustry.isShowing()) {
            //popwindow出现时窗口渐暗
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.8f;
            getWindow().setAttributes(params);

            //获取parent 的高度，使之与parent 的中心重合
            int height = parent.getMeasuredHeight();
            LinearLayout parentView = (LinearLayout) parent.getParent();
            int parentHeight = parentView.getMeasuredHeight();

            int yOff = (parentHeight - height)/2;
            popWindowIndustry.showAsDropDown(parent, 0, yOff);
        }
    }

    /**
     * Reads sellerConfig.prop from app-private storage in XML properties format; its sellerConfig
     * key holds JSON that Gson turns into SellerStationConfigInfo. Returns null when the file is
     * missing, and parse errors are printed and swallowed, leaving the result null.
     */
    private SellerStationConfigInfo getIndustry() {
        SellerStationConfigInfo configInfo = null;

        FileInputStream fis = null;
        try {
            fis = this.openFileInput("sellerConfig.prop");
        } catch (FileNotFoundException e) {
            //没有该文件或者文件改变
            e.printStackTrace();
            return configInfo;
        }
        Properties prop = new Properties();

        try {
            prop.loadFromXML(fis);
            // A missing key yields "" rather than null before parsing.
            String configJson = prop.getProperty("sellerConfig", "");
            java.lang.reflect.Type type = new TypeToken<SellerStationConfigInfo>() {
            }.getType();
            configInfo = (SellerStationConfigInfo) GsonUtils.getObject(configJson, type);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released whether parsing succeeded or threw.
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return configInfo;
    }

    /**
     * Returns the children of the config entry whose id equals the current industry id; null when
     * there is no config or no entry matches.
     */
    private List<IndustryChildInfo> getPopupSortData () {
        SellerStationConfigInfo configInfo = getIndustry();
        if (null != configInfo) {
            List<IndustryParentInfo> industries = configInfo.getIndustry();
            for (IndustryParentInfo item : industries) {
                if (TextUtils.equals(item.getId(), homeIndustry.getId())) {
                    return item.getChild();
                }
            }
        }
        return null;

    }

    private void initSortPopup() {
        View sortSingleView = View.inflate(this, R.layout.popup_sort_filter_single, null);
        ListView listView = sortSingleView.findViewById(R.id.lv_popup_sort_filter_single);

        final IndustryLittleSortAdapter littleSortAdapter = new IndustryLittleSortAdapter();
        listView.setAdapter(littleSortAdapter);
        littleSortAdapter.addMore(getPopupSortData());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets category to the child's id and the label to its name; order is left as it
                // is, so the current sort carries over into the reload.
                IndustryChildInfo item = littleSortAdapter.getItem(position);
                category = item.getId();
                industryTv.setText(item.getName());
                // Updates the adapter's selection mark before the popup closes.
                littleSortAdapter.toggleSelected(position);
                popWindowIndustry.dismiss();
                refreshLayout.autoRefresh();
            }
        });

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // Sized to its content in both directions, unlike the fixed-width sort popups.
        popWindowIndustry = new PopupWindow(sortSingleView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowIndustry.setOutsideTouchable(true);
        popWindowIndustry.setFocusable(true); //设置PopupWindow可获得焦点
        // A BitmapDrawable with a null bitmap gives the popup a background so outside taps dismiss
        // it.
        popWindowIndustry.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));

        popWindowIndustry.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popwindow隐藏结束,恢复透明度
                WindowManager.LayoutParams params = IndustryStoresActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                IndustryStoresActivity.this.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Requests the seller station config with the global token; a "0000" status is taken as
     * success and any other status shows the server message as a toast.
     */
    private void getConfigArgs() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);

        configSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .sellerConfig(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerStationConfigData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(IndustryStoresActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerStationConfigData config) {
                        if ("0000".equals(config.getStatus())) {
                            SellerStationConfigInfo sellerStationConfigInfo = config.getInfo();
                        } else {
                            Toast.makeText(IndustryStoresActivity.this, config.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    // 以下是高德地图的位置服务
    // 声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    /**
     * Ensures only one list load is started by location callbacks.
     */
    private boolean mFirstFix = false;

    /**
     * A successful fix stores its coordinates as strings; a failed one keeps the previous values,
     * so the first load may go out without coordinates.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                if (AMapLocation.LOCATION_SUCCESS == location.getErrorCode()) {
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    mLongitude = String.valueOf(longitude);
                    mLatitude = String.valueOf(latitude);

                    String address = location.getAddress();
                    LatLng latLng = new LatLng(latitude, longitude);

                    Log.e("原生other经度===：" + longitude, "纬度------:" + latitude);
                    Log.e("当前原生other经度省市经度：" + mLongitude + "==纬度：" + mLatitude, location.getProvince() + location.getCity() + location.getDistrict());

                    // Only the first callback, successful or failed, starts the list load. With
                    // single-shot location mode, later callbacks do not reload the list.
                    if (!mFirstFix) {
                        mFirstFix = true;
                        refreshLayout.autoRefresh();
                    }
                } else if (!mFirstFix) {
                    mFirstFix = true;
                    refreshLayout.autoRefresh();
                }
            }
        }
    };

    // 初始化高德地图定位服务
    private void initLocation(){
        // Creates the client only once with the application context, so repeated permission
        // callbacks reuse the same client and listener.
        if(null==locationClient){
            locationClient = new AMapLocationClient(this.getApplicationContext());
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        }
    }
    /**
     * Single-shot, high-accuracy options with address lookup and a 30 s network timeout;
     * setLocationProtocol is a static call and so affects the option class as a whole.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置gps不优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(5000);//设置定位间隔为5秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    // 开始定位
    private void startLocation(){
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Null-safe, so it can be called before a client exists.
     */
    private void stopLocation(){
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Releases the client and clears both fields, so a later initLocation would build a fresh one.
     */
    private void destroyLocation(){
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private void initMyLocation() {
        locationTask();
    }

    /**
     * EasyPermissions runs this method again after request code 122 is granted; with permission it
     * starts locating, otherwise it asks for fine location.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {
            // Have permission, do the thing!
            initLocation();
            startLocation();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this,
                    getString(R.string.perm_location),
                    122,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * On KitKat and later, location is on unless LOCATION_MODE is off, and a missing setting
     * counts as off; on older versions it is on when the allowed-provider list is non-empty.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Only request code 122 starts locating; other codes are ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (122 == requestCode) {
            initLocation();
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The list is loaded even without permission, using whatever coordinates are already held.
        getIndustryByDataRefresh(false);
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which calls the granted or denied callbacks and
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from app settings: locating starts only if permission is now granted; otherwise the
        // list already loaded on denial stays.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            boolean hasLocationPermission = hasLocationPermission();
            if (hasLocationPermission) {
                initLocation();
                startLocation();
            }
        }
    }

    /**
     * Checks ACCESS_FINE_LOCATION only, the same permission locationTask requests.
     */
    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Frees the location client, closes the dialog so its window is not left attached, and
     * unsubscribes the list request so main-thread callbacks no longer run against this activity's
     * views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (null != listSubscribe) {
            if (!listSubscribe.isUnsubscribed()) {
                listSubscribe.unsubscribe();
            }
        }
    }
}
