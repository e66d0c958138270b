/*
 * Lets a merchant set up or edit a shop profile: facade image, name, phone, industry, opening
 * hours and days, district, address, map position, description and discount rate. On creation it
 * requests the seller config (industry tree, discount options, area tree) and the current shop
 * record in parallel. If the record has a shop name, updateDisplay copies its values into fields
 * and views. Chosen IDs and coordinates travel in view tags: industry on professionTv,
 * province/city/county on districtTv, latitude/longitude on mapView, image path or URL on
 * facadeIv. District and map choices come back from other activities through EventBus events. On
 * submit a newly picked image is uploaded first; then either submit sends every field, or
 * editAndSubmit sends only fields that differ from the loaded record.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.galretec.common.bean.CityInfo;
import com.galretec.common.bean.CountyInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.WeekAdapter;
import com.galretec.merchant.beans.DistrictRefreshEvent;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.IndustryChildInfo;
import com.galretec.merchant.beans.IndustryParentInfo;
import com.galretec.merchant.beans.LatlngRefreshEvent;
import com.galretec.merchant.beans.SellerCentreRefreshEvent;
import com.galretec.merchant.beans.SellerShopDecorationData;
import com.galretec.merchant.beans.SellerShopDecorationInfo;
import com.galretec.merchant.beans.SellerStationConfigData;
import com.galretec.merchant.beans.SellerStationConfigInfo;
import com.galretec.merchant.beans.WeekInfo;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.GlideEngine;
import com.galretec.merchant.widgets.MapContainer;
import com.galretec.mine.bean.ModifyShopperSettingData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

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
 * This instance is the listener for view clicks, map taps, EasyPermissions results and AMap
 * location updates. Its EventBus subscriptions are registered in onCreate and removed in
 * onDestroy, so events reach it only while it is alive.
 */
