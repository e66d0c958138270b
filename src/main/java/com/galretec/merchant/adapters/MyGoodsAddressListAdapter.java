/*
 * Shows the user's delivery addresses as a RecyclerView list built from item_my_goods_address
 * rows. One backing list is filled by the replace and append methods. Binding sets each row's type
 * icon, masked phone, default checkbox and joined address. It also records the telephone of the
 * default address, which getDefaultPhone later returns. The row, its edit button and its delete
 * button each report the bound MyGoodsAddressItem to a different method of
 * OnMyGoodsAddressItemClickListener.
 */
package com.galretec.merchant.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnMyGoodsAddressItemClickListener;
import com.galretec.merchant.utils.Tools;

import java.util.ArrayList;
import java.util.List;

// 我的收货地址列表数据适配器
public class MyGoodsAddressListAdapter extends RecyclerView.Adapter<MyGoodsAddressListAdapter.ViewHolder> {
    private List<MyGoodsAddressItem> mValues = new ArrayList<>();
    private final OnMyGoodsAddressItemClickListener mListener;
    /**
     * Written only inside onBindViewHolder, so it stays null until a row whose is_default is "1"
     * has been bound. After that it keeps the last such telephone, even when that row scrolls away
     * or the rows are replaced.
     */
    private String defaultPhone;

    public MyGoodsAddressListAdapter(OnMyGoodsAddressItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the caller's list itself, so changes made here are visible to the caller and the list
     * must not be null.
     */
    public MyGoodsAddressListAdapter(List<MyGoodsAddressItem> pValues, OnMyGoodsAddressItemClickListener listener) {
        mListener = listener;
        mValues = pValues;
    }

    // 下拉刷新数据添加进来
    public void addMoreData(List<MyGoodsAddressItem> addItems) {
        // Despite its name, this replaces all rows rather than appending, and it behaves the same
        // as refreshAddData.
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void refreshAddData(List<MyGoodsAddressItem> addItems) {
        // An empty or null result leaves the current rows in place; the list cannot be emptied
        // this way, only through clearData.
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public String getDefaultPhone() {
        return defaultPhone;
    }

    // 上拉加载更多数据添加进来
    public void loadMoreAddData(List<MyGoodsAddressItem> addItems) {
        if (addItems!=null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    // 清空数据
    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_goods_address, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        String type = viewHolder.mItem.getType();
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is first
        // given its minimum size. Types other than house, company and school show no type
        // icon.
        if (TextUtils.equals("house", type)) {
            Drawable leftDrawable = viewHolder.iconTypeTv.getContext().getDrawable(R.drawable.jia);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            viewHolder.iconTypeTv.setCompoundDrawables(leftDrawable,null, null, null);
        } else if (TextUtils.equals("company", type)) {
            Drawable leftDrawable = viewHolder.iconTypeTv.getContext().getDrawable(R.drawable.gongsi);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            viewHolder.iconTypeTv.setCompoundDrawables(leftDrawable,null, null, null);
        } else if (TextUtils.equals("school", type)) {
            Drawable leftDrawable = viewHolder.iconTypeTv.getContext().getDrawable(R.drawable.xuexiao);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            viewHolder.iconTypeTv.setCompoundDrawables(leftDrawable,null, null, null);
        } else {
            viewHolder.iconTypeTv.setCompoundDrawables(null, null, null, null);
        }
        viewHolder.consignNmeTv.setText(viewHolder.mItem.getName());
        String telephone = viewHolder.mItem.getTelephone();
        // The visible number goes through Tools.encodePhone, while defaultPhone below keeps the
        // raw telephone.
        viewHolder.phoneTv.setText(Tools.encodePhone(viewHolder.mItem.getTelephone()));
        String isDefault = viewHolder.mItem.getIs_default();
        // Made visible on every bind so that the checkbox always shows, checked or unchecked,
        // whatever state the recycled row was left in.
        viewHolder.isDefaultTv.setVisibility(View.VISIBLE);
        // Only "1" marks the default address, and binding it is the one place defaultPhone is
        // updated.
        if (TextUtils.equals(isDefault, "1")) {
            defaultPhone = viewHolder.mItem.getTelephone();
            Drawable leftDrawable = viewHolder.iconTypeTv.getContext().getDrawable(R.mipmap.ic_red_check_box_checked);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            viewHolder.isDefaultTv.setCompoundDrawables(leftDrawable,null, null, null);
        } else {
            Drawable leftDrawable = viewHolder.iconTypeTv.getContext().getDrawable(R.mipmap.ic_red_check_box_unchecked);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            viewHolder.isDefaultTv.setCompoundDrawables(leftDrawable,null, null, null);
        }
        // The four parts are joined with no separator, so province "A", city "B", country "C" and
        // address "D" show as "ABCD". A null part is printed as "null".
        viewHolder.addressTv.setText(String.format("%1$s%2$s%3$s%4$s",viewHolder.mItem.getProvince()
                ,viewHolder.mItem.getCity(),viewHolder.mItem.getCountry(),viewHolder.mItem.getAddress()));
        // Each handler reads viewHolder.mItem at click time, so it passes the record the row
        // currently shows. A null listener makes every click a no-op.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(viewHolder.mItem);
                }
            }
        });
        viewHolder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemEditClick(viewHolder.mItem);
                }
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemDeleteClick(viewHolder.mItem);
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
        public final TextView iconTypeTv;
        public final TextView consignNmeTv;
        public final TextView phoneTv;
        public final TextView isDefaultTv;
        public final TextView addressTv;
        public final TextView editTv;
        public final TextView tvDelete;

        public MyGoodsAddressItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            iconTypeTv = view.findViewById(R.id.tv_item_goods_icon);
            consignNmeTv = view.findViewById(R.id.tv_item_goods_name);
            phoneTv = view.findViewById(R.id.tv_item_goods_phone);
            isDefaultTv = view.findViewById(R.id.tv_item_goods_isDefault);
            addressTv = view.findViewById(R.id.tv_item_goods_address);
            editTv = view.findViewById(R.id.tv_item_goods_edit);
            tvDelete = view.findViewById(R.id.tivDelete);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
