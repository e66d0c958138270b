/*
 * Lists address-book entries, each showing a PhoneDto's name and phone number. addMoreData swaps
 * in a whole new list and redraws all rows. The rows use view binding in place of findViewById
 * lookups. Tapping a row passes its bound item to the listener given at construction.
 */
package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.beans.PhoneDto;
import com.galretec.merchant.databinding.ItemMyContactsBinding;
import com.galretec.merchant.interfaces.OnContactsItemClickListener;

import java.util.ArrayList;
import java.util.List;

// 我的联系人-通讯录列表数据适配器
public class MyContactsAdapter extends RecyclerView.Adapter<MyContactsAdapter.ViewHolder> {
    /**
     * Owned by the adapter; entries are copied in, so the caller may reuse or change its list
     * afterwards.
     */
    private final List<PhoneDto> mValues = new ArrayList<>();
    private final OnContactsItemClickListener mListener;

    public MyContactsAdapter(OnContactsItemClickListener listener) {
        mListener = listener;
    }

    // 数据添加进来; the screen loads the whole address book each time (it may do so more than once
    // after a grant), so the rows are replaced rather than appended. Null leaves them as they are.
    public void addMoreData(List<PhoneDto> addItems) {
        if (addItems != null) {
            mValues.clear();
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemMyContactsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // Stored on the holder so the click handler below reports the item bound most recently,
        // not one captured at creation.
        viewHolder.mItem = mValues.get(i);
        viewHolder.binding.tvItemMyContactsName.setText(viewHolder.mItem.getName());
        viewHolder.binding.tvItemMyContactsPhone.setText(viewHolder.mItem.getTelPhone());
        // A new listener is set on every bind, replacing the one from the holder's previous item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener taps are ignored.
                if (mListener != null) {
                    mListener.onItemClick(viewHolder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Static because it needs nothing from the adapter; the binding already holds the row's child
     * views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyContactsBinding binding;
        public PhoneDto mItem;

        public ViewHolder(ItemMyContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
