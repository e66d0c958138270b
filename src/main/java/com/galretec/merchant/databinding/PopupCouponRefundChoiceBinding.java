/*
 * Binds the popup_coupon_refund_choice layout: a ListView and two TextViews under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which resolves each of the three views once
 * by id and stores them in public final fields. The first view that cannot be found ends binding
 * with an exception carrying its resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupCouponRefundChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPopupMyCouponRefund;

  @NonNull
  public final TextView tvPopupMyCouponRefundCancel;

  @NonNull
  public final TextView tvPopupMyCouponRefundCertain;

  private PopupCouponRefundChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvPopupMyCouponRefund, @NonNull TextView tvPopupMyCouponRefundCancel,
      @NonNull TextView tvPopupMyCouponRefundCertain) {
    this.rootView = rootView;
    this.lvPopupMyCouponRefund = lvPopupMyCouponRefund;
    this.tvPopupMyCouponRefundCancel = tvPopupMyCouponRefundCancel;
    this.tvPopupMyCouponRefundCertain = tvPopupMyCouponRefundCertain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCouponRefundChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCouponRefundChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent shape the layout parameters;
    // addView then attaches the view only when requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_coupon_refund_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCouponRefundChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run list, then cancel, then certain, and id is updated before each one. If the list
    // and the certain view are both absent, the break happens at the list, so only
    // lv_popup_myCoupon_refund is reported.
    missingId: {
      id = R.id.lv_popup_myCoupon_refund;
      ListView lvPopupMyCouponRefund = rootView.findViewById(id);
      if (lvPopupMyCouponRefund == null) {
        break missingId;
      }

      id = R.id.tv_popup_myCouponRefund_cancel;
      TextView tvPopupMyCouponRefundCancel = rootView.findViewById(id);
      if (tvPopupMyCouponRefundCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_myCouponRefund_certain;
      TextView tvPopupMyCouponRefundCertain = rootView.findViewById(id);
      if (tvPopupMyCouponRefundCertain == null) {
        break missingId;
      }

      // Passing a root that is not a LinearLayout throws ClassCastException at this cast, even
      // when all three children were found.
      return new PopupCouponRefundChoiceBinding((LinearLayout) rootView, lvPopupMyCouponRefund,
          tvPopupMyCouponRefundCancel, tvPopupMyCouponRefundCertain);
    }
    // The id still set from the failed lookup becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
