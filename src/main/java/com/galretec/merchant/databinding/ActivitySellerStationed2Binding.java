/*
 * Binds the second seller-station layout, exposing its root LinearLayout twice: through getRoot
 * and as lnrSellerStation. inflate creates the layout unattached, adds it to the parent only when
 * attachToParent is true, and calls bind. bind does only a null check and casts.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivitySellerStationed2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrSellerStation;

  private ActivitySellerStationed2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrSellerStation) {
    this.rootView = rootView;
    this.lnrSellerStation = lnrSellerStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerStationed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerStationed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_stationed2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerStationed2Binding bind(@NonNull View rootView) {
    // Casting null does not throw. This check stops a null view from being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The exposed view is the root itself, so this binding needs no id lookup. A non-LinearLayout
    // root fails here with ClassCastException.
    LinearLayout lnrSellerStation = (LinearLayout) rootView;

    return new ActivitySellerStationed2Binding((LinearLayout) rootView, lnrSellerStation);
  }
}
