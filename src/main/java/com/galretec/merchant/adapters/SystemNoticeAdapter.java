/*
 * Lists system notices in RecyclerView rows, each with a Glide-loaded thumbnail, a title, a
 * description and a time, and reports row taps to the listener. The backing list is final, so it
 * is only ever appended to or cleared and refilled in place. notifyDataSetChanged follows each
 * change so the RecyclerView reads the list again.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.SystemNoticeItem;
import com.galretec.merchant.interfaces.OnSystemNoticeItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeAdapter extends RecyclerView.Adapter<SystemNoticeAdapter.ViewHolder> {

    private final OnSystemNoticeItemClickListener mListener;

    /**
     * Final, so refreshAddData clears and refills this same list instead of swapping it.
     */
    private final List<SystemNoticeItem> mValues = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final ImageView tp;
        public final TextView mTitleView;
        public final TextView mDesView;
        public final TextView mTimeView;

        /**
         * The item most recently bound to this row, read by the click handler at tap time.
         */
        public SystemNoticeItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tp = view.findViewById(R.id.img_item_notice_portrait);
            mTitleView = view.findViewById(R.id.tv_item_notice_title);
            mDesView = view.findViewById(R.id.tv_item_notice_des);
            mTimeView = view.findViewById(R.id.tv_item_notice_time);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

    public SystemNoticeAdapter(OnSystemNoticeItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Appends; null or empty input is ignored. This has the same effect as loadMoreAddData.
     */
    public void addMoreData(List<SystemNoticeItem> addItems) {
        if (null != addItems && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all notices on any non-null input, so an empty list empties the view; null leaves
     * the view unchanged.
     */
    public void refreshAddData(List<SystemNoticeItem> addItems) {
        if (null != addItems) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<SystemNoticeItem> addItems) {
        if (null != addItems && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sytem_notice_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        // No placeholder, fallback or error image is configured for this request.
        Glide.with(holder.mView.getContext())
                .load(holder.mItem.getThumb())
                .into(holder.tp);

        holder.mTitleView.setText(holder.mItem.getTitle());
        holder.mDesView.setText(holder.mItem.getDescription());
        holder.mTimeView.setText(holder.mItem.getTime());

        // A new listener is attached on every bind, replacing the one set for the row's previous
        // notice.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

}
