/*
 * Shows the user's coupons as a RecyclerView list built from item_my_coupon rows. The rows live in
 * one list that is replaced on refresh and extended on load-more. Every row is styled by one state
 * value that is fixed when the adapter is built. onBindViewHolder picks the coupon label from the
 * numeric sale_money and order_money strings and chooses backgrounds and colours from that state.
 * Row clicks and clicks on the state button go to two separate methods of
 * OnMyCouponItemClickListener.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnMyCouponItemClickListener;
import com.galretec.merchant.widgets.OnClickEvent;

import java.util.LinkedList;
import java.util.List;

/**
 *  我的优惠券列表数据适配器
 */
public class MyCouponListAdapter extends RecyclerView.Adapter<MyCouponListAdapter.ViewHolder> {

    /**
     * Replaced by the caller's own list when the list-taking constructor is used.
     */
    private List<MyCouponItem> mValues = new LinkedList<>();
    private final OnMyCouponItemClickListener mListener;
    /**
     * Read by every bind: 1 is available, 2 is used and 3 is expired. Constructors that do not set
     * it leave it at 0, which matches no branch, so the rows keep the layout's own backgrounds and
     * colours.
     */
    private int state;

    public MyCouponListAdapter(int pState, OnMyCouponItemClickListener pListener) {
        state = pState;
        mListener = pListener;
    }

    public MyCouponListAdapter(OnMyCouponItemClickListener pListener) {
        mListener = pListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later adds and clears here also change
     * the caller's list, and the list must not be null.
     */
    public MyCouponListAdapter(List<MyCouponItem> pValues, OnMyCouponItemClickListener pListener) {
        mListener = pListener;
        mValues = pValues;
    }

    /**
     * Has the same effect as loadMoreAddData: it appends, and ignores null or empty input.
     */
    public void addMoreData(List<MyCouponItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    // 下拉刷新数据添加进来
    public void refreshAddData(List<MyCouponItem> addItems) {
        // A null list is ignored, while an empty list clears every row.
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    // 上拉加载更多数据添加进来
    public void loadMoreAddData(List<MyCouponItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    // 清空数据
    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_my_coupon, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        viewHolder.moneyTv.setText(String.format("￥%1$s", viewHolder.mItem.getMoney()));
        // Both money fields are parsed on every bind; a missing or non-numeric value throws here
        // and stops the row from binding.
        double order_money = Double.parseDouble(viewHolder.mItem.getOrder_money());
        // A positive sale price marks the coupon as a 代金券 (voucher) and shows its price. For
        // example, sale_money "5" shows "售价:￥5" whatever order_money is.
        if (Double.parseDouble(viewHolder.mItem.getSale_money()) > 0) {
            viewHolder.orderMoneyTv.setText("代金券");
            viewHolder.saleMoneyTv.setText(String.format("售价:￥%1$s", viewHolder.mItem.getSale_money()));
        } else {
            // A negative order_money matches neither branch, so orderMoneyTv keeps whatever text
            // the recycled row last showed.
            if (order_money == 0) {
                viewHolder.orderMoneyTv.setText("无门槛");
            } else if (order_money > 0) {
                viewHolder.orderMoneyTv.setText(String.format("满￥%1$s使用", viewHolder.mItem.getOrder_money()));
            }
            // Cleared here because a recycled row may still hold a previous voucher's price.
            viewHolder.saleMoneyTv.setText("");
        }
        viewHolder.titleTv.setText(viewHolder.mItem.getTitle());
        viewHolder.validateTv.setText(String.format("有效期:\t%1$s", viewHolder.mItem.getValidity_time()));
        viewHolder.instructTv.setText("用券详情>");
        // The same state styles every row, so one adapter instance shows a single coupon category.
        if (state == 1) {
            viewHolder.stateTv.setText("立即使用");
            viewHolder.moneyLnr.setBackgroundResource(R.drawable.bg_item_coupon_money_avail);
            viewHolder.stateTv.setBackgroundResource(R.drawable.bg_item_coupon_state_avail);
            viewHolder.saleMoneyTv.setTextColor(viewHolder.itemView.getContext().getColor(R.color.coupon_avail));
        } else if (state == 2) {
            viewHolder.stateTv.setText("已使用");
            viewHolder.moneyLnr.setBackgroundResource(R.drawable.bg_item_coupon_money_used);
            viewHolder.stateTv.setBackgroundResource(R.drawable.bg_item_coupon_state_used);
            viewHolder.saleMoneyTv.setTextColor(viewHolder.itemView.getContext().getColor(R.color.coupon_used));
        } else if (state == 3) {
            viewHolder.stateTv.setText("已失效");
            viewHolder.moneyLnr.setBackgroundResource(R.drawable.bg_item_coupon_money_invalid);
            viewHolder.stateTv.setBackgroundResource(R.drawable.bg_item_coupon_state_invalid);
            viewHolder.saleMoneyTv.setTextColor(viewHolder.itemView.getContext().getColor(R.color.coupon_invalid));
        }
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem);
                }
            }
        });
        // The state button is wired apart from the row: it calls onInstanceBtnItemClick through
        // OnClickEvent, which is built with 800, and not onItemClick.
        viewHolder.stateTv.setOnClickListener(new OnClickEvent(800) {
            @Override
            public void singleClick(View v) {
                if (null != mListener) {
                    mListener.onInstanceBtnItemClick(viewHolder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout moneyLnr;
        public final TextView moneyTv;
        public final TextView orderMoneyTv;
        public final TextView saleMoneyTv;
        public final TextView titleTv;
        public final TextView validateTv;
        public final TextView instructTv;
        public final TextView stateTv;

        public MyCouponItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            moneyLnr = view.findViewById(R.id.lnr_item_myCoupon_money);
            moneyTv = view.findViewById(R.id.tv_item_myCoupon_money);
            orderMoneyTv = view.findViewById(R.id.tv_item_myCoupon_orderMoney);
            saleMoneyTv = view.findViewById(R.id.tv_item_myCoupon_price);
            titleTv = view.findViewById(R.id.tv_item_myCoupon_title);
            validateTv = view.findViewById(R.id.tv_item_myCoupon_validate);
            instructTv = view.findViewById(R.id.tv_item_myCoupon_instruct);
            stateTv = view.findViewById(R.id.tv_item_myCoupon_state);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
