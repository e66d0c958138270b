/*
 * Shows the goods of one after-sale order as rows inside a nested list. Each row loads the goods
 * image with rounded corners and fills in the name, spec, points total and quantity. The parent
 * list adapter builds one instance per order row and passes its own row position in as curPos,
 * together with a listener. A tap on any goods row reports the goods item and that parent
 * position, not the goods row's own index. The list is replaced with addMoreData or
 * refreshAddData, extended with loadMoreAddData or emptied with clearData, and every change
 * triggers a full notifyDataSetChanged.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mall.interfaces.NestClickItemListener;
import com.galretec.merchant.R;
import com.galretec.mine.bean.PostScaleGoodsDefault;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PostScaleItemAdapter extends RecyclerView.Adapter<PostScaleItemAdapter.ViewHolder>{

    /**
     * Position of the enclosing parent row, fixed when the adapter is built and sent back
     * unchanged on every click, so the listener can find the order that owns the goods.
     */
    private int curPos;

    private List<PostScaleGoodsDefault> mValues = new ArrayList<>();;
    private NestClickItemListener mListener;
    private Context context;

    /**
     * Rounding radius in pixels, shared by every image request this adapter makes.
     */
    private RoundedCorners         roundedCorners  = new RoundedCorners(10);

    public PostScaleItemAdapter(Context context, NestClickItemListener listener, int curPos) {
        mListener = listener;
        this.context = context;
        this.curPos = curPos;
    }

    /**
     * Replaces the contents. A null or empty list is ignored, so the previous rows stay on screen;
     * refreshAddData instead clears them when given an empty list.
     */
    public void addMoreData(List<PostScaleGoodsDefault> addItems) {
        if (addItems == null || addItems.isEmpty()) return;
        mValues.clear();
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the data untouched. An empty, non-null list clears every row.
     */
    public void refreshAddData(List<PostScaleGoodsDefault> addItems) {
        if (addItems == null){

        }else{
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current rows. A null or empty list is a no-op.
     */
    public void loadMoreAddData(List<PostScaleGoodsDefault> addItems) {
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
                .inflate(R.layout.post_order_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bound item is kept on the holder so that the click listener reads whatever item the
        // holder shows at tap time.
        holder.mItem = mValues.get(position);

        // The same drawable covers both cases: fallback applies when the image model is null, and
        // error applies when loading fails.
        RequestOptions options = RequestOptions.bitmapTransform( roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);

        Glide.with(holder.itemView.getContext())
                .load(holder.mItem.getGoods_image())
                .apply(options)
                .into(holder.img_item_oder);

        holder.tv_order_name.setText(holder.mItem.getGoods_name());
        String style = holder.mItem.getGoods_model_name();
        // A null or empty model name shows the "none" spec text instead of an empty suffix.
        if (style == null || style.equals("")){
            holder.tv_order_style.setText("规格：无");
        } else{
            holder.tv_order_style.setText("规格："+ style);
        }

        // Visibility is set in both branches because holders are recycled. A holder hidden for one
        // item would otherwise stay hidden for the next. GONE also removes the view's space.
        String isCoupon = holder.mItem.getBack_points();
        if (isCoupon == null || isCoupon.equals("")){
            holder.tv_item_money.setVisibility(View.GONE);
        } else{
            holder.tv_item_money.setVisibility(View.VISIBLE);
            holder.tv_item_money.setText("合计：" + isCoupon + "布兜币");
        }

        // Quantity is prefixed with a multiplication sign, e.g. goods_num 3 shows "×3".
        holder.tv_item_order_count.setText("×"+ holder.mItem.getGoods_num());

        // The listener is reattached on each bind. It reports curPos, the parent order position,
        // rather than this row's position.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onNestClick(holder.mItem,curPos);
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

        public final ImageView img_item_oder;
        public final TextView tv_order_name;
        public final TextView tv_order_style;
        public final TextView tv_item_money;
        public final TextView tv_item_order_count;

        public PostScaleGoodsDefault mItem;
        public ViewHolder(View view){
            super(view);
            mView = view;
            img_item_oder =  view.findViewById(R.id.img_post_item_oder);
            tv_order_name = view.findViewById(R.id.tv_post_order_name);
            tv_order_style = view.findViewById(R.id.tv_post_order_style);
            tv_item_money = view.findViewById(R.id.tv_post_item_money);
            tv_item_order_count = view.findViewById(R.id.tv_post_item_order_count);
        }


        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
