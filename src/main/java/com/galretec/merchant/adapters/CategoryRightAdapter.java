/*
 * Shows category groups, each row pairing a group name with a three-column grid of its child
 * categories. Binding a row builds a fresh CategoryRightChildAdapter for that grid and feeds it
 * the group's children. Child taps and row taps both go to the single NestClickItemListener's
 * onNestClick: a child tap sends the child item and child index, and a row tap sends the group
 * item and group index. addMoreData replaces the whole group list.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.MallCategoryClassA;
import com.galretec.mall.interfaces.NestClickItemListener;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.widgets.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

public class CategoryRightAdapter extends RecyclerView.Adapter<CategoryRightAdapter.ViewHolder> {

    private final List<MallCategoryClassA> mValues = new ArrayList<>();
    private final NestClickItemListener mListener;

    private Context context;

    public CategoryRightAdapter(Context context, NestClickItemListener listener) {
        mListener = listener;
        this.context = context;
    }

    //替换为新数据
    public void addMoreData(List<MallCategoryClassA> addItems) {
        // Clearing first makes each call a full replacement of the groups.
        if (mValues.size() > 0) {
            mValues.clear();
        }
        mValues.addAll(addItems);

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final int position = i;
        viewHolder.mItem = mValues.get(i);

        viewHolder.tv_child_name.setText(viewHolder.mItem.getName());

        ArrayList<MallCategoryClassA> child = viewHolder.mItem.getChild();

        // A new child adapter is made on every bind, so a recycled row does not keep the previous
        // group's children or listener.
        final CategoryRightChildAdapter categoryRightChildAdapter = new CategoryRightChildAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int curPos) {
                // Only the single-item callback is forwarded; curPos here is the child's index
                // within this group, not the group's position.
                mListener.onNestClick(data, curPos);
            }

            @Override
            public void onItemChildClick(Object data, int curPos, int position2) {

            }
        });
        viewHolder.recycler_cateItem_right.setAdapter(categoryRightChildAdapter);
        // If the group has no children, addMoreData returns early and the grid stays empty.
        categoryRightChildAdapter.addMoreData(child);

        // The row tap reports the group itself together with its adapter position.
        viewHolder.mView.setOnClickListener(new OnClickEvent(900) {
            @Override
            public void singleClick(View v) {
                if (mListener != null) {
                    mListener.onNestClick(viewHolder.mItem, position);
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
        public final RecyclerView recycler_cateItem_right;
        public final TextView tv_child_name;
        public MallCategoryClassA mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            recycler_cateItem_right = view.findViewById(R.id.recycler_cateItem_right);

            tv_child_name = view.findViewById(R.id.tv_child_name);
            // The grid is set up once per holder with three columns, and nested scrolling is off
            // so the grid scrolls with the outer list.
            recycler_cateItem_right.setLayoutManager(new GridLayoutManager(context,3,RecyclerView.VERTICAL,false));
            recycler_cateItem_right.setNestedScrollingEnabled(false);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
