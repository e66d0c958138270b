/*
 * Binds the item_shop_coupon layout, which has a ConstraintLayout root, to five TextView fields.
 * inflate() inflates the layout without attaching it, adds it to the parent only on request, and
 * hands the root to bind(). bind() finds each text view by id in declaration order and throws a
 * NullPointerException naming the first id that is not found.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.home.R;

public final class ItemShopCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDiscountRule;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView validPeriod;

  private ItemShopCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBuyNow,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDiscountRule, @NonNull TextView tvPrice,
      @NonNull TextView validPeriod) {
    this.rootView = rootView;
    this.tvBuyNow = tvBuyNow;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDiscountRule = tvDiscountRule;
    this.tvPrice = tvPrice;
    this.validPeriod = validPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root instead of the parent. The optional
    // attach is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so a break leaves the failing id available for
    // the error message below.
    missingId: {
      id = R.id.tvBuyNow;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountRule;
      TextView tvDiscountRule = rootView.findViewById(id);
      if (tvDiscountRule == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.validPeriod;
      TextView validPeriod = rootView.findViewById(id);
      if (validPeriod == null) {
        break missingId;
      }

      // Runs only if all five lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemShopCouponBinding((ConstraintLayout) rootView, tvBuyNow, tvCouponTitle,
          tvDiscountRule, tvPrice, validPeriod);
    }
    // Turns the int id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
