/*
 * Binds the withdrawal-record details layout, exposing its root both through getRoot and as
 * lnrWithdraw. inflate creates the layout unattached, adds it to the parent only when asked, and
 * calls bind. bind only checks for null and casts, with no child lookups.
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

public final class ActivitySellerCentreWithdrawRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrWithdraw;

  private ActivitySellerCentreWithdrawRecordDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySellerCentreWithdrawRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerCentreWithdrawRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the details layout and not the parent. This matters
    // because bind casts root directly to LinearLayout.
    View root = inflater.inflate(R.layout.activity_seller_centre_withdraw_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerCentreWithdrawRecordDetailsBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView. Otherwise it would slip through the
    // casts, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single named view is the root, so both fields refer to one object. Changing the layout's
    // root type breaks this cast.
    LinearLayout lnrWithdraw = (LinearLayout) rootView;

    return new ActivitySellerCentreWithdrawRecordDetailsBinding((LinearLayout) rootView, lnrWithdraw);
  }
}
