/*
 * Binds a refund reason row with a CheckBox and a TextView inside a LinearLayout root. inflate
 * creates the row and defers to bind, which fetches the two children by id in order. Bind builds
 * the holder only if both exist, and otherwise throws a NullPointerException naming the first
 * missing id. The holder keeps no check state of its own, so any selection lives only in the
 * CheckBox.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemCouponRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkCouponRefundItemSelect;

  @NonNull
  public final TextView tvCouponRefundItemReason;

  private ItemCouponRefundBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkCouponRefundItemSelect,
      @NonNull TextView tvCouponRefundItemReason) {
    this.rootView = rootView;
    this.chkCouponRefundItemSelect = chkCouponRefundItemSelect;
    this.tvCouponRefundItemReason = tvCouponRefundItemReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row, so the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chk_couponRefund_item_select;
      // The CheckBox lookup comes first, so a layout lacking both children reports this id.
      CheckBox chkCouponRefundItemSelect = (CheckBox) rootView.findViewById(id);
      if (chkCouponRefundItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_couponRefund_item_reason;
      TextView tvCouponRefundItemReason = (TextView) rootView.findViewById(id);
      if (tvCouponRefundItemReason == null) {
        break missingId;
      }

      // Both children are non-null at this point, which matches the @NonNull fields.
      return new ItemCouponRefundBinding((LinearLayout) rootView, chkCouponRefundItemSelect,
          tvCouponRefundItemReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
