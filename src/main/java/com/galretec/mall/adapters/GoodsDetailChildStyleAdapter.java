/*
 * Shows the option values of one GoodsInfo as tappable chips, one TextView per GoodsStyle.
 * addMoreData replaces the rows with goodsInfo.getOptions() and may also store a list of
 * "flag:valueId" strings. In that list, flag "1" disables a chip and flag "0" marks it selected.
 * When that list is absent or empty, the selected chip is instead the one at curPos. A click sets
 * curPos, empties the stored list, refreshes every chip, and then reports the option to the
 * NestClickItemListener.
 */
package com.galretec.mall.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.galretec.common.bean.GoodsInfo;
import com.galretec.common.bean.GoodsStyle;
import com.galretec.mall.R;
import com.galretec.mall.interfaces.NestClickItemListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailChildStyleAdapter extends RecyclerView.Adapter<GoodsDetailChildStyleAdapter.ViewHolder> {

    private final List<GoodsStyle> mValues = new ArrayList<>();
    private Context context;
    private List<GoodsStyle> idsGoodsStyle;
    private List<String>addItems;
    /**
     * Adapter position of the last clicked chip. The value -1 means none, so in the list-free mode
     * no chip is drawn selected.
     */
    private int curPos = -1;
    private GoodsInfo goodsInfo;
    /**
     * Scratch state for the chip being bound: 0 normal, 1 out of stock, 2 selected, matching the
     * three constants below.
     */
    private int isNoQuality = 0;
    private final int SELECT_ID = 2;
    private final int SELECT_NORMAL_ID = 0;
    private final int NO_QUALITY_ID = 1;
    private NestClickItemListener nestClickItemListener;
    /**
     * Keeps a reference to the caller's list, not a copy, so clearing it in the click handler also
     * empties the caller's list.
     */
    public void addMoreData(GoodsInfo goodsInfo, List<String> idsGoodsStyle) {
        if (mValues.size() > 0) {
            mValues.clear();
        }
        this.goodsInfo = goodsInfo;
        this.addItems = idsGoodsStyle;
        mValues.addAll(goodsInfo.getOptions());
        LogUtils.eTag("当前商品size,", ""+mValues.size());
        notifyDataSetChanged();
    }
    /**
     * Leaves addItems untouched, so a list stored by an earlier call still controls the chip
     * states.
     */
    public void addMoreData(GoodsInfo goodsInfo) {
        if (mValues.size() > 0) {
            mValues.clear();
        }
        this.goodsInfo = goodsInfo;
        mValues.addAll(goodsInfo.getOptions());
        LogUtils.eTag("当前sssss商品size,", ""+mValues.size());
        notifyDataSetChanged();
    }

    public GoodsDetailChildStyleAdapter(Context context, NestClickItemListener nestClickItemListener) {
        this.context = context;
        this.nestClickItemListener = nestClickItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_detail_style, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        GoodsStyle goodsStyle = mValues.get(position);
        // Reset on every bind because view holders are reused and would otherwise carry over the
        // previous row's state.
        isNoQuality=SELECT_NORMAL_ID;
        String goodStyleName = goodsStyle.getValue_name();
        viewHolder.tv_goods_detail_style.setText(goodStyleName);

        if(addItems!=null&&addItems.size()>0){
//当前商品拥有的库存数据

            for(int i =0;i<addItems.size();i++){

                // Each entry is split on ":", and id[1] is read without a check, so every entry
                // must contain a colon. For example, "1:15" against an option whose
                // attribute_value_id is 15 disables that chip with a gray border.
                String id[] = addItems.get(i).split(":");

                // The value id is compared as a string. The first matching entry wins because both
                // branches break.
                if(id[0].equals("1")&&id[1].equals(""+goodsStyle.getAttribute_value_id())) {//无库存，设置成不可用状态
                    isNoQuality = NO_QUALITY_ID;

                        viewHolder.tv_goods_detail_style.setEnabled(false);
                        viewHolder.tv_goods_detail_style.setBackgroundResource(R.drawable.bg_stroke_gray);
                    break;
                }if(id[0].equals("0")&&id[1].equals(""+goodsStyle.getAttribute_value_id())){//设置成选中的
                    isNoQuality = SELECT_ID;

                        viewHolder.tv_goods_detail_style.setEnabled(true);
                    viewHolder.tv_goods_detail_style.setBackgroundResource(R.drawable.bg_solid_red);
                        viewHolder.tv_goods_detail_style.setTextColor(context.getResources().getColor(R.color.white,null));

                    break;
                }
                    }
            // A result below 1 means no entry matched this option. For example, option 15 with
            // only the entry "0:7" stays at 0 and is drawn enabled with gray text.
            if(isNoQuality<1) {
                isNoQuality = SELECT_NORMAL_ID;
                viewHolder.tv_goods_detail_style.setEnabled(true);
                viewHolder.tv_goods_detail_style.setBackgroundResource(R.drawable.bg_stroke_gray);
                 viewHolder.tv_goods_detail_style.setTextColor(context.getResources().getColor(R.color.coupon_bg_gray,null));
            }

        }else{
            // Used only when there is no state list. The chip at curPos is drawn red and every
            // other chip gray.
            if(curPos==position){
                //设置选中
                viewHolder.tv_goods_detail_style.setEnabled(true);
                viewHolder.tv_goods_detail_style.setBackgroundResource(R.drawable.bg_solid_red);
                viewHolder.tv_goods_detail_style.setTextColor(context.getResources().getColor(R.color.white,null));
            }else {
                //未选中
                viewHolder.tv_goods_detail_style.setEnabled(true);
                viewHolder.tv_goods_detail_style.setBackgroundResource(R.drawable.bg_stroke_gray);
                viewHolder.tv_goods_detail_style.setTextColor(context.getResources().getColor(R.color.coupon_bg_gray, null));
            }

        }
        // The listener captures position and goodsStyle at bind time. Rebinding after
        // notifyDataSetChanged replaces it with fresh values.
        viewHolder.tv_goods_detail_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a click changes nothing, not even curPos.
                if (nestClickItemListener != null) {
                    curPos = position;
                    Log.e("当前pos===="+curPos,""+goodStyleName);
                    if(addItems!=null&&addItems.size()>0){
                        // Clearing the list switches every following bind to the curPos branch, so
                        // the clicked chip becomes the only one drawn selected.
                        addItems.clear();
                    }
                    // Chips are refreshed before the callback runs, so the callback sees the new
                    // curPos already applied.
                    notifyDataSetChanged();
                    nestClickItemListener.onNestClick(goodsStyle, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_goods_detail_style;

        public ViewHolder(View view) {
            super(view);
            tv_goods_detail_style = (TextView) view.findViewById(R.id.tv_goods_detail_style);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
