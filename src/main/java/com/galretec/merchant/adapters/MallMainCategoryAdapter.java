/*
 * Shows mall categories as rows of an icon and a name, and reports taps to the OnItemClickListener
 * given at construction. The host fills the adapter through addMoreData, which swaps the whole
 * backing list and redraws. RecyclerView then calls onCreateViewHolder to inflate item_home_column
 * and onBindViewHolder to fill each recycled ViewHolder from mValues. The click handler reads the
 * item stored on the holder at bind time.
 */
package com.galretec.merchant.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.MallCategoryClassA;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.widgets.OnClickEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MallMainCategoryAdapter extends RecyclerView.Adapter<MallMainCategoryAdapter.ViewHolder> {

    /**
     * Backing list owned by the adapter. The field is final, so only its contents change, and
     * getItemCount reads its size.
     */
    private final List<MallCategoryClassA> mValues = new ArrayList<>();
    private final OnItemClickListener mListener;

    public MallMainCategoryAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the current categories with the given ones rather than appending them; e.g. passing
     * three items after five leaves exactly three. A null or empty list is ignored, so the
     * previous categories stay on screen.
     */
    public void addMoreData(List<MallCategoryClassA> addItems){
        if (addItems != null && !addItems.isEmpty()){
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home_column, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.mItem = mValues.get(position);
        // A category with a null or empty image URL uses its bundled drawable from getIconID.
        // Otherwise Glide loads the URL, showing pic_dtb until the image arrives.
        if (TextUtils.isEmpty(viewHolder.mItem.getImage())){
            viewHolder.mImageView.setImageResource(viewHolder.mItem.getIconID());
        }else {
            Glide.with(viewHolder.mView.getContext()).load(viewHolder.mItem.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.pic_dtb))
                    .into(viewHolder.mImageView);
        }
        viewHolder.mColumnView.setText(viewHolder.mItem.getName());
        // The listener receives the bound item together with the position passed to this bind.
        // With a null listener, taps do nothing.
        viewHolder.mView.setOnClickListener(new OnClickEvent(900) {
            @Override
            public void singleClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem, position);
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
        /**
         * Reassigned on every bind, so the click handler reports the item this recycled view
         * currently shows.
         */
        public MallCategoryClassA mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImageView = (ImageView) view.findViewById(R.id.iv_home_item_column);
            mColumnView = (TextView) view.findViewById(R.id.tv_home_item_column);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
