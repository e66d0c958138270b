/*
 * Binds the withdrawal-record layout, whose root is the only view it exposes. inflate builds the
 * layout detached, attaches it if asked, and passes it to bind. bind does no id lookup, so it
 * cannot fail on a missing child view.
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

public final class ActivitySellerCentreWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrWithdraw;

  private ActivitySellerCentreWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrWithdraw) {
    this.rootView = rootView;
    this.lnrWithdraw = lnrWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerCentreWithdrawRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreWithdrawRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_centre_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreWithdrawRecordBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass both casts unchanged and be stored in both
    // fields, because casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lnrWithdraw is the root view itself, so this field and getRoot return the same object. A
    // root of any type other than LinearLayout throws ClassCastException.
    LinearLayout lnrWithdraw = (LinearLayout) rootView;

    return new ActivitySellerCentreWithdrawRecordBinding((LinearLayout) rootView, lnrWithdraw);
  }
}
