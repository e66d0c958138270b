package com.galretec.merchant.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.merchant.databinding.ActivityStoreCouponItemDetailsBinding;

/**
 * A coupon a shop offers, opened from a shop's coupon rows (ShopCouponFragment,
 * StoreCouponListFragment) with the coupon's id under "key-coupon-store-details". Its layout
 * binds no views, so the screen shows its root alone and reads nothing.
 */
@Route(path = "/app/ui/StoreCouponItemDetailsActivity")
public class StoreCouponItemDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityStoreCouponItemDetailsBinding.inflate(getLayoutInflater()).getRoot());
    }
}
