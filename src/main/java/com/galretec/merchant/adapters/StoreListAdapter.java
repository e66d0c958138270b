/*
 * Renders shops in RecyclerView rows: a rounded logo loaded with Glide, the shop name, a joined
 * address, a reward percentage line and a distance string. The loaders change the data in
 * different ways: addMoreData and refreshAddData replace the contents, while loadMoreAddData
 * appends. Each notifies after changing the list. Row taps go to the listener along with the bound
 * ShopInfo.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.home.beans.ShopInfo;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnStoreItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {

    private final OnStoreItemClickListener mListener;

    private List<ShopInfo> mValues = new ArrayList<>();

    /**
     * One transformation shared by every bind, rounding the logo's corners with a 10-pixel radius.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(10);

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final ImageView tp;
        public final TextView titleTv;
        public final TextView addressTv;
        public final TextView profitTv;
        public final TextView distanceTv;

        /**
         * The item most recently bound to this row, read by the click handler at tap time.
         */
        public ShopInfo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tp = (ImageView) view.findViewById(R.id.img_item_workLog_portrait);
            titleTv = (TextView) view.findViewById(R.id.tv_item_workLog_title);
            addressTv = (TextView) view.findViewById(R.id.tv_item_workLog_address);
            profitTv = (TextView) view.findViewById(R.id.tv_item_workLog_profit);
            distanceTv = (TextView) view.findViewById(R.id.tv_item_workLog_distance);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

    public StoreListAdapter(OnStoreItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the whole list rather than appending. Null or empty input leaves the current rows,
     * so this method cannot empty the adapter.
     */
    public void addMoreData(List<ShopInfo> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list on any non-null input, so an empty list clears the rows; null is ignored.
     */
    public void refreshAddData(List<ShopInfo> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page of shops; null or empty input is ignored.
     */
    public void loadMoreAddData(List<ShopInfo> addItems) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worklog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // The same placeholder logo is shown when the URL is null (fallback) and when loading
        // fails (error).
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);

        // Glide ties the request to the row's context and replaces any earlier load into holder.tp
        // when the row is rebound.
        Glide.with(holder.itemView.getContext())
                .load(holder.mItem.getShop_logo())
                .apply(options)
                .into(holder.tp);
        holder.titleTv.setText(holder.mItem.getShop_nickname());

        // Joins city, country and address with no separator, so "A", "B" and "12 C St" give "AB12
        // C St". A null part prints as the text null.
        String address = String.format("%1$s%2$s%3$s", holder.mItem.getCity(), holder.mItem.getCountry(), holder.mItem.getAddress());
        holder.addressTv.setText(address);

        // The percent sign is passed as an argument so the pattern holds no bare % that would be
        // read as a format specifier. A return_percent of "5" yields "赠送5%" followed by the coin
        // name.
        String profit = String.format("赠送%1$s%2$s布兜币", holder.mItem.getReturn_percent(), "%");
        holder.profitTv.setText(profit);

        // The distance is shown exactly as supplied, with no unit or formatting added.
        holder.distanceTv.setText(holder.mItem.getDistance());

        // A new listener is attached on every bind, and it reads holder.mItem only when tapped.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItemClick(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
