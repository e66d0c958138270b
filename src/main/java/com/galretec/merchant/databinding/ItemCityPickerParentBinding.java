/*
 * Binds the top-level city picker row, a LinearLayout holding one TextView. The inflate overloads
 * build the row from its layout and pass the root to bind. Bind looks up the TextView and stores
 * it with the root in the immutable holder, or throws naming the id when the lookup fails.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemCityPickerParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCityPickerParent;

  private ItemCityPickerParentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCityPickerParent) {
    this.rootView = rootView;
    this.tvItemCityPickerParent = tvItemCityPickerParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickerParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickerParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true, addView does it, so
    // the returned root stays the row and is not parent.
    View root = inflater.inflate(R.layout.item_city_picker_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickerParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_cityPicker_parent;
      // findViewById searches the root and its descendants, so the TextView may sit at any depth
      // under the root.
      TextView tvItemCityPickerParent = (TextView) rootView.findViewById(id);
      if (tvItemCityPickerParent == null) {
        break missingId;
      }

      return new ItemCityPickerParentBinding((LinearLayout) rootView, tvItemCityPickerParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
