/*
 * Wraps the fragment_store_coupon_list layout: a FrameLayout root holding a TextView and a
 * RecyclerView, both required. inflate inflates the layout and delegates to bind. bind looks up
 * noCouponHint first and recycler_storeCoupon_list second. It throws a NullPointerException naming
 * whichever is missing first, and builds the binding only when both exist.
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

public final class FragmentStoreCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noCouponHint;

  @NonNull
  public final RecyclerView recyclerStoreCouponList;

  /**
   * Private constructor; bind is the only place that creates instances, after both lookups have
   * succeeded.
   */
  private FragmentStoreCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noCouponHint, @NonNull RecyclerView recyclerStoreCouponList) {
    this.rootView = rootView;
    this.noCouponHint = noCouponHint;
    this.recyclerStoreCouponList = recyclerStoreCouponList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_store_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCouponListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When both views are absent, the message names noCouponHint because it is checked first.
    missingId: {
      id = R.id.noCouponHint;
      TextView noCouponHint = rootView.findViewById(id);
      if (noCouponHint == null) {
        break missingId;
      }

      id = R.id.recycler_storeCoupon_list;
      RecyclerView recyclerStoreCouponList = rootView.findViewById(id);
      if (recyclerStoreCouponList == null) {
        break missingId;
      }

      return new FragmentStoreCouponListBinding((FrameLayout) rootView, noCouponHint,
          recyclerStoreCouponList);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
