/*
 * Single-choice list of text options, each row with a checkbox. Tapping a row stores its index in
 * curPos and redraws every row so that only that checkbox is checked. The tap then reports the
 * option string and its index to the listener. Only the first row shows its divider line.
 * addMoreData replaces the options.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsAdapter extends RecyclerView.Adapter<ReturnGoodsAdapter.ViewHolder>{

    private List<String> mValues = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context context;
    private RoundedCorners         roundedCorners  = new RoundedCorners(10);
    /**
     * -1 means no row is selected. addMoreData does not reset it, so a selected index carries over
     * to newly loaded options.
     */
    private int curPos = -1;

    public ReturnGoodsAdapter(Context context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    /**
     * Clears and then adds, so an empty list removes all options. addItems must be non-null,
     * because addAll throws on null.
     */
    public void addMoreData(List<String> addItems) {
        if (mValues.size() > 0){
            mValues.clear();
        }
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_station_column, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        holder.tv_item_bankChoice_spinner.setText(mValues.get(i));
        // Only row 0 shows the divider; every other row hides it.
        if (i == 0){
            holder.divider_line_goods.setVisibility(View.VISIBLE);
        }else{
            holder.divider_line_goods.setVisibility(View.GONE);
        }

        // Both branches set the checkbox so recycled rows do not keep a stale check.
        if (curPos == i){
            holder.chk_station_item_select.setChecked(true);
        }else{
            holder.chk_station_item_select.setChecked(false);
        }

        // The tap stores the index captured at bind time. The full redraw then rebinds every row,
        // which unchecks the previous choice. The listener passed to the constructor must be
        // non-null, as it is called here without a check.
        holder.linear_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPos = i;
                notifyDataSetChanged();
                mListener.onItemClick(mValues.get(i), i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /*
    ViewHolder定义
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView tv_item_bankChoice_spinner;
        public final CheckBox chk_station_item_select;
        public final View divider_line_goods;
        public final LinearLayout linear_station;

        public ViewHolder(View view){
            super(view);
            mView = view;
            tv_item_bankChoice_spinner = view.findViewById(R.id.tv_station_item_name);
            chk_station_item_select = view.findViewById(R.id.chk_station_item_select);
            divider_line_goods = view.findViewById(R.id.divider_line_goods);
            linear_station = view.findViewById(R.id.linear_station);
        }


        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
