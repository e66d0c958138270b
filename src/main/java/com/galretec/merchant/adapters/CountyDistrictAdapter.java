package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.CountyInfo;
import com.galretec.merchant.databinding.ItemDistrictChoiceBinding;
import com.galretec.merchant.interfaces.OnCountyItemClickListener;

import java.util.ArrayList;
import java.util.List;

// 区域选择-区县列表数据适配器
public class CountyDistrictAdapter extends RecyclerView.Adapter<CountyDistrictAdapter.ViewHolder> {
    private final List<CountyInfo> mValues = new ArrayList<>();
    private final OnCountyItemClickListener mListener;

    public CountyDistrictAdapter(OnCountyItemClickListener listener) {
        mListener = listener;
    }

    // 数据添加进来; a null or empty list (e.g. a missing intent extra) leaves the rows as they are
    public void addMoreData(List<CountyInfo> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemDistrictChoiceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        viewHolder.mItem = mValues.get(i);
        viewHolder.binding.tvItemDistrictTitle.setText(viewHolder.mItem.getName());
        // The listener reads mItem at click time, so it reports the row currently bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemDistrictChoiceBinding binding;
        public CountyInfo mItem;

        public ViewHolder(ItemDistrictChoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
