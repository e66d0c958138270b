/*
 * Backs a single-choice list of sort-type options held in the adapter's own list, which addMore
 * appends to. Selection is stored on each item. checkedPreviousSelectedOne selects by key name and
 * checkSelectedItem selects by position, and both make the choice exclusive by clearing every
 * other item. getSelectedOne reads the selection back. getView styles the selected option blue
 * with white text and the rest grey.
 */
package com.galretec.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.mine.R;
import com.galretec.mine.bean.ConfigTypeItem;

import java.util.ArrayList;
import java.util.List;

public class BillSortTypeAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ConfigTypeItem> mData = new ArrayList<>();

    public void addMore(List<ConfigTypeItem> pData) {
        // A null or empty batch returns early without a redraw.
        if (pData == null || pData.isEmpty()) {
            return;
        }
        mData.addAll(pData);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without calling notifyDataSetChanged, whereas clear() does notify. The view
     * keeps its old rows until something else triggers a refresh.
     */
    public void clearData() {
        if (!mData.isEmpty()) {
            mData.clear();
        }
    }

    /**
     * Returns the first selected item in list order, or null when nothing is selected.
     */
    public ConfigTypeItem getSelectedOne() {
        for (ConfigTypeItem item : mData) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    public void checkedPreviousSelectedOne(String curFilter) {
        for (ConfigTypeItem item : mData) {
            // TextUtils.equals treats two nulls as equal. If no key name matches curFilter, every
            // item ends up unselected.
            if (TextUtils.equals(item.getKeyName(), curFilter)) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void checkSelectedItem(int position) {
        for (int i = 0; i < mData.size(); i++) {
            ConfigTypeItem item = mData.get(i);
            // A position outside 0..size-1, such as -1, leaves every item unselected.
            if (i == position) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    private LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            // The inflater is fetched from the first context seen and cached for later calls.
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ConfigTypeItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views without a holder tag are inflated again rather than reused.
        if (convertView == null || convertView.getTag() == null) {
            // Inflating with a null parent means the item root's layout parameters are not
            // applied.
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_sort_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConfigTypeItem item = getItem(position);
        if (item.isSelected()) {
            holder.checkBox.setBackgroundResource(R.drawable.bg_blue_solid_radius4_2);
            holder.checkBox.setTextColor(Color.WHITE);
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.bg_gray_solid_radius4);
            holder.checkBox.setTextColor(Color.GRAY);
        }
        holder.checkBox.setText(item.getValueName());

        return convertView;
    }

    static class ViewHolder {
        TextView checkBox;

        public ViewHolder(View convertView) {
            checkBox = (TextView) convertView.findViewById(R.id.tv_item_sort_type);
        }
    }
}
