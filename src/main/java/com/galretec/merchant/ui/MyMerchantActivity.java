/*
 * Shows a "我的商户" screen with two swipeable tabs, "推荐" and "赠送". Each tab holds a
 * MyMerchantFragment created with empty arguments, and the fragments are joined to a TabLayout
 * through a ViewPager and MyPagerAdapter.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.galretec.merchant.fragments.MyMerchantFragment;
import com.galretec.merchant.utils.StatusUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商户页面
 */
public class MyMerchantActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_merchant);

        initStatusBar();
        iniWidgets();
    }

    /**
     * Sets the title and back button, then builds the pages. The fragment list and title list are
     * filled in the same order, so index 0 pairs with "推荐" and index 1 with "赠送".
     */
    private void iniWidgets() {
        TextView toolbarTitleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitleTv.setText("我的商户");
        TextView goBackTv = (TextView) findViewById(R.id.btn_toolbar_back);

        goBackTv.setOnClickListener(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout_my_merchant);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager_my_merchant);

        List<Fragment> fragments = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        fragments.add(MyMerchantFragment.newInstance("", ""));
        fragments.add(MyMerchantFragment.newInstance("", ""));
        list_title.add("推荐");
        list_title.add("赠送");

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, list_title);
        viewPager.setAdapter(myPagerAdapter);

        // 标签页取自适配器的页面标题
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Sizes the status bar spacer view to the device's status bar height after setting the status
     * text style.
     */
    private void initStatusBar() {
        StatusUtils.setStatusTextColor(true, this);
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = statusHeight;
        statusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Serves pages by position from the list it was given. The page count comes from the title
     * list, so both lists must be the same length or getItem will index past the fragment list.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }

}
