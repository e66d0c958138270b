/*
 * Lets the user pick one coupon from a list supplied by the caller and returns the choice as the
 * activity result. The list arrives as a parcelable ArrayList extra under Key_ScanPay_Coupon_List
 * and is passed to ScanPayCouponSelAdapter, which tracks which coupon is selected. Each tap asks
 * the adapter to update the selection, then updateDisplay reads it back to show or hide the
 * summary bar. The finish button returns RESULT_OK with the chosen coupon under "selCouponItem",
 * or with no extra when nothing is selected.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ScanPayCouponSelAdapter;
import com.galretec.merchant.interfaces.OnMyCouponItemClickListener;
import com.galretec.merchant.utils.StatusUtils;

import java.util.ArrayList;

public class SellerCentreScanPayCouponSelActivity extends BaseActivity implements View.OnClickListener {

    public static final String Key_ScanPay_Coupon_List = "scan-pay-coupon-list";

    private LinearLayout showLnr;
    private TextView selectCountTv;
    private TextView selectMoneyTv;

    private ScanPayCouponSelAdapter selAdapter;
    /**
     * Copy of the adapter's selection, refreshed in updateDisplay and read by the finish button.
     */
    private MyCouponItem selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_scan_pay_coupon_select);
        initStatusBar();

        iniWidgets();
    }

    private void iniWidgets() {
        //initialize toolbar
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("选择优惠券");

        //initialize widgets
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);

        showLnr = findViewById(R.id.lnr_scanPay_couponSelShow);
        selectCountTv = findViewById(R.id.tv_scanPay_couponSelCount);
        selectMoneyTv = findViewById(R.id.tv_scanPay_couponSelMoney);
        TextView selectFinishBtn = findViewById(R.id.btn_scanPay_couponSelFinish);
        selectFinishBtn.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recycler_scanPay_couponSel);

        selAdapter = new ScanPayCouponSelAdapter(itemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selAdapter);

        // The caller's list may already contain a selected coupon; asking the adapter straight
        // after loading shows its summary without a tap.
        ArrayList<MyCouponItem> allDataList = getIntent().getParcelableArrayListExtra(Key_ScanPay_Coupon_List);
        selAdapter.addMoreData(allDataList);
        MyCouponItem alreadySel = selAdapter.getSelectedItem();
        if(alreadySel!=null){
            updateDisplay(alreadySel);
        }
    }

    private OnMyCouponItemClickListener itemClickListener = new OnMyCouponItemClickListener() {
        @Override
        public void onItemClick(MyCouponItem myCouponItem) {
            // The adapter updates its selection first, so updateDisplay reads the new state.
            selAdapter.updateCouponItemStatus(myCouponItem);
            updateDisplay(myCouponItem);
        }

        @Override
        public void onInstanceBtnItemClick(MyCouponItem myCouponItem) {

        }
    };


    private void initStatusBar() {
        LinearLayout statusBarLayout = findViewById(R.id.status_bar);
        statusBarLayout.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        params.height = height;
        statusBarLayout.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_scanPay_couponSelFinish:
                //return picked coupon
                if(selectedItem!=null){
                    Intent intent = new Intent();
                    intent.putExtra("selCouponItem", selectedItem);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    // Still RESULT_OK, so the caller tells "no coupon" apart from a pick by the
                    // missing extra. The back button instead leaves the default RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private void updateDisplay(MyCouponItem updateItem){
        // Takes the selection from the adapter rather than from the passed item; when the adapter
        // reports none, the summary bar is hidden.
        selectedItem = selAdapter.getSelectedItem();
        if(selectedItem==null){
            showLnr.setVisibility(View.GONE);
        }else {
            showLnr.setVisibility(View.VISIBLE);
            // The count text always says one coupon, and the amount comes from the passed item, so
            // money "10" is shown as "￥10".
            selectCountTv.setText("已选1张,可抵扣");
            selectMoneyTv.setText(String.format("%1$s%2$s", "￥", updateItem.getMoney()));
        }
    }
}
