/*
 * Inflates the activity_centre_profit_record_day layout and holds typed references to its
 * RecyclerView and SmartRefreshLayout. bind looks up the two ids in order and throws a
 * NullPointerException naming the first one missing. When both are found, it constructs the
 * binding with the root cast to LinearLayout. getRoot returns that same root.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCentreProfitRecordDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerProfitRecordDay;

  @NonNull
  public final SmartRefreshLayout refreshLayoutProfitRecordDay;

  /**
   * Private, so instances come only from bind once both lookups have found a view.
   */
  private ActivityCentreProfitRecordDayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerProfitRecordDay,
      @NonNull SmartRefreshLayout refreshLayoutProfitRecordDay) {
    this.rootView = rootView;
    this.recyclerProfitRecordDay = recyclerProfitRecordDay;
    this.refreshLayoutProfitRecordDay = refreshLayoutProfitRecordDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCentreProfitRecordDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentreProfitRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout parameters; false keeps the returned view
    // the layout root.
    View root = inflater.inflate(R.layout.activity_centre_profit_record_day, parent, false);
    // When true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCentreProfitRecordDayBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // id is written before each lookup, so a failed lookup leaves its own id for the message.
    missingId: {
      id = R.id.recycler_profitRecord_day;
      RecyclerView recyclerProfitRecordDay = rootView.findViewById(id);
      if (recyclerProfitRecordDay == null) {
        break missingId;
      }

      id = R.id.refreshLayout_profitRecord_day;
      // The result is cast to SmartRefreshLayout; an incompatible view under this id throws
      // ClassCastException.
      SmartRefreshLayout refreshLayoutProfitRecordDay = rootView.findViewById(id);
      if (refreshLayoutProfitRecordDay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after both lookups have succeeded.
      return new ActivityCentreProfitRecordDayBinding((LinearLayout) rootView,
          recyclerProfitRecordDay, refreshLayoutProfitRecordDay);
    }
    // getResourceName gives the id in package:type/entry form; if both views are absent, only
    // recycler_profitRecord_day is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
