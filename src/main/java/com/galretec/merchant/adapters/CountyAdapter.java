/*
 * Lists county entries (CountyInfo rows) and marks the one that matches the stored current area.
 * Each constructor loads that stored area once through DataManagerImpl, and getView compares every
 * row's id with it to choose the label and colour. Rows are appended with addMore and removed with
 * clear, and each of these refreshes the list.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.common.bean.CountyInfo;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 区县适配器
 */

public class CountyAdapter extends BaseAdapter {
    private Context context;
    private List<CountyInfo> mData;
    private LayoutInflater mInflater;
    private SingleArea singleArea;

    public CountyAdapter(Context pMContext) {
        context = pMContext;
        getCurrentProvinceData();
    }

    public CountyAdapter(Context pMContext, List<CountyInfo> pData) {
        context = pMContext;
        // Adopts the caller's list, which may be null; getCount then reports zero until addMore
        // creates a list.
        mData = pData;
        getCurrentProvinceData();
    }

    /**
     * Read only at construction, so a change to the stored area after that shows only in a newly
     * made adapter.
     */
    private void getCurrentProvinceData() {
        singleArea = DataManagerImpl.getDataManagerInstance(context)
                .getSingleArea(1);
    }

    public void addMore(List<CountyInfo> pData) {
        if (pData != null && !pData.isEmpty()) {
            // The single-argument constructor leaves mData null, so the first add creates the
            // list.
            if (mData == null) {
                mData = new ArrayList<>();
            }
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

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CountyInfo getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A view without a holder tag is treated as new and inflated again.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = getLayoutInflater(viewGroup.getContext())
                    .inflate(R.layout.item_city_picker_grand_child, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        CountyInfo area = getItem(i);
        // With no stored area, every row shows its plain name in the normal colour.
        if (singleArea == null) {
            holder.countyTv.setText(area.getName());
            holder.countyTv.setTextColor(context.getResources().getColor(R.color.colorBlackFont1, null));
        } else {
            // The matching row gets a suffix and the blue colour. Other rows are reset to the
            // plain name and normal colour, so a recycled view loses an earlier mark.
            if (area.getId().equals(singleArea.getCountryId())) {
                holder.countyTv.setText(area.getName() + "   (当前选择)");
                holder.countyTv.setTextColor(context.getResources().getColor(R.color.blue_font, null));
            } else {
                holder.countyTv.setText(area.getName());
                holder.countyTv.setTextColor(context.getResources().getColor(R.color.colorBlackFont1, null));
            }
        }
        return view;
    }

    /**
     * Created from the first parent's context and reused for all later rows.
     */
    private LayoutInflater getLayoutInflater(Context pContext) {
        if (mInflater == null) {
            mInflater =
                    (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    static class ViewHolder {
        TextView countyTv;

        public ViewHolder(View itemView) {
            countyTv = itemView.findViewById(R.id.tv_item_cityPicker_grandChild);
        }
    }
}
