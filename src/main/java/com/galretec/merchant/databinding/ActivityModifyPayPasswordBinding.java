/*
 * Binds activity_modify_pay_password to its LinearLayout root, a GridPasswordView and a TextView.
 * inflate builds the view tree and passes it to bind, which fetches pv_modifyPay_container and
 * then tv_modifyPay_newErrorReason. The binding is built only when both exist; otherwise a
 * NullPointerException names the first one missing.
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
import com.jungly.gridpasswordview.GridPasswordView;

public final class ActivityModifyPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView pvModifyPayContainer;

  @NonNull
  public final TextView tvModifyPayNewErrorReason;

  private ActivityModifyPayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordView pvModifyPayContainer,
      @NonNull TextView tvModifyPayNewErrorReason) {
    this.rootView = rootView;
    this.pvModifyPayContainer = pvModifyPayContainer;
    this.tvModifyPayNewErrorReason = tvModifyPayNewErrorReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the returned root is unattached and the caller places
   * getRoot() itself.
   */
  @NonNull
  public static ActivityModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    // findViewById is generic, so each result is assigned to its declared type without an explicit
    // cast. If a view with this id exists but has another type, the assignment throws
    // ClassCastException instead of taking the missing-id path.
    missingId: {
      id = R.id.pv_modifyPay_container;
      GridPasswordView pvModifyPayContainer = rootView.findViewById(id);
      if (pvModifyPayContainer == null) {
        break missingId;
      }

      id = R.id.tv_modifyPay_newErrorReason;
      TextView tvModifyPayNewErrorReason = rootView.findViewById(id);
      if (tvModifyPayNewErrorReason == null) {
        break missingId;
      }

      return new ActivityModifyPayPasswordBinding((LinearLayout) rootView, pvModifyPayContainer,
          tvModifyPayNewErrorReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
