/*
 * Binds the dialog_verify_coupon layout, whose LinearLayout root holds two buttons. inflate builds
 * the tree, and bind finds both buttons by ID and wraps them with the root in an immutable holder,
 * or throws naming the missing one.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class DialogVerifyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelExit;

  @NonNull
  public final Button btnConfirmExit;

  private DialogVerifyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelExit, @NonNull Button btnConfirmExit) {
    this.rootView = rootView;
    this.btnCancelExit = btnCancelExit;
    this.btnConfirmExit = btnConfirmExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Uses the same btnCancel_exit and btnConfirm_exit IDs as DialogMessageAgreeBinding. Lookups
      // are scoped to this root's subtree, so the two layouts do not clash.
      id = R.id.btnCancel_exit;
      Button btnCancelExit = rootView.findViewById(id);
      if (btnCancelExit == null) {
        break missingId;
      }

      id = R.id.btnConfirm_exit;
      Button btnConfirmExit = rootView.findViewById(id);
      if (btnConfirmExit == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new DialogVerifyCouponBinding((LinearLayout) rootView, btnCancelExit, btnConfirmExit);
    }
    // id is whichever of the two lookups returned null first, and its resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
