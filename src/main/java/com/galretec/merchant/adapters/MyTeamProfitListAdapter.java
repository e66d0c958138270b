/*
 * Shows team profit-sharing records as a RecyclerView list of item_myteam_profit rows. The adapter
 * works on the list handed to its constructor. addMoreData appends to it and clearData empties it,
 * and both redraw the whole list. Each row shows the name, profit and time strings as they are and
 * sends row clicks to OnMyTeamProfitItemClickListener.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.MyTeamProfitInfo;
import com.galretec.merchant.interfaces.OnMyTeamProfitItemClickListener;

import java.util.List;

/**
 * 我的团队分润列表的数据适配器
 */
public class MyTeamProfitListAdapter extends RecyclerView.Adapter<MyTeamProfitListAdapter.ViewHolder> {

    private final OnMyTeamProfitItemClickListener mListener;
    /**
     * The caller's list itself, not a copy; it must not be null, because getItemCount and every
     * mutator use it directly.
     */
    private List<MyTeamProfitInfo> mValues;

    public MyTeamProfitListAdapter(List<MyTeamProfitInfo> pValues, OnMyTeamProfitItemClickListener listener) {
        mListener = listener;
        mValues = pValues;
    }

    /**
     * Null or empty pages are ignored; anything else is appended after the existing rows.
     */
    public void addMoreData(List<MyTeamProfitInfo> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    // 清空数据
    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myteam_profit, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Profit and time are shown exactly as the strings arrive, with no formatting applied.
        viewHolder.mItem = mValues.get(position);
        viewHolder.userTv.setText(viewHolder.mItem.getName());
        viewHolder.profitTv.setText(viewHolder.mItem.getProfit());
        viewHolder.timeTv.setText(viewHolder.mItem.getTime());
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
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
        public final TextView userTv;
        public final TextView profitTv;
        public final TextView timeTv;
        public MyTeamProfitInfo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            userTv = view.findViewById(R.id.tv_item_myTeam_user);
            profitTv = view.findViewById(R.id.tv_item_myTeam_profit);
            timeTv = view.findViewById(R.id.tv_item_myTeam_time);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
