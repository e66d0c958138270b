/*
 * Holds direct references into the tree inflated from R.layout.activity_escape_pay_password: a
 * GridPasswordView and a TextView under a LinearLayout root. inflate builds the tree detached,
 * attaches it only on request, and hands the root to bind. bind resolves both views by id and
 * throws a NullPointerException naming the first absent id, so it never returns a partly filled
 * binding.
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

public final class ActivityEscapePayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView pvEscapePayPassword;

  @NonNull
  public final TextView tvNoPassNewErrorReason;

  private ActivityEscapePayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordView pvEscapePayPassword, @NonNull TextView tvNoPassNewErrorReason) {
    this.rootView = rootView;
    this.pvEscapePayPassword = pvEscapePayPassword;
    this.tvNoPassNewErrorReason = tvNoPassNewErrorReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscapePayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscapePayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root instead of parent; bind relies on
    // that to cast the root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_escape_pay_password, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscapePayPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // The GridPasswordView is checked first, so if both ids are absent the message names
    // pv_escape_pay_password.
    missingId: {
      id = R.id.pv_escape_pay_password;
      GridPasswordView pvEscapePayPassword = rootView.findViewById(id);
      if (pvEscapePayPassword == null) {
        break missingId;
      }

      id = R.id.tv_noPass_newErrorReason;
      TextView tvNoPassNewErrorReason = rootView.findViewById(id);
      if (tvNoPassNewErrorReason == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type throws
      // ClassCastException after both lookups succeed.
      return new ActivityEscapePayPasswordBinding((LinearLayout) rootView, pvEscapePayPassword,
          tvNoPassNewErrorReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
