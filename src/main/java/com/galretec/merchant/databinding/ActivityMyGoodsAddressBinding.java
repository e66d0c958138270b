/*
 * Binds the activity_my_goods_address layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TextView. inflate creates a detached tree, attaching it only on
 * request, and passes it to bind. bind fetches the children in declaration order and stores them.
 * Binding either succeeds for all three views or fails with a NullPointerException naming the
 * first one not found.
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

public final class ActivityMyGoodsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyGoodAddress;

  @NonNull
  public final SmartRefreshLayout refreshLayoutMyGoodAddress;

  @NonNull
  public final TextView tvMyGoodNoData;

  /**
   * Every argument comes from a successful lookup in bind, so none of the stored fields can be
   * null.
   */
  private ActivityMyGoodsAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyGoodAddress,
      @NonNull SmartRefreshLayout refreshLayoutMyGoodAddress, @NonNull TextView tvMyGoodNoData) {
    this.rootView = rootView;
    this.recyclerMyGoodAddress = recyclerMyGoodAddress;
    this.refreshLayoutMyGoodAddress = refreshLayoutMyGoodAddress;
    this.tvMyGoodNoData = tvMyGoodNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGoodsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false, then adding the root by hand, keeps the parent's layout params on the root
    // and returns a binding for the root itself, not the parent. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_goods_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGoodsAddressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The list is checked first. If it and the no-data view are both missing, only
      // R.id.recycler_myGood_address is reported.
      id = R.id.recycler_myGood_address;
      RecyclerView recyclerMyGoodAddress = rootView.findViewById(id);
      if (recyclerMyGoodAddress == null) {
        break missingId;
      }

      id = R.id.refreshLayout_myGood_address;
      // findViewById searches the whole subtree, so this lookup succeeds whether the list sits
      // inside the refresh layout or beside it.
      SmartRefreshLayout refreshLayoutMyGoodAddress = rootView.findViewById(id);
      if (refreshLayoutMyGoodAddress == null) {
        break missingId;
      }

      id = R.id.tv_myGood_noData;
      TextView tvMyGoodNoData = rootView.findViewById(id);
      if (tvMyGoodNoData == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyGoodsAddressBinding((LinearLayout) rootView, recyclerMyGoodAddress,
          refreshLayoutMyGoodAddress, tvMyGoodNoData);
    }
    // For example, a tree with the list and refresh layout but no text view breaks out with id
    // equal to R.id.tv_myGood_noData, and the message shows that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
