/*
 * Gives typed access to an image and four text views inside the LinearLayout-rooted layout
 * R.layout.layout_item_goods. inflate creates the tree, optionally adds it to a parent, and passes
 * it to bind. bind finds each view by ID and calls the private constructor only after every lookup
 * succeeds, so every public field is non-null. If a view is absent, bind throws a
 * NullPointerException naming that ID instead of returning.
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

public final class LayoutItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemGoods;

  @NonNull
  public final TextView tvGoodsFans;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSellerCount;

  @NonNull
  public final TextView tvItemMoney;

  private LayoutItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemGoods,
      @NonNull TextView tvGoodsFans, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsSellerCount, @NonNull TextView tvItemMoney) {
    this.rootView = rootView;
    this.imgItemGoods = imgItemGoods;
    this.tvGoodsFans = tvGoodsFans;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSellerCount = tvGoodsSellerCount;
    this.tvItemMoney = tvItemMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build layout params; attaching happens afterwards, and a true
    // flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is written before each lookup so that the value left after a break names the absent
      // view; the first missing view in this order is the one reported.
      id = R.id.img_item_goods;
      ImageView imgItemGoods = rootView.findViewById(id);
      if (imgItemGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_fans;
      TextView tvGoodsFans = rootView.findViewById(id);
      if (tvGoodsFans == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_seller_count;
      TextView tvGoodsSellerCount = rootView.findViewById(id);
      if (tvGoodsSellerCount == null) {
        break missingId;
      }

      id = R.id.tv_item_money;
      TextView tvItemMoney = rootView.findViewById(id);
      if (tvItemMoney == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout, or the cast
      // throws.
      return new LayoutItemGoodsBinding((LinearLayout) rootView, imgItemGoods, tvGoodsFans,
          tvGoodsName, tvGoodsSellerCount, tvItemMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
