/*
 * Shows picked LocalMedia images for editing, with a trailing "add" cell while fewer than the
 * maximum are present. That cell is a LocalMedia whose compress path equals DefaultLogImgName, a
 * random UUID made once when the class loads, so it cannot match a real file path. Binding shows
 * the add icon with the delete icon hidden for that cell, and the Glide-loaded image with a delete
 * icon for every other cell. Every click, including one on the add cell, goes to the listener with
 * the item and position. The listener can tell the add cell apart by its compress path.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnSellerCentreImageEditItemClickListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * 商家中心 缩图编辑页面adapter
 */
public class SellerCentreImageAddAdapter extends RecyclerView.Adapter<SellerCentreImageAddAdapter.ViewHolder> {

    /**
     * 用来标识"➕"加号图片的 压缩地址，不能为空，也不能和相机打开的拍照产生的位置相同
     */
    public static final String DefaultLogImgName = UUID.randomUUID().toString();
    // 最大上传图片数量
    private int maxImgCount;
    // 上下文对象,显示图片用
    private Context mContext;
    private OnSellerCentreImageEditItemClickListener mListener;
    private List<LocalMedia> mValues = new LinkedList<>();

    public SellerCentreImageAddAdapter(Context context, OnSellerCentreImageEditItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * With the two-argument constructor maxImgCount stays 0, so setData never appends the add
     * cell.
     */
    public SellerCentreImageAddAdapter(Context context, OnSellerCentreImageEditItemClickListener listener, int maxPicCount) {
        this(context, listener);
        maxImgCount = maxPicCount;
    }

    /**
     * 追加新图片
     *
     * @param itemList
     */
    public void addMore(List<LocalMedia> itemList) {
        // Appends after whatever is already held, including an add cell from setData; no add cell
        // is added or removed here.
        if (null == itemList || 0 >= itemList.size()) {
            return;
        }
        mValues.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * 设置新的数据，清除旧数据
     *
     * @param mDatas
     */
    public void setData(List<LocalMedia> mDatas) {
        // mDatas must not be null. Example: max 9 and 3 images give 4 cells with the add cell
        // last; 9 images give 9 cells and no add cell.
        mValues.clear();
        mValues.addAll(mDatas);
        if (getItemCount() < maxImgCount) {
            LocalMedia defaultMedia = new LocalMedia();
            defaultMedia.setCompressed(true);
            defaultMedia.setCompressPath(DefaultLogImgName);
            mValues.add(defaultMedia);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Like the other clear methods this one notifies, so the rows on screen change at once.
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
        String imgPath = holder.mItem.getCompressPath();
        // Identifies the add cell by comparing its compress path with the per-process marker.
        if (DefaultLogImgName.equals(imgPath)) {
            // mImageView 显示➕,隐藏mDelImageView
            holder.mImageView.setImageResource(R.drawable.ic_add_image);
            holder.mDelImageView.setVisibility(View.INVISIBLE);//初始没添加图片时默认隐藏删除图标
        } else {
            // A real image is drawn from its compressed file path rather than the original path.
            Glide.with(mContext).load(imgPath).into(holder.mImageView);
            holder.mDelImageView.setVisibility(View.VISIBLE);
        }
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The add cell also reports here, so the listener must check the compress path
                    // to tell "add" from a real image.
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
        return mValues == null ? 0 : mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView mImageView;
        private final ImageView mDelImageView;

        private LocalMedia mItem;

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
