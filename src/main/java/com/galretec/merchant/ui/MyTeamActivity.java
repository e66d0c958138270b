/*
 * Shows the "我的团队" screen: a toolbar, two clickable direct and indirect member sections, and a
 * vertical RecyclerView of profit rows. The rows come from getStores, which builds ten
 * MyTeamProfitInfo entries. Row clicks are routed to onMyTeamProfitItemClickListener through the
 * adapter. onCreate sizes the status bar placeholder before building the widgets.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyTeamProfitListAdapter;
import com.galretec.merchant.beans.MyTeamProfitInfo;
import com.galretec.merchant.interfaces.OnMyTeamProfitItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The adapter receives this listener when it is constructed in iniWidgets and calls
     * onItemClick with the clicked row's info.
     */
    private OnMyTeamProfitItemClickListener onMyTeamProfitItemClickListener=new OnMyTeamProfitItemClickListener() {
        @Override
        public void onItemClick(MyTeamProfitInfo info) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initStatusBar and iniWidgets look up views by id.
        setContentView(R.layout.activity_my_team);

        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets(){
        TextView tv_materialBaseInfo_toolbarTitle = findViewById(R.id.tv_toolbar_title);
        tv_materialBaseInfo_toolbarTitle.setText("我的团队");

        TextView btn_toolbar_back=findViewById(R.id.btn_toolbar_back);
        btn_toolbar_back.setOnClickListener(this);

        LinearLayout lnr_myTeam_directLayout=findViewById(R.id.lnr_myTeam_directLayout);
        TextView tv_myTeam_directPerson=findViewById(R.id.tv_myTeam_directPerson);
        LinearLayout lnr_myTeam_indirectLayout=findViewById(R.id.lnr_myTeam_indirectLayout);
        TextView tv_myTeam_indirectPerson=findViewById(R.id.tv_myTeam_indirectPerson);
        // Both sections send their clicks to this activity's onClick, which dispatches by view id.
        lnr_myTeam_directLayout.setOnClickListener(this);
        lnr_myTeam_indirectLayout.setOnClickListener(this);

        RecyclerView recycler_myTeam_profit=findViewById(R.id.recycler_myTeam_profit);
        // The adapter is built once with the list returned by getStores and keeps the row-click
        // listener.
        MyTeamProfitListAdapter profitListAdapter=new MyTeamProfitListAdapter(getStores(), onMyTeamProfitItemClickListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MyTeamActivity.this);
        // A vertical linear layout stacks the profit rows top to bottom.
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_myTeam_profit.setLayoutManager(mLayoutManager);
        recycler_myTeam_profit.setAdapter(profitListAdapter);
    }

    /**
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        // The status bar text colour mode is set with the flag true, and then the placeholder bar
        // is shown and sized.
        StatusUtils.setStatusTextColor(true, MyTeamActivity.this);

        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(MyTeamActivity.this);
        //动态修改高度
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();        //取控件当前的布局参数
        // The placeholder takes the system status bar height so the toolbar sits just below it.
        mParams.height = statusBarHeight;

        status_bar.setLayoutParams(mParams);
    }

    @Override
    public void onClick(View v) {
        // Only the back button id has a case, and it finishes the activity; ids without a case
        // fall through with no action.
        switch (v.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    //先暂时FAKE数据
    private List<MyTeamProfitInfo> getStores(){
        List<MyTeamProfitInfo> myTeamProfitInfos=new ArrayList<MyTeamProfitInfo>();
        // Produces exactly ten rows with the same name, date and profit. The profit is held as the
        // string "5.00", not as a number.
        for (int i=0;i<10;i++){
            MyTeamProfitInfo info =new MyTeamProfitInfo();
            info.setName("汤姆家的牛排");
            info.setTime("2020-08-14");
            info.setProfit("5.00");
            myTeamProfitInfos.add(info);
        }
        return myTeamProfitInfos;
    }
}
