/*
 * Binds one instance of the item_new_home_goods layout: a ConstraintLayout holding a
 * RoundedImageView cover, an AndRatingBar and five TextViews. inflate creates the tree, and bind
 * resolves the seven children in field order. The binding is built only when every child is
 * present, so all public fields are non-null. Otherwise the first missing id is reported by name.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

import per.wsj.library.AndRatingBar;

public final class ItemNewHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGoodsCover;

  /**
   * Typed AndRatingBar, so the view carrying this id must be that class or a subclass, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvScore;

  private ItemNewHomeGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGoodsCover, @NonNull AndRatingBar ratingBar,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvExtraInfo,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.ratingBar = ratingBar;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvExtraInfo = tvExtraInfo;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it, leaving the caller to decide when it is attached.
   */
  @NonNull
  public static ItemNewHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from ivGoodsCover to tvScore. If only tvScore is missing, six lookups succeed
    // before the error names tvScore.
    missingId: {
      id = R.id.ivGoodsCover;
      RoundedImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AndRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo;
      TextView tvExtraInfo = rootView.findViewById(id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Arguments are positional, and five of them are TextView, so swapping any two here compiles
      // but binds the wrong views.
      return new ItemNewHomeGoodsBinding((ConstraintLayout) rootView, ivGoodsCover, ratingBar,
          tvAddress, tvDistance, tvExtraInfo, tvGoodsTitle, tvScore);
    }
    // Converts the integer id into its resource name so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
