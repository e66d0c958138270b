/*
 * Binds the login-bind fragment layout to typed fields: a Button, two ClearEditText inputs and a
 * TextView. inflate builds the view tree and hands its root to bind, which looks up the four ids
 * in turn and throws a NullPointerException naming the first one absent. The root must be a
 * LinearLayout, because bind casts it before building the instance.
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

public final class FragmentLoginBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPerformLoginBind;

  @NonNull
  public final ClearEditText edtLoginBindPassword;

  @NonNull
  public final ClearEditText edtLoginBindPhone;

  @NonNull
  public final TextView tvLoginBindForgetPassword;

  private FragmentLoginBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPerformLoginBind, @NonNull ClearEditText edtLoginBindPassword,
      @NonNull ClearEditText edtLoginBindPhone, @NonNull TextView tvLoginBindForgetPassword) {
    this.rootView = rootView;
    this.btnPerformLoginBind = btnPerformLoginBind;
    this.edtLoginBindPassword = edtLoginBindPassword;
    this.edtLoginBindPhone = edtLoginBindPhone;
    this.tvLoginBindForgetPassword = tvLoginBindForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned root is always the layout's
    // own top view; when attachment is asked for, it is a separate addView on the parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.fragment_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order only affects the message: btn_perform_loginBind is checked first, so if it and
    // edt_loginBind_phone are both missing, only the button's id is reported.
    missingId: {
      id = R.id.btn_perform_loginBind;
      Button btnPerformLoginBind = rootView.findViewById(id);
      if (btnPerformLoginBind == null) {
        break missingId;
      }

      id = R.id.edt_loginBind_password;
      // findViewById is generic, so the cast happens in this assignment; a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      ClearEditText edtLoginBindPassword = rootView.findViewById(id);
      if (edtLoginBindPassword == null) {
        break missingId;
      }

      id = R.id.edt_loginBind_phone;
      ClearEditText edtLoginBindPhone = rootView.findViewById(id);
      if (edtLoginBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_loginBind_forgetPassword;
      TextView tvLoginBindForgetPassword = rootView.findViewById(id);
      if (tvLoginBindForgetPassword == null) {
        break missingId;
      }

      return new FragmentLoginBindBinding((LinearLayout) rootView, btnPerformLoginBind,
          edtLoginBindPassword, edtLoginBindPhone, tvLoginBindForgetPassword);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
