/*
 * Shows an order list screen titled "我的订单" inside a pull-to-refresh container. onCreate sets the
 * layout and status bar, then initView wires a vertical RecyclerView to a PostScaleListAdapter and
 * sets up a SmartRefreshLayout with a classic header and a footer. initRecyleData then builds ten
 * sample Orders with fixed text. Tapping a row goes through the shared onItemClickListener field,
 * which opens PostScaleDetailActivity.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.Orders;
import com.galretec.common.utils.AppConfig;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.PostScaleListAdapter;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class PostScaleActivity extends BaseActivity {
    private RecyclerView scaleRecyclerView;
    private PostScaleListAdapter postScaleListAdapter;
    private SmartRefreshLayout refreshLayout_scale;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_scale);
        StatusUtils.initStatusBar(this);

        // initView runs first so the list and refresh layout exist before any data is prepared.
        initView();
        initRecyleData();
    }


    private void initView(){
        TextView toolbar_title = findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText("我的订单");
        scaleRecyclerView = findViewById(R.id.recycler_post_scale);
        scaleRecyclerView.setNestedScrollingEnabled(false);
        // onItemClickListener is an instance field initializer, so it is already set when onCreate
        // runs even though it is declared further down.
        postScaleListAdapter = new PostScaleListAdapter(this, onItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        scaleRecyclerView.setLayoutManager(linearLayoutManager);
        scaleRecyclerView.setAdapter(postScaleListAdapter);

        refreshLayout_scale = findViewById(R.id.refreshLayout_post_scale);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        // The header hides its last-refresh time and takes its accent and primary colors from
        // resources.
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout_scale.setRefreshHeader(classicsHeader);
        refreshLayout_scale.setEnableRefresh(true);
        // With this off, load more does not fire while the list is too short to fill the view.
        refreshLayout_scale.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout_scale.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));
        refreshLayout_scale.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
        refreshLayout_scale.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
    }

    private void initRecyleData(){
        List<Orders> ordersList = new ArrayList<>();
        // Ten orders share the same id, status, name and style; order_count is first set to "100"
        // and then overwritten with the loop index, so the counts run "0" through "9".
        for (int i = 0; i < 10; i++) {
            Orders orders = new Orders();
            orders.setOrder_id("555412145454545");
            orders.setOrder_status("退货");
            orders.setOrder_name("扇子 折扇女 中国风布艺舞蹈表演扇子 一笑扇子折扇");
            orders.setOrder_count("100");
            orders.setOrder_count(i+"");
            orders.setOrder_style("蓝白相间");
            ordersList.add(orders);
        }
    }

    /**
     * Both the clicked object and curPos are ignored, so every row opens PostScaleDetailActivity
     * with an Intent that carries no extras.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object object, int curPos) {
            Intent intent = new Intent(PostScaleActivity.this, PostScaleDetailActivity.class);
            startActivity(intent);
        }

        @Override
        public void onItemChildClick(Object object, int curPos, int childPos) {

        }
    };
}
