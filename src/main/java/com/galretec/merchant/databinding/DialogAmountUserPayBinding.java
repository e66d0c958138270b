/*
 * Inflates the dialog_amount_user_pay layout, or binds to an existing tree from it, and exposes
 * seven of its child views through final fields. inflate always hands the new root to bind, which
 * checks IDs in order, bill_coupon first and tv_user_pwd_error last, and throws for the first one
 * absent. Otherwise it passes all the views, with the root cast to LinearLayout, to the private
 * constructor. The fields are final and set once, so a binding never changes which views it points
 * to.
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

public final class DialogAmountUserPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billCoupon;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final Button btnDialogUserInputPwdClose;

  @NonNull
  public final GridPasswordView pvInputUserPwd;

  @NonNull
  public final TextView shoperName;

  @NonNull
  public final Button tvPayUserForgetPayPsw;

  @NonNull
  public final TextView tvUserPwdError;

  private DialogAmountUserPayBinding(@NonNull LinearLayout rootView, @NonNull TextView billCoupon,
      @NonNull TextView billMoney, @NonNull Button btnDialogUserInputPwdClose,
      @NonNull GridPasswordView pvInputUserPwd, @NonNull TextView shoperName,
      @NonNull Button tvPayUserForgetPayPsw, @NonNull TextView tvUserPwdError) {
    this.rootView = rootView;
    this.billCoupon = billCoupon;
    this.billMoney = billMoney;
    this.btnDialogUserInputPwdClose = btnDialogUserInputPwdClose;
    this.pvInputUserPwd = pvInputUserPwd;
    this.shoperName = shoperName;
    this.tvPayUserForgetPayPsw = tvPayUserForgetPayPsw;
    this.tvUserPwdError = tvUserPwdError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountUserPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountUserPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater from attaching, so it returns this layout's root and not
    // the parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_amount_user_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountUserPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.bill_coupon;
      TextView billCoupon = rootView.findViewById(id);
      if (billCoupon == null) {
        break missingId;
      }

      id = R.id.bill_money;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.btn_dialog_user_inputPwd_close;
      Button btnDialogUserInputPwdClose = rootView.findViewById(id);
      if (btnDialogUserInputPwdClose == null) {
        break missingId;
      }

      id = R.id.pv_input_user_pwd;
      GridPasswordView pvInputUserPwd = rootView.findViewById(id);
      if (pvInputUserPwd == null) {
        break missingId;
      }

      // Lookups are checked strictly in this order, so if both shoperName and tv_user_pwd_error
      // are absent, the exception names shoperName.
      id = R.id.shoperName;
      TextView shoperName = rootView.findViewById(id);
      if (shoperName == null) {
        break missingId;
      }

      id = R.id.tv_pay_user_forgetPayPsw;
      Button tvPayUserForgetPayPsw = rootView.findViewById(id);
      if (tvPayUserForgetPayPsw == null) {
        break missingId;
      }

      id = R.id.tv_user_pwd_error;
      TextView tvUserPwdError = rootView.findViewById(id);
      if (tvUserPwdError == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments are
      // TextViews, so swapping two would compile and silently bind the wrong views.
      return new DialogAmountUserPayBinding((LinearLayout) rootView, billCoupon, billMoney,
          btnDialogUserInputPwdClose, pvInputUserPwd, shoperName, tvPayUserForgetPayPsw,
          tvUserPwdError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
