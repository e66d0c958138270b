/*
 * Backs a ListView-style week picker. Each row shows the week's ordinal and its range text, drawn
 * in blue when selected and in dark grey otherwise. checkSelectedItem sets the selected flag by
 * row index and redraws. addMore replaces the whole list, and clear empties it. Row views are
 * recycled through a ViewHolder stored as the view's tag.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.ProfitStatisticWeekItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 按周选择列表
 */
public class ProfitStatisticWeekSelectAdapter extends BaseAdapter {
    private List<ProfitStatisticWeekItem> mData = new ArrayList<>();

    /**
     * Leaves mContext null. This still works because getView takes the inflater from the parent
     * view's context.
     */
    public ProfitStatisticWeekSelectAdapter() {

    }

    public ProfitStatisticWeekSelectAdapter(Context pContext) {
        mContext = pContext;
    }

    /**
     * A null or empty list is ignored and the current weeks are kept. Otherwise the whole list is
     * replaced.
     */
    public void addMore(List<ProfitStatisticWeekItem> pData) {
        if (pData == null || pData.isEmpty()) return;
        mData.clear();
        mData.addAll(pData);
        notifyDataSetChanged();
    }

    /**
     * Returns early when already empty, which avoids a redraw with no change.
     */
    public void clear() {
        if (mData == null || mData.isEmpty()) return;
        mData.clear();
        notifyDataSetChanged();
    }

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Caches the inflater from the first context passed in; later calls reuse it whatever context
     * they give.
     */
    private LayoutInflater getLayoutInflater(Context pContext) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public int getCount() {
        if (mData == null)
            return 0;
        else
            return mData.size();
    }

    /**
     * pDate is a row index, not a date. Every item is set unselected except the one at that index.
     * For example, 2 selects only the third row, and -1 or any out-of-range value clears all
     * selections.
     */
    public void checkSelectedItem(int pDate) {
        int mDataSize = mData.size();
        for (int i = 0; i < mDataSize; i++) {
            mData.get(i).setSelected(pDate == i);
        }
        notifyDataSetChanged();
    }

    @Override
    public ProfitStatisticWeekItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // A view without a holder tag is treated like a missing view and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater mInflater = getLayoutInflater(parent.getContext());
            convertView = mInflater.inflate(R.layout.item_statistic_week_select, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        ProfitStatisticWeekItem mItem = getItem(position);
        // The ordinal is position + 1, so row 0 reads as week 1, followed by the item's week text
        // in parentheses.
        mHolder.titleTv.setText(String.format("第%1$d周(%2$s)",position + 1,mItem.getWeekItem()));
        // The colour is set in both branches because a recycled view would otherwise keep the
        // previous row's colour.
        if (mItem.isSelected()){
            mHolder.titleTv.setTextColor(Color.parseColor("#1777FF"));
        }else{
            mHolder.titleTv.setTextColor(Color.parseColor("#1C1C1C"));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;

        public ViewHolder(View pView) {
            titleTv = pView.findViewById(R.id.tv_statistic_week);
        }
    }
}
