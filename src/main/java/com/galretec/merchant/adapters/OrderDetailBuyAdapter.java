/*
 * Shows the goods of a single order as rows of status_order_item, using the same image, spec,
 * points and quantity rules as the order list rows. Each row also has an exchange button. The
 * button's visibility and the refund label are decided from the refund, exchange and status codes
 * of the Orders object passed to addMoreData. That call stores both the items and the order.
 * Binding runs in a later layout pass, so rows see the stored order. Button taps go to the
 * OnItemClickListener with a negative code.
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
import com.galretec.common.bean.Orders;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBuyAdapter extends  RecyclerView.Adapter<OrderDetailBuyAdapter.ViewHolder>  {

    /**
     * Receives exchange-button taps as onItemClick(item, -1 or -2); when it is null, taps do
     * nothing.
     */
    private final OnItemClickListener mListener;
    private List<MallCategoryShop> mValues = new ArrayList<>();
    private RoundedCorners roundedCorners;

    private Context context;
    private int curPos;
    private Orders orders;
    private String refund_status;

    public OrderDetailBuyAdapter(Context context, OnItemClickListener mListener) {
        this.roundedCorners = new RoundedCorners(10);
        this.mListener = mListener;
        this.context = context;
        this.refund_status = null;
    }

    /**
     * The order is stored even when the items are null or empty, while the item list is replaced
     * only for a non-empty list.
     */
    public void addMoreData(List<MallCategoryShop> addItems, Orders orders) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
        this.orders = orders;
    }

    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public OrderDetailBuyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.status_order_item, parent, false);
        return new OrderDetailBuyAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderDetailBuyAdapter.ViewHolder holder, int pos) {
        holder.mItem = mValues.get(pos);

        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);
        Glide.with(holder.itemView.getContext()).load(holder.mItem.getImage()).apply(options)
                .into(holder.img_item_oder);
        holder.tv_order_name.setText(holder.mItem.getName());
        // goods_option_name wins over model_name, and "无" is used when both are empty.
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
        if (back_points != null && back_points.length() > 0) {
            holder.tv_item_money.setText("退还布兜币：" + back_points);
        }else{
            holder.tv_item_money.setText(holder.mItem.getPoints() + "布兜币");
        }

        // With no order stored, the button visibility and refund label stay as the layout or a
        // recycled row left them.
        if (orders != null) {
            // The refund, exchange and status getters must not return null here, or equals throws.
            // Example: refund "0", exchange "2" and status "3" shows the button and clears the
            // label. The same codes with status "1" hide the button.
            if (orders.getRefund_status().equals("0")) {///退款状态
                // This branch hides the button but leaves the refund label untouched.
                if (orders.getExchange_status().equals("1")) {
                    holder.tv_order_change.setVisibility(View.GONE);
                } else {
                    if (orders.getStatus().equals("3") || orders.getStatus().equals("4")) {

                        holder.tv_order_change.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_order_change.setVisibility(View.GONE);
                    }
                    holder.tv_isshow_drawback.setText("");
                }
            } else {
                // Any refund code other than "0" shows the refund-in-progress text and always
                // hides the button.
                holder.tv_isshow_drawback.setText("退款中…");
                holder.tv_order_change.setVisibility(View.GONE);
            }
        }
        // Prefers goods_num and falls back to quantity when goods_num is null.
        if (holder.mItem.getGoods_num() == null) {
            holder.tv_item_order_count.setText("×" + holder.mItem.getQuantity());
        } else {
            holder.tv_item_order_count.setText("×" + holder.mItem.getGoods_num());
        }

        // The code is -1 only when the button text is exactly "换货", otherwise -2. Binding never
        // sets this text, so it comes from the layout.
        holder.tv_order_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (holder.tv_order_change.getText().toString().equals("换货")) {
                        mListener.onItemClick(holder.mItem, -1);
                    } else {
                        mListener.onItemClick(holder.mItem, -2);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row views once per inflated layout; mItem is reassigned on every bind and read
     * when the button is tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView img_item_oder;
        public final TextView tv_order_name;
        public final TextView tv_order_style;
        public final TextView tv_item_money;
        public final TextView tv_item_order_count;
        public final TextView tv_isshow_drawback;
        public final TextView tv_order_change;
        public MallCategoryShop mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img_item_oder = (ImageView) view.findViewById(R.id.img_item_oder1);
            tv_order_name = (TextView) view.findViewById(R.id.tv_order_name2);
            tv_order_style = (TextView) view.findViewById(R.id.tv_order_style1);
            tv_item_money = (TextView) view.findViewById(R.id.tv_item_money1);
            tv_item_order_count = (TextView) view.findViewById(R.id.tv_item_order_count1);
            tv_isshow_drawback = (TextView) view.findViewById(R.id.tv_isshow_drawback1);
            tv_order_change = (TextView) view.findViewById(R.id.tv_order_change);
        }
        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
