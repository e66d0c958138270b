/*
 * Runs the merchant sign-up form. The user fills in shop fields, picks a shop photo and a licence
 * photo (each uploaded as soon as it is chosen), chooses industry, rate, opening hours, weekdays
 * and district, marks the shop on an AMap view, and submits everything in one request. onCreate
 * builds the widgets, fetches the config into configInfo and wires the map. The industry, rate and
 * district choosers only work once that config has arrived. Upload results land in facadeServerImg
 * and licenceServerImg, while the district and coordinates come back from other screens as
 * EventBus events and are stored in district and the mapView tags. submit checks the fields in a
 * fixed order, stops at the first gap, then posts the form and on success calls Tools.runExit and
 * opens the login screen.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.WeekAdapter;
import com.galretec.merchant.beans.DistrictRefreshEvent;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.IndustryChildInfo;
import com.galretec.merchant.beans.IndustryParentInfo;
import com.galretec.merchant.beans.LatlngRefreshEvent;
import com.galretec.merchant.beans.SellerShopDecorationData;
import com.galretec.merchant.beans.SellerShopDecorationInfo;
import com.galretec.merchant.beans.SellerStationConfigData;
import com.galretec.merchant.beans.SellerStationConfigInfo;
import com.galretec.merchant.beans.SellerStationData;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.beans.WeekInfo;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.GlideEngine;
import com.galretec.merchant.widgets.MapContainer;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as an ARouter route so other modules can open it by path. The click, permission,
 * map-click and my-location callbacks all land on this instance.
 */
@Route(path = "/app/ui/SellerStationedAddActivity")
public class SellerStationedAddActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener {
    private static final String TAG = "SellerStationedModifyAc";
    /**
     * Both permissions must be granted before either image picker opens; the same array is used
     * for the check and for the request.
     */
    private static final String[] WRITE_AND_CAMERA = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request codes passed to PictureSelector.forResult; onActivityResult switches on them to pick
     * which preview, server-path slot and upload type a result belongs to.
     */
    private static final int CHOOSE_IMG_REQUEST_FACADE = 257;
    private static final int CHOOSE_IMG_REQUEST_LICENCE = 258;
    /**
     * Weekday labels in display order. getWeeks builds one unselected item per label, and submit
     * joins the selected names with commas, so these exact strings are what gets sent as
     * business_week.
     */
    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private Button submitBtn;
    private EditText shopNameEdt;
    private EditText phoneEdt;
    private TextView professionTv;
    private TextView startTimeTv;
    private TextView endTimeTv;
    private TextView districtTv;
    private EditText addressEdt;
    private EditText detailsEdt;
    private EditText verificationEdt;
    private EditText managerNameEdt;
    private EditText managerPhoneEdt;
    private TextView discountTv;
    private CheckBox agreeChk;
    private PopupWindow startTimePopWindow;
    private PopupWindow endTimePopWindow;
    private TimePickerView startTimePickerView;
    private TimePickerView endTimePickerView;
    private OptionsPickerView industryPickerView;
    private OptionsPickerView discountPickerView;
    private WeekAdapter weekAdapter;
    /**
     * Set from the shared DistrictInfo when a DistrictRefreshEvent arrives, or by updateDisplay.
     * submit reads its three ids and refuses to post while the county id is empty.
     */
    private DistrictInfo district;
    private ImageView facadeIv;
    private ImageView licenceIv;
    private QMUITipDialog tipDialog;
    /**
     * Null until getConfigArgs gets a response on its success branch. While it is null, the
     * industry click shows a toast and returns, and the district and rate clicks do nothing.
     */
    private SellerStationConfigInfo configInfo;
    private String provinceID;
    private String cityID;
    private String countryID;
    private String province;
    private String city;
    private String country;
    private TextView edt_sellerStation_sellerName;
    /**
     * Mirror of a loaded shop record, written only by updateDisplay; submit builds its request
     * from the widgets and local variables, not from these fields.
     */
    private String shopLogoPath;
    private String shopNickName;
    private String shopName;
    private String shop_phone;
    private String shopIndustry;
    private String businessHours;
    private String businessWeek;
    private String address;
    private String latitude;
    private String longitude;
    private String shopInfo;
    private String shopRate;
    private String shopStatus;
    private String businessStatus;
    private String shopIndustryName;
    private TextView detailsCnt;
    private SellerShopDecorationInfo sellerShopDecorationInfo;
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private MyLocationStyle myLocationStyle;
    /**
     * Lets the location listener act on the first error-free fix only; after that, further fixes
     * no longer move the camera or redraw the marker.
     */
    private boolean mFirstFix = false;
    private Subscription configSubscribe;
    private Subscription submitSubscribe;
    private Subscription uploadSubscribe;
    /**
     * Server paths of the uploaded images. A newly chosen image first resets its path to empty,
     * and the path is filled only on the upload's success branch, so submit rejects a photo whose
     * upload failed or is still running.
     */
    private String facadeServerImg = "";
    private String licenceServerImg = "";
    /**
     * Red draggable marker for the chosen shop position. It is created on the first
     * LatlngRefreshEvent and moved on later ones, so at most one such marker is added through that
     * path.
     */
    private Marker targetMarker;
    private TextView tvGetVerifiCode;
    private Subscription smsSubscribe;

