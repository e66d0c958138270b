/*
 * Lets the user pick a shop position on an AMap map and sends it out as a LatlngRefreshEvent on
 * the default EventBus. onCreate binds the MapView, gets the AMap through init, registers click
 * and my-location listeners, and asks for fine-location permission through EasyPermissions with
 * request code 122. A "lat,lng" string passed as the extra targetLocation places the initial
 * marker and moves the camera there. Map taps create or move the single target marker, and the
 * toolbar confirm button posts the marker's position and closes the screen. The MapView's
 * lifecycle callbacks are forwarded from the activity's own.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.LatlngRefreshEvent;
import com.galretec.merchant.utils.StatusUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 店铺装修地图选点
 */
public class SellerDecorationMapActivity extends BaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener {
    /**
     * Obtained once from mapView in init; every method that uses it relies on onCreate having run
     * init first.
     */
    private AMap aMap;

    /**
     * The one marker the user is placing. It is null until a target is passed in or the map is
     * tapped, and confirm refuses to finish while it is null.
     */
    private Marker targetMarker;

    private MapView mapView;
    /**
     * Created in setUpMap and reused; onCreate changes its location type and then passes it to
     * setMyLocationStyle again.
     */
    private MyLocationStyle myLocationStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_decoration_map);
        initStatusBar();
        initWidgets();

        // Must be assigned before init, which reads mapView to get the map; the saved state goes
        // to the MapView before the map is fetched.
        mapView = findViewById(R.id.mapView_decoration_select);
        mapView.onCreate(savedInstanceState);

        init();
        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        initMyLocation();

        String targetLocation = getIntent().getStringExtra("targetLocation");
        if (!TextUtils.isEmpty(targetLocation)) {
            // For example, "30.5,114.3" yields latitude 30.5 and longitude 114.3, because the
            // first part goes to the latitude argument of LatLng.
            String[] ll = TextUtils.split(targetLocation, ",");
            LatLng latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
            setMapMarker(latLng);
            // Zoom level 10 around the passed target; the location type becomes 0 here and 1 when
            // no target is given.
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10);
            aMap.moveCamera(mCameraUpdate);
            myLocationStyle.myLocationType(0);
            aMap.setMyLocationStyle(myLocationStyle);
        } else {
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationStyle(myLocationStyle);
        }

        // Checked after the map is set up, so the prompt appears over the ready map when device
        // location is off.
        if (!isLocationEnabled()) {
            createGpsDialog();
        }
    }

    /**
     * From API 19 the LOCATION_MODE setting is read and any mode other than off counts as enabled,
     * while a missing setting counts as disabled. Older versions count location as enabled when
     * the allowed-providers string is non-empty.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE)
                        != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    /**
     * Two-button prompt. Confirm checks location again and opens the system location settings with
     * request code 0x4f only if it is still off; cancel just closes the prompt.
     */
    private void createGpsDialog() {
        final TipsDialog gpsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView tipsView = gpsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tipsView.setText("请开启定位服务以便为您更好服务");
        Button confirmBtn = gpsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = gpsDialog.findViewById(R.id.btnCancel_exit);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
                if (!isLocationEnabled()) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0x4f);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
            }
        });
        gpsDialog.setCancelable(true);
        gpsDialog.create();
        gpsDialog.show();
    }

    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int barHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = barHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    private void initWidgets() {
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        titleView.setText("地图");

        TextView backView = findViewById(R.id.btn_toolbar_back);
        backView.setOnClickListener(this);

        // The right-hand toolbar button becomes the confirm action, handled in onClick.
        TextView handleView = findViewById(R.id.btn_toolbar_handle);
        handleView.setText("确定");
        handleView.setTextColor(getResources().getColor(R.color.colorPrimary));
        handleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                // The event carries the marker's current position, including any drag. finish only
                // schedules the close, so the post still runs after it.
                if (targetMarker != null) {
                    LatLng finalChoice = targetMarker.getPosition();
                    LatlngRefreshEvent event = new LatlngRefreshEvent();
                    event.setLatitude(finalChoice.latitude);
                    event.setLongitude(finalChoice.longitude);
                    finish();
                    EventBus.getDefault().post(event);
                } else {
                    showMsgDialog("请在地图上标注您的店铺具体位置");
                }
                break;
        }
    }

    /**
     * The null check makes setUpMap run at most once per activity instance.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Turns on the compass and scale controls and starts with location type 0; onCreate may change
     * the type afterwards.
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView lifecycle methods here and below follow the activity's resume, pause, save
        // and destroy callbacks.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // 122 is the code locationTask requests with, so only that request turns on the location
        // layer.
        if (122 == requestCode) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (122 == requestCode) {
            Toast.makeText(this, "请允许获取您的位置的权限", Toast.LENGTH_SHORT).show();
        }
        // Runs for any request code; when the user has chosen not to be asked again, the
        // app-settings dialog is the remaining way to grant access.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns methods annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Shows the my-location button and enables the my-location layer, which is what triggers
     * onMyLocationChange callbacks.
     */
    private void startLocation() {
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }

    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Removes every overlay from the map, then places a draggable red marker at targetLatLng and
     * makes it the target.
     */
    private void setMapMarker(LatLng locationLatLng, LatLng targetLatLng) {
        aMap.clear();
        targetMarker = aMap.addMarker(new MarkerOptions().position(targetLatLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    /**
     * Adds the marker without clearing the map; onCreate uses it for the initial target.
     */
    private void setMapMarker(LatLng locationLatLng) {
        targetMarker = aMap.addMarker(new MarkerOptions().position(locationLatLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    private void initMyLocation() {
        locationTask();
    }

    /**
     * With the annotation, EasyPermissions calls this again once code 122 is granted, so the grant
     * path reaches startLocation as well.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.perm_location),
                    122,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap moves the existing marker instead of adding another, so taps never leave more than
        // one target.
        if (targetMarker != null) {
            targetMarker.setPosition(latLng);
        } else {
            targetMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .draggable(true)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_RED))
            );
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            // 定位回调监听
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                Log.e("amap", bundle.getString("desc"));
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo
                        + " locationType: " + locationType);
                if (errorCode == 0) {
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                } else if (errorCode == 4) {
                    Toast.makeText(this, "当前无网络,无法定位", Toast.LENGTH_SHORT).show();
                } else if (errorCode == 12) {
                    Toast.makeText(this, "无法获取您的定位,请在设置中开启位置定位服务", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }
        } else {
            Log.e("amap", "定位失败");
        }
    }
}
