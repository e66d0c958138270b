/*
 * Binds the item_mybanke_card layout: a CardView root with one LinearLayout and four TextViews.
 * inflate loads the layout and hands its root to bind, which resolves the children by id, reuses
 * the root as the card item, and passes everything to the private constructor. As a result
 * cardViewItem and getRoot() always return the same CardView instance, so changes made through one
 * show through the other.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemMybankeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bankItemLinear;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final TextView tvItemBankCardBankName;

  @NonNull
  public final TextView tvItemBankCardBankNumber;

  @NonNull
  public final TextView tvItemBankCardIsDefaultWithdraw;

  @NonNull
  public final TextView tvItemBankCardMore;

  private ItemMybankeCardBinding(@NonNull CardView rootView, @NonNull LinearLayout bankItemLinear,
      @NonNull CardView cardViewItem, @NonNull TextView tvItemBankCardBankName,
      @NonNull TextView tvItemBankCardBankNumber,
      @NonNull TextView tvItemBankCardIsDefaultWithdraw, @NonNull TextView tvItemBankCardMore) {
    this.rootView = rootView;
    this.bankItemLinear = bankItemLinear;
    this.cardViewItem = cardViewItem;
    this.tvItemBankCardBankName = tvItemBankCardBankName;
    this.tvItemBankCardBankNumber = tvItemBankCardBankNumber;
    this.tvItemBankCardIsDefaultWithdraw = tvItemBankCardIsDefaultWithdraw;
    this.tvItemBankCardMore = tvItemBankCardMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybankeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMybankeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root instead of the parent, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_mybanke_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybankeCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.bankItemLinear;
      LinearLayout bankItemLinear = rootView.findViewById(id);
      if (bankItemLinear == null) {
        break missingId;
      }

      // The card item is the root view itself.
      CardView cardViewItem = (CardView) rootView;

      // The root was cast to CardView just above, before these text view lookups, so a wrong root
      // type fails with ClassCastException ahead of any later missing-view error.
      id = R.id.tv_item_bankCard_bankName;
      TextView tvItemBankCardBankName = rootView.findViewById(id);
      if (tvItemBankCardBankName == null) {
        break missingId;
      }

      id = R.id.tv_item_bankCard_bankNumber;
      TextView tvItemBankCardBankNumber = rootView.findViewById(id);
      if (tvItemBankCardBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_bankCard_isDefaultWithdraw;
      TextView tvItemBankCardIsDefaultWithdraw = rootView.findViewById(id);
      if (tvItemBankCardIsDefaultWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_item_bankCard_more;
      TextView tvItemBankCardMore = rootView.findViewById(id);
      if (tvItemBankCardMore == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardViewItem.
      return new ItemMybankeCardBinding((CardView) rootView, bankItemLinear, cardViewItem,
          tvItemBankCardBankName, tvItemBankCardBankNumber, tvItemBankCardIsDefaultWithdraw,
          tvItemBankCardMore);
    }
    // If bankItemLinear is absent, the message names id/bankItemLinear and no other lookup or cast
    // is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
