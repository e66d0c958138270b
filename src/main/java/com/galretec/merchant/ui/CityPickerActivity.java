/*
 * Lets the user pick a province, city and county from an area list fetched from the server, or
 * take their current position from the AMap location client instead. onCreate wires the expandable
 * list, starts the area request, asks for fine-location permission and then runs a single location
 * fix, and prepares a dialog that sends the user to location settings. The group and child click
 * listeners store the current province and city. The adapter's county callback joins them into the
 * returned result and saves the choice through DataManagerImpl. A successful fix updates the
 * position label and writes shared preferences through Tools. It closes the screen only when the
 * user tapped that label. onDestroy cancels the pending request and releases the location client.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.galretec.common.bean.AreasData;
import com.galretec.common.bean.CityInfo;
import com.galretec.common.bean.CountyInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CityPickerAdapter;
import com.galretec.merchant.interfaces.OnCityPickerItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/CityPickerActivity")
public class CityPickerActivity extends BaseActivity implements View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    private ExpandableListView expandableListView;
    private CityPickerAdapter cityPickerAdapter;
    /**
     * Extra key for the picked county, sent back with RESULT_OK; its value looks like
     * "Province：City：County：countyId", joined with full-width colons.
     */
    public static final String KEY_CITY_PICKER = "picker_city";

    private TextView locationTv;
    /**
     * Inner list that the adapter last reported as visible; it is hidden again when a different
     * group is expanded.
     */
    private ListView curVisibleListview;
    /**
     * Assigned only in onGroupClick, yet both item callbacks dereference it, so they rely on a
     * group tap having come first.
     */
    private ProvinceInfo currentProvinceItem;

    private SingleArea singleArea;
    private Subscription myMainInfoSubscribe;

    private QMUITipDialog tipDialog;
    private TipsDialog gpsDialog;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private boolean mFirstFix = false;

    private String mLongitude = ""; // 经度
    private String mLatitude = "";  // 纬度

    /**
     * Names gathered across separate taps (group, child, county) and combined only when a county
     * is chosen.
     */
    private String curProvinceName = "";
    private String curCityName = "";
    private String curCountyName = "";

    /**
     * True only after the user taps the position label; it decides whether a successful fix also
     * finishes the activity.
     */
    private boolean isClick;
    /**
     * Latest province list from the server; the location callback also passes it to Tools, so it
     * may still be null if the fix arrives before the area response.
     */
    private List<ProvinceInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);

        // Order matters: the status bar is sized before widgets, iniWidgets fires the area
        // request, and location may start before createGpsDialog runs, which is why the listener
        // null-checks gpsDialog.
        initStatusBar();
        iniWidgets();
        initMyLocation();
        createGpsDialog();
    }

    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("地区选择");

        TextView toolBack = findViewById(R.id.btn_toolbar_back);
        toolBack.setOnClickListener(this);
        locationTv = findViewById(R.id.tv_cityPicker_position);
        locationTv.setOnClickListener(this);

        final TextView selectTv = findViewById(R.id.tv_cityPicker_select);

        expandableListView = findViewById(R.id.expanded_city);
        // Passing null removes the default expand arrow drawn beside each province.
        expandableListView.setGroupIndicator(null);
        cityPickerAdapter = new CityPickerAdapter(this, itemClickListener);
        expandableListView.setAdapter(cityPickerAdapter);

        //设置点击事件监听
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ProvinceInfo province = cityPickerAdapter.getGroup(groupPosition);
                currentProvinceItem = province;
                curProvinceName = province.getName();
                // Returning false leaves the default expand/collapse in place; this listener only
                // records which province was tapped.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CityInfo city = cityPickerAdapter.getChild(groupPosition, childPosition);
                curCityName = city.getName();
                return false;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group so at most one province is open, and hides the inner
                // list recorded from the adapter callback.
                int count = cityPickerAdapter.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                        if (curVisibleListview != null) {
                            curVisibleListview.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Reads the stored area with key 1 and shows its province, city and county separated by
        // tabs; if nothing is stored the label keeps its layout text.
        singleArea = DataManagerImpl.getDataManagerInstance(this).getSingleArea(1);
        if (singleArea != null) {
            selectTv.setText(singleArea.getProvinceName() + "\t" + singleArea.getCityName() + "\t" + singleArea.getCountryName());
        }

        // Called last because onNext feeds cityPickerAdapter, which must already exist.
        getMyMainInfo();
    }

    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // The placeholder view is set to the system status bar height so content starts below it.
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = height;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.tv_cityPicker_position:
                // Set before startLocation so that the asynchronous callback finishes the screen
                // with result code 41 instead of only updating the label.
                isClick = true;
                startLocation();
                break;
        }
    }

    private void getMyMainInfo() {
        // The areas call is made with an empty parameter map.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        myMainInfoSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .areas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreasData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CityPickerActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(AreasData cityPickerData) {
                        // Only status "0000" replaces the list; any other status shows the
                        // server's message and keeps the current adapter data.
                        if ("0000".equals(cityPickerData.getStatus())) {
                            if (list != null) {
                                list.clear();
                            }
                            list = cityPickerData.getInfo();
                            // A null or empty info list leaves the adapter untouched.
                            if (list != null && list.size() > 0)
                                cityPickerAdapter.addAndSetAllData(list);
                        } else {
                            showMsgDialog(cityPickerData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * Callbacks from the adapter's inner city and county lists; the IDs it holds carry over from
     * the city tap to the county tap.
     */
    private OnCityPickerItemClickListener itemClickListener = new OnCityPickerItemClickListener() {

        private StringBuilder pickedCountyIds = new StringBuilder();
        private StringBuilder pickedCountyNames = new StringBuilder();
        private String currentProvinceID, currentCityID, currentCountryID, currentCityName;

        @Override
        public void onCityItemClick(CityInfo item, ListView listvew) {
            // Remembered only when visible, so the group-expand listener has a list to hide.
            if (listvew.getVisibility() == View.VISIBLE) {
                curVisibleListview = listvew;
            }
            Log.e("选择省----：" + currentProvinceID, "选择市---：" + currentCityID);
            currentProvinceID = currentProvinceItem.getId();
            currentCityID = item.getId();
            currentCityName = item.getName();
        }

        @Override
        public void onCountyItemClick(CountyInfo item) {
            curCountyName = item.getName();
            // Example: province "A", city "B", county "C" with id "7" gives "A：B：C：7", which the
            // caller receives under KEY_CITY_PICKER.
            String currentCityInfo = TextUtils.concat(curProvinceName, "：", curCityName, "：", curCountyName, "：", item.getId()).toString();
            Intent intent = new Intent();
            intent.putExtra(KEY_CITY_PICKER, currentCityInfo);

            pickedCountyIds.append(item.getId());
            pickedCountyNames.append(curCountyName);

            // Saves the selection using the province object from the last group tap and the city
            // ID and name cached in onCityItemClick.
            DataManagerImpl.getDataManagerInstance(CityPickerActivity.this)
                    .updateAreaIsSelected(currentProvinceItem.getId(), currentProvinceItem.getName(), currentCityID, currentCityName, item.getId(), item.getName());
            // The result must be set before finish() for the caller's onActivityResult to receive
            // it.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 is the success path; every other code falls to the failure branch.
                if (aMapLocation.getErrorCode() == 0) {
                    double longitude = aMapLocation.getLongitude();// 获取经度
                    double lat = aMapLocation.getLatitude(); // 获取纬度

                    mLongitude = String.valueOf(longitude);
                    mLatitude = String.valueOf(lat);

                    String location = aMapLocation.getAddress();
                    LatLng currentLatLng = new LatLng(lat, longitude);
                    Log.e("原生city经度===：" + longitude, "纬度------:" + lat);
                    Log.e("当前city省市经度：" + mLongitude + "==纬度：" + mLatitude, aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());

                    // The label shows province, city and district separated by tabs, with the
                    // located icon set on its left.
                    locationTv.setText(TextUtils.concat(aMapLocation.getProvince(), "\t", aMapLocation.getCity(), "\t", aMapLocation.getDistrict()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dwtb);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置显示的图标大小
                    locationTv.setCompoundDrawables(drawable, null, null, null);//左边的图标

                    String cityCode = aMapLocation.getCityCode();//城市编码

                    Tools.setCurrentShareprer(CityPickerActivity.this,list,aMapLocation);

                    Logout.e("isClick=====", "" + isClick);
                    // The automatic fix at startup only refreshes the label; a fix started from a
                    // label tap returns result 41 and closes the screen.
                    if (isClick) {
                        setResult(41);
                        finish();
                    }
                } else {
                    // Codes 4 and 12 set the retry text, and only 12 also opens the
                    // location-settings dialog; any other failure code keeps the old text but
                    // still gets the failure icon.
                    if(aMapLocation.getErrorCode()==4){
                        locationTv.setText("定位失败,点击重试");
                    }else if(aMapLocation.getErrorCode()==12){
                        locationTv.setText("定位失败,点击重试");
                        if (gpsDialog != null) {
                            gpsDialog.show();
                        }
                    }

                    Drawable drawable = getResources().getDrawable(R.drawable.lsddw);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置显示的图标大小
                    locationTv.setCompoundDrawables(drawable, null, null, null);//左边的图标
                }
            } else {
                // A null location is treated like a failed fix: retry text and failure icon.
                locationTv.setText("定位失败,点击重试");
                Drawable drawable = getResources().getDrawable(R.drawable.lsddw);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置显示的图标大小
                locationTv.setCompoundDrawables(drawable, null, null, null);//左边的图标
            }
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 122 is the request code shared with requestPermissions and @AfterPermissionGranted on
        // locationTask.
        if (122 == requestCode) {
            initLocation();
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; its return is handled in
        // onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied
        // and rerun the @AfterPermissionGranted(122) method.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 判断当前是否有位置信息权限
    private boolean hasLocationPermission() {
        return pub.devrel.easypermissions.EasyPermissions.hasPermissions(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Start the user's current location once
     */
    private void startLocation() {
        // Creates the client lazily, so this works on the first tap and after destroyLocation has
        // cleared it.
        initLocation();
        // The option is applied again on every start, before startLocation is called.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @SuppressWarnings("deprecation")
    private void initLocation() {
        // Only the first call builds the client and attaches the listener; later calls do nothing,
        // so callers may invoke it before startLocation without side effects.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度
        mOption.setGpsFirst(false); // 设置不使用gps优先
        mOption.setHttpTimeOut(30000); // 设置网络请求超时时间为30秒
        mOption.setInterval(5000); // 设置定位间隔为5秒
        mOption.setNeedAddress(true); // 设置返回逆地理地址信息
        mOption.setOnceLocation(true); // 设置单次定位
        mOption.setOnceLocationLatest(false); // 设置不等待wifi刷新
        // This is a static setting, so it applies to the AMap location client as a whole rather
        // than to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 设置网络请求的协议为HTTP
        mOption.setSensorEnable(false); // 设置不使用传感器
        mOption.setWifiScan(true); // 设置开启wifi扫描
        mOption.setLocationCacheEnable(true); // 设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT); // 设置逆地理信息的语言为默认语言

        return mOption;
    }


    //创建gps dialog
    private void createGpsDialog() {
        // The confirm button opens system location settings only when isLocationEnabled reports
        // location off; otherwise it just closes the dialog.
        gpsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView tvTipMsg = gpsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tvTipMsg.setText("请开启定位服务以便为您更好服务");
        Button btnConfirm = gpsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = gpsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
                if (!isLocationEnabled()) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 79 is matched in onActivityResult, which retries location
                    // whatever the user did in settings.
                    startActivityForResult(intent, 79);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
            }
        });
        gpsDialog.setCancelable(true);
        gpsDialog.create();
    }

    /**
     * Stop the current location service.
     */
    private void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Destroy the current location.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /*
             * 如果AMapLocationClient是在当前Activity实例化的， 在Activity的onDestroy中一定要执行AMapLocationClient的 onDestroy
             */
            locationClient.onDestroy();
            // Clearing both fields lets a later initLocation build a fresh client.
            locationClient = null;
            locationOption = null;
        }
    }

    private void initMyLocation() {
        locationTask();
    }

    /**
     * EasyPermissions reruns this method once permission 122 is granted.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {
            // Have permission, do the thing!
            initLocation();
            startLocation();
        } else {
            // Ask for one permission
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, getString(R.string.perm_location),
                    122, android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public boolean isLocationEnabled() {
        // On KitKat and later, location counts as enabled unless LOCATION_MODE is OFF, and a
        // missing setting counts as disabled; older versions treat an empty allowed-providers
        // string as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from app settings, location restarts only if permission has now been
        // granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasLocationPermission()) {
                initLocation();
                startLocation();
            }
        }

        // After returning from location settings, a fix is retried unconditionally.
        if (requestCode == 79) {
            startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending area request is unsubscribed so its callbacks cannot reach views after
        // destruction; the dialog is dismissed and the location client released.
        if (myMainInfoSubscribe != null && !myMainInfoSubscribe.isUnsubscribed())
            myMainInfoSubscribe.unsubscribe();
        tipDialog.dismiss();
        destroyLocation();
    }
}
