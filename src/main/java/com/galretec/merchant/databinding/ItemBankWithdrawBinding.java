/*
 * Wraps one row layout that holds a check box, two text views and a LinearLayout root, so callers
 * reach those views through typed final fields instead of repeated lookups. Both inflate overloads
 * load the layout and hand its root to bind. Bind resolves each child by id, casts it and passes
 * all of them to the private constructor. Bind also works on a view inflated elsewhere. Once
 * built, the fields never change, and getRoot returns the same LinearLayout that bind received.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemBankWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkPopupWithdrawChecked;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for it, so this
   * field can never be the one reported as missing.
   */
  @NonNull
  public final LinearLayout tvItemSortType;

  @NonNull
  public final TextView tvPopupWithdrawBank;

  @NonNull
  public final TextView tvPopupWithdrawTimeLimit;

  private ItemBankWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkPopupWithdrawChecked, @NonNull LinearLayout tvItemSortType,
      @NonNull TextView tvPopupWithdrawBank, @NonNull TextView tvPopupWithdrawTimeLimit) {
    this.rootView = rootView;
    this.chkPopupWithdrawChecked = chkPopupWithdrawChecked;
    this.tvItemSortType = tvItemSortType;
    this.tvPopupWithdrawBank = tvPopupWithdrawBank;
    this.tvPopupWithdrawTimeLimit = tvPopupWithdrawTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent while still
    // returning the row's own root, which bind needs to cast. Attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, and the first null breaks out of this
    // block. The code after the block therefore names exactly the view that was absent.
    missingId: {
      id = R.id.chk_popup_withdraw_checked;
      CheckBox chkPopupWithdrawChecked = (CheckBox) rootView.findViewById(id);
      if (chkPopupWithdrawChecked == null) {
        break missingId;
      }

      LinearLayout tvItemSortType = (LinearLayout) rootView;

      id = R.id.tv_popup_withdraw_bank;
      TextView tvPopupWithdrawBank = (TextView) rootView.findViewById(id);
      if (tvPopupWithdrawBank == null) {
        break missingId;
      }

      id = R.id.tv_popup_withdraw_timeLimit;
      TextView tvPopupWithdrawTimeLimit = (TextView) rootView.findViewById(id);
      if (tvPopupWithdrawTimeLimit == null) {
        break missingId;
      }

      return new ItemBankWithdrawBinding((LinearLayout) rootView, chkPopupWithdrawChecked,
          tvItemSortType, tvPopupWithdrawBank, tvPopupWithdrawTimeLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
