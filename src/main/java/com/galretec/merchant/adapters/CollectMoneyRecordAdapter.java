/*
 * Lists payment-collection records, each with the payer's avatar, "收款-" plus nickname, time,
 * amount and a status line. The status code decides the status text and amount color. Each holder
 * keeps the layout's own text and color from creation, so a recycled row shows them again for any
 * other code. A tap passes the record to the listener, if one was given.
 */
package com.galretec.merchant.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.CollectMoneyItem;
import com.galretec.merchant.interfaces.OnCollectMoneyItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CollectMoneyRecordAdapter extends RecyclerView.Adapter<CollectMoneyRecordAdapter.ViewHolder> {
    private final OnCollectMoneyItemClickListener mListener;
    private List<CollectMoneyItem> mValues = new ArrayList<>();
    /**
     * Shared by every bind. The default avatar shows when getUserpic() is null or the load fails.
     */
    private RequestOptions options = new RequestOptions().fallback(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar);

    public CollectMoneyRecordAdapter(OnCollectMoneyItemClickListener listener) {
        mListener = listener;
    }

    /**
     * pItems becomes the backing list without a copy, so later adds and clears change the caller's
     * list too. The caller's list must therefore be mutable.
     */
    public CollectMoneyRecordAdapter(List<CollectMoneyItem> pItems, OnCollectMoneyItemClickListener listener) {
        mListener = listener;
        mValues = pItems;
    }

    /**
     * Despite its name, this appends exactly like loadMoreAddData. Null or empty input is ignored.
     */
    public void addMoreData(List<CollectMoneyItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * An empty list clears all rows. Null leaves the data unchanged.
     */
    public void refreshAddData(List<CollectMoneyItem> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<CollectMoneyItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_collect_money_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        String status = holder.mItem.getStatus();
        // Only "1" and "2" set the status text and amount color. For any other value, both return
        // to what the layout showed when the holder was created.
        if ("1".equals(status)) {
            //交易完成
            holder.statusTv.setText("");
            // Status "1" shows an empty status and a red amount, and status "2" shows "交易关闭" with
            // a gray amount.
            holder.amountTv.setTextColor(Color.RED);
        }
        else if ("2".equals(status)) {
            //交易关闭
            holder.statusTv.setText("交易关闭");
            holder.amountTv.setTextColor(Color.GRAY);
        } else {
            // Without this reset, a recycled holder would keep the red or gray color and text of
            // the previous record.
            holder.statusTv.setText(holder.defaultStatusText);
            holder.amountTv.setTextColor(holder.defaultAmountColors);
        }
        // Passing the item view ties the image request to that view, so the request follows the
        // row.
        Glide.with(holder.itemView)
                .load(holder.mItem.getUserpic())
                .apply(options)
                .into(holder.portraitView);
        // The nickname fills %1$s. For example, "A" becomes "收款-A".
        holder.sourceTv.setText(String.format("收款-%1$s", holder.mItem.getNickname()));
        holder.timeTv.setText(holder.mItem.getAdd_time());
        // The amount is shown exactly as the string stored on the record, with no number
        // formatting.
        holder.amountTv.setText(holder.mItem.getOrder_money());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are still clickable without a listener, but the tap does nothing.
                if (mListener != null) {
                    mListener.onItemClick(holder.mItem);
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
        public final CircleImageView portraitView;
        public final TextView sourceTv;
        public final TextView timeTv;
        public final TextView amountTv;
        public final TextView statusTv;

        public CollectMoneyItem mItem;
        /**
         * Read in the constructor, before any bind changes the view, so it holds the layout's own
         * value.
         */
        private final CharSequence defaultStatusText;
        private final ColorStateList defaultAmountColors;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            portraitView = view.findViewById(R.id.iv_item_collectMoney_portrait);
            sourceTv = view.findViewById(R.id.tv_item_collectMoney_sourceName);
            timeTv = view.findViewById(R.id.tv_item_collectMoney_time);
            amountTv = view.findViewById(R.id.tv_item_collectMoney_amount);
            statusTv = view.findViewById(R.id.tv_item_collectMoney_status);
            defaultStatusText = statusTv.getText();
            defaultAmountColors = amountTv.getTextColors();
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
