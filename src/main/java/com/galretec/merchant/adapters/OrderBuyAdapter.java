/*
 * Shows the goods of an order as rows of child_order_item, each with an image, name, spec text,
 * points or refunded points, quantity and an optional refund-in-progress label. Callers fill the
 * list through addMoreData or refreshAddData, which replace it, loadMoreAddData, which appends, or
 * clearData, and each of these triggers a full rebind. refund_status is fixed at construction and
 * applies to every row alike. setNestListener supplies a listener and a position that are passed
 * back when a row is tapped.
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
import com.galretec.mall.interfaces.NestClickItemListener;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class OrderBuyAdapter extends RecyclerView.Adapter<OrderBuyAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private List<MallCategoryShop> mValues = new ArrayList<>();
    /**
     * Rounded-corner transform with a 10-pixel radius, built once and reused for every row's image
     * request.
     */
    private RoundedCorners roundedCorners;

    private Context context;
    /**
     * Passed back unchanged with each row click; it stays 0 until setNestListener is called.
     */
    private int curPos;
    /**
     * Shared by all rows: null or "0" leaves the refund label empty, and any other value shows the
     * refund-in-progress text.
     */
    private String refund_status;
    private NestClickItemListener nestListener;

    public OrderBuyAdapter(Context context, OnItemClickListener mListener, String refund_status) {
        this.roundedCorners = new RoundedCorners(10);
        this.mListener = mListener;
        this.context = context;
        this.refund_status = refund_status;
    }
    /**
     * Leaves refund_status null, so no row shows the refund-in-progress text.
     */
    public OrderBuyAdapter(Context context, OnItemClickListener mListener) {
        this.roundedCorners = new RoundedCorners(10);
        this.mListener = mListener;
        this.context = context;
        this.refund_status = null;
    }
    /**
     * A row gets its click listener only when it is bound, so rows bound before this call stay
     * unclickable until they are bound again.
     */
    public void setNestListener(NestClickItemListener nestListener, int curPos) {
        this.nestListener = nestListener;
        this.curPos = curPos;
    }

    /**
     * Replaces the list rather than appending to it, but it ignores an empty list, so 3 rows on
     * screen followed by loading [] still leaves the 3 rows.
     */
    public void addMoreData(List<MallCategoryShop> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list, and an empty list clears every row; only null is ignored.
     */
    public void refreshAddData(List<MallCategoryShop> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the current rows; null or empty input changes nothing.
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
    public OrderBuyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.child_order_item, parent, false);
        return new OrderBuyAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderBuyAdapter.ViewHolder holder, int pos) {
        holder.mItem = mValues.get(pos);
        // Only the first row hides its divider, so dividers appear only between rows; both
        // branches set visibility because holders are recycled.
        if (pos==0) {
            holder.view_divider_order.setVisibility(View.GONE);
        } else {
            holder.view_divider_order.setVisibility(View.VISIBLE);
        }
        // The same placeholder drawable is used when the image URL is null and when the load
        // fails.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);
        Glide.with(holder.itemView.getContext()).load(holder.mItem.getImage()).apply(options)
                .into(holder.img_item_oder);
        holder.tv_order_name.setText(holder.mItem.getName());
        // goods_option_name takes precedence over model_name, and "无" is shown when both are
        // empty; e.g. option "" and model "Red" gives "规格：Red".
        if (holder.mItem.getGoods_option_name() == null || holder.mItem.getGoods_option_name().equals("")) {
            String style = holder.mItem.getModel_name();
            if (style == null || style.equals("")) {
                holder.tv_order_style.setText("规格："+"无");
            } else {
                holder.tv_order_style.setText("规格：" + style);
            }
        } else {
            String specs = holder.mItem.getGoods_option_name();
            if(specs == null || specs.equals("") ){
                holder.tv_order_style.setText("规格：" + "无");
            }else{
                holder.tv_order_style.setText("规格：" + specs);
            }

        }
        String back_points = holder.mItem.getBack_points();
        // Any non-empty back_points switches to the refund label, which shows back_points.
        if (back_points != null && back_points.length() > 0) {
            holder.tv_item_money.setText("退还布兜币：" + back_points);
        }else{
            holder.tv_item_money.setText(holder.mItem.getPoints() + "布兜币");
        }
        // Both branches write the label so a recycled row cannot keep the text from an earlier
        // bind.
        if (refund_status != null && !refund_status.equals("0")) {
            holder.tv_isshow_drawback.setText("退款中…");
        } else {
            holder.tv_isshow_drawback.setText("");
        }
        // goods_num is shown when present, otherwise quantity; e.g. goods_num null and quantity 2
        // gives "×2".
        if (holder.mItem.getGoods_num() == null) {
            holder.tv_item_order_count.setText("×" + holder.mItem.getQuantity());

        } else {
            holder.tv_item_order_count.setText("×" + holder.mItem.getGoods_num());

        }

        if (nestListener != null) {
            // The listener reads holder.mItem when the click happens, so it reports the item bound
            // at that moment, not the one bound when the listener was set.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nestListener.onNestClick(holder.mItem, curPos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row views once per inflated layout; mItem is reassigned on every bind and read
     * by the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView img_item_oder;
        public final TextView tv_order_name;
        public final TextView tv_order_style;
        public final TextView tv_item_money;
        public final TextView tv_item_order_count;
        public final TextView tv_isshow_drawback;
        public MallCategoryShop mItem;
        public final View view_divider_order;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            view_divider_order = view.findViewById(R.id.view_divider_order);
            img_item_oder = (ImageView) view.findViewById(R.id.img_item_child_oder);
            tv_order_name = (TextView) view.findViewById(R.id.tv_order_child_name);
            tv_order_style = (TextView) view.findViewById(R.id.tv_order_child_style);
            tv_item_money = (TextView) view.findViewById(R.id.tv_item_child_money);
            tv_item_order_count = (TextView) view.findViewById(R.id.tv_item_order_child_count);
            tv_isshow_drawback = (TextView) view.findViewById(R.id.tv_isshow_child_drawback);
        }
        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
