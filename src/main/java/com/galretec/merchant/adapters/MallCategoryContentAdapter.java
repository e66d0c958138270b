/*
 * Shows a grid or list of shop items, each with an image, a name and a price. Images load through
 * Glide with rounded corners, falling back to a default drawable. Tapping a row passes the bound
 * item to OnMallItemShopListener. addMoreData replaces the whole list with the given items.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MallCategoryShop;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnMallItemShopListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryContentAdapter extends RecyclerView.Adapter<MallCategoryContentAdapter.ViewHolder> {

    /**
     * Final and created once, so the null check in addMoreData never fails.
     */
    private final List<MallCategoryShop> mValues = new ArrayList<>();
    private final OnMallItemShopListener mListener;
    /**
     * A 10-pixel corner radius shared by every image request.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(10);

    public MallCategoryContentAdapter(OnMallItemShopListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Clears any existing items and then adds the new ones. A null list is not guarded, while an
     * empty one clears the display.
     */
    public void addMoreData(List<MallCategoryShop> addItems) {
        if (mValues != null && mValues.size() > 0) {
            mValues.clear();
        }
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    @Override
    public MallCategoryContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_category_shop, parent, false);
        return new MallCategoryContentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MallCategoryContentAdapter.ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // The fallback drawable covers a null image reference and the error drawable covers a
        // failed load; both use the same placeholder image.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).fallback(R.drawable.sjmrtx).error
                (R.drawable.sjmrtx);

        Glide.with(holder.mView.getContext()).load(holder.mItem.getImage()).apply(options).into(holder.mImageView);

        holder.mColumnView.setText(holder.mItem.getName());
        // The price is shown by concatenation with a fixed unit suffix, so it appears exactly as
        // getPrice formats it.
        holder.mColumnViewMoney.setText(holder.mItem.getPrice() + "布兜币");

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing instead of throwing.
                if (null != mListener) {
                    // Reads holder.mItem when the tap happens, which is the item most recently
                    // bound to this holder.
                    mListener.onItemClick(holder.mItem);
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
        public final ImageView mImageView;
        public final TextView mColumnView;
        public final TextView mColumnViewMoney;
        public MallCategoryShop mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImageView = (ImageView) view.findViewById(R.id.iv_mall_item_icon);
            mColumnView = (TextView) view.findViewById(R.id.tv_mall_item_shopname);
            mColumnViewMoney = (TextView) view.findViewById(R.id.tv_mall_item_money);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
