/*
 * Shows a paged goods list for a search keyword passed in the starting intent, with
 * pull-to-refresh and load-more both backed by the same Retrofit list call. A refresh requests
 * page 1, records the server's page count and replaces the list. Load more pre-increments
 * curPageIndex and undoes the increment on any failure, and each footer state comes from comparing
 * curPageIndex with pageCounts. Tapping back or the keyword view returns RESULT_OK and closes the
 * screen. Separately, the activity asks for fine location permission and, once it is granted, runs
 * a single AMap location fix that stores the coordinates as strings; onDestroy unsubscribes the
 * latest list request and releases the location client.
 */
package com.galretec.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.galretec.common.base.MallDefault;
import com.galretec.common.base.MallDefaultChild;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.utils.AppConfig;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MallCategoryContentAdapter;
import com.galretec.merchant.interfaces.OnMallItemShopListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 搜索结果列表
 *
 */
public class SearchGoodsListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the search keyword; it is read once in iniWidgets and sent as the
     * search field of every list request.
     */
    public static final String Key_SearchStores_Words = "search-stores-word";
    private MallCategoryContentAdapter mallCategoryContentAdapter;
    /**
     * Accumulates results: a successful refresh clears and refills it, and a successful load more
     * appends to it.
     */
    private final List<MallCategoryShop> dataList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private TextView tvNoDataHintSearch;

    /**
     * Holds only the most recent list request; each refresh or load more overwrites it.
     */
    private Subscription listSubscribe;
    /**
     * Total page count from the last successful response. It stays -1 until then, so if the first
     * refresh returns a status other than "0000", onCompleted sees a value no greater than 1 and
     * finishes with no more data.
     */
    private int pageCounts = -1;
    /**
     * Page number of the last page loaded, counted from 1; load more increments it before sending.
     */
    private int curPageIndex = 1;
    private String keyWords = "";

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Both stay empty until a fix succeeds, after which the location listener fills them as
     * decimal strings.
     */
    private String mLongitude = "";
    private String mLatitude = "";

    private OnMallItemShopListener onStoreItemClickListener = new OnMallItemShopListener() {
        @Override
        public void onItemClick(MallCategoryShop item) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store_result_list);
        initStatusBar();
        iniWidgets();
        initMyLocation();
    }

    private void iniWidgets() {
        // Read before the views use it and before autoRefresh at the end of this method starts the
        // first request; if the extra is absent, keyWords becomes null.
        keyWords=getIntent().getStringExtra(Key_SearchStores_Words);

        TextView backBtn = findViewById(R.id.btn_searchStores_back);
        backBtn.setOnClickListener(this);

        TextView searchBtnTV=findViewById(R.id.tv_searchStores_content);
        searchBtnTV.setText(keyWords);
        searchBtnTV.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recycler_searchStores_list_result);
        mallCategoryContentAdapter = new MallCategoryContentAdapter(onStoreItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mallCategoryContentAdapter);

        tvNoDataHintSearch = findViewById(R.id.tvNoDataHintSearch);

        //下拉刷新上拉加载
        refreshLayout = findViewById(R.id.refreshLayout_searchStores_list_result);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // Load more stays off while the content does not fill the screen, so one short page cannot
        // start a page-2 request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each pull hides the no-data hint first, and updateSearchUi shows it again if the
                // new result is empty.
                tvNoDataHintSearch.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                getNearByDataRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getNearByDataLoadMore();
            }
        });
        // Triggers the refresh listener, so the first page loads without a pull from the user.
        refreshLayout.autoRefresh();
    }

    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);

        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = height;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // Both views finish with RESULT_OK and an empty Intent, so the caller cannot tell them
        // apart from the result.
        switch (v.getId()) {
            case R.id.btn_searchStores_back:
            case R.id.tv_searchStores_content: {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            default:
                break;
        }
    }

    private void startLocation() {
        // The client must already exist: locationTask calls initLocation first, and without it
        // this line would throw a NullPointerException.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 初始化定位
     */
    private void initMyLocation() {
        locationTask();
    }

    /**
     * Request code 122 links the permission request to this method, so once the grant result
     * reaches EasyPermissions, locationTask runs again and takes the first branch.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {
            initLocation();
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.perm_location), 122, "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    private void initLocation() {
        // The null check means repeated calls keep the existing client and its listener instead of
        // creating another.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // In AMap, error code 0 marks a successful fix; for a null location or any other
                // code, the previous coordinate strings stay as they were.
                if (location.getErrorCode() == 0) {
                    double longitude = location.getLongitude(); //经度
                    double latitude = location.getLatitude(); //纬度
                    mLongitude = String.valueOf(longitude);
                    mLatitude = String.valueOf(latitude);

                    location.getAddress();
                    new LatLng(latitude, longitude);
                }
            }
        }
    };

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION");
    }

    private AMapLocationClientOption getDefaultOption() {
        // The settings give high-accuracy mode with a single fix (setOnceLocation(true)),
        // reverse-geocoded addresses, cached locations and a 30000 ms limit on the network
        // request.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式
        mOption.setGpsFirst(false);// 设置是否gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间
        mOption.setInterval(5000);// 设置定位间隔
        mOption.setNeedAddress(true);// 设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);// 设置是否单次定位
        mOption.setOnceLocationLatest(false);// 设置是否等待wifi刷新
        // This setter is static, so the HTTP protocol choice applies to every location client in
        // the process, not just to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置网络请求的协议
        mOption.setSensorEnable(false);// 设置是否使用传感器
        mOption.setWifiScan(true); // 设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); // 设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);// 设置逆地理信息的语言
        return mOption;
    }

    /**
     * 下拉刷新回调
     */
    private void getNearByDataRefresh() {
        Map<String, String> listMap = new LinkedHashMap<>();
        // A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, so a later
        // load more requests page 2.
        listMap.put("page", String.valueOf(1));
        // The category and order are fixed, so only the keyword and the page number vary between
        // requests.
        listMap.put("cate", "");
        listMap.put("order", "default");
        listMap.put("search", keyWords);

        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallGoodsList(listMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted runs after onNext, so pageCounts holds the value just
                        // received. With 3 pages the refresh finishes normally and load more stays
                        // available; with 1 page, or before any success, it finishes with no more
                        // data.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SearchGoodsListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // After an error, pageCounts, curPageIndex and dataList keep their earlier
                        // values.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(MallDefault searchBean) {
                        if ("0000".equals(searchBean.getStatus())) {
                            MallDefaultChild info = searchBean.getInfo();
                            pageCounts = info.getPage();
                            // curPageIndex is reset only on success, so a failed refresh leaves
                            // the earlier paging position in place.
                            curPageIndex = 1;
                            ArrayList<MallCategoryShop> list = info.getList();
                            // dataList is replaced as a whole, while the adapter is given only
                            // this page's list.
                            dataList.clear();
                            if (null != list) dataList.addAll(list);
                            updateSearchUi(list);
                        } else if (TextUtils.equals("0002", searchBean.getStatus())) {
                            // Status "0002" passes the server message to showLoginExpireDialog and
                            // leaves the list unchanged.
                            showLoginExpireDialog(searchBean.getMessage());
                        } else {
                            Toast.makeText(SearchGoodsListActivity.this, searchBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * 设置显示信息
     * @param searchList
     */
    private void updateSearchUi(List<MallCategoryShop> searchList) {
        // A null or empty list empties the list and shows the hint; the refresh layout stays, so
        // the list can still be pulled.
        if (null != searchList && searchList.size() > 0) {
            // Only the adapter and the two views change here; dataList is kept by the caller.
            mallCategoryContentAdapter.addMoreData(searchList);
            tvNoDataHintSearch.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            // The adapter still gets a call, with an empty list, and the hint becomes visible
            // while the refresh layout stays shown.
            mallCategoryContentAdapter.addMoreData(new ArrayList<MallCategoryShop>());
            tvNoDataHintSearch.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上啦加载的回调
     */
    private void getNearByDataLoadMore() {
        Map<String, String> listMap = new LinkedHashMap<>();
        // Pre-increment: right after a refresh (curPageIndex 1) this sends page 2 and leaves
        // curPageIndex at 2 while the request runs.
        listMap.put("page", String.valueOf(++curPageIndex));
        listMap.put("cate", "");
        listMap.put("order", "default");
        listMap.put("search", keyWords);

        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallGoodsList(listMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {
                    @Override
                    public void onCompleted() {
                        // With pageCounts 3, after page 2 loads, 2 < 3 keeps load more on; after
                        // page 3 loads, 3 < 3 is false and the footer reports no more data.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the pre-increment, as a status other than "0000" does in onNext.
                        --curPageIndex;
                        // Unlike a refresh error, a load-more failure shows no toast.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(MallDefault searchBean) {
                        if ("0000".equals(searchBean.getStatus())) {
                            MallDefaultChild info = searchBean.getInfo();
                            // RxJava 1 routes exceptions thrown in onNext to onError, which rolls
                            // curPageIndex back.
                            pageCounts = info.getPage();
                            ArrayList<MallCategoryShop> list = info.getList();
                            if (null != list) {
                                dataList.addAll(list);
                                // The adapter receives the whole accumulated dataList, whereas a
                                // refresh passes only the single page it received.
                                mallCategoryContentAdapter.addMoreData(dataList);
                            }

                        } else if (TextUtils.equals("0002", searchBean.getStatus())) {
                            // The index is rolled back before the dialog opens, so the next load
                            // more asks for the same page again.
                            --curPageIndex;
                            showLoginExpireDialog(searchBean.getMessage());
                        } else {
                            --curPageIndex;
                            Toast.makeText(SearchGoodsListActivity.this, searchBean.getMessage(), Toast.LENGTH_SHORT).show();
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
        // Only the latest list subscription is held, so only that one is cancelled here.
        if (listSubscribe != null && !listSubscribe.isUnsubscribed()) {
            listSubscribe.unsubscribe();
        }
        // The client is null when permission was never granted; otherwise it is stopped before
        // onDestroy releases it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

}
