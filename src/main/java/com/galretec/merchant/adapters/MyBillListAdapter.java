/*
 * Lists account bill entries with a source label, a creation time and a signed amount, and hands a
 * tapped entry to an OnMyBillItemClickListener. The host replaces the list with refreshAddData or
 * loadMoreAddData, or empties it with clearData, and each call redraws. onBindViewHolder maps the
 * entry's type code to a label and its prefix code to a sign and a color.
 */
package com.galretec.merchant.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnMyBillItemClickListener;
import com.galretec.mine.bean.BillListItem;

import java.util.ArrayList;
import java.util.List;

public class MyBillListAdapter extends RecyclerView.Adapter<MyBillListAdapter.ViewHolder> {
    private List<BillListItem> mValues = new ArrayList<>();
    private final OnMyBillItemClickListener mListener;

    public MyBillListAdapter(OnMyBillItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Uses the passed list itself as the backing list, so later refresh, load and clear calls
     * change the caller's list too.
     */
    public MyBillListAdapter(List<BillListItem> pValues, OnMyBillItemClickListener listener) {
        mListener = listener;
        mValues = pValues;
    }

    /**
     * Replaces the list. An empty list empties it, and only null is ignored.
     */
    public void refreshAddData(List<BillListItem> addItems){
        if (addItems != null){
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears any existing rows first, so the list then holds exactly the given items; e.g. 20 rows
     * shown plus 10 given leaves 10. Null or empty input changes nothing.
     */
    public void loadMoreAddData(List<BillListItem> addItems){
        if (addItems != null && !addItems.isEmpty()){
            if (mValues.size() > 0) mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_mybill_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.mItem = mValues.get(position);

        String type = viewHolder.mItem.getType();
        String money = viewHolder.mItem.getMoney();
        String prefix = viewHolder.mItem.getPrefix();

        // Maps each known type code to its label. A null or unknown type leaves the label empty.
        String source = "";
        if ("scan".equals(type)){
            source = "扫码支付";
        }else if ("order".equals(type)){
            source = "订单操作";
        }else if ("cash".equals(type)){
            source = "提现操作";
        }else if ("invite".equals(type)){
            source = "推广奖励";
        }else if ("pay".equals(type)){
            source = "交易分润";
        }else if ("collect".equals(type)){
            source = "收款分润";
        }else if ("goods".equals(type)){
            source = "商品佣金";
        }else if ("system".equals(type)){
            source = "系统调整";
        }else if ("coupon".equals(type)){
            source = "优惠券";
        }else if ("materiel".equals(type)){
            source = "物料订单";
        }

        viewHolder.sourceTv.setText(source);
        viewHolder.timeTv.setText(viewHolder.mItem.getCreate_time());

        // Prefix "1" shows the amount in blue_font with a plus sign, e.g. money "50.00" shows
        // "+50.00". Prefix "2" shows it in black as "-50.00". Any other prefix leaves amountTv
        // untouched, so a recycled row keeps the previous entry's text and color.
        if ("1".equals(prefix)){
            viewHolder.amountTv.setTextColor(viewHolder.amountTv.getContext().getColor(R.color.blue_font));
            viewHolder.amountTv.setText(String.format("+%1$s", money));
        }else if ("2".equals(prefix)){
            viewHolder.amountTv.setTextColor(Color.BLACK);
            viewHolder.amountTv.setText(String.format("-%1$s", money));
        }

        // Taps pass only the entry. With no listener they are ignored.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem);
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
        public final TextView sourceTv;
        public final TextView timeTv;
        public final TextView amountTv;
        public BillListItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            sourceTv = (TextView) view.findViewById(R.id.tv_item_myBill_sourceName);
            timeTv = (TextView) view.findViewById(R.id.tv_item_myBill_time);
            amountTv = (TextView) view.findViewById(R.id.tv_item_myBill_amount);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
