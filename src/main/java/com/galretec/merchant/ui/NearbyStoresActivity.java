/*
 * Shows a paged, pull-to-refresh list of nearby shops, fetched through a Retrofit/RxJava request
 * and filtered by industry, category and an order key chosen from three popup menus. On creation
 * it uses cached coordinates if there are any and loads page 1. Otherwise it asks for fine
 * location permission, runs a single AMap location fix, and then triggers a refresh. The
 * coordinates, filter ids, order key and the counters curPageIndex and pageCounts are fields
 * shared by the refresh and load-more requests. Every filter change goes back to page 1 through
 * autoRefresh, which calls the refresh listener. Tapping a shop opens a detail screen, passing the
 * shop id and current coordinates in a bundle.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.home.beans.ShopInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.IndustryBigSortAdapter;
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
import com.zackratos.ultimatebarx.library.UltimateBarX;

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
 * Registered with ARouter under this path so it can be opened by path. The activity is also the
 * click listener for the back button and the three filter labels, and it receives the
 * EasyPermissions callbacks.
 */
@Route(path = "/app/ui/NearbyStoresActivity")
public class NearbyStoresActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * The bar holding the three filter labels. The distance popup is anchored to this whole bar
     * rather than to the tapped label.
     */
    private LinearLayout filterLnr;
    /**
     * Each of the three popups is built on first use and then reused, so the selection kept in its
     * adapter survives between openings.
     */
    private PopupWindow popWindowIndustry;
    private TextView industryTv;
    private TextView distanceTv;
    private TextView rateTv;
    private PopupWindow popWindowDistance;
    private PopupWindow popWindowRate;

    private SmartRefreshLayout refreshLayout;
    private TextView tvNoDataHint;
    private StoreListAdapter storesAdapter;

    /**
     * Coordinates are kept as strings because they go straight into the request parameters. They
     * start empty, so any request sent before a fix or cache hit carries empty coordinates.
     */
    private String mLongitude = "";
    private String mLatitude = "";
    /**
     * Selected industry and category ids, sent as-is on every list request. category is cleared in
     * notifyItemChange whenever a different industry is picked.
     */
    private String industry = "";
    private String category = "";
    /**
     * Both the distance popup and the rate popup write this one field, so the latest choice
     * replaces the other. The label of the other popup keeps its old text.
     */
    private String order = "";

    /**
     * Used only to build the industry label text in the form "industry|category".
     */
    private String industryName = "";
    private String categoryName = "";

    /**
     * listSubscribe is overwritten by every list request, so onDestroy can cancel only the most
     * recent one.
     */
    private Subscription configSubscribe;
    private Subscription listSubscribe;

    /**
     * Loading dialog, shown only for loads that were not started by the pull-to-refresh header.
     */
    private QMUITipDialog tipDialog;
    private String countryID = "";
    /**
     * Read from the local database in onCreate. Its province, city and country ids are sent with
     * every list request, so it must be set before the first request.
     */
    private SingleArea singleArea;

    /**
     * pageCounts is the total page count from the last successful response, or -1 before any.
     * curPageIndex is the last page appended to the list.
     */
    private int pageCounts = -1;
    private int curPageIndex = 1;


    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    // 声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Ensures that only the first successful location fix triggers a list refresh. Until it is
     * set, each failed fix falls back to loading with the current coordinates.
     */
    private boolean mFirstFix = false;

    /**
     * Opens the detail screen with the shop id and the coordinates used for the list, all packed
     * in one bundle under fixed keys that the receiving screen must read.
     */
    private OnStoreItemClickListener onStoreItemClickListener = new OnStoreItemClickListener() {
        @Override
        public void onItemClick(ShopInfo item) {
            Intent detailsIntent = new Intent(NearbyStoresActivity.this, StoreDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key-store-item-id", item.getShoper_id());
            bundle.putString("key-store-item-longitude", mLongitude);
            bundle.putString("key-store-item-latitude", mLatitude);
            detailsIntent.putExtra("key-store-item-bundle", bundle);
            startActivity(detailsIntent);
        }
    };


    /**
     * The order of steps matters. The widgets must exist before any request, because the callbacks
     * touch refreshLayout and tipDialog. singleArea must be loaded before getNearByDataRefresh,
     * which dereferences it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_stores);
        initWidgets();
        singleArea = DataManagerImpl.getDataManagerInstance(this).getSingleArea(1);
        // When the cache returns an array, index 0 is taken as latitude and index 1 as longitude.
        String[] cityLocationArray = CacheDataUtil.getInstance().getCityLocationArray(this);
        if (null != cityLocationArray) {
            mLatitude = cityLocationArray[0];
            mLongitude = cityLocationArray[1];
            // Passing false makes this first load show the loading dialog instead of the pull
            // header.
            getNearByDataRefresh(false);
        } else {
            // With no cached coordinates, the first list load waits for the permission result or
            // the location listener.
            initMyLocation();
        }
    }

    /**
     * Builds the loading dialog, status bar, toolbar, filter labels, shop list and refresh layout,
     * and wires up the click and refresh listeners.
     */
    private void initWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        // 沉浸式状态栏
        UltimateBarX.with(this)
                .colorRes(R.color.white)
                .light(true)
                .applyStatusBar();

        LinearLayout toolbar = findViewById(R.id.toolbar_include);
        toolbar.setBackgroundResource(R.color.white);
        TextView textTitle = findViewById(R.id.tv_toolbar_title);
        textTitle.setText("附近门店");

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

        // The shop list's adapter gets the item click listener that opens the detail screen.
        RecyclerView recyclerView = findViewById(R.id.recycler_nearby_stores);
        recyclerView.setNestedScrollingEnabled(false);
        storesAdapter = new StoreListAdapter(onStoreItemClickListener);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(storesAdapter);

        refreshLayout = findViewById(R.id.refreshLayout);

        ClassicsHeader classicsHeader = new ClassicsHeader(NearbyStoresActivity.this);
        classicsHeader.setEnableLastTime(false);//隐藏刷新的时间，这样就只有一行刷新文字了
        //添加刷新三种状态的文字颜色（这里使用颜色主题）
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setEnableRefresh(true);
        // Load-more is not offered when the first page does not fill the screen. The custom footer
        // shows the shared no-data hint once no more pages are left.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));

        // Runs both for a user pull and for refreshLayout.autoRefresh(). Filter choices and the
        // first location fix use autoRefresh, so they all reach the network with isRefresh set to
        // true.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Puts the list back into view before the request. setRepeatFoot then switches to
                // the no-data hint if the new page is empty.
                Tools.isVisible(true, refreshLayout, tvNoDataHint);
                getNearByDataRefresh(true);
            }
        });

        // Requests the next page. The footer is finished in that request's onCompleted or onError.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getNearByDataLoadMore();
            }
        });


    }


    /**
     * 初始化状态栏
     */
    private void initStatusBar() {

        // Shows a placeholder view and sets its height to the status bar height, then applies the
        // status bar style through StatusUtils.
        LinearLayout statusBarLay = findViewById(R.id.status_bar);
        statusBarLay.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarLay.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarLay.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }


    /**
     * Dispatches taps by view id. The industry and rate popups drop from the tapped label, while
     * the distance popup drops from the whole filter bar.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_nearBy_industry:
                showIndustryPopupWindow(view);
                break;

            case R.id.tv_nearBy_distance:
                showDistancePopWindow(filterLnr);
                break;

            case R.id.tv_nearBy_rate:
                showRatePopWindow(view);
                break;

            case R.id.btn_toolbar_back:
                finish();
                break;

            default:

                break;
        }

    }


    /**
     * Reads the seller configuration as JSON stored under the key "sellerConfig" in an XML
     * properties file in app-private storage, and parses it with Gson. Any exception is logged and
     * null is returned, so the industry popup is then left without entries. The stream is closed
     * in finally whether or not parsing succeeded.
     */
    private SellerStationConfigInfo getIndustry() {

        FileInputStream fis = null;
        try {

            fis = openFileInput("sellerConfig.prop");
            Properties properties = new Properties();
            properties.loadFromXML(fis);
            String sConfig = properties.getProperty("sellerConfig", "");
            return GsonUtils.getObject(sConfig,
                    new TypeToken<SellerStationConfigInfo>() {}.getType());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;

    }

    /**
     * 获取附近门店列表-更新加载
     *
     * @param isRefresh 是否手动刷新
     */
    private void getNearByDataRefresh(boolean isRefresh) {

        // LinkedHashMap keeps the parameters in insertion order. The same nine keys are built
        // again in getNearByDataLoadMore.
        Map<String, String> paramMap = new LinkedHashMap<>(11);
        paramMap.put("industry", industry);
        paramMap.put("category", category);
        // A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds. The
        // adapter's list is replaced (refreshAddData), not appended to.
        paramMap.put("page", String.valueOf(1));
        paramMap.put("longitude", mLongitude);
        paramMap.put("latitude", mLatitude);
        // singleArea is dereferenced here, so a null area from the database would fail before the
        // request is sent.
        paramMap.put("province_id", singleArea.getProvinceId());
        paramMap.put("city_id", singleArea.getCityId());
        paramMap.put("country_id", singleArea.getCountryId());
        paramMap.put("order", order);

        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // so they may touch views. Each call replaces listSubscribe.
        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .homeShopNear(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopListData>() {


                    @Override
                    public void onCompleted() {
                        // Uses the total reported by the last successful response. For example, a
                        // total of 3 finishes the refresh and re-enables load-more, while a total
                        // of 1 marks the footer as having no more data.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                        // Closes the dialog for the non-pull path. The null and showing checks let
                        // the pull path pass through harmlessly.
                        if (null != tipDialog && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(NearbyStoresActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            tipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ShopListData data) {

                        // Only a status equal to "0000" takes the success branch. Any other status
                        // shows the server message, and the list and counters stay as they were.
                        if ("0000".equals(data.getStatus())) {
                            ShopListInfo info = data.getInfo();
                            // The response's page field is the total page count, parsed from a
                            // string. curPageIndex goes back to 1 because the list now holds only
                            // the first page.
                            pageCounts = Integer.parseInt(info.getPage());
                            curPageIndex = 1;
                            List<ShopInfo> list = info.getList();
                            storesAdapter.refreshAddData(list);
                            // Switches between the list and the no-data hint, depending on whether
                            // this page returned any shops.
                            setRepeatFoot(list);
                        } else {

                            showMsgDialog(data.getMessage());

                        }


                    }

                    // onStart runs when the subscription begins, before any response arrives. The
                    // dialog is shown only when the pull header is not already showing progress.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!isRefresh) {
                            tipDialog.show();
                        }
                    }
                });


    }

    /**
     * Passes true only for a non-null, non-empty list, so that null and empty pages both show the
     * no-data hint.
     */
    private void setRepeatFoot(List<ShopInfo> list) {
        if (null != list && list.size() > 0) {
            Tools.isVisible(true, refreshLayout, tvNoDataHint);
        } else {
            Tools.isVisible(false, refreshLayout, tvNoDataHint);
        }
    }

    /**
     * 获取附近门店列表-加载更多
     */
    private void getNearByDataLoadMore() {

        // Same parameters as a refresh, except that the page number comes from the incremented
        // curPageIndex.
        Map<String, String> paramMap = new LinkedHashMap<>(11);
        paramMap.put("industry", industry);
        paramMap.put("category", category);
        // The page is incremented before the request is sent. Every exit path must either keep it
        // (success) or undo it (onError or a non-success status), or the page count drifts.
        curPageIndex++;
        paramMap.put("page", String.valueOf(curPageIndex));
        paramMap.put("longitude", mLongitude);
        paramMap.put("latitude", mLatitude);
        paramMap.put("province_id", singleArea.getProvinceId());
        paramMap.put("city_id", singleArea.getCityId());
        paramMap.put("country_id", singleArea.getCountryId());
        paramMap.put("order", order);

        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .homeShopNear(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopListData>() {
                    @Override
                    public void onCompleted() {
                        // Compares against the page index left after onNext. For example, with
                        // page 2 loaded out of 3 the footer stays ready, and once page 3 is loaded
                        // it shows no more data.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the index so the next load-more asks for the same page again,
                        // and stops the footer animation.
                        curPageIndex--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(ShopListData data) {
                        if ("0000".equals(data.getStatus())) {
                            ShopListInfo info = data.getInfo();
                            // The total is refreshed on every page, so a changed server total is
                            // reflected by the check in onCompleted.
                            pageCounts = Integer.parseInt(info.getPage());
                            List<ShopInfo> list = info.getList();
                            // New shops are passed to the adapter's load-more method, while a
                            // refresh passes them to refreshAddData.
                            storesAdapter.loadMoreAddData(list);
                        } else {
                            curPageIndex--;
                            Toast.makeText(NearbyStoresActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();


                    }
                });


    }

    //产生数据源
    private List<ShopFilterItem> getDistanceData() {

        List<ShopFilterItem> list = new ArrayList<>();

        ShopFilterItem item1 = new ShopFilterItem();
        item1.setFilterName("默认");
        item1.setSelected(true);
        ShopFilterItem item2 = new ShopFilterItem();
        item2.setFilterName("离我最近");
        item2.setSelected(false);
        list.add(item1);
        list.add(item2);

        return list;
    }

    /**
     * Three rate menu entries. Position 0 clears the order, and positions 1 and 2 select the two
     * return_percent keys in the popup listener.
     */
    private List<ShopFilterItem> getRateData() {

        List<ShopFilterItem> list = new ArrayList<>();

        ShopFilterItem item1 = new ShopFilterItem();
        item1.setFilterName("默认");
        item1.setSelected(true);
        ShopFilterItem item2 = new ShopFilterItem();
        item2.setFilterName("由低到高");
        item2.setSelected(false);
        ShopFilterItem item3 = new ShopFilterItem();
        item3.setFilterName("由高到低");
        item3.setSelected(false);
        list.add(item1);
        list.add(item2);
        list.add(item3);

        return list;
    }

    /**
     * 显示 默认 离我最近
     */
    protected void showDistancePopWindow(View anchor) {

        if (null == popWindowDistance) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popup_distance_choice, null);
            ListView filterListView = view.findViewById(R.id.lv_popup_filter_shop);
            final ShopFilterAdapter disAdapter = new ShopFilterAdapter(this);
            filterListView.setAdapter(disAdapter);
            disAdapter.addMore(getDistanceData());
            filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The adapter records the tapped position as the selected one, so the mark is
                    // still there the next time the popup opens.
                    disAdapter.checkSelectedItem(i);


                    ShopFilterItem item = disAdapter.getItem(i);
                    TextView item_name = view.findViewById(R.id.tv_filter_shop_item_name);
                    // Recolors the text of the tapped row view directly, in addition to the
                    // adapter's own selection state.
                    item_name.setTextColor(Color.BLUE);
                    distanceTv.setText(item.getFilterName());

                    // Maps the tapped position to an order key. Position 0 clears it back to the
                    // empty default.
                    if (i == 0) {
                        order = "";
                    } else if (i == 1) {
                        order = "distance1";
                    } else if (i == 2) {
                        order = "distance2";
                    }

                    // Dismissing first restores the window alpha, and autoRefresh then reloads
                    // page 1 with the new order through the refresh listener.
                    popWindowDistance.dismiss();
                    refreshLayout.autoRefresh();
                }
            });

            // The popup is a fixed 500 px wide. Being focusable and touchable outside, with a
            // background set, lets a tap outside dismiss it.
            popWindowDistance = new PopupWindow(view, 500, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 需要设置一下此参数，点击外边可消失
            popWindowDistance.setFocusable(true);
            // 设置点击widow外边窗口消失
            popWindowDistance.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            popWindowDistance.setBackgroundDrawable(new BitmapDrawable());

            // 监听关闭
            popWindowDistance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });

        }


        // 水平居中显示在锚点下方
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The horizontal offset is measured from the anchor's left edge. For a 1080 px window and
        // the 500 px popup, 1080/2 - 500/2 = 290, which centres the popup when the anchor starts
        // at the window's left edge.
        int windowWidth = manager.getDefaultDisplay().getWidth();
        int offset = windowWidth / 2 - popWindowDistance.getWidth() / 2;

        // The guard keeps a second tap from dimming the window again or re-showing the popup while
        // it is already open.
        if (!popWindowDistance.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.8f;
            getWindow().setAttributes(params);
            popWindowDistance.showAsDropDown(anchor, offset, 0);
        }

    }


    /**
     * 显示 费率
     */
    protected void showRatePopWindow(View anchor) {

        // Uses the same layout and adapter type as the distance popup. Only the entries and the
        // order keys differ.
        if (null == popWindowRate) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popup_distance_choice, null);
            ListView filterListView = view.findViewById(R.id.lv_popup_filter_shop);
            final ShopFilterAdapter rateAdapter = new ShopFilterAdapter(this);
            filterListView.setAdapter(rateAdapter);

            rateAdapter.addMore(getRateData());
            filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Marks the tapped rate entry as the selected one in the adapter.
                    rateAdapter.checkSelectedItem(i);

                    ShopFilterItem item = rateAdapter.getItem(i);
                    rateTv.setText(item.getFilterName());

                    if (i == 0) {
                        order = "";
                    } else if (i == 1) {
                        order = "return_percent1";
                    } else if (i == 2) {
                        order = "return_percent2";
                    }

                    popWindowRate.dismiss();
                    refreshLayout.autoRefresh();
                }
            });

            popWindowRate = new PopupWindow(view, 500, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 需要设置一下此参数，点击外边可消失
            popWindowRate.setFocusable(true);
            // 设置点击widow外边窗口消失
            popWindowRate.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            popWindowRate.setBackgroundDrawable(new BitmapDrawable());

            // 监听关闭
            popWindowRate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });

        }

        // 纵向偏移为父布局与锚点高度差的一半
        int height = anchor.getMeasuredHeight();
        int heightP = ((LinearLayout) anchor.getParent()).getMeasuredHeight();
        int offset = (heightP - height) / 2;

        if (!popWindowRate.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.8f;
            getWindow().setAttributes(params);
            popWindowRate.showAsDropDown(anchor, 0, offset);
        }

    }


    /**
     * PopupWindow-展示选择行业
     */
    public void showIndustryPopupWindow(View v) {

        //先创建一个popupwindow
        if (popWindowIndustry == null) {
            initSortPopup();
        }
        if (!popWindowIndustry.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.8f;
            getWindow().setAttributes(params);
            int height = v.getMeasuredHeight();
            int heightP = ((LinearLayout) v.getParent()).getMeasuredHeight();
            int offset = (heightP - height) / 2;
            popWindowIndustry.showAsDropDown(v, 0, offset);
        }
    }

    /**
     * 初始化条目展示数据和选中的item
     */
    private void notifyItemChange(IndustryBigSortAdapter bigSortAdapter, IndustryLittleSortAdapter littleSortAdapter, int position) {
        littleSortAdapter.addMore(bigSortAdapter.getItem(position).getChild());
        bigSortAdapter.toggleSelectedPosition(position);
        IndustryParentInfo item = bigSortAdapter.getItem(position);
        industryName = item.getName();
        if (!TextUtils.equals(industry, item.getId())) {
            category = "";
        }
        industry = item.getId();
        bigSortAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化条目
     */
    private void initSortPopup() {
        // The left list shows the parent industries and the right list shows the children of the
        // selected parent.
        View view = View.inflate(this, R.layout.popup_sort_filter, null);
        ListView bigListView = view.findViewById(R.id.lv_popup_bigSort_filter);
        final ListView littleListView = view.findViewById(R.id.lv_popup_littleSort_filter);
        final IndustryBigSortAdapter bigSortAdapter = new IndustryBigSortAdapter();
        final IndustryLittleSortAdapter littleSortAdapter = new IndustryLittleSortAdapter();

        bigListView.setAdapter(bigSortAdapter);
        littleListView.setAdapter(littleSortAdapter);

        // When the config loads, the first parent is selected straight away. This also writes its
        // id into industry, although nothing is reloaded until a child is tapped.
        SellerStationConfigInfo data = getIndustry();
        if (null != data) {
            bigSortAdapter.addMore(data.getIndustry());

            notifyItemChange(bigSortAdapter, littleSortAdapter, 0);
        }


        //一级条目的点击事件
        bigListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Switching parents only updates the child list and the stored industry. The popup
                // stays open so that a child can be picked.
                notifyItemChange(bigSortAdapter, littleSortAdapter, position);


            }
        });

        //二级条目的点击事件
        littleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A child tap completes the choice. It stores the category and sets the label to
                // "industry|category", then closes the popup and reloads page 1.
                IndustryChildInfo item = littleSortAdapter.getItem(position);
                category = item.getId();
                categoryName = item.getName();
                littleSortAdapter.toggleSelected(position);
                littleSortAdapter.notifyDataSetChanged();

                String industryTemp = TextUtils.concat(industryName, "|", categoryName).toString();

                industryTv.setText(industryTemp);
                //切换后，关闭popupWindow
                popWindowIndustry.dismiss();

                refreshLayout.autoRefresh();

            }
        });

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        //创建popupwindow
        popWindowIndustry = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowIndustry.setOutsideTouchable(true);
        popWindowIndustry.setFocusable(true);
        popWindowIndustry.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Restores the full window alpha that showIndustryPopupWindow lowered to 0.8.
        popWindowIndustry.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);

            }
        });


    }

    /**
     * Requests the seller configuration using the shared token, and reports only network errors or
     * a status other than "0000". A successful response is not stored here; getIndustry reads its
     * data from the local properties file.
     */
    private void getConfigArgs() {

        Map<String, String> paramMap = new LinkedHashMap<>(1);
        paramMap.put("token", ConstantOnly.token);

        configSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .sellerConfig(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerStationConfigData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(NearbyStoresActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerStationConfigData configData) {

                        if (!"0000".equals(configData.getStatus())) {

                            Toast.makeText(NearbyStoresActivity.this, configData.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }
                });


    }

    /**
     * The request code 122 matches the one used in locationTask, so only that request starts the
     * location client here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (122 == requestCode) {
            initLocation();
            startLocation();
        }
    }

    /**
     * The list is loaded even without location, using whatever coordinates are set, which are
     * empty if nothing was cached. A permanent denial opens the system settings dialog, and its
     * result comes back through onActivityResult.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        getNearByDataRefresh(false);
        if (122 == requestCode) {
            Toast.makeText(this, "请允许获取您的位置的权限", Toast.LENGTH_SHORT).show();
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only fine location is checked and requested, never coarse location.
     */
    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 开始定位
     *
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        //初始化client
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this.getApplicationContext());
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        }

    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single-shot high-accuracy mode with address lookup. The protocol setter is static, so it
        // applies to the whole location library rather than to this option object alone.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(5000);//可选，设置定位间隔。默认为5秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

    /**
     * 停止定位
     *
     */
    private void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     *
     */
    private void destroyLocation() {
        // Clearing both fields means a later initLocation call builds a fresh client instead of
        // using the destroyed one.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private void initMyLocation() {
        locationTask();
    }

    // 声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                //获取经纬度
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                mLongitude = String.valueOf(longitude);
                mLatitude = String.valueOf(latitude);
                String address = aMapLocation.getAddress();
                LatLng latLng = new LatLng(latitude, longitude);
                if (!mFirstFix) {
                    mFirstFix = true;

                    refreshLayout.autoRefresh();
                }
            } else if (!mFirstFix) {
                getNearByDataRefresh(false);
            }
        }
    };

    /**
     * EasyPermissions calls this method again after permission 122 is granted. It either requests
     * the permission or, if it is already granted, creates and starts the location client.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (!hasLocationPermission()) {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.perm_location),
                    122, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            initLocation();
            startLocation();
        }
    }


    /**
     * 检查位置服务是否开启
     *
     * @return true or false
     */
    public boolean isLocationEnabled() {
        int locationMode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 从设置页返回后，若已有定位权限则开始定位
     *
     * @param requestCode    请求码
     * @param resultCode     操作结果码
     * @param data        回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled. Location starts only if the permission was granted
        // while the user was away. The list then reloads when the listener receives a fix, or
        // loads without location if that fix fails and no earlier fix succeeded.
        if (requestCode == 16061) {
            if (hasLocationPermission()) {
                initLocation();    //开启定位
                startLocation();
            }
        }
    }

    /**
     * Releases the location client and cancels the latest list request, so that no callback
     * touches the views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        destroyLocation();
        //在ondestory方法中，判断网络请求订阅对象是否为空，如果不为空，就将其取消
        if (null != listSubscribe && !listSubscribe.isUnsubscribed()) {
            listSubscribe.unsubscribe();
        }

    }
}
