/*
 * Shows a list of the user's coupons and, from each item, opens either a coupon detail screen or a
 * QR scanner. Every onResume fetches page one of the list with status "1" on an IO thread and
 * hands the result to the adapter on the main thread. The subscription is kept so onDestroy can
 * cancel it. Item buttons with a positive sale money open the detail screen. Others go through an
 * EasyPermissions camera check and then a scan, whose text is cut after its last "=" and passed to
 * Pay2SellerScanActivity as a shop id.
 */
package com.galretec.merchant.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.home.beans.MyCouponData;
import com.galretec.home.beans.MyCouponInfo;
import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyCouponListAdapter;
import com.galretec.merchant.interfaces.OnMyCouponItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAvailableCouponActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created in iniWidgets from onCreate, which runs before the first onResume, so getCouponList
     * always finds it set.
     */
    private MyCouponListAdapter couponListAdapter;

    /**
     * Holds the latest coupon list request; each onResume replaces it, and onDestroy cancels it so
     * a late response does not reach a destroyed activity.
     */
    private Subscription subscribe;

    /**
     * Ties the scanner started in performScan to the branch in onActivityResult that reads the
     * scanned text.
     */
    public static final int REQUEST_SCAN_CODE = 292;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_avail_coupon);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("可用优惠券");

        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);

        RecyclerView couponListView = findViewById(R.id.recycler_myAvailCoupon_list);
        // Taps on an item or on its button come back through onMyCouponItemClickListener below.
        couponListAdapter = new MyCouponListAdapter(1, onMyCouponItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponListView.setLayoutManager(linearLayoutManager);
        couponListView.setAdapter(couponListAdapter);

    }

    private void initStatusBar() {
        LinearLayout linearLayout = findViewById(R.id.status_bar);
        linearLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        linearLayout.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate reloads the list each time the screen returns to
        // the foreground, for example after leaving a coupon detail screen.
        getCouponList();
    }

    private void getCouponList(){

        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // Only the first page with status "1" is requested; this screen has no load-more.
        params.put("status", "1");
        params.put("page", "1");

        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .myCouponList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown, and the list keeps what it held
                        // before.
                        Toast.makeText(MyAvailableCouponActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(MyCouponData myCouponData) {
                        // Status "0000" puts the returned list into the adapter, "0002" passes the
                        // server message to showLoginExpireDialog, and any other status changes
                        // nothing.
                        if("0000".equals(myCouponData.getStatus())){
                            MyCouponInfo info = myCouponData.getInfo();
                            couponListAdapter.refreshAddData(info.getList());

                        }else if(TextUtils.equals("0002", myCouponData.getStatus())){
                            showLoginExpireDialog(myCouponData.getMessage());
                        }
                    }
                });
    }

    /**
     * A field initialiser runs when the instance is built, so this listener exists before
     * iniWidgets hands it to the adapter.
     */
    private OnMyCouponItemClickListener onMyCouponItemClickListener = new OnMyCouponItemClickListener() {
        @Override
        public void onItemClick(MyCouponItem item) {
            Intent intent = new Intent(MyAvailableCouponActivity.this, MyCouponItemDetailsActivity.class);
            intent.putExtra("key-coupon-details", item.getId());
            // Only the item tap sends the sale money along with the id; the button path below
            // sends the id alone.
            intent.putExtra("key-coupon-is", item.getSale_money());
            startActivity(intent);
        }

        @Override
        public void onInstanceBtnItemClick(MyCouponItem item) {
            // Sale money is parsed as a decimal: "12.5" opens the detail screen, while "0" falls
            // through to the permission check and the scan.
            if(Double.parseDouble(item.getSale_money()) > 0){
                Intent intent = new Intent(MyAvailableCouponActivity.this, MyCouponItemDetailsActivity.class);
                intent.putExtra("key-coupon-details", item.getId());
                startActivity(intent);
            }else{
                cameraTask();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
    }

    /**
     * This request code must match the one passed to requestPermissions, or a grant will not
     * lead back to scanning.
     */
    @AfterPermissionGranted(126)
    public void cameraTask(){
        if (hasCameraPermission()) {
            performScan();
        } else {
            EasyPermissions.requestPermissions(MyAvailableCouponActivity.this, getString(R.string.perm_camera),
                    126, Manifest.permission.CAMERA);
        }
    }

    private boolean hasCameraPermission(){
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    private void performScan(){
        // The scanner reads its settings from the "zxingConfig" extra, and its result returns to
        // onActivityResult under REQUEST_SCAN_CODE.
        Intent intent = new Intent(MyAvailableCouponActivity.this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Scanning starts when EasyPermissions reruns the annotated cameraTask after the grant.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial the system no longer shows the prompt, so the settings dialog
        // is the way left for the user to grant the camera.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun cameraTask after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_SCAN_CODE && data != null){
            // The shop id is the text after the last "=": "a=5&shop=42" gives "42", and text with
            // no "=" gives index -1, so substring(0) passes the whole text on.
            String codeStr = data.getStringExtra("codedContent");
            Log.e("content", codeStr);
            // 截取 "=" 后面的字符串
            int shopIdIndex = codeStr.lastIndexOf("=");
            //店铺ID
            String shopId = codeStr.substring(shopIdIndex + 1);

            Intent intent = new Intent(this, Pay2SellerScanActivity.class);
            intent.putExtra("shop-id", shopId);
            startActivity(intent);

        }
    }
}
