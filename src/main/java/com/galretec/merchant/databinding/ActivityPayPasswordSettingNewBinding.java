/*
 * Binds the activity_pay_password_setting_new layout and exposes its GridPasswordView and
 * error-reason TextView beneath a LinearLayout root. inflate creates the tree, optionally adds it
 * to a parent and defers to bind. bind either returns a binding whose two fields are both non-null
 * or throws a NullPointerException naming the missing id.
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

public final class ActivityPayPasswordSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView pvPayPwdSettingNew;

  @NonNull
  public final TextView tvPayPwdSettingNewNewErrorReason;

  private ActivityPayPasswordSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordView pvPayPwdSettingNew,
      @NonNull TextView tvPayPwdSettingNewNewErrorReason) {
    this.rootView = rootView;
    this.pvPayPwdSettingNew = pvPayPwdSettingNew;
    this.tvPayPwdSettingNewNewErrorReason = tvPayPwdSettingNewNewErrorReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPasswordSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPasswordSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here; attachment happens through
    // addView, so attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_password_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPasswordSettingNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If pv_payPwd_setting_new is absent, the break fires before the
    // second lookup and the message names pv_payPwd_setting_new.
    missingId: {
      id = R.id.pv_payPwd_setting_new;
      GridPasswordView pvPayPwdSettingNew = rootView.findViewById(id);
      if (pvPayPwdSettingNew == null) {
        break missingId;
      }

      id = R.id.tv_payPwd_setting_new_newErrorReason;
      TextView tvPayPwdSettingNewNewErrorReason = rootView.findViewById(id);
      if (tvPayPwdSettingNewNewErrorReason == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityPayPasswordSettingNewBinding((LinearLayout) rootView, pvPayPwdSettingNew,
          tvPayPwdSettingNewNewErrorReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
