/*
 * Backs a list of second-level industry entries, one text row per IndustryChildInfo, where only
 * the selected row changes colour. addMore swaps in a new non-empty list, and toggleSelected marks
 * one entry by index. Selection is stored on the items themselves, so the caller must redraw after
 * toggling.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.IndustryChildInfo;

import java.util.ArrayList;
import java.util.List;

public class IndustryLittleSortAdapter extends BaseAdapter {

    private List<IndustryChildInfo> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Despite the name this replaces the contents: existing entries are cleared first, so showing
     * a new parent's children never mixes in the old ones. Null or empty input leaves the current
     * list and display unchanged.
     */
    public void addMore(List<IndustryChildInfo> pData) {
        if (pData != null && !pData.isEmpty()) {
            mData.clear();
            mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    /**
     * Skips the redraw when already empty.
     */
    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Lazily cached on first use; every later row reuses the same inflater.
     */
    private LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    /**
     * Leaves exactly one item selected when position is in range; e.g. position 0 of 3 gives true,
     * false, false. Any other value clears all flags. No redraw happens here.
     */
    public void toggleSelected(int position) {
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
    public IndustryChildInfo getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only views carrying a ViewHolder tag are reused; anything else is inflated anew.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.item_little_sort, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        IndustryChildInfo industryChildInfo = getItem(i);
        holder.titleTv.setText(industryChildInfo.getName());
        // Colour is set in both branches so recycled rows reset correctly.
        if (industryChildInfo.isSelected()) {
            holder.titleTv.setTextColor(viewGroup.getContext().getColor(R.color.main_color));
        } else {
            holder.titleTv.setTextColor(viewGroup.getContext().getColor(R.color.colorBlackFont));
        }
        return convertView;
    }

    static class ViewHolder {

        TextView titleTv;

        public ViewHolder(View convertView) {
            titleTv = (TextView) convertView.findViewById(R.id.tv_consult_little_name);
        }
    }
}
