/*
 * Inflates the dialog_amount_pay2 layout, or wraps a tree already inflated from it, and looks up
 * seven child views by ID so callers reach them through final fields instead of repeated lookups.
 * Both inflate overloads lead into bind, which finds each view in a fixed order and only then
 * calls the private constructor, so a returned binding always has every field set. The root must
 * be a LinearLayout, and if any view is absent bind throws instead of returning a partial binding.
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

public final class DialogAmountPay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogInputPwdClose;

  @NonNull
  public final GridPasswordView pvInputPwd;

  @NonNull
  public final TextView tvDialogInputPwdTitle;

  @NonNull
  public final TextView tvInputPwdCheapMoney;

  @NonNull
  public final TextView tvInputPwdError;

  @NonNull
  public final TextView tvInputPwdOrderMoney;

  @NonNull
  public final Button tvPayForgetPayPsw;

  private DialogAmountPay2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogInputPwdClose, @NonNull GridPasswordView pvInputPwd,
      @NonNull TextView tvDialogInputPwdTitle, @NonNull TextView tvInputPwdCheapMoney,
      @NonNull TextView tvInputPwdError, @NonNull TextView tvInputPwdOrderMoney,
      @NonNull Button tvPayForgetPayPsw) {
    this.rootView = rootView;
    this.btnDialogInputPwdClose = btnDialogInputPwdClose;
    this.pvInputPwd = pvInputPwd;
    this.tvDialogInputPwdTitle = tvDialogInputPwdTitle;
    this.tvInputPwdCheapMoney = tvInputPwdCheapMoney;
    this.tvInputPwdError = tvInputPwdError;
    this.tvInputPwdOrderMoney = tvInputPwdOrderMoney;
    this.tvPayForgetPayPsw = tvPayForgetPayPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from a parent;
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params and
    // attaching is done separately by addView. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_amount_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountPay2Binding bind(@NonNull View rootView) {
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

      id = R.id.tv_dialog_inputPwd_title;
      TextView tvDialogInputPwdTitle = rootView.findViewById(id);
      if (tvDialogInputPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_pwd_cheapMoney;
      TextView tvInputPwdCheapMoney = rootView.findViewById(id);
      if (tvInputPwdCheapMoney == null) {
        break missingId;
      }

      id = R.id.tv_input_pwd_error;
      TextView tvInputPwdError = rootView.findViewById(id);
      if (tvInputPwdError == null) {
        break missingId;
      }

      id = R.id.tv_input_pwd_orderMoney;
      TextView tvInputPwdOrderMoney = rootView.findViewById(id);
      if (tvInputPwdOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_forgetPayPsw;
      Button tvPayForgetPayPsw = rootView.findViewById(id);
      if (tvPayForgetPayPsw == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root of the bound tree is not a LinearLayout.
      return new DialogAmountPay2Binding((LinearLayout) rootView, btnDialogInputPwdClose,
          pvInputPwd, tvDialogInputPwdTitle, tvInputPwdCheapMoney, tvInputPwdError,
          tvInputPwdOrderMoney, tvPayForgetPayPsw);
    }
    // id still holds the first ID whose lookup failed, because the later checks never ran; a tree
    // lacking pv_input_pwd gives a message ending in its full name in package:id/pv_input_pwd
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
