/*
 * Shows a paged, filterable list of recommended stores and opens a store's detail page on tap.
 * Coordinates come from a cached city location or, if there is none, from an AMap fix behind an
 * EasyPermissions location request. Both paths end in refreshLayout.autoRefresh, whose listener
 * sends the page 1 request. The industry, distance and return-rate popups write the shared fields
 * industry, category and order and then trigger the same refresh, so each list request reads the
 * latest filters and coordinates. Load-more requests reuse those fields and count pages with
 * curPageIndex against the pageCounts the server reports.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.home.beans.ShopInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.IndustryBigSortAdapter;
import com.galretec.merchant.adapters.IndustryLittleSortAdapter;
import com.galretec.merchant.adapters.ShopFilterAdapter;
import com.galretec.merchant.adapters.StoreListAdapter;
import com.galretec.merchant.beans.IndustryChildInfo;
import com.galretec.merchant.beans.IndustryParentInfo;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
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
 * 热门商家
 */
@Route(path = "/app/ui/HotStoresActivity")
public class HotStoresActivity extends BaseActivity implements View.OnClickListener,
		EasyPermissions.PermissionCallbacks {
	/**
	 * Drives both page loads: its refresh listener requests page 1 and its load-more listener
	 * requests the next page. autoRefresh is the entry point that the cache, location, permission
	 * and filter code all use to start a load.
	 */
	private SmartRefreshLayout refreshLayout;
	private TextView tvNoDataHint;//无数据提示

	/**
	 * A successful refresh replaces its contents through refreshAddData, and a successful
	 * load-more appends through loadMoreAddData.
	 */
	private StoreListAdapter storesAdapter;
	//主条条件
	private String mLongitude = "";
	/**
	 * Both coordinates start empty. They stay empty when there is no cached pair and no successful
	 * fix, and requests then send empty longitude and latitude values.
	 */
	private String mLatitude = "";
	/**
	 * industry and category are set together, and only from a child pick in the industry popup.
	 */
	private String industry = "";//	行业id
	private String category = "";//	品类id
	private String order = ""; //排序字段 距离 distance1距离由近到远   distance2 距离由远到近 return_percent 返现比 return_percent1 由低到高  return_percent2由高到低
	private int curPage = 1;//当前页码
	//筛选条件
	private LinearLayout filterLnr;
	private TextView industryTv;
	private TextView distanceTv;
	private TextView rateTv;
	/**
	 * These two names are used only to build the industry button's label.
	 */
	private String industryName = "";
	private String categoryName = "";
	/**
	 * The parent industry highlighted in the popup but not yet applied. It is copied into industry
	 * only when a child category is picked, so browsing parents never changes the query.
	 */
	private String pendingIndustry = "";
	private String pendingIndustryName = "";
	//popWindow
	private PopupWindow popWindowIndustry;
	/**
	 * Each popup is built on first use and then reused, so its list selection survives between
	 * openings.
	 */
	private PopupWindow popWindowDistance;
	private PopupWindow popWindowRate;
	/**
	 * The last page loaded. A successful refresh sets it to 1; load-more steps it forward before
	 * sending and steps it back on failure.
	 */
	private int curPageIndex = 1;
	/**
	 * The total page count, parsed from info.getPage(). It stays -1 until a request succeeds, and
	 * that value makes a refresh end in the no-more-data state.
	 */
	private int pageCounts = -1;
	/**
	 * Holds only the most recent list request, whether refresh or load-more; onDestroy
	 * unsubscribes it.
	 */
	private Subscription listSubscribe;
	/**
	 * 市区县信息
	 */
	private SingleArea singleArea;
	private String[] arrayTude;
	private Subscription configSubscribe;
	/*-------------------定位---------------------*/
	//声明AMapLocationClient类对象
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	private boolean mFirstFix = false; //是否首次定位

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_stores);
		initStatusBar();
		initWidgets();
		//检查是否开启定位-未开启需要界面干预到系统设置开启定位
		if (!isLocationEnabled()) {
			// Launched with request code 0 and not awaited. The code below goes on at once to load
			// from the cache or to ask for location.
			startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
		}

		//获取当前市区县ID
		DataManagerImpl dataManager = DataManagerImpl.getDataManagerInstance(this);
		// singleArea supplies the province, city and county ids sent with every list request, so
		// both loaders rely on it being set here.
		singleArea = dataManager.getSingleArea(1);

		//获取首页定位的经纬度
		String[] cityLocationArray = CacheDataUtil.getInstance().getCityLocationArray(this);
		// The cache holds latitude at index 0 and longitude at index 1. When a pair is cached, no
		// location lookup happens and the list loads right away.
		if (cityLocationArray != null) {
			mLatitude = cityLocationArray[0];
			mLongitude = cityLocationArray[1];
			refreshLayout.autoRefresh();

		} else {
			//定位当前位置
			initMyLocation();
		}
	}

	/**
	 * Binds the toolbar, the filter buttons, the store list and the refresh layout. It must run
	 * before onCreate calls refreshLayout.autoRefresh.
	 */
	private void initWidgets() {
		TextView tvTitle = findViewById(R.id.tv_toolbar_title);
		tvTitle.setText("推荐门店");

		TextView ivBack = findViewById(R.id.btn_toolbar_back);
		ivBack.setOnClickListener(this);

		tvNoDataHint = findViewById(R.id.tvNoDataHint);
		//筛选
		filterLnr = findViewById(R.id.lnr_shop_filter);
		industryTv = findViewById(R.id.tv_nearBy_industry);
		distanceTv = findViewById(R.id.tv_nearBy_distance);
		rateTv = findViewById(R.id.tv_nearBy_rate);
		//编辑筛选
		industryTv.setOnClickListener(this);
		distanceTv.setOnClickListener(this);
		rateTv.setOnClickListener(this);

		//门店列表
		RecyclerView recyclerView = findViewById(R.id.recycler_nearby_stores);
		storesAdapter = new StoreListAdapter(onStoreItemClickListener);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(storesAdapter);

		//刷新管理
		refreshLayout = findViewById(R.id.refreshLayout);
		//头部Layout设置
		ClassicsHeader classicsHeader = new ClassicsHeader(this);
		classicsHeader.setEnableLastTime(false);
		classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
		classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
		refreshLayout.setRefreshHeader(classicsHeader);
		//是否在列表不满一页时候开启上拉加载功能。
		refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
		//底部Layout设置
		ClassicsFooter footer = new ClassicsFooter(this);
		// The footer installed is FooterRreshLayout, constructed with AppConfig.footerNoDataHint.
		FooterRreshLayout footerRreshLayout = new FooterRreshLayout(this, AppConfig.footerNoDataHint);
		refreshLayout.setRefreshFooter(footerRreshLayout);
		//刷新
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Passes true to Tools.isVisible before each refresh request. updateMoreUi later
				// passes false if the first page comes back empty.
				Tools.isVisible(true, refreshLayout, tvNoDataHint);
				getHotByDataRefresh();
			}
		});
		//加载更多
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				getHotByDataLoadMore();
			}
		});
	}

	/**
	 * Sets the status_bar placeholder's height to the system status bar height and makes it
	 * visible.
	 */
	private void initStatusBar() {
		LinearLayout statusBar = findViewById(R.id.status_bar);
		statusBar.setVisibility(View.VISIBLE);
		int statusBarHeight = StatusUtils.getStatusBarHeight(this);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
		layoutParams.height = statusBarHeight;
		statusBar.setLayoutParams(layoutParams);
		StatusUtils.setStatusBar(this, true, false);
	}

	@Override
	public void onClick(View v) {
		// The distance popup is anchored to the whole filter row, while the industry and rate
		// popups are anchored to the tapped text view. That difference is why each one computes
		// its offset differently.
		switch (v.getId()) {
			case R.id.tv_nearBy_industry:
				//行业品类Popupwindow
				showIndustryPopupWindow(v);
				break;
			case R.id.tv_nearBy_distance:
				//距离
				showDistancePopWindow(filterLnr);
				break;
			case R.id.tv_nearBy_rate:
				//返现比例
				showRatePopWindow(v);
				break;

			case R.id.btn_toolbar_back:
				finish();
				break;
			default:
				break;

		}
	}

	/**
	 * Item order matters. The click handler maps positions 0, 1 and 2 to the order values "",
	 * distance1 and distance2, so reordering these items changes the sort that is sent.
	 */
	private List<ShopFilterItem> getDistanceData() {
		List<ShopFilterItem> items = new ArrayList<>();
		ShopFilterItem shopFilterItem = new ShopFilterItem();
		shopFilterItem.setFilterName("默认");
		shopFilterItem.setSelected(true);

		ShopFilterItem shopFilterItemNear = new ShopFilterItem();
		shopFilterItemNear.setFilterName("离我最近");
		shopFilterItemNear.setSelected(false);

		ShopFilterItem shopFilterItemFar = new ShopFilterItem();
		shopFilterItemFar.setFilterName("离我最远");
		shopFilterItemFar.setSelected(false);
		items.add(shopFilterItem);
		items.add(shopFilterItemNear);
		items.add(shopFilterItemFar);
		return items;
	}

	/**
	 * Positions map to order values as 0 to "", 1 (由低到高) to return_percent1 and 2 (由高到低) to
	 * return_percent2; keep the list and the handler in step.
	 */
	private List<ShopFilterItem> getRateData() {
		List<ShopFilterItem> items = new ArrayList<>();
		ShopFilterItem shopFilterItem = new ShopFilterItem();
		shopFilterItem.setFilterName("默认");
		shopFilterItem.setSelected(true);

		ShopFilterItem shopFilterItemHigh = new ShopFilterItem();
		shopFilterItemHigh.setFilterName("由低到高");
		shopFilterItemHigh.setSelected(false);

		ShopFilterItem shopFilterItemLow = new ShopFilterItem();
		shopFilterItemLow.setFilterName("由高到低");
		shopFilterItemLow.setSelected(false);
		items.add(shopFilterItem);
		items.add(shopFilterItemHigh);
		items.add(shopFilterItemLow);
		return items;
	}

	protected void showDistancePopWindow(View v) {
		// The popup and its adapter are built once. Later calls only recompute the offset and show
		// the popup again.
		if (null == popWindowDistance) {
			// 初始化PopupWindow
			View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.popup_distance_choice, null);// 加载视图容
			ListView lvHome = (ListView) popupView.findViewById(R.id.lv_popup_filter_shop);
			ShopFilterAdapter adapter = new ShopFilterAdapter(this);
			lvHome.setAdapter(adapter);
			adapter.addMore(getDistanceData());
			lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					adapter.checkSelectedItem(position);
					ShopFilterItem item = adapter.getItem(position);
					distanceTv.setText(item.getFilterName());
					// order is also written by the rate popup, so the last pick in either popup
					// decides the sort. The other popup's label is not reset.
					if (position == 0) {
						order = "";
					} else if (position == 1) {
						order = "distance1";
					} else if (position == 2) {
						order = "distance2";
					}
					// Dismissing runs the dismiss listener, which restores full window alpha,
					// before the refresh starts.
					popWindowDistance.dismiss();
					refreshLayout.autoRefresh();
				}
			});
			// 创建PopupWindow对象
			popWindowDistance = new PopupWindow(popupView, 500,
					WindowManager.LayoutParams.WRAP_CONTENT);
			// 设置可获取焦点
			popWindowDistance.setFocusable(true);
			popWindowDistance.setOutsideTouchable(true);
			popWindowDistance.setBackgroundDrawable(new BitmapDrawable());
			popWindowDistance.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// Undoes the 0.8 dimming applied when the popup was shown, whether it closed
					// by a pick or by an outside touch.
					WindowManager.LayoutParams params = HotStoresActivity.this
							.getWindow().getAttributes();
					params.alpha = 1f;
					HotStoresActivity.this.getWindow().setAttributes(params);
				}
			});
		}
		//在这上面或下面添加
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

		//获取屏幕 宽度和高度
		int width = wm.getDefaultDisplay().getWidth();

		//计算X轴需要偏移的距离
		int xOff = width / 2 - popWindowDistance.getWidth() / 2;
		// xOff centres the 500 px popup on the screen, measured from the anchor's left edge. On a
		// 1080 px wide display it is 1080 / 2 - 500 / 2 = 290.
		if (!popWindowDistance.isShowing()) {
			// The isShowing check keeps a second tap from dimming the window again or re-showing
			// an open popup.
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.8f;
			getWindow().setAttributes(params);

			popWindowDistance.showAsDropDown(v, xOff, 0);
		}
	}

	protected void showRatePopWindow(View v) {
		if (null == popWindowRate) {
			// 初始化PopupWindow
			View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.popup_distance_choice, null);// 加载视图容
			ListView lvHome = (ListView) popupView.findViewById(R.id.lv_popup_filter_shop);
			ShopFilterAdapter adapter = new ShopFilterAdapter(this);
			lvHome.setAdapter(adapter);
			adapter.addMore(getRateData());
			lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					adapter.checkSelectedItem(position);
					ShopFilterItem item = adapter.getItem(position);
					rateTv.setText(item.getFilterName());
					// Same shared order field as the distance popup; position 0 clears the sort.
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
			// 创建PopupWindow对象
			popWindowRate = new PopupWindow(popupView, 500,
					WindowManager.LayoutParams.WRAP_CONTENT);
			// 设置可获取焦点
			popWindowRate.setFocusable(true);
			popWindowRate.setOutsideTouchable(true);
			popWindowRate.setBackgroundDrawable(new BitmapDrawable());
			popWindowRate.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					WindowManager.LayoutParams params = HotStoresActivity.this
							.getWindow().getAttributes();
					params.alpha = 1f;
					HotStoresActivity.this.getWindow().setAttributes(params);
				}
			});
		}
		// 下拉偏移
		int height = v.getMeasuredHeight();
		//父窗体高度
		LinearLayout parent = (LinearLayout) v.getParent();
		// yOff is half the gap between the row and the text view. A 120 px row around a 60 px view
		// gives (120 - 60) / 2 = 30, so a vertically centred view's popup drops from the row's
		// bottom edge. The cast requires the anchor's parent to be a LinearLayout.
		int height2 = parent.getMeasuredHeight();
		int hightHalf = (height2 - height) / 2;

		if (!popWindowRate.isShowing()) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.8f;
			getWindow().setAttributes(params);
			popWindowRate.showAsDropDown(v, 0, hightHalf);
		}
	}

	// 门店
	private void getHotByDataRefresh() {
		// Every request sends all nine parameters, including empty strings, so an unset filter or
		// coordinate still reaches the server as an empty value. LinkedHashMap keeps the insertion
		// order.
		Map<String, String> byDistanceParams = new LinkedHashMap<>();
		byDistanceParams.put("industry", industry);
		byDistanceParams.put("category", category);
		// A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, and
		// load-more counts on from there.
		byDistanceParams.put("page", String.valueOf(1));
		byDistanceParams.put("longitude", mLongitude);
		byDistanceParams.put("latitude", mLatitude);
		// These reads assume getSingleArea returned a record in onCreate.
		byDistanceParams.put("province_id", singleArea.getProvinceId());
		byDistanceParams.put("city_id", singleArea.getCityId());
		byDistanceParams.put("country_id", singleArea.getCountryId());
		byDistanceParams.put("order", order);
		RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
		// subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) delivers
		// callbacks on the main thread, where the adapter and the refresh layout are touched.
		listSubscribe = service.homeShopHot(byDistanceParams)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ShopListData>() {
					@Override
					public void onCompleted() {
						//刷新完成
						if (pageCounts > 1) {
							refreshLayout.finishRefresh();
						} else {
							refreshLayout.finishRefreshWithNoMoreData();
						}

					}

					@Override
					public void onError(Throwable e) {
						//刷新失败
						Toast.makeText(HotStoresActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
						refreshLayout.finishRefresh();
					}

					@Override
					public void onNext(ShopListData data) {
						String status = data.getStatus();
						// Status 0000 is success and 0002 opens the login-expired dialog. Any
						// other status shows the server message and keeps the current list.
						if ("0000".equals(status)) {
							ShopListInfo info = data.getInfo();
							// parseInt throws on a non-numeric page field; in an RxJava subscriber
							// that exception is routed to onError.
							pageCounts = Integer.parseInt(info.getPage());
							curPageIndex = 1;
							List<ShopInfo> goodCarouses = info.getList();
							storesAdapter.refreshAddData(goodCarouses);
							updateMoreUi(goodCarouses);
						} else if (TextUtils.equals("0002", status)) {
							showLoginExpireDialog(data.getMessage());
						} else {
							Toast.makeText(HotStoresActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {
						super.onStart();
					}
				});
	}

	/**
	 * 更新uI状态
	 *
	 * @param infos 最新门店集合
	 */
	private void updateMoreUi(List<ShopInfo> infos) {
		// Passes true to Tools.isVisible when the page has at least one store, and false when the
		// list is null or empty.
		if (infos != null && infos.size() > 0) {
			//RecyclerView
			Tools.isVisible(true, refreshLayout, tvNoDataHint);

		} else {
			//无数据
			Tools.isVisible(false, refreshLayout, tvNoDataHint);
		}

	}

	/**
	 * Sends the same filters and coordinates as a refresh, but with the next page number. Its
	 * subscriber compares that number with the pageCounts from this response.
	 */
	private void getHotByDataLoadMore() {
		Map<String, String> byDistanceParams = new LinkedHashMap<>();
		byDistanceParams.put("industry", industry);
		byDistanceParams.put("category", category);
		// Incremented before the request is sent; onError and a non-success status roll it back.
		curPageIndex = curPageIndex + 1;
		byDistanceParams.put("page", String.valueOf(curPageIndex));
		byDistanceParams.put("longitude", mLongitude);
		byDistanceParams.put("latitude", mLatitude);
		byDistanceParams.put("province_id", singleArea.getProvinceId());
		byDistanceParams.put("city_id", singleArea.getCityId());
		byDistanceParams.put("country_id", singleArea.getCountryId());
		byDistanceParams.put("order", order);

		RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
		listSubscribe = service.homeShopHot(byDistanceParams)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ShopListData>() {
					@Override
					public void onCompleted() {
						//加载完成
						if (curPageIndex < pageCounts) {
							refreshLayout.finishLoadMore();
						} else {
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
					}

					@Override
					public void onError(Throwable e) {
						//加载失败，页码回退
						curPageIndex = curPageIndex - 1;
						refreshLayout.finishLoadMore();
					}

					@Override
					public void onNext(ShopListData data) {
						String status = data.getStatus();
						if ("0000".equals(status)) {
							ShopListInfo info = data.getInfo();
							pageCounts = Integer.parseInt(info.getPage());
							List<ShopInfo> goodCarouses = info.getList();
							// Appends to the current list; the refresh path replaces it instead.
							storesAdapter.loadMoreAddData(goodCarouses);
						} else if (TextUtils.equals("0002", status)) {
							// Rolled back so the next load-more asks for the same page again.
							curPageIndex = curPageIndex - 1;
							showLoginExpireDialog(data.getMessage());
						} else {
							curPageIndex = curPageIndex - 1;
							Toast.makeText(HotStoresActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {
						super.onStart();
					}
				});
	}

	/**
	 * Builds the two-level popup on first use. On each tap it then dims the window and drops the
	 * popup below the tapped view, using the same half-gap offset as the rate popup.
	 */
	public void showIndustryPopupWindow(View v) {
		if (null == popWindowIndustry) {
			initSortPopup();
		}

		if (!popWindowIndustry.isShowing()) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.8f;
			getWindow().setAttributes(params);

			//下拉偏移
			int height = v.getMeasuredHeight();
			//父窗体高度
			LinearLayout parent = (LinearLayout) v.getParent();
			int height2 = parent.getMeasuredHeight();
			int hightHalf = (height2 - height) / 2;
			popWindowIndustry.showAsDropDown(v, 0, hightHalf);
		}
	}

	/**
	 * One popup holds both lists: the left list shows parent industries read by getIndustry, and
	 * the right list shows the children of the highlighted parent.
	 */
	private void initSortPopup() {
		View view = View.inflate(this, R.layout.popup_sort_filter, null);
		ListView lvBigSort = (ListView) view.findViewById(R.id.lv_popup_bigSort_filter);
		ListView lvLittleSort = (ListView) view.findViewById(R.id.lv_popup_littleSort_filter);
		//一级标题
		IndustryBigSortAdapter bigSortAdapter = new IndustryBigSortAdapter();
		//二级标题
		final IndustryLittleSortAdapter littleSortAdapter = new IndustryLittleSortAdapter();
		//绑定数据
		lvBigSort.setAdapter(bigSortAdapter);
		lvLittleSort.setAdapter(littleSortAdapter);

		//设置一级列表和二级列表的数据，默认选中索引为0的行业
		SellerStationConfigInfo island = getIndustry();
		// When no config can be read, the parent list stays empty and nothing is preselected.
		// Otherwise parent 0 is highlighted, its children are shown and it becomes the pending
		// industry.
		if (island != null) {
			bigSortAdapter.addMore(island.getIndustry());
			//Item 更新
			notifyItemChange(bigSortAdapter, littleSortAdapter, 0);

		}
		//一级列表点击事件
		lvBigSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Choosing a parent only records the pending industry and updates the child list.
				// industry and category change, and the store list reloads, only when a child is
				// chosen.
				IndustryParentInfo item = bigSortAdapter.getItem(position);
				//更新Item数据
				littleSortAdapter.addMore(item.getChild());
				//切换当前item 被选中状态
				bigSortAdapter.toggleSelectedPosition(position);
				//获取选中数据设置Button
				IndustryParentInfo currItem = bigSortAdapter.getItem(position);
				pendingIndustryName = currItem.getName();
				pendingIndustry = currItem.getId();
				bigSortAdapter.notifyDataSetChanged();
			}
		});
		//二级列表的点击事件
		lvLittleSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//获得二级列表的数据
				IndustryChildInfo item = littleSortAdapter.getItem(position);
				// Commits the filter: category comes from the tapped child and industry from the
				// pending parent, so the two always describe the same pair.
				category = item.getId();
				categoryName = item.getName();
				industry = pendingIndustry;
				industryName = pendingIndustryName;
				//选中状态改变
				littleSortAdapter.toggleSelected(position);
				littleSortAdapter.notifyDataSetChanged();//设置数据

				//设置标题
				String titile = TextUtils.concat(industryName, "|", categoryName).toString();
				// Joins the two names with "|"; an industry named A and a category named B read
				// "A|B".
				industryTv.setText(titile);
				popWindowIndustry.dismiss();
				refreshLayout.autoRefresh();
			}
		});

		//获取屏幕高度
		int height = getResources().getDisplayMetrics().heightPixels;

		// Sized to wrap its content, unlike the fixed 500 px width of the other two popups.
		popWindowIndustry = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT
				, WindowManager.LayoutParams.WRAP_CONTENT);
		//设置popwindow能够获取焦点，与outside共同使用，点击popowindow以外的区域关闭popowindow
		popWindowIndustry.setOutsideTouchable(true);
		popWindowIndustry.setFocusable(true);
		popWindowIndustry.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		popWindowIndustry.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = HotStoresActivity.this
						.getWindow().getAttributes();
				params.alpha = 1f;
				HotStoresActivity.this.getWindow().setAttributes(params);
			}
		});

	}

	/**
	 * 分类Item切换被选中
	 *
	 * @param bigSortAdapter
	 * @param littleSortAdapter
	 * @param postion
	 */
	private void notifyItemChange(IndustryBigSortAdapter bigSortAdapter, IndustryLittleSortAdapter littleSortAdapter, int postion) {
		//更新Item数据
		littleSortAdapter.addMore(bigSortAdapter.getItem(postion).getChild());
		//切换当前item 被选中状态
		bigSortAdapter.toggleSelectedPosition(postion);
		//获取选中数据设置Button
		IndustryParentInfo item = bigSortAdapter.getItem(postion);
		// Same steps as a parent tap. It is called only to set the default selection when the
		// popup is first built.
		pendingIndustryName = item.getName();
		pendingIndustry = item.getId();
		bigSortAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取行业
	 */
	private SellerStationConfigInfo getIndustry() {
		// Reads sellerConfig.prop from the app's private files as an XML properties file and
		// parses the JSON stored under the sellerConfig key. A missing file, bad XML or bad JSON
		// all end in null, and the stream is closed in finally either way.
		FileInputStream fileIS = null;
		try {
			fileIS = openFileInput("sellerConfig.prop");
			SellerStationConfigInfo info = null;
			Properties pro = new Properties();
			pro.loadFromXML(fileIS);
			String industry = pro.getProperty("sellerConfig", "");
			info = (SellerStationConfigInfo) GsonUtils.getObject(industry, new TypeToken<SellerStationConfigInfo>() {
			}.getType());
			return info;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			//关闭文件流
			try {
				if (fileIS != null) {
					fileIS.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Opens the detail route with the shop id and the current coordinates, which are empty strings
	 * if no location was ever set.
	 */
	private OnStoreItemClickListener onStoreItemClickListener = new OnStoreItemClickListener() {
		@Override
		public void onItemClick(ShopInfo info) {
			//门店id
			String shoperId = info.getShoper_id();
			// 跳转门店详情
			ARouter.getInstance().build("/home/ui/NewShopDetailsActivity")
					.withString("extra_shop_id", shoperId)
					.withString("extra_longitude", mLongitude)
					.withString("extra_latitude", mLatitude)
					.navigation();

		}
	};

	// 回调监听
	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			// A null location is ignored and does not set mFirstFix.
			if (location != null) {
				// 获取定位错误码
				int errorCode = location.getErrorCode();
				// On a non-zero error code the coordinates keep their previous values, which are
				// empty if none were set. The first callback still starts a load so the list is
				// not left blank.
				if (errorCode == 0) {
					//定位成功
					double longitude = location.getLongitude();
					double latitude = location.getLatitude();
					mLongitude = String.valueOf(longitude);
					mLatitude = String.valueOf(latitude);
					String address = location.getAddress();
					//纬度latitude，经度longitude
					LatLng ll = new LatLng(latitude, longitude);
					// Only the first callback, successful or failed, starts a load. Later fixes
					// only update the coordinates used by the next request and by store clicks.
					if (!mFirstFix) {
						//初始化第一次获取到定位
						mFirstFix = true;
						//初始化数据
						refreshLayout.autoRefresh();
					}
				} else if (!mFirstFix) {
					mFirstFix = true;
					refreshLayout.autoRefresh();
				}
			}
		}
	};


	/**
	 * EasyPermissions also re-invokes locationTask when all requested permissions are granted.
	 * initLocation's null check keeps a single client across both calls.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		//权限同意
		if (REQUEST_PERMISSIONS_REQUEST_CODE == requestCode) {
			initLocation();
			startLocation();
		}

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		//权限拒绝
		refreshLayout.autoRefresh();
		if (REQUEST_PERMISSIONS_REQUEST_CODE == requestCode) {
			Toast.makeText(this, "请允许获取您的位置的权限", Toast.LENGTH_SHORT).show();
		}
		//如果是被永久拒绝就跳转到应用权限系统设置页面
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).build().show();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result to EasyPermissions, which dispatches it to the two callbacks above
		// and to the AfterPermissionGranted method.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}


	private boolean hasLocationPermission() {
		// Checks only fine location, the same permission that locationTask requests.
		return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * 开始定位
	 */
	private void startLocation() {
		//设置定位参数
		locationClient.setLocationOption(locationOption);
		// 启动定位
		locationClient.startLocation();
	}

	/**
	 * 初始化定位参数配置
	 */
	private void initLocation() {
		// Creates the client once, with the application context, the default options and the
		// shared listener. startLocation depends on this having run, because it uses
		// locationClient directly.
		if (null == locationClient) {
			//初始化client
			locationClient = new AMapLocationClient(getApplicationContext());
			locationOption = getDefaultOption();
			//设置定位参数
			locationClient.setLocationOption(locationOption);
			// 设置定位监听
			locationClient.setLocationListener(locationListener);
		}
	}

	/**
	 * 默认的定位参数
	 */
	private AMapLocationClientOption getDefaultOption() {
		// Because one-shot mode is on, each startLocation asks for a single fix; mFirstFix in the
		// listener still allows only one load from location.
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
		mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
		mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
		mOption.setInterval(5000);//可选，设置定位间隔。默认为2秒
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
	 */
	private void stopLocation() {
		//停止定位
		if (null != locationClient) {
			locationClient.stopLocation();
		}

	}

	/**
	 * 销毁定位
	 */
	private void destroyLocation() {
		// Nulling both fields lets a later initLocation build a fresh client.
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

	/**
	 * Shared by the permission request, the AfterPermissionGranted annotation and both permission
	 * callbacks; all of them must match for a grant to reach locationTask.
	 */
	private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 122;

	//申请定位权限并开始定位
	private void initMyLocation() {
		locationTask();
	}

	/* 开始定位*/
	@AfterPermissionGranted(REQUEST_PERMISSIONS_REQUEST_CODE)
	public void locationTask() {
		// With the permission held, location starts at once. Otherwise the outcome of the request
		// arrives through the permission callbacks.
		if (hasLocationPermission()) {
			initLocation();
			startLocation();
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.perm_location), REQUEST_PERMISSIONS_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION);
		}
	}

	/**
	 * From API 19 it reads the LOCATION_MODE setting and treats a missing setting as off. On older
	 * versions it treats any non-empty list of allowed providers as on.
	 */
	public boolean isLocationEnabled() {
		int locationMode = 0;
		String locationProviders;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);

			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
				return false;
			}

			return locationMode != Settings.Secure.LOCATION_MODE_OFF;

		} else {
			locationProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			return !TextUtils.isEmpty(locationProviders);
		}


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Starts location only for request code 16061 and only if fine location is now held; other
		// results are ignored here.
		if (requestCode == 16061 && hasLocationPermission()) {
			initLocation();
			startLocation();
		}
	}

	@Override
	protected void onDestroy() {
		// Destroys the location client and cancels the latest list request, so its callbacks are
		// not delivered after this point.
		super.onDestroy();
		//销毁定位
		destroyLocation();
		if (listSubscribe != null && !listSubscribe.isUnsubscribed()) {
			listSubscribe.unsubscribe();
		}

	}


}
