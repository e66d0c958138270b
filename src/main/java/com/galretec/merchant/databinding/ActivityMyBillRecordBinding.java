/*
 * Binds the activity_my_bill_record layout: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and a TextView. Callers either inflate a fresh tree or hand an existing one
 * to bind. bind resolves the children one by one and stores them in final fields. The first absent
 * child ends binding with a NullPointerException that carries that view's resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBillRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBillDetailsList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutBillDetailsList;

  @NonNull
  public final TextView tvNoDataHintOrder;

  /**
   * Reached only from bind after all three lookups return non-null, so the fields hold live views
   * from one tree.
   */
  private ActivityMyBillRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBillDetailsList,
      @NonNull SmartRefreshLayout refreshLayoutBillDetailsList,
      @NonNull TextView tvNoDataHintOrder) {
    this.rootView = rootView;
    this.recyclerBillDetailsList = recyclerBillDetailsList;
    this.refreshLayoutBillDetailsList = refreshLayoutBillDetailsList;
    this.tvNoDataHintOrder = tvNoDataHintOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, gives the same result as attaching
    // during inflation. It also keeps bind working on the inflated root rather than on the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_bill_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillRecordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order: list, refresh layout, then the text view. When several
      // views are missing, only the first of them is reported.
      id = R.id.recycler_billDetails_list;
      RecyclerView recyclerBillDetailsList = rootView.findViewById(id);
      if (recyclerBillDetailsList == null) {
        break missingId;
      }

      id = R.id.refreshLayout_billDetails_list;
      SmartRefreshLayout refreshLayoutBillDetailsList = rootView.findViewById(id);
      if (refreshLayoutBillDetailsList == null) {
        break missingId;
      }

      // This id has no underscores, unlike the others in this layout, so it is referenced exactly
      // as declared.
      id = R.id.tvNoDataHintOrder;
      TextView tvNoDataHintOrder = rootView.findViewById(id);
      if (tvNoDataHintOrder == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityMyBillRecordBinding((LinearLayout) rootView, recyclerBillDetailsList,
          refreshLayoutBillDetailsList, tvNoDataHintOrder);
    }
    // For example, a tree with the list but no refresh layout breaks out while id equals
    // R.id.refreshLayout_billDetails_list, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
