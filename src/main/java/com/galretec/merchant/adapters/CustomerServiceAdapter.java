/*
 * Shows customer-service contact entries in a RecyclerView, each with an icon chosen by its
 * connect type and a name. A tapped entry is passed to the listener given at construction. Items
 * are appended with addMore and dropped with clearData, each followed by a full
 * notifyDataSetChanged.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.CustomerServiceItem;
import com.galretec.merchant.interfaces.OnCustomerServiceItemClickListener;
import com.galretec.merchant.widgets.OnClickEvent;

import java.util.LinkedList;
import java.util.List;

public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.ViewHolder> {

    /**
     * A LinkedList, so the mValues.get call in onBindViewHolder walks the list from one end on
     * every bind.
     */
    private List<CustomerServiceItem> mValues = new LinkedList<>();
    private Context mContext;
    private OnCustomerServiceItemClickListener mListener;

    public CustomerServiceAdapter(Context pContext, OnCustomerServiceItemClickListener pListener) {
        mContext = pContext;
        mListener = pListener;
    }

    /**
     * Null or empty input is ignored.
     */
    public void addMore(List<CustomerServiceItem> pValues) {
        if (pValues != null && pValues.size() > 0) {
            mValues.addAll(pValues);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        int connectType = viewHolder.mItem.getConnectType();
        // Types 0, 1 and 2 each pick an icon. Any other type sets none, so a recycled holder keeps
        // the icon of the row it showed before.
        if (connectType == 0) {
            viewHolder.mImageView.setImageResource(R.drawable.qqkf);
        } else if (connectType == 1) {
            viewHolder.mImageView.setImageResource(R.drawable.wxkf);
        } else if (connectType == 2) {
            viewHolder.mImageView.setImageResource(R.drawable.icon_kefutubiao);
        }
        viewHolder.mTextView.setText(viewHolder.mItem.getConnectName());
        // A new listener is set on every bind. It reads mItem only when clicked, so it reports the
        // entry last bound to this holder. The click goes through OnClickEvent with 900L, whose
        // singleClick forwards it.
        viewHolder.mView.setOnClickListener(new OnClickEvent(900L) {
            @Override
            public void singleClick(View v) {
                // With no listener given, taps do nothing.
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView mImageView;
        private final TextView mTextView;
        private CustomerServiceItem mItem;

        private ViewHolder(View view) {
            super(view);
            this.mView = view;
            mImageView = (ImageView) view.findViewById(R.id.iv_customer_service);
            mTextView = (TextView) view.findViewById(R.id.tv_customer_service);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
