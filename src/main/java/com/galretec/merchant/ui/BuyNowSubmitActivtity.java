/*
 * Shows an order-submission screen whose one-entry order list is built locally in initRecyleData,
 * and on submit slides up a payment popup from the bottom. The popup is created on first use and
 * reused after that. While it is visible the window is dimmed to 0.8 alpha, and its dismiss
 * listener restores full opacity. Its pay button opens the order-pay screen through Tools when a
 * password check returns non-null, and shows the no-password dialog otherwise.
 */
package com.galretec.merchant.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.Orders;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.OrderListAdapter;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 立即购买 订单提交界面
 */
public class BuyNowSubmitActivtity extends BaseActivity {
    private RecyclerView recycler_confirm_order;//recyleview
    private Button btn_submit_order;//提交订单
    private RelativeLayout relative_submit;
    private OrderListAdapter ordersAdapter;

    /**
     * Created lazily by showStylePopWindow on the first submit and reused afterwards.
     */
    private PopupWindow popWindowWaitPay;//订单支付 弹框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_submit);
        StatusUtils.setStatusBar(this,false,false);
        initView();
        // initView must run first so the adapter exists before data is added to it.
        initRecyleData();
    }


    private void initView(){
        relative_submit = (RelativeLayout)findViewById(R.id.relative_submit);
        btn_submit_order = (Button)findViewById(R.id.btn_submit_order);
        recycler_confirm_order = (RecyclerView) findViewById(R.id.recycler_confirm_order);
        // Nested scrolling is turned off so the list scrolls with its parent layout.
        recycler_confirm_order.setNestedScrollingEnabled(false);

        ordersAdapter = new OrderListAdapter(this,onItemClickListener);
        LinearLayoutManager orderManager = new LinearLayoutManager(this);
        orderManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_confirm_order.setLayoutManager(orderManager);
        recycler_confirm_order.setAdapter(ordersAdapter);

        btn_submit_order.setOnClickListener(onClickListener);
    }

    private void initRecyleData(){
        // The adapter receives a list built in place with a single Orders entry; the second
        // setOrder_count call overwrites the first, so the count is "1".
        List<Orders> orderList = new ArrayList<>();
        Orders order = new Orders();
        order.setOrder_id("555412145454545");
        order.setOrder_name("扇子 折扇女 中国风布艺舞蹈表演扇子 一笑扇子折扇");
        order.setOrder_count("100");
        order.setOrder_count("1");
        order.setOrder_style("蓝白相间");
        orderList.add(order);
        ordersAdapter.addMoreData(orderList);
    }

    /**
     * Item clicks in the order list are accepted but do nothing.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object obj, int curPos) {

        }

        @Override
        public void onItemChildClick(Object obj, int curent, int viewPos) {

        }
    };

    private View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_submit_order) {
                showStylePopWindow();
            }
        }
    };

    private void showStylePopWindow() {
        // Builds the popup and its listeners only once; later calls go straight to showing it.
        if (null == popWindowWaitPay) {
            View menuView = LayoutInflater.from(this).inflate(R.layout.layout_wait_pay_popup, null);
            Button btn_confirm_pay = menuView.findViewById(R.id.btn_confirm_pay);
            TextView tv_close_popup_pay = menuView.findViewById(R.id.tv_close_popup_pay);

            tv_close_popup_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing dismisses the popup, which fires the dismiss listener below and
                    // undims the window.
                    popWindowWaitPay.dismiss();
                }
            });

            btn_confirm_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-null result from the password check opens the pay screen; null shows
                    // the no-password dialog instead.
                    if (Tools.checkIsSetPassword(BuyNowSubmitActivtity.this) != null) {
                        Tools.startActForOrderPay(BuyNowSubmitActivtity.this);
                    } else {
                        Tools.showNoPwdDialog(BuyNowSubmitActivtity.this);
                    }
                }
            });

            //实例化PopuWindow并设置大小
            popWindowWaitPay = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popWindowWaitPay.setFocusable(true);//可获得焦点
            popWindowWaitPay.setOutsideTouchable(true);//去掉这句话 就可以在外部点击无效
            popWindowWaitPay.setBackgroundDrawable(new BitmapDrawable());//设置为全透明 或者使用资源id 那就是透明的
            popWindowWaitPay.setAnimationStyle(R.style.anim_menu_bottombar);

            // 当popupWindow消失时，恢复透明度
            popWindowWaitPay.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Only dims and shows the popup when it is not already visible, so repeated taps do not
        // show it again.
        if (!popWindowWaitPay.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            // Anchored to the bottom of the window through relative_submit, with zero offset.
            popWindowWaitPay.showAtLocation(relative_submit, Gravity.BOTTOM, 0, 0);
        }
    }
}
