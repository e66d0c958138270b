/*
 * Wraps the LinearLayout-rooted layout R.layout.layout_wait_pay_popup and exposes one button and
 * one text view. inflate loads the layout and passes it to bind. bind verifies both IDs before
 * construction and throws a NullPointerException naming the first one it cannot find.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class LayoutWaitPayPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmPay;

  @NonNull
  public final TextView tvClosePopupPay;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private LayoutWaitPayPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmPay, @NonNull TextView tvClosePopupPay) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.tvClosePopupPay = tvClosePopupPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitPayPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitPayPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with a parent gives the root proper layout params; attaching with a null
    // parent would throw from addView.
    View root = inflater.inflate(R.layout.layout_wait_pay_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitPayPopupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If both views are absent, the button's ID is reported, because its check runs first and
      // the break skips the other lookup.
      id = R.id.btn_confirm_pay;
      Button btnConfirmPay = rootView.findViewById(id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_close_popup_pay;
      TextView tvClosePopupPay = rootView.findViewById(id);
      if (tvClosePopupPay == null) {
        break missingId;
      }

      return new LayoutWaitPayPopupBinding((LinearLayout) rootView, btnConfirmPay,
          tvClosePopupPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
