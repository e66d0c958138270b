/*
 * Binds the include_order_item layout, a LinearLayout holding one ImageView and five TextViews, to
 * public final fields so callers can set an item's image and texts without repeated lookups.
 * inflate builds the tree and passes its root to bind. bind checks each id in turn and either
 * returns a complete binding or throws, naming the first view it could not find.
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

public final class IncludeOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemOder;

  @NonNull
  public final TextView tvIsshowDrawback;

  @NonNull
  public final TextView tvItemMoney;

  @NonNull
  public final TextView tvItemOrderCount;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderStyle;

  /**
   * Private, so every instance has passed bind's null checks; the fields are final and never
   * reassigned.
   */
  private IncludeOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemOder,
      @NonNull TextView tvIsshowDrawback, @NonNull TextView tvItemMoney,
      @NonNull TextView tvItemOrderCount, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderStyle) {
    this.rootView = rootView;
    this.imgItemOder = imgItemOder;
    this.tvIsshowDrawback = tvIsshowDrawback;
    this.tvItemMoney = tvItemMoney;
    this.tvItemOrderCount = tvItemOrderCount;
    this.tvOrderName = tvOrderName;
    this.tvOrderStyle = tvOrderStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is unattached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_order_item, parent, false);
    // Attaching is done here rather than in the inflate call, because inflating with attach true
    // would return parent, and bind needs the item's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups run from img_item_oder to tv_order_style; if img_item_oder is missing, nothing
    // else is searched and the error names it.
    missingId: {
      id = R.id.img_item_oder;
      ImageView imgItemOder = rootView.findViewById(id);
      if (imgItemOder == null) {
        break missingId;
      }

      id = R.id.tv_isshow_drawback;
      TextView tvIsshowDrawback = rootView.findViewById(id);
      if (tvIsshowDrawback == null) {
        break missingId;
      }

      id = R.id.tv_item_money;
      TextView tvItemMoney = rootView.findViewById(id);
      if (tvItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_order_count;
      TextView tvItemOrderCount = rootView.findViewById(id);
      if (tvItemOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = rootView.findViewById(id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_style;
      TextView tvOrderStyle = rootView.findViewById(id);
      if (tvOrderStyle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new IncludeOrderItemBinding((LinearLayout) rootView, imgItemOder, tvIsshowDrawback,
          tvItemMoney, tvItemOrderCount, tvOrderName, tvOrderStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
