/*
 * Binds the activity_pay_password_setting_sms_new layout under a LinearLayout root: a check
 * Button, a ClearEditText for a check code, a TextView that requests a validate code and a phone
 * TextView. Callers either inflate the layout or bind an existing view. bind resolves the four ids
 * in order and throws on the first absent one, so no field of a returned binding is null.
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
import com.galretec.merchant.widgets.ClearEditText;

public final class ActivityPayPasswordSettingSmsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayPwdNewCheck;

  @NonNull
  public final ClearEditText edtPayPwdNewCheckCode;

  @NonNull
  public final TextView tvPayPwdNewGetValidateCode;

  @NonNull
  public final TextView tvPayPwdNewPhone;

  private ActivityPayPasswordSettingSmsNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPayPwdNewCheck, @NonNull ClearEditText edtPayPwdNewCheckCode,
      @NonNull TextView tvPayPwdNewGetValidateCode, @NonNull TextView tvPayPwdNewPhone) {
    this.rootView = rootView;
    this.btnPayPwdNewCheck = btnPayPwdNewCheck;
    this.edtPayPwdNewCheckCode = edtPayPwdNewCheckCode;
    this.tvPayPwdNewGetValidateCode = tvPayPwdNewGetValidateCode;
    this.tvPayPwdNewPhone = tvPayPwdNewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPasswordSettingSmsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPasswordSettingSmsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent's layout params; the
    // explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_password_setting_sms_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPasswordSettingSmsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, so the exception path sees only the id that
    // failed. For example, with the ClearEditText absent, the Button has already been found and
    // the message names edt_payPwdNew_checkCode.
    missingId: {
      id = R.id.btn_payPwdNew_check;
      Button btnPayPwdNewCheck = rootView.findViewById(id);
      if (btnPayPwdNewCheck == null) {
        break missingId;
      }

      id = R.id.edt_payPwdNew_checkCode;
      // findViewById is generic, so its result is cast to ClearEditText on assignment; a view of
      // another class under this id fails with ClassCastException instead of taking the break.
      ClearEditText edtPayPwdNewCheckCode = rootView.findViewById(id);
      if (edtPayPwdNewCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_payPwdNew_getValidateCode;
      TextView tvPayPwdNewGetValidateCode = rootView.findViewById(id);
      if (tvPayPwdNewGetValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_payPwdNew_phone;
      TextView tvPayPwdNewPhone = rootView.findViewById(id);
      if (tvPayPwdNewPhone == null) {
        break missingId;
      }

      return new ActivityPayPasswordSettingSmsNewBinding((LinearLayout) rootView, btnPayPwdNewCheck,
          edtPayPwdNewCheckCode, tvPayPwdNewGetValidateCode, tvPayPwdNewPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
