/*
 * Backs a single-choice list of refund reasons. Each RefundItem carries its own selected flag:
 * getView mirrors that flag in the row's checkbox, checkSelectedItem moves the selection, and
 * getSelectedOne reads it back. Data enters only through addMore.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.RefundItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 退款适配器
 */

public class CouponRefundAdapter extends BaseAdapter {

    private List<RefundItem> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    public CouponRefundAdapter() {

    }

    public void addMore(List<RefundItem> pData) {
        if (pData != null && !pData.isEmpty()) {
            this.mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        // Empties the list without notifyDataSetChanged, so the view keeps its old row count until
        // the caller refreshes it, for example with a following addMore; clear notifies instead.
        if (!mData.isEmpty()) {
            mData.clear();
        }
    }

    /**
     * Sets the flag on exactly the given position, clears it on all others, then rebinds. A
     * position outside 0..size-1, such as -1, leaves no item selected.
     */
    public void checkSelectedItem(int position) {
        for (int i = 0, size = mData.size(); i < size; i++) {
            mData.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected item, or null when none is selected or the list is empty.
     */
    public RefundItem getSelectedOne() {
        for (RefundItem refundItem : mData) {
            if (refundItem.isSelected()) {
                return refundItem;
            }
        }
        return null;
    }

    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RefundItem getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = getLayoutInflater(viewGroup.getContext())
                    .inflate(R.layout.item_coupon_refund, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        RefundItem refundItem = getItem(i);
        String reason = refundItem.getRefundReason();
        holder.refundReasonTv.setText(reason);
        // Set on every bind so a recycled checkbox never keeps another row's state.
        holder.isCheckedChk.setChecked(refundItem.isSelected());
        return view;
    }

    private LayoutInflater getLayoutInflater(Context pContext) {
        if (mInflater == null) {
            mInflater =
                    (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    static class ViewHolder {
        TextView refundReasonTv;
        CheckBox isCheckedChk;

        public ViewHolder(View itemView) {
            refundReasonTv = itemView.findViewById(R.id.tv_couponRefund_item_reason);
            isCheckedChk = itemView.findViewById(R.id.chk_couponRefund_item_select);
        }
    }
}
