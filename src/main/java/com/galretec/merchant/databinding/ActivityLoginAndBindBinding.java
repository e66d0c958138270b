/*
 * Wraps the views of the activity_login_and_bind layout, rooted at a NestedScrollView: a
 * FrameLayout, a RadioGroup and two RadioButtons. bind looks the four up by id in that order and
 * builds the instance only when all are found; otherwise it throws a NullPointerException naming
 * the first absent id. The inflate overloads load the layout without attaching it, add it to the
 * parent on request, then call bind.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityLoginAndBindBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frLoginBindContainer;

  @NonNull
  public final RadioGroup rGroupLoginAlterBind;

  @NonNull
  public final RadioButton rbLoginBind;

  @NonNull
  public final RadioButton rbRegisterBind;

  private ActivityLoginAndBindBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frLoginBindContainer, @NonNull RadioGroup rGroupLoginAlterBind,
      @NonNull RadioButton rbLoginBind, @NonNull RadioButton rbRegisterBind) {
    this.rootView = rootView;
    this.frLoginBindContainer = frLoginBindContainer;
    this.rGroupLoginAlterBind = rGroupLoginAlterBind;
    this.rbLoginBind = rbLoginBind;
    this.rbRegisterBind = rbRegisterBind;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAndBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAndBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater here; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_login_and_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAndBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the whole view tree under the root, so these views may sit at any
    // depth inside the scroll view.
    missingId: {
      id = R.id.fr_login_bind_container;
      FrameLayout frLoginBindContainer = rootView.findViewById(id);
      if (frLoginBindContainer == null) {
        break missingId;
      }

      id = R.id.rGroup_login_alter_bind;
      RadioGroup rGroupLoginAlterBind = rootView.findViewById(id);
      if (rGroupLoginAlterBind == null) {
        break missingId;
      }

      id = R.id.rb_login_bind;
      RadioButton rbLoginBind = rootView.findViewById(id);
      if (rbLoginBind == null) {
        break missingId;
      }

      id = R.id.rb_register_bind;
      RadioButton rbRegisterBind = rootView.findViewById(id);
      if (rbRegisterBind == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; this cast is reached only after all four lookups
      // succeed.
      return new ActivityLoginAndBindBinding((NestedScrollView) rootView, frLoginBindContainer,
          rGroupLoginAlterBind, rbLoginBind, rbRegisterBind);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