    /**
     * Keeps the details field at no more than 500 characters and keeps the counter label in step
     * with it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence wordNum;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the whole new text so afterTextChanged can test its length.
            wordNum = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counter shows the current length over the limit, e.g. 37 characters gives "37/500".
            detailsCnt.setText(String.format("%1$s/500", s.length()));
            selectionStart = detailsEdt.getSelectionStart();
            selectionEnd = detailsEdt.getSelectionEnd();
            // Past 500, the span from one before the selection start to the selection end is
            // deleted and the field is reset with the trimmed text. For example, typing a 501st
            // character at the end gives start = end = 501 and deletes 500..501. Calling setText
            // runs this watcher again, which then finds 500 characters and stops.
            if (wordNum.length() > 500) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionEnd;
                detailsEdt.setText(s);
                detailsEdt.setSelection(tempSelection);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_shop_decoration);
        // Registered before the chooser screens can be opened, so DistrictRefreshEvent and
        // LatlngRefreshEvent reach this instance; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initStatusBar();
        iniWidgets();

        // Starts the config request; its result comes back later on the main thread.
        initData();

        mapView = (MapView) findViewById(R.id.map_sellerStation_map);
        // MapView must get onCreate with the saved state before getMap is called in init; the
        // other lifecycle methods below forward to it as well.
        mapView.onCreate(savedInstanceState);//必须要写

        // init must run before the two listeners are set, because aMap stays null until init calls
        // getMap.
        init();
        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        // Turns on the map's my-location layer if fine-location permission is already held;
        // otherwise asks for it with request code 122.
        initMyLocation();
    }

    /**
     * Gets the AMap controller once; later calls keep the existing one and skip setup.
     */
    private void init() {
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Turns on the compass and scale bar and applies a my-location style of type
     * LOCATION_TYPE_SHOW; the style object is created once and kept in myLocationStyle.
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(true);

        aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW));
    }

    private void initData() {
        getConfigArgs();
    }

    /**
     * Finds and wires every form view, makes the licence, manager-name, manager-phone and
     * verification-code rows visible, and fills the weekday grid.
     */
    private void iniWidgets() {
        // One loading dialog shared by the upload, submit and detail requests; each shows it in
        // onStart and dismisses it in onCompleted or onError.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView titleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        titleTv.setText("商家入驻");
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);

        findViewById(R.id.lytLicense).setVisibility(View.VISIBLE);
        findViewById(R.id.lytManagerName).setVisibility(View.VISIBLE);
        findViewById(R.id.lytManagerPhone).setVisibility(View.VISIBLE);
        findViewById(R.id.lytVerificationCode).setVisibility(View.VISIBLE);

        licenceIv = (ImageView) findViewById(R.id.licenceIv);
        verificationEdt = (EditText) findViewById(R.id.verificationEdt);
        managerNameEdt = (EditText) findViewById(R.id.managerNameEdt);
        managerPhoneEdt = (EditText) findViewById(R.id.managerPhoneEdt);

        tvGetVerifiCode = (TextView) findViewById(R.id.tvGetVerifiCode);
        edt_sellerStation_sellerName = (TextView) findViewById(R.id.edt_sellerStation_sellerName);
        facadeIv = (ImageView) findViewById(R.id.iv_sellerStation_facade);
        shopNameEdt = (EditText) findViewById(R.id.edt_sellerStation_shopName);
        phoneEdt = (EditText) findViewById(R.id.edt_sellerStation_phone);
        professionTv = (TextView) findViewById(R.id.tv_sellerStation_profession);
        startTimeTv = (TextView) findViewById(R.id.tv_sellerStation_startTime);
        endTimeTv = (TextView) findViewById(R.id.tv_sellerStation_endTime);
        GridView gridView = (GridView) findViewById(R.id.gv_sellerStation_week);
        districtTv = (TextView) findViewById(R.id.tv_sellerStation_district);
        addressEdt = (EditText) findViewById(R.id.edt_sellerStation_address);
        detailsEdt = (EditText) findViewById(R.id.edt_sellerStation_details);
        detailsCnt = (TextView) findViewById(R.id.tv_sellerStation_detailsCnt);
        discountTv = (TextView) findViewById(R.id.tv_sellerStation_discount);
        agreeChk = (CheckBox) findViewById(R.id.chk_sellerStation_protocol);
        TextView protocolTv = (TextView) findViewById(R.id.tv_sellerStation_protocol);
        submitBtn = (Button) findViewById(R.id.btn_sellerStation_submit);
        submitBtn.setText("提交");

        NestedScrollView nestedSv = (NestedScrollView) findViewById(R.id.nestedSv_sellerStation_layout);
        MapContainer mapContainer = (MapContainer) findViewById(R.id.map_container);
        mapContainer.setScrollView(nestedSv);

        detailsEdt.addTextChangedListener(textWatcher);
        facadeIv.setOnClickListener(this);
        licenceIv.setOnClickListener(this);
        discountTv.setOnClickListener(this);
        professionTv.setOnClickListener(this);
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        districtTv.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        tvGetVerifiCode.setOnClickListener(this);

        // The adapter keeps the selected state of each weekday. A tap toggles one item, and submit
        // later reads getSelectedList.
        gridView.setAdapter(weekAdapter = new WeekAdapter());
        weekAdapter.addMore(getWeeks());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                weekAdapter.toggleItem(position);
            }
        });

        // Starts the counter at "0/500" before any text is typed.
        detailsCnt.setText(String.format("%1$s/500", 0));
    }

    /**
     * Builds one WeekInfo per entry of WEEKS, all unselected, in the same order.
     */
    private List<WeekInfo> getWeeks() {
        List<WeekInfo> lstWeeks = new ArrayList<>();
        for (int i = 0, len = WEEKS.length; i < len; i++) {
            WeekInfo info = new WeekInfo();
            info.setWeekName(WEEKS[i]);
            info.setSelected(false);
            lstWeeks.add(info);
        }
        return lstWeeks;
    }

    /**
     * Sizes the placeholder bar to the system status-bar height so the content starts below it,
     * then applies the status bar style and the keyboard resize helper.
     */
    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    /**
     * Reads a config saved as XML properties in the app's private file sellerConfig.prop and
     * parses the JSON stored under key sellerConfig into a SellerStationConfigInfo. A missing file
     * or any other exception is printed and gives null, and the stream is closed in finally either
     * way.
     */
    private SellerStationConfigInfo getIndustry() {
        FileInputStream inputStream = null;
        try {
            inputStream = this.openFileInput("sellerConfig.prop");
            Properties prop = new Properties();
            prop.loadFromXML(inputStream);

            String strConfig = prop.getProperty("sellerConfig", "");
            Type type = new TypeToken<SellerStationConfigInfo>() {
            }.getType();
            SellerStationConfigInfo info = GsonUtils.getObject(strConfig, type);
            return info;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * *点击响应事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id. Most branches hide the soft keyboard before opening a picker or
        // leaving the screen.
        switch (v.getId()) {
            case R.id.btn_toolbar_back://返回
                TDevice.hideSoftInputWindow(this);
                SellerStationedAddActivity.this.finish();
                break;
            case R.id.iv_sellerStation_facade://门店照片
                writeAndCameraTaskFacade();
                break;
            case R.id.licenceIv://营业执照
                writeAndCameraTaskLicence();
                break;
            case R.id.btn_sellerStation_submit://提交
                TDevice.hideSoftInputWindow(this);
                submit();
                break;
            case R.id.tv_sellerStation_profession://行业选择
                TDevice.hideSoftInputWindow(this);
                // The industry picker needs the config's industry lists, so nothing opens until
                // getConfigArgs has succeeded.
                if (configInfo == null) {
                    ToastUtils.showShort("无可选择行业");
                    return;
                }
                showIndustryPickerView(configInfo);
                break;
            case R.id.tv_sellerStation_startTime://开始时间选择
                TDevice.hideSoftInputWindow(this);
                showStartTimePopupWindow();
                break;
            case R.id.tv_sellerStation_endTime://结束时间选择
                TDevice.hideSoftInputWindow(this);
                showEndTimePopupWindow();
                break;
            case R.id.tv_sellerStation_district://省市区选择
                TDevice.hideSoftInputWindow(this);
                // Passes the config's area list to the province chooser and sets the static
                // curSourceDistrict to 4 for the chooser to read. It uses startActivity, not
                // forResult; the choice reaches this screen through
                // onEventMainThread(DistrictRefreshEvent).
                if (configInfo != null) {
                    Intent distIntent = new Intent(this, ProvinceDistrictChoiceActivity.class);
                    distIntent.putParcelableArrayListExtra("province_item", configInfo.getAreas());
                    CountyDistrictChoiceActivity.curSourceDistrict = 4;
                    startActivity(distIntent);
                }
                break;

            case R.id.tv_sellerStation_discount://折扣费率
                TDevice.hideSoftInputWindow(this);
                if (configInfo != null) {
                    showDiscountPickerView(configInfo);
                }
                break;
            case R.id.tv_sellerStation_protocol://协议
                Intent intent = new Intent(this, SellerStationProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.tvGetVerifiCode:
                getVerifiCode();
                break;
        }
    }

    // 获取短信验证码
    private void getVerifiCode() {
        // Only checks that the phone field is not empty; the number's format is not checked here.
        if (TextUtils.isEmpty(managerPhoneEdt.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("operator_phone", managerPhoneEdt.getText().toString());
        configSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerSMS(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.network_crash);
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        // Status "0000" starts the resend timer on the code button and shows the
                        // server message; "0002" opens the login-expired dialog; any other status
                        // only shows the message.
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Utils.INSTANCE.startTimer(tvGetVerifiCode, getString(R.string.get_verify_code), getString(R.string.get_verify_code_again), 60, 1);
                            ToastUtils.showShort(smsValidateCodeData.getMessage());
                        } else if ("0002".equals(smsValidateCodeData.getStatus())) {
                            showLoginExpireDialog(smsValidateCodeData.getMessage());
                        } else {
                            ToastUtils.showShort(smsValidateCodeData.getMessage());
                        }
                    }
                });
    }

    // 开始时间popwindow
    private void initStartTimePopup() {
        // Builds the start-time popup once: a 24-hour TimePicker whose confirm button writes HH:mm
        // into startTimeTv and whose cancel button just closes it.
        View contentView = View.inflate(this, R.layout.popup_time_choose, null);
        final TimePicker picker = (TimePicker) contentView.findViewById(R.id.timePicker);
        picker.setIs24HourView(true);
        TextView rightTv = (TextView) contentView.findViewById(R.id.tv_timePicker_certain);
        TextView leftTv = (TextView) contentView.findViewById(R.id.tv_timePicker_cancel);

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = picker.getHour();
                int minute = picker.getMinute();
                // Pads to two digits, e.g. hour 9 and minute 5 become "09:05"; submit later joins
                // this text with the end time into business_hours.
                String strHour = hour < 10 ? ("0" + hour) : (hour + "");
                String strMinute = minute < 10 ? ("0" + minute) : (minute + "");
                String strTime = new StringBuilder().append(strHour).append(":").append(strMinute).toString();
                startTimeTv.setText(strTime);
                startTimePopWindow.dismiss();
            }
        });

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimePopWindow.dismiss();
            }
        });

        getResources().getDisplayMetrics();

        // Focusable and outside-touchable with a background drawable set, so a tap outside the
        // popup dismisses it.
        startTimePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startTimePopWindow.setOutsideTouchable(true);
        startTimePopWindow.setFocusable(true);
        startTimePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        startTimePopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Puts the window alpha back to 1, undoing the 0.4 dimming applied in
        // showStartTimePopupWindow, however the popup is closed.
        startTimePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    // 结束时间popwindow
    private void initEndTimePopup() {
        // Same layout and behaviour as the start popup, but the confirmed time goes into
        // endTimeTv.
        View contentView = View.inflate(this, R.layout.popup_time_choose, null);
        final TimePicker picker = (TimePicker) contentView.findViewById(R.id.timePicker);
        picker.setIs24HourView(true);
        TextView rightTv = (TextView) contentView.findViewById(R.id.tv_timePicker_certain);
        TextView leftTv = (TextView) contentView.findViewById(R.id.tv_timePicker_cancel);

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = picker.getHour();
                int minute = picker.getMinute();
                String strHour = hour < 10 ? ("0" + hour) : (hour + "");
                String strMinute = minute < 10 ? ("0" + minute) : (minute + "");

                // Zero-padded the same way as the start time, e.g. 18:30 stays "18:30" and 7:00
                // becomes "07:00".
                endTimeTv.setText(strHour + ":" + strMinute);
                endTimePopWindow.dismiss();
            }
        });

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimePopWindow.dismiss();
            }
        });

        this.getResources().getDisplayMetrics();

        endTimePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endTimePopWindow.setOutsideTouchable(true);
        endTimePopWindow.setFocusable(true);
        endTimePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        endTimePopWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        // Puts the window alpha back to 1 after any dismissal, matching the dimming in
        // showEndTimePopupWindow.
        endTimePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Creates the popup lazily, then dims the activity window to 0.4 alpha and shows it at the
     * bottom of the root layout. The isShowing check stops a second tap from showing it again
     * while it is open.
     */
    public void showStartTimePopupWindow() {
        if (startTimePopWindow == null) {
            initStartTimePopup();
        }
        if (!startTimePopWindow.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.4f;
            getWindow().setAttributes(params);
            startTimePopWindow.showAtLocation((View) findViewById(R.id.lnr_seller_stationed), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Lazily builds the end-time popup, dims the window and shows it at the bottom, the same way
     * as the start-time version.
     */
    public void showEndTimePopupWindow() {
        if (endTimePopWindow == null) {
            initEndTimePopup();
        }
        if (!endTimePopWindow.isShowing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.4f;
            getWindow().setAttributes(params);
            endTimePopWindow.showAtLocation((View) findViewById(R.id.lnr_seller_stationed), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 选择行业
     **/
    private void showIndustryPickerView(SellerStationConfigInfo info) {
        // The picker is built once from the config passed on the first call; later calls reuse it
        // with the lists captured at that time.
        if (industryPickerView == null) {
            final List<IndustryParentInfo> options1Items = info.getIndustry();
            // Second column holds each parent's child list in the same order, so
            // options2Items.get(i) always belongs to options1Items.get(i).
            final List<List<IndustryChildInfo>> options2Items = new ArrayList<>();
            //选项2
            for (IndustryParentInfo parentInfo : options1Items) {
                options2Items.add(parentInfo.getChild()); //子数据
            }

            industryPickerView = new OptionsPickerBuilder(SellerStationedAddActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    IndustryParentInfo parent = options1Items.get(options1);
                    IndustryChildInfo child = options2Items.get(options1).get(options2);
                    // The label shows "parent-child" names. The tag holds "parentId_childId" (e.g.
                    // ids 3 and 12 give "3_12"); submit sends it as shop_industry and treats a
                    // null tag as no industry chosen.
                    professionTv.setText(TextUtils.concat(parent.getName(), "-", child.getName()));
                    professionTv.setTag(TextUtils.concat(parent.getId(), "_", child.getId()));
                }
            })
                    .setTitleText("行业选择")
                    .setContentTextSize(18)
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setOutSideColor(0x00000000)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            industryPickerView.setPicker(options1Items, options2Items);
        }
        industryPickerView.show();
    }

    /**
     * 选择折扣费率
     **/
    private void showDiscountPickerView(SellerStationConfigInfo configArgs) {
        // The config's shop_rate is a comma-separated list, and each entry becomes one option,
        // e.g. "0.6,0.8" gives two rows. The chosen text is written to discountTv and later sent
        // as is.
        if (discountPickerView == null) {
            final List<String> discountRates = Arrays.asList(TextUtils.split(configArgs.getShop_rate(), ","));
            discountPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String opt = discountRates.get(options1);
                    discountTv.setText(opt);
                }
            })
                    .setTitleText("折扣率")
                    .setContentTextSize(18)
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setOutSideColor(0x00000000)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            discountPickerView.setPicker(discountRates);
        }
        discountPickerView.show();//弹出选择器

    }

    /**
     * * 选择商家入驻营业时间
     **/
    private void showStartTimePicker() {
        // Time picker that shows only the hour and minute columns; the six setType flags are year,
        // month, day, hour, minute, second. It writes hour and minute without padding, so 9:05
        // appears as "9:5".
        if (startTimePickerView == null) {
            startTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    startTimeTv.setText(hour + ":" + minute);
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    Log.i("pvTime", "onTimeSelectChanged");
                }
            }).setType(new boolean[]{false, false, false, true, true, false})
                    .isDialog(true)
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("pvTime", "onCancelClickListener");
                        }
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .isAlphaGradient(true)
                    .build();
            // In dialog mode the container is stretched to full width and pinned to the bottom,
            // with a slide animation and a 0.3 dim behind it.
            Dialog mDialog = startTimePickerView.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                startTimePickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
        startTimePickerView.show();
    }

    /**
     * 生命周期每个方法都是对应mapview的生命周期
     **/
    @Override
    protected void onResume() {
        // Forwards each lifecycle step to the MapView, as the map SDK requires, so rendering
        // pauses and resumes with the activity.
        super.onResume();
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
        // Stops receiving district and position events once the activity is gone.
        EventBus.getDefault().unregister(this);

        // Cancels the SMS and submit requests if they are still pending, so their callbacks do not
        // touch a destroyed activity.
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }

        if (submitSubscribe != null && !submitSubscribe.isUnsubscribed()) {
            submitSubscribe.unsubscribe();
        }

        // Destroys the map, then stops and releases the location client; both location calls do
        // nothing when no client was created.
        mapView.onDestroy();
        stopLocation();//停止定位
        destroyLocation();
    }

    /**
     * Opens a single-image picker with a camera option, fixed to portrait, compressing at quality
     * 80; the result reaches onActivityResult with CHOOSE_IMG_REQUEST_FACADE.
     */
    private void openImgGalleryFacade() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .compress(true)
                .isCamera(true)
                .previewImage(true)
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(CHOOSE_IMG_REQUEST_FACADE);
    }

    /**
     * Same picker settings as the shop photo, but the result carries CHOOSE_IMG_REQUEST_LICENCE so
     * it fills the licence slot.
     */
    private void openImgGalleryLicence() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .compress(true)
                .isCamera(true)
                .previewImage(true)
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(CHOOSE_IMG_REQUEST_LICENCE);
    }

    private boolean hasWriteAndCameraPermissions() {
        return EasyPermissions.hasPermissions(this, WRITE_AND_CAMERA);
    }

    /**
     * Opens the licence picker if storage and camera are granted; otherwise asks for them with
     * request code 123.
     */
    @AfterPermissionGranted(123)
    public void writeAndCameraTaskLicence() {
        if (hasWriteAndCameraPermissions()) {
            openImgGalleryLicence();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_write_camera), 123, WRITE_AND_CAMERA);
        }
    }

    /**
     * Opens the shop-photo picker if storage and camera are granted; otherwise asks for them with
     * the same request code 123.
     */
    @AfterPermissionGranted(123)
    public void writeAndCameraTaskFacade() {
        if (hasWriteAndCameraPermissions()) {
            openImgGalleryFacade();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_write_camera), 123, WRITE_AND_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, which leaves any earlier image
        // and its server path as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case CHOOSE_IMG_REQUEST_FACADE://门面
                // Takes the compressed path of the first, and only, selected item, previews it,
                // clears the stored server path so submit blocks until this upload returns, and
                // uploads it as the shop photo type.
                String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                Glide.with(this).load(path).into(facadeIv);
                facadeServerImg = "";
                exeImgUpload(Type_IMG_FACADE, path);
                break;

            case CHOOSE_IMG_REQUEST_LICENCE://营业执照
                // Same steps for the licence: preview, clear licenceServerImg, then upload with
                // the licence type.
                String pathLicence = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                Glide.with(this).load(pathLicence).into(licenceIv);
                licenceServerImg = "";
                exeImgUpload(Type_IMG_LICENCE, pathLicence);
                break;
        }
    }

    /**
     * 上传图片的类型门面
     **/
    private static final int Type_IMG_FACADE = 1;

    /**
     * 上传图片的类型营业执照
     **/
    private static final int Type_IMG_LICENCE = 2;

    /**
     * 上传图片
     **/
    private void exeImgUpload(final int type, String path) {
        // Builds a multipart form with the token and the file under "image" with a URL-encoded
        // file name, then hands the parts to uploadSellerImg.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", ConstantOnly.token);
        File file = new File(path);
        RequestBody filebody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        String fileName = null;
        try {
            // UTF-8 is always supported by Java, so the catch below is not expected to run.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("image", fileName, filebody);
        List<MultipartBody.Part> parts = builder.build().parts();

        uploadSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).uploadSellerImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImgUploadData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(ImgUploadData imgUploadData) {
                        // The final type captured by this callback picks the slot, so a shop-photo
                        // upload and a licence upload running at the same time each fill their own
                        // field.
                        if ("0000".equals(imgUploadData.getStatus())) {
                            Toast.makeText(SellerStationedAddActivity.this, imgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                            String imgUploadPath = imgUploadData.getInfo();
                            if (type == Type_IMG_FACADE) {
                                facadeServerImg = imgUploadPath;
                            } else if (type == Type_IMG_LICENCE) {
                                licenceServerImg = imgUploadPath;
                            }
                        } else if (TextUtils.equals("0002", imgUploadData.getStatus())) {
                            showLoginExpireDialog(imgUploadData.getMessage());
                        } else {
                            Toast.makeText(SellerStationedAddActivity.this, imgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取配置项
     **/
    private void getConfigArgs() {
        // Fetches the form config (industries, areas, rates) with the token; only the success
        // branch sets configInfo, and other statuses leave it null.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        configSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerConfig(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerStationConfigData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerStationedAddActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerStationConfigData sellerStationConfigData) {
                        if ("0000".equals(sellerStationConfigData.getStatus())) {
                            configInfo = sellerStationConfigData.getInfo();
                        } else if ("0002".equals(sellerStationConfigData.getStatus())) {
                            showLoginExpireDialog(sellerStationConfigData.getMessage());
                        } else {
                            Toast.makeText(SellerStationedAddActivity.this, sellerStationConfigData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 提交入驻申请
     **/
    private void submit() {
        // Checks fields in a fixed order and stops at the first gap with a toast, or a dialog for
        // the map position. Only the uploaded server paths are checked for images, so a photo
        // still uploading counts as missing.
        if (TextUtils.isEmpty(facadeServerImg)) {
            Toast.makeText(this, "请选择店铺门面照片", Toast.LENGTH_SHORT).show();
            return;
        }
        String shopName = shopNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Toast.makeText(this, "请输入门店名称", Toast.LENGTH_SHORT).show();
            return;
        }

        String businessName = edt_sellerStation_sellerName.getText().toString().trim();
        if (TextUtils.isEmpty(businessName)) {
            Toast.makeText(this, "请输商铺名称", Toast.LENGTH_SHORT).show();
            return;
        }

        String servicePhone = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(servicePhone)) {
            Toast.makeText(this, "请输入服务电话", Toast.LENGTH_SHORT).show();
            return;
        }

        String startTime = startTimeTv.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(this, "请选择营业开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String endTime = endTimeTv.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "请选择营业结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String verificationCode = verificationEdt.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        String managerName = managerNameEdt.getText().toString();
        if (TextUtils.isEmpty(managerName)) {
            Toast.makeText(this, "请输入经营者姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        String managerPhone = managerPhoneEdt.getText().toString();
        if (TextUtils.isEmpty(managerPhone)) {
            Toast.makeText(this, "请输入经营者手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(licenceServerImg)) {
            Toast.makeText(this, "请选择营业执照", Toast.LENGTH_SHORT).show();
            return;
        }


        // The position comes only from the mapView tags set by the LatlngRefreshEvent handler; the
        // location fix and its blue marker do not set them.
        if (mapView.getTag(R.id.tag_first) == null || mapView.getTag(R.id.tag_second) == null) {
            showMsgDialog("请在地图上标注您的店铺位置");
            return;
        }

        String latitude = mapView.getTag(R.id.tag_first).toString();
        String longitude = mapView.getTag(R.id.tag_second).toString();

        // Joins the two time labels, e.g. "09:00" and "18:00" give "09:00-18:00".
        String workDuration = TextUtils.concat(startTime, "-", endTime).toString();
        List<WeekInfo> weekInfoList = weekAdapter.getSelectedList();

        if (weekInfoList.isEmpty()) {
            Toast.makeText(this, "请选择营业时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins the selected weekday names with commas and drops the trailing comma, e.g. Monday
        // and Friday selected give "周一,周五". The emptiness check above ensures the builder is never
        // empty here.
        StringBuilder sbWeekUp = new StringBuilder();
        for (WeekInfo info : weekInfoList) {
            sbWeekUp.append(info.getWeekName()).append(",");
        }
        sbWeekUp.deleteCharAt(sbWeekUp.length() - 1);
        String businessDay = sbWeekUp.toString();

        String provinceId = "";
        String cityId = "";
        String countyId = "";

        // Ids stay empty when no district was chosen or loaded, and the county check below then
        // stops the submit.
        if (district != null) {
            provinceId = district.getProvinceId();
            cityId = district.getCityId();
            countyId = district.getCountyId();
        }

        if (TextUtils.isEmpty(countyId)) {
            Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
            return;
        }

        String detailedAddress = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(detailedAddress)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }

        String shopDetails = detailsEdt.getText().toString().trim();
        if (TextUtils.isEmpty(shopDetails)) {
            Toast.makeText(this, "请输入店铺详情", Toast.LENGTH_SHORT).show();
            return;
        }

        String discountRate = discountTv.getText().toString();
        if (TextUtils.isEmpty(discountRate)) {
            Toast.makeText(this, "请选择折扣费率", Toast.LENGTH_SHORT).show();
            return;
        }

        // Same field as managerPhone above, read again with trimming; the trimmed value is only
        // checked, while managerPhone is what gets sent.
        String phone = managerPhoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入经营者手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (professionTv.getTag() == null) {
            Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!agreeChk.isChecked()) {
            Toast.makeText(this, "请您同意协议", Toast.LENGTH_SHORT).show();
            return;
        }

        // All values are plain strings; LinkedHashMap keeps them in the order they are put.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("shop_logo", facadeServerImg);            // 门面照
        map.put("shop_nickname", shopName);        // 门店名
        map.put("shop_name", businessName);        // 商铺名
        map.put("shop_phone", servicePhone);       // 服务电话
        map.put("shop_industry", professionTv.getTag().toString());    // 行业
        map.put("business_hours", workDuration);   // 营业时间
        map.put("business_week", businessDay);     // 周
        map.put("province_id", provinceId);        // 省id
        map.put("city_id", cityId);                // 市id
        map.put("country_id", countyId);           // 区id
        map.put("address", detailedAddress);       // 详细地址
        map.put("latitude", latitude);             // 纬度
        map.put("longitude", longitude);           // 经度
        map.put("shop_info", shopDetails);         // 店铺详情
        map.put("shop_rate", discountRate);        // 折扣费率

        map.put("business_license", licenceServerImg);  // 营业执照
        map.put("operator_realname", managerName);      // 经营者姓名
        map.put("operator_phone", managerPhone);        // 经营者电话
        map.put("operator_sms_code", verificationCode); // 验证码

        submitSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).submitSeller(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerStationData>() {
                    // The button is disabled for the length of the request, so repeated taps
                    // cannot send the form twice; it is enabled again in onCompleted or onError.
                    @Override
                    public void onStart() {
                        super.onStart();
                        submitBtn.setEnabled(false);
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        submitBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        submitBtn.setEnabled(true);
                        Toast.makeText(SellerStationedAddActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerStationData sellerStationData) {
                        // On success, shows the server message with a note to wait for review,
                        // calls Tools.runExit and opens the login screen.
                        if ("0000".equals(sellerStationData.getStatus())) {
                            Toast.makeText(SellerStationedAddActivity.this, sellerStationData.getMessage() + "，请耐心等待审核", Toast.LENGTH_LONG).show();
                            Tools.runExit(SellerStationedAddActivity.this);
                            startActivity(new Intent(SellerStationedAddActivity.this, LoginActivity.class));
                        } else if (TextUtils.equals("0002", sellerStationData.getStatus())) {
                            showLoginExpireDialog(sellerStationData.getMessage());
                        } else {
                            Toast.makeText(SellerStationedAddActivity.this, sellerStationData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 权限请求成功回调
     **/
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only location code 122 is handled: it creates the location client with its listener and
        // turns on the map's my-location layer. Code 123 from the image tasks gets no action here.
        if (122 == requestCode) {
            initLocation();
            startLocation();
        }
    }

    /**
     * 权限请求失败回调
     **/
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The location toast is only for code 122, but the settings dialog opens for any code
        // whose permission was denied with "don't ask again".
        if (122 == requestCode) {
            Toast.makeText(this, "请允许获取您的位置的权限", Toast.LENGTH_SHORT).show();
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the matching @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //启动定位
    private void startLocation() {
        // Turns on the map's own my-location layer and its button; it does not call startLocation
        // on locationClient.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }

    /***
     * 定位结果回调
     ***/
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    double recommendLong = amapLocation.getLongitude();
                    double recommendLat = amapLocation.getLatitude();
                    amapLocation.getAddress();
                    LatLng latLng = new LatLng(recommendLat, recommendLong);

                    if (!mFirstFix) {
                        mFirstFix = true;

                        changeCamera(
                                CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        latLng, 18f, 30, 0)));
                        aMap.clear();

                        aMap.addMarker(new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
                    }

                }
            }
        }
    };

    /***
     * 基于定位参数设置定位参数;
     ***/
    private void initLocation() {
        //初始化client
        if (locationClient == null) {
            // Creates the client once with the default options and attaches locationListener;
            // later calls keep the existing client.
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
     * @return
     */
    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy, single-fix options: setOnceLocation(true) makes the 5000 ms interval
        // irrelevant, the network timeout is 30 s and an address lookup is requested.
        // setLocationProtocol is static, so it applies to every client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(5000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 移动到指定范围
     *
     * @param cameraUpdate
     */
    private void changeCamera(CameraUpdate cameraUpdate) {
        // Moves the camera at once, without animation.
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 默认标注坐标点
     *
     * @param targetLatLng
     */
    private void setTargetMapMarker(LatLng targetLatLng) {
        // Adds the red draggable marker and keeps a reference so later position events move it
        // rather than add another; the camera zooms to level 10 on it.
        targetMarker = aMap.addMarker(new MarkerOptions().position(targetLatLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 10));
    }


    /**
     * 当前位置标注坐标点
     *
     * @param targetLatLng
     */
    private void setLocationMapMarker(LatLng targetLatLng) {
        // Adds a blue draggable marker without keeping a reference to it.
        aMap.addMarker(new MarkerOptions().position(targetLatLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
    }

    /**
     * 停止定位
     **/
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     **/
    private void destroyLocation() {
        // Nulls the client and options after destroying them, so a second call does nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private void initMyLocation() {
        locationTask();
    }

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Starts the map's my-location layer if fine location is held; otherwise requests it with code
     * 122, whose grant is handled in onPermissionsGranted.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_location), 122,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Reads the chosen province, city and county from the shared DistrictInfo singleton, shows
     * them tab-separated and stores their ids as view tags; submit takes the ids from district,
     * not from these tags.
     */
    @Subscribe
    public void onEventMainThread(DistrictRefreshEvent event) {
        district = DistrictInfo.getDistrictInstance();
        districtTv.setText(TextUtils.concat(district.getProvinceName(), "\t", district.getCityName()
                , "\t", district.getCountyName()));
        districtTv.setTag(R.id.tag_first, district.getProvinceId());
        districtTv.setTag(R.id.tag_second, district.getCityId());
        districtTv.setTag(R.id.tag_third, district.getCountyId());
    }

    /**
     * 已入驻的信息查看1
     **/
    private void getDetails() {
        // Loads an existing shop record with the token and passes it to updateDisplay on the
        // success status; "0002" opens the login-expired dialog.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        configSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCentreDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerShopDecorationData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(SellerStationedAddActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerShopDecorationData sellerShopDecorationData) {
                        if ("0000".equals(sellerShopDecorationData.getStatus())) {
                            sellerShopDecorationInfo = sellerShopDecorationData.getInfo();
                            updateDisplay(sellerShopDecorationInfo);
                        } else if (TextUtils.equals("0002", sellerShopDecorationData.getStatus())) {
                            showLoginExpireDialog(sellerShopDecorationData.getMessage());
                        } else {
                            Toast.makeText(SellerStationedAddActivity.this, sellerShopDecorationData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 已入驻的信息查看2
     **/
    private void getDetails2() {
        // Same request and handling as getDetails, with the same loading dialog and updateDisplay
        // on success.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        configSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCentreDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerShopDecorationData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(SellerStationedAddActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerShopDecorationData sellerShopDecorationData) {
                        if ("0000".equals(sellerShopDecorationData.getStatus())) {
                            sellerShopDecorationInfo = sellerShopDecorationData.getInfo();
                            updateDisplay(sellerShopDecorationInfo);
                        } else if (TextUtils.equals("0002", sellerShopDecorationData.getStatus())) {
                            showLoginExpireDialog(sellerShopDecorationData.getMessage());
                        } else {
                            Toast.makeText(SellerStationedAddActivity.this, sellerShopDecorationData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Copies the record into the mirror fields, then fills the form. The record's nickname must be
     * non-null and business_hours must contain "-" for the selection and split steps, e.g.
     * "08:00-22:00" gives start "08:00" and end "22:00".
     */
    private void updateDisplay(SellerShopDecorationInfo info) {
        shopLogoPath = info.getShop_logo();
        shopNickName = info.getShop_nickname();
        shopName = info.getShop_name();
        shop_phone = info.getShop_phone();
        shopIndustry = info.getShop_industry();
        businessHours = info.getBusiness_hours();
        businessWeek = info.getBusiness_week();
        provinceID = info.getProvince_id();
        cityID = info.getCity_id();
        countryID = info.getCountry_id();
        address = info.getAddress();
        latitude = info.getLatitude();
        longitude = info.getLongitude();
        shopInfo = info.getShop_info();
        shopRate = info.getShop_rate();
        shopStatus = info.getStatus();
        businessStatus = info.getBusiness_status();

        province = info.getProvince();
        city = info.getCity();
        country = info.getCountry();
        shopIndustryName = info.getShop_industry_name();

        // 以下是需要显示的数据处理
        Glide.with(this).load(shopLogoPath).into(facadeIv);
        shopNameEdt.setText(shopNickName);
        shopNameEdt.setSelection(shopNickName.length());
        phoneEdt.setText(shop_phone);

        professionTv.setText(shopIndustryName);

        String[] arrHours = TextUtils.split(businessHours, "-");
        startTimeTv.setText(arrHours[0]);
        endTimeTv.setText(arrHours[1]);

        // Weekdays come back comma-separated and are matched against the adapter's items by
        // setItemsChecked.
        String[] arrWeeks = TextUtils.split(businessWeek, ",");
        weekAdapter.setItemsChecked(arrWeeks);

        districtTv.setText(TextUtils.concat(province, city, country));
        addressEdt.setText(address);

        detailsEdt.setText(shopInfo);

        discountTv.setText(shopRate);

        // Disables the verification-code and manager-name fields once a record has been loaded.
        verificationEdt.setEnabled(false); // 验证码
        managerNameEdt.setEnabled(false);  // 经营者姓名

        // Uses the stored logo path as the uploaded shop photo, so submit passes the photo check
        // without a new upload.
        facadeServerImg = shopLogoPath;

        // Writes the loaded names and ids into the shared DistrictInfo and keeps it in district,
        // so submit sends these ids unless the user picks a district again.
        district = DistrictInfo.getDistrictInstance();
        district.setProvinceName(province);
        district.setProvinceId(provinceID);
        district.setCityName(city);
        district.setCityId(cityID);
        district.setCountyName(country);
        district.setCountyId(countryID);
    }

    /**
     * Any tap on the small map opens the full map screen. If a position is already set, it is
     * passed as "lat,lng" in targetLocation, e.g. "30.5,114.3"; a new position arrives through
     * onEventMainThread(LatlngRefreshEvent).
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Intent intent = new Intent(this, SellerDecorationMapActivity.class);
        if (mapView.getTag(R.id.tag_first) != null && mapView.getTag(R.id.tag_second) != null) {
            intent.putExtra("targetLocation", TextUtils.concat(String.valueOf(mapView.getTag(R.id.tag_first)), ","
                    , String.valueOf(mapView.getTag(R.id.tag_second))));
        }
        startActivity(intent);
    }

    /**
     * Moves the red marker or creates it, zooms to level 10, and stores latitude and longitude as
     * strings in the mapView tags that submit and onMapClick read.
     */
    @Subscribe
    public void onEventMainThread(LatlngRefreshEvent event) {
        double latitude = event.getLatitude();
        double longitude = event.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);

        if (targetMarker != null) {
            targetMarker.setPosition(latLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        } else {
            setTargetMapMarker(latLng);
        }
        mapView.setTag(R.id.tag_first, String.valueOf(latitude));
        mapView.setTag(R.id.tag_second, String.valueOf(longitude));
    }


    /**
     * Called by the map's my-location layer. It logs the bundle's diagnostics; codes 4 and 12 each
     * show a toast, other nonzero codes are only logged, and a successful fix changes nothing on
     * the form.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                Log.e("amap", bundle.getString("desc"));
                //定位错误码，如果为0标示定位成功，不为0表示定位失败
                int errorCode = bundle.getInt("errorCode");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + bundle.getString("errorInfo") + " locationType: " + bundle.getInt("locationType"));

                if (errorCode == 0) {
                    location.getLongitude();
                    location.getLatitude();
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
