/*
 * View binding for the activity_add_bank_card layout. It inflates a new root or takes an existing
 * one, checks that it is non-null and wraps it. The root LinearLayout is exposed both through
 * getRoot and as lnrAddBankCard.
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

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrAddBankCard;

  private ActivityAddBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrAddBankCard) {
    this.rootView = rootView;
    this.lnrAddBankCard = lnrAddBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the explicit addView below attaches it only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lnrAddBankCard is the root itself, not a findViewById result. No child id is searched, so
    // bind can fail only on a null root or on a root that is not a LinearLayout.
    LinearLayout lnrAddBankCard = (LinearLayout) rootView;

    return new ActivityAddBankCardBinding((LinearLayout) rootView, lnrAddBankCard);
  }
}
