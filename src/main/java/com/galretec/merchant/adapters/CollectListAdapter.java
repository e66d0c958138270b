/*
 * Shows a list of collected (wishlisted) MallCategoryShop goods in include_order_item rows. Each
 * row has a rounded-corner image, name, collection count, pay points and a fixed "已收藏" label. The
 * list changes only through the update methods, and each of them redraws every row. A tap passes
 * the row's item and position to the listener.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MallCategoryShop;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.ViewHolder> {
    private List<MallCategoryShop> mValues = new ArrayList<>();
    private final OnItemClickListener mListener;
    private String refund_status;
    private Context context;
    private RoundedCorners roundedCorners;

    public CollectListAdapter(Context context, OnItemClickListener my_listener) {
        roundedCorners = new RoundedCorners(10);
        this.mListener = my_listener;
        this.context = context;
        this.refund_status = null;
    }

    /**
     * Replaces the whole list instead of appending. Null or empty input is ignored and the current
     * rows stay.
     */
    public void addMoreData(List<MallCategoryShop> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * An empty list is accepted and clears the display. Only null is skipped.
     */
    public void refreshAddData(List<MallCategoryShop> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds items after the current ones, and each visible row is rebound afterwards.
     */
    public void loadMoreAddData(List<MallCategoryShop> addItems) {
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
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.include_order_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        // Built on each bind from the shared RoundedCorners. The fallback image covers a null URL
        // and the error image covers a failed load.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);

        Glide.with(holder.itemView.getContext())
                .load(holder.mItem.getImage())
                .apply(requestOptions)
                .into(holder.img_item_oder);

        holder.tv_order_name.setText(holder.mItem.getName());
        // The collection count is joined to a fixed suffix. For example, a count of 12 shows
        // "12人收藏".
        holder.tv_order_style.setText(holder.mItem.getWishlist_count()+"人收藏");
        holder.tv_item_money.setText(holder.mItem.getPay_points()+"布兜币");


        holder.tv_item_order_count.setText("已收藏");
        // Set on every bind, so a recycled holder always shows the same label color. The
        // getColor(int, Theme) overload requires API 23 or later.
        holder.tv_item_order_count.setTextColor(context.getResources().getColor(R.color.text_error_hint,null));

        // The listener is called without a null check, so this adapter must be constructed with a
        // non-null listener.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. Each update method here calls
                // notifyDataSetChanged, which rebinds the visible rows, so the captured value is
                // refreshed after every change.
                mListener.onItemClick(holder.mItem,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView img_item_oder;
        public final TextView tv_order_name;
        public final TextView tv_order_style;
        public final TextView tv_item_money;
        public final TextView tv_item_order_count;


        public MallCategoryShop mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Each view is looked up once per holder and then reused across binds.
            img_item_oder = (ImageView) view.findViewById(R.id.img_item_oder);
            tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            tv_order_style = (TextView) view.findViewById(R.id.tv_order_style);
            tv_item_money = (TextView) view.findViewById(R.id.tv_item_money);
            tv_item_order_count = (TextView) view.findViewById(R.id.tv_item_order_count);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
