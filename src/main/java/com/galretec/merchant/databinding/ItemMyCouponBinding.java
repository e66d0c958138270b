/*
 * Binds the item_my_coupon layout: a CardView root, one LinearLayout and seven TextViews. inflate
 * builds the tree from the layout and calls bind, which resolves the eight child views by id in a
 * fixed order and hands them with the root to the private constructor. The public fields then give
 * direct, unchanging access to each child, and bind can equally wrap a view tree inflated by other
 * code, provided its root is a CardView.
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

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lnrItemMyCouponMoney;

  @NonNull
  public final TextView tvItemMyCouponInstruct;

  @NonNull
  public final TextView tvItemMyCouponMoney;

  @NonNull
  public final TextView tvItemMyCouponOrderMoney;

  @NonNull
  public final TextView tvItemMyCouponPrice;

  @NonNull
  public final TextView tvItemMyCouponState;

  @NonNull
  public final TextView tvItemMyCouponTitle;

  @NonNull
  public final TextView tvItemMyCouponValidate;

  private ItemMyCouponBinding(@NonNull CardView rootView,
      @NonNull LinearLayout lnrItemMyCouponMoney, @NonNull TextView tvItemMyCouponInstruct,
      @NonNull TextView tvItemMyCouponMoney, @NonNull TextView tvItemMyCouponOrderMoney,
      @NonNull TextView tvItemMyCouponPrice, @NonNull TextView tvItemMyCouponState,
      @NonNull TextView tvItemMyCouponTitle, @NonNull TextView tvItemMyCouponValidate) {
    this.rootView = rootView;
    this.lnrItemMyCouponMoney = lnrItemMyCouponMoney;
    this.tvItemMyCouponInstruct = tvItemMyCouponInstruct;
    this.tvItemMyCouponMoney = tvItemMyCouponMoney;
    this.tvItemMyCouponOrderMoney = tvItemMyCouponOrderMoney;
    this.tvItemMyCouponPrice = tvItemMyCouponPrice;
    this.tvItemMyCouponState = tvItemMyCouponState;
    this.tvItemMyCouponTitle = tvItemMyCouponTitle;
    this.tvItemMyCouponValidate = tvItemMyCouponValidate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attachToRoot false keeps the return
    // value as the layout root.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    // id lives outside the labelled block so it still names the failed lookup after a break; the
    // only exit without a break is the return at the end.
    missingId: {
      id = R.id.lnr_item_myCoupon_money;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth inside the card.
      LinearLayout lnrItemMyCouponMoney = rootView.findViewById(id);
      if (lnrItemMyCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoupon_instruct;
      TextView tvItemMyCouponInstruct = rootView.findViewById(id);
      if (tvItemMyCouponInstruct == null) {
        break missingId;
      }

      // Lookups run in this order, so the reported id is the earliest missing one: if
      // tv_item_myCoupon_money and tv_item_myCoupon_state were both absent, only
      // tv_item_myCoupon_money appears in the message and the remaining lookups are skipped.
      id = R.id.tv_item_myCoupon_money;
      TextView tvItemMyCouponMoney = rootView.findViewById(id);
      if (tvItemMyCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoupon_orderMoney;
      TextView tvItemMyCouponOrderMoney = rootView.findViewById(id);
      if (tvItemMyCouponOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoupon_price;
      TextView tvItemMyCouponPrice = rootView.findViewById(id);
      if (tvItemMyCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoupon_state;
      TextView tvItemMyCouponState = rootView.findViewById(id);
      if (tvItemMyCouponState == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoupon_title;
      TextView tvItemMyCouponTitle = rootView.findViewById(id);
      if (tvItemMyCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoupon_validate;
      TextView tvItemMyCouponValidate = rootView.findViewById(id);
      if (tvItemMyCouponValidate == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException for any other root type.
      return new ItemMyCouponBinding((CardView) rootView, lnrItemMyCouponMoney,
          tvItemMyCouponInstruct, tvItemMyCouponMoney, tvItemMyCouponOrderMoney,
          tvItemMyCouponPrice, tvItemMyCouponState, tvItemMyCouponTitle, tvItemMyCouponValidate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
