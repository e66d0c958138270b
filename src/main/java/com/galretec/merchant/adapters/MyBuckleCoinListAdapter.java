/*
 * Shows a history of 布兜币 income and expense records as a RecyclerView list, one row per
 * BuckleCoinItem inflated from item_my_coin. Callers fill the single backing list through
 * refreshAddData on pull-to-refresh and loadMoreAddData on paging, and each call redraws the whole
 * list. onBindViewHolder turns each record's raw fields into display text: a formatted time, a
 * title chosen by type, a signed amount and the running balance. Row clicks go to the optional
 * OnBuckleCoinItemClickListener, which the no-argument constructor leaves null.
 */
package com.galretec.merchant.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnBuckleCoinItemClickListener;
import com.galretec.mine.bean.BuckleCoinItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

// 布兜币收支明细列表Adapter
public class MyBuckleCoinListAdapter extends RecyclerView.Adapter<MyBuckleCoinListAdapter.ViewHolder> {

    private OnBuckleCoinItemClickListener mListener;
    /**
     * Backing rows for every position; the adapter owns this list, so callers change it only
     * through the methods below.
     */
    private List<BuckleCoinItem> mValues = new LinkedList<>();
    /**
     * Shared by every bind and formats with the device's default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MyBuckleCoinListAdapter() {
    }

    public MyBuckleCoinListAdapter(OnBuckleCoinItemClickListener listener) {
        mListener = listener;
    }

    // 下拉刷新数据添加进来
    public void refreshAddData(List<BuckleCoinItem> addItems) {
        // A null list is ignored, but an empty list still clears the rows, so a refresh that
        // returns nothing leaves the list blank.
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    // 上拉加载更多数据添加进来
    public void loadMoreAddData(List<BuckleCoinItem> addItems) {
        // Appends to the end of the current rows; null or empty pages change nothing and trigger
        // no redraw.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_my_coin, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        // create_time holds seconds as digits, and appending "000" turns it into milliseconds for
        // Date, so "90" becomes 90000 ms. A value that is not all digits makes parseLong throw
        // NumberFormatException during binding.
        viewHolder.datetimeTv.setText(sdf.format(new Date(
                Long.parseLong(TextUtils.concat(viewHolder.mItem.getCreate_time(),"000").toString()))
        ));
        String type = viewHolder.mItem.getType();
        // Starts empty so that a recycled row whose record has an unrecognised type does not keep
        // the previous row's title.
        String title = "";
        if (TextUtils.equals(type, "order")) {
            title = "订单操作";
        }else if (TextUtils.equals(type, "invite")) {
            title = "邀请奖励";
        } else if (TextUtils.equals(type, "system")) {
            title = "系统调整";
        }else if (TextUtils.equals(type, "scan")) {
            title = "扫码支付";
        }
        viewHolder.titleTv.setText(title);
        // Only a prefix of "1" counts as income, shown as "+" in colorPrimary; every other value,
        // null included, is shown as "-" in black.
        if (TextUtils.equals(viewHolder.mItem.getPrefix(), "1")) {
            viewHolder.perCountTv.setText(String.format("+\t%1$s", viewHolder.mItem.getPoints()));
            viewHolder.perCountTv.setTextColor(viewHolder.perCountTv.getContext().getColor(R.color.colorPrimary));
        } else {
            viewHolder.perCountTv.setText(String.format("-\t%1$s", viewHolder.mItem.getPoints()));
            viewHolder.perCountTv.setTextColor(Color.BLACK);
        }
        viewHolder.allCountTv.setText(String.format("布兜币:\t%1$s", viewHolder.mItem.getAccount_points()));
        // The listener reads viewHolder.mItem when the click happens, so it reports whichever
        // record the row was last bound to.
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
        public final TextView titleTv;
        public final TextView perCountTv;
        public final TextView allCountTv;
        public final TextView datetimeTv;
        public BuckleCoinItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            titleTv = view.findViewById(R.id.tv_item_myCoin_title);
            perCountTv = view.findViewById(R.id.tv_item_myCoin_perCount);
            allCountTv = view.findViewById(R.id.tv_item_myCoin_allCount);
            datetimeTv = view.findViewById(R.id.tv_item_myCoin_datetime);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
