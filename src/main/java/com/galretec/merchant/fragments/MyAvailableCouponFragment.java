/*
 * Shows a paged, pull-to-refresh list of the user's coupons for one status, which is passed in
 * through the fragment arguments. Pages are loaded with RxJava calls to
 * RetrofitService.myCouponList. A refresh always loads page 1. Load-more moves curPageIndex
 * forward first and moves it back whenever the page does not arrive, so curPageIndex, pageCounts
 * and the two subscriptions are the state that both load paths share. Tapping an item opens its
 * details. For status 1, the item's button either opens the details or runs a camera-permission
 * check and then a QR scan; the text after the last '=' in the scan result is sent as a shop id to
 * the pay screen. A RefundCouponRefreshEvent posted on EventBus starts a refresh, and the fragment
 * stays registered from onCreate to onDestroy.
 */
package com.galretec.merchant.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.ui.CaptureChildActivity;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.home.beans.MyCouponData;
import com.galretec.home.beans.MyCouponInfo;
import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyCouponListAdapter;
import com.galretec.merchant.beans.RefundCouponRefreshEvent;
import com.galretec.merchant.interfaces.OnMyCouponItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.MyCouponItemDetailsActivity;
import com.galretec.merchant.ui.Pay2SellerScanActivity;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAvailableCouponFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "STATUS-COUPON";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Coupon status read from the arguments. It is given to the adapter and sent as the "status"
     * request field, and the item button reacts only when it is 1.
     */
    private int statusCoupon;
    private String mParam2;
    private SmartRefreshLayout refreshLayout;
    private MyCouponListAdapter myCouponListAdapter;
    private TextView tvNoDataHintCoupon;
    /**
     * Total page count, parsed from the response's "page" field on each successful load. It stays
     * -1 until the first success, so the refresh footer shows no more data until then.
     */
    private int pageCounts = -1;
    /**
     * Last page number requested. Load-more pre-increments it before sending and decrements it
     * again on error, on a non-success status, or when a refresh cancels the load.
     */
    private int curPageIndex=1;
    private Subscription subscribe;
    private Subscription loadMoreSubscribe;
    /**
     * Loading dialog. onResume shows it and the refresh callbacks dismiss it; load-more never
     * touches it.
     */
    private QMUITipDialog tipLocationDialog;
    public MyAvailableCouponFragment() {
    }

    /**
     * Stores the status and the second parameter in the arguments Bundle, where onCreate reads
     * them back.
     */
    public static MyAvailableCouponFragment newInstance(int status, String param2) {
        MyAvailableCouponFragment fragment = new MyAvailableCouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, status);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RefundCouponRefreshEvent is received
        // for the whole life of the fragment.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            statusCoupon = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_avail_coupon,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_myCoupon_list);
        myCouponListAdapter = new MyCouponListAdapter(statusCoupon,onMyCouponItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myCouponListAdapter);
        tvNoDataHintCoupon = view.findViewById(R.id.tvNoDataHintCoupon);
        refreshLayout = view.findViewById(R.id.refreshLayout_myCoupon_list);
        ClassicsHeader refreshHeader = new ClassicsHeader(getActivity());
        refreshHeader.setEnableLastTime(false);
        refreshHeader.setAccentColor(getActivity().getColor(R.color.refresh_header_accent));
        refreshHeader.setPrimaryColor(getActivity().getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off while the list is shorter than the screen, so short first pages
        // never trigger a page-2 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(getActivity(),AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // updateUIView shows the hint on an empty result; it goes while the reload runs.
                refreshLayout.setVisibility(View.VISIBLE);
                tvNoDataHintCoupon.setVisibility(View.GONE);
                getCouponListRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getCouponListLoadMore();
            }
        });
        // Built here because onResume, which runs after onViewCreated, calls show() on it.
        tipLocationDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the dialog and reloads page 1, so coming back from the details or pay
        // screens refreshes the list.
        tipLocationDialog.show();
        getCouponListRefresh();
    }

    private void getCouponListRefresh() {
        Map<String,String> map = new LinkedHashMap<>();
        map.put("token",ConstantOnly.token);
        map.put("status","" + statusCoupon);
        // A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, whatever
        // page load-more had reached.
        if (loadMoreSubscribe != null && !loadMoreSubscribe.isUnsubscribed()) {
            // Unsubscribing means the load-more callbacks never run. Its pre-increment is undone
            // here instead: for example, index 2 became 3 for the cancelled request and goes back
            // to 2.
            loadMoreSubscribe.unsubscribe();
            refreshLayout.finishLoadMore();
            --curPageIndex;
        }
        map.put("page",String.valueOf(1));
        // Kept in subscribe so that onDestroy can cancel it.
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .myCouponList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponData>() {
                    @Override
                    public void onCompleted() {
                        // pageCounts comes from this response's onNext when the status was "0000";
                        // otherwise the earlier value is kept. For example, 1 page gives the
                        // no-more-data footer and 4 pages leave load-more enabled.
                        if(pageCounts > 1){
                            refreshLayout.finishRefresh();
                        }else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on failure as well, so it does not stay up after
                        // a network error.
                        if(tipLocationDialog.isShowing()){tipLocationDialog.dismiss();}
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(MyCouponData myCouponData) {
                        if(tipLocationDialog.isShowing()){tipLocationDialog.dismiss();}
                        // "0000" is handled as success, "0002" opens the login-expired dialog with
                        // the server message, and any other status shows that message in a toast.
                        if ("0000".equals(myCouponData.getStatus())){
                            MyCouponInfo myCouponInfo = myCouponData.getInfo();
                            // The page count arrives as a string and is parsed to int here.
                            pageCounts = Integer.parseInt(myCouponInfo.getPage());
                            curPageIndex = 1;
                            ArrayList<MyCouponItem> myCouponItems = myCouponInfo.getList();
                            // Passes the page-1 list to the adapter's refreshAddData, then shows
                            // or hides the empty hint based on the same list.
                            myCouponListAdapter.refreshAddData(myCouponItems);
                            updateUIView(myCouponItems);
                        }else if(TextUtils.equals("0002",myCouponData.getStatus())){
                            showLoginExpireDialog(myCouponData.getMessage());
                        }else {
                            Toast.makeText(getActivity(), myCouponData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }
    /**
     * An empty or null list shows the no-data hint and keeps the refresh layout for pull-to-reload.
     */
    private void updateUIView(List<MyCouponItem> myCouponItems) {
        if (myCouponItems != null && myCouponItems.size() > 0){
            refreshLayout.setVisibility(View.VISIBLE);
            tvNoDataHintCoupon.setVisibility(View.GONE);
        }else {
            refreshLayout.setVisibility(View.VISIBLE);
            tvNoDataHintCoupon.setVisibility(View.VISIBLE);
        }
    }

    private void getCouponListLoadMore() {
        Map<String,String> map = new LinkedHashMap<>();
        map.put("token",ConstantOnly.token);
        map.put("status","" + statusCoupon);
        // Pre-increment: with curPageIndex 1, this request asks for page 2, and curPageIndex stays
        // 2 if the page arrives.
        map.put("page",String.valueOf(++curPageIndex));
        // Kept in loadMoreSubscribe so that a refresh or onDestroy can cancel it.
        loadMoreSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .myCouponList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponData>() {
                    @Override
                    public void onCompleted() {
                        // Compares against the count from this response. For example, page 3 of 3
                        // gives the no-more-data footer, while page 2 of 3 leaves load-more
                        // enabled.
                        if (curPageIndex < pageCounts){
                            refreshLayout.finishLoadMore();
                        }else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // Undoes the pre-increment, so the next pull asks for the same page again.
                        --curPageIndex;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(MyCouponData myCouponData) {
                        if ("0000".equals(myCouponData.getStatus())){
                            MyCouponInfo myCouponInfo = myCouponData.getInfo();
                            pageCounts = Integer.parseInt(myCouponInfo.getPage());
                            // New items are given to the adapter's loadMoreAddData, and pageCounts
                            // may change if the server reports a different total.
                            myCouponListAdapter.loadMoreAddData(myCouponInfo.getList());
                        }else if(TextUtils.equals("0002",myCouponData.getStatus())){
                            // Rolled back so the failed page is requested again on the next
                            // load-more.
                            --curPageIndex;
                            showLoginExpireDialog(myCouponData.getMessage());
                        }else {
                            --curPageIndex;
                            Toast.makeText(getActivity(), myCouponData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Click callbacks that the adapter receives in onViewCreated.
     */
    private OnMyCouponItemClickListener onMyCouponItemClickListener = new OnMyCouponItemClickListener(){
        @Override
        public void onItemClick(MyCouponItem myCouponItem) {
            Intent intent = new Intent(getActivity(), MyCouponItemDetailsActivity.class);
            // The details screen receives the coupon id and its sale money as extras.
            intent.putExtra("key-coupon-details",myCouponItem.getId());
            intent.putExtra("key-coupon-is",myCouponItem.getSale_money());
            startActivity(intent);
        }

        @Override
        public void onInstanceBtnItemClick(MyCouponItem myCouponItem) {
            // Only status 1 handles the button. A sale money above zero opens the details;
            // otherwise the scan starts. For example, "0.00" parses to 0 and leads to cameraTask.
            if (statusCoupon == 1){
                if(Double.parseDouble(myCouponItem.getSale_money()) > 0){
                    Intent intent = new Intent(getActivity(), MyCouponItemDetailsActivity.class);
                    intent.putExtra("key-coupon-details",myCouponItem.getId());
                    intent.putExtra("key-coupon-is",myCouponItem.getSale_money());
                    startActivity(intent);
                }else {
                    cameraTask();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The latest refresh is held in subscribe and the latest load-more in loadMoreSubscribe;
        // both are cancelled here.
        if (subscribe != null && !subscribe.isUnsubscribed()){subscribe.unsubscribe();}
        if (loadMoreSubscribe != null && !loadMoreSubscribe.isUnsubscribed()){loadMoreSubscribe.unsubscribe();}
    }

    @Subscribe
    public void onEventMainThread(RefundCouponRefreshEvent refundCouponRefreshEvent){
        // autoRefresh triggers the OnRefreshListener set in onViewCreated, which hides the empty
        // hint and reloads page 1.
        refreshLayout.autoRefresh();
    }
    /**
     * EasyPermissions calls this method again once request 126 is granted, so the code here must
     * match the one passed to requestPermissions.
     */
    @AfterPermissionGranted(126)
    public void cameraTask(){
        // With the camera permission already granted, the scan opens right away; otherwise the
        // system prompt is shown first.
        if(hasCameraPermission()){
            performScan();
        }else {
            // Request one permission
            EasyPermissions.requestPermissions(this,getString(R.string.perm_camera),
                    126,Manifest.permission.CAMERA);
        }
    }
    private boolean hasCameraPermission(){
        return EasyPermissions.hasPermissions(getActivity(),Manifest.permission.CAMERA);
    }
    private void performScan(){
        Intent intent = new Intent(getActivity(), CaptureChildActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);//是否全屏扫描，设为false则只会在扫描框中扫描
        intent.putExtra("zxingConfig",config);
        // The result comes back in onActivityResult under REQUEST_DISCOUNT_CODE.
        startActivityForResult(intent,REQUEST_DISCOUNT_CODE);
    }

    /**
     * Request code for the scan activity, matched in onActivityResult.
     */
    private final int REQUEST_DISCOUNT_CODE = 0x124;
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog. A plain denial does nothing, so
        // the next button tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls the grant and deny
        // callbacks and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is acted on only when the request code matches and an Intent came back.
        if (requestCode == REQUEST_DISCOUNT_CODE){
            if(data != null){
                String code =data.getStringExtra("codedContent");
                Log.e("content",code);
                // The shop id is the part after the last '='
                String shop_id = code.substring(code.lastIndexOf("=") + 1);
                // Opens the pay screen with the extracted text as "shop-id". For example, scanned
                // content "a=b=7" gives "7", and content without '=' is passed whole because
                // lastIndexOf returns -1.
                Intent intent = new Intent(getActivity(),Pay2SellerScanActivity.class);
                intent.putExtra("shop-id",shop_id);
                startActivity(intent);
            }
        }
    }
}
