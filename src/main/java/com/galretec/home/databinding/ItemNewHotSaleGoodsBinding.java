/*
 * Binds the item_new_hot_sale_goods layout: a ConstraintLayout root holding an add-to-cart
 * ImageView, a RoundedImageView cover and three TextViews. inflate creates the tree and passes its
 * root to bind. bind resolves the five children in order and returns a binding only when all of
 * them exist; otherwise it throws, naming the first missing id.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNewHotSaleGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddToCart;

  /**
   * Typed RoundedImageView, so the view carrying this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView tivGoodsCover;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldGoodsCount;

  /**
   * Reached only from bind, after every lookup has returned non-null. Three parameters are
   * TextView, so their order must match bind's call exactly.
   */
  private ItemNewHotSaleGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddToCart, @NonNull RoundedImageView tivGoodsCover,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvSoldGoodsCount) {
    this.rootView = rootView;
    this.ivAddToCart = ivAddToCart;
    this.tivGoodsCover = tivGoodsCover;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
    this.tvSoldGoodsCount = tvSoldGoodsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHotSaleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHotSaleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Attaching happens only via
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_hot_sale_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHotSaleGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from ivAddToCart to tvSoldGoodsCount. If both tvPrice and tvSoldGoodsCount are
    // absent, only tvPrice is reported.
    missingId: {
      id = R.id.ivAddToCart;
      ImageView ivAddToCart = rootView.findViewById(id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.tivGoodsCover;
      RoundedImageView tivGoodsCover = rootView.findViewById(id);
      if (tivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldGoodsCount;
      TextView tvSoldGoodsCount = rootView.findViewById(id);
      if (tvSoldGoodsCount == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or the cast throws ClassCastException
      // after the lookups succeed.
      return new ItemNewHotSaleGoodsBinding((ConstraintLayout) rootView, ivAddToCart,
          tivGoodsCover, tvGoodsTitle, tvPrice, tvSoldGoodsCount);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
