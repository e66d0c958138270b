package com.galretec.merchant.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.databinding.ItemDistrictChoiceBinding;

import java.util.ArrayList;
import java.util.List;

/** The rows of a region picker (province, city or county): each row shows a name and reports a tap. */
public abstract class DistrictChoiceAdapter<T> extends RecyclerView.Adapter<DistrictChoiceAdapter.ViewHolder> {
    private final List<T> mValues = new ArrayList<>();

    // 数据添加进来; a null or empty list (e.g. a missing intent extra) leaves the rows as they are
    public void addMoreData(List<T> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            mValues.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    protected abstract String nameOf(T item);

    protected abstract void onItemClick(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemDistrictChoiceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final T item = mValues.get(i);
        viewHolder.binding.tvItemDistrictTitle.setText(nameOf(item));
        viewHolder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemDistrictChoiceBinding binding;

        public ViewHolder(ItemDistrictChoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
