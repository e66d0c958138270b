/*
 * Drives a shopping app's home screen: a fixed shortcut grid, a grid of category entries, a
 * scrolling notice ticker and a list of nearby stores, all filled from one index request. Loading
 * follows a fixed order. A stored area record (id 1) is read from the local database or, if none
 * exists, built after downloading the province list and saving it to a private file. A single AMap
 * location fix is then taken, and only after that does getHomeData send the token, coordinates and
 * area ids. The response fills the ticker, grids, message icon and store list, then checks for a
 * newer app version. The fields singleArea, mLongitude/mLatitude and list are shared by these
 * steps and by the click handlers.
 */
package com.galretec.merchant.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galretec.common.bean.AreasData;
import com.galretec.common.bean.HomeIndustry;
import com.galretec.common.bean.MessageRefreshEvent;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.bean.VersionInfo;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.push.JPushUtil;
import com.galretec.common.ui.CaptureChildActivity;
import com.galretec.common.ui.PaymentActivity;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.home.beans.HomeColumn;
import com.galretec.home.beans.HomeData;
import com.galretec.home.beans.HomeInfo;
import com.galretec.home.beans.HomeMember;
import com.galretec.home.beans.HomeNotice;
import com.galretec.home.beans.ShopInfo;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.HomeColumnAdapter;
import com.galretec.merchant.adapters.HomeShortcutAdapter;
import com.galretec.merchant.adapters.StoreListAdapter;
import com.galretec.merchant.interfaces.OnHomeItemClickListener;
import com.galretec.merchant.interfaces.OnHomeShortcutItemClickListener;
import com.galretec.merchant.interfaces.OnStoreItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.CityPickerActivity;
import com.galretec.merchant.ui.HotSaleProductActivity;
import com.galretec.merchant.ui.HotStoresActivity;
import com.galretec.merchant.ui.IndustryStoresActivity;
import com.galretec.merchant.ui.InviteFriendsActivity;
import com.galretec.merchant.ui.MessageListActivity;
import com.galretec.merchant.ui.MyBillRecordActivity;
import com.galretec.merchant.ui.MyCouponActivity;
import com.galretec.merchant.ui.NearbyStoresActivity;
import com.galretec.merchant.ui.Pay2SellerScanActivity;
import com.galretec.merchant.ui.PayPasswordSettingSmsNewActivity;
import com.galretec.merchant.ui.RealNameAuthenticateActivity;
import com.galretec.merchant.ui.SearchStoreActivity;
import com.galretec.merchant.ui.SellerCentreActivity;
import com.galretec.merchant.ui.SellerStationed2Activity;
import com.galretec.merchant.ui.StoreDetailsActivity;
import com.galretec.merchant.ui.SystemNoticeDetailsActivity;
import com.galretec.merchant.ui.SystemNoticeListActivity;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.VerticalTextView;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Taps are routed through onClick by view id. The EasyPermissions callbacks receive results that
 * onRequestPermissionsResult forwards, and they act on request codes 122 (location) and 126
 * (camera).
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code for the batch request in initPermissions. That request is made on the host
     * activity through ActivityCompat, so its result goes to the activity's callback rather than
     * to this fragment's.
     */
    private static final int PERMISSION_REQUEST = 1001;

    private String mParam1;
    private String mParam2;

    /**
     * Area record with id 1 from the local database, or null when none is stored yet. getHomeData
     * will not send a request while it is null, and the location listener uses null to decide
     * whether it must derive the area from the fix.
     */
    private SingleArea singleArea;

    private GalreTecApplication myApp;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView storesRecyclerView;
    private TextView noStoreTv, messageTv;
    private TextView locationTv;
    private VerticalTextView verticalTextView;

    /**
     * The loading dialog is built only in pemissionAgreeCallback, so it stays null when location
     * permission was never granted; every use checks for null first.
     */
    private QMUITipDialog tipLocationDialog;
    private TipsDialog gpsDialog, dialogDownload, tipsPermissionDialog;
    /**
     * Rebound each time showVersionUpdateDialog builds a dialog, so the download handler always
     * updates the views of the newest dialog.
     */
    private TextView download_percent;
    private ProgressBar progressBar_download;

    private HomeColumnAdapter columnAdapter;
    private StoreListAdapter storesAdapter;

    /**
     * Request codes checked in onActivityResult. The city picker result is further split by result
     * codes 38 and 41, and code 79 comes back from the system location settings screen.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    public static final int REQUEST_SCAN_CODE = 291;
    private String countryID = "";
    /**
     * Coordinates kept as strings and empty when unknown. They are filled from the cached
     * "lat,lng" value in onResume and from each successful fix, then sent unchanged to the index
     * request and to store details.
     */
    private String mLongitude = "", mLatitude = "";
    /**
     * Notices from the last index response, in the same order as the titles given to the ticker,
     * so a ticker position indexes straight into this list.
     */
    private List<HomeNotice> noticeList;

    /**
     * Holds only the most recent index subscription, which onDestroy cancels.
     */
    private Subscription indexSubscribe;

    /**
     * Created lazily by initLocation on first use and destroyed and cleared in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private boolean mFirstFix = false;

    /**
     * Shopper-status codes compared in getHomeColumns; only Is_Shopper_Yes changes the second
     * fixed entry's label.
     */
    private static final String Is_Shopper_Yes = "1";
    private static final String Is_Shopper_No = "0";
    private static final String Is_Shopper_Check = "2";
    /**
     * Province list from the areas response. It is handed to Tools.setCurrentShareprer when a fix
     * arrives and no area record exists yet.
     */
    private List<ProvinceInfo> list;

    private String permissionAlert = "请您先开启定位权限,若不允许，部分功能将无法实现";
    /**
     * Permissions checked and requested together in initPermissions, separate from the location
     * and camera requests made through EasyPermissions.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Reused buffer of permissions not yet granted; initPermissions clears it on each call.
     */
    List<String> permissionsList = new ArrayList<>();

    /**
     * Standard factory: both strings go into the arguments bundle, so they survive the fragment
     * being recreated by the framework.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so MessageRefreshEvent reaches this
        // fragment for its whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Steps run in a fixed order. Views and adapters are bound first, the category grid is filled
     * from local data, and the refresh header, ticker and store list are set up. The GPS dialog is
     * built before any location work so the listener can show it. Location loading starts now if
     * permission is already held; otherwise only the permission dialog is prepared. The other
     * runtime permissions are requested last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myApp = (GalreTecApplication) getActivity().getApplication();
        // The cached user's phone number is passed to JPushUtil's tag/alias call.
        String userTelePhoneNum = CacheDataUtil.getInstance().getDataManager(getActivity()).getUserInfo().getTelephone();
        JPushUtil.getInstance().onTagAliasAction(getActivity(), 2, userTelePhoneNum);
        noStoreTv = (TextView) view.findViewById(R.id.tv_home_noStores);
        locationTv = (TextView) view.findViewById(R.id.tv_home_location);
        TextView search = (TextView) view.findViewById(R.id.tv_home_search);
        messageTv = (TextView) view.findViewById(R.id.tv_home_message);
        locationTv.setOnClickListener(this);
        search.setOnClickListener(this);
        messageTv.setOnClickListener(this);
        RecyclerView shortcutRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_home_shortcut);
        HomeShortcutAdapter shortcutAdapter = new HomeShortcutAdapter(getShortcuts(), shortcutListener);
        // Four columns, matching the four entries that getShortcuts returns.
        shortcutRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        shortcutRecyclerView.setNestedScrollingEnabled(false);
        shortcutRecyclerView.setAdapter(shortcutAdapter);

        RecyclerView columnRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_home_column);
        columnAdapter = new HomeColumnAdapter(columnListener);
        columnRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        columnRecyclerView.setNestedScrollingEnabled(false);
        columnRecyclerView.setAdapter(columnAdapter);
        // Fills the category grid from the database before any network reply arrives, so the grid
        // is not empty on first display.
        initIndustryCategory();

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout_home);
        ClassicsHeader classicsheader = new ClassicsHeader(getActivity());
        classicsheader.setEnableLastTime(false);
        classicsheader.setAccentColor(getActivity().getColor(R.color.refresh_header_accent));
        classicsheader.setPrimaryColor(getActivity().getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsheader);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh only reloads the index. The spinner is stopped by the early return in
        // getHomeData or by the subscriber's onCompleted or onError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHomeData();
            }
        });
        verticalTextView = (VerticalTextView) view.findViewById(R.id.vertical_home_announce);
        TextView noticeMoreTv = (TextView) view.findViewById(R.id.tv_home_notice_more);
        verticalTextView.setText(16, 5, Color.BLACK);//设置属性
        verticalTextView.setTextStillTime(4000);//设置停留时长间隔
        verticalTextView.setAnimTime(300);//设置进入和退出的时间间隔
        verticalTextView.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The guard covers taps before the first response. A valid position relies on
                // noticeList keeping the same order as the titles set in updateDisplay.
                if (noticeList != null && !noticeList.isEmpty()) {
                    HomeNotice noticeItem = noticeList.get(position);
                    Intent intent = new Intent(getActivity(), SystemNoticeDetailsActivity.class);
                    intent.putExtra("system-notice-item", noticeItem.getId());
                    startActivity(intent);
                }
            }
        });

        TextView storesMoreTv = (TextView) view.findViewById(R.id.tv_home_storesMore);
        storesRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_home_stores);
        storesAdapter = new StoreListAdapter(onStoreItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        storesRecyclerView.setLayoutManager(linearLayoutManager);
        storesRecyclerView.setAdapter(storesAdapter);
        // Built here, but it is shown only by the location listener when a fix fails.
        createGpsDialog();
        storesMoreTv.setOnClickListener(this);
        noticeMoreTv.setOnClickListener(this);

        // With permission held, pemissionAgreeCallback starts the area and location chain; without
        // it, the host later calls requestPermissionDenied or requestPermissionAgree.
        if (hasLocationPermission()) {
            pemissionAgreeCallback();
        } else {
            initPermissionDialog();
        }

        initPermissions();
    }

    /**
     * Collects every entry of permissions that is not granted and asks for all of them in one
     * prompt. For example, if only CAMERA is missing, the request array holds just CAMERA. When
     * nothing is missing, no prompt appears.
     */
    private void initPermissions() {
        permissionsList.clear();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        if (!permissionsList.isEmpty()) {//未授予的权限为空，表示都授予了
            String[] perList = permissionsList.toArray(new String[permissionsList.size()]);
            ActivityCompat.requestPermissions(getActivity(), perList, PERMISSION_REQUEST);
        }
    }

    /**
     * Category rows from the database come after the four fixed entries, which are inserted at
     * index 0. The stored shopper value is turned into a string with + "", so a stored 1 becomes
     * "1" and gives the seller-centre label.
     */
    private void initIndustryCategory() {
        List<HomeIndustry> industryIndustries = DataManagerImpl.getDataManagerInstance(getActivity()).selectCategoryAll();
        industryIndustries.addAll(0, getHomeColumns(DataManagerImpl.getDataManagerInstance(getActivity()).getIsShoper() + ""));
        columnAdapter.addMoreData(industryIndustries);
    }

    /**
     * The dialog comes from Tools.createGpsDialog and is shown or hidden only through
     * isShowPermissionDialog.
     */
    private void initPermissionDialog() {
        tipsPermissionDialog = Tools.createGpsDialog(getActivity());
    }

    /**
     * Acts as a toggle: a call while the dialog is visible hides it, and a call while it is hidden
     * shows it.
     */
    private void isShowPermissionDialog() {
        if (tipsPermissionDialog.isShowing()) {
            tipsPermissionDialog.dismiss();
        } else {
            tipsPermissionDialog.show();
        }
    }

    /**
     * Shows the stored area name at once and builds the loading dialog without showing it. With a
     * stored area, location starts directly. Without one, the dialog is shown and the province
     * list is downloaded first, and storeStationETArea2Local then starts location.
     */
    private void pemissionAgreeCallback() {
        singleArea = DataManagerImpl.getDataManagerInstance(getActivity()).getSingleArea(1);
        if (singleArea != null) {
            locationTv.setText(singleArea.getCountryName());
        }
        tipLocationDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        if (singleArea != null) {
            locationTask();
        } else {
            tipLocationDialog.show();
            getETArea();
        }
    }

    /**
     * Requests the area list with an empty parameter map. Only status "0000" replaces list and
     * saves it. Any other status ends here without starting location, and a network error only
     * closes the loading dialog.
     */
    private void getETArea() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        RetrofitUtils.getInstance().create(RetrofitService.class).areas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreasData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(AreasData cityPickerData) {
                        if ("0000".equals(cityPickerData.getStatus())) {
                            // The old list object is emptied before the field is pointed at the
                            // new one.
                            if (list != null) {
                                list.clear();
                            }
                            list = cityPickerData.getInfo();
                            storeStationETArea2Local(list);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Converts the province list to JSON with a ProvinceInfo2 type token and writes it as an XML
     * properties file named "uniPayArea.prop" in private app storage, under key "uniPayArea". If
     * the conversion throws, the initial json value is written instead. The finally block calls
     * locationTask whether or not the write succeeded, so the location step always follows the
     * download, and it does so before the stream is closed.
     */
    private void storeStationETArea2Local(List<ProvinceInfo> data) {
        FileOutputStream outputStream = null;
        Type listType = new TypeToken<List<ProvinceInfo2>>() {
        }.getType();
        String json = "";
        try {
            json = GsonUtils.getJson(data, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            outputStream = getActivity().openFileOutput("uniPayArea.prop", Context.MODE_PRIVATE);
            Properties properties = new Properties();
            properties.setProperty("uniPayArea", json);
            properties.storeToXML(outputStream, "uniPayArea");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            locationTask();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs each time the fragment resumes. It restores the last cached coordinates, re-reads the
     * area in case the picker or the location listener changed it, and restarts the ticker that
     * onPause stops.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logout.e("firstpage-onResume", "firstpage-onResume");

        String cityLocation = CacheDataUtil.getInstance().getCurrentCityLocation(getActivity());
        if (!TextUtils.isEmpty(cityLocation)) {
            // The cached value is "latitude,longitude". For example, "30.5,114.3" gives mLatitude
            // "30.5" and mLongitude "114.3"; an empty cache resets both to empty.
            String[] location = TextUtils.split(cityLocation, ",");
            mLatitude = location[0];
            mLongitude = location[1];
        } else {
            mLatitude = "";
            mLongitude = "";
        }

        singleArea = DataManagerImpl.getDataManagerInstance(getActivity()).getSingleArea(1);
        if (singleArea != null) {
            locationTv.setText(singleArea.getCountryName());
        }

        verticalTextView.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        verticalTextView.stopAutoScroll();
    }

    /**
     * Public hook for the host. autoRefresh drives the pull-to-refresh listener, and that listener
     * calls getHomeData; the guard stops a second refresh from starting while one is running.
     */
    public void performRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Called after each successful location fix. It shows the loading dialog when it exists and is
     * hidden, then fetches the index.
     */
    private void initFragmentRefresh() {
        if (tipLocationDialog != null && !tipLocationDialog.isShowing()) {
            tipLocationDialog.show();
        }
        getHomeData();
    }

    /**
     * Reloads the index each time the fragment becomes visible again after being hidden by a
     * fragment transaction.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logout.e("onHiddenChanged==home", hidden + "");
        if (!hidden) {
            getHomeData();
        }
    }

    /**
     * Names and icons are paired by index. The four labels must match the strings compared in
     * shortcutListener exactly, because that listener dispatches on the label text.
     */
    private List<HomeColumn> getShortcuts() {
        String[] names = {"扫一扫", "付钱", "账单明细", "优惠券"};
        int[] iconIds = {R.drawable.icon_home_scan, R.drawable.icon_dapay, R.drawable.icon_shouyimingxi, R.drawable.icon_youhuiq};
        List<HomeColumn> shortcutList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            HomeColumn column = new HomeColumn();
            column.setColumnName(names[i]);
            column.setIconId(iconIds[i]);
            shortcutList.add(column);
        }
        return shortcutList;
    }

    /**
     * Returns the four fixed grid entries. The second label depends on shopper status: "1" gives
     * the seller-centre label, while "0", "2" and any other value keep the sign-up label. Each
     * entry gets id "-1", which columnListener uses to dispatch by name instead of opening an
     * industry store list.
     */
    private List<HomeIndustry> getHomeColumns(String is_Shopper) {
        String[] names = {"热销商品", "商家入驻", "邀请好友", "附近门店"};
        if (Is_Shopper_No.equals(is_Shopper)) {
            names[1] = "商家入驻";
        } else if (Is_Shopper_Check.equals(is_Shopper)) {
            names[1] = "商家入驻";
        } else if (Is_Shopper_Yes.equals(is_Shopper)) {
            names[1] = "商户中心";
        }
        int[] iconIds = {R.drawable.icon_rexiao, R.drawable.icon_shangjia, R.drawable.icon_yaoqing, R.drawable.icon_dingweidingwei};
        List<HomeIndustry> shortcutList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            HomeIndustry column = new HomeIndustry();
            column.setId("-1");
            column.setName(names[i]);
            column.setIconID(iconIds[i]);
            shortcutList.add(column);
        }
        return shortcutList;
    }

    /**
     * A paypass of "0" prompts the user to set a payment password, and any other non-empty value
     * opens PaymentActivity. A null user or an empty paypass does nothing.
     */
    private void checkPayPwd() {
        PersonalInfo userInfo = CacheDataUtil.getInstance().getDataManager(getActivity()).getUserInfo();
        if (null != userInfo) {
            String paypass = userInfo.getPaypass();
            if (!TextUtils.isEmpty(paypass)) {
                if ("0".equals(paypass)) {
                    showPayPwdDialog();
                } else {
                    startActivity(new Intent(getActivity(), PaymentActivity.class));
                }
            }
        }
    }

    /**
     * Dispatches on the label text from getShortcuts, so renaming a label there requires the same
     * change here.
     */
    private OnHomeShortcutItemClickListener shortcutListener = new OnHomeShortcutItemClickListener() {
        @Override
        public void onItemClick(HomeColumn item) {
            if (item.getColumnName().equals("扫一扫")) {
                cameraTask();//打开扫描界面扫描条形码或二维码
            } else if (item.getColumnName().equals("付钱")) {
                checkRole();
            } else if (item.getColumnName().equals("账单明细")) {
                startActivity(new Intent(getActivity(), MyBillRecordActivity.class));
            } else if (item.getColumnName().equals("优惠券")) {
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
            }
        }
    };

    /**
     * Only user types "00" and "02" go on to the payment-password check; every other type gets the
     * role message.
     */
    private void checkRole() {
        GalreTecApplication app = (GalreTecApplication) getActivity().getApplication();
        String userType = CacheDataUtil.getInstance().getDataManager(getActivity()).getUserInfo().getUser_type();
        if (TextUtils.equals("00", userType) || TextUtils.equals("02", userType)) {
            checkPayPwd();
        } else {
            showMsgDialog("当前角色无法使用该功能，请使用布扣小程序执行此操作");
        }
    }

    /**
     * Two-button prompt. Confirm opens the SMS-based payment-password setup and then sets
     * AppConfig.curSource to 1; cancel only closes the dialog.
     */
    private void showPayPwdDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_two);
        TextView tvInfo = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tvInfo.setText(AppConfig.passwordHint);
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm.setText("去设置");
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(getActivity(), PayPasswordSettingSmsNewActivity.class));
                AppConfig.curSource = 1;
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }


    /**
     * Two-button prompt whose confirm button opens real-name verification; cancel only closes it.
     */
    private void showRealNameVerifyDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_two);
        TextView tvInfo = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tvInfo.setText("您还未实名认证,去认证");
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(getActivity(), RealNameAuthenticateActivity.class));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * A non-empty idcard is treated as verified and opens the seller sign-up screen; otherwise the
     * verification prompt appears. A null user does nothing.
     */
    private void checkRealNameVerify() {
        GalreTecApplication app = (GalreTecApplication) getActivity().getApplication();
        PersonalInfo info = CacheDataUtil.getInstance().getDataManager(getActivity()).getUserInfo();
        if (null != info) {
            if (!TextUtils.isEmpty(info.getIdcard())) {
                startActivity(new Intent(getActivity(), SellerStationed2Activity.class));
            } else {
                showRealNameVerifyDialog();
            }
        }
    }

    /**
     * User types "00" and "01" may apply as sellers, unlike the "00"/"02" rule in checkRole; other
     * types see AppConfig.ISSELLER_ALERT.
     */
    private void checkCurRole() {
        PersonalInfo userInfo = CacheDataUtil.getInstance().getDataManager(getActivity()).getUserInfo();
        if (userInfo == null) {
            return;
        }
        String userType = userInfo.getUser_type();
        if (TextUtils.equals(userType, "00") || TextUtils.equals(userType, "01")) {
            checkRealNameVerify();
        } else {
            showMsgDialog(AppConfig.ISSELLER_ALERT);
        }
    }

    /**
     * Entries with id "-1" are the fixed ones from getHomeColumns and are routed by name, so those
     * case labels must match its strings. Any other entry opens IndustryStoresActivity with the
     * whole HomeIndustry item as an extra.
     */
    private OnHomeItemClickListener columnListener = new OnHomeItemClickListener() {
        @Override
        public void onItemClick(HomeIndustry item) {
            if (TextUtils.equals(item.getId(), "-1")) {
                switch (item.getName()) {
                    case "商家入驻":
                        checkCurRole();
                        break;
                    case "商户中心":
                        startActivity(new Intent(getActivity(), SellerCentreActivity.class));
                        break;
                    case "附近门店":
                        startActivity(new Intent(getActivity(), NearbyStoresActivity.class));
                        break;
                    case "热销商品":
                        startActivity(new Intent(getActivity(), HotSaleProductActivity.class));
                        break;
                    case "邀请好友":
                        startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                        break;
                }
            } else {
                Intent intent = new Intent(getActivity(), IndustryStoresActivity.class);
                intent.putExtra("industry-column", item);
                startActivity(intent);
            }
        }
    };

    /**
     * Sends the shop id and the current coordinates in a nested bundle; the coordinates are empty
     * strings when no fix or cache exists.
     */
    private OnStoreItemClickListener onStoreItemClickListener = new OnStoreItemClickListener() {
        @Override
        public void onItemClick(ShopInfo item) {
            Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key-store-item-id", item.getShoper_id());
            bundle.putString("key-store-item-longitude", mLongitude);
            bundle.putString("key-store-item-latitude", mLatitude);
            intent.putExtra("key-store-item-bundle", bundle);
            startActivity(intent);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Routes taps by view id. The location label opens the city picker for a result, which
     * onActivityResult handles under REQUEST_CODE_PICK_CITY.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_search:
                startActivity(new Intent(getActivity(), SearchStoreActivity.class));
                break;
            case R.id.tv_home_location:
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.tv_home_message:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.tv_home_storesMore:
                startActivity(new Intent(getActivity(), HotStoresActivity.class));
                break;
            case R.id.tv_home_notice_more:
                startActivity(new Intent(getActivity(), SystemNoticeListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Loads the area lazily. If there is still none, it closes the loading dialog and the refresh
     * spinner and sends nothing. Otherwise it posts the token, both coordinates and the province,
     * city and country ids, runs the call on the io scheduler and delivers results on the main
     * thread.
     */
    private void getHomeData() {
        if (singleArea == null) {
            singleArea = DataManagerImpl.getDataManagerInstance(getActivity()).getSingleArea(1);
        }
        if (singleArea == null) {
            dismissLoading();
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        Logout.e("定位finish=====", "定位finish=====");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("longitude", mLongitude);
        params.put("latitude", mLatitude);
        params.put("province_id", singleArea.getProvinceId());
        params.put("city_id", singleArea.getCityId());
        params.put("country_id", singleArea.getCountryId());

        // Each call replaces the stored reference, so only the latest subscription is held for
        // onDestroy to cancel.
        indexSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).index(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(HomeData homeData) {
                        dismissLoading();
                        if ("0000".equals(homeData.getStatus())) {
                            HomeInfo info = homeData.getInfo();
                            updateDisplay(info);
                        } else if (TextUtils.equals("0002", homeData.getStatus()))
                            showLoginExpireDialog(homeData.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted====", "onCompleted=====");
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logout.e("onError====", "onError====");
                        dismissLoading();
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Null-safe and idempotent, so it can be called from every outcome path.
     */
    private void dismissLoading() {
        if (tipLocationDialog != null && tipLocationDialog.isShowing()) {
            tipLocationDialog.dismiss();
        }
    }

    /**
     * Applies an index response in order. Ticker titles are set in notice order, categories are
     * saved to the database once, the four fixed entries are prepended using the member's shopper
     * status, and the message icon is chosen. The store list is then shown or hidden, and the
     * version check runs last.
     */
    private void updateDisplay(HomeInfo info) {
        noticeList = info.getNotice();
        List<String> notices = new ArrayList<>();
        for (HomeNotice notice : noticeList) {
            notices.add(notice.getTitle());
        }
        verticalTextView.setTextList(notices);
        HomeMember member = info.getMember();
        List<HomeIndustry> industryList = info.getIndustry();
        // Categories are written to the database only while the cached flag reads false and the
        // response actually has categories.
        if (!CacheDataUtil.getInstance().getIsIndustry(getActivity()) && industryList != null && industryList.size() > 0) {
            DataManagerImpl.getDataManagerInstance(getActivity()).insertCategory(getActivity(), industryList);
        }
        if (industryList == null) {
            industryList = new ArrayList<>();
        }
        industryList.addAll(0, getHomeColumns(member.getIs_shoper()));
        columnAdapter.addMoreData(industryList);
        // The message count arrives as a string. For example, "3" selects the new-message icon and
        // "0" selects the plain one; setBounds is required because setCompoundDrawables uses the
        // bounds as given.
        if (Integer.parseInt(info.getMsg_count()) > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_news_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            messageTv.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_news1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            messageTv.setCompoundDrawables(null, drawable, null, null);
        }

        List<ShopInfo> shopList = info.getShop();
        // An empty shop list hides the list and shows the no-stores text; otherwise the list is
        // refilled and the footer shows the no-more text.
        if (shopList.isEmpty()) {
            storesRecyclerView.setVisibility(View.GONE);
            noStoreTv.setText("暂无门店");
        } else {
            storesRecyclerView.setVisibility(View.VISIBLE);
            storesAdapter.refreshAddData(shopList);
            noStoreTv.setText("暂无更多");
        }
        checkVersion(info.getVersion());
    }

    /**
     * Compares the installed versionName with the "code" entry of the server's android map. A
     * negative result from Tools.compareVersion is taken to mean a newer version exists, and the
     * update dialog is then built from the "url" and "info" entries.
     */
    private void checkVersion(VersionInfo versionInfo) {
        String currentVersion = TDevice.getVersionName(getActivity());
        Map<String, String> androidInfo = versionInfo.getAndroid();
        String newestVersion = androidInfo.get("code");
        Logout.e("currentVersion------", currentVersion);
        if (Tools.compareVersion(currentVersion, newestVersion) < 0) {
            Logout.e("执行update", "执行update");
            String url = androidInfo.get("url");
            dialogDownload = showVersionUpdateDialog(url, androidInfo.get("info"));
            dialogDownload.show();
        }
    }

    /**
     * Builds a non-cancelable update dialog. Tapping the button disables it, resets the progress
     * views and starts the download, which reports back through the handler. Message 1 carries the
     * percent in arg1, 2 marks completion and 3 marks an error. For example, what=1 with arg1=45
     * shows "45%" and sets the bar to 45.
     */
    private TipsDialog showVersionUpdateDialog(final String url, String versionMessage) {
        final TipsDialog dialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_version_update);
        TextView tvInfo = (TextView) dialog.findViewById(R.id.tv_dialog_msg_info2);
        download_percent = (TextView) dialog.findViewById(R.id.tv_download_percent);
        tvInfo.setText(versionMessage);
        final Button btnCertain = (Button) dialog.findViewById(R.id.btn_download_Confirm);
        btnCertain.setText("立即下载");
        progressBar_download = (ProgressBar) dialog.findViewById(R.id.seekbar_downapk);

        // The no-argument Handler attaches to the looper of the thread that builds the dialog, so
        // handleMessage updates views on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        download_percent.setText(msg.arg1 + "%");
                        progressBar_download.setProgress(msg.arg1);
                        btnCertain.setText("下载中……");
                        break;

                    case 2:
                        btnCertain.setText("完成");
                        // Dismisses the dialog stored in dialogDownload by checkVersion, then
                        // hands over to Tools.installAPK.
                        dialogDownload.dismiss();
                        Tools.installAPK(getActivity());
                        break;

                    case 3:
                        Logout.e("下载出错，msg3", "下载出错，msg3");
                        btnCertain.setText("下载有误，重新下载");
                        // Re-enabling the button lets the user start the download again after a
                        // failure.
                        btnCertain.setEnabled(true);
                        break;
                }
            }
        };

        btnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCertain.setEnabled(false);
                progressBar_download.setVisibility(View.VISIBLE);
                download_percent.setText("");
                progressBar_download.setProgress(0);
                Tools.downloadApk(url, handler);
            }
        });
        dialog.setCancelable(false);
        return dialog;
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA);
    }

    /**
     * Opens the scanner without full-screen scanning or a flash button; the scanned text comes
     * back in onActivityResult under REQUEST_SCAN_CODE.
     */
    private void performScan() {
        Intent intent = new Intent(getActivity(), CaptureChildActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);
        config.setShowFlashLight(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    /**
     * EasyPermissions calls this method again once every permission of request 126 is granted, so
     * a scan started without camera permission continues to performScan after the grant. The role
     * check runs first on every call.
     */
    @AfterPermissionGranted(126)
    public void cameraTask() {
        if (!Tools.checkIsCurRole(getActivity())) {
            showMsgDialog("当前角色无法使用该功能，请使用布扣小程序执行此操作");
            return;
        }
        if (hasCameraPermission()) {
            performScan();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera), 126,
                    Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("------------", "---------------:" + requestCode);
        if (requestCode == 122) {
            startLocation();
        }
    }

    /**
     * Any denial closes the loading dialog, and a denial of location request 122 finishes the host
     * activity.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.e("onPermissionsDenied", "+++++++++");
        if (tipLocationDialog != null && tipLocationDialog.isShowing()) {
            tipLocationDialog.dismiss();
        }
        if (requestCode == 122) {
            getActivity().finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required for the callbacks above and the @AfterPermissionGranted methods
        // to run at all.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Handles three sources. Scans go to shop payment or an explanatory dialog. City-picker
     * results relocate, refresh, or apply the chosen city. Returning from the location settings
     * screen starts location again whether or not the user switched it on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_CODE) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                // A URL containing the release root plus "shop/" takes the text after its last "="
                // as the shop id; for example, a URL ending in "?id=88" gives "88".
                if (result.indexOf(AppConfig.ROOT_RELEASE_URL + "shop/") != -1) {
                    String startStr = "=";
                    String shopId = result.substring(result.lastIndexOf(startStr) + 1);
                    Intent intent = new Intent(getActivity(), Pay2SellerScanActivity.class);
                    intent.putExtra("shop-id", shopId);
                    startActivity(intent);
                } else {
                    // Any other scan must be a JSON object of strings. Type "collect" pays its
                    // shoper_id, "coupon" does nothing, "pay" points to the seller centre, and an
                    // unknown type or unparsable text shows the not-recognised dialog.
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    try {
                        Map<String, String> map = (Map<String, String>) GsonUtils.getObject(result, type);
                        String bizType = map.get("type");
                        if (TextUtils.equals("collect", bizType)) {
                            String shopId = map.get("shoper_id");
                            Intent intent = new Intent(getActivity(), Pay2SellerScanActivity.class);
                            intent.putExtra("shop-id", shopId);
                            startActivity(intent);
                        } else if (TextUtils.equals("coupon", bizType)) {
                            // coupon codes are ignored here
                        } else if (TextUtils.equals("pay", bizType)) {
                            showQrSellerCentreDialog();
                        } else {
                            showQrNotAvailableDialog();
                        }
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                        showQrNotAvailableDialog();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == 38) {
            // Result code 38 clears the saved city choice and takes a new fix, which refreshes the
            // index when it arrives.
            CacheDataUtil.getInstance().setCityPicker(getActivity(), "");
            startLocation();
        } else if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == 41) {
            refreshLayout.autoRefresh();
        } else if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (data != null) {
                String picker_city = data.getStringExtra("picker_city");
                if (!TextUtils.isEmpty(picker_city)) {
                    CacheDataUtil.getInstance().setCityPicker(getActivity(), picker_city);
                    // The picked city string is split on the full-width colon and needs at least
                    // four fields. For example, "a：b：c：d" shows "c" and stores "d" as countryID.
                    String[] cityItem = TextUtils.split(picker_city, "：");
                    locationTv.setText(cityItem[2]);//重新显示地址信息
                    countryID = cityItem[3];
                    refreshLayout.autoRefresh();
                }
            }
        } else if (requestCode == 79) {
            // Code 79 is the return from the location settings screen opened by the GPS dialog.
            startLocation();
        }
    }

    /**
     * Both buttons only close the dialog; the user has to start the scan again.
     */
    private void showQrNotAvailableDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_two);
        TextView tvInfo = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tvInfo.setText("无法识别出二维码,请重新扫描");
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Confirm opens the seller centre, whose own scanner is meant for receiving payment; cancel
     * only closes the dialog.
     */
    private void showQrSellerCentreDialog() {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_two);
        TextView tvInfo = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tvInfo.setText("无法识别出二维码\n请使用商户中心里的扫一扫进行收款");
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(getActivity(), SellerCentreActivity.class));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Called by the host when location permission is refused; it toggles the dialog built in
     * initPermissionDialog.
     */
    public void requestPermissionDenied() {
        isShowPermissionDialog();
    }

    /**
     * Called by the host once location permission is granted, and runs the same chain as a grant
     * found at view creation.
     */
    public void requestPermissionAgree() {
        pemissionAgreeCallback();
    }

    /**
     * Only starts location when permission is already held and never asks for it. The 122
     * annotation lets EasyPermissions call it again after that request is granted.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {//定位功能
            startLocation();
        }
    }

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The option is set again on each start. Because the option is single-shot, each call delivers
     * one fix to locationListener.
     */
    private void startLocation() {
        initLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Builds the client only once; later calls reuse it until onDestroy clears it.
     */
    private void initLocation() {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        }
    }

    /**
     * Error code 0 marks a good fix and stores both coordinates. With a known area, the fix is
     * cached as "lat,lng", the format onResume splits. Without one, the district is shown and
     * Tools derives the area from list and the fix. Either way the loading dialog closes and the
     * index is fetched. A failed or null fix shows the GPS dialog instead.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {//定位返回结果－－成功
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    mLongitude = String.valueOf(longitude);
                    mLatitude = String.valueOf(latitude);
                    if (singleArea != null) {
                        CacheDataUtil.getInstance().setCurrentLocation(getActivity(), location.getLatitude() + "," + location.getLongitude());
                    } else {
                        locationTv.setText(location.getDistrict());//设置当前定位的区
                        Logout.e("area list==null？", (list == null) + "");
                        Tools.setCurrentShareprer(getActivity(), list, location);
                    }
                    dismissLoading();
                    Log.e("firstloadingdismiss====", "first loading dismiss====");
                    initFragmentRefresh();
                } else {
                    if (gpsDialog != null) {
                        gpsDialog.show();
                    }
                }
            } else if (gpsDialog != null) {
                gpsDialog.show();
            }
        }
    };

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(5000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // This is called on the class rather than on mOption, so the protocol setting is not
        // stored in the returned option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true);//可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

    /**
     * Builds the non-cancelable GPS prompt without showing it. Confirm opens the system location
     * settings only when location is off, and the return is handled as request code 79; if
     * location is on, the dialog only closes.
     */
    private void createGpsDialog() {
        gpsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_one);
        TextView tvInfo = (TextView) gpsDialog.findViewById(R.id.tv_dialog_msg_info);
        tvInfo.setText("请开启定位服务以便为您更好服务");
        Button btnConfirm = (Button) gpsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gpsDialog.dismiss();
                //GPS连接
                if (!isLocationEnabled()) {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 79);
                }
            }
        });
        gpsDialog.setCancelable(false);
        gpsDialog.create();
    }

    /**
     * On API 19 and later, reads LOCATION_MODE and treats a missing setting as disabled; on older
     * versions, any non-empty allowed-providers string counts as enabled.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= 19) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Undoes onCreate's EventBus registration, cancels the latest index call and shuts down the
     * location client. Clearing the field means a later initLocation would build a new client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (indexSubscribe != null && !indexSubscribe.isUnsubscribed()) {
            indexSubscribe.unsubscribe();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageRefreshEvent event) {
        getHomeData();
    }

}
