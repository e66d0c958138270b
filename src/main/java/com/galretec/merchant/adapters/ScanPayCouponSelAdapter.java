/*
 * Shows the coupons a user holds as selectable rows, each with its amount, a voucher price or
 * spending threshold, title, validity and a check box. Selection lives on the MyCouponItem objects
 * themselves, not in the adapter. updateCouponItemStatus keeps at most one item with a given id
 * selected. getSelectedItem reads the choice back. A row click only passes the row's item to the
 * listener and changes nothing here.
 */
package com.galretec.merchant.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnMyCouponItemClickListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 刷卡时选择已领取的优惠券，的Adapter
 * <p>
 */
public class ScanPayCouponSelAdapter extends RecyclerView.Adapter<ScanPayCouponSelAdapter.ViewHolder> {

    /**
     * The list-taking constructor replaces this with the caller's list, so addMoreData and
     * clearData then change that same list.
     */
    private List<MyCouponItem> mValues = new LinkedList<>();
    private final OnMyCouponItemClickListener mListener;
    private int state;

    public ScanPayCouponSelAdapter(int state, OnMyCouponItemClickListener listener) {
        this.state = state;
        mListener = listener;
    }

    public ScanPayCouponSelAdapter(OnMyCouponItemClickListener listener) {
        mListener = listener;
    }

    public ScanPayCouponSelAdapter(List<MyCouponItem> items, OnMyCouponItemClickListener listener) {
        mListener = listener;
        mValues = items;
    }

    /**
     * 加入更多优惠券列表
     *
     * @param itemList
     */
    public void addMoreData(List<MyCouponItem> itemList) {
        // A null or empty page is ignored and no refresh is triggered.
        if (itemList != null && !itemList.isEmpty()) {
            mValues.addAll(itemList);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新Item的选择状态及其他item的选择状态
     *
     * @param newMyCouponItem
     */
    public void updateCouponItemStatus(MyCouponItem newMyCouponItem) {
        // The item with a matching id is flipped, so clicking the selected coupon again deselects
        // it; e.g. A selected, pass B gives A off and B on, pass B again gives nothing selected.
        // TextUtils.equals treats two nulls as equal, so a null id toggles every item whose id is
        // also null.
        String id = newMyCouponItem.getId();
        for (MyCouponItem listItem : mValues) {
            if (TextUtils.equals(id, listItem.getId())) {
                listItem.setSelected(!listItem.isSelected());
            } else {
                // 其他优惠券的状态置为不选择
                listItem.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 当前选择的优惠券
     *
     * @return
     */
    public MyCouponItem getSelectedItem() {
        // Returns the first selected item in list order, or null when none is selected or the list
        // is empty.
        MyCouponItem selectedItem = null;
        for (MyCouponItem item : mValues) {
            if (item.isSelected()) {
                selectedItem = item;
                break;
            }
        }
        return selectedItem;
    }

    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scan_pay_coupon_sel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // 优惠金额描述
        holder.moneyTv.setText(String.format("￥%1$s", holder.mItem.getMoney()));
        // 是否满减描述
        double orderMoney = Double.parseDouble(holder.mItem.getOrder_money());
        double saleMoney = Double.parseDouble(holder.mItem.getSale_money());
        // A positive sale price marks a paid voucher, which shows its price. Otherwise the
        // threshold decides the label, e.g. order money "0" gives 无门槛 and "100" gives 满￥100使用.
        if (saleMoney > 0) {
            // 代金券
            holder.orderMoneyTv.setText("代金券");
            holder.saleMoneyTv.setText(String.format("售价:￥%1$s", holder.mItem.getSale_money()));
        } else {
            // 普通优惠券
            if (orderMoney == 0) {
                // 无门槛
                holder.orderMoneyTv.setText("无门槛");
            } else if (orderMoney > 0) {
                // 符合门槛
                holder.orderMoneyTv.setText(String.format("满￥%1$s使用", holder.mItem.getOrder_money()));
            }
            holder.saleMoneyTv.setText("");// 普通优惠券没售价，不显示
        }
        holder.titleTv.setText(holder.mItem.getTitle());
        holder.validateTv.setText(String.format("有效期:\t%1$s", holder.mItem.getValidity_time()));
        // 使用条件描述
        holder.instructTv.setText("用券详情>");
        // Set on every bind because holders are reused, so a recycled row must not keep another
        // coupon's check state.
        holder.stateChk.setChecked(holder.mItem.isSelected());

        // The listener gets the item bound at this moment; with a null listener clicks do nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's views once so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout moneyLnr;
        public final TextView moneyTv;
        public final TextView orderMoneyTv;
        public final TextView saleMoneyTv;
        public final TextView titleTv;
        public final TextView validateTv;
        public final TextView instructTv;
        public final CheckBox stateChk;
        public MyCouponItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            moneyLnr = view.findViewById(R.id.lnr_item_scanCoupon_money);
            moneyTv = view.findViewById(R.id.tv_item_scanCoupon_money);
            orderMoneyTv = view.findViewById(R.id.tv_item_scanCoupon_orderMoney);
            saleMoneyTv = view.findViewById(R.id.tv_item_scanCoupon_price);
            titleTv = view.findViewById(R.id.tv_item_scanCoupon_title);
            validateTv = view.findViewById(R.id.tv_item_scanCoupon_validate);
            instructTv = view.findViewById(R.id.tv_item_scanCoupon_instruct);
            stateChk = view.findViewById(R.id.chk_item_scanCoupon_sel);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
