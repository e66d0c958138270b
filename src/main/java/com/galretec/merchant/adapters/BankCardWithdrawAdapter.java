/*
 * Backs an AdapterView with bank cards. Each row shows the bank name with the card number's last
 * four digits, a fixed arrival-time note and a checkbox. Cards accumulate in mData through
 * addMore. checkSelectedItem marks one card as selected and clears the flag on all the others, and
 * getView copies that flag into the checkbox. Rows are recycled through a ViewHolder stored as the
 * view's tag.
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
import com.galretec.merchant.beans.BankCardItem;

import java.util.ArrayList;
import java.util.List;

public class BankCardWithdrawAdapter extends BaseAdapter {

    private List<BankCardItem> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private String bankCardHolder;

    static class ViewHolder {
        TextView bankNameTv;
        TextView timeLimitTv;
        CheckBox isCheckedTv;

        public ViewHolder(View convertView) {
            bankNameTv = (TextView) convertView.findViewById(R.id.tv_popup_withdraw_bank);
            timeLimitTv = (TextView) convertView.findViewById(R.id.tv_popup_withdraw_timeLimit);
            isCheckedTv = (CheckBox) convertView.findViewById(R.id.chk_popup_withdraw_checked);
        }
    }

    /**
     * Appends rather than replaces, so adding the same list twice doubles the rows; a null or
     * empty list is ignored and no refresh happens.
     */
    public void addMore(List<BankCardItem> pData) {
        if (pData == null || pData.isEmpty()) {
            return;
        }
        mData.addAll(pData);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifyDataSetChanged, so the widget keeps showing the old rows
     * until a later refresh, such as the one addMore triggers; clear below both empties and
     * notifies.
     */
    public void clearData(){
        if (!mData.isEmpty()) {
            mData.clear();
        }
    }

    /**
     * With three cards and position 1, cards 0 and 2 end unselected and card 1 selected; a
     * position outside 0..size-1 clears every card.
     */
    public void checkSelectedItem(int position) {
        int size = mData.size();
        for (int i=0;i<size;i++) {
            BankCardItem item = mData.get(i);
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
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BankCardItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is treated as holding no ViewHolder and is replaced by a
        // fresh inflation.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_bank_withdraw, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        BankCardItem item = getItem(position);
        String cardSuffix = "";
        String bankNum = item.getBank_num();
        // For a bankNum of "12345678" the suffix is "5678"; an empty or null number leaves the
        // suffix empty and gives "Name()".
        if (!TextUtils.isEmpty(bankNum)) {
            cardSuffix = bankNum.substring(bankNum.length() - 4);
        }
        holder.bankNameTv.setText(String.format("%1$s(%2$s)", item.getBank_name(), cardSuffix));
        holder.timeLimitTv.setText("预计2小时内到账");
        holder.isCheckedTv.setChecked(item.isSelected());

        return convertView;
    }

}
