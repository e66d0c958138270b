/*
 * Shows a grid of HomeIndustry cells, each an icon and a name. addMoreData swaps in the whole list
 * and redraws every cell. onBindViewHolder reads the list by position and sets each cell's
 * picture, either from a local resource or loaded by Glide. A tap hands the bound item to the
 * listener given at construction.
 */
package com.galretec.merchant.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.HomeIndustry;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnHomeItemClickListener;
import com.galretec.merchant.widgets.OnClickEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's columns: the fixed entries (id "-1", a local icon) followed by the industries
 * (an image from the server).
 */
public class HomeColumnAdapter extends RecyclerView.Adapter<HomeColumnAdapter.ViewHolder> {

    /**
     * Owned by the adapter; items are copied in, so later changes to a caller's list do not reach
     * the rows.
     */
    private final List<HomeIndustry> mValues = new ArrayList<>();
    private final OnHomeItemClickListener mListener;

    public HomeColumnAdapter(OnHomeItemClickListener listener) {
        mListener = listener;
    }

    //替换为新数据
    public void addMoreData(List<HomeIndustry> addItems) {
        // The list is cleared before the null check, so passing null empties the grid rather than
        // keeping the old cells.
        mValues.clear();
        if (addItems != null) {
            mValues.addAll(addItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        // TextUtils.equals is null-safe, so an item with a null id falls through to the Glide
        // branch; only the "-1" entries need a drawable id from getIconID.
        if (TextUtils.equals(viewHolder.mItem.getId(), "-1")) {
            viewHolder.mImageView.setImageResource(viewHolder.mItem.getIconID());
        } else {
            // Shows pic_dtb while the picture from getImage loads; every bind starts a fresh
            // request into the same ImageView.
            Glide.with(viewHolder.mView.getContext())
                    .load(viewHolder.mItem.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.pic_dtb))
                    .into(viewHolder.mImageView);
        }
        viewHolder.mColumnView.setText(viewHolder.mItem.getName());
        // The handler reads viewHolder.mItem when tapped, not when bound, so it reports whichever
        // item the holder carries at that moment.
        viewHolder.mView.setOnClickListener(new OnClickEvent(900) {
            @Override
            public void singleClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem);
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
        public final ImageView mImageView;
        public final TextView mColumnView;
        /**
         * Replaced on every bind; the click handler reads it from here.
         */
        public HomeIndustry mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImageView = (ImageView) view.findViewById(R.id.iv_home_item_column);
            mColumnView = (TextView) view.findViewById(R.id.tv_home_item_column);
        }
    }
}
