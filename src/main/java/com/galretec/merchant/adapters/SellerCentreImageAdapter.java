/*
 * Shows a seller's existing images, loaded with Glide from each item's image path, each with a
 * visible delete icon. addMore replaces the whole list rather than appending. delItemById removes
 * entries by id. Taps on an image or its delete icon pass the item and its bound position to the
 * listener, which decides what to do.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.SellerCentreImagesItem;
import com.galretec.merchant.interfaces.OnSellerCentreImageSeeItemClickListener;
import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class SellerCentreImageAdapter extends RecyclerView.Adapter<SellerCentreImageAdapter.ViewHolder> {

    // 上下文对象,显示图片用
    private Context mContext;
    private OnSellerCentreImageSeeItemClickListener mListener;
    private List<SellerCentreImagesItem> mValues = new LinkedList<>();

    public SellerCentreImageAdapter(Context context, OnSellerCentreImageSeeItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * 设置新的数据，清除旧数据
     *
     * @param itemList
     */
    public void addMore(List<SellerCentreImagesItem> itemList) {
        // The old items are dropped before the new ones are added; itemList must not be null,
        // since addAll would throw. An empty list leaves the adapter empty.
        if (null != mValues && mValues.size() > 0) {
            mValues.clear();
        }
        mValues.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * 根据id删除图片
     *
     * @param itemId
     */
    public void delItemById(String itemId) {
        // Returns without a refresh when there is nothing to match. Every item with the id is
        // removed, not just the first, and each item's id must be non-null because equals is
        // called on it.
        if (TextUtils.isEmpty(itemId) || mValues.isEmpty()) {
            // itemId为空或者没数据
            return;
        }
        ListIterator<SellerCentreImagesItem> iterator = mValues.listIterator();
        while (iterator.hasNext()) {
            SellerCentreImagesItem item = iterator.next();
            if (item.getId().equals(itemId)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_seller_centre_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        String imgPath = holder.mItem.getImage();
        // Glide loads with the adapter's context and puts the image into the reused ImageView.
        Glide.with(mContext).load(imgPath).into(holder.mImageView);
        holder.mDelImageView.setVisibility(View.VISIBLE);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // position is the one captured at bind time; notifyDataSetChanged after a
                    // delete rebinds visible rows, so the captured values are renewed.
                    mListener.onItemClick(holder.mItem, position);
                }
            }
        });
        holder.mDelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemDelClick(holder.mItem, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, though the field starts as an empty list.
        return mValues == null ? 0 : mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView mImageView;
        private final ImageView mDelImageView;

        private SellerCentreImagesItem mItem;

        private ViewHolder(View view) {
            super(view);
            mView = view;
            mImageView = view.findViewById(R.id.iv_attach_fileType);
            mDelImageView = view.findViewById(R.id.iv_attach_del);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
