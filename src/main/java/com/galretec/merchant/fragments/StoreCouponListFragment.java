/*
 * Shows one shop's coupons. onCreate reads the shop id from the arguments, and onCreateView binds
 * the list to a StoreCouponListAdapter and requests the first page with the token and that id. A
 * 0000 reply adds the list to the adapter and shows the empty hint when no coupon came back. 0002
 * opens the login-expired dialog, and any other status shows the server's message. The click
 * listener sends a row to the coupon details route with the coupon id, and the action button to
 * BuyCouponActivity with the whole coupon.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.home.beans.MyCouponData;
import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.StoreCouponListAdapter;
import com.galretec.merchant.databinding.FragmentStoreCouponListBinding;
import com.galretec.merchant.interfaces.OnMyCouponItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.BuyCouponActivity;
import com.galretec.merchant.utils.RetrofitUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The "coupons" tab of StoreDetailsActivity: the coupons one shop offers (shop/coupon.html).
 * A row opens the coupon's details; its button gets or buys the coupon (BuyCouponActivity).
 */
public class StoreCouponListFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Taken from the first argument and sent as shoper_id; it stays null if the fragment had no
     * arguments.
     */
    private String mShoperId;
    private FragmentStoreCouponListBinding binding;
    private StoreCouponListAdapter couponAdapter;
    private Subscription couponSubscribe;

    public static StoreCouponListFragment newInstance(String shoperId, String param2) {
        StoreCouponListFragment fragment = new StoreCouponListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, shoperId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShoperId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreCouponListBinding.inflate(inflater, container, false);
        // The listener field already holds its value here, because field initializers run when the
        // fragment is constructed.
        couponAdapter = new StoreCouponListAdapter(couponItemClickListener);
        binding.recyclerStoreCouponList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerStoreCouponList.setAdapter(couponAdapter);
        getCouponList();
        return binding.getRoot();
    }

    private void getCouponList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("shoper_id", mShoperId);
        // Only page 1 is requested; this fragment asks the adapter for no further pages.
        map.put("page", "1");
        couponSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .storeCouponList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isAdded skips the toast once the fragment has left its activity.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(MyCouponData data) {
                        // Replies that arrive after the fragment is detached are dropped before
                        // they touch binding or the adapter.
                        if (!isAdded()) {
                            return;
                        }
                        if ("0000".equals(data.getStatus())) {
                            List<MyCouponItem> list = data.getInfo().getList();
                            // addMoreData appends rather than replaces, but each onCreateView
                            // makes a new adapter, so a rebuilt view starts empty.
                            couponAdapter.addMoreData(list);
                            binding.noCouponHint.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if ("0002".equals(data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Row taps and button taps reach the two methods below, each with the tapped coupon.
     */
    private OnMyCouponItemClickListener couponItemClickListener = new OnMyCouponItemClickListener() {
        @Override
        public void onItemClick(MyCouponItem coupon) {
            // Opens the details screen by its ARouter path and passes only the coupon id.
            ARouter.getInstance().build("/app/ui/StoreCouponItemDetailsActivity")
                    .withString("key-coupon-store-details", coupon.getId())
                    .navigation();
        }

        @Override
        public void onInstanceBtnItemClick(MyCouponItem coupon) {
            Intent intent = new Intent(getActivity(), BuyCouponActivity.class);
            // The whole coupon goes in as an extra, which putExtra accepts only for a Parcelable
            // or Serializable type.
            intent.putExtra(BuyCouponActivity.Key_Coupon_Item, coupon);
            startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        // Null if onCreateView never ran, so no request was started.
        if (couponSubscribe != null) {
            couponSubscribe.unsubscribe();
        }
        super.onDestroy();
    }
}
