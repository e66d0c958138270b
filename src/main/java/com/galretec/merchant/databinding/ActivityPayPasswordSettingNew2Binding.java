/*
 * Binds the activity_pay_password_setting_new2 layout: a GridPasswordView for code entry, a back
 * TextView and an error-reason TextView, all under a LinearLayout root. bind checks the three ids
 * in field order and stops at the first absent one, so a layout missing both the back and the
 * error views reports only tv_payPwd_back.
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

public final class ActivityPayPasswordSettingNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView pvPayPwdSettingNew;

  @NonNull
  public final TextView tvPayPwdBack;

  @NonNull
  public final TextView tvPayPwdSettingNewErrorReason;

  private ActivityPayPasswordSettingNew2Binding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordView pvPayPwdSettingNew, @NonNull TextView tvPayPwdBack,
      @NonNull TextView tvPayPwdSettingNewErrorReason) {
    this.rootView = rootView;
    this.pvPayPwdSettingNew = pvPayPwdSettingNew;
    this.tvPayPwdBack = tvPayPwdBack;
    this.tvPayPwdSettingNewErrorReason = tvPayPwdSettingNewErrorReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPasswordSettingNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPasswordSettingNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but is not attached; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pay_password_setting_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPasswordSettingNew2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Reaching the end of this block means all three lookups succeeded and the method returns;
    // every break instead falls through to the exception below.
    missingId: {
      id = R.id.pv_payPwd_setting_new;
      GridPasswordView pvPayPwdSettingNew = rootView.findViewById(id);
      if (pvPayPwdSettingNew == null) {
        break missingId;
      }

      id = R.id.tv_payPwd_back;
      TextView tvPayPwdBack = rootView.findViewById(id);
      if (tvPayPwdBack == null) {
        break missingId;
      }

      id = R.id.tv_payPwd_setting_newErrorReason;
      TextView tvPayPwdSettingNewErrorReason = rootView.findViewById(id);
      if (tvPayPwdSettingNewErrorReason == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityPayPasswordSettingNew2Binding((LinearLayout) rootView, pvPayPwdSettingNew,
          tvPayPwdBack, tvPayPwdSettingNewErrorReason);
    }
    // The message carries the resource name of the last id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
