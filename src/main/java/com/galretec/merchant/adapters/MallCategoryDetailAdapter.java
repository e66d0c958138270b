/*
 * Shows a vertical list of category names with one selected row. The selected row has a visible
 * flag view, a white background and bold text, and the others have a grey background and normal
 * text. The selected index lives in the position field, which starts at 0, so the first row is
 * selected by default. Selection changes through setSelectPos or a tap, and each redraws the full
 * list.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.MallCategoryClassA;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryDetailAdapter extends RecyclerView.Adapter<MallCategoryDetailAdapter.ViewHolder> {

    private final List<MallCategoryClassA> mValues = new ArrayList<>();
    private final OnItemClickListener mListener;
    private Context context;
    /**
     * The selected row index; Java's default of 0 selects the first row until changed.
     */
    private int position;

    public MallCategoryDetailAdapter(Context context, OnItemClickListener clickListener) {
        this.mListener = clickListener;
        this.context = context;
    }

    /**
     * Replaces the list only for non-empty input, and does not reset the selected index, which may
     * then exceed the new size and leave no row highlighted.
     */
    public void addMoreData(List<MallCategoryClassA> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * For moving the selection in code, e.g. to keep it in step with another list; it redraws but
     * does not call the listener.
     */
    public void setSelectPos(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public MallCategoryDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_mall_detail, parent, false);
        return new MallCategoryDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MallCategoryDetailAdapter.ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        // The field and the parameter share a name, so this.position is the selection and position
        // is the row being bound.
        if (this.position == position) {
            holder.viewFlag.setVisibility(View.VISIBLE);
            holder.category_all_linear.setBackgroundColor(context.getResources().getColor(R.color.white, null));
            // The new typeface is derived from the current one, so only the weight changes and the
            // font family is kept.
            holder.titleTv.setTypeface(Typeface.create(holder.titleTv.getTypeface(), Typeface.BOLD));
        } else {
            holder.viewFlag.setVisibility(View.INVISIBLE);
            holder.category_all_linear.setBackgroundColor(context.getResources().getColor(R.color.colorBgGray, null));
            holder.titleTv.setTypeface(Typeface.create(holder.titleTv.getTypeface(), Typeface.NORMAL));
        }
        holder.titleTv.setText(holder.mItem.getName());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap neither changes the selection nor redraws.
                if (null != mListener) {
                    // The row index from bind time becomes the selection before the redraw and
                    // callback, so the listener sees the new highlight already applied.
                    MallCategoryDetailAdapter.this.position = position;
                    notifyDataSetChanged();
                    mListener.onItemClick(holder.mItem, position);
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
        public final View viewFlag;
        public final TextView titleTv;
        public final LinearLayout category_all_linear;
        public MallCategoryClassA mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            viewFlag = view.findViewById(R.id.flag_category_detail);
            titleTv = (TextView) view.findViewById(R.id.tv_category_name);
            category_all_linear = view.findViewById(R.id.category_all_linear);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
