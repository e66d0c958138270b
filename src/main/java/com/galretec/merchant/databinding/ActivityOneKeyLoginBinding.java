/*
 * Binds the activity_one_key_login layout, whose root must be a RelativeLayout, and exposes its
 * login button and two text views as final fields. Both inflate overloads end in bind, which
 * resolves the three views by id and fails fast, naming the first id it cannot find.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOneKeyLogin;

  @NonNull
  public final TextView tvOneKeyOther;

  @NonNull
  public final TextView tvOneKeyProtocol;

  private ActivityOneKeyLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOneKeyLogin, @NonNull TextView tvOneKeyOther,
      @NonNull TextView tvOneKeyProtocol) {
    this.rootView = rootView;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.tvOneKeyOther = tvOneKeyOther;
    this.tvOneKeyProtocol = tvOneKeyProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If tv_oneKey_other and
      // tv_oneKey_protocol are both absent, the button is found first, the block breaks at
      // tv_oneKey_other, and tv_oneKey_protocol is never looked up.
      id = R.id.btn_oneKey_login;
      Button btnOneKeyLogin = rootView.findViewById(id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_oneKey_other;
      TextView tvOneKeyOther = rootView.findViewById(id);
      if (tvOneKeyOther == null) {
        break missingId;
      }

      id = R.id.tv_oneKey_protocol;
      TextView tvOneKeyProtocol = rootView.findViewById(id);
      if (tvOneKeyProtocol == null) {
        break missingId;
      }

      // The three lookups succeeded, so the root is cast and wrapped; a root of any other layout
      // type fails here with ClassCastException.
      return new ActivityOneKeyLoginBinding((RelativeLayout) rootView, btnOneKeyLogin, tvOneKeyOther,
          tvOneKeyProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
