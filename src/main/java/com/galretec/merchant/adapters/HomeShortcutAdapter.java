/*
 * Shows a row of HomeColumn cells, each an icon resource and a name. The items are copied in once
 * at construction and the list is read by position on every bind. The layout and the ids of the
 * icon and name views are fields, so a subclass can reuse the binding and tap handling in another
 * layout. A tap passes the bound item to the listener.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.home.beans.HomeColumn;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnHomeShortcutItemClickListener;
import com.galretec.merchant.widgets.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's shortcut row: a fixed list of columns, each an icon and a name.
 */
public class HomeShortcutAdapter extends RecyclerView.Adapter<HomeShortcutAdapter.ViewHolder> {

    /**
     * Protected so a subclass can replace the contents; it must then call notifyDataSetChanged
     * itself.
     */
    protected final List<HomeColumn> mValues = new ArrayList<>();
    private final OnHomeShortcutItemClickListener mListener;
    /**
     * Read by onCreateViewHolder and by each ViewHolder, which is why ViewHolder is an inner
     * class.
     */
    private final int layoutId;
    private final int iconId;
    private final int nameId;

    public HomeShortcutAdapter(List<HomeColumn> items, OnHomeShortcutItemClickListener listener) {
        this(items, listener, R.layout.item_home_shortcut, R.id.iv_home_item_shortcut, R.id.tv_home_item_shortcut);
    }

    /** The same cells in another layout, whose icon and name views have the given ids. */
    protected HomeShortcutAdapter(List<HomeColumn> items, OnHomeShortcutItemClickListener listener,
                                  int layoutId, int iconId, int nameId) {
        // addAll throws NullPointerException on a null list, so items must not be null; an empty
        // list gives an empty row.
        mValues.addAll(items);
        mListener = listener;
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.nameId = nameId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        // getIconId must be a drawable resource id, because it is set directly with no image
        // loading.
        viewHolder.mImageView.setImageResource(viewHolder.mItem.getIconId());
        viewHolder.mColumnView.setText(viewHolder.mItem.getColumnName());
        // The handler reads viewHolder.mItem at tap time, so it always reports the holder's
        // current item.
        viewHolder.mView.setOnClickListener(new OnClickEvent(900) {
            @Override
            public void singleClick(View v) {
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
        public final ImageView mImageView;
        public final TextView mColumnView;
        public HomeColumn mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Uses the adapter's ids, so the layout passed to the constructor must contain views
            // with them or these fields end up null.
            mImageView = (ImageView) view.findViewById(iconId);
            mColumnView = (TextView) view.findViewById(nameId);
        }
    }
}
