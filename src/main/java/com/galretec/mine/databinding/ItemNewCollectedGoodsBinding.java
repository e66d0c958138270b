/*
 * Binds the item_new_collected_goods layout, whose root is a SwipeItemLayout, to typed fields for
 * a delete Button, a RoundedImageView and three TextViews. Callers get an instance from inflate,
 * which inflates the layout and delegates to bind, or they call bind directly on a view tree that
 * already exists. bind resolves the children by ID in declaration order and throws on the first
 * one missing, so it never constructs a partially filled binding.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SwipeItemLayout;
import com.galretec.mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNewCollectedGoodsBinding implements ViewBinding {
  /**
   * Typed as SwipeItemLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RoundedImageView rivGoodsCover;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPrice;

  private ItemNewCollectedGoodsBinding(@NonNull SwipeItemLayout rootView, @NonNull Button btnDelete,
      @NonNull RoundedImageView rivGoodsCover, @NonNull TextView tvCollectCount,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.rivGoodsCover = rivGoodsCover;
    this.tvCollectCount = tvCollectCount;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCollectedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left without container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCollectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to work out layout params. Adding the root in a separate step keeps the
    // returned binding built around the item view and not the container. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_new_collected_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCollectedGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // findViewById searches rootView and every view below it, so btnDelete need not be a direct
      // child; if an ID appears twice, the first match found is used.
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.rivGoodsCover;
      RoundedImageView rivGoodsCover = rootView.findViewById(id);
      if (rivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = rootView.findViewById(id);
      if (tvCollectCount == null) {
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

      // The root element of the layout must be a SwipeItemLayout, or this cast throws
      // ClassCastException.
      return new ItemNewCollectedGoodsBinding((SwipeItemLayout) rootView, btnDelete, rivGoodsCover,
          tvCollectCount, tvGoodsTitle, tvPrice);
    }
    // Example: if tvCollectCount is the first view missing, btnDelete and rivGoodsCover were
    // found, id holds the tvCollectCount ID, and the message ends in id/tvCollectCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
