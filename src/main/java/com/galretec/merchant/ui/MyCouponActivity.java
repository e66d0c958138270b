/*
 * Shows the member's coupons on three pager pages: unused (1), used (2) and expired (3). Each page
 * is a MyAvailableCouponFragment built for its status, and the tab layout takes its tab labels
 * from the pager. TitledPagerAdapter, the nested class, serves prebuilt fragments and titles by
 * position, and MyBuckleCoinActivity reuses it too.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.merchant.databinding.ActivityMyCouponBinding;
import com.galretec.merchant.fragments.MyAvailableCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：未使用(1)、已使用(2)、已失效(3) 三页 MyAvailableCouponFragment。
 */
@Route(path = "/app/ui/MyCouponActivity")
public class MyCouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyCouponBinding binding = ActivityMyCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The integer is the coupon status the page lists. The titles below follow the same order.
        fragments.add(MyAvailableCouponFragment.newInstance(1, ""));
        fragments.add(MyAvailableCouponFragment.newInstance(2, ""));
        fragments.add(MyAvailableCouponFragment.newInstance(3, ""));
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已失效");
        // Three off-screen pages keep every coupon list alive once it has been created.
        binding.viewPagerMyCoupon.setOffscreenPageLimit(fragments.size());
        binding.viewPagerMyCoupon.setAdapter(new TitledPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tabLayoutMyCoupon.setupWithViewPager(binding.viewPagerMyCoupon);
    }

    /** Prebuilt fragments by position, each with its tab title. */
    static class TitledPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both lists are held by reference. titles must have at least as many entries as
         * fragments, or getPageTitle throws for the extra positions.
         */
        private final List<Fragment> fragments;
        private final List<String> titles;

        TitledPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when the manager holds no fragment for
            // that position. After the activity is recreated, the restored fragments are shown
            // instead of these prebuilt ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragments list alone.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
