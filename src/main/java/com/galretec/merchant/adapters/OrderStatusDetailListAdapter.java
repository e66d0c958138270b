/*
 * Lists the orders of an order detail screen as rows showing name, spec, price and quantity, plus
 * one action button. The isAppraise mode passed to the constructor decides whether that button
 * gets the review label and whether the appraise id view is shown. A tap on either the button or
 * the row sends the listener the row's order and its adapter position. addMoreData and
 * refreshAddData replace the rows and loadMoreAddData appends.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.Orders;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusDetailListAdapter  extends RecyclerView.Adapter<OrderStatusDetailListAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Context    context;
    private List<Orders> mValues = new ArrayList<>();
    /**
     * Mode compared in onBindViewHolder against ConstantOnly constants; the constructor always
     * overwrites the default 0.
     */
    private int isAppraise = 0;
    private RoundedCorners roundedCorners;

    public OrderStatusDetailListAdapter(Context context, OnItemClickListener listener,int isAppraise) {
        mListener          = listener;
        this.context       = context;
        this.isAppraise=isAppraise;
        this.roundedCorners = new RoundedCorners(10);
    }

    /**
     * Replaces the rows only when the new list is non-empty; a null or empty list leaves the
     * current rows untouched.
     */
    public void addMoreData(List<Orders> addItems) {

        if (addItems != null && ! addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike addMoreData, an empty list is accepted here and clears every row; only null is
     * ignored.
     */
    public void refreshAddData(List<Orders> addItems) {

        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page; a null or empty page causes no change and no redraw.
     */
    public void loadMoreAddData(List<Orders> addItems) {

        if (addItems != null && ! addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.mItem = mValues.get(position);
        // When the mode equals APPRAISE_ADD, the appraise id view is shown and the button reads
        // "review". In other modes both keep whatever the layout or the previous binding left.
        if(isAppraise== ConstantOnly.APPRAISE_ADD){
            viewHolder.tv_appraise_order_id.setVisibility(View.VISIBLE);
            viewHolder.btn_order.setText("评价");
        }else if(isAppraise== ConstantOnly.APPRAISE_ADD){
            viewHolder.tv_appraise_order_id.setVisibility(View.VISIBLE);
            viewHolder.btn_order.setText("追评");
        }
        viewHolder.tv_order_name.setText(viewHolder.mItem.getOrder_name());
        viewHolder.tv_order_style.setText("规格："+viewHolder.mItem.getOrder_style());
        // The price is prefixed with the yuan sign and followed by the currency suffix; the
        // quantity is shown as "×N", for example ×2.
        viewHolder.tv_item_money.setText("￥"+viewHolder.mItem.getOrder_money()+"布兜币");
        viewHolder.tv_item_order_count.setText("×"+viewHolder.mItem.getOrder_count());

        // Both listeners pass the position captured at bind time as the second argument, unlike
        // OrderListAdapter, which passes action codes there.
        viewHolder.btn_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem, position);
                }
            }
        });
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        public final View               mView;
        public final ImageView          img_item_oder;
        public final TextView           tv_order_name;
        public final TextView           tv_order_style;
        public final TextView            tv_item_money;
        public final TextView           tv_item_order_count;
        public final TextView           tv_appraise_order_id;
        public final Button btn_order;
        public Orders mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img_item_oder = view.findViewById(R.id.img_item_oder);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_style = view.findViewById(R.id.tv_order_style);
            tv_item_money = view.findViewById(R.id.tv_item_money);
            tv_item_order_count=view.findViewById(R.id.tv_item_order_count);
            tv_appraise_order_id=view.findViewById(R.id.tv_appraise_order_id);
            // The action button is looked up under the btn_order_retreat id in
            // layout_order_detail.
            btn_order = view.findViewById(R.id.btn_order_retreat);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
