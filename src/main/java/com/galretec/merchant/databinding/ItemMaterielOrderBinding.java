/*
 * Binds the item_materiel_order layout, whose ConstraintLayout root holds fourteen bound children:
 * eleven TextViews, a nested ConstraintLayout, a RelativeLayout and a RoundedImageView. The
 * inflate overloads inflate detached, optionally attach, and pass the item root to bind. bind
 * looks up all fourteen ids in one fixed sequence and leaves the labelled block at the first null.
 * Only when every lookup passes does it cast the root and call the constructor, so the resulting
 * holder's fields are all non-null.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMaterielOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView even though the id starts with btn; the layout must use a TextView or a
   * subclass under this id, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnApplyListDrawback;

  @NonNull
  public final TextView btnApplyRefund;

  @NonNull
  public final TextView btnCheckLogistics;

  /**
   * A nested ConstraintLayout found by id, separate from rootView, which is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout goods;

  /**
   * A RelativeLayout; the declared type here and the variable type in bind must agree with the
   * layout element.
   */
  @NonNull
  public final RelativeLayout lytListContainer;

  /**
   * RoundedImageView comes from an external library, so that class must be on the classpath for
   * this binding to load.
   */
  @NonNull
  public final RoundedImageView rivGoodsCover;

  @NonNull
  public final TextView tvAllGoodsCount;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStyle;

  /**
   * Parameters are assigned one-to-one to the fields of the same names; the constructor does no
   * checks of its own and relies on bind having rejected any missing view.
   */
  private ItemMaterielOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplyListDrawback, @NonNull TextView btnApplyRefund,
      @NonNull TextView btnCheckLogistics, @NonNull ConstraintLayout goods,
      @NonNull RelativeLayout lytListContainer, @NonNull RoundedImageView rivGoodsCover,
      @NonNull TextView tvAllGoodsCount, @NonNull TextView tvAllPrice, @NonNull TextView tvDate,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsTitle, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.btnApplyListDrawback = btnApplyListDrawback;
    this.btnApplyRefund = btnApplyRefund;
    this.btnCheckLogistics = btnCheckLogistics;
    this.goods = goods;
    this.lytListContainer = lytListContainer;
    this.rivGoodsCover = rivGoodsCover;
    this.tvAllGoodsCount = tvAllGoodsCount;
    this.tvAllPrice = tvAllPrice;
    this.tvDate = tvDate;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterielOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterielOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's ConstraintLayout root; true would
    // return parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_materiel_order, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterielOrderBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Worked case: if tvDate is absent, the first
      // eight lookups succeed, the ninth sets id to R.id.tvDate and breaks, the last five are
      // never searched, and the message names tvDate alone.
      id = R.id.btnApplyListDrawback;
      TextView btnApplyListDrawback = rootView.findViewById(id);
      if (btnApplyListDrawback == null) {
        break missingId;
      }

      id = R.id.btnApplyRefund;
      TextView btnApplyRefund = rootView.findViewById(id);
      if (btnApplyRefund == null) {
        break missingId;
      }

      id = R.id.btnCheckLogistics;
      TextView btnCheckLogistics = rootView.findViewById(id);
      if (btnCheckLogistics == null) {
        break missingId;
      }

      id = R.id.goods;
      // The nested layout is looked up like any leaf view; a null result here skips every later
      // lookup.
      ConstraintLayout goods = rootView.findViewById(id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.lytListContainer;
      RelativeLayout lytListContainer = rootView.findViewById(id);
      if (lytListContainer == null) {
        break missingId;
      }

      id = R.id.rivGoodsCover;
      RoundedImageView rivGoodsCover = rootView.findViewById(id);
      if (rivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvAllGoodsCount;
      TextView tvAllGoodsCount = rootView.findViewById(id);
      if (tvAllGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvAllPrice;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      // Eleven of the fourteen arguments are TextViews, so a swap between them still compiles but
      // binds the wrong view; the order must follow the constructor's parameter list exactly. The
      // root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMaterielOrderBinding((ConstraintLayout) rootView, btnApplyListDrawback,
          btnApplyRefund, btnCheckLogistics, goods, lytListContainer, rivGoodsCover,
          tvAllGoodsCount, tvAllPrice, tvDate, tvGoodsCount, tvGoodsTitle, tvOrderId, tvStatus,
          tvStyle);
    }
    // id names whichever lookup broke out of the block, so only that one missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
