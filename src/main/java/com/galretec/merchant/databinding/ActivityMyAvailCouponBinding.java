/*
 * Binds the activity_my_avail_coupon layout, whose LinearLayout root must contain a single
 * RecyclerView. inflate creates the tree without attaching it unless asked, then passes it to
 * bind. bind checks the one required child and either returns the binding or throws with that
 * child's resource name.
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

public final class ActivityMyAvailCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyAvailCouponList;

  private ActivityMyAvailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyAvailCouponList) {
    this.rootView = rootView;
    this.recyclerMyAvailCouponList = recyclerMyAvailCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAvailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAvailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching the root; the explicit addView that
    // follows is the only attach step. That step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_my_avail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAvailCouponBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_myAvailCoupon_list;
      RecyclerView recyclerMyAvailCouponList = rootView.findViewById(id);
      if (recyclerMyAvailCouponList == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast. A layout whose top element is not a
      // LinearLayout throws ClassCastException at this point.
      return new ActivityMyAvailCouponBinding((LinearLayout) rootView, recyclerMyAvailCouponList);
    }
    // Only the list lookup can fail, so the message always names R.id.recycler_myAvailCoupon_list
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
