/*
 * Backs a multi-select list of weekdays. Each row is a checkbox labelled with the day name and
 * checked from the item's selected flag. Selection lives on the WeekInfo items: toggleItem flips
 * one flag, setItemsChecked marks days by name, and getSelectedList collects the flagged items in
 * list order. Both flag-changing methods notify so the checkboxes redraw.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.WeekInfo;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends BaseAdapter {

    private List<WeekInfo> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    static class ViewHolder {
        CheckBox checkBox;

        public ViewHolder(View convertView) {
            checkBox = convertView.findViewById(R.id.chk_week);
        }
    }

    public void addMore(List<WeekInfo> pData) {
        if (pData != null && !pData.isEmpty()) {
            mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    /**
     * Marks the first item whose name matches each entry in weeks. It never unchecks anything, so
     * days selected earlier stay selected; given two names, only those two items gain the flag.
     * weeks must be non-null; an empty array only triggers a redraw.
     */
    public void setItemsChecked(String[] weeks) {
        int size = weeks.length;
        for (int i = 0; i < size; i++) {
            for (WeekInfo info : mData) {
                if (TextUtils.equals(weeks[i], info.getWeekName())) {
                    info.setSelected(true);
                    // Stops at the first match, so if two items share a name only the earlier one
                    // is marked.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears without notifying, so the view changes only on the next notify.
     */
    public void clearData() {
        if (!mData.isEmpty()) {
            mData.clear();
        }
    }

    /**
     * Returns a new list of the selected items in display order, empty when none is selected.
     */
    public List<WeekInfo> getSelectedList() {
        List<WeekInfo> list = new ArrayList<>();
        for (WeekInfo info : mData) {
            if (info.isSelected()) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * 选中/取消选中某项
     */
    public void toggleItem(int position) {
        // position must be within 0..size-1, otherwise List.get throws IndexOutOfBoundsException.
        mData.get(position).setSelected(!mData.get(position).isSelected());
        notifyDataSetChanged();
    }

    /**
     * Removes all elements from this list, leaving it empty.
     */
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
    public WeekInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekAdapter.ViewHolder holder = null;
        // A recycled view without a holder tag is replaced by a freshly inflated row.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.item_week, null);
            holder = new WeekAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WeekAdapter.ViewHolder) convertView.getTag();
        }
        WeekInfo item = getItem(position);
        // The checkbox also serves as the label, so its text and checked state are both rewritten
        // on every bind.
        holder.checkBox.setText(item.getWeekName());
        holder.checkBox.setChecked(item.isSelected());

        return convertView;
    }
}
