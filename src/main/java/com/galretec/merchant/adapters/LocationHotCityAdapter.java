/*
 * Shows a list of popular cities, one text row per LocationHotCity showing its area name. Data
 * arrives through addMore, which appends, and is removed through clearData. Rows are recycled in
 * getView, with a ViewHolder stored in each row's tag.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.LocationHotCity;

import java.util.ArrayList;
import java.util.List;

public class LocationHotCityAdapter extends BaseAdapter {

    private List<LocationHotCity> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Appends to whatever is already held; null or empty input does nothing and causes no redraw.
     */
    public void addMore(List<LocationHotCity> pData) {
        if (pData != null && !pData.isEmpty()) {
            mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list without calling notifyDataSetChanged, so the rows on screen stay as they
     * are until the next addMore or another redraw.
     */
    public void clearData() {
        if (!mData.isEmpty()) {
            mData.clear();
        }
    }

    /**
     * The inflater comes from the first parent context seen and is kept for later calls.
     */
    private LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public LocationHotCity getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // The tag check means only views this adapter built, which carry a ViewHolder, are reused.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.item_location_hot_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        LocationHotCity locationHotCity = getItem(i);
        holder.textView.setText(locationHotCity.getArea_name());
        return convertView;
    }

    static class ViewHolder {

        TextView textView;

        public ViewHolder(View convertView) {
            textView = (TextView) convertView.findViewById(R.id.tv_item_location_hot);
        }
    }

}
