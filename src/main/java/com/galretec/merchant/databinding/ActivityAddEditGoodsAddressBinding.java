/*
 * View binding for the activity_add_edit_goods_address layout. It inflates the layout, or accepts
 * an existing view, and wraps the root LinearLayout, which it also exposes under the field
 * lnrAddBankCard.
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

public final class ActivityAddEditGoodsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and this field always refer to one view.
   */
  @NonNull
  public final LinearLayout lnrAddBankCard;

  private ActivityAddEditGoodsAddressBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAddEditGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditGoodsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters. addView below attaches the view when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_edit_goods_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditGoodsAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lnrAddBankCard = (LinearLayout) rootView;

    return new ActivityAddEditGoodsAddressBinding((LinearLayout) rootView, lnrAddBankCard);
  }
}
