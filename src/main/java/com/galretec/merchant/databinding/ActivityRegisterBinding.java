/*
 * Gives the registration screen's code direct references to its Button, CheckBox, ImageView,
 * LinearLayout and TextView under a LinearLayout root. Either inflate method builds the layout and
 * forwards its root to bind. bind locates the five views by ID in declaration order and constructs
 * the holder only if each one is present. The first absent ID is turned into its resource name and
 * thrown as a NullPointerException, so no partly filled holder is ever returned.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, a narrower type than the View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegisterExe;

  @NonNull
  public final CheckBox chkRegisterProtocol;

  @NonNull
  public final ImageView ivRegisterLogo;

  @NonNull
  public final LinearLayout lnrRegisterProtocol;

  @NonNull
  public final TextView tvRegisterProtocol;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegisterExe, @NonNull CheckBox chkRegisterProtocol,
      @NonNull ImageView ivRegisterLogo, @NonNull LinearLayout lnrRegisterProtocol,
      @NonNull TextView tvRegisterProtocol) {
    this.rootView = rootView;
    this.btnRegisterExe = btnRegisterExe;
    this.chkRegisterProtocol = chkRegisterProtocol;
    this.ivRegisterLogo = ivRegisterLogo;
    this.lnrRegisterProtocol = lnrRegisterProtocol;
    this.tvRegisterProtocol = tvRegisterProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Example: if chk_register_protocol is missing, the button lookup succeeds, the checkbox
    // lookup breaks out with id still set to chk_register_protocol, and the remaining three views
    // are never searched.
    missingId: {
      id = R.id.btn_register_exe;
      Button btnRegisterExe = rootView.findViewById(id);
      if (btnRegisterExe == null) {
        break missingId;
      }

      id = R.id.chk_register_protocol;
      CheckBox chkRegisterProtocol = rootView.findViewById(id);
      if (chkRegisterProtocol == null) {
        break missingId;
      }

      id = R.id.iv_register_logo;
      ImageView ivRegisterLogo = rootView.findViewById(id);
      if (ivRegisterLogo == null) {
        break missingId;
      }

      id = R.id.lnr_register_protocol;
      LinearLayout lnrRegisterProtocol = rootView.findViewById(id);
      if (lnrRegisterProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register_protocol;
      TextView tvRegisterProtocol = rootView.findViewById(id);
      if (tvRegisterProtocol == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegisterExe,
          chkRegisterProtocol, ivRegisterLogo, lnrRegisterProtocol, tvRegisterProtocol);
    }
    // Resources.getResourceName resolves the int ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
