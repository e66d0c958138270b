/*
 * Binds the item_logistics_return layout: a LinearLayout root holding a divider, an ImageView and
 * a TextView. Each inflate overload inflates without attaching, optionally adds the view to the
 * parent, and then calls bind. bind resolves the three children by id in a fixed order. It returns
 * a holder only when every child is found, and otherwise throws, naming the first missing id.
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

public final class ItemLogisticsReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id; the two other fields need
   * the matching widget type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View dividerLineGoods;

  @NonNull
  public final ImageView imgCheckLogistics;

  @NonNull
  public final TextView tvLogisticsItemName;

  private ItemLogisticsReturnBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLineGoods, @NonNull ImageView imgCheckLogistics,
      @NonNull TextView tvLogisticsItemName) {
    this.rootView = rootView;
    this.dividerLineGoods = dividerLineGoods;
    this.imgCheckLogistics = imgCheckLogistics;
    this.tvLogisticsItemName = tvLogisticsItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root; a true value would return the parent,
    // and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.item_logistics_return, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsReturnBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // The divider is checked first. If it and the name TextView are both absent, the divider id
      // alone appears in the message, because the first null leaves the block.
      id = R.id.divider_line_goods;
      View dividerLineGoods = rootView.findViewById(id);
      if (dividerLineGoods == null) {
        break missingId;
      }

      id = R.id.img_check_logistics;
      ImageView imgCheckLogistics = rootView.findViewById(id);
      if (imgCheckLogistics == null) {
        break missingId;
      }

      id = R.id.tv_logistics_item_name;
      TextView tvLogisticsItemName = rootView.findViewById(id);
      if (tvLogisticsItemName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a layout whose root is not a
      // LinearLayout throws ClassCastException at this point.
      return new ItemLogisticsReturnBinding((LinearLayout) rootView, dividerLineGoods,
          imgCheckLogistics, tvLogisticsItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
