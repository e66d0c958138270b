/*
 * Gives typed access to the three TextViews of the activity_pay_password_setting layout under a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up each view
 * by id and either returns a binding whose public fields are all non-null or throws, naming the
 * first id it could not find.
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

public final class ActivityPayPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayPwdExempt;

  @NonNull
  public final TextView tvPayPwdFetch;

  @NonNull
  public final TextView tvPayPwdModify;

  private ActivityPayPasswordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPayPwdExempt, @NonNull TextView tvPayPwdFetch,
      @NonNull TextView tvPayPwdModify) {
    this.rootView = rootView;
    this.tvPayPwdExempt = tvPayPwdExempt;
    this.tvPayPwdFetch = tvPayPwdFetch;
    this.tvPayPwdModify = tvPayPwdModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPasswordSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the error path with id still holding the id that failed.
    missingId: {
      id = R.id.tv_payPwd_exempt;
      TextView tvPayPwdExempt = rootView.findViewById(id);
      if (tvPayPwdExempt == null) {
        break missingId;
      }

      id = R.id.tv_payPwd_fetch;
      TextView tvPayPwdFetch = rootView.findViewById(id);
      if (tvPayPwdFetch == null) {
        break missingId;
      }

      id = R.id.tv_payPwd_modify;
      TextView tvPayPwdModify = rootView.findViewById(id);
      if (tvPayPwdModify == null) {
        break missingId;
      }

      return new ActivityPayPasswordSettingBinding((LinearLayout) rootView, tvPayPwdExempt,
          tvPayPwdFetch, tvPayPwdModify);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing tv_payPwd_fetch is reported under that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
