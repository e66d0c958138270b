/*
 * Binds the item_new_home_list_header layout: a ConstraintLayout root with four ImageView tiles,
 * three numbered goods slots, two LinearLayout sections, a banner image and two "more" TextViews,
 * twenty-one child views in all. inflate builds the tree, and bind resolves each id in field order
 * before constructing the binding through the private constructor. Any missing id stops bind at
 * that point with a NullPointerException naming it, so a returned binding always has every field
 * set.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNewHomeListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ImageView fields starting here are independent lookups with no shared container in
   * this class.
   */
  @NonNull
  public final ImageView ivEducation;

  @NonNull
  public final ImageView ivLiveGoods;

  @NonNull
  public final ImageView ivNearbyShop;

  @NonNull
  public final ImageView ivSmartAssistant;

  /**
   * Slots 1 to 3 are linked only by the digit in their names: lytGoodsN holds the slot,
   * rivGoodsNCover its cover, and tvGoodNPrice and tvGoodNTitle its text.
   */
  @NonNull
  public final ConstraintLayout lytGoods1;

  @NonNull
  public final ConstraintLayout lytGoods2;

  @NonNull
  public final ConstraintLayout lytGoods3;

  /**
   * lytHotGoods and lytRecommendShop are both LinearLayout, but only the id distinguishes them.
   */
  @NonNull
  public final LinearLayout lytHotGoods;

  @NonNull
  public final LinearLayout lytRecommendShop;

  @NonNull
  public final RoundedImageView rivGoods1Cover;

  @NonNull
  public final RoundedImageView rivGoods2Cover;

  @NonNull
  public final RoundedImageView rivGoods3Cover;

  /**
   * Despite its prefix this field is an ImageView, and bind looks it up as one, so the layout view
   * with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvCenterBanner;

  /**
   * Each price and title pair is both TextView, so nothing in the types prevents mixing them up.
   */
  @NonNull
  public final TextView tvGood1Price;

  @NonNull
  public final TextView tvGood1Title;

  @NonNull
  public final TextView tvGood2Price;

  @NonNull
  public final TextView tvGood2Title;

  @NonNull
  public final TextView tvGood3Price;

  @NonNull
  public final TextView tvGood3Title;

  @NonNull
  public final TextView tvMoreHotGoods;

  @NonNull
  public final TextView tvMoreShop;

  /**
   * bind passes all twenty-two arguments by position. Reordering same-typed parameters, such as
   * tvGood1Price and tvGood1Title, would compile yet silently swap the views.
   */
  private ItemNewHomeListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEducation, @NonNull ImageView ivLiveGoods,
      @NonNull ImageView ivNearbyShop, @NonNull ImageView ivSmartAssistant,
      @NonNull ConstraintLayout lytGoods1, @NonNull ConstraintLayout lytGoods2,
      @NonNull ConstraintLayout lytGoods3, @NonNull LinearLayout lytHotGoods,
      @NonNull LinearLayout lytRecommendShop, @NonNull RoundedImageView rivGoods1Cover,
      @NonNull RoundedImageView rivGoods2Cover, @NonNull RoundedImageView rivGoods3Cover,
      @NonNull ImageView tvCenterBanner, @NonNull TextView tvGood1Price,
      @NonNull TextView tvGood1Title, @NonNull TextView tvGood2Price,
      @NonNull TextView tvGood2Title, @NonNull TextView tvGood3Price,
      @NonNull TextView tvGood3Title, @NonNull TextView tvMoreHotGoods,
      @NonNull TextView tvMoreShop) {
    this.rootView = rootView;
    this.ivEducation = ivEducation;
    this.ivLiveGoods = ivLiveGoods;
    this.ivNearbyShop = ivNearbyShop;
    this.ivSmartAssistant = ivSmartAssistant;
    this.lytGoods1 = lytGoods1;
    this.lytGoods2 = lytGoods2;
    this.lytGoods3 = lytGoods3;
    this.lytHotGoods = lytHotGoods;
    this.lytRecommendShop = lytRecommendShop;
    this.rivGoods1Cover = rivGoods1Cover;
    this.rivGoods2Cover = rivGoods2Cover;
    this.rivGoods3Cover = rivGoods3Cover;
    this.tvCenterBanner = tvCenterBanner;
    this.tvGood1Price = tvGood1Price;
    this.tvGood1Title = tvGood1Title;
    this.tvGood2Price = tvGood2Price;
    this.tvGood2Title = tvGood2Title;
    this.tvGood3Price = tvGood3Price;
    this.tvGood3Title = tvGood3Title;
    this.tvMoreHotGoods = tvMoreHotGoods;
    this.tvMoreShop = tvMoreShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the header's own root for bind. When
    // attachToParent is true, the root is attached afterwards via addView.
    View root = inflater.inflate(R.layout.item_new_home_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check skip the constructor call and fall through to the
    // error; success returns from inside it.
    missingId: {
      id = R.id.ivEducation;
      ImageView ivEducation = rootView.findViewById(id);
      if (ivEducation == null) {
        break missingId;
      }

      id = R.id.ivLiveGoods;
      ImageView ivLiveGoods = rootView.findViewById(id);
      if (ivLiveGoods == null) {
        break missingId;
      }

      id = R.id.ivNearbyShop;
      ImageView ivNearbyShop = rootView.findViewById(id);
      if (ivNearbyShop == null) {
        break missingId;
      }

      id = R.id.ivSmartAssistant;
      ImageView ivSmartAssistant = rootView.findViewById(id);
      if (ivSmartAssistant == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first walk, so if this id occurred twice
      // in the layout, only the first occurrence would be bound.
      id = R.id.lytGoods1;
      ConstraintLayout lytGoods1 = rootView.findViewById(id);
      if (lytGoods1 == null) {
        break missingId;
      }

      id = R.id.lytGoods2;
      ConstraintLayout lytGoods2 = rootView.findViewById(id);
      if (lytGoods2 == null) {
        break missingId;
      }

      id = R.id.lytGoods3;
      ConstraintLayout lytGoods3 = rootView.findViewById(id);
      if (lytGoods3 == null) {
        break missingId;
      }

      id = R.id.lytHotGoods;
      LinearLayout lytHotGoods = rootView.findViewById(id);
      if (lytHotGoods == null) {
        break missingId;
      }

      id = R.id.lytRecommendShop;
      LinearLayout lytRecommendShop = rootView.findViewById(id);
      if (lytRecommendShop == null) {
        break missingId;
      }

      id = R.id.rivGoods1Cover;
      RoundedImageView rivGoods1Cover = rootView.findViewById(id);
      if (rivGoods1Cover == null) {
        break missingId;
      }

      id = R.id.rivGoods2Cover;
      RoundedImageView rivGoods2Cover = rootView.findViewById(id);
      if (rivGoods2Cover == null) {
        break missingId;
      }

      id = R.id.rivGoods3Cover;
      RoundedImageView rivGoods3Cover = rootView.findViewById(id);
      if (rivGoods3Cover == null) {
        break missingId;
      }

      // Declared as ImageView to match the field type; a TextView with this id would throw
      // ClassCastException here.
      id = R.id.tvCenterBanner;
      ImageView tvCenterBanner = rootView.findViewById(id);
      if (tvCenterBanner == null) {
        break missingId;
      }

      id = R.id.tvGood1Price;
      TextView tvGood1Price = rootView.findViewById(id);
      if (tvGood1Price == null) {
        break missingId;
      }

      id = R.id.tvGood1Title;
      TextView tvGood1Title = rootView.findViewById(id);
      if (tvGood1Title == null) {
        break missingId;
      }

      id = R.id.tvGood2Price;
      TextView tvGood2Price = rootView.findViewById(id);
      if (tvGood2Price == null) {
        break missingId;
      }

      id = R.id.tvGood2Title;
      TextView tvGood2Title = rootView.findViewById(id);
      if (tvGood2Title == null) {
        break missingId;
      }

      id = R.id.tvGood3Price;
      TextView tvGood3Price = rootView.findViewById(id);
      if (tvGood3Price == null) {
        break missingId;
      }

      id = R.id.tvGood3Title;
      TextView tvGood3Title = rootView.findViewById(id);
      if (tvGood3Title == null) {
        break missingId;
      }

      id = R.id.tvMoreHotGoods;
      TextView tvMoreHotGoods = rootView.findViewById(id);
      if (tvMoreHotGoods == null) {
        break missingId;
      }

      id = R.id.tvMoreShop;
      TextView tvMoreShop = rootView.findViewById(id);
      if (tvMoreShop == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-one lookups pass, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view error.
      return new ItemNewHomeListHeaderBinding((ConstraintLayout) rootView, ivEducation, ivLiveGoods,
          ivNearbyShop, ivSmartAssistant, lytGoods1, lytGoods2, lytGoods3, lytHotGoods,
          lytRecommendShop, rivGoods1Cover, rivGoods2Cover, rivGoods3Cover, tvCenterBanner,
          tvGood1Price, tvGood1Title, tvGood2Price, tvGood2Title, tvGood3Price, tvGood3Title,
          tvMoreHotGoods, tvMoreShop);
    }
    // id is the last value assigned before the break, which is the first id in field order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
