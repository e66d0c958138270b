/*
 * Shows the member's coin balance passed in by the caller, with three paged lists of coin entries.
 * The pages are all entries, income ("1") and expense ("2"), each a MyBuckleCoinFragment. They are
 * shown through the titled pager adapter declared in MyCouponActivity, with a tab layout bound to
 * the pager.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galretec.merchant.databinding.ActivityMyBuckleCoinBinding;
import com.galretec.merchant.fragments.MyBuckleCoinFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的扣呗币：MeFragment 传来的币数（extra "buckle-coin-count"），全部、收入("1")、支出("2") 三页明细。
 */
public class MyBuckleCoinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyBuckleCoinBinding binding = ActivityMyBuckleCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The count is shown exactly as the caller sent it. It is not fetched again here.
        binding.tvMyCoinCount.setText(getIntent().getStringExtra("buckle-coin-count"));
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(MyBuckleCoinFragment.newInstance("", ""));
        // The first argument picks the filter. "" lists everything, while "1" and "2" list income
        // and expense.
        fragments.add(MyBuckleCoinFragment.newInstance("1", ""));
        fragments.add(MyBuckleCoinFragment.newInstance("2", ""));
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild and reload them.
        binding.viewPagerMyCoin.setOffscreenPageLimit(fragments.size());
        // The titles list must follow the same order as the fragments. The adapter pairs them by
        // index.
        binding.viewPagerMyCoin.setAdapter(new MyCouponActivity.TitledPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tabLayoutMyCoin.setupWithViewPager(binding.viewPagerMyCoin);
    }
}
