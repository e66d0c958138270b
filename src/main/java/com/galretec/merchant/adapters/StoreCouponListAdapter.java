/*
 * Binds coupon items into RecyclerView rows and routes two kinds of tap to the listener: a tap on
 * the whole row and a tap on the action label. Each bind chooses the row's texts from two amounts
 * parsed from strings. A positive sale price makes the row a purchasable voucher with a buy-now
 * label. Otherwise the row is a free coupon labelled claim-now, showing either no spending
 * threshold or the minimum spend. Data arrives through addMoreData or a constructor list and is
 * emptied with clearData; both methods notify the RecyclerView.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnMyCouponItemClickListener;
import com.galretec.merchant.widgets.OnClickEvent;

import java.util.LinkedList;
import java.util.List;

public class StoreCouponListAdapter extends RecyclerView.Adapter<StoreCouponListAdapter.ViewHolder> {

    /**
     * May be null; both click handlers check it before calling.
     */
    private final OnMyCouponItemClickListener mListener;

    /**
     * The list constructor replaces this with the caller's list by reference, so later additions
     * and clears also change the caller's list.
     */
    private List<MyCouponItem> mValues = new LinkedList<>();
    private int state;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView moneyTv;
        public final TextView orderMoneyTv;
        public final TextView saleMoneyTv;
        public final TextView titleTv;
        public final TextView validateTv;
        public final TextView instructTv;

        public final TextView stateTv;
        /**
         * The item most recently bound to this row. The click handlers read it at tap time, so
         * they act on whatever item the row currently shows.
         */
        public MyCouponItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            moneyTv = (TextView) view.findViewById(R.id.tv_item_myCoupon_money);
            orderMoneyTv = (TextView) view.findViewById(R.id.tv_item_myCoupon_orderMoney);
            saleMoneyTv = (TextView) view.findViewById(R.id.tv_item_myCoupon_price);
            titleTv = (TextView) view.findViewById(R.id.tv_item_myCoupon_title);
            validateTv = (TextView) view.findViewById(R.id.tv_item_myCoupon_validate);
            instructTv = (TextView) view.findViewById(R.id.tv_item_myCoupon_instruct);
            stateTv = (TextView) view.findViewById(R.id.tv_item_myCoupon_state);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

    public StoreCouponListAdapter(int state, OnMyCouponItemClickListener listener) {
        this.state = state;
        mListener = listener;
    }

    public StoreCouponListAdapter(OnMyCouponItemClickListener listener) {
        mListener = listener;
    }

    public StoreCouponListAdapter(List<MyCouponItem> items, OnMyCouponItemClickListener listener) {
        mListener = listener;
        mValues = items;
    }

    /**
     * Appends and notifies; null or empty input is ignored.
     */
    public void addMoreData(List<MyCouponItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public StoreCouponListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon, parent, false);
        return new StoreCouponListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoreCouponListAdapter.ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        holder.moneyTv.setText(String.format("￥%1$s", holder.mItem.getMoney()));
        // Both amounts arrive as strings. Double.parseDouble throws NumberFormatException on
        // non-numeric text and NullPointerException on null, and either exception ends the bind.
        double orderMoney = Double.parseDouble(holder.mItem.getOrder_money());
        double saleMoney = Double.parseDouble(holder.mItem.getSale_money());
        // The sale price is checked first. With sale_money "9.9" the row shows the voucher label,
        // "售价:￥9.9" (sale price) and the buy-now label, whatever the threshold is.
        if (saleMoney > 0) {
            holder.orderMoneyTv.setText("代金券");
            holder.saleMoneyTv.setText(String.format("售价:￥%1$s", holder.mItem.getSale_money()));
            holder.stateTv.setText("立即购买");
        } else {
            // Free coupon: order_money "0" shows the no-threshold label, while "50" shows
            // "满￥50使用", meaning usable on a spend of 50.
            if (orderMoney == 0) {
                holder.orderMoneyTv.setText("无门槛");
            } else if (orderMoney > 0) {
                holder.orderMoneyTv.setText(String.format("满￥%1$s使用", holder.mItem.getOrder_money()));
            }
            // Cleared so a recycled row does not keep a previous voucher's price.
            holder.saleMoneyTv.setText("");
            holder.stateTv.setText("立即领取");
        }

        holder.titleTv.setText(holder.mItem.getTitle());
        holder.validateTv.setText(String.format("有效期:\t%1$s", holder.mItem.getValidity_time()));
        holder.instructTv.setText("用券详情>");

        // A new listener is attached on every bind, replacing the one set for the row's previous
        // item.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(holder.mItem);
                }
            }
        });

        // Debounced: repeated taps within 900 ms are ignored
        holder.stateTv.setOnClickListener(new OnClickEvent(900L) {
            @Override
            public void singleClick(View v) {
                if (null != mListener) {
                    mListener.onInstanceBtnItemClick(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
