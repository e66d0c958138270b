/*
 * Loads the seller's existing shop profile, lets the seller edit it, and posts the edited fields
 * back to the server. onCreate runs the steps in this order: it registers for EventBus district
 * events, builds the widgets, requests the picker configuration, starts the AMap map and location,
 * and then fetches the profile, which updateDisplay writes into the form. updateDisplay also keeps
 * the loaded values as a baseline, and submit sends only the fields that differ from that
 * baseline, plus the token, the logo path and any known coordinates. A new storefront image is
 * uploaded first, and the path the server returns becomes the logo value that submit requires.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

import androidx.core.widget.NestedScrollView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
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
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.WeekAdapter;
import com.galretec.merchant.beans.DistrictRefreshEvent;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.IndustryChildInfo;
import com.galretec.merchant.beans.IndustryParentInfo;
import com.galretec.merchant.beans.SellerShopDecorationData;
import com.galretec.merchant.beans.SellerShopDecorationInfo;
import com.galretec.merchant.beans.SellerStationConfigData;
import com.galretec.merchant.beans.SellerStationConfigInfo;
import com.galretec.merchant.beans.WeekInfo;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.GlideEngine;
import com.galretec.merchant.widgets.MapContainer;
import com.galretec.mine.bean.ModifyShopperSettingData;
import com.bumptech.glide.Glide;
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
 * 商家入驻
 */

