/*
 * Hosts three statistic fragments for all income, transactions and customers in a ViewPager whose
 * tabs come from a linked TabLayout. iniWidgets builds a fragment list and a title list in the
 * same order and hands both to MyPagerAdapter, which serves fragments by position and labels each
 * tab from the title list. The toolbar back button finishes the activity.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.galretec.merchant.fragments.CustomerStatisticFragment;
import com.galretec.merchant.fragments.ProfitStatisticFragment;
import com.galretec.merchant.fragments.TransactionStatisticFragment;
import com.galretec.merchant.utils.StatusUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfitStatisticActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profit_statistic);

        initStatusBar();

        iniWidgets();
    }

    private void iniWidgets() {
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("收入统计");

        TextView tv_toolbar_back = findViewById(R.id.btn_toolbar_back);
        tv_toolbar_back.setOnClickListener(this);

        TabLayout tb_profit_s = findViewById(R.id.tabLayout_profit_statistic);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so these two
        // untitled tabs are replaced by the three titled ones.
        tb_profit_s.addTab(tb_profit_s.newTab());
        tb_profit_s.addTab(tb_profit_s.newTab());

        ViewPager vp_profit_s = findViewById(R.id.viewPager_profit_statistic);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> mTitleList = new ArrayList<>();

        ProfitStatisticFragment fragmentChannel = ProfitStatisticFragment.newInstance("", "");
        TransactionStatisticFragment fragmentTransaction = TransactionStatisticFragment.newInstance("", "");
        CustomerStatisticFragment fragmentCustomer = CustomerStatisticFragment.newInstance("", "");
        fragmentList.add(fragmentChannel);
        fragmentList.add(fragmentTransaction);
        fragmentList.add(fragmentCustomer);

        // Titles must match fragmentList in order and count, because getCount uses the titles and
        // getItem uses the fragments.
        mTitleList.add("全部"); // 添加tab名称
        mTitleList.add("交易"); // 添加tab名称
        mTitleList.add("顾客"); // 添加tab名称

        // setupWithViewPager runs after setAdapter so the tabs are built from this adapter's
        // titles.
        vp_profit_s.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, mTitleList));
        tb_profit_s.setupWithViewPager(vp_profit_s);
    }

    private void initStatusBar() {

        LinearLayout statusBar = findViewById(R.id.status_bar);

        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(ProfitStatisticActivity.this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        // Sizes the placeholder view to the system status bar height so the toolbar sits below the
        // status bar.
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(ProfitStatisticActivity.this, true, false);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_toolbar_back:

                finish();
                break;
        }
    }

    /**
     * Backed by two parallel lists: position n maps to fragmentList[n] and list_Title[n].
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

            // Throws IndexOutOfBoundsException if there are more titles than fragments, since the
            // page count comes from the titles.
            return fragmentList.get(position);
        }

        //viewpager中一共有多少个界面
        @Override
        public int getCount() {

            return list_Title.size();
        }

        //返回每个界面的Title
        @Override
        public CharSequence getPageTitle(int position) {

            return list_Title.get(position);
        }


        //不销毁页面，保留已创建的Fragment
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

}
