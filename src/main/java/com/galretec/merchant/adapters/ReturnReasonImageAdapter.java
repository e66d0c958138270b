/*
 * Shows the photos attached to an after-sale reason as read-only thumbnails. Each row loads its
 * image string with Glide, logs it, and hides the layout's delete icon. addMore replaces the list,
 * and clearData empties it.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.utils.Logout;
import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.List;

/**
 * 售后理由-照片列表
 */
public class ReturnReasonImageAdapter extends RecyclerView.Adapter<ReturnReasonImageAdapter.ViewHolder>{

    private List<String> mValues = new LinkedList<>();
    private Context mContext;

    public ReturnReasonImageAdapter(Context pContext) {
        mContext = pContext;
    }

    /**
     * Clears and then adds, so an empty list removes all photos. pValues must be non-null, because
     * addAll throws on null.
     */
    public void addMore(List<String> pValues){
        if (mValues != null && mValues.size() > 0){
            mValues.clear();
        }
        mValues.addAll(pValues);
        notifyDataSetChanged();
    }

    public void clearData(){
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_seller_centre_image, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Images load through the adapter's stored context, not the row view's context.
        Glide.with(mContext)
                .load(mValues.get(position))
                .into(holder.mImageView);
        Logout.e("当前图片地址：",mValues.get(position));
        // The delete icon is hidden on every bind, so no photo can be removed from this list.
        holder.mDelImageView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The null check only matters if mValues were reassigned; as written it starts as an empty
        // list and is never set to null.
        return mValues == null ? 0:mValues.size();
    }

    /*
    ViewHolder定义
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final ImageView mImageView;
        private final ImageView mDelImageView;
        private String mItem;

        /**
         * The constructor is private, so holders can be created only inside this adapter.
         */
        private ViewHolder(View view){
            super(view);
            mView = view;
            mImageView = view.findViewById(R.id.iv_attach_fileType);
            mDelImageView = view.findViewById(R.id.iv_attach_del);
        }


        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
