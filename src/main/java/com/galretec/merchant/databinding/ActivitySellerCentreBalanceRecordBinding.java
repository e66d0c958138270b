/*
 * Wraps the root of the balance record layout without exposing child views. Both inflate overloads
 * route through bind, which checks the view for null and casts it to the LinearLayout that getRoot
 * returns.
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

public final class ActivitySellerCentreBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySellerCentreBalanceRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerCentreBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root, not the parent; attaching by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seller_centre_balance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreBalanceRecordBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation gives no run-time guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySellerCentreBalanceRecordBinding((LinearLayout) rootView);
  }
}
