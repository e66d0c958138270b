/*
 * Lists after-sale requests. Each row shows the request number, the request kind as text plus an
 * icon, the status on a button, and the request's goods in a nested PostScaleItemAdapter. Taps on
 * the row, on the button or on any nested goods row all end in the same
 * OnItemClickListener.onItemClick call with the order and its position. Nested taps pass through
 * nestClickItemListener, which uses the parent position the child adapter was built with to fetch
 * the order from mValues. Data handling mirrors the item adapter: replace, refresh, append or
 * clear, each followed by a full redraw.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mall.interfaces.NestClickItemListener;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.mine.bean.PostScaleOrderDefault;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class PostScaleListAdapter extends RecyclerView.Adapter<PostScaleListAdapter.ViewHolder>{

    private List<PostScaleOrderDefault> mValues = new ArrayList<>();;
    private OnItemClickListener mListener;
    private Context context;
    /**
     * Written only by nestClickItemListener; it holds the order reached through the latest nested
     * goods tap.
     */
    private PostScaleOrderDefault currentPostOrder;
    private RoundedCorners         roundedCorners  = new RoundedCorners(10);

    public PostScaleListAdapter(Context context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    public void addMoreData(List<PostScaleOrderDefault> addItems) {
        if (addItems == null || addItems.isEmpty()) return;
        mValues.clear();
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    public void refreshAddData(List<PostScaleOrderDefault> addItems) {
        if (addItems == null){

        }else{
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<PostScaleOrderDefault> addItems) {
        if (addItems == null || addItems.isEmpty()){

        }else {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_post, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The goods item in iData is not used. curPos here is the parent row position handed to the
     * child adapter, so mValues.get(curPos) gives the whole order. The outer listener therefore
     * always receives an order, never a single goods item.
     */
    private NestClickItemListener nestClickItemListener = new NestClickItemListener() {
        @Override
        public void onNestClick(Object iData, int curPos) {
            PostScaleOrderDefault mItem = mValues.get(curPos);
            currentPostOrder = mItem;
            mListener.onItemClick(currentPostOrder, curPos);
        }
    };

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        holder.tv_order_id.setText("申请单号："+ holder.mItem.getTrade_no());
        String type = holder.mItem.getType();
        // Type "0" maps to refund only, "1" to return and refund, and "2" to exchange, each with
        // its own icon. Any other value sets nothing, so the recycled holder keeps its previous
        // text and icon.
        if (type.equals("0")){
            holder.tv_order_status.setText("仅退款");
            holder.img_return_left.setImageResource(R.drawable.drawback_img);
        } else if (type.equals("1")){
            holder.tv_order_status.setText("退货退款");
            holder.img_return_left.setImageResource(R.drawable.returngoods_img);
        }else if (type.equals("2")){
            holder.img_return_left.setImageResource(R.drawable.change_goods_img);
            holder.tv_order_status.setText("换货");
        }
        String status = holder.mItem.getStatus();
        // Status codes "1" to "4" map to pending, approved, rejected and withdrawn by the user.
        // Other values keep whatever text the recycled button last had.
        if (status.equals("1")){
            holder.btn_order.setText("申请中");
        }else if (status.equals("2")) {
            holder.btn_order.setText("申请成功");
        }else if (status.equals("3")) {
            holder.btn_order.setText("申请驳回");
        }else if (status.equals("4")){
            holder.btn_order.setText("用户撤回");
        }

        // 遍历订单内商品
        PostScaleItemAdapter mActivityShopAdapter = new PostScaleItemAdapter(context, nestClickItemListener, position);
        // Each bind gets a fresh child adapter bound to this row's position, so a recycled row
        // never shows the previous order's goods. If the order's goods list is null or empty,
        // addMoreData ignores it and the nested list stays empty.
        holder.recycler_postscale_goods.setAdapter(mActivityShopAdapter);
        mActivityShopAdapter.addMoreData(holder.mItem.getGoods());

        // The button and the whole row report the same order and the position captured at bind
        // time.
        holder.btn_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onItemClick(holder.mItem,position);
                }
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onItemClick(holder.mItem,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /*
    ViewHolder定义
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tv_order_id;
        public final TextView tv_order_status;
        public final ImageView img_return_left;
        public final RecyclerView recycler_postscale_goods;
        public final Button btn_order;
        public PostScaleOrderDefault mItem;
        public ViewHolder(View view){
            super(view);
            mView = view;
            tv_order_id = view.findViewById(R.id.tv_post_order_id);
            tv_order_status = view.findViewById(R.id.tv_post_order_status);
            btn_order = view.findViewById(R.id.btn_whether_success);
            img_return_left = view.findViewById(R.id.img_return_left);
            recycler_postscale_goods = view.findViewById(R.id.recycler_postscale_goods);
            // With nested scrolling off, the inner list does not take scroll gestures from the
            // outer list. The layout manager is set once here because holders are reused across
            // binds.
            recycler_postscale_goods.setNestedScrollingEnabled(false);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recycler_postscale_goods.setLayoutManager(mLayoutManager);
        }


        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
