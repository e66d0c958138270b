/*
 * Shows withdrawal records in a RecyclerView, one inflated row per record, with a time line
 * coloured by status and a yuan-sign amount. Callers replace, append to or clear the backing list
 * through the update methods. Each of those methods ends with notifyDataSetChanged, so every
 * visible row is rebound. onBindViewHolder reads the record at the position and stores it in the
 * holder. The row's click handler later passes that stored record to the listener, if one is set.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.WithdrawRecord;
import com.galretec.merchant.interfaces.OnWithdrawRecordClickListener;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.ViewHolder> {

    /**
     * Backing list for getItemCount and binding. The update methods change it in place, so it must
     * never be null.
     */
    private List<WithdrawRecord> mValues = new ArrayList<>();
    private final OnWithdrawRecordClickListener mListener;

    private Context context;

    /**
     * Starts from an empty list that belongs to the adapter.
     */
    public WithdrawListAdapter(OnWithdrawRecordClickListener listener, Context context) {
        mListener = listener;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so clear and addAll below also change that list.
     */
    public WithdrawListAdapter(List<WithdrawRecord> items, OnWithdrawRecordClickListener listener, Context context) {
        mListener = listener;
        mValues = items;
        this.context = context;
    }

    /**
     * Replaces the contents. An empty list clears the rows, while null leaves them as they are.
     */
    public void refreshAddData(List<WithdrawRecord> addItems){
        if(addItems == null){
            return;
        }

        mValues.clear();
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }
    /**
     * Appends after the current rows. Null or empty input changes nothing and skips the refresh.
     */
    public void loadMoreAddData(List<WithdrawRecord> addItems){
        if(addItems == null || addItems.isEmpty()){
            return;
        }

        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * Appends in the same way as loadMoreAddData.
     */
    public void addMoreData(List<WithdrawRecord> addItems) {
        if(addItems == null || addItems.isEmpty()){
            return;
        }

        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents like refreshAddData, except that an empty list is ignored instead of
     * clearing the rows.
     */
    public void addMoreData2(List<WithdrawRecord> addItems) {
        if(addItems == null || addItems.isEmpty()){
            return;
        }

        mValues.clear();
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    public void clearData(){
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mybill_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Storing the record on the holder lets the click handler report whichever record the
        // recycled row shows now.
        viewHolder.mItem = mValues.get(position);
        String status = viewHolder.mItem.getStatus();
        Spans spans = null;
        // TextUtils.equals accepts a null status. A null status, or any value other than 0, 1 or
        // 2, leaves spans null.
        if(TextUtils.equals(status, "0")){
            spans = new Spans.Builder()
                    .text(viewHolder.mItem.getCreate_time())
                    .text(" 等待审核")
                    .color(context.getColor(R.color.colorBlackFont1))
                    .build();
        }else if(TextUtils.equals(status, "1")){
            spans = new Spans.Builder()
                    .text(viewHolder.mItem.getCreate_time())
                    .text(" 提现成功")
                    .color(context.getColor(R.color.green))
                    .build();
        }else if(TextUtils.equals(status, "2")){
            spans = new Spans.Builder()
                    .text(viewHolder.mItem.getCreate_time())
                    .text(" 提现失败")
                    .color(context.getColor(R.color.red))
                    .build();
        }

        // With no recognised status, the row shows the bare create time with no label.
        if(spans == null){
            viewHolder.timeTv.setText(viewHolder.mItem.getCreate_time());
        } else {
            viewHolder.timeTv.setText(spans);
        }

        // The amount is the yuan sign at size 15 followed by cash_money at size 20. The string is
        // shown as received, with no number formatting.
        viewHolder.amountTv.setText(new Spans.Builder()
                .text("￥").size(15)
                .text(viewHolder.mItem.getCash_money())
                .size(20)
                .build());

        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then clicks do nothing.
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
        public final TextView timeTv;
        public final TextView amountTv;
        public WithdrawRecord mItem;

        /**
         * The two text views are looked up once, when the row is created, so binding does not
         * search the view tree again.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            timeTv = view.findViewById(R.id.tv_item_myBill_time);
            amountTv = view.findViewById(R.id.tv_item_myBill_amount);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
