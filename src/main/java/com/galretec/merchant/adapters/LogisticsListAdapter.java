/*
 * Shows a list of logistics options, each with a title and a check icon that toggles on tap. The
 * icon's current state is kept in the view tag as the drawable resource id, and the click handler
 * reads that tag to decide which way to toggle. The listener hears only when a row becomes
 * checked. addMoreData replaces the whole list.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.LogisticsInfo;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListAdapter extends RecyclerView.Adapter<LogisticsListAdapter.ViewHolder> {

    private List<LogisticsInfo> mValues = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context context;
    private RoundedCorners roundedCorners = new RoundedCorners(10);
    /**
     * Starts at -1.
     */
    private int curPos = -1;

    public LogisticsListAdapter(Context context, OnItemClickListener mListener) {
        this.mListener = mListener;
        this.context = context;
    }

    /**
     * Always replaces the contents and always redraws; the size check only avoids clearing an
     * already empty list.
     */
    public void addMoreData(List<LogisticsInfo> addItems) {
        if (mValues.size() > 0) {
            mValues.clear();
        }
        // Input is added as given, with no null check before addAll.
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    @Override
    public LogisticsListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_logistics_return, viewGroup, false);
        return new LogisticsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LogisticsListAdapter.ViewHolder viewHolder, final int i) {
        final LogisticsInfo logisticsInfo = mValues.get(i);
        viewHolder.tv_logistics_item_name.setText(logisticsInfo.getTitle());
        // Every bind resets the row to unchecked, so a checked mark is lost once the row is
        // rebound, e.g. after scrolling or a data change.
        viewHolder.img_check_logistics.setImageResource(R.drawable.check_cancel);
        viewHolder.img_check_logistics.setTag(R.drawable.check_cancel);
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the boxed drawable id, and equals compares it with the boxed
                // constant. Each row toggles on its own, so several rows can be checked at once.
                if (viewHolder.img_check_logistics.getTag().equals(R.drawable.check_cancel)) {
                    viewHolder.img_check_logistics.setImageResource(R.drawable.check_yes);
                    viewHolder.img_check_logistics.setTag(R.drawable.check_yes);
                    // The callback gets the item and the position captured at bind time, and fires
                    // only on the unchecked-to-checked transition.
                    mListener.onItemClick(logisticsInfo, i);
                } else {
                    viewHolder.img_check_logistics.setImageResource(R.drawable.check_cancel);
                    viewHolder.img_check_logistics.setTag(R.drawable.check_cancel);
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
        public final TextView tv_logistics_item_name;
        public final ImageView img_check_logistics;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tv_logistics_item_name = view.findViewById(R.id.tv_logistics_item_name);
            img_check_logistics = view.findViewById(R.id.img_check_logistics);
            // Seeds the tag so the click handler's getTag never returns null, even before the
            // first bind.
            img_check_logistics.setTag(R.drawable.check_cancel);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
