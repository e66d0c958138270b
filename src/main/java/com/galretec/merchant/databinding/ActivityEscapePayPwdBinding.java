/*
 * Wraps the tree inflated from R.layout.activity_escape_pay_pwd and exposes the FrameLayout with
 * id fr_escape_protocol_container under its LinearLayout root. Every inflate path ends in bind, so
 * a layout lacking that id throws instead of yielding a binding with a null field.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityEscapePayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from a generic findViewById result assigned to FrameLayout, so a view of an unrelated
   * class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout frEscapeProtocolContainer;

  private ActivityEscapePayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frEscapeProtocolContainer) {
    this.rootView = rootView;
    this.frEscapeProtocolContainer = frEscapeProtocolContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscapePayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscapePayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, not parent. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_escape_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscapePayPwdBinding bind(@NonNull View rootView) {
    // Looks up the required view; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.fr_escape_protocol_container;
      FrameLayout frEscapeProtocolContainer = rootView.findViewById(id);
      if (frEscapeProtocolContainer == null) {
        break missingId;
      }

      return new ActivityEscapePayPwdBinding((LinearLayout) rootView, frEscapeProtocolContainer);
    }
    // Reached only when the FrameLayout lookup returned null; id still holds its resource id,
    // which is turned into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
