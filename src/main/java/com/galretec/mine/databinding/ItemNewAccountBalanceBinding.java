/*
 * Gives typed access to the item_new_account_balance layout: one ImageView and four TextViews
 * under a ConstraintLayout root, each stored in a final field. The inflate overloads only create
 * the view tree and pass its root to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only after every lookup has succeeded, so a returned instance has no null
 * fields.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

public final class ItemNewAccountBalanceBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceChangeAmount;

  @NonNull
  public final TextView tvBalanceType;

  @NonNull
  public final TextView tvDate;

  private ItemNewAccountBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceChangeAmount, @NonNull TextView tvBalanceType,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.tvBalance = tvBalance;
    this.tvBalanceChangeAmount = tvBalanceChangeAmount;
    this.tvBalanceType = tvBalanceType;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so root layout params from a container are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the item itself rather than at parent.
    // The addView call below then attaches it only on request, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAccountBalanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceChangeAmount;
      TextView tvBalanceChangeAmount = rootView.findViewById(id);
      if (tvBalanceChangeAmount == null) {
        break missingId;
      }

      id = R.id.tvBalanceType;
      TextView tvBalanceType = rootView.findViewById(id);
      if (tvBalanceType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The constructor's arguments are positional, and four of them are TextViews, so a swapped
      // pair would still compile but would fill the wrong fields.
      return new ItemNewAccountBalanceBinding((ConstraintLayout) rootView, ivDecoration, tvBalance,
          tvBalanceChangeAmount, tvBalanceType, tvDate);
    }
    // Example: if ivDecoration exists but tvBalance does not, id is left at the tvBalance ID, and
    // tvBalanceChangeAmount and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
