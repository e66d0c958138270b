/*
 * Shows saved search keywords as tappable tags. addMoreData replaces the whole list and clearData
 * empties it, and both redraw every tag. Each bind reads the list by position and shows the item's
 * getKeyWord text. A tap passes the bound SearchStoresWord to the listener given at construction.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.SearchStoresWord;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnSearchStoresWordItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The store search screen's saved keywords, one tag each.
 */
public class SearchStoresHistoryWordsAdapter extends RecyclerView.Adapter<SearchStoresHistoryWordsAdapter.ViewHolder> {

    /**
     * Owned by the adapter; words are copied in, so a caller's list stays separate from the rows.
     */
    private final List<SearchStoresWord> mValues = new ArrayList<>();
    private final OnSearchStoresWordItemClickListener mListener;

    public SearchStoresHistoryWordsAdapter(OnSearchStoresWordItemClickListener listener) {
        mListener = listener;
    }

    //替换为新数据
    public void addMoreData(List<SearchStoresWord> addItems) {
        // Cleared before the null check, so null empties the tags just as clearData does.
        mValues.clear();
        if (addItems != null) {
            mValues.addAll(addItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every tag and redraws; the data source itself is left untouched.
     */
    public void clearData() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_stores_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Stored on the holder so the click handler reports the item bound most recently.
        viewHolder.mItem = mValues.get(i);
        viewHolder.mWordView.setText(viewHolder.mItem.getKeyWord());
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener taps are ignored.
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
        public final TextView mWordView;
        public SearchStoresWord mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The tag layout must have a view with this id, or binding a row fails on a null
            // field.
            mWordView = (TextView) view.findViewById(R.id.tvSearchStoresWords);
        }
    }
}