public class SellerStationedModifyActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * The map's lifecycle is forwarded from the activity's onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy; aMap is read from it in init once mapView.onCreate has
     * run.
     */
    private MapView mapView;
    private AMap aMap;
    private ImageView facadeIv;
    private EditText shopNameEdt, phoneEdt, addressEdt, detailsEdt;
    /**
     * professionTv carries two values: the visible "parent-child" industry name, and a tag of the
     * form "parentId_childId" that only the industry picker sets and that submit reads.
     */
    private TextView professionTv, startTimeTv, endTimeTv, districtTv, detailsCnt, discountTv;
    private Button submitBtn;
    private CheckBox agreeChk;

    /**
     * Both popups are built on first use by their show methods and reused afterwards, so each one
     * keeps its own TimePicker position between openings.
     */
    private PopupWindow endTimePopWindow, startTimePopWindow;
    /**
     * Each options picker is built once, from the configInfo available at its first tap, and keeps
     * those option lists for the rest of the activity's life.
     */
    private OptionsPickerView discountPickerView, industryPickerView;
    private TimePickerView startTimePickerView, endTimePickerView;

    /**
     * Stays null until getConfigArgs gets a "0000" reply; the discount, industry and district
     * handlers in onClick check for null before using it.
     */
    private SellerStationConfigInfo configInfo;

    /**
     * Holds the seven weekday items; getDetails' result marks the stored days through
     * setItemsChecked, and submit reads getSelectedList.
     */
    private WeekAdapter weekAdapter;
    /**
     * A single loading dialog shared by the image upload, the profile load and the submit request;
     * each request shows it in onStart and dismisses it when it ends.
     */
    private QMUITipDialog tipDialog;
    /**
     * Although it is named for the seller, this field is sent as shop_name and compared against
     * the shopName baseline, while shopNameEdt maps to shop_nickname.
     */
    private TextView edt_sellerStation_sellerName;

    /**
     * Checks only ACCESS_FINE_LOCATION, which is the single permission that locationTask requests
     * under code 122.
     */
    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }
    /**
     * setContentView must come before any findViewById. mapView.onCreate must run before init so
     * that getMap has a map to return. getDetails comes last because its reply fills widgets and
     * weekAdapter, which iniWidgets creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_shop_decoration);
        EventBus.getDefault().register(this);
        initStatusBar();
        iniWidgets();
        initData();

        // The map is looked up after the other widgets, and the saved state is passed on so the
        // map view can restore itself.
        mapView = findViewById(R.id.map_sellerStation_map);
        mapView.onCreate(savedInstanceState);
        init();
        initMyLocation();

        // The call is asynchronous, so the form stays empty, with no days selected, until the
        // profile reply arrives on the main thread.
        getDetails();
    }

    /**
     * Fetches the AMap object only once; the location listener later uses it to move the camera
     * and place the marker.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    /**
     * Only the configuration request starts here; the profile request is started separately at the
     * end of onCreate.
     */
    private void initData() {

        getConfigArgs();
    }

    private void iniWidgets() {
        // A loading-style tip dialog. It is created now but shown only by the network subscribers.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView toolbarTv = findViewById(R.id.tv_toolbar_title);
        toolbarTv.setText("商家资料");

        TextView backTv = findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);

        edt_sellerStation_sellerName = findViewById(R.id.edt_sellerStation_sellerName);
        facadeIv = findViewById(R.id.iv_sellerStation_facade);
        shopNameEdt = findViewById(R.id.edt_sellerStation_shopName);
        phoneEdt = findViewById(R.id.edt_sellerStation_phone);
        professionTv = findViewById(R.id.tv_sellerStation_profession);
        startTimeTv = findViewById(R.id.tv_sellerStation_startTime);
        endTimeTv = findViewById(R.id.tv_sellerStation_endTime);
        GridView weekGrid = findViewById(R.id.gv_sellerStation_week);
        districtTv = findViewById(R.id.tv_sellerStation_district);
        addressEdt = findViewById(R.id.edt_sellerStation_address);
        detailsEdt = findViewById(R.id.edt_sellerStation_details);
        detailsCnt = findViewById(R.id.tv_sellerStation_detailsCnt);
        discountTv = findViewById(R.id.tv_sellerStation_discount);
        agreeChk = findViewById(R.id.chk_sellerStation_protocol);
        TextView protocolTv = findViewById(R.id.tv_sellerStation_protocol);
        submitBtn = findViewById(R.id.btn_sellerStation_submit);
        // Text set here overrides whatever the layout defines for the submit button.
        submitBtn.setText("更改资料");
        NestedScrollView nestedSv_layout = findViewById(R.id.nestedSv_sellerStation_layout);
        MapContainer mapContainer = findViewById(R.id.map_container);
        // 将NestedScrollView传入MapContainer容器
        mapContainer.setScrollView(nestedSv_layout);
        // The watcher both updates the "n/500" counter and trims the details text when it goes
        // over 500 characters.
        detailsEdt.addTextChangedListener(textWatcher);
        facadeIv.setOnClickListener(this);
        discountTv.setOnClickListener(this);
        professionTv.setOnClickListener(this);
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        districtTv.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // The adapter is filled with all seven days unselected; updateDisplay later checks the
        // days whose names appear in the server's business_week.
        weekAdapter = new WeekAdapter();
        weekGrid.setAdapter(weekAdapter);
        List<WeekInfo> data = getWeeks();
        weekAdapter.addMore(data);
        // A tap flips only that day, so any combination of days can be chosen.
        weekGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                weekAdapter.toggleItem(position);
            }
        });

        // %1$s formats the first argument as text, so the counter starts at "0/500" before any
        // details are loaded.
        detailsCnt.setText(String.format("%1$s/500", 0));
    }

    /**
     * Fixed Monday-to-Sunday order. These names are shown in the grid, joined into business_week
     * by submit, and matched against the server's comma-separated list by setItemsChecked.
     */
    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Builds one fresh WeekInfo per entry of WEEKS, each unselected, so the result always has
     * seven items in WEEKS order.
     */
    private List<WeekInfo> getWeeks() {
        List<WeekInfo> weeks = new ArrayList<>();

        int len = WEEKS.length;
        for (int i = 0; i < len; i++) {
            WeekInfo week = new WeekInfo();
            week.setWeekName(WEEKS[i]);
            week.setSelected(false);
            weeks.add(week);
        }

        return weeks;
    }

    /**
     * Resizes the status_bar placeholder view to the real status bar height reported by
     * StatusUtils, so the page content starts below the system bar.
     */
    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        //设置状态栏背景状态
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);//取到状态栏高度
        // The cast assumes status_bar sits inside a LinearLayout; under any other parent type it
        // would throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lp.height = statusBarHeight;
        statusBar.setLayoutParams(lp);
        //改变图标暗色调
        StatusUtils.setStatusBar(this, true, false );
        SoftHideKeyBoardUtil.assistActivity( this );
    }

    /**
     * Reads the private file sellerConfig.prop in XML Properties format and parses its
     * "sellerConfig" JSON entry into a SellerStationConfigInfo. Any missing file, read error or
     * parse exception is caught and logged, and the method returns null.
     */
    private SellerStationConfigInfo getIndustry() {
        FileInputStream fin = null;
        try {
            fin = openFileInput("sellerConfig.prop");

            Properties prop = new Properties();
            prop.loadFromXML(fin);
            String confStr = prop.getProperty("sellerConfig", "");
            return GsonUtils.getObject(confStr, new TypeToken<SellerStationConfigInfo>() {}.getType());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Routes every registered click by view id. Most branches hide the soft keyboard first so that
     * the picker or popup is not covered.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.iv_sellerStation_facade:
                writeAndCameraTaskFacade();
                break;
            case R.id.btn_toolbar_back:
                TDevice.hideSoftInputWindow(this);
                finish();
                break;
            case R.id.tv_sellerStation_discount:
                TDevice.hideSoftInputWindow(this);
                // If the configuration has not loaded, a discount tap does nothing; an industry
                // tap shows a toast instead.
                if (configInfo != null) {
                    showDiscountPickerView(configInfo);
                }
                break;
            case R.id.tv_sellerStation_profession:
                if (configInfo == null) {
                    ToastUtils.showShort("无可选择行业");
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    return;
                }
                showIndustryPickerView(configInfo);
                break;
            case R.id.tv_sellerStation_startTime:
                TDevice.hideSoftInputWindow(this);
                showStartTimePopupWindow();
                break;
            case R.id.tv_sellerStation_endTime:
                TDevice.hideSoftInputWindow(this);
                showEndTimePopupWindow();
                break;
            case R.id.tv_sellerStation_protocol:
                startActivity(new Intent(SellerStationedModifyActivity.this, SellerStationProtocolActivity.class));
                break;
            case R.id.btn_sellerStation_submit:
                TDevice.hideSoftInputWindow(this);
                submit();
                break;
            // The chosen district does not come back through onActivityResult. It arrives as a
            // DistrictRefreshEvent, which onEventMainThread handles. The static curSourceDistrict
            // is set before the start so the choice screens can tell which caller they serve.
            case R.id.tv_sellerStation_district:
                TDevice.hideSoftInputWindow(this);
                if (configInfo != null) {
                    Intent intent=new Intent(SellerStationedModifyActivity.this, ProvinceDistrictChoiceActivity.class);
                    intent.putParcelableArrayListExtra("province_item", configInfo.getAreas());
                    CountyDistrictChoiceActivity.curSourceDistrict = 1;
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bottom popup for the opening time. Confirm writes an HH:mm value into
     * startTimeTv, and every way of dismissing it resets the window dimming.
     */
    private void initStartTimePopup() {
        View contentView = View.inflate(this, R.layout.popup_time_choose, null);
        final TimePicker timePicker = contentView.findViewById(R.id.timePicker);
        // 24-hour mode makes getHour return 0 to 23 directly, so no AM/PM conversion is needed.
        timePicker.setIs24HourView(true);
        TextView certainTv = contentView.findViewById(R.id.tv_timePicker_certain);
        TextView cancelTv = contentView.findViewById(R.id.tv_timePicker_cancel);
        certainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = timePicker.getHour();
                int min = timePicker.getMinute();

                // Each part is zero-padded to two digits; for example hour 9 and minute 5 give
                // "09:05", while 14 and 30 give "14:30". The padded string and the plain int both
                // go through append(Object).
                String curSelectTime = new StringBuilder().append(hour < 10 ? "0" + hour : hour).append(":").append(min < 10 ? "0" + min : min).toString(); // HH:mm时间格式
                startTimeTv.setText(curSelectTime);
                // Dismissing fires the OnDismissListener below, which sets the window alpha back
                // to 1.
                startTimePopWindow.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimePopWindow.dismiss();
            }
        });

        getResources().getDisplayMetrics();
        startTimePopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus focusable lets an outside tap or the back key close the popup.
        // The background drawable is set because, on older platform versions, PopupWindow only
        // reacts to outside touches when it has one.
        startTimePopWindow.setOutsideTouchable(true);
        startTimePopWindow.setFocusable(true);
        startTimePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        startTimePopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // The listener runs on confirm, on cancel and on outside dismissal alike, undoing the 0.4
        // alpha that the show methods apply.
        startTimePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Same construction as initStartTimePopup, but confirm writes into endTimeTv and closes
     * endTimePopWindow.
     */
    private void initEndTimePopup() {
        View contentView = View.inflate(this, R.layout.popup_time_choose, null);
        final TimePicker timePicker = contentView.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        TextView certainTv = contentView.findViewById(R.id.tv_timePicker_certain);
        TextView cancelTv = contentView.findViewById(R.id.tv_timePicker_cancel);
        certainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = timePicker.getHour();
                int min = timePicker.getMinute();

                // Same zero-padding as the start popup; for example 18:00 stays "18:00" and 7:45
                // becomes "07:45".
                String curSelectTime = new StringBuilder().append(hour < 10 ? "0" + hour : hour).append(":").append(min < 10 ? "0" + min : min).toString(); // HH:mm时间格式
                endTimeTv.setText(curSelectTime);
                endTimePopWindow.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimePopWindow.dismiss();
            }
        });

        getResources().getDisplayMetrics();
        endTimePopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        endTimePopWindow.setOutsideTouchable(true);
        endTimePopWindow.setFocusable(true);
        endTimePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        endTimePopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        endTimePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Builds the popup lazily on first call. The isShowing guard stops a second tap from dimming
     * or showing it again. lnr_seller_stationed serves only as the anchor that provides the window
     * token, and Gravity.BOTTOM places the popup at the bottom of the screen.
     */
    public void showStartTimePopupWindow() {
        if (startTimePopWindow == null) {
            initStartTimePopup();
        }
        if (!startTimePopWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the whole activity window; the popup's dismiss listener restores it.
            lp.alpha = 0.4f; //设置透明度,这样才可以让背景也跟着变暗
            getWindow().setAttributes(lp);
            startTimePopWindow.showAtLocation((View) findViewById(R.id.lnr_seller_stationed), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Counterpart of showStartTimePopupWindow for the closing time.
     */
    public void showEndTimePopupWindow() {
        if (endTimePopWindow == null) {
            initEndTimePopup();
        }
        if (!endTimePopWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f; //设置透明度,这样才可以让背景也跟着变暗
            getWindow().setAttributes(lp);
            endTimePopWindow.showAtLocation((View) findViewById(R.id.lnr_seller_stationed), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Uses a two-level picker in which options2Items.get(i) holds the children of
     * options1Items.get(i). The parameter shadows the configInfo field but refers to the same
     * object when called from onClick.
     */
    private void showIndustryPickerView(SellerStationConfigInfo configInfo) {

        if (industryPickerView == null) {
            List<IndustryParentInfo> options1Items = configInfo.getIndustry();
            List<List<IndustryChildInfo>> options2Items = new ArrayList<>();
            for (IndustryParentInfo parent : options1Items) {
                options2Items.add(parent.getChild());
            }
            //条件选择器
            industryPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    IndustryParentInfo tm = options1Items.get(options1);
                    IndustryChildInfo tc = options2Items.get(options1).get(option2);

                    professionTv.setText(TextUtils.concat(tm.getName(), "-", tc.getName()));
                    // The tag, not the visible text, is what submit compares and sends as
                    // shop_industry.
                    professionTv.setTag(TextUtils.concat(tm.getId(), "_", tc.getId()));
                }
            })
                    .setTitleText("行业选择")
                    .setContentTextSize(18)
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0x00000000) //设置外部遮罩颜色
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            // Linking the two lists makes the second wheel follow whichever parent is selected.
            industryPickerView.setPicker(options1Items, options2Items);
        }
        industryPickerView.show();
    }

    /**
     * Offers the discount rates from the configuration. The selected text is shown as is and later
     * sent as shop_rate.
     */
    private void showDiscountPickerView(SellerStationConfigInfo configArgs) {

        if (discountPickerView == null) {
            // The rate list is split on commas; a value such as "9.5,9,8.5" becomes three options.
            // Arrays.asList returns a fixed-size view of the split array.
            List<String> discountRates = Arrays.asList(TextUtils.split(configArgs.getShop_rate(), ","));

            discountPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int optPos, int curPos, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String opt = discountRates.get(optPos);
                    discountTv.setText(opt);
                }
            })
                    .setTitleText("折扣率")
                    .setContentTextSize(18)
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0x00000000) //设置外部遮罩颜色
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            discountPickerView.setPicker(discountRates);
        }
        discountPickerView.show();
    }


    /**
     * A dialog-style alternative to the start-time popup, built from the picker library. It writes
     * the hour and minute without padding, so 9:05 appears as "9:5".
     */
    private void showStartTimePicker() {

        if (startTimePickerView == null) {
            startTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(date);
                    int startHour = selectedDate.get(Calendar.HOUR_OF_DAY);
                    int startMin = selectedDate.get(Calendar.MINUTE);
                    startTimeTv.setText(startHour + ":" + startMin);
                }
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            Log.i("pvTime", "onTimeSelectChanged");
                        }
                    })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .isDialog(true)//是否显示为对话框样式
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.i("pvTime", "onCancelClickListener");
                        }
                    })
                    .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                    .setLineSpacingMultiplier(2.0f)
                    .isAlphaGradient(true)
                    .build();


            // getDialog is non-null only because isDialog(true) was set. The container is then
            // stretched to full width at the bottom of the screen.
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
                    // A dim amount of 0.3 darkens the activity behind the dialog less than the 0.4
                    // alpha used by the popups.
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
        startTimePickerView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Unregistering from EventBus pairs with the register call in onCreate. Each pending
        // request is unsubscribed so its callbacks cannot reach widgets of a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (submitSubscribe != null && !submitSubscribe.isUnsubscribed()) {
            submitSubscribe.unsubscribe();
        }
        if (configSubscribe != null && !configSubscribe.isUnsubscribed()) {
            configSubscribe.unsubscribe();
        }
        if (detailsSubscribe != null && !detailsSubscribe.isUnsubscribed()) {
            detailsSubscribe.unsubscribe();
        }
        if (uploadSubscribe != null && !uploadSubscribe.isUnsubscribed()) {
            uploadSubscribe.unsubscribe();
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();

        // Location is stopped before destroyLocation releases and nulls the client.
        stopLocation();
        destroyLocation();
    }

    /**
     * Each field holds only the latest request of its kind; starting a new upload or submit
     * replaces the reference without cancelling the earlier one.
     */
    private Subscription smsSubscribe;
    private Subscription configSubscribe;
    private Subscription submitSubscribe;
    private Subscription uploadSubscribe;
    private Subscription detailsSubscribe;

    /**
     * These request codes tell PictureSelector results apart, and onActivityResult handles only
     * the facade code. The Type_ constants tell exeImgUpload which server-path field to fill.
     */
    private static final int CHOOSE_IMG_REQUEST_FACADE = 257;
    private static final int CHOOSE_IMG_REQUEST_LICENCE = 258;
    private static final int Type_IMG_FACADE = 1;
    private static final int Type_IMG_LICENCE = 2;
    /**
     * Both permissions are requested together, and the gallery opens only when all of them are
     * granted.
     */
    private static final String[] WRITE_AND_CAMERA = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    /**
     * Holds the server path of the logo. updateDisplay seeds it with the existing logo, it is
     * cleared when a new image is picked, and it is filled again when the upload succeeds. Because
     * submit refuses an empty value, the form cannot be sent while an upload is pending or after a
     * failed one.
     */
    private String facadeServerImg = "";
    private String licenceServerImg = "";

    /**
     * Opens the image picker with a camera entry and single selection. Compression at quality 80
     * makes getCompressPath usable in onActivityResult, where the result arrives under
     * CHOOSE_IMG_REQUEST_FACADE.
     */
    private void openImgGalleryFacade() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .compress(true)
                .isCamera(true)
                .previewImage(true)//是否可预览图片
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_IMG_REQUEST_FACADE);
    }

    private void openImgGalleryLicence() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .compress(true)
                .isCamera(true)
                .previewImage(true)//是否可预览图片
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_IMG_REQUEST_LICENCE);
    }

    private boolean hasWriteAndCameraPermissions() {
        return EasyPermissions.hasPermissions(this, WRITE_AND_CAMERA);
    }

    /**
     * Code 123 links this method to EasyPermissions: once both permissions are granted, the
     * library calls it again and the gallery opens without a second tap.
     */
    @AfterPermissionGranted(123)
    public void writeAndCameraTaskFacade() {
        if (hasWriteAndCameraPermissions()) {
            // Have permission, do the thing!
            openImgGalleryFacade();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_write_camera),
                    123,
                    WRITE_AND_CAMERA);
        }
    }

    /**
     * Only RESULT_OK with data is handled. The first item is taken because maxSelectNum(1) allows
     * a single image. The preview is shown from the local file at once, while the server path is
     * cleared until the upload returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Result返回
        if (resultCode == Activity.RESULT_OK && data != null) {//图库选择返回
            if (requestCode == CHOOSE_IMG_REQUEST_FACADE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);

                String compressPath = localMedia.getCompressPath();
                Glide.with(this).load(compressPath).into(facadeIv);
                facadeServerImg = "";
                exeImgUpload(Type_IMG_FACADE, compressPath);

            }

        }
    }


    /**
     * Sends the token and the image as one multipart form and stores the returned path in the
     * field chosen by type. Status "0000" keeps info as the path, "0002" opens the login-expired
     * dialog, and any other status or a network error only shows a message, leaving the path
     * empty.
     */
    private void exeImgUpload(final int type, String compressPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //追加参数
        builder.addFormDataPart("token", ConstantOnly.token);
        //追加文件
        File file = new File(compressPath);
        // The file body reads from disk when the request is written, so compressPath must still
        // exist at that moment.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        String fileName;
        try {
            // URLEncoder uses form encoding, so "my shop.jpg" becomes "my+shop.jpg" and non-ASCII
            // names become %XX sequences; UTF-8 is always available on the platform.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fileName = null;
        }
        builder.addFormDataPart("image", fileName, fileBody);
        // The body is built only so its parts can be extracted, because uploadSellerImg takes a
        // list of parts rather than a whole body.
        List<MultipartBody.Part> parts = builder.build().parts();

        uploadSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uploadSellerImg(parts)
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
                        Toast.makeText(SellerStationedModifyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ImgUploadData impUploadData) {
                        if ("0000".equals(impUploadData.getStatus())) {
                            Toast.makeText(SellerStationedModifyActivity.this, impUploadData.getMessage(), Toast.LENGTH_SHORT).show();

                            String info = impUploadData.getInfo();
                            if (type == Type_IMG_FACADE) {
                                facadeServerImg = info;
                            } else if (type == Type_IMG_LICENCE) {
                                licenceServerImg = info;
                            }

                        } else {
                            if (TextUtils.equals("0002", impUploadData.getStatus())) {
                                showLoginExpireDialog(impUploadData.getMessage());
                            } else {
                                Toast.makeText(SellerStationedModifyActivity.this, impUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 代码逻辑说明: [获取商家入住配置参数]
     */
    private void getConfigArgs() {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        configSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .sellerConfig(param)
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
                        Toast.makeText(SellerStationedModifyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SellerStationConfigData sellerConfig) {
                        if ("0000".equals(sellerConfig.getStatus())) {
                            configInfo = sellerConfig.getInfo();
                        } else {
                            if ("0002".equals(sellerConfig.getStatus())) {
                                showLoginExpireDialog(sellerConfig.getMessage());
                            } else {
                                Toast.makeText(SellerStationedModifyActivity.this, sellerConfig.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Checks the fields in screen order and stops at the first one that is missing, with a toast.
     * It then builds the request from the token, the logo path, each field that differs from the
     * baseline set in updateDisplay, and the coordinates when any are known.
     */
    private void submit() {

        if (TextUtils.isEmpty(facadeServerImg)) {
            Toast.makeText(this, "请选择店铺门面照片", Toast.LENGTH_SHORT).show();
            return;
        }

        String shopName = shopNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请输入门店名称", Toast.LENGTH_SHORT).show();
            return;
        }


        String sellerName = edt_sellerStation_sellerName.getText().toString().trim();
        if (TextUtils.isEmpty(sellerName)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请输商铺名称", Toast.LENGTH_SHORT).show();
            return;
        }

        String tel = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请输入服务电话", Toast.LENGTH_SHORT).show();
            return;
        }
        String startTime = startTimeTv.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请选择营业开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String endTime = endTimeTv.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请选择营业结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the two times into one value, for example "09:00" and "18:00" become
        // "09:00-18:00", which is the same form updateDisplay splits.
        String time = TextUtils.concat(startTime, "-", endTime).toString();

        List<WeekInfo> weekInfos = weekAdapter.getSelectedList();
        if (weekInfos.isEmpty()) {
            Toast.makeText(SellerStationedModifyActivity.this, "请选择营业时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Appends a comma after each selected day and then removes the last one, so two selected
        // days give "周一,周三". The emptiness check above ensures there is a character to remove.
        StringBuilder week = new StringBuilder();
        for (WeekInfo info : weekInfos) {
            week.append(info.getWeekName()).append(",");
        }
        week.deleteCharAt(week.length() - 1);

        String provinceId = "", cityId = "", countyId = "";
        // district is the shared DistrictInfo instance, filled either by updateDisplay or by a
        // district-choice event.
        if (null != district) {
            provinceId =  district.getProvinceId();
            cityId =  district.getCityId();
            countyId =  district.getCountyId();
        }

        // Only the county id is checked; a chosen county is assumed to bring its province and city
        // ids with it.
        if (TextUtils.isEmpty(countyId)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请选择省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String detail = detailsEdt.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请输入店铺详情", Toast.LENGTH_SHORT).show();
            return;
        }
        String discount = discountTv.getText().toString();
        if (TextUtils.isEmpty(discount)) {
            Toast.makeText(SellerStationedModifyActivity.this, "请选择折扣费率", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isAgree = agreeChk.isChecked();
        if (!isAgree) {
            Toast.makeText(SellerStationedModifyActivity.this, "请您同意协议", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("shop_logo", facadeServerImg);

        // shopNameEdt is compared with the nickname baseline and sent as shop_nickname; the
        // seller-name field below maps to shop_name.
        if (!TextUtils.equals(shopName, this.shopNickName)) {
            param.put("shop_nickname", shopName);
        }

        if (!TextUtils.equals(sellerName, this.shopName)) {
            param.put("shop_name", sellerName);
        }

        if (!TextUtils.equals(tel, this.shop_phone)) {
            param.put("shop_phone", tel);
        }

        // 标签只在重新选择行业后才有值
        Object industryTag = professionTv.getTag();
        // When the industry was never re-picked, the tag is null and shop_industry is left out,
        // keeping the stored industry.
        if (industryTag != null && !TextUtils.equals(industryTag.toString(), this.shopIndustry)) {
            param.put("shop_industry", industryTag.toString());
        }

        // An untouched "start-end" string from the server compares equal here and is omitted.
        if (!TextUtils.equals(time, this.businessHours)) {
            param.put("business_hours", time);
        }

        if (!TextUtils.equals(week.toString(), this.businessWeek)) {
            param.put("business_week", week.toString());
        }

        // Comparing only the county id decides whether all three region ids are sent together.
        if (!TextUtils.equals(countyId, this.countryID)) {
            param.put("province_id", provinceId);
            param.put("city_id", cityId);
            param.put("country_id", countyId);
        }

        if (!TextUtils.equals(address, this.address)) {
            param.put("address", address);
        }

        // A live location fix takes priority over the stored coordinates. If neither exists, both
        // keys are omitted rather than sent one at a time.
        String lat = fixLatitude != null ? fixLatitude : latitude;
        String lng = fixLongitude != null ? fixLongitude : longitude;
        if (lat != null && lng != null) {
            param.put("latitude", lat);
            param.put("longitude", lng);
        }


        if (!TextUtils.equals(detail, this.shopInfo)) {
            param.put("shop_info", detail);
        }

        if (!TextUtils.equals(discount, this.shopRate)) {
            param.put("shop_rate", discount);
        }

        // The button stays disabled from onStart until completion or error, which blocks duplicate
        // submissions. A "0000" reply closes the screen; any other reply leaves the form open for
        // another try.
        submitSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .shopDecorateSet(param)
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
                        tipDialog.dismiss();
                        submitBtn.setEnabled(true);
                        Toast.makeText(SellerStationedModifyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ModifyShopperSettingData impShopperModify) {
                        if ("0000".equals(impShopperModify.getStatus())) {
                            Toast.makeText(SellerStationedModifyActivity.this, impShopperModify.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            if (TextUtils.equals("0002", impShopperModify.getStatus())) {
                                showLoginExpireDialog(impShopperModify.getMessage());
                            } else {
                                Toast.makeText(SellerStationedModifyActivity.this, impShopperModify.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //请求运行时权限成功
        if(122 == requestCode){
            initLocation();
            startLocation();
        }
    }

    /**
     * For location, a denial shows a reminder toast. For any request code, a permanently denied
     * permission opens the app-settings dialog, since asking again would not show the system
     * prompt.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //请求运行时权限失败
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
     * Requires initLocation to have run first; otherwise locationClient is still null.
     */
    private void startLocation(){
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * The client is created in initLocation and released in destroyLocation. mFirstFix makes the
     * camera move and marker placement happen only once. fixLatitude and fixLongitude keep the
     * latest fix as strings for submit.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private boolean mFirstFix = false;
    private String fixLatitude, fixLongitude;

    /**
     * Only results with error code 0 are used. Every successful fix overwrites the stored
     * coordinates, but only the first one moves the camera (zoom 18, tilt 30, bearing 0) and
     * replaces everything on the map with one marker.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //解析定位结果
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                double lng = aMapLocation.getLongitude();
                double lat = aMapLocation.getLatitude();
                fixLatitude = String.valueOf(lat);
                fixLongitude = String.valueOf(lng);
                aMapLocation.getAddress();
                LatLng latLng = new LatLng(lat, lng);
                if (!mFirstFix) {
                    mFirstFix = true;
                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 30, 0)));
                    //首次定位，添加Marker点
                    aMap.clear();
                    aMap.addMarker(new MarkerOptions().position(latLng).icon(
                            BitmapDescriptorFactory.defaultMarker(240.0f)));
                }
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(5000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // This setter is static, so the protocol applies to every location client in the process,
        // not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

    /**
     * moveCamera jumps to the target with no animation.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Null-checked because the client exists only after location permission was granted.
     */
    private void stopLocation(){
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation(){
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
     * The application context is passed so the client does not keep a reference to this activity.
     * The null check makes repeated calls reuse the existing client.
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
     * Location setup goes through locationTask so that the permission check and request happen
     * first.
     */
    private void initMyLocation() {
        locationTask();
    }

    /**
     * With permission granted, it starts locating immediately. Otherwise it asks under code 122,
     * and EasyPermissions calls this method again once the permission is granted.
     */
    @AfterPermissionGranted(122)
    public void locationTask() {
        if (hasLocationPermission()) {
            // Have permission, do the thing!
            initLocation();
            startLocation();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.perm_location),
                    122,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Keeps the details text within 500 characters and updates the counter. onTextChanged stores
     * the new text, and afterTextChanged then measures it.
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
            // The counter shows the current length, for example "37/500", including the length of
            // text set by updateDisplay.
            detailsCnt.setText(String.format("%1$s/500", s.length()));

            selectionStart = detailsEdt.getSelectionStart();
            selectionEnd = detailsEdt.getSelectionEnd();
            // Past 500 characters, it deletes the character just before the cursor and sets the
            // text again. That re-enters this watcher with the shortened text.
            if (wordNum.length() > 500) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionEnd;
                detailsEdt.setText(s);
                detailsEdt.setSelection(tempSelection);
            }
        }
    };

    private DistrictInfo district;
    @Subscribe
    public void onEventMainThread(DistrictRefreshEvent event) {
        district = DistrictInfo.getDistrictInstance();
        districtTv.setText(TextUtils.concat(district.getProvinceName(), "\t", district.getCityName(), "\t", district.getCountyName()));
    }


    /**
     * Loads the current profile with the token. A "0000" reply stores it and fills the form
     * through updateDisplay, "0002" shows the login-expired dialog, and anything else shows the
     * server message.
     */
    private void getDetails() {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        detailsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .sellerCentreDetails(param)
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
                        Toast.makeText(SellerStationedModifyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SellerShopDecorationData sellerConfig) {
                        if ("0000".equals(sellerConfig.getStatus())) {
                            sellerShopDecorationInfo = sellerConfig.getInfo();
                            updateDisplay(sellerShopDecorationInfo);
                        } else {
                            if ("0002".equals(sellerConfig.getStatus())) {
                                showLoginExpireDialog(sellerConfig.getMessage());
                            } else {
                                Toast.makeText(SellerStationedModifyActivity.this, sellerConfig.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    // 详情信息
    private SellerShopDecorationInfo sellerShopDecorationInfo;
    /**
     * The profile as loaded from the server. submit compares the current inputs with these values
     * to decide which keys to send, and the values never change after updateDisplay.
     */
    private String shopLogoPath,shopNickName,shopName,shop_phone,shopIndustry,
            businessHours,businessWeek,provinceID,cityID,countryID, address,
            latitude,longitude,shopInfo,shopRate,shopStatus,businessStatus,
            province,city,country,shopIndustryName ;

    /**
     * Copies the profile into the baseline fields and widgets. businessHours must contain "-", so
     * that "09:00-18:00" splits into ["09:00", "18:00"]. businessWeek is split on commas and
     * matched to the weekday items.
     */
    private void updateDisplay(SellerShopDecorationInfo sellerShopDecorationInfo) {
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

        Glide.with(SellerStationedModifyActivity.this).load(shopLogoPath).into(facadeIv);
        shopNameEdt.setText(shopNickName);
        // Places the cursor after the loaded nickname, which means the nickname must not be null.
        shopNameEdt.setSelection(shopNickName.length());
        edt_sellerStation_sellerName.setText(shopName);
        phoneEdt.setText(shop_phone);
        professionTv.setText(shopIndustryName);

        String[] startAndEmdTimt = TextUtils.split(businessHours,"-");

        startTimeTv.setText(startAndEmdTimt[0]);
        endTimeTv.setText(startAndEmdTimt[1]);
        String[] weeks = TextUtils.split(businessWeek, ",");

        weekAdapter.setItemsChecked(weeks);

        // Joins the region names with no separator, unlike the tab-separated text shown after a
        // new choice.
        districtTv.setText(TextUtils.concat(province, city, country));
        addressEdt.setText(address);

        detailsEdt.setText(shopInfo);
        discountTv.setText(shopRate);

        // 防止提交市少图片
        facadeServerImg = shopLogoPath;

        // Seeds the shared district with the stored names and ids, so submit sees an unchanged
        // county without the picker being reopened.
        district = DistrictInfo.getDistrictInstance();
        district.setProvinceName(province);
        district.setProvinceId(provinceID);

        district.setCityName(city);
        district.setCityId(cityID);

        district.setCountyName(country);
        district.setCountyId(countryID);
    }
}
