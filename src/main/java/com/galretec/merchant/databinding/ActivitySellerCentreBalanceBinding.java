/*
 * Wraps the root of the seller-centre balance layout, which exposes no child views. inflate
 * inflates R.layout.activity_seller_centre_balance, bind checks and casts the root, and getRoot
 * returns it as a LinearLayout.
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

public final class ActivitySellerCentreBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySellerCentreBalanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerCentreBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_centre_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreBalanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null argument is rejected above; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ActivitySellerCentreBalanceBinding((LinearLayout) rootView);
  }
}
