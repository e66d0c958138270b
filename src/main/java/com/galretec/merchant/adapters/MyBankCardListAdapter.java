/*
 * Lists bank cards with the bank name, a number produced by TDevice.hideCardNumber, a background
 * color taken from the card number and a default-card label. Row taps go to onItemClick, and taps
 * on moreTv go to onItemDeleteClick of the same OnMyBankCardItemClickListener. The host replaces
 * the list with refreshAddData, appends with loadMoreAddData or empties it with clearData; each
 * call redraws the whole list.
 */
package com.galretec.merchant.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.BankCardItem;
import com.galretec.merchant.interfaces.OnMyBankCardItemClickListener;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardListAdapter extends RecyclerView.Adapter<MyBankCardListAdapter.ViewHolder> {
    /**
     * Backing list. The second constructor replaces it with the caller's own list instance.
     */
    private List<BankCardItem> mValues = new ArrayList<>();
    private final OnMyBankCardItemClickListener mListener;
    private final int bankLength = 6;

    public MyBankCardListAdapter(OnMyBankCardItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Uses the passed list itself as the backing list. Later refresh, load and clear calls
     * therefore change the caller's list, and changes the caller makes appear after the next
     * notify.
     */
    public MyBankCardListAdapter(List<BankCardItem> pValues, OnMyBankCardItemClickListener listener) {
        mListener = listener;
        mValues = pValues;
    }

    /**
     * Replaces all cards, but a null or empty list is ignored and the old cards remain. clearData
     * is the way to empty the list.
     */
    public void refreshAddData(List<BankCardItem> addItems){
        if (addItems != null && !addItems.isEmpty()){
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<BankCardItem> addItems){
        if (addItems != null && !addItems.isEmpty()){
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_mybanke_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.mItem = mValues.get(position);
        viewHolder.bankNameTv.setText(viewHolder.mItem.getBank_name());
        // The shown number comes from TDevice.hideCardNumber, while the raw number is still used
        // for the color below.
        viewHolder.bankCardNumberTv.setText(TDevice.hideCardNumber(viewHolder.mItem.getBank_num()));
        // Background color is built from six digits of the card number
        String bankColor = "#" + viewHolder.mItem.getBank_num().replace(" ", "").substring(1, 7);
        // Spaces are removed and characters 1 to 6 are taken; e.g. "1234 5678" becomes "12345678",
        // then "#234567". A number under seven characters after removing spaces makes substring
        // throw, and a non-hex character makes Color.parseColor throw.
        Log.e("22", bankColor);
        viewHolder.bankItemLinear.setBackgroundColor(Color.parseColor(bankColor));
        // Only is_default "1" shows the default label. The text is cleared otherwise, so a
        // recycled row does not keep it.
        if ("1".equals(viewHolder.mItem.getIs_default())){
            viewHolder.defaultWithdrawTv.setText("默认提现卡");
        }else{
            viewHolder.defaultWithdrawTv.setText("");
        }
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem);
                }
            }
        });
        // The delete path goes through OnClickEvent constructed with 900, and the tap reaches the
        // listener through its singleClick callback.
        viewHolder.moreTv.setOnClickListener(new OnClickEvent(900) {
            @Override
            public void singleClick(View v) {
                if (null != mListener) {
                    mListener.onItemDeleteClick(viewHolder.mItem);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView bankNameTv;
        public final TextView moreTv;
        public final TextView bankCardNumberTv;
        public final TextView defaultWithdrawTv;
        public final LinearLayout bankItemLinear;
        public BankCardItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            bankNameTv = (TextView) view.findViewById(R.id.tv_item_bankCard_bankName);
            moreTv = (TextView) view.findViewById(R.id.tv_item_bankCard_more);
            bankCardNumberTv = (TextView) view.findViewById(R.id.tv_item_bankCard_bankNumber);
            defaultWithdrawTv = (TextView) view.findViewById(R.id.tv_item_bankCard_isDefaultWithdraw);
            bankItemLinear = (LinearLayout) view.findViewById(R.id.bankItemLinear);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
