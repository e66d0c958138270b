/*
 * Binds the three views of the item_recommend_goods layout to final fields: a rounded cover image,
 * a title and a price inside a ConstraintLayout. The constructor is private, so instances come
 * only from inflate or bind. bind resolves the children in declaration order and returns a binding
 * only when all three exist; otherwise it turns the recorded id into its resource name and throws.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mall.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivGoodsCover;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPrice;

  private ItemRecommendGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivGoodsCover, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rivGoodsCover = rivGoodsCover;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the view is inflated without parent layout
    // parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // id is reassigned before every lookup; if rivGoodsCover and tvGoodsTitle are found but
    // tvPrice is not, the block exits with id equal to R.id.tvPrice.
    missingId: {
      id = R.id.rivGoodsCover;
      RoundedImageView rivGoodsCover = rootView.findViewById(id);
      if (rivGoodsCover == null) {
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

      return new ItemRecommendGoodsBinding((ConstraintLayout) rootView, rivGoodsCover, tvGoodsTitle,
          tvPrice);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
