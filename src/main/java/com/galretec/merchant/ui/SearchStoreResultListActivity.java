/*
 * Lists stores matching a keyword with pull-to-refresh and paged load-more, fetching each page
 * from the homeShopNear service. Each request carries the keyword, the province, city and country
 * ids of the SingleArea row fetched with argument 1, and the current longitude and latitude
 * strings. Those coordinates start empty and are filled by a one-shot AMap location fix that
 * starts only once the fine-location permission is held. The fix is requested after autoRefresh
 * has already been triggered, so the first page can go out with empty coordinates. Leaving the
 * screen through its back button or its keyword text sets RESULT_OK, which makes the search screen
 * that launched it reload its history.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.home.beans.ShopInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.StoreListAdapter;
import com.galretec.merchant.beans.ShopListData;
import com.galretec.merchant.beans.ShopListInfo;
import com.galretec.merchant.interfaces.OnStoreItemClickListener;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchStoreResultListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Area row loaded once in onCreate; every request reads its province, city and country ids.
     */
    private SingleArea singleArea;

    private SmartRefreshLayout refreshLayout;
    // 状态
    private int pageCounts = -1;
    /**
     * Page number last requested by load-more; a successful refresh resets it to 1, and load-more
     * raises it before sending and lowers it again on failure.
     */
    private int curPageIndex = 1;

    private StoreListAdapter storesAdapter;
    private String keyWords = "";
    /**
     * Holds only the most recent list request, which onDestroy unsubscribes.
     */
    private Subscription listSubscribe;


    /************************高德定位********************/
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Coordinates are kept as strings because they go straight into the request map and the
     * detail-screen bundle; they stay empty until a fix succeeds.
     */
    private String mLongitude = "";
    private String mLatitude = "";
    private TextView tvNoDataHintSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store_result_list);
        // Loaded before iniWidgets, because the auto refresh started there builds requests from
        // this row.
        singleArea = DataManagerImpl.getDataManagerInstance(this).getSingleArea(1);
        initStatusBar();
        iniWidgets();
        initMyLocation();
    }

    private void iniWidgets() {
        Intent intent = getIntent();
        // The keyword comes from the "search-stores-word" extra that both launch paths in the
        // search screen set.
        keyWords = intent.getStringExtra("search-stores-word");
        findViewById(R.id.btn_searchStores_back).setOnClickListener(this);
        TextView tvSearching = (TextView) findViewById(R.id.tv_searchStores_content);
        tvSearching.setText(keyWords);
        tvSearching.setOnClickListener(this);
        RecyclerView storeRecycler = (RecyclerView) findViewById(R.id.recycler_searchStores_list_result);

        storesAdapter = new StoreListAdapter(onStoreItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        storeRecycler.setLayoutManager(layoutManager);
        storeRecycler.setAdapter(storesAdapter);

        tvNoDataHintSearch = findViewById(R.id.tvNoDataHintSearch);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_searchStores_list_result);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        FooterRreshLayout loadMoreFooterView = new FooterRreshLayout(this, AppConfig.footerNoDataHint);
        refreshLayout.setRefreshFooter(loadMoreFooterView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the no-data hint before each refresh; updateSearchUi shows it again if the
                // new page is empty.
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
        // autoRefresh fires the refresh listener above, which sends the page-1 request.
        refreshLayout.autoRefresh();
    }


    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);//设置显示占位高度
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lps.height = statusBarHeight;
        statusBar.setLayoutParams(lps);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_searchStores_back:
            case R.id.tv_searchStores_content:
                // Both the back button and the keyword text return RESULT_OK; the search screen
                // checks for that result before it reloads its history.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    /**
     * Reapplies the options and starts locating; initLocation must have created the client first.
     */
    private void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void initMyLocation() {
        locationTask();
    }

    /**
     * EasyPermissions calls this method again when permission request 122 is granted, so the code
     * passed to requestPermissions below must stay 122.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {

        if (hasLocationPermission()) {
            initLocation();
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_location),
                    122, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void initLocation() {
        // The client is created only once, so another call to locationTask after the grant reuses
        // the same client and listener.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only a successful fix updates the coordinates; a failed or null fix leaves them as
            // they were, empty on the first try.
            if (null != location) {
                //errCode等于0代表定位成功
                if (location.getErrorCode() == 0) {
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    mLongitude = String.valueOf(longitude);
                    mLatitude = String.valueOf(latitude);
                    String address = location.getAddress();
                    LatLng latLng = new LatLng(latitude, longitude);

                }
            }
        }
    };

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds the option set for a single high-accuracy fix with reverse-geocoded address, cached
     * locations allowed and a 30-second network timeout.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置是否gps优先
        mOption.setGpsFirst(false);

        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000L);

        // 设置定位间隔
        mOption.setInterval(5000);

        // 设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);

        // 设置是否单次定位
        mOption.setOnceLocation(true);

        // 设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);

        // 设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        // 设置是否使用传感器
        mOption.setSensorEnable(false);

        // 设置是否开启wifi扫描
        mOption.setWifiScan(true);

        // 设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);

        // 设置逆地理信息的语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

        return mOption;
    }

    //刷新
    private void getNearByDataRefresh() {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("industry", "");
        requestMap.put("category", "");
        // curPageIndex is reset to 1 once the refresh succeeds.
        requestMap.put("page", String.valueOf(1));
        requestMap.put("longitude", mLongitude);
        requestMap.put("latitude", mLatitude);
        requestMap.put("province_id", singleArea.getProvinceId());
        requestMap.put("city_id", singleArea.getCityId());
        requestMap.put("country_id", singleArea.getCountryId());
        requestMap.put("order", "");
        requestMap.put("search", keyWords);

        RetrofitService request = RetrofitUtils.getInstance().create(RetrofitService.class);
        listSubscribe = request.homeShopNear(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopListData>() {
                    // onCompleted follows a successful onNext: a page count above 1 leaves
                    // load-more open, and 1 or the initial -1 ends it; for example, 3 pages keep
                    // it open and 1 page closes it.
                    @Override
                    public void onCompleted() {
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava onCompleted is not called after onError, so the refresh
                        // animation has to be finished here.
                        Toast.makeText(SearchStoreResultListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(ShopListData entityObject) {
                        // "0000" marks success and "0002" triggers the login-expired dialog; any
                        // other status only shows the server's message and leaves the list and
                        // page state unchanged.
                        if ("0000".equals(entityObject.getStatus())) {
                            ShopListInfo shopListInfo = entityObject.getInfo();
                            // The response's page field is parsed as the total page count that
                            // both onCompleted handlers compare against.
                            pageCounts = Integer.parseInt(shopListInfo.getPage());
                            curPageIndex = 1;
                            List<ShopInfo> items = shopListInfo.getList();
                            // Page-1 items go through refreshAddData, while load-more pages go
                            // through loadMoreAddData.
                            storesAdapter.refreshAddData(items);
                            //没数据直接显示无
                            updateSearchUi(items);
                        } else if (TextUtils.equals("0002", entityObject.getStatus())) {
                            showLoginExpireDialog(entityObject.getMessage());
                        } else {
                            Toast.makeText(SearchStoreResultListActivity.this,
                                    entityObject.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * A null or empty list shows the no-data hint and keeps the list, so it can still be pulled.
     */
    private void updateSearchUi(List<ShopInfo> items) {
        if (items != null && items.size() > 0) {
            tvNoDataHintSearch.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            tvNoDataHintSearch.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    //加载更多
    private void getNearByDataLoadMore() {
        // Builds the same request as a refresh, except that the page number comes from
        // curPageIndex.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("industry", "");
        requestMap.put("category", "");
        // The page number is raised before sending; each failure path lowers it so the next
        // load-more asks for the same page again, for example 2 becomes 3 and falls back to 2 on
        // error.
        requestMap.put("page", String.valueOf(++curPageIndex));
        requestMap.put("longitude", mLongitude);
        requestMap.put("latitude", mLatitude);
        requestMap.put("province_id", singleArea.getProvinceId());
        requestMap.put("city_id", singleArea.getCityId());
        requestMap.put("country_id", singleArea.getCountryId());
        requestMap.put("order", "");
        requestMap.put("search", keyWords);

        RetrofitService request = RetrofitUtils.getInstance().create(RetrofitService.class);
        listSubscribe = request.homeShopNear(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopListData>() {
                    @Override
                    public void onCompleted() {
                        // Compares the page just loaded with the total: page 2 of 3 keeps
                        // load-more open, page 3 of 3 ends it; after a failed status the lowered
                        // index is compared instead.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the early increment because the page never arrived, then
                        // stops the load-more animation.
                        curPageIndex--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(ShopListData entityObject) {
                        if ("0000".equals(entityObject.getStatus())) {
                            ShopListInfo shopListInfo = entityObject.getInfo();
                            pageCounts = Integer.parseInt(shopListInfo.getPage());
                            List<ShopInfo> items = shopListInfo.getList();
                            // Appends this page's items to those already shown.
                            storesAdapter.loadMoreAddData(items);
                        } else if (TextUtils.equals("0002", entityObject.getStatus())) {
                            curPageIndex--;
                            showLoginExpireDialog(entityObject.getMessage());
                        } else {
                            curPageIndex--;
                            Toast.makeText(SearchStoreResultListActivity.this,
                                    entityObject.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }


    private OnStoreItemClickListener onStoreItemClickListener = new OnStoreItemClickListener() {
        @Override
        public void onItemClick(ShopInfo items) {
            Intent intent = new Intent(SearchStoreResultListActivity.this, StoreDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The store id and the current coordinates go into a nested bundle under
            // "key-store-item-bundle"; the coordinates may still be empty if no fix has arrived.
            bundle.putString("key-store-item-id", items.getShoper_id());
            bundle.putString("key-store-item-longitude", mLongitude);
            bundle.putString("key-store-item-latitude", mLatitude);
            intent.putExtra("key-store-item-bundle", bundle);
            startActivity(intent);

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a late response from touching the views of a destroyed screen.
        if (listSubscribe != null && !listSubscribe.isUnsubscribed()) {
            listSubscribe.unsubscribe();
        }
        if (null != locationClient) {
            // The location client is stopped, destroyed and set to null so it is not used after
            // this screen is gone.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }


}
