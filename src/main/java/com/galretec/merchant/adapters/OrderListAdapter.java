/*
 * Shows a list of orders as cards, one per order, with the order number, a status label, the
 * total, the goods count and a nested vertical list of goods filled by OrderBuyAdapter. The refund
 * flag, the exchange flag and the status code together decide which of the three buttons appear
 * and what they say. Every click goes to one OnItemClickListener as the bound order plus a numeric
 * action code, not as a position. addMoreData and refreshAddData replace the list, loadMoreAddData
 * appends to it, and each change redraws everything through notifyDataSetChanged.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.Orders;
import com.galretec.mall.interfaces.NestClickItemListener;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter  extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Receives every click from the cards, their buttons and the nested goods lists, each reported
     * as an order plus an action code.
     */
    private final OnItemClickListener mListener;
    private Context              context;
    /**
     * Backing list for all rows; it is created here and never reassigned, so the mutators only
     * clear and refill it.
     */
    private List<Orders>         mValues = new ArrayList<>();
    private RoundedCorners       roundedCorners;

    public OrderListAdapter(Context context, OnItemClickListener listener) {
        mListener          = listener;
        this.context       = context;
        this.roundedCorners = new RoundedCorners(10);
    }

    /**
     * Replaces the contents despite its name: any current orders are cleared, then all given ones
     * are added, and a redraw happens even when the new list is empty (3 held, 2 passed gives 2
     * rows).
     */
    public void addMoreData(List<Orders> addItems) {

        if (mValues != null && mValues.size() > 0) {
            mValues.clear();
        }

        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     */
    public void refreshAddData(List<Orders> addItems) {

        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page; a null or empty page is ignored and no redraw is requested.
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
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The order is stored on the holder so the click listeners set below read whatever order
        // the recycled holder currently shows.
        viewHolder.mItem = mValues.get(position);
        viewHolder.tv_order_id.setText("订单编号："+viewHolder.mItem.getOrder_num_alias());
        String status= viewHolder.mItem.getStatus();
        // A refund in progress takes precedence over an exchange. Logistics and the apply-refund
        // button are hidden, the remaining button reads "refund in progress", and only the status
        // text depends on the status code. Status "4" relabels that button as after-sales, and
        // status "5" hides it.
        if(viewHolder.mItem.getRefund_status().equals("1")){
            viewHolder.btn_check_logistics.setVisibility(View.GONE);
            viewHolder.btn_applylist_drawback.setVisibility(View.VISIBLE);
            viewHolder.btn_apply_refund.setVisibility(View.GONE);
            viewHolder.btn_applylist_drawback.setText("退款中");
            if(status.equals("1")){
                viewHolder.tv_order_status.setText("待支付");
            }else  if(status.equals("2")) {
                viewHolder.tv_order_status.setText("待发货");
            }else  if(status.equals("3")){
                viewHolder.tv_order_status.setText("待收货");
            }else  if(status.equals("4")){
                viewHolder.tv_order_status.setText("交易完成");
                viewHolder.btn_applylist_drawback.setText("售后中");
            }else if(status.equals("5")){
                viewHolder.tv_order_status.setText("交易关闭");
                viewHolder.btn_applylist_drawback.setVisibility(View.GONE);
            }
        }else if(viewHolder.mItem.getExchange_status().equals("1")){
            viewHolder.btn_check_logistics.setVisibility(View.GONE);
            viewHolder.btn_applylist_drawback.setVisibility(View.VISIBLE);
            viewHolder.btn_apply_refund.setVisibility(View.GONE);
            viewHolder.btn_applylist_drawback.setText("换货中");
            if(status.equals("1")){
                viewHolder.tv_order_status.setText("待支付");
            }else  if(status.equals("2")) {
                viewHolder.tv_order_status.setText("待发货");
            }else  if(status.equals("3")){
                viewHolder.tv_order_status.setText("待收货");
            }else  if(status.equals("4")){
                viewHolder.tv_order_status.setText("交易完成");
            }else if(status.equals("5")){
                viewHolder.tv_order_status.setText("交易关闭");
                viewHolder.btn_applylist_drawback.setVisibility(View.GONE);
            }
        }else {
            if(status.equals("1")){
                viewHolder.tv_order_status.setText("待支付");
                viewHolder.btn_check_logistics.setVisibility(View.GONE);
                viewHolder.btn_apply_refund.setVisibility(View.GONE);
                viewHolder.btn_applylist_drawback.setVisibility(View.GONE);
            }else  if(status.equals("2")) {
                viewHolder.tv_order_status.setText("待发货");
                viewHolder.btn_check_logistics.setVisibility(View.GONE);
                viewHolder.btn_apply_refund.setVisibility(View.GONE);
                viewHolder.btn_applylist_drawback.setVisibility(View.VISIBLE);
                viewHolder.btn_applylist_drawback.setText("申请退款");
            }else  if(status.equals("3")){
                viewHolder.tv_order_status.setText("待收货");
                viewHolder.btn_check_logistics.setVisibility(View.VISIBLE);
                viewHolder.btn_apply_refund.setVisibility(View.VISIBLE);
                viewHolder.btn_apply_refund.setBackgroundResource(R.drawable.btn_scdd);
                // Colour is resolved through the context's resources with a null theme.
                viewHolder.btn_apply_refund.setTextColor(context.getResources().getColor(R.color.blue_font,null));
                viewHolder.btn_apply_refund.setText("确认收货");
                viewHolder.btn_applylist_drawback.setVisibility(View.VISIBLE);
                viewHolder.btn_applylist_drawback.setText("申请退款");
            }else  if(status.equals("4")){
                viewHolder.tv_order_status.setText("交易完成");
                viewHolder.btn_check_logistics.setVisibility(View.VISIBLE);
                viewHolder.btn_apply_refund.setVisibility(View.VISIBLE);
                viewHolder.btn_apply_refund.setBackgroundResource(R.drawable.btn_frame_rectangle_gray);
                viewHolder.btn_apply_refund.setTextColor(context.getResources().getColor(R.color.coupon_bg_gray,null));
                viewHolder.btn_apply_refund.setText("删除订单");
                viewHolder.btn_applylist_drawback.setVisibility(View.VISIBLE);
                viewHolder.btn_applylist_drawback.setText("申请售后");
            }else if(status.equals("5")){
                viewHolder.tv_order_status.setText("交易关闭");
                viewHolder.btn_check_logistics.setVisibility(View.GONE);
                viewHolder.btn_applylist_drawback.setVisibility(View.GONE);
                viewHolder.btn_apply_refund.setVisibility(View.VISIBLE);
                viewHolder.btn_apply_refund.setBackgroundResource(R.drawable.btn_frame_rectangle_gray);
                viewHolder.btn_apply_refund.setTextColor(context.getResources().getColor(R.color.coupon_bg_gray,null));
                viewHolder.btn_apply_refund.setText("删除订单");
            }
        }

        // A fresh nested adapter is built on each bind and given this order's refund flag. The
        // outer position is passed along so that nested item clicks can be mapped back to this
        // order.
        OrderBuyAdapter orderBuyAdapter = new OrderBuyAdapter(context, null, viewHolder.mItem.getRefund_status());
        orderBuyAdapter.setNestListener(nestClickItemListener, position);
        viewHolder.recycler_goods_order.setAdapter(orderBuyAdapter);
        orderBuyAdapter.addMoreData(viewHolder.mItem.getGoods());

        // The total is the order's points value followed by the currency suffix, and the count
        // line reads "total N items".
        viewHolder.tv_order_money.setText(viewHolder.mItem.getOrder_points() +"布兜币");
        viewHolder.tv_order_count_name.setText("共计"+ viewHolder.mItem.getGoods_quantity()+"件商品");

        // Tapping the goods list area reports code 203, the same code as tapping the whole card.
        viewHolder.recycler_goods_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(viewHolder.mItem, 203);
            }
        });
        viewHolder.btn_check_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem, 200);
                }
            }
        });

        // The code follows the same precedence as the labels: 204 while a refund is active,
        // otherwise 206 while an exchange is active, otherwise 205.
        viewHolder.btn_applylist_drawback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    if(viewHolder.mItem.getRefund_status().equals("1")) {
                        mListener.onItemClick(viewHolder.mItem, 204);
                    }else if(viewHolder.mItem.getExchange_status().equals("1")) {
                        mListener.onItemClick(viewHolder.mItem, 206);
                    }else{
                        mListener.onItemClick(viewHolder.mItem, 205);
                    }
                }
            }
        });

        // The code depends on the status read at click time: status "3" (confirm receipt) sends
        // 201, and status "4" or "5" (delete order) sends 202. Any other status sends nothing.
        viewHolder.btn_apply_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    if(viewHolder.mItem.getStatus().equals("3")) {
                        mListener.onItemClick(viewHolder.mItem, 201);
                    }else if(viewHolder.mItem.getStatus().equals("4")||viewHolder.mItem.getStatus().equals("5")){
                        mListener.onItemClick(viewHolder.mItem, 202);
                    }
                }
            }
        });

        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem, 203);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the card's views once per inflated row and sets up the nested goods list, so binding
     * only fills in data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View               mView;
        public final ImageView          img_item_oder;
        public final TextView           tv_order_id;
        public final TextView           tv_order_status;
        public final TextView            tv_order_money;
        public final TextView           tv_order_count_name;
        public final Button btn_check_logistics;
        public final Button btn_apply_refund;
        public final RecyclerView recycler_goods_order;
        public final Button btn_applylist_drawback;
        public Orders mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            img_item_oder = view.findViewById(R.id.img_item_oder);
            tv_order_id = view.findViewById(R.id.tv_order_id);
            tv_order_status = view.findViewById(R.id.tv_order_status);
            tv_order_money = view.findViewById(R.id.tv_order_money);
            tv_order_count_name=view.findViewById(R.id.tv_order_count_name);
            recycler_goods_order = view.findViewById(R.id.recycler_goods_order);
            btn_check_logistics = view.findViewById(R.id.btn_check_logistics);
            btn_apply_refund = view.findViewById(R.id.btn_apply_refund);
            btn_applylist_drawback = view.findViewById(R.id.btn_applylist_drawback);
            // Nested scrolling is turned off so the goods list lays out fully inside the card and
            // scrolling stays with the outer list; the vertical LinearLayoutManager is created
            // once per holder.
            recycler_goods_order.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager =new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recycler_goods_order.setLayoutManager(layoutManager);

        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

    /**
     * One listener shared by every nested adapter. curPos is the outer position given to
     * setNestListener, so mValues.get(curPos) finds the order, which is reported with code 203
     * like a card tap.
     */
    private NestClickItemListener nestClickItemListener = new NestClickItemListener() {
        @Override
        public void onNestClick(Object o, int curPos) {
            //点击item
            mListener.onItemClick(mValues.get(curPos), 203);
        }
    };

}
