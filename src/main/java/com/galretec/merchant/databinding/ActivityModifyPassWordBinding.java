/*
 * Binds activity_modify_pass_word, exposing its LinearLayout root and one Button,
 * btnForgetPwdModify. inflate hands the inflated root to bind, and bind throws a
 * NullPointerException naming btn_forgetPwd_modify when that view is absent.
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

public final class ActivityModifyPassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgetPwdModify;

  private ActivityModifyPassWordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnForgetPwdModify) {
    this.rootView = rootView;
    this.btnForgetPwdModify = btnForgetPwdModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root to parent only when asked, so parent must be
   * non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityModifyPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPassWordBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report btn_forgetPwd_modify. A root that is
    // not a LinearLayout instead fails at the cast in the return.
    missingId: {
      id = R.id.btn_forgetPwd_modify;
      Button btnForgetPwdModify = rootView.findViewById(id);
      if (btnForgetPwdModify == null) {
        break missingId;
      }

      return new ActivityModifyPassWordBinding((LinearLayout) rootView, btnForgetPwdModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
