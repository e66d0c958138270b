/*
 * Wraps the post_order_item layout, whose root is a LinearLayout, and gives typed final fields for
 * one RoundedImageView and four TextViews. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds each child by ID in order and throws on the first that is absent, so a
 * returned binding always holds all five views.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PostOrderItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgPostItemOder;

  @NonNull
  public final TextView tvPostItemMoney;

  @NonNull
  public final TextView tvPostItemOrderCount;

  @NonNull
  public final TextView tvPostOrderName;

  @NonNull
  public final TextView tvPostOrderStyle;

  private PostOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgPostItemOder, @NonNull TextView tvPostItemMoney,
      @NonNull TextView tvPostItemOrderCount, @NonNull TextView tvPostOrderName,
      @NonNull TextView tvPostOrderStyle) {
    this.rootView = rootView;
    this.imgPostItemOder = imgPostItemOder;
    this.tvPostItemMoney = tvPostItemMoney;
    this.tvPostItemOrderCount = tvPostItemOrderCount;
    this.tvPostOrderName = tvPostOrderName;
    this.tvPostOrderStyle = tvPostOrderStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so container layout params are not applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets parent set the layout params and keeps root as
    // the item view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.post_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOrderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The layout IDs use underscores, for example img_post_item_oder, while the fields use camel
      // case. When renaming views in the layout, search by the ID form.
      id = R.id.img_post_item_oder;
      RoundedImageView imgPostItemOder = rootView.findViewById(id);
      if (imgPostItemOder == null) {
        break missingId;
      }

      id = R.id.tv_post_item_money;
      TextView tvPostItemMoney = rootView.findViewById(id);
      if (tvPostItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_post_item_order_count;
      TextView tvPostItemOrderCount = rootView.findViewById(id);
      if (tvPostItemOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_post_order_name;
      TextView tvPostOrderName = rootView.findViewById(id);
      if (tvPostOrderName == null) {
        break missingId;
      }

      id = R.id.tv_post_order_style;
      TextView tvPostOrderStyle = rootView.findViewById(id);
      if (tvPostOrderStyle == null) {
        break missingId;
      }

      // The four TextView arguments share a type, so their order must follow the constructor's
      // parameters. The root element must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PostOrderItemBinding((LinearLayout) rootView, imgPostItemOder, tvPostItemMoney,
          tvPostItemOrderCount, tvPostOrderName, tvPostOrderStyle);
    }
    // Example: if tv_post_item_money is the first view missing, id holds its ID and the message
    // ends in id/tv_post_item_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
