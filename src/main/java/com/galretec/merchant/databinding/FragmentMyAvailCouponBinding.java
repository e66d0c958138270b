/*
 * Binds the fragment_my_avail_coupon layout, whose root must be a LinearLayout, to three required
 * children: a RecyclerView, a SmartRefreshLayout and a TextView. The inflate overloads build the
 * tree and pass it to bind. bind looks up each child by ID and throws an exception naming the
 * first missing ID, in which case the private constructor is never reached.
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

public final class FragmentMyAvailCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyCouponList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutMyCouponList;

  @NonNull
  public final TextView tvNoDataHintCoupon;

  private FragmentMyAvailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyCouponList,
      @NonNull SmartRefreshLayout refreshLayoutMyCouponList,
      @NonNull TextView tvNoDataHintCoupon) {
    this.rootView = rootView;
    this.recyclerMyCouponList = recyclerMyCouponList;
    this.refreshLayoutMyCouponList = refreshLayoutMyCouponList;
    this.tvNoDataHintCoupon = tvNoDataHintCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAvailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAvailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes the root's layout
    // parameters. Attaching is done through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_avail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAvailCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so a break leaves id naming the missing view. If both the
    // list and the hint are absent, recycler_myCoupon_list is reported because it is checked
    // first.
    missingId: {
      id = R.id.recycler_myCoupon_list;
      RecyclerView recyclerMyCouponList = (RecyclerView) rootView.findViewById(id);
      if (recyclerMyCouponList == null) {
        break missingId;
      }

      id = R.id.refreshLayout_myCoupon_list;
      SmartRefreshLayout refreshLayoutMyCouponList = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayoutMyCouponList == null) {
        break missingId;
      }

      id = R.id.tvNoDataHintCoupon;
      TextView tvNoDataHintCoupon = (TextView) rootView.findViewById(id);
      if (tvNoDataHintCoupon == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-ID message.
      return new FragmentMyAvailCouponBinding((LinearLayout) rootView, recyclerMyCouponList,
          refreshLayoutMyCouponList, tvNoDataHintCoupon);
    }
    // Only reached through a break; converts the stored ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
