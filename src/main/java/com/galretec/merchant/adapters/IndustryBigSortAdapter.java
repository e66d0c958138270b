/*
 * Backs a list of top-level industry entries, one text row per IndustryParentInfo, where the
 * selected entry gets a darker text colour and a visible marker view. Callers fill the list with
 * addMore or empty it with clear. They pick an entry with toggleSelectedPosition and then must
 * have the list redrawn, since selection lives only in each item's selected flag. getView reuses
 * rows through a ViewHolder kept in the row's tag.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.IndustryParentInfo;

import java.util.ArrayList;
import java.util.List;

public class IndustryBigSortAdapter extends BaseAdapter {

    /**
     * Created empty and never reassigned, so the null checks in clear and getCount never see null.
     */
    private List<IndustryParentInfo> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Appends rather than replaces, so calling twice with the same list shows every entry twice;
     * null or empty input is ignored and triggers no redraw.
     */
    public void addMore(List<IndustryParentInfo> pData) {
        if (pData != null && !pData.isEmpty()) {
            mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Fetched once from the first parent context that asks and then cached for all later rows.
     */
    private LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    /**
     * Sets exactly one flag true and clears all others; for 4 items and position 2, items 0, 1 and
     * 3 become false. An out-of-range position such as -1 clears every item. Only flags change, so
     * the caller must trigger a redraw.
     */
    public void toggleSelectedPosition(int position) {
        int size = mData.size();
        for (int i = 0; i < size; i ++) {
            if (position == i) {
                mData.get(i).setSelected(true);
            } else {
                mData.get(i).setSelected(false);
            }
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public IndustryParentInfo getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled view with no ViewHolder tag is treated like a missing one and is inflated
        // fresh.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.item_big_sort, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        IndustryParentInfo industryParentInfo = getItem(i);
        holder.titleTv.setText(industryParentInfo.getName());
        // Both colour and marker are set in each branch, so a recycled row never keeps the
        // previous item's state.
        if (industryParentInfo.isSelected()) {
            holder.titleTv.setTextColor(viewGroup.getContext().getColor(R.color.colorBlackFont1));
            holder.viewFlag.setVisibility(View.VISIBLE);
        } else {
            holder.titleTv.setTextColor(viewGroup.getContext().getColor(R.color.colorBlackFont));
            holder.viewFlag.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {

        TextView titleTv;
        View viewFlag;

        public ViewHolder(View convertView) {
            titleTv = (TextView) convertView.findViewById(R.id.tv_consult_big_name);
            viewFlag = convertView.findViewById(R.id.flagView);
        }
    }
}
