/*
 * Wraps the views of the activity_login layout, rooted at a NestedScrollView, in fourteen typed
 * fields: a button, three ClearEditText inputs, two LinearLayout sections, a RadioGroup with two
 * RadioButtons, three TextViews and two TextImageViews. inflate loads the layout detached, adds it
 * to the parent only when attachToParent is true, and passes the root to bind. bind runs fourteen
 * lookups by id in a fixed order and creates the instance only if every one succeeds. On the first
 * null lookup it throws a NullPointerException whose message holds that view's resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.TextImageView;
import com.galretec.merchant.R;
import com.galretec.merchant.widgets.ClearEditText;

/**
 * An instance holds references into the inflated view tree, so keeping it alive keeps every bound
 * view alive as well.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnPerformLogin;

  @NonNull
  public final ClearEditText edtLoginPassword;

  @NonNull
  public final ClearEditText edtLoginPhone;

  @NonNull
  public final ClearEditText edtLoginValidateCode;

  @NonNull
  public final LinearLayout lnrPasswordLayout;

  @NonNull
  public final LinearLayout lnrValidateCodeLayout;

  @NonNull
  public final RadioGroup rGroupLoginAlter;

  @NonNull
  public final RadioButton rbLoginPassword;

  @NonNull
  public final RadioButton rbLoginValidateCode;

  @NonNull
  public final TextView tvLoginForgetPassword;

  @NonNull
  public final TextView tvLoginGetValidateCode;

  @NonNull
  public final TextImageView tvLoginQq;

  @NonNull
  public final TextView tvLoginRegisterGo;

  @NonNull
  public final TextImageView tvLoginWeChat;

  /**
   * Parameters follow field order; several share a type (three ClearEditText, two LinearLayout,
   * two RadioButton, three TextView, two TextImageView), so a swapped argument still compiles but
   * binds the wrong view.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btnPerformLogin,
      @NonNull ClearEditText edtLoginPassword, @NonNull ClearEditText edtLoginPhone,
      @NonNull ClearEditText edtLoginValidateCode, @NonNull LinearLayout lnrPasswordLayout,
      @NonNull LinearLayout lnrValidateCodeLayout, @NonNull RadioGroup rGroupLoginAlter,
      @NonNull RadioButton rbLoginPassword, @NonNull RadioButton rbLoginValidateCode,
      @NonNull TextView tvLoginForgetPassword, @NonNull TextView tvLoginGetValidateCode,
      @NonNull TextImageView tvLoginQq, @NonNull TextView tvLoginRegisterGo,
      @NonNull TextImageView tvLoginWeChat) {
    this.rootView = rootView;
    this.btnPerformLogin = btnPerformLogin;
    this.edtLoginPassword = edtLoginPassword;
    this.edtLoginPhone = edtLoginPhone;
    this.edtLoginValidateCode = edtLoginValidateCode;
    this.lnrPasswordLayout = lnrPasswordLayout;
    this.lnrValidateCodeLayout = lnrValidateCodeLayout;
    this.rGroupLoginAlter = rGroupLoginAlter;
    this.rbLoginPassword = rbLoginPassword;
    this.rbLoginValidateCode = rbLoginValidateCode;
    this.tvLoginForgetPassword = tvLoginForgetPassword;
    this.tvLoginGetValidateCode = tvLoginGetValidateCode;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginRegisterGo = tvLoginRegisterGo;
    this.tvLoginWeChat = tvLoginWeChat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive the root's layout
    // params from it; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btn_perform_login to tv_login_weChat. If, say, edt_login_phone is missing,
    // the first two succeed, the third breaks out with id set to R.id.edt_login_phone, and the
    // remaining eleven views are never searched.
    missingId: {
      id = R.id.btn_perform_login;
      Button btnPerformLogin = rootView.findViewById(id);
      if (btnPerformLogin == null) {
        break missingId;
      }

      id = R.id.edt_login_password;
      ClearEditText edtLoginPassword = rootView.findViewById(id);
      if (edtLoginPassword == null) {
        break missingId;
      }

      id = R.id.edt_login_phone;
      ClearEditText edtLoginPhone = rootView.findViewById(id);
      if (edtLoginPhone == null) {
        break missingId;
      }

      id = R.id.edt_login_validateCode;
      ClearEditText edtLoginValidateCode = rootView.findViewById(id);
      if (edtLoginValidateCode == null) {
        break missingId;
      }

      id = R.id.lnr_password_layout;
      LinearLayout lnrPasswordLayout = rootView.findViewById(id);
      if (lnrPasswordLayout == null) {
        break missingId;
      }

      id = R.id.lnr_validateCode_layout;
      LinearLayout lnrValidateCodeLayout = rootView.findViewById(id);
      if (lnrValidateCodeLayout == null) {
        break missingId;
      }

      id = R.id.rGroup_login_alter;
      RadioGroup rGroupLoginAlter = rootView.findViewById(id);
      if (rGroupLoginAlter == null) {
        break missingId;
      }

      id = R.id.rb_login_password;
      RadioButton rbLoginPassword = rootView.findViewById(id);
      if (rbLoginPassword == null) {
        break missingId;
      }

      id = R.id.rb_login_validateCode;
      RadioButton rbLoginValidateCode = rootView.findViewById(id);
      if (rbLoginValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_login_forgetPassword;
      TextView tvLoginForgetPassword = rootView.findViewById(id);
      if (tvLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_getValidateCode;
      TextView tvLoginGetValidateCode = rootView.findViewById(id);
      if (tvLoginGetValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextImageView tvLoginQq = rootView.findViewById(id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_registerGo;
      TextView tvLoginRegisterGo = rootView.findViewById(id);
      if (tvLoginRegisterGo == null) {
        break missingId;
      }

      id = R.id.tv_login_weChat;
      TextImageView tvLoginWeChat = rootView.findViewById(id);
      if (tvLoginWeChat == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast to NestedScrollView
      // here, so a root of another type throws ClassCastException rather than the missing-view
      // error.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnPerformLogin,
          edtLoginPassword, edtLoginPhone, edtLoginValidateCode, lnrPasswordLayout,
          lnrValidateCodeLayout, rGroupLoginAlter, rbLoginPassword, rbLoginValidateCode,
          tvLoginForgetPassword, tvLoginGetValidateCode, tvLoginQq, tvLoginRegisterGo,
          tvLoginWeChat);
    }
    // getResourceName returns package:type/entry. A missing tv_login_qq, for example, gives
    // "Missing required view with ID: com.galretec.merchant:id/tv_login_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
