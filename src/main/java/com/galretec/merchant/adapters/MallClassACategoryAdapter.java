/*
 * Shows the first-level mall categories with an indicator image on the selected row. The selected
 * index is kept in pos, which starts at 0. A tap moves pos to that row, redraws every row, and
 * reports the item and index to OnClassAClickListener. addMoreData replaces the categories when
 * given a non-empty list.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.MallCategoryClassA;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnClassAClickListener;

import java.util.ArrayList;
import java.util.List;

public class MallClassACategoryAdapter extends RecyclerView.Adapter<MallClassACategoryAdapter.ViewHolder> {

    private List<MallCategoryClassA> mValues = new ArrayList<>();
    private final OnClassAClickListener mListener;
    /**
     * Selected row index; 0 means the first category is marked before any tap.
     */
    private int pos = 0;


    public MallClassACategoryAdapter(OnClassAClickListener clickListener) {
        this.mListener = clickListener;
    }

    /**
     * Null or empty input is ignored, keeping the old categories and the current pos.
     */
    public void addMoreData(List<MallCategoryClassA> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public MallClassACategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_aclass, parent, false);
        return new MallClassACategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MallClassACategoryAdapter.ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.rb_mall_classA.setText(holder.mItem.getName());
        // INVISIBLE keeps the indicator's space in the layout, so rows keep the same shape whether
        // or not they are selected.
        if (pos == position) {
            holder.img_huxing.setVisibility(View.VISIBLE);
        } else {
            holder.img_huxing.setVisibility(View.INVISIBLE);
        }
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated and the list redrawn before the callback runs. The listener
                // is called without a null check.
                pos = position;
                notifyDataSetChanged();
                mListener.onItemClick(holder.mItem, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView img_temp_classA;
        public final ImageView img_huxing;
        public final TextView rb_mall_classA;
        public MallCategoryClassA mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img_temp_classA = view.findViewById(R.id.img_temp_classA);
            img_huxing = view.findViewById(R.id.img_huxing);
            rb_mall_classA = view.findViewById(R.id.rb_mall_classA);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
