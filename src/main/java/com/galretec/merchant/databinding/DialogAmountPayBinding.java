/*
 * Inflates the dialog_amount_pay layout, or binds to a tree already inflated from it, and exposes
 * four of its child views through final fields. inflate delegates to bind, which finds each view
 * by ID in order and calls the private constructor only once all four are present, so callers
 * never get a binding with a missing field. The root is cast to LinearLayout.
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
import com.jungly.gridpasswordview.GridPasswordView;

public final class DialogAmountPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogInputPwdClose;

  @NonNull
  public final GridPasswordView pvInputPwd;

  @NonNull
  public final TextView tvInputPwdError;

  @NonNull
  public final Button tvPayForgetPayPsw;

  private DialogAmountPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogInputPwdClose, @NonNull GridPasswordView pvInputPwd,
      @NonNull TextView tvInputPwdError, @NonNull Button tvPayForgetPayPsw) {
    this.rootView = rootView;
    this.btnDialogInputPwdClose = btnDialogInputPwdClose;
    this.pvInputPwd = pvInputPwd;
    this.tvInputPwdError = tvInputPwdError;
    this.tvPayForgetPayPsw = tvPayForgetPayPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching happens through
    // addView below; with attachToParent true, a null parent causes a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_amount_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_dialog_inputPwd_close;
      Button btnDialogInputPwdClose = rootView.findViewById(id);
      if (btnDialogInputPwdClose == null) {
        break missingId;
      }

      id = R.id.pv_input_pwd;
      GridPasswordView pvInputPwd = rootView.findViewById(id);
      if (pvInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_input_pwd_error;
      TextView tvInputPwdError = rootView.findViewById(id);
      if (tvInputPwdError == null) {
        break missingId;
      }

      id = R.id.tv_pay_forgetPayPsw;
      Button tvPayForgetPayPsw = rootView.findViewById(id);
      if (tvPayForgetPayPsw == null) {
        break missingId;
      }

      return new DialogAmountPayBinding((LinearLayout) rootView, btnDialogInputPwdClose, pvInputPwd,
          tvInputPwdError, tvPayForgetPayPsw);
    }
    // Only the first failed ID is reported: if tv_input_pwd_error and tv_pay_forgetPayPsw were
    // both absent, the message names tv_input_pwd_error, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
