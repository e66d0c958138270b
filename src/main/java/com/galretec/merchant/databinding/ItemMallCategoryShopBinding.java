/*
 * Binds the item_mall_category_shop layout, giving typed access to its LinearLayout root, an icon
 * ImageView and two TextViews. inflate builds the view hierarchy and passes it to bind. bind looks
 * up the children one by one and stops at the first absent one, so a returned holder always has
 * all four references non-null.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemMallCategoryShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMallItemIcon;

  @NonNull
  public final TextView tvMallItemMoney;

  @NonNull
  public final TextView tvMallItemShopname;

  private ItemMallCategoryShopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMallItemIcon, @NonNull TextView tvMallItemMoney,
      @NonNull TextView tvMallItemShopname) {
    this.rootView = rootView;
    this.ivMallItemIcon = ivMallItemIcon;
    this.tvMallItemMoney = tvMallItemMoney;
    this.tvMallItemShopname = tvMallItemShopname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCategoryShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCategoryShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item as the returned view; the optional addView
    // below attaches it without changing what bind sees.
    View root = inflater.inflate(R.layout.item_mall_category_shop, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCategoryShopBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_mall_item_icon;
      // findViewById infers its type from the target variable, so a view with this id that is not
      // an ImageView throws ClassCastException rather than being treated as missing.
      ImageView ivMallItemIcon = rootView.findViewById(id);
      if (ivMallItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_mall_item_money;
      TextView tvMallItemMoney = rootView.findViewById(id);
      // Only a null result counts as missing. For example, if tv_mall_item_money is absent, id
      // holds that value when the block is left, and the icon lookup before it has already passed.
      if (tvMallItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_mall_item_shopname;
      TextView tvMallItemShopname = rootView.findViewById(id);
      if (tvMallItemShopname == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMallCategoryShopBinding((LinearLayout) rootView, ivMallItemIcon,
          tvMallItemMoney, tvMallItemShopname);
    }
    // The message carries the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
