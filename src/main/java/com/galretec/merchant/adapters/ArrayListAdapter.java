/*
 * Shows an array of strings as single-choice rows, each with a check image. addMoreData replaces
 * the whole array and refreshes the list. curPos holds the chosen index and starts at -1, so
 * nothing is checked at first. Tapping a row moves curPos there and reports the string to the
 * listener only if that row was unchecked. It then rebinds all rows so that only the tapped row
 * shows check_yes.
 */
package com.galretec.merchant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.utils.Logout;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ArrayListAdapter extends RecyclerView.Adapter<ArrayListAdapter.ViewHolder> {
	private Context context;
	private RoundedCorners roundedCorners = new RoundedCorners(10);
	private String[] mValues;
	private int curPos = -1;
	private OnItemClickListener mListener;

	public ArrayListAdapter(Context context, OnItemClickListener listener) {
		mListener = listener;
		this.context = context;
	}

	public void addMoreData(String[] data){
		mValues = data;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.item_return_popup, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.tv_station_item_name.setText(mValues[position]);

		// The divider is hidden on the first row only, so dividers appear between rows rather than
		// above the list.
		if (position == 0){
			holder.view_line_divider.setVisibility(View.GONE);
		} else {
			holder.view_line_divider.setVisibility(View.VISIBLE);
		}

		// The image's tag mirrors the drawable it shows, because the click handler reads the tag
		// to learn whether this row is already checked; setImageResource gives no way to read that
		// back.
		if (curPos == position) {
			holder.img_reason_check_all.setImageResource(R.drawable.check_yes);
			holder.img_reason_check_all.setTag(R.drawable.check_yes);
		} else {
			holder.img_reason_check_all.setImageResource(R.drawable.check_cancel);
			holder.img_reason_check_all.setTag(R.drawable.check_cancel);
		}

		holder.linear_station.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With curPos at 2, tapping row 2 finds the tag check_yes, so no callback fires;
				// tapping row 4 finds check_cancel and reports mValues[4]. Both cases still rebind
				// every row.
				curPos = position;
				// Only report the reason when it was not already selected
				if (holder.img_reason_check_all.getTag().equals(R.drawable.check_cancel)) {

					Logout.e("选择退货原因-------",mValues[position]+"");
					mListener.onItemClick(mValues[position],position);
                }
				notifyDataSetChanged();
			}
		});
	}


	@Override
	public int getItemCount() {
		return mValues == null ? 0 : mValues.length;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public final View mView;
		public final LinearLayout linear_station;
		public final TextView tv_station_item_name;
		public final ImageView img_reason_check_all;
		public final View view_line_divider;

		public ViewHolder(View view) {
			super(view);
			mView = view;

			linear_station = view.findViewById(R.id.linear_return);
			tv_station_item_name = view.findViewById(R.id.tv_return_popup_name);
			img_reason_check_all = view.findViewById(R.id.img_reason_check_all);
			view_line_divider = view.findViewById(R.id.view_line_divider);

			img_reason_check_all.setTag(R.drawable.check_cancel);
		}

		@Override
		public String toString() {
			return super.toString() + " ''";
		}
	}

}
