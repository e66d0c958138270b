/*
 * Binds the eleven child views of the item_shopping_cart_list layout, whose root is a
 * SwipeItemLayout, to typed public fields. The inflate overloads create the layout from its
 * resource and hand the result to bind. bind resolves each child in a fixed order and constructs
 * the binding only after all eleven are found. A layout missing any of them produces a
 * NullPointerException naming the first absent id, so any change to the layout's ids has to be
 * mirrored here.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SwipeItemLayout;
import com.galretec.mall.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemShoppingCartListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to SwipeItemLayout so
   * callers can use that widget's own methods without casting.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox cbOrder;

  /**
   * lytMain is the only child typed as a layout container; the others are a button, a checkbox, a
   * rounded image and seven TextViews.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final RoundedImageView rivGoodsCover;

  @NonNull
  public final TextView tvAddCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOffShelf;

  @NonNull
  public final TextView tvGoodsStyle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRealBuyCount;

  @NonNull
  public final TextView tvReduceCount;

  private ItemShoppingCartListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull Button btnDelete, @NonNull CheckBox cbOrder, @NonNull LinearLayout lytMain,
      @NonNull RoundedImageView rivGoodsCover, @NonNull TextView tvAddCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsOffShelf,
      @NonNull TextView tvGoodsStyle, @NonNull TextView tvMoney, @NonNull TextView tvRealBuyCount,
      @NonNull TextView tvReduceCount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbOrder = cbOrder;
    this.lytMain = lytMain;
    this.rivGoodsCover = rivGoodsCover;
    this.tvAddCount = tvAddCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOffShelf = tvGoodsOffShelf;
    this.tvGoodsStyle = tvGoodsStyle;
    this.tvMoney = tvMoney;
    this.tvRealBuyCount = tvRealBuyCount;
    this.tvReduceCount = tvReduceCount;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters for
    // parent without adding the view; the addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_shopping_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The order of the lookups below decides which id is reported when several are missing: if
    // both cbOrder and tvMoney are absent, the block stops at cbOrder and the message names only
    // that one.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbOrder;
      CheckBox cbOrder = rootView.findViewById(id);
      if (cbOrder == null) {
        break missingId;
      }

      id = R.id.lytMain;
      LinearLayout lytMain = rootView.findViewById(id);
      if (lytMain == null) {
        break missingId;
      }

      id = R.id.rivGoodsCover;
      RoundedImageView rivGoodsCover = rootView.findViewById(id);
      if (rivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvAddCount;
      TextView tvAddCount = rootView.findViewById(id);
      if (tvAddCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsOffShelf;
      TextView tvGoodsOffShelf = rootView.findViewById(id);
      if (tvGoodsOffShelf == null) {
        break missingId;
      }

      id = R.id.tvGoodsStyle;
      TextView tvGoodsStyle = rootView.findViewById(id);
      if (tvGoodsStyle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvRealBuyCount;
      TextView tvRealBuyCount = rootView.findViewById(id);
      if (tvRealBuyCount == null) {
        break missingId;
      }

      id = R.id.tvReduceCount;
      TextView tvReduceCount = rootView.findViewById(id);
      if (tvReduceCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes the root is a
      // SwipeItemLayout and throws ClassCastException otherwise.
      return new ItemShoppingCartListBinding((SwipeItemLayout) rootView, btnDelete, cbOrder,
          lytMain, rivGoodsCover, tvAddCount, tvGoodsName, tvGoodsOffShelf, tvGoodsStyle, tvMoney,
          tvRealBuyCount, tvReduceCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
