/*
 * Exposes the six child views of the item_new_order_sub layout, a RoundedImageView, a
 * TextImageView and four TextViews, as final fields next to a ConstraintLayout root. Instances
 * come only from bind, reached directly or through either inflate overload after the layout has
 * been inflated. bind checks each child by ID in turn and stops at the first absent one, throwing
 * with its resource name. As a result, every binding it returns has all six views set.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.TextImageView;
import com.galretec.mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNewOrderSubBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; the field itself stays private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivGoodsCover;

  @NonNull
  public final TextImageView tivExtraInfo;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvStyle;

  private ItemNewOrderSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivGoodsCover, @NonNull TextImageView tivExtraInfo,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.rivGoodsCover = rivGoodsCover;
    this.tivExtraInfo = tivExtraInfo;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent shape the layout params, while root
    // stays the item view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_order_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderSubBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.rivGoodsCover;
      RoundedImageView rivGoodsCover = rootView.findViewById(id);
      if (rivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tivExtraInfo;
      // The result is cast to TextImageView on assignment, so a view with this ID of another class
      // causes ClassCastException instead of a break.
      TextImageView tivExtraInfo = rootView.findViewById(id);
      if (tivExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      // The four TextView arguments share a type, so their order must match the constructor's
      // parameters or the fields will point at the wrong views.
      return new ItemNewOrderSubBinding((ConstraintLayout) rootView, rivGoodsCover, tivExtraInfo,
          tvGoodsCount, tvGoodsPrice, tvGoodsTitle, tvStyle);
    }
    // Example: with tivExtraInfo missing, only rivGoodsCover was found, id holds the tivExtraInfo
    // ID, and the message ends in id/tivExtraInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
