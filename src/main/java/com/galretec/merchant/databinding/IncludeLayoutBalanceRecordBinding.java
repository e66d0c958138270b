/*
 * Binds the include_layout_balance_record layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. bind looks up only the RecyclerView by id. The refresh layout field is the root
 * itself, so refreshLayoutBillDetailsList and getRoot return the same object.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IncludeLayoutBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerBillDetailsList;

  /**
   * The same instance as rootView: it is the root cast in bind, not the result of a separate
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutBillDetailsList;

  private IncludeLayoutBalanceRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerBillDetailsList,
      @NonNull SmartRefreshLayout refreshLayoutBillDetailsList) {
    this.rootView = rootView;
    this.recyclerBillDetailsList = recyclerBillDetailsList;
    this.refreshLayoutBillDetailsList = refreshLayoutBillDetailsList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_balance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's root, which must itself be the refresh layout for the cast in
    // bind to succeed.
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutBalanceRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_billDetails_list;
      RecyclerView recyclerBillDetailsList = rootView.findViewById(id);
      if (recyclerBillDetailsList == null) {
        break missingId;
      }

      // There is no findViewById here because the root view is itself the refresh layout, so it is
      // cast directly. A root of another type throws ClassCastException instead of reaching the
      // missing-view exception.
      SmartRefreshLayout refreshLayoutBillDetailsList = (SmartRefreshLayout) rootView;

      return new IncludeLayoutBalanceRecordBinding((SmartRefreshLayout) rootView,
          recyclerBillDetailsList, refreshLayoutBillDetailsList);
    }
    // Reached only when recycler_billDetails_list is absent, since that is the only lookup that
    // can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
