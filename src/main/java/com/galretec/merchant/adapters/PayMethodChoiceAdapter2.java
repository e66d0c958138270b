/*
 * Same payment-method list as PayMethodChoiceAdapter, but built on the item_pay_choice2 layout.
 * The icon is drawn by its own TextView at that view's bottom edge, separate from the name.
 * Selection is stored on each PayMethod: it is toggled per row, made exclusive with
 * checkSelectedOne and read with getSelectedOne. Rows are recycled through a tagged holder, and
 * the inflater is cached lazily.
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
import com.galretec.merchant.beans.PayMethod;

import java.util.ArrayList;
import java.util.List;

public class PayMethodChoiceAdapter2 extends BaseAdapter {
    private List<PayMethod> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Adds methods to the end; a null or empty list changes nothing and requests no redraw.
     */
    public void addMore(List<PayMethod> pData) {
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
     * Inverts one method's flag without touching the others, which allows multiple selections; a
     * bad index throws from ArrayList.get.
     */
    public void toggleItem(int item) {
        mData.get(item).setSelected(!mData.get(item).isSelected());
        notifyDataSetChanged();
    }

    /**
     * Exclusive selection: index item becomes selected and all others cleared. For example, with 3
     * methods and item 1, the flags become false, true, false.
     */
    public void checkSelectedOne(int item) {
        int size = mData.size();
        PayMethod payMethod = null;
        for (int i = 0; i < size; i++) {
            payMethod = mData.get(i);
            if (item == i)
                payMethod.setSelected(true);
            else
                payMethod.setSelected(false);

            notifyDataSetChanged();
        }
    }

    /**
     * The first method whose flag is set is returned. With no flag set, the last method in the
     * list is returned; with no methods at all, null.
     */
    public PayMethod getSelectedOne() {
        int size = mData.size();
        PayMethod payMethod = null;
        for (int i = 0; i < size; i++) {
            payMethod = mData.get(i);
            if (payMethod.isSelected())
                break;
        }
        return payMethod;
    }

    /**
     * Created once from the first context seen and kept for later rows.
     */
    private LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public int getCount() {
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    public PayMethod getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a view already tagged with a holder is reused; anything else is inflated fresh and
        // tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_pay_choice2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayMethod pMethod = getItem(position);
        // The bounds must be set before setCompoundDrawables, which uses them as they are; here
        // the icon goes in the bottom slot of the separate icon view.
        Drawable drawable = parent.getContext().getResources().getDrawable(pMethod.getIconID());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.iconTv.setCompoundDrawables(null, null, null, drawable);
        holder.titleTv.setText(pMethod.getPayMethodName());
        holder.checkBox.setChecked(pMethod.isSelected());

        return convertView;
    }

    /**
     * Holds the icon, name and checkbox views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView iconTv;
        TextView titleTv;
        CheckBox checkBox;

        public ViewHolder(View convertView) {
            iconTv = convertView.findViewById(R.id.tv_payMethod_item_icon2);
            titleTv = convertView.findViewById(R.id.tv_payMethod_item_name2);
            checkBox = convertView.findViewById(R.id.chk_payMethod_item_select2);
        }
    }
}
