/*
 * Wraps the private-policy layout and exposes its one required view, a FrameLayout container, next
 * to the LinearLayout root. Both inflate methods lead into bind, which throws if that container's
 * ID is not found under the root.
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

public final class ActivityPrivatePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frSpecialDeclareContainer;

  private ActivityPrivatePolicyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frSpecialDeclareContainer) {
    this.rootView = rootView;
    this.frSpecialDeclareContainer = frSpecialDeclareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is. Attaching happens through addView,
    // so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_private_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePolicyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the code after this block means
    // fr_special_declare_container was absent.
    missingId: {
      id = R.id.fr_special_declare_container;
      FrameLayout frSpecialDeclareContainer = rootView.findViewById(id);
      if (frSpecialDeclareContainer == null) {
        break missingId;
      }

      return new ActivityPrivatePolicyBinding((LinearLayout) rootView, frSpecialDeclareContainer);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
