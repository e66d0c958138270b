/*
 * Binds a category group row made of a title TextView and a nested RecyclerView inside a
 * LinearLayout root. inflate creates the row from its layout and forwards the root to bind. Bind
 * resolves the list and the title by id and fails fast with a NullPointerException naming the
 * first one missing. The binding only holds references and sets nothing on either view.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCateItemRight;

  @NonNull
  public final TextView tvChildName;

  private ItemCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCateItemRight, @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.recyclerCateItemRight = recyclerCateItemRight;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The returned view is the row root, not
    // parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_cateItem_right;
      // The nested list is looked up first, so a layout missing both views reports this id.
      RecyclerView recyclerCateItemRight = (RecyclerView) rootView.findViewById(id);
      if (recyclerCateItemRight == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = (TextView) rootView.findViewById(id);
      if (tvChildName == null) {
        break missingId;
      }

      // rootView is cast only at this point, after both children exist. A root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemCategoryItemBinding((LinearLayout) rootView, recyclerCateItemRight,
          tvChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
