/*
 * Lists user records, each row showing a nickname and a registration time converted from a seconds
 * value. Data can be replaced, refreshed, appended or cleared, and each change redraws the whole
 * list. Rows have no click handling.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.mine.bean.PrivateRate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PrivateRateListAdapter extends RecyclerView.Adapter<PrivateRateListAdapter.ViewHolder>{

    private List<PrivateRate> mValues = new ArrayList<>();;
    private OnItemClickListener mListener;
    private Context context;
    /**
     * The pattern has a space at each end, so every formatted time carries a leading and a
     * trailing space.
     */
    private SimpleDateFormat sdf;

    public PrivateRateListAdapter(Context context) {
        this.context = context;
        sdf = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
    }

    /**
     * Always clears and then adds, so an empty list empties the display. addItems must be
     * non-null, because ArrayList.addAll throws NullPointerException on null.
     */
    public void addMoreData(List<PrivateRate> addItems) {
        if (mValues != null && mValues.size() > 0) {
            mValues.clear();
        }
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    public void refreshAddData(List<PrivateRate> addItems) {
        if (addItems == null){

        }else{
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<PrivateRate> addItems) {
        if (addItems == null || addItems.isEmpty()){

        }else {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_private_rate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        holder.tv_item_private_nickname.setText(holder.mItem.getNickname());
        // regdate is in seconds and becomes milliseconds via a long multiply, which avoids int
        // overflow. For example, 1,600,000,000 gives 1,600,000,000,000 ms. DateFormat.format
        // accepts a Number as epoch milliseconds.
        String regdate = sdf.format(holder.mItem.getRegdate() * 1000L);
        holder.tv_item_private_time.setText(regdate);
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
        public final TextView tv_item_private_nickname;
        public final TextView tv_item_private_time;

        public PrivateRate mItem;
        public ViewHolder(View view){
            super(view);
            mView = view;
            tv_item_private_nickname = view.findViewById(R.id.tv_item_private_nickname);
            tv_item_private_time = view.findViewById(R.id.tv_item_private_time);
        }


        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
