/*
 * Wraps the views of the item_detail_style layout so callers reach its RecyclerView and TextView
 * through typed fields instead of repeated lookups. Callers either inflate, which builds the
 * layout and then delegates to bind, or call bind on a view already inflated from that layout.
 * bind checks each required child and throws as soon as one is absent.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.mall.R;

public final class ItemDetailStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDetailStyle;

  @NonNull
  public final TextView tvGoodsStyleName;

  private ItemDetailStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDetailStyle, @NonNull TextView tvGoodsStyleName) {
    this.rootView = rootView;
    this.recyclerDetailStyle = recyclerDetailStyle;
    this.tvGoodsStyleName = tvGoodsStyleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can still supply layout parameters, while attaching
    // stays under this method's control; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_detail_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailStyleBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first child not found; a missing tv_goods_style_name, for example, skips the return and
    // reaches the throw with that id.
    missingId: {
      id = R.id.recycler_detail_style;
      RecyclerView recyclerDetailStyle = rootView.findViewById(id);
      if (recyclerDetailStyle == null) {
        break missingId;
      }

      id = R.id.tv_goods_style_name;
      TextView tvGoodsStyleName = rootView.findViewById(id);
      if (tvGoodsStyleName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemDetailStyleBinding((LinearLayout) rootView, recyclerDetailStyle,
          tvGoodsStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
