/*
 * Shows messages with a title, time, content and read state, and supports a scan mode and an edit
 * mode with per-message checkboxes. The host appends or replaces data, then switches modes with
 * setMode. Selection is changed through toggleItem or selectAll and collected with
 * getSelectedItem. Read state is updated with markItems2Read or markItem2Read. Selection and
 * status live on the MessageItem objects themselves, so they survive view recycling and
 * re-binding.
 */
package com.galretec.merchant.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MessageItem;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnMessageItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Values for curMode. In Mode_Scan no checkbox shows. onBindViewHolder tests only for
     * Mode_Scan, so Mode_Edit and any other value show checkboxes on unread messages.
     */
    public final static int Mode_Scan = 0;
    public final static int Mode_Edit = 1;
    private final List<MessageItem> mValues = new ArrayList<>();
    private final OnMessageItemClickListener mListener;
    private int curMode = Mode_Scan;

    public MessageAdapter(OnMessageItemClickListener listener, int pMode) {
        mListener = listener;
        curMode = pMode;
    }

    public void addMoreData(List<MessageItem> addItems){
        if (addItems != null && !addItems.isEmpty()){
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void refreshAddData(List<MessageItem> addItems){
        if (addItems != null){
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<MessageItem> addItems){
        if (addItems != null && !addItems.isEmpty()){
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws every row so that checkbox visibility follows the new mode.
     */
    public void setMode(int pMode){
        curMode = pMode;
        notifyDataSetChanged();
    }

    public int getCurMode(){
        return curMode;
    }

    /**
     * Flips the flag stored on the item. It does not redraw, so the caller must notify the
     * adapter, for example through setMode, before the checkbox changes on screen.
     */
    public void toggleItem(MessageItem curMessageItem){
        curMessageItem.setSelected(!curMessageItem.isSelected());
    }

    /**
     * Sets the flag on every item, read ones included, without redrawing. getSelectedItem then
     * also returns read items, even though their checkboxes are hidden.
     */
    public void selectAll(boolean isSelectAll){
        for (MessageItem entry : mValues){
            entry.setSelected(isSelectAll);
        }
    }

    /**
     * Builds a new list in display order; the items in it are the same objects the adapter holds.
     */
    public List<MessageItem> getSelectedItem(){
        List<MessageItem> result = new ArrayList<>();
        for (MessageItem entry : mValues){
            if (entry.isSelected()) result.add(entry);
        }
        return result;
    }

    /**
     * Takes a comma-separated id list such as "3,7" and sets status "1" on each message whose id
     * equals 3 or 7, so those messages render as read. Each id is compared with every item. An
     * empty string yields no ids and only redraws.
     */
    public void markItems2Read(String idsStr){
        String [] ids = TextUtils.split(idsStr, ",");
        for (String id : ids){
            for (MessageItem entry : mValues){
                if (TextUtils.equals(entry.getId(), id)) entry.setStatus("1");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes the given item in place without looking it up in mValues, then redraws the whole
     * list.
     */
    public void markItem2Read(MessageItem messageItem){
        messageItem.setStatus("1");
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.mItem = mValues.get(position);
        viewHolder.mTitleView.setText(viewHolder.mItem.getTitle());
        viewHolder.mDateView.setText(viewHolder.mItem.getTime());
        viewHolder.mContentView.setText(viewHolder.mItem.getContent());
        String status = viewHolder.mItem.getStatus();
        // Only status "0" counts as unread and is shown in gray. Null or any other value is shown
        // as read in black.
        if (TextUtils.equals("0", status)){
            viewHolder.mStateView.setText("未读");
            viewHolder.mStateView.setTextColor(Color.GRAY);
        }else {
            viewHolder.mStateView.setText("已读");
            viewHolder.mStateView.setTextColor(Color.BLACK);
        }

        // Visibility and checked state are set on every path because views are recycled. Without
        // this, a reused row could keep the previous row's checkbox.
        if (curMode == Mode_Scan){
            viewHolder.mCheckBox.setVisibility(View.GONE);
        }else {
            if ("0".equals(status)){
                viewHolder.mCheckBox.setVisibility(View.VISIBLE);
                viewHolder.mCheckBox.setChecked(viewHolder.mItem.isSelected());
            }else {
                viewHolder.mCheckBox.setVisibility(View.GONE);
            }
        }
        // No listener is set on the checkbox here. A row tap sends the item and the position from
        // this bind to mListener.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener){
                    mListener.onItemClick(viewHolder.mItem, position);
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
        public final CheckBox mCheckBox;
        public final TextView mTitleView;
        public final TextView mDateView;
        public final TextView mContentView;
        public final TextView mStateView;
        public MessageItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mCheckBox = (CheckBox) view.findViewById(R.id.chk_item_message);
            mTitleView = (TextView) view.findViewById(R.id.tv_item_message_title);
            mDateView = (TextView) view.findViewById(R.id.tv_item_message_date);
            mContentView = (TextView) view.findViewById(R.id.tv_item_message_content);
            mStateView = (TextView) view.findViewById(R.id.tv_item_message_state);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
}
