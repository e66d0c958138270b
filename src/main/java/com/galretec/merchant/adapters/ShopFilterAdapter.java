/*
 * Shows a list of shop filter options. The selected option is drawn in a blue font with its
 * checkbox indicator visible; the others use a black font with no indicator. Selection is stored
 * on each ShopFilterItem: checkSelectedItem rewrites every flag and notifies, and getView reads
 * the flags to style each row. The constructor's Context supplies the color resources, while the
 * inflater comes from the parent's context.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.ShopFilterItem;

import java.util.ArrayList;
import java.util.List;

public class ShopFilterAdapter extends BaseAdapter {

    private List<ShopFilterItem> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Used in getView to resolve the two font colors, so it must be non-null before any row is
     * drawn.
     */
    private Context context;

    static class ViewHolder {
        TextView filterNameTv;
        CheckBox checkBox;
        /**
         * The checkbox's original button drawable, captured once per row so it can be restored
         * after being removed for an unselected item.
         */
        Drawable checkDrawable;

        public ViewHolder(View convertView) {
            filterNameTv = convertView.findViewById(R.id.tv_filter_shop_item_name);
            checkBox = convertView.findViewById(R.id.chk_filter_shop_item_select);
            checkDrawable = checkBox.getButtonDrawable();
        }
    }

    public ShopFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without changing selection flags; null or empty input is ignored.
     */
    public void addMore(List<ShopFilterItem> pData) {
        if (pData != null && !pData.isEmpty()) {
            mData.addAll(pData);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list without notifying, so the change reaches the screen only after the next
     * notify.
     */
    public void clearData() {
        if (!mData.isEmpty()) {
            mData.clear();
        }
    }

    /**
     * Marks only position as selected. For example, position 2 in a list of four gives flags
     * false, false, true, false. An out-of-range position clears them all.
     */
    public void checkSelectedItem(int position) {
        int itemCount = mData.size();
        for (int i = 0; i < itemCount; i++) {
            ShopFilterItem item = mData.get(i);
            if (position == i) {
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
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ShopFilterItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view without a holder tag is replaced by a freshly inflated row.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.item_shop_filter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopFilterItem item = getItem(position);
        holder.filterNameTv.setText(item.getFilterName());

        // Both branches set color and drawable because a recycled row may still carry the other
        // state from its previous item.
        if (item.isSelected()) {
            holder.filterNameTv.setTextColor(context.getResources().getColor(R.color.colorBlueFont, null));
            holder.checkBox.setButtonDrawable(holder.checkDrawable);
        } else {
            holder.filterNameTv.setTextColor(context.getResources().getColor(R.color.colorBlackFont, null));
            // A null drawable hides the check indicator, so unselected rows show text only.
            holder.checkBox.setButtonDrawable(null);
        }
        holder.checkBox.setChecked(item.isSelected());

        return convertView;
    }
}
