/*
 * Wraps the root of the balance record details layout, which has no bound child views. inflate
 * inflates R.layout.activity_seller_centre_balance_record_details, bind checks and casts the root,
 * and getRoot returns that LinearLayout.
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

public final class ActivitySellerCentreBalanceRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySellerCentreBalanceRecordDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerCentreBalanceRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreBalanceRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the inflater never attaches. When attaching
    // is asked for, the addView call below does it, and it throws NullPointerException on a null
    // parent.
    View root = inflater.inflate(R.layout.activity_seller_centre_balance_record_details, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreBalanceRecordDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivitySellerCentreBalanceRecordDetailsBinding((LinearLayout) rootView);
  }
}
