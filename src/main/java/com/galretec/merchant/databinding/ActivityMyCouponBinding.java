/*
 * Binds the activity_my_coupon layout: a LinearLayout root holding a Material TabLayout and a
 * ViewPager. Inflation produces a detached tree, attached on request, which bind searches for both
 * children before building the binding. A missing child causes a NullPointerException naming its
 * resource id; a root that is not a LinearLayout causes a ClassCastException.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutMyCoupon;

  @NonNull
  public final ViewPager viewPagerMyCoupon;

  /**
   * Only bind calls this, so both references are guaranteed non-null and belong to the same tree
   * as rootView.
   */
  private ActivityMyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutMyCoupon, @NonNull ViewPager viewPagerMyCoupon) {
    this.rootView = rootView;
    this.tabLayoutMyCoupon = tabLayoutMyCoupon;
    this.viewPagerMyCoupon = viewPagerMyCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the actual attach is the conditional addView below.
    // Passing true for attachToParent with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The tab layout is looked up before the pager, which decides which id is reported when both
      // are missing.
      id = R.id.tabLayout_my_coupon;
      TabLayout tabLayoutMyCoupon = rootView.findViewById(id);
      if (tabLayoutMyCoupon == null) {
        break missingId;
      }

      id = R.id.viewPager_my_coupon;
      ViewPager viewPagerMyCoupon = rootView.findViewById(id);
      if (viewPagerMyCoupon == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityMyCouponBinding((LinearLayout) rootView, tabLayoutMyCoupon,
          viewPagerMyCoupon);
    }
    // Example: a tree containing the tab layout but not the pager leaves id at
    // R.id.viewPager_my_coupon, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
