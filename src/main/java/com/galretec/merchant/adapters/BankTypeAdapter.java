/*
 * Supplies a list of recommended banks to an adapter-backed view, with one inflated row per item
 * that shows only the item's name. Callers either pass a list at construction or push one through
 * addMore, which replaces the current contents. getView reuses row views and their cached holders,
 * and the inflater is fetched lazily from the context of the first parent it is given.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.RecommendBankListItem;

import java.util.ArrayList;
import java.util.List;

public class BankTypeAdapter extends BaseAdapter {

    /**
     * Starts empty, but the list-taking constructor stores the caller's list itself, so addMore
     * and clear then change that same list.
     */
    private List<RecommendBankListItem> mData = new ArrayList<>();

    private LayoutInflater mInflater;

    public BankTypeAdapter() {
    }

    public BankTypeAdapter(List<RecommendBankListItem> list) {
        mData = list;
    }

    //增加数据
    public void addMore(List<RecommendBankListItem> data) {
        // Null or empty input leaves the current rows untouched rather than clearing them.
        if (data == null || data.isEmpty()) {
            return;
        }

        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    //清除数据
    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    private LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecommendBankListItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view without a holder tag is treated as new and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext())
                    .inflate(R.layout.item_bank_choice_spinner, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RecommendBankListItem item = getItem(position);


        holder.bankTv.setText(item.getName());

        return convertView;
    }

    /**
     * Caches the name TextView so recycled rows skip the findViewById lookup.
     */
    static class ViewHolder {
        TextView bankTv;

        public ViewHolder(View view) {
            bankTv = view.findViewById(R.id.tv_item_bankChoice_spinner);
        }
    }

}
