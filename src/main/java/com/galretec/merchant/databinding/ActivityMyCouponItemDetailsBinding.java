/*
 * Binds the activity_my_coupon_item_details layout: a LinearLayout root holding a TextView and a
 * nested LinearLayout. One of the exposed layouts is the root itself rather than a looked-up
 * child. inflate builds the tree and passes it to bind, which resolves the two real children in
 * order. If either is missing, bind throws with its resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityMyCouponItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix, this is stored as a TextView; the lookup below asks for that type.
   */
  @NonNull
  public final TextView btnMyCouponItemRefund;

  /**
   * This field and getRoot() return the same object, because bind assigns the root view to both.
   */
  @NonNull
  public final LinearLayout lnrMyCouponItemDetails;

  @NonNull
  public final LinearLayout lnrMyCouponItemRefund;

  private ActivityMyCouponItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyCouponItemRefund, @NonNull LinearLayout lnrMyCouponItemDetails,
      @NonNull LinearLayout lnrMyCouponItemRefund) {
    this.rootView = rootView;
    this.btnMyCouponItemRefund = btnMyCouponItemRefund;
    this.lnrMyCouponItemDetails = lnrMyCouponItemDetails;
    this.lnrMyCouponItemRefund = lnrMyCouponItemRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params. The conditional addView below
    // does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_coupon_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponItemDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_myCoupon_item_refund;
      TextView btnMyCouponItemRefund = rootView.findViewById(id);
      if (btnMyCouponItemRefund == null) {
        break missingId;
      }

      // No lookup happens here: the root view is its own entry in the layout, so this assignment
      // cannot fail, and id is not updated before it.
      LinearLayout lnrMyCouponItemDetails = (LinearLayout) rootView;

      id = R.id.lnr_myCoupon_item_refund;
      // If this lookup fails, id was just set to R.id.lnr_myCoupon_item_refund, so the error names
      // the refund container.
      LinearLayout lnrMyCouponItemRefund = rootView.findViewById(id);
      if (lnrMyCouponItemRefund == null) {
        break missingId;
      }

      // Both casts of rootView, here and above, require the root to be a LinearLayout; otherwise a
      // ClassCastException occurs.
      return new ActivityMyCouponItemDetailsBinding((LinearLayout) rootView, btnMyCouponItemRefund,
          lnrMyCouponItemDetails, lnrMyCouponItemRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
