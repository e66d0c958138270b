/*
 * Lists customers for selection in a RecyclerView. Each body row shows a nickname and a chosen
 * marker, and tapping the row toggles the choice flag stored on the bean. A bean flagged as
 * footer, kept at the end of the list, binds as a loading row whose text depends on FOOTER_STATUS.
 * addFooter and removeFooter change the list without redrawing, while setFooterStatus and the row
 * toggle call notifyDataSetChanged.
 */
package com.galretec.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mine.R;
import com.galretec.mine.bean.CustomersBean;

import java.util.List;

public class ChooseCustomersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * In this adapter the footer is 1 and the body is 2, the reverse of ADMarketingAdapter's
     * numbering.
     */
    private final int TYPE_FOOTER = 1;
    private final int TYPE_BODY = 2;
    public static int FOOTER_STATUS_LOADING = 0;
    public static int FOOTER_STATUS_COMPLETED = 1;
    private int FOOTER_STATUS = 0;
    private List<CustomersBean> customersBeans;

    public class BodyHolder extends RecyclerView.ViewHolder {

        private TextView tvChooseItem;
        private TextView tvChooseStatus;
        private TextView tvNickName;

        public BodyHolder(View itemView) {
            super(itemView);

            tvChooseItem = itemView.findViewById(R.id.tvChooseItem);
            tvChooseStatus = itemView.findViewById(R.id.tvChooseStatus);
            tvNickName = itemView.findViewById(R.id.tvNickName);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        ProgressBar pbLoading;
        TextView tvLoadingStatus;

        public FooterHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.pbLoading);
            tvLoadingStatus = itemView.findViewById(R.id.tvLoadingStatus);
        }
    }

    public ChooseCustomersAdapter(List<CustomersBean> customersBeans) {
        this.customersBeans = customersBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_FOOTER gets the body layout.
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_admarketing_loading_footer, parent, false));
        } else {
            return new BodyHolder(inflater.inflate(R.layout.item_customers_choose, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            if (FOOTER_STATUS == FOOTER_STATUS_LOADING) {
                footerHolder.pbLoading.setVisibility(View.VISIBLE);
                footerHolder.tvLoadingStatus.setText("加载中");
            } else {
                footerHolder.pbLoading.setVisibility(View.GONE);
                // A size of 0 or 1 means no customers besides the footer, so the empty-list text
                // is shown.
                footerHolder.tvLoadingStatus.setText(customersBeans.size() <= 1 ? "没有更多数据" : "~到底啦~");
            }
        } else if (holder instanceof BodyHolder) {
            CustomersBean bean = customersBeans.get(position);
            BodyHolder bodyHolder = (BodyHolder) holder;
            // Visibility is set in both directions because recycled holders may carry a previous
            // bean's state.
            bodyHolder.tvChooseStatus.setVisibility(bean.isChoose() ? View.VISIBLE : View.GONE);
            bodyHolder.tvNickName.setText(bean.getNickName());
            bodyHolder.tvChooseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the choice flag of the bean at the bound position and redraws, which
                    // updates the marker visibility above.
                    customersBeans.get(position).setChoose(!customersBeans.get(position).isChoose());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return customersBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Footer or body is decided only by the bean's isFooter flag.
        return customersBeans.get(position).isFooter() ? TYPE_FOOTER : TYPE_BODY;
    }

    /**
     * Appends a blank bean flagged as footer without notifying. The row appears on the next
     * redraw, such as the one setFooterStatus triggers.
     */
    public void addFooter() {
        CustomersBean customersBean = new CustomersBean();
        customersBean.setFooter(true);
        customersBeans.add(customersBean);
    }

    public void removeFooter() {
        // Removes the last entry if the list is not empty, which is the footer only when addFooter
        // was the last append. No redraw is issued.
        if (customersBeans.size() > 0) {
            customersBeans.remove(customersBeans.size() - 1);
        }
    }

    public void setFooterStatus(int FOOTER_STATUS) {
        this.FOOTER_STATUS = FOOTER_STATUS;
        notifyDataSetChanged();
    }
}
