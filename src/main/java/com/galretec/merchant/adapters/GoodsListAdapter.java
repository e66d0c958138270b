/*
 * Shows mall goods in a RecyclerView, each row with a rounded image, name, price and sold count. A
 * tap reports the item and its position to the listener given at construction. The list can be
 * replaced (addMoreData, refreshAddData), appended to (loadMoreAddData) or emptied (clearData).
 * Each change that takes effect ends in notifyDataSetChanged, so every visible row rebinds.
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

/**
 * @Description: 商品列表适配器
 */

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    private List<MallCategoryShop> mValues = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context context;
    /**
     * One transformation shared by every bind; RoundedCorners takes its radius in pixels, here 10.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(10);

    public GoodsListAdapter(Context pContext, OnItemClickListener mListener) {
        this.mListener = mListener;
        this.context = pContext;
    }

    /**
     * Replaces rather than appends, because existing rows are cleared first. Unlike refreshAddData
     * there is no null check, so a null list throws from addAll after the old rows have already
     * been removed.
     */
    public void addMoreData(List<MallCategoryShop> addItems) {
        if (mValues != null && mValues.size() > 0) {
            mValues.clear();
        }
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * Null is ignored; an empty list clears all rows.
     */
    public void refreshAddData(List<MallCategoryShop> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends only a non-empty list; of the loading methods, this is the only one that keeps the
     * earlier rows.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context instead of the parent's, so row styling follows
        // that context's theme.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mItem = mValues.get(i);
        // Options are rebuilt on every bind around the shared corner transform. The fallback image
        // covers a null image URL, and the error image covers a failed load.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);

        Glide.with(viewHolder.itemView.getContext())
                .load(viewHolder.mItem.getImage())
                .apply(options)
                .into(viewHolder.img_item_goods);
        viewHolder.tv_goods_name.setText(viewHolder.mItem.getName());
        // Hidden on every bind, so this view's content is never shown.
        viewHolder.tv_goods_fans.setVisibility(View.GONE);
        // Price and sold count are shown by appending fixed text suffixes through string
        // concatenation.
        viewHolder.tv_item_money.setText(viewHolder.mItem.getPrice() + "布兜币");
        viewHolder.tv_goods_seller_count.setText(viewHolder.mItem.getSale_count()+"件已售");
        // The listener captures the bind position i, and it reads the item from the holder at the
        // moment of the tap.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem, i);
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
        public final TextView tv_goods_name;
        public MallCategoryShop mItem;
        public final TextView tv_goods_seller_count;
        public final ImageView img_item_goods;
        public final TextView tv_item_money;
        public final TextView tv_goods_fans;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img_item_goods = (ImageView) view.findViewById(R.id.img_item_goods);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_fans = (TextView) view.findViewById(R.id.tv_goods_fans);

            tv_item_money = (TextView) view.findViewById(R.id.tv_item_money);
            tv_goods_seller_count = (TextView) view.findViewById(R.id.tv_goods_seller_count);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
