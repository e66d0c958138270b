/*
 * Shows a list of MallCategoryShop goods, one per child_order_item row, with a rounded-corner
 * image, name, spec line, points price and quantity. The caller fills mValues through the update
 * methods, and each of them redraws the whole list. onBindViewHolder reads the item at the bound
 * position into the holder, so the click handler reports the item shown in that row. The click
 * also reports the row's current adapter position.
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

public class ChangeGoodsAdapter extends RecyclerView.Adapter<ChangeGoodsAdapter.ViewHolder> {
    private List<MallCategoryShop> mValues = new ArrayList<>();
    private final OnItemClickListener mListener;
    private String refund_status;
    private Context context;
    private RoundedCorners roundedCorners;
    private int curPos;

    public ChangeGoodsAdapter(Context context, OnItemClickListener my_listener) {
        // One RoundedCorners instance with a 10-pixel radius is built here and reused by every
        // bind, so each image gets the same corner shape.
        roundedCorners = new RoundedCorners(10);
        this.mListener = my_listener;
        this.context = context;
        this.refund_status = null;
    }

    /**
     * Replaces the whole list rather than appending to it. Null or empty input is ignored, so an
     * empty result leaves the old rows on screen.
     */
    public void addMoreData(List<MallCategoryShop> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike addMoreData, an empty list is accepted here and clears the display. Only null is
     * ignored.
     */
    public void refreshAddData(List<MallCategoryShop> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the current rows. notifyDataSetChanged still rebinds every visible row, not
     * only the new ones.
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
        final View view = LayoutInflater.from(this.context).inflate(R.layout.child_order_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        // The divider is hidden only above the first row, so no line shows at the top. Both
        // branches are needed because a recycled holder may keep the visibility from another
        // position.
        if (position == 0) {
            holder.view_divider_order.setVisibility(View.GONE);
        } else {
            holder.view_divider_order.setVisibility(View.VISIBLE);
        }

        // The fallback drawable shows when getImage() is null, and the error drawable shows when
        // loading fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);

        Glide.with(holder.itemView.getContext())
                .load(holder.mItem.getImage())
                .apply(requestOptions)
                .into(holder.img_item_oder);

        holder.tv_order_name.setText(holder.mItem.getName());
        holder.tv_order_style.setText("规格：" + holder.mItem.getModel_name());
        holder.mItem.getBack_points();
        holder.tv_item_money.setText(holder.mItem.getPoints() + "布兜币");

        holder.tv_item_order_count.setText("×" + holder.mItem.getQuantity());

        // With no listener the rows get no click handler. mListener is final, so every bind takes
        // the same branch.
        if (null != mListener) {
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time, so it reflects moves since the
                    // bind. It returns NO_POSITION (-1) if the row has been removed.
                    mListener.onItemClick(holder.mItem, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final View view_divider_order;
        public final ImageView img_item_oder;
        public final TextView tv_order_name;
        public final TextView tv_order_style;
        public final TextView tv_item_money;
        public final TextView tv_item_order_count;


        public MallCategoryShop mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The field names follow an order layout, but the ids looked up belong to the change
            // row inflated in onCreateViewHolder.
            view_divider_order = view.findViewById(R.id.view_divider_change);
            img_item_oder = (ImageView) view.findViewById(R.id.img_item_child_change);
            tv_order_name = (TextView) view.findViewById(R.id.tv_change_child_name);
            tv_order_style = (TextView) view.findViewById(R.id.tv_change_child_style);
            tv_item_money = (TextView) view.findViewById(R.id.tv_item_change_money);
            tv_item_order_count = (TextView) view.findViewById(R.id.tv_item_change_child_count);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
