/*
 * Shows a list of money-collection records grouped under sticky headers, one header per group id.
 * Rows live in mData, which the add and refresh methods change before calling notifyDataSetChanged
 * so the list rebinds. getView fills each row, and getHeaderView fills a group's header from the
 * title of the row it is asked about. getHeaderId supplies the id the sticky-header list compares
 * between neighbouring rows, so rows of one group are expected to sit next to each other in mData.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.beans.CollectMoneyItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CollectMoneyRecordStickyHeaderAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CollectMoneyItem> mData = new ArrayList<>();
    /**
     * Glide shows the default avatar both when the picture URL is null (fallback) and when loading
     * it fails (error).
     */
    private RequestOptions options = new RequestOptions()
            .fallback(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar);

    public CollectMoneyRecordStickyHeaderAdapter(Context pContext) {
        mContext = pContext;
        inflater = LayoutInflater.from(pContext);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later appends and clears also change
     * that list; a null list here makes getCount throw.
     */
    public CollectMoneyRecordStickyHeaderAdapter(Context pContext, List<CollectMoneyItem> pData) {
        mContext = pContext;
        inflater = LayoutInflater.from(pContext);
        this.mData = pData;
    }

    /**
     * Appends only a non-empty list; null or empty input leaves the rows and the view untouched.
     * It behaves the same as loadMoreAddData.
     */
    public void addMoreData(List<CollectMoneyItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            this.mData.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows. A non-null empty list clears the list, while null is ignored and the
     * current rows stay.
     */
    public void refreshAddData(List<CollectMoneyItem> addItems) {
        if (addItems != null) {
            this.mData.clear();
            this.mData.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void loadMoreAddData(List<CollectMoneyItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            this.mData.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CollectMoneyItem getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_collect_money_record, parent, false);
            viewHolder.portraitView = (CircleImageView) convertView.findViewById(R.id.iv_item_collectMoney_portrait);
            viewHolder.sourceTv = (TextView) convertView.findViewById(R.id.tv_item_collectMoney_sourceName);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.tv_item_collectMoney_time);
            viewHolder.amountTv = (TextView) convertView.findViewById(R.id.tv_item_collectMoney_amount);
            // Saves the layout's own amount colours once per inflated row, so a recycled row that
            // was painted red or gray can be restored in the last branch below.
            viewHolder.amountColors = viewHolder.amountTv.getTextColors();
            viewHolder.statusTv = (TextView) convertView.findViewById(R.id.tv_item_collectMoney_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CollectMoneyItem collectMoneyItem = mData.get(position);
        if (collectMoneyItem != null) {
            String status = collectMoneyItem.getStatus();
            // Only status "1" matches here, since a value equal to "1" can never equal "0"; it
            // paints the amount red and shows no status label.
            if (!"0".equals(status) && "1".equals(status)) {
                viewHolder.statusTv.setText("");
                viewHolder.amountTv.setTextColor(Color.RED);
            } else if ("2".equals(status)) {
                viewHolder.statusTv.setText("交易关闭");
                viewHolder.amountTv.setTextColor(Color.GRAY);
            } else {
                viewHolder.statusTv.setText("");
                viewHolder.amountTv.setTextColor(viewHolder.amountColors);
            }
            // Each bind starts a new Glide request into the recycled image view, which replaces
            // any earlier request for that view.
            Glide.with(mContext).load(collectMoneyItem.getUserpic()).apply(options).into(viewHolder.portraitView);
            viewHolder.sourceTv.setText(String.format("收款-%1$s", collectMoneyItem.getNickname()));
            viewHolder.timeTv.setText(collectMoneyItem.getAdd_time());
            viewHolder.amountTv.setText(collectMoneyItem.getOrder_money());
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.proj_plans_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.tv_collectMoney_month);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The list may ask for any row of a group, so all rows that share a group id are expected
        // to carry the same title.
        String headerText = mData.get(position).getGroupTitle();
        if (!TextUtils.isEmpty(headerText)) {
            // The title is split on "-" and rejoined with the fixed characters 年 and 月, so "A-B"
            // becomes A年B月. A non-empty title without "-" gives one element and split[1] throws;
            // parts after a second "-" are dropped. An empty title leaves the recycled header's
            // old text.
            String[] split = TextUtils.split(headerText, "-");
            holder.text.setText(TextUtils.concat(split[0], "年", split[1], "月"));
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Neighbouring rows with the same group id share one header.
        return mData.get(position).getGroupID();
    }

    static class HeaderViewHolder {
        TextView text;
    }

    static class ViewHolder {
        CircleImageView portraitView;
        TextView sourceTv;
        TextView timeTv;
        TextView amountTv;
        TextView statusTv;
        ColorStateList amountColors;
    }
}
