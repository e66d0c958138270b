/*
 * Backs an AdapterView, such as a spinner, with UniPayBankNumberInfo entries; each row shows only
 * the getLbnk_nm text. Data comes in through the constructor, which keeps the caller's list
 * itself, or through addMore, which replaces the contents. getView recycles rows through a
 * ViewHolder held in the view's tag.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.UniPayBankNumberInfo;

import java.util.ArrayList;
import java.util.List;

public class BankLinkNumberAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so the no-argument constructor gives a zero-count adapter; the
     * other constructor swaps in the caller's list, so later clear or addMore calls change that
     * list as well.
     */
    private List<UniPayBankNumberInfo> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    public BankLinkNumberAdapter() {
    }

    public BankLinkNumberAdapter(List<UniPayBankNumberInfo> pData) {
        this.mData = pData;
    }

    static class ViewHolder {
        TextView bankTv;

        public ViewHolder(View convertView) {
            bankTv = (TextView) convertView.findViewById(R.id.tv_item_bankChoice_spinner);
        }
    }



    /**
     * A null or empty input returns early and keeps the current entries rather than clearing them;
     * otherwise the old entries are dropped before the new ones are added.
     */
    public void addMore(List<UniPayBankNumberInfo> pData) {
        if (pData == null || pData.isEmpty()) {
            return;
        }

        mData.clear();
        mData.addAll(pData);
        notifyDataSetChanged();

    }

    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The inflater is fetched once from the context of the first parent and reused for every later
     * row.
     */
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
    public UniPayBankNumberInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_bank_choice_spinner, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        UniPayBankNumberInfo item = getItem(position);
        holder.bankTv.setText(item.getLbnk_nm());
        return convertView;
    }


}
