/*
 * Lists the merchant's own coupons with their on-shelf status ("1" listed, "0" delisted), face
 * value, sale price and minimum spend. refreshAddData replaces the list, loadMoreAddData appends a
 * page, and updateItemById flips one coupon's status locally. Clicks on a row's main area or its
 * toggle button only pass the item to the listener. The adapter does not change a status until
 * updateItemById is called.
 */
package com.galretec.merchant.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.SellerCentreCouponItem;
import com.galretec.merchant.interfaces.OnSellerCentreCouponItemClickListener;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * 商家中心 优惠券 Adapter
 */
public class SellerCentreCouponListAdapter extends RecyclerView.Adapter<SellerCentreCouponListAdapter.ViewHolder> {

    private List<SellerCentreCouponItem> mValues = new LinkedList<SellerCentreCouponItem>();
    private final OnSellerCentreCouponItemClickListener mListener;

    public SellerCentreCouponListAdapter(OnSellerCentreCouponItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The caller's list becomes the backing list, so later refreshes and clears change it in
     * place.
     */
    public SellerCentreCouponListAdapter(@NonNull List<SellerCentreCouponItem> items, OnSellerCentreCouponItemClickListener listener) {
        mListener = listener;
        mValues = items;
    }

    /**
     * 刷新添加全部数据
     *
     * @param itemList
     */
    public void refreshAddData(List<SellerCentreCouponItem> itemList) {
        // Unlike loadMoreAddData, an empty list is accepted and empties the adapter; only null is
        // ignored.
        if (itemList != null) {
            mValues.clear();
            mValues.addAll(itemList);
            notifyDataSetChanged();
        }
    }

    /**
     * 尾部加入更多数据
     *
     * @param itemList
     */
    public void loadMoreAddData(List<SellerCentreCouponItem> itemList) {
        if (itemList != null && !itemList.isEmpty()) {
            mValues.addAll(itemList);
            notifyDataSetChanged();
        }
    }

    /**
     * 清除所有数据
     */
    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    /**
     * Flips only the first coupon with a matching id: "1" becomes "0", and any other value,
     * including null, becomes "1". The view is refreshed even when no id matches.
     */
    public void updateItemById(String itemId) {
        ListIterator<SellerCentreCouponItem> iterator = mValues.listIterator();
        while (iterator.hasNext()) {
            SellerCentreCouponItem item = iterator.next();
            if (TextUtils.equals(itemId, item.getId())) {
                item.setStatus(TextUtils.equals("1", item.getStatus()) ? "0" : "1");
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_seller_centre_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.titleTv.setText(holder.mItem.getTitle());
        String itemState = holder.mItem.getStatus();
        // The button always offers the opposite action to the shown state, e.g. a listed coupon
        // shows 上架 in red and a 下架 button. Context.getColor(int) needs API 23 or later.
        if ("1".equals(itemState)) {
            // "1"：可用
            holder.availableTv.setText("上架");
            holder.availableTv.setTextColor(Color.RED);
            holder.transformBtn.setText("下架");
            holder.transformBtn.setBackgroundColor(holder.transformBtn.getContext()
                    .getColor(R.color.coupon_bg_gray));
        } else if ("0".equals(itemState)) {
            // "0"：不可用
            holder.availableTv.setText("下架");
            holder.availableTv.setTextColor(Color.GRAY);
            holder.transformBtn.setText("上架");
            holder.transformBtn.setBackgroundColor(holder.transformBtn.getContext()
                    .getColor(R.color.colorPrimary));
        }
        // Both money fields must parse as numbers; parseDouble throws on null or non-numeric text.
        double orderMoney = Double.parseDouble(holder.mItem.getOrder_money());
        double saleMoney = Double.parseDouble(holder.mItem.getSale_money());
        // A positive sale price marks a voucher sold for that price; otherwise the coupon is free
        // to claim.
        if (saleMoney > 0) {
            // 代金券,描述:[代金券金额:￥50.00元]、[售价:￥2.00元]
            holder.voucherTv.setText(String.format("代金券金额:￥%1$s元", holder.mItem.getMoney()));
            holder.saleTv.setText(String.format("售价:￥%1$s元", holder.mItem.getSale_money()));
        } else {
            // 普通优惠券，描述:[优惠券金额:￥50.00元]、[免费领取]
            holder.voucherTv.setText(String.format("优惠券金额:￥%1$s元", holder.mItem.getMoney()));
            holder.saleTv.setText("免费领取");
        }
        // 最低消费金额
        if (orderMoney > 0) {
            holder.lowestTv.setText(String.format("最低消费金额:￥%1$s元", holder.mItem.getOrder_money()));
        } else {
            holder.lowestTv.setText("无门槛");
        }

        // The root gets a listener that does nothing; only mainLnr and transformBtn pass clicks
        // on.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.mainLnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemMainClick(holder.mItem);
                }
            }
        });
        // Only reports the request; the shown status changes when updateItemById is called for
        // this id.
        holder.transformBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemTransformClick(holder.mItem);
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
        public final LinearLayout mainLnr;
        public final TextView titleTv;
        public final TextView availableTv;
        public final TextView voucherTv;
        public final TextView lowestTv;
        public final TextView saleTv;
        public final Button transformBtn;
        public SellerCentreCouponItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mainLnr = view.findViewById(R.id.lnr_item_coupon_main);
            titleTv = view.findViewById(R.id.tv_item_coupon_title);
            availableTv = view.findViewById(R.id.tv_item_coupon_available);
            voucherTv = view.findViewById(R.id.tv_item_coupon_voucher);
            lowestTv = view.findViewById(R.id.tv_item_coupon_lowest);
            saleTv = view.findViewById(R.id.tv_item_coupon_sale);
            transformBtn = view.findViewById(R.id.btn_item_coupon_transform);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
