/*
 * Backs a ListView of payment methods, each row showing an icon to the left of the method name
 * plus a checkbox. Selection lives on the PayMethod objects themselves: toggleItem flips one,
 * checkSelectedOne makes one exclusive, and getSelectedOne reads it back. getView reuses rows
 * through a holder stored as the view tag, and the inflater is cached after first use.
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

public class PayMethodChoiceAdapter extends BaseAdapter {
    private List<PayMethod> mData = new ArrayList<>();
    private LayoutInflater  mInflater;

    /**
     * Appends methods; null or empty input is ignored without a redraw.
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
     * Flips one item independently of the others, so several can end up selected; a position
     * outside the list throws from ArrayList.get.
     */
    public void toggleItem(int item) {
        mData.get(item).setSelected(!mData.get(item).isSelected());
        notifyDataSetChanged();
    }

    /**
     * Marks only index item as selected and clears the rest; an index outside 0..size-1 leaves
     * every method unselected.
     */
    public void checkSelectedOne(int item) {
        int     size    = mData.size();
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
     * Returns the first selected method. If none is selected, the loop runs to the end and the
     * last method is returned; an empty list gives null.
     */
    public PayMethod getSelectedOne() {
        int     size    = mData.size();
        PayMethod payMethod = null;
        for (int i = 0; i < size; i++) {
            payMethod = mData.get(i);
            if (payMethod.isSelected())
                break;
        }
        return payMethod;
    }

    /**
     * Taken from the first context passed in and reused for all later rows.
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
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated and its holder attached.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_pay_choice, null);
            holder      = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayMethod pMethod = getItem(position);
        // setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
        // width and height first; the icon sits left of the name.
        Drawable  drawable = parent.getContext().getResources().getDrawable(pMethod.getIconID());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.titleTv.setCompoundDrawables(drawable, null, null, null);
        holder.titleTv.setText(pMethod.getPayMethodName());
        holder.checkBox.setChecked(pMethod.isSelected());

        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        CheckBox checkBox;

        public ViewHolder(View convertView) {
            titleTv = convertView.findViewById(R.id.tv_payMethod_item_name);
            checkBox   = convertView.findViewById(R.id.chk_payMethod_item_select);
        }
    }
}
