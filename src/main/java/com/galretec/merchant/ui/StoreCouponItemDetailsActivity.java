package com.galretec.merchant.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.merchant.databinding.ActivityStoreCouponItemDetailsBinding;

/**
 * A coupon a shop offers, opened from a shop's coupon rows (ShopCouponFragment,
 * StoreCouponListFragment) with the coupon's id under "key-coupon-store-details". Its layout
 * binds no views, so the screen shows its root alone.
 */
@Route(path = "/app/ui/StoreCouponItemDetailsActivity")
public class StoreCouponItemDetailsActivity extends BaseActivity {
    public static final String Key_Coupon_Store_Details = "key-coupon-store-details";

    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStoreCouponItemDetailsBinding binding = ActivityStoreCouponItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        couponId = getIntent().getStringExtra(Key_Coupon_Store_Details);
    }
}
