/*
 * Gives typed access to the views of fragment_orders_status_list: a FrameLayout root holding an
 * order list, its refresh container and a no-data text. inflate builds the tree and passes it to
 * bind. bind checks the three children in order and stops at the first absent one, throwing with
 * its resource name; only if all are present does it cast the root and call the private
 * constructor.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 订单列表
 */
public final class FragmentOrdersStatusListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAllOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayoutOrder;

  @NonNull
  public final TextView tvNodataOrder;

  /**
   * Private, so every instance comes from bind with all three views already verified non-null.
   */
  private FragmentOrdersStatusListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAllOrder, @NonNull SmartRefreshLayout refreshLayoutOrder,
      @NonNull TextView tvNodataOrder) {
    this.rootView = rootView;
    this.recyclerAllOrder = recyclerAllOrder;
    this.refreshLayoutOrder = refreshLayoutOrder;
    this.tvNodataOrder = tvNodataOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters that suit parent without
    // attaching it. addView below attaches it only when asked, so a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_orders_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersStatusListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error message: if both refreshLayout_order and tv_nodata_order are
    // absent, refreshLayout_order is the one named in the exception.
    missingId: {
      id = R.id.recycler_all_order;
      RecyclerView recyclerAllOrder = (RecyclerView) rootView.findViewById(id);
      if (recyclerAllOrder == null) {
        break missingId;
      }

      id = R.id.refreshLayout_order;
      SmartRefreshLayout refreshLayoutOrder = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayoutOrder == null) {
        break missingId;
      }

      id = R.id.tv_nodata_order;
      TextView tvNodataOrder = (TextView) rootView.findViewById(id);
      if (tvNodataOrder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found; any other root type
      // throws ClassCastException.
      return new FragmentOrdersStatusListBinding((FrameLayout) rootView, recyclerAllOrder,
          refreshLayoutOrder, tvNodataOrder);
    }
    // Only reached through a break, with id holding the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
