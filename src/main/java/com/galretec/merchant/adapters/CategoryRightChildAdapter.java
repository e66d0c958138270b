/*
 * Fills a grid of child categories, each cell showing an image loaded with Glide and a name, and
 * reports cell taps to an OnItemClickListener with the item and its index. Data arrives only
 * through addMoreData, which replaces the list; the parent adapter creates one instance per bound
 * group.
 */
package com.galretec.merchant.adapters;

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

public class CategoryRightChildAdapter extends RecyclerView.Adapter<CategoryRightChildAdapter.ViewHolder> {

    private final List<MallCategoryClassA> mValues = new ArrayList<>();
    private final OnItemClickListener mListener;


    public CategoryRightChildAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    //替换为新数据
    public void addMoreData(List<MallCategoryClassA> addItems) {
        // Null or empty input keeps the current items, so a replacement can never empty the grid.
        if (addItems == null || addItems.isEmpty()) {
            return;
        }
        mValues.clear();
        mValues.addAll(addItems);

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final int position = i;
        viewHolder.mItem = mValues.get(i);

        //加载分类图标
        if (viewHolder.mImageView.getTag() == null) {
            Glide.with(viewHolder.mView.getContext())
                    .load(viewHolder.mItem.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.pic_dtb))
                    .into(viewHolder.mImageView);
            viewHolder.mImageView.setTag(viewHolder.mItem.getImage());
        }

        viewHolder.mColumnView.setText(viewHolder.mItem.getName());

        // The listener is null-checked on each tap and receives the item and position captured at
        // this bind.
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
        public MallCategoryClassA mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Views are looked up once here and reused across binds.
            mImageView = (ImageView) view.findViewById(R.id.iv_home_item_column);
            mColumnView = (TextView) view.findViewById(R.id.tv_home_item_column);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
