/*
 * Binds one buy-now order row: a ConstraintLayout root with a rounded goods image and texts for
 * name, count and money. The layout is inflated through inflate or an existing root is handed to
 * bind. bind resolves the four children in order and either returns the binding or throws naming
 * the first one absent.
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

public final class ItemBuyNowOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivGoodsCover;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsMoney;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private; bind calls it only after all four views were found.
   */
  private ItemBuyNowOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivGoodsCover, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsMoney, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.rivGoodsCover = rivGoodsCover;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsMoney = tvGoodsMoney;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyNowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params and the caller adds the root
   * itself. With true, parent must be non-null.
   */
  @NonNull
  public static ItemBuyNowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that the row root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_buy_now_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes the lookups but fails the cast in the return.
   */
  @NonNull
  public static ItemBuyNowOrderBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out to the throw, leaving id on that view.
    missingId: {
      id = R.id.rivGoodsCover;
      RoundedImageView rivGoodsCover = rootView.findViewById(id);
      if (rivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsMoney;
      TextView tvGoodsMoney = rootView.findViewById(id);
      if (tvGoodsMoney == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ItemBuyNowOrderBinding((ConstraintLayout) rootView, rivGoodsCover, tvGoodsCount,
          tvGoodsMoney, tvGoodsName);
    }
    // Maps the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
