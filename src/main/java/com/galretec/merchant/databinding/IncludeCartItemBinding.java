/*
 * Wraps the include_cart_item layout, a LinearLayout row with a checkbox, an image and seven
 * TextViews. bind looks up all nine views in field order and throws a NullPointerException naming
 * the first id it cannot find. A layout missing any of them therefore fails at bind time rather
 * than when a field is later used. inflate inflates the layout and then delegates to bind, and
 * callers read the public fields directly.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOrder;

  @NonNull
  public final ImageView imgItemCart;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvCartName;

  @NonNull
  public final TextView tvCartRealCount;

  @NonNull
  public final TextView tvCartStyle;

  @NonNull
  public final TextView tvGoodsOffshelf;

  @NonNull
  public final TextView tvItemCartMoney;

  @NonNull
  public final TextView tvReduceCart;

  private IncludeCartItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOrder,
      @NonNull ImageView imgItemCart, @NonNull TextView tvAddCart, @NonNull TextView tvCartName,
      @NonNull TextView tvCartRealCount, @NonNull TextView tvCartStyle,
      @NonNull TextView tvGoodsOffshelf, @NonNull TextView tvItemCartMoney,
      @NonNull TextView tvReduceCart) {
    this.rootView = rootView;
    this.cbOrder = cbOrder;
    this.imgItemCart = imgItemCart;
    this.tvAddCart = tvAddCart;
    this.tvCartName = tvCartName;
    this.tvCartRealCount = tvCartRealCount;
    this.tvCartStyle = tvCartStyle;
    this.tvGoodsOffshelf = tvGoodsOffshelf;
    this.tvItemCartMoney = tvItemCartMoney;
    this.tvReduceCart = tvReduceCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.include_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked case: if tv_cart_style and tv_reduce_cart are both absent, the lookups from cb_order
    // through tv_cart_real_count succeed. The tv_cart_style check then breaks out, so the message
    // names tv_cart_style, and tv_reduce_cart is never looked up.
    missingId: {
      id = R.id.cb_order;
      CheckBox cbOrder = rootView.findViewById(id);
      if (cbOrder == null) {
        break missingId;
      }

      id = R.id.img_item_cart;
      ImageView imgItemCart = rootView.findViewById(id);
      if (imgItemCart == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_name;
      TextView tvCartName = rootView.findViewById(id);
      if (tvCartName == null) {
        break missingId;
      }

      id = R.id.tv_cart_real_count;
      TextView tvCartRealCount = rootView.findViewById(id);
      if (tvCartRealCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_style;
      TextView tvCartStyle = rootView.findViewById(id);
      if (tvCartStyle == null) {
        break missingId;
      }

      id = R.id.tv_goods_offshelf;
      TextView tvGoodsOffshelf = rootView.findViewById(id);
      if (tvGoodsOffshelf == null) {
        break missingId;
      }

      id = R.id.tv_item_cart_money;
      TextView tvItemCartMoney = rootView.findViewById(id);
      if (tvItemCartMoney == null) {
        break missingId;
      }

      id = R.id.tv_reduce_cart;
      TextView tvReduceCart = rootView.findViewById(id);
      if (tvReduceCart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeCartItemBinding((LinearLayout) rootView, cbOrder, imgItemCart, tvAddCart,
          tvCartName, tvCartRealCount, tvCartStyle, tvGoodsOffshelf, tvItemCartMoney, tvReduceCart);
    }
    // getResourceName maps the failed numeric id back to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
