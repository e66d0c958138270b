/*
 * Wraps the tree inflated from R.layout.activity_edit_bank_card and exposes only its LinearLayout
 * root, both through getRoot and through lnrAddBankCard. No child lookups are done.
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

import java.util.Objects;

/**
 * 修改銀行卡
 **/
public final class ActivityEditBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrAddBankCard;

  private ActivityEditBankCardBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEditBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind then casts. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_edit_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBankCardBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself serves as lnrAddBankCard, so bind cannot fail on a missing id. It can
    // fail only when the root is not a LinearLayout, which throws ClassCastException.
    LinearLayout lnrAddBankCard = (LinearLayout) rootView;
    return new ActivityEditBankCardBinding((LinearLayout) rootView, lnrAddBankCard);
  }
}
