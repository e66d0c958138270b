/*
 * Wraps the popup_withdraw_choice layout, a LinearLayout root with one ListView, in a binding
 * whose fields never change after construction. The inflate overloads create the tree and
 * optionally attach it before calling bind. bind returns the binding or throws a
 * NullPointerException naming lv_popup_bankInChoice when that list is missing.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupWithdrawChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPopupBankInChoice;

  private PopupWithdrawChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvPopupBankInChoice) {
    this.rootView = rootView;
    this.lvPopupBankInChoice = lvPopupBankInChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWithdrawChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWithdrawChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent lend layout params without attaching; addView below
    // attaches only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_withdraw_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWithdrawChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.lv_popup_bankInChoice;
      ListView lvPopupBankInChoice = rootView.findViewById(id);
      if (lvPopupBankInChoice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new PopupWithdrawChoiceBinding((LinearLayout) rootView, lvPopupBankInChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
