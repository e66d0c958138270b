/*
 * Wraps the tree inflated from R.layout.activity_forget_pass_word and exposes its LinearLayout
 * root and one Button found under id btn_forgetPwd_fetch. Both inflate overloads funnel into bind,
 * which is the only place the tree is checked.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityForgetPassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgetPwdFetch;

  private ActivityForgetPassWordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnForgetPwdFetch) {
    this.rootView = rootView;
    this.btnForgetPwdFetch = btnForgetPwdFetch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, which is what bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_forget_pass_word, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassWordBinding bind(@NonNull View rootView) {
    // Looks up the required view; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.btn_forgetPwd_fetch;
      Button btnForgetPwdFetch = rootView.findViewById(id);
      if (btnForgetPwdFetch == null) {
        break missingId;
      }

      return new ActivityForgetPassWordBinding((LinearLayout) rootView, btnForgetPwdFetch);
    }
    // Reached only when the single button lookup returned null; the exception names
    // btn_forgetPwd_fetch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
