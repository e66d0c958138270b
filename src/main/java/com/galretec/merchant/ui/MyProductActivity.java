/*
 * Shows the "我的商品" screen, where two tabs titled "价格" and "销量" switch between pages of a
 * ViewPager. Each page is a separate MyMerchantFragment created with the same empty arguments.
 * onCreate prepares the status bar placeholder and then wires the toolbar, tabs and pager. The
 * back button finishes the activity.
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
 * 我的商品
 */
public class MyProductActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before initStatusBar and iniWidgets call findViewById.
        setContentView(R.layout.activity_my_product);

        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets(){
        TextView tv_materialBaseInfo_toolbarTitle = findViewById(R.id.tv_toolbar_title);
        tv_materialBaseInfo_toolbarTitle.setText("我的商品");

        TextView btn_toolbar_back=findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(this);

        TabLayout tabLayout=findViewById(R.id.tabLayout_my_merchant);
        // These two tabs are replaced when setupWithViewPager rebuilds the tabs from the adapter's
        // page titles.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
        }
        ViewPager viewPager = findViewById(R.id.viewPager_my_merchant);
        List<Fragment> fragmentList=new ArrayList<>();
        List<String> list_Title=new ArrayList<>();
        // Two distinct fragment instances are created with identical empty arguments; their index
        // order matches the titles "价格" and "销量".
        fragmentList.add(MyMerchantFragment.newInstance("",""));
        fragmentList.add(MyMerchantFragment.newInstance("",""));
        list_Title.add("价格");
        list_Title.add("销量");

        // The pager gets MyMerchantActivity's MyPagerAdapter class, built with the same fragment
        // and title lists.
        viewPager.setAdapter(new MyMerchantActivity.MyPagerAdapter(getSupportFragmentManager(),  fragmentList, list_Title));
        // Links the tabs to the pager, so swiping pages and tapping tabs stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initStatusBar() {
        // The status bar text colour mode is set with the flag true before the placeholder is
        // sized.
        StatusUtils.setStatusTextColor(true, MyProductActivity.this);

        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(MyProductActivity.this);
        //动态修改高度
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();        //取控件当前的布局参数
        // The placeholder height equals the system status bar height so the content starts below
        // it.
        mParams.height = statusBarHeight;

        status_bar.setLayoutParams(mParams);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the back button is handled.
        switch (v.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Adapter over parallel fragment and title lists, with the count taken from the titles. Both
     * lists must be the same length, or getItem fails with IndexOutOfBoundsException.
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
            // Hands back the stored fragment for the position rather than creating a new one.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // With the two titles built in iniWidgets this is 2.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
