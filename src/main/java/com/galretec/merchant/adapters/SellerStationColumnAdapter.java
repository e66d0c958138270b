/*
 * Backs a single-choice list of category items, each row showing the item's name and a checkbox
 * that mirrors the item's selected flag. Selection is stored on the items themselves, not in the
 * adapter. The resetData and setItemSelected methods rewrite every item's flag from a single
 * position, code or name, and getSelectedItem scans for the first flag that is true. getView reads
 * mData on every redraw, so most mutators call notifyDataSetChanged to make the list query it
 * again.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.UniPayCategoryItem;

import java.util.ArrayList;
import java.util.List;

public class SellerStationColumnAdapter extends BaseAdapter {

    /**
     * Backing list read by getCount, getItem and getView. It is created here and only cleared or
     * appended to, never reassigned, so it is never null.
     */
    private List<UniPayCategoryItem> mData = new ArrayList<>();
    /**
     * Created lazily in getLayoutInflater from the first parent's context, then reused for every
     * later row.
     */
    private LayoutInflater mInflater;

    /**
     * Caches the row's name view and checkbox so a recycled row skips findViewById; getView stores
     * it as the row view's tag.
     */
    static class ViewHolder {
        TextView titleTv;
        CheckBox mCheckBox;

        public ViewHolder(View convertView) {
            titleTv = convertView.findViewById(R.id.tv_station_item_name);
            mCheckBox = convertView.findViewById(R.id.chk_station_item_select);
        }
    }

    /**
     * Appends without touching selection flags, so new items keep whatever selected state they
     * arrived with. Null or empty input is ignored and sends no notification.
     */
    public void addMore(List<UniPayCategoryItem> pData) {
        if (pData != null && !pData.isEmpty()) {
            mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents and selects the first item. With items A, B, C, all three flags are
     * cleared and then A alone is set. Null or empty input leaves the current data untouched. The
     * flags are written on the caller's own item objects.
     */
    public void resetData(List<UniPayCategoryItem> pData) {
        if (pData != null && !pData.isEmpty()) {
            mData.clear();
            for (UniPayCategoryItem item : pData) {
                item.setSelected(false);
            }
            mData.addAll(pData);
            // Index 0 exists here because the guard rejects empty lists.
            mData.get(0).setSelected(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents and selects every item whose code equals selectedCode. If none match,
     * nothing ends up selected. TextUtils.equals treats two nulls as equal, so a null selectedCode
     * selects items whose code is null.
     */
    public void resetData(List<UniPayCategoryItem> pData, String selectedCode) {
        if (pData != null && !pData.isEmpty()) {
            mData.clear();
            for (UniPayCategoryItem item : pData) {
                item.setSelected(TextUtils.equals(selectedCode, item.getCode()));
            }
            mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike clear, this always notifies, even when the list was already empty.
     */
    public void resetEmptyData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Filters originDataSet, not the adapter's own data, keeping items whose name contains
     * keyWords as a case-sensitive substring. The result is a new list and the adapter is
     * unchanged. An empty keyWords matches every item.
     */
    public List<UniPayCategoryItem> getSearchResult(String keyWords, List<UniPayCategoryItem> originDataSet) {
        List<UniPayCategoryItem> result = new ArrayList<>();
        for (UniPayCategoryItem item : originDataSet) {
            if (item.getName().contains(keyWords)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Sets the flag on the item at position and clears it on all others; a position outside
     * 0..size-1 clears every flag. No notification is sent here, so the checkboxes change only on
     * the next notify or rebind.
     */
    public void setItemSelected(int position) {
        int itemCount = mData.size();
        for (int i = 0; i < itemCount; i++) {
            UniPayCategoryItem item = mData.get(i);
            if (i == position) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * Selects items whose code equals code, clears the rest, then notifies. A null or empty code
     * is ignored entirely and the flags stay as they were.
     */
    public void setItemSelected(String code) {
        if (!TextUtils.isEmpty(code)) {
            for (UniPayCategoryItem item : mData) {
                item.setSelected(TextUtils.equals(code, item.getCode()));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same as the code-based variant but matches on the item name; a null or empty name changes
     * nothing.
     */
    public void setItemSelectedByName(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (UniPayCategoryItem item : mData) {
                item.setSelected(TextUtils.equals(name, item.getName()));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first selected item in list order, or null when none is selected or the list is
     * empty.
     */
    public UniPayCategoryItem getSelectedItem() {
        for (UniPayCategoryItem item : mData) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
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
    public UniPayCategoryItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view without a holder tag cannot be reused, so a fresh row is inflated
        // instead.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.item_station_column, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UniPayCategoryItem item = getItem(position);
        holder.titleTv.setText(item.getName());
        // Always rewritten from the item because a recycled row keeps the checked state of the
        // item it showed before.
        holder.mCheckBox.setChecked(item.isSelected());
        return convertView;
    }
}
