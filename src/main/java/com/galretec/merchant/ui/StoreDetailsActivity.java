/*
 * Shows one store's details. It reads the store id and coordinates from a bundle in the launching
 * intent, requests the details through Retrofit on an io thread, and fills the banner, name,
 * address, rate, distance, hours and masked phone on the main thread. After a successful response
 * it clicks the first tab. The tab listener lazily creates the details or coupon fragment, adds it
 * to the container once, and hides every other fragment in fragmentList. The fragment fields and
 * fragmentList are state that onSaveInstanceState and initSaveInstance carry across recreation,
 * while the phone row and map link start dialing and navigation.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galretec.common.bean.BannerDataBean;
import com.galretec.common.bean.StoreItemDetailsBannerInfo;
import com.galretec.common.bean.StoreItemDetailsData;
import com.galretec.common.bean.StoreItemDetailsInfo;
import com.galretec.common.utils.Utils;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.fragments.StoreCouponListFragment;
import com.galretec.merchant.fragments.StoreItemDetailsFragment;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家详情
 */
public class StoreDetailsActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
  /**
   * Bundle keys under which onSaveInstanceState stores the two fragments and initSaveInstance
   * reads them back, so both methods must use the same key for each fragment.
   */
  private static final String COUPON_FRAGMENT_KEY = "couponFragment";
  private static final String DETAILS_FRAGMENT_KEY = "detailsFragment";
  /**
   * Callers put the id and coordinates, as strings, inside a bundle stored in the intent under
   * Key_StoreItem_Bundle, and initData reads all three from that bundle.
   */
  public static final String Key_StoreItem_Bundle = "key-store-item-bundle";
  public static final String Key_StoreItem_ID = "key-store-item-id";
  public static final String Key_StoreItem_Latitude = "key-store-item-latitude";
  public static final String Key_StoreItem_Longitude = "key-store-item-longitude";
  private Banner banner;
  private TextView shopNameTv, addressTv, distanceTv, coinTv, businessTimeTv, phoneTv, businessTimeTitleTv;
  private Subscription indexSubscribe;
  private QMUITipDialog tipDialog;
  private RadioGroup radioGroup;
  /**
   * Set only by a response with status "0000". Until then tab switches only restyle the tabs, and
   * the map click does not navigate.
   */
  private StoreItemDetailsInfo detailsInfo;
  private StoreItemDetailsFragment detailsFragment;
  private StoreCouponListFragment couponListFragment;
  /**
   * Every fragment believed to be in the container, so showFragment can hide all but one. It is
   * filled both from restored state and by addFragment.
   */
  private List<Fragment> fragmentList = new ArrayList<>();
  /**
   * Raw phone number from the last successful response; the view shows only the masked form, so
   * callPhone dials this field.
   */
  private String currentPhone;
  private TipsDialog gpsDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_details);
    initStatusBar();
    // Restore runs before initWidgets and initData, so the fragment fields are already set when
    // the first tab is clicked and restored instances are reused instead of being created again.
    initSaveInstance(savedInstanceState);
    initWidgets();
    initData();
  }

  private void initSaveInstance(Bundle savedInstanceState) {
    if (savedInstanceState != null) {//获取保存的fragment ，当fragment被系统异常销毁的时候
      // getFragment gives null for a key that was not saved, which happens when that tab was never
      // opened; addToList then skips it.
      detailsFragment = (StoreItemDetailsFragment) getSupportFragmentManager().getFragment(savedInstanceState, DETAILS_FRAGMENT_KEY);
      couponListFragment = (StoreCouponListFragment) getSupportFragmentManager().getFragment(savedInstanceState, COUPON_FRAGMENT_KEY);
      addToList(detailsFragment);  // detailsFragment是通过getFragment获取到的，getFragment只能获取到已经存在的Fragment
      addToList(couponListFragment);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only fragments currently attached are saved, because putFragment works on fragments managed
    // by this FragmentManager.
    if (detailsFragment != null && detailsFragment.isAdded()) {
      getSupportFragmentManager().putFragment(outState, DETAILS_FRAGMENT_KEY, detailsFragment);
    }
    if (couponListFragment != null && couponListFragment.isAdded()) {
      getSupportFragmentManager().putFragment(outState, COUPON_FRAGMENT_KEY, couponListFragment);
    }
  }

  private void addToList(Fragment fragment) {//非空的Fragment添加到fragmentList
    if (fragment != null) {
      fragmentList.add(fragment);
    }
  }

  private void addFragment(Fragment fragment) {
    // A fragment already in the container, including one restored after recreation, is neither
    // added again nor appended to fragmentList a second time.
    if (!fragment.isAdded()) {
      getSupportFragmentManager().beginTransaction().add(R.id.fr_storeDetails_container, fragment).commit();
      fragmentList.add(fragment);
    }
  }

  private void showFragment(Fragment fragment) {
    for (Fragment fragmentItem : fragmentList) {//隐藏除当前要显示的Fragment以外的所有Fragment
      if (fragmentItem != fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragmentItem).commit();
      }
    }
    // Each hide and the final show are separate commits; the target is shown last, so it ends up
    // visible even if an earlier tab switch hid it.
    getSupportFragmentManager().beginTransaction().show(fragment).commit();
  }

  private void initData() {
    // Precondition: the launching intent carries the bundle under Key_StoreItem_Bundle, since the
    // result is used without a null check. Note that latitude is passed before longitude, matching
    // getDetails.
    Bundle bundle = getIntent().getBundleExtra(Key_StoreItem_Bundle);
    String id = bundle.getString(Key_StoreItem_ID);
    String longitude = bundle.getString(Key_StoreItem_Longitude);
    String latitude = bundle.getString(Key_StoreItem_Latitude);
    getDetails(id, latitude, longitude);
  }

  // 初始化控件
  private void initWidgets() {
    // Built once here; the getDetails subscriber shows it in onStart and dismisses it in
    // onCompleted or onError.
    tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载")
        .create();
    TextView tvBack = findViewById(R.id.btn_toolbar_back);
    TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
    tvToolbarTitle.setText("商家详情");
    tvBack.setOnClickListener(this);
    banner = findViewById(R.id.banner_store_details);
    shopNameTv = findViewById(R.id.tv_store_details_name);
    addressTv = findViewById(R.id.tv_store_details_address);
    TextView mapTv = findViewById(R.id.tv_store_details_map);
    coinTv = findViewById(R.id.tv_store_details_coin);
    distanceTv = findViewById(R.id.tv_store_details_distance);
    businessTimeTitleTv = findViewById(R.id.tv_store_details_timeTitle);
    businessTimeTv = findViewById(R.id.tv_store_details_time);
    LinearLayout llPhone = findViewById(R.id.lnr_store_details_phone);
    phoneTv = findViewById(R.id.tv_store_details_phone);
    llPhone.setOnClickListener(this);
    mapTv.setOnClickListener(this);
    radioGroup = findViewById(R.id.rg_store_details);
    // The first tab's original text colors are captured before any restyling, so unchecked tabs
    // can be reset to them later.
    final ColorStateList defaultTabColors = ((RadioButton) radioGroup.getChildAt(0)).getTextColors();
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Restyles every child of the group, making the checked one bold black and the others
        // plain with the captured colors; every child is assumed to be a RadioButton.
        for (int i = 0; i < group.getChildCount(); i++) {
          RadioButton btn = (RadioButton) group.getChildAt(i);
          if (btn.isChecked()) {
            btn.setTypeface(Typeface.DEFAULT_BOLD);
            btn.setTextColor(Color.BLACK);
          } else {
            btn.setTypeface(Typeface.DEFAULT);
            btn.setTextColor(defaultTabColors);
          }
        }
        // Fragments need detailsInfo for their arguments, so before the details arrive only the
        // styling above happens. Any checked id other than the details tab selects the coupon
        // list.
        if (detailsInfo != null) {
          if (checkedId == R.id.rb_storeDetails_details) {
            addDetailsFragment();
          } else
            addCouponFragment();
        }
      }
    });
  }

  private void addDetailsFragment() {
    // Created once and then reused; a restored instance from initSaveInstance is reused as well,
    // keeping the arguments it was first created with.
    if (detailsFragment == null)
      detailsFragment = StoreItemDetailsFragment.newInstance(detailsInfo.getShop_info(), "");
    addFragment(detailsFragment);
    showFragment(detailsFragment);
  }

  /**
   * Same create-once, add-once, then show pattern as addDetailsFragment, with the store's
   * shoper_id as the argument.
   */
  private void addCouponFragment() {
    if (couponListFragment == null)
      couponListFragment = StoreCouponListFragment.newInstance(detailsInfo.getShoper_id(), "");
    addFragment(couponListFragment);
    showFragment(couponListFragment);
  }

  // 初始化状态栏
  private void initStatusBar() {
    // Sizes a placeholder view to the status bar height so the content starts below the system
    // status bar.
    LinearLayout llStatus = (LinearLayout) findViewById(R.id.status_bar);
    llStatus.setVisibility(View.VISIBLE);
    int statusHeight = StatusUtils.getStatusBarHeight(this);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llStatus.getLayoutParams();
    params.height = statusHeight;
    llStatus.setLayoutParams(params);
    StatusUtils.setStatusBar(this, true, false);
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.btn_toolbar_back:
        finish();
        break;
      case R.id.lnr_store_details_phone:
        // Passes phoneTv's text, which already holds Tools.encodePhone output. The sheet encodes
        // it again for its label, and dialing goes through callPhone, which uses currentPhone.
        showPhoneBottomSheetList(true, false, false, null, 2, false, false,
            phoneTv.getText().toString());
        break;
      case R.id.tv_store_details_map:
        // Without fine location permission the click does nothing, and nothing here asks for the
        // permission.
        if (hasLocationPermission()) {
          Log.e("===========", "===========");
          // When location is off, a single GPS dialog is created lazily and reused; onResume
          // dismisses it once location is on again.
          if (!Tools.judgeLocationOpen(this)) {
            if (gpsDialog == null)
              gpsDialog = Tools.createGpsDialog(this);
            gpsDialog.show();
          } else {//跳转导航界面
            // The whole details object travels in the intent, so StoreItemDetailsInfo must be
            // Parcelable or Serializable for this putExtra to compile.
            if (detailsInfo != null) {
              Intent intent = new Intent(this, StoreDetailsNavActivity.class);
              intent.putExtra("store-details-nav", detailsInfo);
              startActivity(intent);
            }
          }
        }
        break;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    Logout.e("storedetail====", "onResume=====");
    if (Tools.judgeLocationOpen(this)) {//点击导航时判断gps，如果gps关闭时弹出的dialog，点击去完善后，手动开启gps回来时会关闭dialog
      if (gpsDialog != null && gpsDialog.isShowing()) {//dialog存在，且处于显示状态
        gpsDialog.dismiss();
      }
    }
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Logs the banner size once the window has focus, by which point layout has measured it.
    Log.e("WW", banner.getWidth() + "---" + banner.getHeight());
  }

  private boolean hasLocationPermission() {
    return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  //电话弹框
  private void showPhoneBottomSheetList(boolean gravityCenter, boolean addCancelBtn, boolean withIcon,
      CharSequence title, int itemCount, boolean allowDragDismiss,
      boolean withMark, String phoneNumber) {
    // The sheet has two items: position 0 dials and position 1 is the cancel entry. Every tap
    // first dismisses the sheet.
    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
    builder.setGravityCenter(gravityCenter)
        .setSkinManager(QMUISkinManager.defaultInstance(this))
        .setTitle(title)
        .setAddCancelBtn(addCancelBtn)
        .setAllowDrag(allowDragDismiss)
        .setNeedRightMark(withMark)
        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
          @Override public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
            dialog.dismiss();
            if (position == 0) {
              callPhone(phoneNumber);
            }
          }
        });
    if (withMark) {
      builder.setCheckedIndex(40);
    }
    // Item order matters: the click handler treats position 0 as the dial entry.
    builder.addItem(String.format("拨打%1$s", Tools.encodePhone(phoneNumber)));
    builder.addItem("取消");
    QMUIBottomSheet qmuiBottomListSheet = builder.build();
    qmuiBottomListSheet.show();
  }

  /**
   * Returns true when the package manager knows pkgName; NameNotFoundException leaves packageInfo
   * null, which gives false.
   */
  private Boolean isInstallAPP(Context context, String pkgName) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    if (packageInfo == null) {
      return false;
    } else {
      return true;
    }
  }

  private void getDetails(String id, String latitude, String longitude) {
    // Request fields in insertion order; a value is null when the bundle lacked that key.
    Map<String, String> stringMap = new LinkedHashMap<>();
    stringMap.put("shoper_id", id);
    stringMap.put("longitude", longitude);
    stringMap.put("latitude", latitude);
    // The subscription is kept so that onDestroy can unsubscribe.
    indexSubscribe = RetrofitUtils.getInstance()
        .create(RetrofitService.class)
        .storeItemDetails(stringMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<StoreItemDetailsData>() {
          @Override public void onCompleted() {
            tipDialog.dismiss();
          }

          @Override public void onError(Throwable e) {
            Log.e("PP", e.toString());
            tipDialog.dismiss();
          }

          @Override public void onNext(StoreItemDetailsData data) {

            // Only status "0000" updates the screen. Any other status leaves the views and
            // detailsInfo unchanged, so the tabs and the map link stay inert.
            if ("0000".equals(data.getStatus())) {
              detailsInfo = data.getInfo();
              List<StoreItemDetailsBannerInfo> listBanner = detailsInfo.getBanner();
              String shopLogo = detailsInfo.getShop_logo();
              List<String> strings = new ArrayList<>();

              // With no banner entries the shop logo alone fills the banner, so an empty list plus
              // a logo gives one slide. getBanner is assumed non-null.
              if (listBanner.isEmpty()) {
                strings.add(shopLogo);
              } else {
                for (StoreItemDetailsBannerInfo bannerInfo : listBanner) {
                  strings.add(bannerInfo.getImage());
                }
              }

              ArrayList<BannerDataBean> bannerList = new ArrayList<>();
              for (String str : strings) {
                BannerDataBean bannerData = new BannerDataBean(str, "", 1);
                bannerList.add(bannerData);
              }
              Utils.INSTANCE.initBanner(StoreDetailsActivity.this, banner, bannerList, true);
              shopNameTv.setText(detailsInfo.getShop_nickname());
              // Province, city, country and street are joined with no separators.
              String address = String.format("%1$s%2$s%3$s%4$s", detailsInfo.getProvince(), detailsInfo.getCity(),
                  detailsInfo.getCountry(), detailsInfo.getAddress());
              addressTv.setText(address);
              // The second argument is a literal percent sign, so a rate of 5 yields text
              // beginning "赠送5%".
              String coin = String.format("赠送%1$s%2$s布兜币", detailsInfo.getShop_rate(), "%");
              coinTv.setText(coin);
              String distance = String.format("距离%1$s", detailsInfo.getDistance());
              distanceTv.setText(distance);
              // Only status "1" shows the hours. Any other value, null included, hides the hours
              // title and shows the resting text.
              if (TextUtils.equals("1", detailsInfo.getBusiness_status())) {
                businessTimeTv.setText(detailsInfo.getBusiness_hours());
              } else {
                businessTimeTitleTv.setVisibility(View.GONE);
                businessTimeTv.setText("商家休息中");
              }
              String phone = detailsInfo.getShop_phone();
              currentPhone = phone;
              phoneTv.setText(Tools.encodePhone(phone));
              // Clicking the first tab now that detailsInfo is set lets the tab listener create
              // and show the details fragment.
              radioGroup.getChildAt(0).performClick();
            }
          }

          @Override public void onStart() {
            super.onStart();
            tipDialog.show();
          }
        });
  }

  //打电话
  public void callPhone(String num) {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // Dials currentPhone; the num argument is not used. ACTION_DIAL opens the dialer with the
    // number filled in rather than placing the call.
    Uri data = Uri.parse("tel:" + currentPhone);
    intent.setData(data);
    startActivity(intent);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops a late response from updating the views of a destroyed activity.
    if (indexSubscribe != null && !indexSubscribe.isUnsubscribed()) {
      indexSubscribe.unsubscribe();
    }
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {

  }

  // fragment适配器
  public static class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * getItem reads fragmentList while getCount and getPageTitle read list_Title, so the two lists
     * must be the same length or getItem throws for positions past fragmentList.
     */
    private List<Fragment> fragmentList;
    private List<String> list_Title;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list) {
      super(fm);
      this.fragmentList = fragmentList;
      this.list_Title = list;
    }

    @Override public Fragment getItem(int position) {

      return fragmentList.get(position);
    }

    @Override public int getCount() {
      return list_Title.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return list_Title.get(position);
    }

    /**
     * Does not call super, so a page that leaves the retained range stays attached rather than
     * being detached.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {

    }
  }
}