@Route(path = "/app/ui/SellerShopDecorationActivity")
public class SellerShopDecorationActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapClickListener,
        EasyPermissions.PermissionCallbacks, AMap.OnMyLocationChangeListener {

    /**
     * Request code passed to PictureSelector.forResult and matched in onActivityResult; results
     * with any other request code are ignored there.
     */
    private static final int CHOOSE_IMG_REQUEST_FACADE = 0x101;
    private static final String TAG = "SellerShopDecorationAct";
    /**
     * Both permissions must be held before the gallery opens, because
     * EasyPermissions.hasPermissions reports true only when every listed permission is granted.
     */
    private static final String[] WRITE_AND_CAMERA = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Weekday labels in display order. getWeeks makes one adapter item per label, and both submit
     * paths join the selected labels with commas. That joined string is what editAndSubmit
     * compares against the loaded business_week and what updateDisplay splits back into checked
     * items.
     */
    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * These status strings are matched against shopStatus with TextUtils.equals. They decide
     * whether submit needs a new image, which submit path runs after an upload, and the button
     * text, title and location mode set in updateDisplay.
     */
    public static final String ShopStatus_Forbidden = "0";
    public static final String ShopStatus_Normal = "1";
    public static final String ShopStatus_No_Decoration = "2";

    /**
     * tipDialog covers loading the shop record and both submissions; tipImageDialog covers the
     * image upload only.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog tipImageDialog;
    private TextView titleTv;
    private NestedScrollView scrollView;
    private ImageView facadeIv;
    private EditText shopNameEdt;
    private EditText sellerNameEdt;
    private EditText phoneEdt;
    private TextView professionTv;
    private TextView startTimeTv;
    private TextView endTimeTv;
    private GridView weekGv;
    private TextView districtTv;
    private EditText addressEdt;
    private EditText detailsEdt;
    private TextView detailsCnt;
    private TextView discountTv;

    private CheckBox agreeChk;
    private Button submitBtn;

    private MyLocationStyle myLocationStyle;
    private MapView mapView;
    private AMap aMap;

    private TimePickerView startPv;
    private TimePickerView endPv;
    private OptionsPickerView industryPickerView;
    private OptionsPickerView discountPickerView;

    /**
     * Created in updateDisplay to poll until the district name can be resolved. It is cancelled
     * when districtTv already has text or in onDestroy.
     */
    private Timer mGetDistrictNameTimer;

    /**
     * Compressed local path of the image picked in onActivityResult. While it stays empty no
     * upload runs, and only a shop in ShopStatus_Normal may then submit.
     */
    private String portraitPath = "";
    /**
     * Null until getConfigArgs gets a "0000" reply. Until then, taps on the industry and discount
     * fields do nothing.
     */
    private SellerStationConfigInfo configInfo;
    /**
     * Province → city → county tree from the config reply. It is passed to the district chooser
     * and searched by getETRealDistrictName, and stays null until the config arrives.
     */
    private ArrayList<ProvinceInfo> areaData;

    /**
     * Red marker made by setTargetMapMarker. When a marker already exists, the map-pick event
     * moves it instead of adding another.
     */
    private Marker targetMarker;

    private WeekAdapter weekAdapter;//周复选适配器

    /**
     * Kept so onDestroy can unsubscribe any request still running, so no callback touches views
     * after the activity is gone.
     */
    private Subscription decorationInfoSubscribe;
    private Subscription configSubscribe;
    private Subscription uploadSubscribe;
    private Subscription submitSubscribe;

    /**
     * Snapshot of the loaded shop record, filled only by updateDisplay. editAndSubmit compares the
     * form against these values and sends a field only when it differs. shopStatus stays null when
     * no record with a shop name was loaded.
     */
    private String shopStatus;
    private String shopNickName;
    private String shopName;
    private String shop_phone;
    private String shopIndustry;
    private String shopIndustryName;
    private String businessHours;
    private String businessWeek;
    private String provinceID;
    private String cityID;
    private String countryID;
    private String address;
    private String latitude;
    private String longitude;
    private String shopInfo;
    private String shopRate;
    private String businessStatus;
    private String province;
    private String city;
    private String country;

    /**
     * Logo URL from the loaded record. It is also stored as the facadeIv tag until an upload
     * replaces that tag.
     */
    private String shopLogoPath;
    /**
     * Keeps the description counter in step with detailsEdt. onTextChanged stores the latest text
     * so afterTextChanged can check its length against 500.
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
            wordNum = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over the limit; for example 12 characters gives "12/500".
            // Because this runs on every change, it also covers text set by updateDisplay.
            detailsCnt.setText(String.format("%1$s/500", s.length()));
            selectionStart = detailsEdt.getSelectionStart();
            selectionEnd = detailsEdt.getSelectionEnd();
            if (wordNum.length() > 500) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionEnd;
                detailsEdt.setText(s);
                detailsEdt.setSelection(tempSelection);
            }
        }
    };

    /**
     * The order matters. The widgets must exist before any callback fills them. mapView.onCreate
     * must run before init calls getMap. aMap must be non-null before its listeners are set.
     * getDecorationInfo comes last because updateDisplay uses aMap, myLocationStyle and the
     * adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_shop_decoration);
        // Registered before the child activities can post DistrictRefreshEvent or
        // LatlngRefreshEvent, so their results reach this screen.
        EventBus.getDefault().register(this);
        initStatusBar();
        initWidgets();
        initData();

        mapView = findViewById(R.id.map_sellerStation_map);
        // MapView needs the saved state forwarded here before getMap is called in init.
        mapView.onCreate(savedInstanceState);

        init();
        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        initMyLocation();

        initStartTimePicker();
        initEndTimePicker();
        getDecorationInfo();
    }


    /**
     * Obtains the AMap once; the null guard keeps setUpMap from running again on a repeated call.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Keeps myLocationStyle in a field so updateDisplay can later switch its type for the loaded
     * shop status. The map starts with compass, scale bar and LOCATION_TYPE_SHOW.
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);//指南针
        uiSettings.setScaleControlsEnabled(true);//比例尺
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW));
    }

    /**
     * Only starts the config request; its reply arrives asynchronously, possibly after the shop
     * record.
     */
    private void initData() {
        getConfigArgs();
    }

    /**
     * 区域数据
     */
    private ArrayList<ProvinceInfo2> getArea() {

        ArrayList<ProvinceInfo2> areaList = null;
        FileInputStream is;
        try {
            is = this.openFileInput("uniPayArea.prop");
            try {
                Properties p = new Properties();
                p.loadFromXML(is);
                areaList = GsonUtils.getObject(p.getProperty("uniPayArea", ""), new TypeToken<ArrayList<ProvinceInfo2>>() {
                }.getType());

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return areaList;
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 行业
     */
    private SellerStationConfigInfo getIndustry() {
        SellerStationConfigInfo industryList = null;
        FileInputStream is;
        try {
            is = this.openFileInput("sellerConfig.prop");
            try {
                Properties p = new Properties();
                p.loadFromXML(is);
                industryList = GsonUtils.getObject(p.getProperty("sellerConfig", ""), new TypeToken<SellerStationConfigInfo>() {
                }.getType());

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return industryList;
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
        tipImageDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传中...").create();

        titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("门店装修");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        scrollView = findViewById(R.id.nestedSv_sellerStation_layout);
        MapContainer container = findViewById(R.id.map_container);
        container.setScrollView(scrollView);

        facadeIv = findViewById(R.id.iv_sellerStation_facade);
        shopNameEdt = findViewById(R.id.edt_sellerStation_shopName);
        sellerNameEdt = findViewById(R.id.edt_sellerStation_sellerName);
        phoneEdt = findViewById(R.id.edt_sellerStation_phone);
        professionTv = findViewById(R.id.tv_sellerStation_profession);
        startTimeTv = findViewById(R.id.tv_sellerStation_startTime);
        endTimeTv = findViewById(R.id.tv_sellerStation_endTime);
        weekGv = findViewById(R.id.gv_sellerStation_week);
        districtTv = findViewById(R.id.tv_sellerStation_district);
        addressEdt = findViewById(R.id.edt_sellerStation_address);
        detailsEdt = findViewById(R.id.edt_sellerStation_details);
        detailsCnt = findViewById(R.id.tv_sellerStation_detailsCnt);
        discountTv = findViewById(R.id.tv_sellerStation_discount);

        agreeChk = findViewById(R.id.chk_sellerStation_protocol);
        TextView protocolTv = findViewById(R.id.tv_sellerStation_protocol);
        submitBtn = findViewById(R.id.btn_sellerStation_submit);

        // Attached before any text is set, so the counter also updates when updateDisplay fills
        // detailsEdt.
        detailsEdt.addTextChangedListener(textWatcher);

        facadeIv.setOnClickListener(this);
        discountTv.setOnClickListener(this);
        professionTv.setOnClickListener(this);
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        districtTv.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // Seven unselected days in WEEKS order. A tap toggles one item, and both submit paths read
        // getSelectedList.
        weekAdapter = new WeekAdapter();
        weekGv.setAdapter(weekAdapter);
        weekAdapter.addMore(getWeeks());
        weekGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                weekAdapter.toggleItem(position);
            }
        });

        // Sets the initial "0/500" directly because the watcher fires only when the text changes.
        detailsCnt.setText(String.format("%1$s/500", 0));
    }

    /**
     * Builds a new list of WeekInfo items, all unselected, one per WEEKS label in the same order.
     */
    private List<WeekInfo> getWeeks() {
        List<WeekInfo> weeks = new ArrayList<>();
        for (String week : WEEKS) {
            WeekInfo weekInfo = new WeekInfo();
            weekInfo.setWeekName(week);
            weekInfo.setSelected(false);
            weeks.add(weekInfo);
        }
        return weeks;
    }

    /**
     * Sizes the placeholder view to the device's status bar height so the toolbar below it starts
     * under the bar.
     */
    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch that opens a picker or another screen first hides the soft keyboard, so the
        // keyboard does not cover it.
        int id = v.getId();
        switch (id) {
            case R.id.btn_toolbar_back:
                // finish only marks the activity to close, so the refresh event below is still
                // posted; the system back key does the same through onKeyDown.
                TDevice.hideSoftInputWindow(this);
                finish();
                sendPostNotify();
                break;
            case R.id.iv_sellerStation_facade:
                writeAndCameraTask();
                break;
            case R.id.tv_sellerStation_profession:
                TDevice.hideSoftInputWindow(this);
                // Ignored until the config has loaded, because the picker is built from
                // configInfo's industry list.
                if (configInfo != null) {
                    showIndustryPickerView(configInfo);
                }
                break;
            case R.id.tv_sellerStation_startTime:
                TDevice.hideSoftInputWindow(this);
                if (startPv != null) {
                    startPv.show();
                }
                break;
            case R.id.tv_sellerStation_endTime:
                TDevice.hideSoftInputWindow(this);
                if (endPv != null) {
                    endPv.show();
                }
                break;
            case R.id.tv_sellerStation_district:
                TDevice.hideSoftInputWindow(this);
                // areaData is null if the config has not loaded yet. The chosen district comes
                // back through DistrictRefreshEvent, not through an activity result.
                Intent intent = new Intent(this, ProvinceDistrictChoiceActivity.class);
                intent.putParcelableArrayListExtra("province_item", areaData);
                CountyDistrictChoiceActivity.curSourceDistrict = 0;
                startActivity(intent);
                break;
            case R.id.tv_sellerStation_discount:
                TDevice.hideSoftInputWindow(this);
                if (configInfo != null) {
                    showDiscountPickerView(configInfo.getShop_rate());
                }
                break;
            case R.id.btn_sellerStation_submit:
                TDevice.hideSoftInputWindow(this);
                // The agreement box is checked before any upload, so no upload starts without it.
                if (!agreeChk.isChecked()) {
                    Toast.makeText(SellerShopDecorationActivity.this, "请同意并阅读商户协议", Toast.LENGTH_LONG).show();
                    return;
                }

                // A new image is uploaded first, and the upload callback then picks the submit
                // path. Without a new image, only ShopStatus_Normal goes straight to
                // editAndSubmit. Any other status, including null when no record loaded, asks for
                // an image; for example a shop in status "2" that has not picked one gets that
                // prompt.
                if (!portraitPath.isEmpty()) {
                    exeImgUpload(portraitPath);//店铺门面图片
                } else {
                    if (TextUtils.equals(shopStatus, ShopStatus_Normal)) {//商家状态，1商家可用
                        editAndSubmit();
                    } else {//其他状态需先选择门面图片
                        showMsgDialog("请选择店铺门面图片");
                    }
                }
                break;
            case R.id.tv_sellerStation_protocol:
                startActivity(new Intent(this, SellerStationProtocolActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Built once on first use, then reused with the same data. options2Items is index-aligned with
     * options1Items: entry i holds the children of parent i. This is the shape setPicker needs for
     * two linked columns.
     */
    private void showIndustryPickerView(SellerStationConfigInfo info) {
        if (industryPickerView == null) {
            final List<IndustryParentInfo> options1Items = info.getIndustry();//所属行业
            //二级所属行业
            final List<List<IndustryChildInfo>> options2Items = new ArrayList<>();
            for (IndustryParentInfo parent : options1Items) {
                options2Items.add(parent.getChild());
            }

            //所属行业选择器
            industryPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    IndustryParentInfo parentInfo = options1Items.get(options1);
                    IndustryChildInfo childInfo = options2Items.get(options1).get(options2);
                    // Shows "Parent-Child". The tag holds "parentId_childId_" with a trailing
                    // underscore; for example parent 3 and child 12 give "3_12_", which is sent as
                    // shop_industry.
                    String commonIndustry = TextUtils.concat(parentInfo.getName(), "-", childInfo.getName()).toString();
                    professionTv.setText(commonIndustry);
                    professionTv.setTag(TextUtils.concat(parentInfo.getId(), "_", childInfo.getId(), "_"));
                }
            })
                    .setTitleText("行业选择")//标题
                    .setContentTextSize(18)//字体大小
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0)//设置外部遮罩颜色
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        }
                    })
                    .build();

            industryPickerView.setPicker(options1Items, options2Items);//二级选择器
        }
        industryPickerView.show();
    }

    /**
     * Built once from the comma-separated rate list; for example "90,95" gives two options "90"
     * and "95". Choosing "95" shows "95%", and both submit paths strip the last character to send
     * "95".
     */
    private void showDiscountPickerView(String discountStr) {
        if (discountPickerView == null) {
            final List<String> discountRates = Arrays.asList(TextUtils.split(discountStr, ","));//折扣率
            discountPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String discountRate = discountRates.get(options1);
                    discountTv.setText(String.format("%1$s%2$s", discountRate, "%"));
                }
            })
                    .setTitleText("折扣率")//标题
                    .setContentTextSize(18)//字体大小
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0)//设置外部遮罩颜色
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        }
                    })
                    .build();

            discountPickerView.setPicker(discountRates);
        }
        discountPickerView.show();
    }

    @Override
    protected void onResume() {
        // MapView needs each activity lifecycle call forwarded to it; onResume, onPause,
        // onSaveInstanceState and onDestroy below do that.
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
        // Unsubscribes all four requests so no callback later shows dialogs or edits views of a
        // destroyed activity. The map is destroyed and the district polling timer cancelled.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (decorationInfoSubscribe != null && !decorationInfoSubscribe.isUnsubscribed()) {
            decorationInfoSubscribe.unsubscribe();
        }
        if (configSubscribe != null && !configSubscribe.isUnsubscribed()) {
            configSubscribe.unsubscribe();
        }
        if (submitSubscribe != null && !submitSubscribe.isUnsubscribed()) {
            submitSubscribe.unsubscribe();
        }
        if (uploadSubscribe != null && !uploadSubscribe.isUnsubscribed()) {
            uploadSubscribe.unsubscribe();
        }

        mapView.onDestroy();
        if (mGetDistrictNameTimer != null) {
            mGetDistrictNameTimer.cancel();
        }
    }

    private void openImgGalleryFacade() {
        // Opens a picker for one image, with the camera allowed, a square 1:1 crop and compression
        // at quality 80. The result returns to onActivityResult with CHOOSE_IMG_REQUEST_FACADE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCompress(true)
                .isEnableCrop(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(1, 1)
                .isCamera(true)
                .isPreviewImage(true)
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(CHOOSE_IMG_REQUEST_FACADE);
    }

    private boolean hasWriteAndCameraPermissions() {
        return EasyPermissions.hasPermissions(this, WRITE_AND_CAMERA);
    }

    /**
     * The annotation makes EasyPermissions call this method again once every permission of request
     * 123 is granted, so the gallery opens without another tap. onPermissionsGranted handles only
     * request 122.
     */
    @AfterPermissionGranted(123)
    public void writeAndCameraTask() {
        if (hasWriteAndCameraPermissions()) {
            openImgGalleryFacade();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_write_camera),
                    123, WRITE_AND_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled; a cancelled pick leaves portraitPath and
        // the shown image unchanged.
        if (resultCode == RESULT_OK && null != data) {//单图片
            if (requestCode == CHOOSE_IMG_REQUEST_FACADE) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // The first entry is the only one, since maxSelectNum is 1. The compressed path
                // exists because isCompress is on. The tag holds this local path until a
                // successful upload replaces it with the server value.
                portraitPath = list.get(0).getCompressPath();
                Logout.e("获取图片=====", portraitPath);
                Glide.with(this).load(portraitPath).into(facadeIv);
                facadeIv.setTag(portraitPath);
            }
        }
    }

    /**
     * Builds a multipart form with the token and an "image" part. Its file name is URL-encoded as
     * UTF-8, so a name like "门面.jpg" becomes percent-escaped. Java requires every runtime to
     * support UTF-8, so the catch branch does not fire. The parts are sent to sellerLogoModify,
     * and a "0000" reply continues into a submission.
     */
    private void exeImgUpload(final String imgPath) {//上传店铺门面图片
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", ConstantOnly.token);
        File file = new File(imgPath);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        String fileName = null;
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("image", fileName, photoRequestBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        // tipImageDialog is shown in onStart and dismissed on completion or error, so it covers
        // exactly the upload request.
        uploadSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .sellerLogoModify(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImgUploadData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipImageDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        tipImageDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipImageDialog.dismiss();
                        Toast.makeText(SellerShopDecorationActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ImgUploadData imgUploadData) {
                        // On upload success the image tag is replaced with the server's info
                        // value, so the facade tag later holds that value instead of the local
                        // path. Status "2" (no decoration yet) or no loaded status goes to the
                        // first-time submit; every other status goes to the edit path.
                        if ("0000".equals(imgUploadData.getStatus())) {
                            String info = imgUploadData.getInfo();
                            facadeIv.setTag(info);
                            if (shopStatus == null || TextUtils.equals(shopStatus, ShopStatus_No_Decoration)) {
                                submit();
                            } else {
                                editAndSubmit();
                            }
                        } else if (TextUtils.equals("0002", imgUploadData.getStatus())) {
                            // "0002" is handled by showLoginExpireDialog with the server's
                            // message, the same as in every other request here.
                            showLoginExpireDialog(imgUploadData.getMessage());
                        } else {
                            Toast.makeText(SellerShopDecorationActivity.this, imgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Loads the seller config with only the token and shows no loading dialog. It runs alongside
     * getDecorationInfo, so either reply may arrive first; the timer in updateDisplay covers the
     * case where the shop record arrives before areaData.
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
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag(TAG, "getConfigArgs network_crash");
                        Toast.makeText(SellerShopDecorationActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerStationConfigData sellerStationConfigData) {
                        // On "0000" both configInfo and areaData come from the same info object.
                        // Any other status leaves them null, which keeps the industry and discount
                        // pickers from opening.
                        if ("0000".equals(sellerStationConfigData.getStatus())) {
                            configInfo = sellerStationConfigData.getInfo();
                            areaData = sellerStationConfigData.getInfo().getAreas();
                        } else if ("0002".equals(sellerStationConfigData.getStatus())) {
                            showLoginExpireDialog(sellerStationConfigData.getMessage());
                        } else {
                            Toast.makeText(SellerShopDecorationActivity.this, sellerStationConfigData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends every field for a first-time setup. Checks run in form order and stop at the first
     * failure, with a dialog naming that field. A form missing both phone and industry reports
     * only the phone.
     */
    private void submit() {//第一次提交
        if (facadeIv.getTag() != null){
            if (facadeIv.getTag().equals("")) {
                showMsgDialog("请选择店铺门面图片");
                return;
            }
        }

        String shopName = shopNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            showMsgDialog("请输入门店名称");
            return;
        }
        String phone = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsgDialog("请输入服务电话");
            return;
        }
        String profession = professionTv.getText().toString();//所属行业
        if (profession == null || profession.equals("")) {
            showMsgDialog("请选择所属行业");
            return;
        }
        // Holds "parentId_childId_" from the picker, or the loaded shop_industry when
        // updateDisplay set it.
        String industryId = professionTv.getTag().toString();
        String startTime = startTimeTv.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            showMsgDialog("请选择营业开始时间");
            return;
        }
        String endTime = endTimeTv.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            showMsgDialog("请选择营业结束时间");
            return;
        }
        // Joins the two picker values; for example "09:00" and "18:00" give "09:00-18:00", which
        // updateDisplay later splits on "-".
        String hours = TextUtils.concat(startTime, "-", endTime).toString();
        List<WeekInfo> checkedWeekName = weekAdapter.getSelectedList();
        if (checkedWeekName.isEmpty()) {
            showMsgDialog("请选择营业时间");
            return;
        }
        // Two checked days, 周一 and 周三, give "周一,周三". The list was checked non-empty above, so
        // there is always a trailing comma for deleteCharAt to remove.
        StringBuilder week = new StringBuilder();
        for (WeekInfo weekName : checkedWeekName) {
            week.append(weekName.getWeekName());
            week.append(",");
        }
        week.deleteCharAt(week.length() - 1);

        // Only the county tag is tested because DistrictRefreshEvent and updateDisplay set all
        // three district tags together.
        if (districtTv.getTag(R.id.tag_third) == null) {
            showMsgDialog("请选择所在地区");
            return;
        }

        String province = districtTv.getTag(R.id.tag_first).toString();
        String city = districtTv.getTag(R.id.tag_second).toString();
        String country = districtTv.getTag(R.id.tag_third).toString();
        String addressStr = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(addressStr)) {
            showMsgDialog("请输入详细地址");
            return;
        }

        // Both tags are set together by the map-pick event or by updateDisplay, and they hold
        // coordinates as strings.
        if (mapView.getTag(R.id.tag_first) == null || mapView.getTag(R.id.tag_second) == null) {
            showMsgDialog("请在地图上标注您的店铺位置");
            return;
        }

        String latitude = mapView.getTag(R.id.tag_first).toString();
        String longitude = mapView.getTag(R.id.tag_second).toString();

        String details = detailsEdt.getText().toString().trim();
        if (TextUtils.isEmpty(details)) {
            showMsgDialog("请输入店铺详情");
            return;
        }

        String discountStr = discountTv.getText().toString();
        if (TextUtils.isEmpty(discountStr)) {
            showMsgDialog("请选择折扣费率");
            return;
        }
        if (!agreeChk.isChecked()) {
            showMsgDialog("请您同意协议");
            return;
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);//登录身份验证
        map.put("shop_nickname", shopName);//门店名称
        map.put("shop_phone", phone);//服务电话
        map.put("business_hours", hours);//营业时间段
        map.put("business_week", week.toString());//营业时间
        map.put("province_id", province);//省id
        map.put("city_id", city);//市id
        map.put("country_id", country);//区县id
        map.put("address", addressStr);//详细地址
        map.put("latitude", latitude);//纬度
        map.put("longitude", longitude);//经度
        map.put("shop_info", details);//店铺详情
        // Removes the trailing "%" added for display, so "95%" is sent as "95".
        map.put("shop_rate", discountStr.substring(0, discountStr.length() - 1));//折扣费率
        map.put("shop_industry", industryId);//所属行业

        // Both submit paths post to shopDecorateSet. The button is disabled while the request runs
        // so a second tap cannot send a duplicate, and a "0000" reply closes the screen.
        submitSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .shopDecorateSet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyShopperSettingData>() {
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
                        LogUtils.dTag(TAG, "submit network_crash");
                        submitBtn.setEnabled(true);
                        Toast.makeText(SellerShopDecorationActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(ModifyShopperSettingData modifyShopperSettingData) {
                        if ("0000".equals(modifyShopperSettingData.getStatus())) {
                            finish();
                        } else if (TextUtils.equals("0002", modifyShopperSettingData.getStatus())) {
                            showLoginExpireDialog(modifyShopperSettingData.getMessage());
                        } else {
                            showMsgDialog(modifyShopperSettingData.getMessage());
                        }
                    }
                });
    }

    /**
     * 提交修改路由
     */
    private void editAndSubmit() {
        // Applies the same checks as submit plus a phone format check, but builds the map from
        // changes only. Each value is compared with the snapshot from updateDisplay. For example,
        // editing only the phone sends {token, shop_phone}. No image field is included, because an
        // image goes separately through exeImgUpload.
        String shopName = shopNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            showMsgDialog("请输入门店名称");
            return;
        }

        String phone = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsgDialog("请输入服务电话");
            return;
        }

        // Accepts 11 digits starting with 1 and then 3–9; "13800000000" passes, while
        // "12800000000" and numbers with an area-code prefix fail.
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            showMsgDialog("请输入正确的服务电话");
            return;
        }

        // The tag is null only when neither the picker nor updateDisplay has set an industry.
        if (professionTv.getTag() == null) {
            showMsgDialog("请选择行业");
            return;
        }

        if (professionTv.getTag() == null) {
            Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
            return;
        }
        professionTv.getText().toString();//所属行业
        // Either "parentId_childId_" from the picker or the loaded shop_industry string.
        String industryId = professionTv.getTag().toString();

        String startTime = startTimeTv.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            showMsgDialog("请选择营业开始时间");
            return;
        }

        String endTime = endTimeTv.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            showMsgDialog("请选择营业结束时间");
            return;
        }

        String hours = TextUtils.concat(startTime, "-", endTime).toString();
        List<WeekInfo> checkedWeekName = weekAdapter.getSelectedList();
        if (checkedWeekName.isEmpty()) {
            showMsgDialog("请选择营业时间");
            return;
        }

        StringBuilder week = new StringBuilder();
        for (WeekInfo weekName : checkedWeekName) {
            week.append(weekName.getWeekName());
            week.append(",");
        }
        week.deleteCharAt(week.length() - 1);

        if (districtTv.getTag(R.id.tag_third) == null) {
            showMsgDialog("请选择所在地区");
            return;
        }

        String province = districtTv.getTag(R.id.tag_first).toString();
        String city = districtTv.getTag(R.id.tag_second).toString();
        String country = districtTv.getTag(R.id.tag_third).toString();
        String addressStr = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(addressStr)) {
            showMsgDialog("请输入详细地址");
            return;
        }

        String details = detailsEdt.getText().toString().trim();
        if (TextUtils.isEmpty(details)) {
            showMsgDialog("请输入店铺详情");
            return;
        }

        String discountStr = discountTv.getText().toString();
        if (TextUtils.isEmpty(discountStr)) {
            showMsgDialog("请选择折扣费率");
            return;
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);//登录身份验证
        if (!TextUtils.equals(shopName, shopNickName)) {
            map.put("shop_nickname", shopName);//门店名称
        }

        if (!TextUtils.equals(phone, shop_phone)) {
            map.put("shop_phone", phone);      //服务电话
        }

        if (!TextUtils.equals(hours, businessHours)) {
            map.put("business_hours", hours);    //营业时间段
        }

        if (!TextUtils.equals(week.toString(), businessWeek)) {
            map.put("business_week", week.toString());  //营业时间
        }

        // A district change is detected by county ID alone, and then all three IDs are sent
        // together so the server gets a consistent province, city and county.
        if (!TextUtils.equals(country, countryID)) {
            map.put("city_id", city);      //市id
            map.put("province_id", province);//省id
            map.put("country_id", country);   //区县id
        }

        if (!TextUtils.equals(addressStr, address)) {
            map.put("address", addressStr);     //详细地址
        }

        // Checked after part of the map is built; returning here drops that map and sends nothing.
        if (mapView.getTag(R.id.tag_first) == null || mapView.getTag(R.id.tag_second) == null) {
            showMsgDialog("请在地图上标注您的店铺位置");
            return;
        }

        // These tags hold the loaded strings until a map pick overwrites them with String.valueOf
        // of the picked doubles. A shop that does not re-pick sends no coordinates.
        String latitude = mapView.getTag(R.id.tag_first).toString();
        String longitude = mapView.getTag(R.id.tag_second).toString();

        if (!TextUtils.equals(SellerShopDecorationActivity.this.latitude, latitude)) {
            map.put("latitude", latitude);     //纬度
        }

        if (!TextUtils.equals(SellerShopDecorationActivity.this.longitude, longitude)) {
            map.put("longitude", longitude);    //经度
        }

        if (!TextUtils.equals(details, shopInfo)) {
            map.put("shop_info", details);    //店铺详情
        }

        // updateDisplay showed shopRate with "%" added, so an unchanged rate strips back to the
        // same string and is left out.
        String shop_rate = discountStr.substring(0, discountStr.length() - 1);
        if (!TextUtils.equals(shop_rate, SellerShopDecorationActivity.this.shopRate)) {
            map.put("shop_rate", shop_rate);      //折扣费率
        }

        // Compared as plain strings with the loaded shop_industry. The field is sent only when the
        // tag no longer matches it.
        if (!TextUtils.equals(industryId, SellerShopDecorationActivity.this.shopIndustry)) {
            map.put("shop_industry", industryId);  //所属行业
        }

        submitSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .shopDecorateSet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyShopperSettingData>() {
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
                        LogUtils.dTag(TAG, "editAndSubmit network_crash");
                        submitBtn.setEnabled(true);
                        Toast.makeText(SellerShopDecorationActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(ModifyShopperSettingData modifyShopperSettingData) {
                        if ("0000".equals(modifyShopperSettingData.getStatus())) {
                            finish();
                        } else if (TextUtils.equals("0002", modifyShopperSettingData.getStatus())) {
                            showLoginExpireDialog(modifyShopperSettingData.getMessage());
                        } else {
                            showMsgDialog(modifyShopperSettingData.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only location request 122 is handled here; request 123 relies on the annotation on
        // writeAndCameraTask.
        if (122 == requestCode) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows a location hint for request 122. The settings dialog appears for any request in
        // which the user chose not to be asked again.
        if (122 == requestCode) {
            Toast.makeText(this, "请允许获取您的位置的权限", Toast.LENGTH_SHORT).show();
        }

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes results to EasyPermissions so the granted and denied callbacks and the
        // @AfterPermissionGranted methods run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void startLocation() {
        // Shows the locate button and enables the location layer; the layer's updates then arrive
        // in onMyLocationChange.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Adds a new draggable red marker and moves the camera to zoom level 10. Each call adds a
     * marker and overwrites targetMarker with the newest one.
     */
    private void setTargetMapMarker(LatLng target) {
        targetMarker = aMap.addMarker(new MarkerOptions().position(target).draggable(true)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(target, 10));
    }

    private void setLocationMapMarker(LatLng target) {
        aMap.addMarker(new MarkerOptions().position(target).draggable(true)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
    }

    private void initMyLocation() {
        locationTask();
    }

    /**
     * With the fine-location permission the layer is enabled at once. Without it, request 122 is
     * made, and after a grant both the annotation rerun and onPermissionsGranted reach
     * startLocation.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_location),
                    122, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 接收地区选择结果
     */
    @Subscribe
    public void onEventMainThread(DistrictRefreshEvent districtRefreshEvent) {
        // The event carries no data; the names and IDs are read from the DistrictInfo singleton
        // filled by the chooser screens. Because @Subscribe uses EventBus's default mode, this
        // runs on the posting thread. The three tags feed both submit paths.
        DistrictInfo districtInfo = DistrictInfo.getDistrictInstance();
        districtTv.setText(TextUtils.concat(districtInfo.getProvinceName(), "\t", districtInfo.getCityName(), "\t", districtInfo.getCountyName()));
        districtTv.setTag(R.id.tag_first, districtInfo.getProvinceId());
        districtTv.setTag(R.id.tag_second, districtInfo.getCityId());
        districtTv.setTag(R.id.tag_third, districtInfo.getCountyId());
    }

    /**
     * Loads the shop record behind tipDialog. The form is filled only when shop_name is non-empty;
     * otherwise it stays blank and shopStatus stays null, so after an upload the first-time submit
     * path runs.
     */
    private void getDecorationInfo() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);

        decorationInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .shopDecorate(map)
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
                        e.printStackTrace();
                        LogUtils.dTag(TAG, "getDecorationInfo network_crash");
                        Toast.makeText(SellerShopDecorationActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(SellerShopDecorationData sellerShopDecorationData) {
                        if ("0000".equals(sellerShopDecorationData.getStatus())) {
                            SellerShopDecorationInfo info = sellerShopDecorationData.getInfo();
                            if (!TextUtils.isEmpty((info.getShop_name()))) {
                                updateDisplay(info);
                            }
                        } else if (TextUtils.equals("0002", sellerShopDecorationData.getStatus())) {
                            showLoginExpireDialog(sellerShopDecorationData.getMessage());
                        } else {
                            showMsgDialog(sellerShopDecorationData.getMessage());
                        }
                    }
                });
    }

    /**
     * 更新展示数据
     */
    private void updateDisplay(final SellerShopDecorationInfo sellerShopDecorationInfo) {
        // Copies the loaded record into the snapshot fields used by editAndSubmit, then fills the
        // form, the tags and the map. It also sets the button, title and location mode for the
        // shop status.
        shopLogoPath = sellerShopDecorationInfo.getShop_logo();
        shopNickName = sellerShopDecorationInfo.getShop_nickname();
        shopName = sellerShopDecorationInfo.getShop_name();
        shop_phone = sellerShopDecorationInfo.getShop_phone();
        shopIndustry = sellerShopDecorationInfo.getShop_industry();
        businessHours = sellerShopDecorationInfo.getBusiness_hours();
        businessWeek = sellerShopDecorationInfo.getBusiness_week();
        provinceID = sellerShopDecorationInfo.getProvince_id();
        cityID = sellerShopDecorationInfo.getCity_id();
        countryID = sellerShopDecorationInfo.getCountry_id();
        address = sellerShopDecorationInfo.getAddress();
        latitude = sellerShopDecorationInfo.getLatitude();
        longitude = sellerShopDecorationInfo.getLongitude();
        shopInfo = sellerShopDecorationInfo.getShop_info();
        shopRate = sellerShopDecorationInfo.getShop_rate();
        shopStatus = sellerShopDecorationInfo.getStatus();
        businessStatus = sellerShopDecorationInfo.getBusiness_status();
        province = sellerShopDecorationInfo.getProvince();
        city = sellerShopDecorationInfo.getCity();
        country = sellerShopDecorationInfo.getCountry();
        shopIndustryName = sellerShopDecorationInfo.getShop_industry_name();

        RequestOptions options = new RequestOptions()
                .fallback(R.drawable.ic_add_image)
                .error(R.drawable.ic_add_image);
        Glide.with(this).load(shopLogoPath).apply(options).into(facadeIv);
        shopNameEdt.setText(shopNickName);
        // Moves the caret to the end of the loaded name.
        shopNameEdt.setSelection(shopNickName.length());
        sellerNameEdt.setText(shopName);
        // Both name fields are read-only once a record is loaded, so shop_nickname normally
        // matches the snapshot and is left out of edits.
        shopNameEdt.setEnabled(false);
        sellerNameEdt.setEnabled(false);//不可编辑
        phoneEdt.setText(shop_phone);
        professionTv.setText(shopIndustryName);
        // The loaded industry ID becomes the tag, so an edit without re-picking sends the same ID,
        // which the diff then drops.
        professionTv.setTag(shopIndustry);

        if (!TextUtils.isEmpty(businessHours)) {
            // "09:00-18:00" splits into "09:00" and "18:00".
            String[] split = TextUtils.split(businessHours, "-");
            startTimeTv.setText(split[0]);
            endTimeTv.setText(split[1]);
        }

        if (!TextUtils.isEmpty(businessWeek)) {
            String[] split = TextUtils.split(businessWeek, ",");
            weekAdapter.setItemsChecked(split);
        }

        // The district names need areaData, which may arrive after this record. The task first
        // runs after 200 ms and then every 2000 ms. It hops to the UI thread because TimerTask
        // runs on the timer's own thread, and it stops once districtTv has text. While no ID
        // matches, getETRealDistrictName returns "" and polling goes on until onDestroy.
        mGetDistrictNameTimer = new Timer();
        mGetDistrictNameTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (districtTv.getText().toString().isEmpty()) {
                            districtTv.setText(getETRealDistrictName(sellerShopDecorationInfo));
                        } else {
                            mGetDistrictNameTimer.cancel();
                        }
                    }
                });
            }
        }, 200, 2000);
        // The IDs are tagged at once so a submission works even before the readable names appear.
        districtTv.setTag(R.id.tag_first, provinceID);
        districtTv.setTag(R.id.tag_second, cityID);
        districtTv.setTag(R.id.tag_third, countryID);

        addressEdt.setText(address);
        detailsEdt.setText(shopInfo);
        // Adds the display "%", so "95" becomes "95%"; both submit paths remove it again.
        discountTv.setText(String.format("%1$s%2$s", shopRate, "%"));
        // Until an upload replaces it, the facade tag is the loaded logo URL.
        facadeIv.setTag(shopLogoPath);


        // A marker and coordinate tags are set only when both values are non-empty; otherwise the
        // user must pick a spot before submitting.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
        } else {
            //设置经纬度
            mapView.setTag(R.id.tag_first, latitude);
            mapView.setTag(R.id.tag_second, longitude);
            // The strings are parsed only for the marker, while the tags keep the original strings
            // for comparison in editAndSubmit.
            double latitude_double = Double.parseDouble(latitude);
            double longitude_double = Double.parseDouble(longitude);
            setTargetMapMarker(new LatLng(latitude_double, longitude_double));
        }

        //根据店铺状态调整按钮、标题及定位模式
        if (TextUtils.equals(shopStatus, ShopStatus_No_Decoration)) {
            submitBtn.setText("提交");
            titleTv.setText("门店装修");
            aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));
        } else if (TextUtils.equals(shopStatus, ShopStatus_Normal)) {
            submitBtn.setText("更改资料");
            titleTv.setText("商户资料");
            aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW));
        } else if (TextUtils.equals(shopStatus, ShopStatus_Forbidden)) {
            submitBtn.setEnabled(false);
        }
    }

    /**
     * Only the hour and minute columns are shown, and the starting value comes from the current
     * date with the hour and minute fields set to 0. A selection is written to startTimeTv as
     * "HH:mm".
     */
    private void initStartTimePicker() {
        //时间选择器
        Calendar selDate = Calendar.getInstance();//系统当前时间
        selDate.set(Calendar.HOUR, 0);
        selDate.set(Calendar.MINUTE, 0);
        startPv = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String startTime = getTime(date);
                startTimeTv.setText(startTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false}) // 只显示时、分
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.5f)
                .setDate(selDate)
                .setTitleText("请选择开始时间")
                .isAlphaGradient(true)
                .build();

        // In dialog mode the content is stretched full width at the bottom with no side margins.
        // The window slides in from the bottom with a 0.3 dim.
        Dialog mDialog = startPv.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            startPv.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Same setup as the start picker but without setDate. A selection is written to endTimeTv as
     * "HH:mm".
     */
    private void initEndTimePicker() {
        //时间选择器
        endPv = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String endTime = getTime(date);
                endTimeTv.setText(endTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false}) // 只显示时、分
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.5f)
                .setTitleText("请选择结束时间")
                .isAlphaGradient(true)
                .build();

        // Same bottom-docked dialog layout as the start picker.
        Dialog mDialog = endPv.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            endPv.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats in 24-hour form, so 2:05 in the afternoon becomes "14:05"; a new formatter is made
     * on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Walks province, then city, then county, matching each ID. It returns
     * "Province\tCity\tCounty" only when all three match, and "" when areaData is null or any ID
     * has no match.
     */
    private String getETRealDistrictName(SellerShopDecorationInfo sd) {
        String provinceName = "";
        String cityName = "";
        String countyName = "";

        if (areaData != null) {
            String province_id = sd.getProvince_id();
            String city_id = sd.getCity_id();
            String country_id = sd.getCountry_id();
            for (ProvinceInfo provinceTemp : areaData) {
                if (TextUtils.equals(province_id, provinceTemp.getId())) {
                    provinceName = provinceTemp.getName();
                    for (CityInfo cityTemp : provinceTemp.getSub()) {
                        if (TextUtils.equals(city_id, cityTemp.getId())) {
                            cityName = cityTemp.getName();
                            for (CountyInfo countyTemp : cityTemp.getSub()) {
                                if (TextUtils.equals(country_id, countyTemp.getId())) {
                                    countyName = countyTemp.getName();
                                    return TextUtils.concat(provinceName, "\t", cityName, "\t", countyName).toString();
                                }
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Tells subscribers of SellerCentreRefreshEvent to refresh; it is posted from both the toolbar
     * back button and the system back key.
     */
    private void sendPostNotify() {
        EventBus.getDefault().post(new SellerCentreRefreshEvent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the refresh event before default handling, so leaving with the system back key
        // notifies subscribers just like the toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendPostNotify();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A tap anywhere opens the map picker. The current position is passed as "lat,lng", for
     * example "30.25,120.16", but only when both tags are set. The picked spot comes back through
     * LatlngRefreshEvent.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        //点击地图
        Intent intent = new Intent(this, SellerDecorationMapActivity.class);
        if (mapView.getTag(R.id.tag_first) != null && mapView.getTag(R.id.tag_second) != null) {
            intent.putExtra("targetLocation", TextUtils.concat(String.valueOf(mapView.getTag(R.id.tag_first)), ",", String.valueOf(mapView.getTag(R.id.tag_second))));
        }
        startActivity(intent);
    }

    /**
     * Moves the existing marker or creates one, centres at zoom 10, and stores the picked
     * coordinates as strings in the tags that both submit paths read.
     */
    @Subscribe
    public void onEventMainThread(LatlngRefreshEvent refreshEvent) {
        double latitude = refreshEvent.getLatitude();
        double longitude = refreshEvent.getLongitude();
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
     * Logs AMap's extras and shows a toast for error codes 4 and 12. The shop position in
     * mapView's tags is set only by updateDisplay and the map-pick event, never here.
     */
    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                Log.e("amap", bundle.getString("desc"));
                // 错误码
                int errorCode = bundle.getInt("errorCode");
                // 定位类型
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息，" + " code: " + errorCode + " errorInfo: " + bundle.getString("errorInfo") + " locationType: " + locationType);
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
