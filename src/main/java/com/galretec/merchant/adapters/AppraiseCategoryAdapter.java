/*
 * Shows a list of Appraise categories in a RecyclerView and highlights the row whose index matches
 * the stored selection. The selection index lives in the field position. Both setSelectPos and a
 * row click update it and call notifyDataSetChanged, so every visible row is rebound and restyled.
 * A click also passes the row's item and index to the OnItemClickListener given at construction.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.Appraise;
import com.galretec.merchant.widgets.OnClickEvent;

import java.util.List;

public class AppraiseCategoryAdapter extends RecyclerView.Adapter<AppraiseCategoryAdapter.ViewHolder> {	private Context context;
	
	private final List<Appraise> mValues;

	private final OnItemClickListener mListener;

	/**
	 * Index of the highlighted row; it starts at 0 so the first category is selected before any
	 * click. It shares its name with onBindViewHolder's parameter, hence the this. qualifier in
	 * the comparison.
	 */
	private int position =0;

	public void setSelectPos(int position) {
		this.position = position;
		this.notifyDataSetChanged();
	}

	public AppraiseCategoryAdapter(Context context, List<Appraise> item, OnItemClickListener listener) {
		mValues = item;
		mListener = listener;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.appraise_category, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		holder.mItem = mValues.get(position);

		// The selected row shows its flag view, a white background and a bold title; every other
		// row hides the flag and uses colorBgGray and normal weight, so a recycled holder never
		// keeps stale styling.
		if (this.position ==position){

			holder.viewFlag.setVisibility(View.VISIBLE);

			holder.category_all_linear.setBackgroundColor(context.getResources().getColor(R.color.white,null));
			holder.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.viewFlag.setVisibility(View.GONE);
			holder.category_all_linear.setBackgroundColor(context.getResources().getColor(R.color.colorBgGray,null));
			holder.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}

		holder.mView.setOnClickListener(new OnClickEvent(900) {
			@Override
			public void singleClick(View v) {
				// The listener check guards both the state change and the callback, so with a null
				// listener a click neither moves the selection nor reports anything.
				if (null != mListener) {
					AppraiseCategoryAdapter.this.position = position;
					notifyDataSetChanged();
					mListener.onItemClick(holder.mItem,position);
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
		public final View viewFlag;
		public final TextView titleTv;
		public Appraise mItem;
		public final LinearLayout category_all_linear;

		public ViewHolder(View view) {
			super(view);
			mView = view;

			viewFlag = view.findViewById(R.id.flag_category_detail);
			titleTv = view.findViewById(R.id.tv_category_name);
			category_all_linear = view.findViewById(R.id.category_all_linear);
		}

		@Override
		public String toString() {
			return super.toString() + " ''";
		}
	}
}
