/*
 * Lists one row per GoodsInfo attribute, each with a 4-column nested grid of its options backed by
 * a GoodsDetailChildStyleAdapter. goodsStyleMap is set by addMoreData or notityPos. On each bind,
 * the map values whose key starts with this row's attribute id become the child's "flag:valueId"
 * state list. A click in a child grid is forwarded to mListener.onItemChildClick with the row's
 * GoodsInfo, the code 203, and the option position.
 */
package com.galretec.mall.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.galretec.common.bean.GoodsInfo;
import com.galretec.mall.R;
import com.galretec.mall.interfaces.NestClickItemListener;
import com.galretec.mall.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsDetailStyleAdapter extends RecyclerView.Adapter<GoodsDetailStyleAdapter.ViewHolder> {

    private final List<GoodsInfo> mValues = new ArrayList<>();
    private Context context;
    private OnItemClickListener mListener;
    private int curPos = -1;
    private List<String>idsGoodsStyle = new ArrayList<>();
    /**
     * Keys have the form "attributeId:..." and values have the "flag:valueId" form that the child
     * adapter parses.
     */
    private Map<String, String>goodsStyleMap;

    public GoodsDetailStyleAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the rows but keeps any goodsStyleMap set earlier, so the old stock and selection
     * states still apply.
     */
    public void addMoreData(List<GoodsInfo> addItems) {
        if (mValues != null && mValues.size() > 0) {
            mValues.clear();
        }
        mValues.addAll(addItems);

        notifyDataSetChanged();
    }
    public void addMoreData(List<GoodsInfo> addItems, Map<String, String> goodsStyleMap) {
        if (mValues != null && mValues.size() > 0) {
            mValues.clear();
        }
        mValues.addAll(addItems);
        this.goodsStyleMap = goodsStyleMap;

        notifyDataSetChanged();
    }
    /**
     * Swaps in a new state map and rebinds every row, which gives each row a new child adapter
     * built from the new map.
     */
    public void notityPos(Map<String, String> goodsStyleMap) {

        this.goodsStyleMap = goodsStyleMap;


        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_style, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final GoodsInfo goodsStyle = mValues.get(position);
        viewHolder.tv_goods_style_name.setText(goodsStyle.getName());
        // A new child adapter is created on every bind, so its curPos starts at -1. After a
        // rebind, selection is shown only through map entries.
        GoodsDetailChildStyleAdapter mAdapter = new GoodsDetailChildStyleAdapter(context, new NestClickItemListener() {
            @Override
            public void onNestClick(Object data, int pos) {
                // mListener is called without a null check, so setOnItemListener must be called
                // before the user can tap an option.
                mListener.onItemChildClick(goodsStyle, 203, pos);
            }
        });
        //设置分隔线（仅首次绑定时添加，避免复用时重复叠加）
        if (viewHolder.recycler_detail_style.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(viewHolder.recycler_detail_style.getContext(), DividerItemDecoration.VERTICAL);
            viewHolder.recycler_detail_style.addItemDecoration(itemDecoration);
        }
        // The adapter is attached before addMoreData, and its notifyDataSetChanged then fills the
        // grid.
        viewHolder.recycler_detail_style.setAdapter(mAdapter);
        if (goodsStyleMap!=null&&goodsStyleMap.size()>0) {

            // Map keys start with an attribute id before the colon. Values matching this row's
            // attribute are collected into a new idsGoodsStyle list on each bind.
            // They must take the "flag:valueId" form that the child parses.
            idsGoodsStyle = new ArrayList<>();
            // For example, with the key "12:3" mapped to "1:45" and a row whose attribute id is
            // "12", the value "1:45" is added and the child disables option 45. Keys for other
            // attributes are skipped. The list follows the map's key order, and the child uses the
            // first entry that matches.
            for (String key :
                    goodsStyleMap.keySet()) {

                String[] ids = key.split(":");
                if(goodsStyle.getAttribute_id().equals(""+ids[0])){
                    String styleId = goodsStyleMap.get(key);
                    idsGoodsStyle.add(styleId);
                }


            }
            // Logs this row's option count and the number of state entries that matched it.
            LogUtils.eTag("无库存List.size:"+goodsStyle.getOptions().size(),""+idsGoodsStyle.size());
                mAdapter.addMoreData(goodsStyle,idsGoodsStyle);

        }else {
                // With no map, the child draws every option enabled, and only its own clicked
                // position is shown as selected.
                mAdapter.addMoreData(goodsStyle);
        }



    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_goods_style_name;
        public final RecyclerView recycler_detail_style;

        public ViewHolder(View view) {
            super(view);
            tv_goods_style_name = (TextView) view.findViewById(R.id.tv_goods_style_name);
            recycler_detail_style = (RecyclerView) view.findViewById(R.id.recycler_detail_style);
            // Created once per holder, so rebinding never replaces the layout manager. Nested
            // scrolling is turned off so that the inner grid scrolls together with the outer list.
            GridLayoutManager grid =
                    new GridLayoutManager(context, 4,
                            RecyclerView.VERTICAL, false);
            recycler_detail_style.setNestedScrollingEnabled(false);
            recycler_detail_style.setLayoutManager(grid);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
