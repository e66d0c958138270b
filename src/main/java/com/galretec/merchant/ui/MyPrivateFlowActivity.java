/*
 * Shows a two-tab screen titled "我的私域流量". A TabLayout is linked to a ViewPager whose nested
 * adapter serves a MyPrivateFlowFragment page and a MyPrivateFlowFragment2 page, titled "一级" and
 * "二级". onCreate sizes the status bar placeholder before it builds the widgets. The back button
 * finishes the activity.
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
import com.galretec.merchant.fragments.MyPrivateFlowFragment;
import com.galretec.merchant.fragments.MyPrivateFlowFragment2;
import com.galretec.merchant.utils.StatusUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPrivateFlowActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initStatusBar and iniWidgets look up their views.
        setContentView(R.layout.activity_my_private_flow);

        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets(){
        TextView tv_materialBaseInfo_toolbarTitle = findViewById(R.id.tv_toolbar_title);
        tv_materialBaseInfo_toolbarTitle.setText("我的私域流量");

        TextView btn_toolbar_back=findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(this);

        TabLayout tabLayout=findViewById(R.id.tabLayout_private_flow);
        // These two blank tabs are temporary: setupWithViewPager below removes existing tabs and
        // rebuilds them from the adapter's page titles.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
        }
        ViewPager viewPager = findViewById(R.id.viewPager_private_flow);
        List<Fragment> fragmentList=new ArrayList<>();
        List<String> list_Title=new ArrayList<>();
        // Fragments and titles are paired by index, so the first fragment gets "一级" and the second
        // gets "二级". Both are created with two empty string arguments.
        fragmentList.add(MyPrivateFlowFragment.newInstance("",""));
        fragmentList.add(MyPrivateFlowFragment2.newInstance("",""));
        list_Title.add("一级");
        list_Title.add("二级");

        // The activity's support FragmentManager hosts the pages. The adapter keeps references to
        // both lists.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),  fragmentList, list_Title));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        // Sets the status bar text colour mode with the flag true before the placeholder bar is
        // sized.
        StatusUtils.setStatusTextColor(true, MyPrivateFlowActivity.this);

        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(MyPrivateFlowActivity.this);
        //动态修改高度
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();        //取控件当前的布局参数
        // The placeholder takes the system status bar height so the toolbar is not drawn under it.
        mParams.height = statusBarHeight;

        status_bar.setLayoutParams(mParams);
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id has a case; any other click is ignored.
        switch (v.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Pager adapter backed by two parallel lists. getCount takes its value from the title list, so
     * both lists must have the same length; a shorter fragment list makes getItem throw
     * IndexOutOfBoundsException.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> list_Title;

        /**
         * Stores the caller's lists as given. Changes made to them later show through the adapter.
         */
        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment object on each call for a given position rather than
            // creating a new one.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count equals the number of titles, which is 2 here.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
