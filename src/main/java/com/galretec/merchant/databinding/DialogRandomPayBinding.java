/*
 * Collects the views of the dialog_random_pay layout into one immutable holder: five TextViews,
 * two Buttons, a nested LinearLayout, a ProgressBar, a GridPasswordView and the LinearLayout root.
 * inflate builds the tree, and bind resolves ten children by ID. The eleventh field, randomLinear,
 * is not looked up; it is the root itself. Any missing ID makes bind throw, so a returned binding
 * has every field non-null.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.jungly.gridpasswordview.GridPasswordView;

public final class DialogRandomPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billRandomCoupon;

  @NonNull
  public final TextView billRandomMoney;

  @NonNull
  public final Button btnRandomInputPwdClose;

  @NonNull
  public final TextView cashRandomName;

  @NonNull
  public final LinearLayout linearRandomPay;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final GridPasswordView pvInputPwd;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final LinearLayout randomLinear;

  @NonNull
  public final TextView shoperNameRandom;

  /**
   * Typed as Button, so the view with ID tv_random_pay_forgetPayPsw must be a Button or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvRandomPayForgetPayPsw;

  @NonNull
  public final TextView tvRandomPwdError;

  private DialogRandomPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billRandomCoupon, @NonNull TextView billRandomMoney,
      @NonNull Button btnRandomInputPwdClose, @NonNull TextView cashRandomName,
      @NonNull LinearLayout linearRandomPay, @NonNull ProgressBar progressLoading,
      @NonNull GridPasswordView pvInputPwd, @NonNull LinearLayout randomLinear,
      @NonNull TextView shoperNameRandom, @NonNull Button tvRandomPayForgetPayPsw,
      @NonNull TextView tvRandomPwdError) {
    this.rootView = rootView;
    this.billRandomCoupon = billRandomCoupon;
    this.billRandomMoney = billRandomMoney;
    this.btnRandomInputPwdClose = btnRandomInputPwdClose;
    this.cashRandomName = cashRandomName;
    this.linearRandomPay = linearRandomPay;
    this.progressLoading = progressLoading;
    this.pvInputPwd = pvInputPwd;
    this.randomLinear = randomLinear;
    this.shoperNameRandom = shoperNameRandom;
    this.tvRandomPayForgetPayPsw = tvRandomPayForgetPayPsw;
    this.tvRandomPwdError = tvRandomPwdError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRandomPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only lending layout parameters. The view is added to parent
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_random_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow field order and stop at the first null, and id holds the ID of the
    // current step, so the error names exactly that view. For example, with progressLoading
    // missing, five views are found, the sixth fails, and pv_input_pwd onwards is never searched.
    missingId: {
      id = R.id.bill_random_coupon;
      TextView billRandomCoupon = rootView.findViewById(id);
      if (billRandomCoupon == null) {
        break missingId;
      }

      id = R.id.bill_random_money;
      TextView billRandomMoney = rootView.findViewById(id);
      if (billRandomMoney == null) {
        break missingId;
      }

      id = R.id.btn_random_inputPwd_close;
      Button btnRandomInputPwdClose = rootView.findViewById(id);
      if (btnRandomInputPwdClose == null) {
        break missingId;
      }

      id = R.id.cash_random_name;
      TextView cashRandomName = rootView.findViewById(id);
      if (cashRandomName == null) {
        break missingId;
      }

      id = R.id.linear_random_pay;
      LinearLayout linearRandomPay = rootView.findViewById(id);
      if (linearRandomPay == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.pv_input_pwd;
      GridPasswordView pvInputPwd = rootView.findViewById(id);
      if (pvInputPwd == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step has no null check and does not change
      // id. A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups.
      LinearLayout randomLinear = (LinearLayout) rootView;

      id = R.id.shoperName_random;
      TextView shoperNameRandom = rootView.findViewById(id);
      if (shoperNameRandom == null) {
        break missingId;
      }

      id = R.id.tv_random_pay_forgetPayPsw;
      Button tvRandomPayForgetPayPsw = rootView.findViewById(id);
      if (tvRandomPayForgetPayPsw == null) {
        break missingId;
      }

      id = R.id.tv_random_pwd_error;
      TextView tvRandomPwdError = rootView.findViewById(id);
      if (tvRandomPwdError == null) {
        break missingId;
      }

      // randomLinear and the first argument are the same root object, passed twice.
      return new DialogRandomPayBinding((LinearLayout) rootView, billRandomCoupon, billRandomMoney,
          btnRandomInputPwdClose, cashRandomName, linearRandomPay, progressLoading, pvInputPwd,
          randomLinear, shoperNameRandom, tvRandomPayForgetPayPsw, tvRandomPwdError);
    }
    // Reached only through a break, so id is one of the ten looked-up IDs and never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
