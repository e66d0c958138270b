/*
 * Binds a small layout made of a FrameLayout root and two TextViews, one for a detail number and
 * one for a detail style. Both inflate methods end in bind, which requires both texts and throws
 * naming the first missing one.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.mall.R;

public final class ItemChildDetailStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGoodsDetailNo;

  @NonNull
  public final TextView tvGoodsDetailStyle;

  /**
   * Private; bind calls it only after both TextViews were found.
   */
  private ItemChildDetailStyleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGoodsDetailNo, @NonNull TextView tvGoodsDetailStyle) {
    this.rootView = rootView;
    this.tvGoodsDetailNo = tvGoodsDetailNo;
    this.tvGoodsDetailStyle = tvGoodsDetailStyle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDetailStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemChildDetailStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_child_detail_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a FrameLayout.
   */
  @NonNull
  public static ItemChildDetailStyleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below.
    missingId: {
      // The id uses snake_case, tv_goods_detail_no, while the field is tvGoodsDetailNo.
      id = R.id.tv_goods_detail_no;
      TextView tvGoodsDetailNo = rootView.findViewById(id);
      if (tvGoodsDetailNo == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_style;
      TextView tvGoodsDetailStyle = rootView.findViewById(id);
      if (tvGoodsDetailStyle == null) {
        break missingId;
      }

      return new ItemChildDetailStyleBinding((FrameLayout) rootView, tvGoodsDetailNo,
          tvGoodsDetailStyle);
    }
    // Looks up the name of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
