/*
 * Lists materiel items with an image, title, price and sales count, and hands a tapped item to an
 * OnMaterielItemClickListener. The host feeds the adapter in one of two ways: it appends with
 * addMoreData or loadMoreAddData, or it replaces everything with refreshAddData; clearData empties
 * it. Each call redraws the whole list. onBindViewHolder fills recycled item_materiel_home views
 * from mValues.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.MaterielItem;
import com.galretec.merchant.interfaces.OnMaterielItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MaterielHomeListAdapter extends RecyclerView.Adapter<MaterielHomeListAdapter.ViewHolder> {
    private List<MaterielItem> mValues = new ArrayList<>();
    private final OnMaterielItemClickListener mListener;

    public MaterielHomeListAdapter(OnMaterielItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Appends to the end of the list and behaves exactly like loadMoreAddData. Null or empty input
     * is ignored and triggers no redraw.
     */
    public void addMoreData(List<MaterielItem> addItems){
        if (addItems != null && !addItems.isEmpty()){
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole list. Unlike the append methods it accepts an empty list, which empties
     * the adapter; only null keeps the current items.
     */
    public void refreshAddData(List<MaterielItem> addItems){
        if (addItems != null){
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<MaterielItem> addItems){
        if (addItems != null && !addItems.isEmpty()){
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_materiel_home, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.mItem = mValues.get(position);
        // Glide loads the item's image URL into tp and shows pic_dtb while the image loads.
        Glide.with(viewHolder.mView.getContext()).load(viewHolder.mItem.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.pic_dtb))
                .into(viewHolder.tp);
        viewHolder.titleTv.setText(viewHolder.mItem.getName());
        // The description view is blanked on every bind, so no item field is ever shown in it.
        viewHolder.addressTv.setText("");
        // Price and sales count are inserted as text; e.g. values 12.5 and 30 give "￥12.5" and
        // "已售30+".
        viewHolder.priceTv.setText(String.format("￥%1$s", viewHolder.mItem.getPrice()));
        viewHolder.saleTv.setText(String.format("已售%1$s+", viewHolder.mItem.getSale_count()));
        // Taps pass only the item, not its position. With no listener they are ignored.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(viewHolder.mItem);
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
        public final ImageView tp;
        public final TextView titleTv;
        public final TextView addressTv;
        public final TextView priceTv;
        public final TextView saleTv;
        public MaterielItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tp = (ImageView) view.findViewById(R.id.img_item_materielHome_portrait);
            titleTv = (TextView) view.findViewById(R.id.tv_item_materielHome_title);
            addressTv = (TextView) view.findViewById(R.id.tv_item_materielHome_des);
            priceTv = (TextView) view.findViewById(R.id.tv_item_materielHome_price);
            saleTv = (TextView) view.findViewById(R.id.tv_item_materielHome_sale);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
