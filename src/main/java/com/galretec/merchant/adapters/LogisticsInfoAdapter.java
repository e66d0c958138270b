/*
 * Shows a vertical timeline of logistics tracking entries in a RecyclerView. Rows are drawn by
 * position: row 0 gets the highlighted ring icon and primary text colour, and the last row hides
 * its connector line. Data can be replaced with addMoreData or refreshAddData, extended with
 * loadMoreAddData, or dropped with clearData. Each call redraws the whole list.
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
import com.galretec.merchant.beans.LogisticsSdk;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoAdapter extends RecyclerView.Adapter<LogisticsInfoAdapter.ViewHolder> {

    private List<LogisticsSdk> mValues = new ArrayList<>();
    private Context context;
    private RoundedCorners roundedCorners = new RoundedCorners(10);
    private String refund_status;

    /**
     * The context given here is used both to inflate rows and to resolve colours while binding.
     */
    public LogisticsInfoAdapter(Context context) {
        this.context = context;
        this.refund_status = null;
    }

    /**
     * Replaces the list, but only with non-empty input; an empty list leaves the old entries
     * showing.
     */
    public void addMoreData(List<LogisticsSdk> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike addMoreData, an empty list is accepted here and clears the display; only null is
     * ignored.
     */
    public void refreshAddData(List<LogisticsSdk> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the existing entries for paging; null or empty input does nothing.
     */
    public void loadMoreAddData(List<LogisticsSdk> addItems) {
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
    public LogisticsInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.logistics_item, viewGroup, false);
        return new LogisticsInfoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LogisticsInfoAdapter.ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        // Position alone picks the style. With a single entry, row 0 is both highlighted and last,
        // so it gets the blue ring and no connector.
        if (i == 0) {
            viewHolder.view_ring.setImageResource(R.drawable.logistics_lan);
            viewHolder.tv_logistics_item_content.setTextColor(context.getResources().getColor(R.color.colorPrimary, null));
        } else {
            viewHolder.view_ring.setImageResource(R.drawable.logistics_hui);
            viewHolder.tv_logistics_item_content.setTextColor(context.getResources().getColor(R.color.colorBlackFont1, null));
        }
        // Hiding the connector on the last row ends the line at the final entry; the other branch
        // restores it on recycled rows.
        if (i == mValues.size() - 1) {
            viewHolder.view_shu.setVisibility(View.GONE);
        } else {
            viewHolder.view_shu.setVisibility(View.VISIBLE);
        }
        // The item's getContext value is the text shown in the row.
        viewHolder.tv_logistics_item_content.setText(viewHolder.mItem.getContext());
        // Each space becomes a line break, so a timestamp in two parts separated by a space stacks
        // on two lines. A null time would throw here.
        viewHolder.tv_logistics_item_time.setText(viewHolder.mItem.getTime().replace(" ", "\n"));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView view_ring;
        public final TextView tv_logistics_item_content;
        public final TextView tv_logistics_item_time;
        public final View view_shu;
        public LogisticsSdk mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            view_ring = view.findViewById(R.id.view_ring);
            tv_logistics_item_content = view.findViewById(R.id.tv_logistics_item_content);
            tv_logistics_item_time = view.findViewById(R.id.tv_logistics_item_time);
            view_shu = view.findViewById(R.id.view_shu);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
