/*
 * Static helpers used across the merchant app's screens. They cover the numeric password pad, the
 * launchers that open RandomNumberActivity, location and permission prompts, version checks, APK
 * download and install, order actions, and a few string formatters. The password helpers share
 * state with their caller: a TextView array and a StringBuilder that must stay aligned digit for
 * digit. Every RandomNumberActivity launcher uses request code 87 and tells its flow apart only by
 * the "type_name" extra. The two download methods and the installer all work on the same
 * galretec.apk file under AppConfig.getDefaultSharePath(), so a download must finish before
 * execuInstallApk will find the file.
 */
package com.galretec.merchant.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.galretec.common.bean.CityInfo;
import com.galretec.common.bean.CountyInfo;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.Orders;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.VersionData;
import com.galretec.common.common.ActivityStackManager;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.push.JPushUtil;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OrdersStatusListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.MallGoodsListActivity;
import com.galretec.merchant.ui.PayPasswordSettingSmsNewActivity;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.mine.ui.NewShopCenterActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.security.SecureRandom;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tools {
	/**
	 * Reads user_type from the cached user record and accepts exactly two values, "00" and "02";
	 * any other value, including null, gives false.
	 */
	public static boolean checkIsCurRole(Context context) {
		String partnerId = CacheDataUtil.getInstance().getDataManager(context).getUserInfo().getUser_type();
		return (TextUtils.equals(partnerId,"00") || TextUtils.equals(partnerId,"02"));
	}
	/**
	 * 设置当前地址
	 */
	public static void setCurrentShareprer(Context context,List<ProvinceInfo> proList, AMapLocation aMapLocation) {
		// Stores "latitude,longitude" before the area lookup, so the raw position is saved even
		// when no area name below matches.
		CacheDataUtil.getInstance().setCurrentLocation(context,aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
		StringBuilder sb_id = new StringBuilder();
		StringBuilder sb_name = new StringBuilder();

		// Walks province, then city, then district, comparing names with equals() against the AMap
		// result; matching needs exact string equality at every level.
		for (int i = 0; i < proList.size(); i++) {
			if (proList.get(i).getName().equals(aMapLocation.getProvince())) {
				ProvinceInfo provinceInfo = proList.get(i);
				sb_id.append(proList.get(i).getId() + ",");
				sb_name.append(proList.get(i).getName() + ",");
				ArrayList<CityInfo> cityList = proList.get(i).getSub();
				for (int j = 0; j < cityList.size(); j++) {
					CityInfo cityInfo = cityList.get(j);
					if (cityList.get(j).getName().equals(aMapLocation.getCity())) {
						sb_id.append(cityList.get(j).getId() + ",");
						sb_name.append(cityList.get(j).getName() + ",");
						ArrayList<CountyInfo> countyList = cityList.get(j).getSub();
						for (int k = 0; k < countyList.size(); k++) {
							CountyInfo countyInfo = countyList.get(k);
							if (countyList.get(k).getName().equals(aMapLocation.getDistrict())) {
								sb_id.append(countyList.get(k).getId());
								sb_name.append(countyList.get(k).getName());
								// Only a full three-level match writes the selected area and
								// returns; a province or city match with no district match falls
								// through and persists nothing beyond the location string.
								DataManagerImpl.getDataManagerInstance(context).updateAreaIsSelected(provinceInfo.getId(),provinceInfo.getName(),
										cityInfo.getId(),cityInfo.getName(), countyInfo.getId(),countyInfo.getName());
								return;
							}
						}
					} else {
						continue;
					}
				}
			} else {
				continue;
			}
		}
	}
	public static void updateLoginLocalInfo(final Activity activity, final PersonalInfo user) {
		// Runs the local user update on an IO thread and delivers the updated-row count to the
		// main thread.
		Observable.create(new Observable.OnSubscribe<Integer>() {
			@Override
			public void call(Subscriber<? super Integer> subscriber) {
				GalreTecApplication galreTecApp = (GalreTecApplication) activity.getApplication();
				int reUser = CacheDataUtil.getInstance().getDataManager(activity).updateLocalUser("user_info",user);
				subscriber.onNext(reUser);
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Integer>() {

							@Override
							public void onCompleted() {

							}

							// A failed database update ends here with no logging or callback.
							@Override
							public void onError(Throwable throwable) {

							}

							@Override
							public void onNext(Integer integer) {
								// A positive return is taken as at least one row updated; zero
								// means no stored row was changed.
								if (integer > 0) {
									Logout.e("id222", "更新成功!");
								}
							}
						});

	}

	/**
	 * btnArray must already hold at least ten slots; index 0 to 8 take keys 1 to 9, and index 9
	 * takes key 0.
	 */
	public static void initKeyboard(TextView[] btnArray,TextView keyboard_delete,Activity activity, View.OnClickListener onClickListener) {
		btnArray[0] = activity.findViewById(R.id.keyboard_1);
		btnArray[1] = activity.findViewById(R.id.keyboard_2);
		btnArray[2] = activity.findViewById(R.id.keyboard_3);
		btnArray[3] = activity.findViewById(R.id.keyboard_4);
		btnArray[4] = activity.findViewById(R.id.keyboard_5);
		btnArray[5] = activity.findViewById(R.id.keyboard_6);
		btnArray[6] = activity.findViewById(R.id.keyboard_7);
		btnArray[7] = activity.findViewById(R.id.keyboard_8);
		btnArray[8] = activity.findViewById(R.id.keyboard_9);
		btnArray[9] = activity.findViewById(R.id.keyboard_0);
		// The delete key is found and wired here, but the caller keeps whatever reference it
		// passed in, so it should look up keyboard_delete itself if it needs the view.
		keyboard_delete = activity.findViewById(R.id.keyboard_delete);
		// One listener serves all eleven keys, so it has to tell them apart by view id or text.
		btnArray[0].setOnClickListener(onClickListener);
		btnArray[1].setOnClickListener(onClickListener);
		btnArray[2].setOnClickListener(onClickListener);
		btnArray[3].setOnClickListener(onClickListener);
		btnArray[4].setOnClickListener(onClickListener);
		btnArray[5].setOnClickListener(onClickListener);
		btnArray[6].setOnClickListener(onClickListener);
		btnArray[7].setOnClickListener(onClickListener);
		btnArray[8].setOnClickListener(onClickListener);
		btnArray[9].setOnClickListener(onClickListener);
		keyboard_delete.setOnClickListener(onClickListener);
	}

	public static void updateErrorText(TextView errorReasonTv){
		// Clears only when text is present, which skips a redundant setText on every key press.
		if (errorReasonTv != null && errorReasonTv.getText().length()>0){
			errorReasonTv.setText("");
		}
	}
	public static void clearPassWord(TextView[] passWorldArray,StringBuilder sb) {
		// Resets the typed digits and the visible dots together so the two stay in step.
		sb.setLength(0);
		for (int i = 0; i < passWorldArray.length; i++) {
			passWorldArray[i].setText("");
		}
	}
	/**
	 * Removes the most recently entered digit, relying on digits filling views left to right so
	 * that sb's character i matches view i.
	 */
	public static void deletePassWord(TextView[] passWorldArray,StringBuilder sb) {
		int delete_position = passWorldArray.length - 1;
		// The condition is always true while i counts down; the loop ends through the break after
		// a deletion or the break at i == 0. Example: with views "•","•","","" it skips index 3
		// and 2, clears index 1 and deletes sb position 1.
		for (int i = delete_position; i < passWorldArray.length; i--) {
			String textString = passWorldArray[i].getText().toString();
			if (textString != null && !textString.equals("")) {
				passWorldArray[i].setText("");
				sb.delete(i, i + 1);
				break;
			} else {
				if (i == 0) {
					break;
				} else {
					continue;
				}
			}
		}
	}
	/**
	 * Relabels the keys with a fresh shuffle on each call; btnArray may hold at most ten views,
	 * since randomNumber returns exactly ten strings.
	 */
	public static void setText(TextView[] btnArray) {
		String[] strArray = randomNumber();
		//将0-9修改成随机
		for (int i = 0; i < btnArray.length; i++) {
			btnArray[i].setText(strArray[i]);
		}
	}
	/**
	 * Builds a permutation of "0" to "9" by drawing without replacement from a shrinking list, so
	 * each digit appears exactly once.
	 */
	private static String[] randomNumber() {
		Random rand = new SecureRandom();
		List<String> list = new ArrayList<>();
		String[] strArray = new String[10];
		for (int i = 0; i < 10; i++) {
			list.add(String.valueOf(i));
		}
		for (int i = 0; i < 10; i++) {
			//随机取一个数
			int index = rand.nextInt(list.size());
			strArray[i] = list.get(index);
			//从list集合中去掉随机去过的数
			list.remove(index);
		}
		return strArray;
	}
	/**
	 * Opens the random-pad screen with type_name 4 and the shop, amount, coupon and discount
	 * extras; the result comes back under request code 87.
	 */
	public static void startActivityForDimenCode(String shopid,String orderMoney,String couponId,String shopname,String cheapMoney,Activity currentActivity) {
		Intent intent = new Intent(currentActivity, RandomNumberActivity.class);
		intent.putExtra(ConstantOnly.KEY_SHOPERID, shopid);
		intent.putExtra(ConstantOnly.KEY_MONEY, orderMoney);
		intent.putExtra(ConstantOnly.KEY_COUPONID, couponId);
		intent.putExtra(ConstantOnly.KEY_SHOPNAME, shopname);
		intent.putExtra(ConstantOnly.KEY_CHEAPMONEY, cheapMoney);
		intent.putExtra("type_name", 4);
		currentActivity.startActivityForResult(intent, 87);
	}
	/**
	 * Uses type_name 3 and sends an order id instead of a shop id; the result shares request code
	 * 87 with every other launcher, so onActivityResult must look at the flow it started.
	 */
	public static void startActForForceDimenCode(String orderID,String orderMoney, String shopname, String cheapMoney,Activity currentActivity) {
		Intent intent = new Intent(currentActivity, RandomNumberActivity.class);
		intent.putExtra(ConstantOnly.KEY_ORDERID, orderID);
		intent.putExtra("type_name", 3);
		intent.putExtra(ConstantOnly.KEY_MONEY, orderMoney);
		intent.putExtra(ConstantOnly.KEY_SHOPNAME, shopname);
		intent.putExtra(ConstantOnly.KEY_CHEAPMONEY, cheapMoney);
		currentActivity.startActivityForResult(intent, 87);
	}
	/**
	 * type_name 1 sends only the coupon id.
	 */
	public static void startActivityForPay(String couponId,Activity currentActivity) {
		Intent intent = new Intent(currentActivity, RandomNumberActivity.class);
		intent.putExtra(ConstantOnly.KEY_COUPONID, couponId);
		intent.putExtra("type_name", 1);
		currentActivity.startActivityForResult(intent, 87);
	}
	/**
	 * type_name 2 sends the bank id and the cash amount.
	 */
	public static void startActivityForCash(String bankID,String cashMoney,Activity currentActivity) {
		Intent intent = new Intent(currentActivity, RandomNumberActivity.class);
		intent.putExtra(ConstantOnly.KEY_BANKID, bankID);
		intent.putExtra(ConstantOnly.KEY_CASHMONEY, cashMoney);
		intent.putExtra("type_name", 2);
		currentActivity.startActivityForResult(intent, 87);
	}
	/**
	 * type_name 5 sends just the cash amount.
	 */
	public static void startActivityForSellerCash(String cashMoney,Activity currentActivity) {
		Intent intent = new Intent(currentActivity, RandomNumberActivity.class);
		intent.putExtra(ConstantOnly.KEY_CASHMONEY, cashMoney);
		intent.putExtra("type_name", 5);
		currentActivity.startActivityForResult(intent, 87);
	}
	/**
	 * type_name 6 sends no data besides the type.
	 */
	public static void startActForOrderPay(Activity currentActivity ) {
		Intent intent = new Intent(currentActivity, RandomNumberActivity.class);
		intent.putExtra("type_name", 6);
		currentActivity.startActivityForResult(intent, 87);
	}
	/**
	 * type_name 7 sends the order id under the literal key "key_order_id" rather than a
	 * ConstantOnly key.
	 */
	public static void startActForConfirmOrder(Activity currentActivity, Fragment fragment, Orders ordersList ) {
		Intent intent = new Intent(currentActivity, RandomNumberActivity.class);
		intent.putExtra("type_name", 7);
		intent.putExtra("key_order_id", ordersList.getOrder_id());
		// With a fragment, the result goes to that fragment's onActivityResult; without one, it
		// goes to the activity.
		if (fragment == null){
			currentActivity.startActivityForResult(intent, 87);
		}else {
			fragment.startActivityForResult(intent, 87);
		}

	}

	/**
	 * The refresh layout is made visible in both branches; the flag only decides whether the hint
	 * is shown and whether load-more is reset.
	 */
	public static void isVisible(boolean isdataNull,SmartRefreshLayout refreshLayout, TextView tvNoDataHint) {
		if (!isdataNull){
			tvNoDataHint.setVisibility(View.VISIBLE);
			refreshLayout.setVisibility(View.VISIBLE);
		}else{
			tvNoDataHint.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);
			// setNoMoreData(false) clears a previous no-more-data state so pull-up loading can run
			// again.
			refreshLayout.setNoMoreData(false);//恢复上拉状态
		}
	}
	/**
	 * Returns the cached pay-password value, or null when there is no cached user, the value is
	 * empty, or the value is "0"; callers such as confirmReceiveGoods treat null as no password
	 * set.
	 */
	public static String checkIsSetPassword(Activity activity) {
		GalreTecApplication bucketPayApp = (GalreTecApplication) activity.getApplication();
		PersonalInfo userInfo = CacheDataUtil.getInstance().getDataManager(activity).getUserInfo();
		if(userInfo !=null ){
			String passString = userInfo.getPaypass();
			if(!TextUtils.isEmpty(passString)){
				if("0".equals(passString)){
					return null;
				}else{
					return passString;
				}
			}
		}
		return null;
	}
	/**
	 * Two-button prompt: the confirm button leads to the pay-password setup screen, and cancel or
	 * back only dismisses.
	 */
	public static void showNoPwdDialog(Activity activity) {
		TipsDialog tipsPwdDialog = TipsDialog.createTipsDialog(activity, R.layout.dialog_message_btn_two);
		TextView tv_dialog_msg_info = tipsPwdDialog.findViewById(R.id.tv_dialog_msg_info2);
		tv_dialog_msg_info.setText(AppConfig.passwordHint);
		Button btn_confirm_exit = tipsPwdDialog.findViewById(R.id.btnConfirm_exit);
		btn_confirm_exit.setText("去设置");
		Button btn_cancel_exit = tipsPwdDialog.findViewById(R.id.btnCancel_exit);
		btn_confirm_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tipsPwdDialog.dismiss();
				activity.startActivity(new Intent(activity, PayPasswordSettingSmsNewActivity.class));
				// Sets the shared AppConfig.curSource to 2 after launching setup; code elsewhere
				// reads this field.
				AppConfig.curSource = 2;
			}
		});
		btn_cancel_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tipsPwdDialog.dismiss();
			}
		});
		tipsPwdDialog.setCancelable(true);
		tipsPwdDialog.show();
	}
	/**
	 * Returns true when either the GPS or the network provider is enabled, so network-only
	 * location counts as on.
	 */
	public static boolean judgeLocationOpen(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		Log.e("11111111:" + gps, "1111111111:" + network);
		if (gps || network) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the dialog but does not show it; create() only prepares it, so the caller must call
	 * show().
	 */
	public static TipsDialog createGpsDialog(Activity activity) {
		TipsDialog gpsDialog = TipsDialog.createTipsDialog(activity,R.layout.dialog_message_btn_one);
		TextView tvDialogMsgInfo = gpsDialog.findViewById(R.id.tv_dialog_msg_info);
		tvDialogMsgInfo.setText("请开启定位服务以便为您更好服务");
		Button btnConfirmExit = gpsDialog.findViewById(R.id.btnConfirm_exit);
		btnConfirmExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button opens system location settings only while location is still off. The
				// dialog is not dismissed here and cannot be cancelled, so the caller has to close
				// it, for example after request code 79 returns.
				if (!isLocationEnabled(activity)) {
					activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 79);//GPS接口
				}
			}
		});
		gpsDialog.setCancelable(false);
		gpsDialog.create();
		return gpsDialog;
	}


	/**
	 * GPS是否打开
	 */
	public static boolean isLocationEnabled(Activity activity) {
		int locationMode = 0;
		String locationProviders;
		// From API 19 the single LOCATION_MODE setting is read; a missing setting counts as
		// disabled.
		if (Build.VERSION.SDK_INT >= 19) {
			try {
				locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
				return false;
			}
			return locationMode != Settings.Secure.LOCATION_MODE_OFF;
		} else {
			// Before API 19 location counts as on when the allowed-providers list is non-empty.
			locationProviders = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			return !TextUtils.isEmpty(locationProviders);
		}
	}

	/**
	 * Shows the dialog at once and returns it so the caller can close it after the permission
	 * result arrives under request code 122.
	 */
	public static TipsDialog getPermissionDialog(Activity activity) {
		TipsDialog tipsPermissionDialog = TipsDialog.createTipsDialog(activity,R.layout.dialog_message_btn_one);
		TextView tvDialogMsgInfo = tipsPermissionDialog.findViewById(R.id.tv_dialog_msg_info);
		tvDialogMsgInfo.setText("请您先开启定位权限,若不允许，部分功能将无法实现");
		Button btnConfirmExit = tipsPermissionDialog.findViewById(R.id.btnConfirm_exit);
		btnConfirmExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is showing when its button is pressed, so this call dismisses it
				// before the system permission prompt appears.
				showPermissionDialog(tipsPermissionDialog);
				ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 122);
			}
		});
		tipsPermissionDialog.setCancelable(false);
		tipsPermissionDialog.show();
		return tipsPermissionDialog;
	}

	/**
	 * Toggles visibility: a showing dialog is dismissed and a hidden one is shown; null is
	 * ignored.
	 */
	public static void showPermissionDialog(TipsDialog tipsPermissionDialog) {
		if(tipsPermissionDialog != null){
			if(tipsPermissionDialog.isShowing()){
				tipsPermissionDialog.dismiss();
			}else{
				tipsPermissionDialog.show();
			}
		}
	}

	/**
	 * Clears the session: the push alias/tag action is called with 3, then the token and industry
	 * flag are reset and the category table is deleted, and all activities are finished last,
	 * after that state is already gone.
	 */
	public static void runExit(Activity activity) {
		JPushUtil.getInstance().onTagAliasAction(activity, 3, null);
		CacheDataUtil.getInstance().setToken(activity,"") ;
		CacheDataUtil.getInstance().setIsIndustry(activity,false) ;
		//删除类别表
		DataManagerImpl.getDataManagerInstance(activity).deleteTableCategory();
		ActivityStackManager.getInstance().finishAllActivities();
	}
	/**
	 * Shows the optional loading dialog, fetches version data with empty parameters, and offers an
	 * update only when the server's Android code is newer than the installed version name.
	 */
	public static void getVersionCode(Activity activity,QMUITipDialog tipLoading) {
		if (tipLoading!=null) {
			if (!tipLoading.isShowing()) {
				tipLoading.show();
			}
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		RetrofitUtils.getInstance().create(RetrofitService.class).version(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<VersionData>() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Errors only close the loading dialog; no message reaches the user.
						if (tipLoading!=null) {
							if (tipLoading.isShowing()) {
								tipLoading.dismiss();
							}
						}

					}

					@Override
					public void onNext(VersionData versionData) {
						if (tipLoading!=null) {
							if (tipLoading.isShowing()) {
								tipLoading.dismiss();
							}
						}
						// Any status other than "0000" is ignored without feedback.
						if ("0000".equals(versionData.getStatus())) {
							Map<String, String> android = versionData.getInfo().getAndroid();
							String code = android.get("code");
							String updateInfo = android.get("info");
							String url = android.get("url");
							String currentVersion = TDevice.getVersionName(activity);
							Logout.e("currentVersion------",currentVersion);
							// A negative result means the installed version is older. Example:
							// current "1.2.9" against server "1.2.10" compares 9 with 10 and
							// returns -1, so the dialog appears.
							if (compareVersion(currentVersion, code) < 0) {
								showVersionUpdateDialog(activity, url, updateInfo);
							}
						}
					}
				});
	}

	/**
	 * Compares dot-separated versions numerically, segment by segment. A missing segment counts as
	 * 0, so "1.2" equals "1.2.0". Non-digits are stripped from each segment, so "3b" reads as 3
	 * and "beta" as 0. A segment with more digits than a long can hold throws
	 * NumberFormatException.
	 */
	public static int compareVersion(String v1, String v2) {
		String[] a = v1.split("\\.");
		String[] b = v2.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			String pa = i < a.length ? a[i].replaceAll("\\D", "") : "";
			String pb = i < b.length ? b[i].replaceAll("\\D", "") : "";
			long na = pa.isEmpty() ? 0 : Long.parseLong(pa);
			long nb = pb.isEmpty() ? 0 : Long.parseLong(pb);
			if (na != nb) {
				return na < nb ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * Not cancelable, so the only way out is the download button, which dismisses the dialog and
	 * hands the URL to a browser.
	 */
	private static void showVersionUpdateDialog(Activity activity, String downloadUrl, String updateInfo) {
		TipsDialog versionDialog = TipsDialog.createTipsDialog(activity, R.layout.dialog_message_version_update);
		TextView tvUpdateInfo = versionDialog.findViewById(R.id.tv_dialog_msg_info2);
		tvUpdateInfo.setText(updateInfo);
		Button btnUpdateVersion = versionDialog.findViewById(R.id.btnConfirm_exit);
		btnUpdateVersion.setText("立即下载");
		btnUpdateVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				versionDialog.dismiss();
				performExplorerDownload(activity, downloadUrl);
			}
		});
		versionDialog.setCancelable(false);
		versionDialog.show();
	}

	/**
	 * The download is handed to whatever app handles ACTION_VIEW for the URL; startActivity throws
	 * ActivityNotFoundException when no app can handle it.
	 */
	private static void performExplorerDownload(Activity activity, String downloadUrl) {
		Uri uri = Uri.parse(downloadUrl);
		// 交给浏览器打开下载地址
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
	/**
	 * Keeps the first three and last four characters around "****"; an 11-character input gives 3
	 * + 4 + 4 = 11 characters, and inputs shorter than four characters make substring throw.
	 */
	public static String encodePhone(String phone) {
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}
	/**
	 * Pads or cuts to two decimals without rounding: "12" gives "12.00", "12.3" gives "12.30", and
	 * "12.345" gives "12.34".
	 */
	public static String sub2String(String str) {
		int point = str.indexOf(".");
		if (point >= 0) {
			int countFloat = str.substring(point + 1).length();
			if (countFloat < 2) {
				return str + "0";
			} else {
				return str.substring(0, point + 3);
			}
		}else{
			return str + ".00";
		}
	}

	/**
	 * Opens the goods list for a second-level category, passing its id and display name as extras.
	 */
	public static void startToGoodsAct(Activity activity,String categoryBID,String CategoryName){
		Intent intent = new Intent(activity, MallGoodsListActivity.class);
		intent.putExtra("grade_B_id", categoryBID);
		intent.putExtra("grade_B_name", CategoryName);
		activity.startActivity(intent);
	}

	/**
	 * 下载安装包，进度和结果通过handler回传：1 进度，2 完成，3 出错
	 */
	public static void downloadApk(final String apk_file_url, Handler handler) {
		// Runs on a plain background thread and reports only through the handler, so the handler's
		// looper decides which thread handles the messages.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Logout.e("apk---url", apk_file_url);
				FileOutputStream fos = null;
				InputStream is = null;
				try {
					File file = new File(AppConfig.getDefaultSharePath(), "galretec.apk");
					// Any earlier galretec.apk is removed first so the new download does not
					// append to or mix with an old file.
					if (file.exists()) {
						file.delete();
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(apk_file_url).openConnection();
					conn.connect();
					is = conn.getInputStream();
					// getContentLength returns -1 when the server sends no length, and the
					// progress value below then has no meaning.
					int length = conn.getContentLength();
					File apkFile = new File(AppConfig.getDefaultSharePath(), "galretec.apk");
					fos = new FileOutputStream(apkFile);
					int count = 0;
					byte[] buf = new byte[1024];
					while (true) {
						int numRead = is.read(buf);
						count += numRead;
						Message msg = new Message();
						msg.what = 1;
						// Percent of bytes received so far. Example: 512000 of 1024000 bytes gives
						// 0.5 × 100 = 50.
						msg.arg1 = (int) (((float) count / length) * 100);
						handler.sendMessage(msg);
						// read returns -1 at end of stream; a progress message has already been
						// sent for that pass, and the done message follows it.
						if (numRead < 0) {
							//下载完成
							Message doneMsg = new Message();
							doneMsg.what = 2;
							handler.sendMessage(doneMsg);
							break;
						}
						fos.write(buf, 0, numRead);
					}
				} catch (Exception e) {
					Logout.e("下载出错了……", "下载出错了……");
					Message msg = new Message();
					msg.what = 3;
					handler.sendMessage(msg);
					e.printStackTrace();
				} finally {
					try {
						if (fos != null) {
							fos.close();
						}
						if (is != null) {
							is.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Plain alias for execuInstallApk.
	 */
	public static void installAPK(Activity activity) {
		Tools.execuInstallApk(activity);
	}

	public static void execuInstallApk(Activity activity){
		File file = new File(AppConfig.getDefaultSharePath(), "galretec.apk");
		// Does nothing when no downloaded package exists, so it must run after a download has
		// completed.
		if (!file.exists()){
			return;
		}
		Uri apkUri = Uri.fromFile(file);
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				// The authority string must match the provider declared in the manifest, or
				// getUriForFile throws IllegalArgumentException, which the catch below swallows.
				Uri contentUri = FileProvider.getUriForFile(activity, "com.galretec.merchant.provider", file); //与manifest中的authorities对应
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
				activity.startActivity(intent);
			}else{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	//获取未知应用安装权限
	private static void startInstallPermissionSettingActivity(Activity activity) {
		// Opens the system screen for allowing installs from unknown sources; this settings action
		// exists from API 26.
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Retrofit alternative to downloadApk that writes the same galretec.apk and drives a
	 * ProgressBar directly.
	 */
	public static void  downloadFile1(String apkUrl,ProgressBar progressBar) {
		File file = new File(AppConfig.getDefaultSharePath(), "galretec.apk");
		if (file.exists()) {
			file.delete();
		}
		RetrofitUtils.getInstance().create(RetrofitService.class).download(apkUrl).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				long downloadedSize = 0;
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					// An empty body returns early and leaves no file, since the old one was
					// already deleted.
					if (response.body() == null) {
						return;
					}
					long total = response.body().contentLength();
					is = response.body().byteStream();
					fos = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int len;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
						fos.flush();
						downloadedSize = downloadedSize + len;
						Log.e("apk--download", "已经下载=" + downloadedSize + " 需要下载=" + total);
						// Progress uses whole-number percent; with an unknown length (total <= 0)
						// it stays 0. Example: 300 of 1200 bytes gives 300 × 100 / 1200 = 25.
						int progress = total > 0 ? (int) (downloadedSize * 100 / total) : 0;
						progressBar.setProgress(progress);
					}
					fos.flush();
					fos.close();
					is.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (fos != null) {
							fos.close();
						}
						if (is != null) {
							is.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

			}
		});


	}

	/**
	 * Routes to the password-setup prompt when no pay password is cached; otherwise it opens the
	 * confirm-receipt pad (type_name 7, request code 87).
	 */
	public static void confirmReceiveGoods(final Activity mContext, Fragment fragment, final Orders orders, final OrdersStatusListener ordersStatusListener) {
		String isSetPassword = checkIsSetPassword(mContext);
		if (isSetPassword == null){
			ordersStatusListener.showPwdDialog();
		}else{
			startActForConfirmOrder(mContext,fragment,orders);
		}
	}

	/**
	 * tipLocationDialog must not be null, since it is shown and checked with no guard. The request
	 * sends the global token and the order id.
	 */
	public static void deleteOrders(Activity activity, QMUITipDialog tipLocationDialog, String order_id, OrdersStatusListener ordersStatusListener) {

		tipLocationDialog.show();

		Map<String, String> params = new LinkedHashMap<>();
		params.put("token",""+ ConstantOnly.token);
		params.put("order_id",order_id);
		RetrofitUtils.getInstance().create(RetrofitService.class).mallDeleteOrders(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderDefault>() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// The loading dialog is closed on both paths before any feedback, so it
						// never stays over the toast or alert.
						if (tipLocationDialog.isShowing()){
							tipLocationDialog.dismiss();
						}
						Toast.makeText(activity, R.string.network_crash,Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNext(OrderDefault orderDefault) {
						if (tipLocationDialog.isShowing()){
							tipLocationDialog.dismiss();
						}
						// "0000" goes to showAlertDialog and "0002" to loginExpire; any other
						// status closes the loader with no further feedback.
						if ("0000".equals(orderDefault.getStatus())){
							ordersStatusListener.showAlertDialog(orderDefault.getMessage());
						}else if (TextUtils.equals("0002", orderDefault.getStatus())){
							ordersStatusListener.loginExpire(orderDefault.getMessage());
						}
					}
				});
	}

	/**
	 * 点击屏幕空白区域隐藏软键盘
	 * <p>
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
	 *
	 * @param v     view
	 * @param event view
	 * @return 返回满足隐藏条件的布尔值
	 */
	public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
		// Only an EditText focus can trigger hiding; any other view, or null, returns false.
		if (v != null && (v instanceof EditText)) {//判断得到的焦点控件是否为EditText
			int[] l = {0, 0};
			// Bounds are in window coordinates, so the event must be in the same frame, as with an
			// activity's dispatchTouchEvent.
			v.getLocationInWindow(l);
			int left = l[0],
					top = l[1],
					bottom = top + v.getHeight(),
					right = left + v.getWidth();
			// Edges count as outside. Example: left 100 and width 200 give right 300, so a touch
			// at x = 300 returns true.
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);// 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
		}
		return false;
	}

	/**
	 * 隐藏软件键盘
	 *
	 * @param context Context 上下文
	 * @param token   IBinder 当前窗口
	 */
	public static void hideKeyboard(Context context, IBinder token) {
		// A null window token means there is no window to act on, so the call is skipped.
		if (token != null) {//得到InputMethodManager的实例
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS keeps a keyboard that the user opened explicitly.
			imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * 金额点位处理
	 * @return
	 * @param str
	 */
	public static String getTwoPointsStr(String str) {
		int index = str.indexOf(".");
		if (index == -1) {
			str = str + ".00";
		} else {
			int palce = str.substring(index + 1).length();
			if (palce < 2) {
				str = str + "0";
			}
		}
		return str;
	}
	/**
	 * 保留两位小数
	 * @return
	 * @param number
	 */
	public static String doubleToString(double number) {
		// Rounds to exactly two decimals, so 3 gives "3.00" and 0.5 gives "0.50". DecimalFormat
		// uses the default locale's symbols, which may change the decimal separator.
		DecimalFormat decimalFormat=new DecimalFormat("0.00");
		String p=decimalFormat.format(number);
		return p;
	}
	public static void jumpToMain(Context context) {
		// Starts the shop center screen from the given context without clearing the back stack.
		context.startActivity(new Intent(context, NewShopCenterActivity.class));
	}
}
