/*
 * Binds the innermost city picker row: one TextView inside a LinearLayout root. inflate loads the
 * layout and calls bind. Bind either returns a holder exposing that TextView and the root, or
 * throws when the TextView id is absent from the tree.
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

public final class ItemCityPickerGrandChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCityPickerGrandChild;

  private ItemCityPickerGrandChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCityPickerGrandChild) {
    this.rootView = rootView;
    this.tvItemCityPickerGrandChild = tvItemCityPickerGrandChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickerGrandChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickerGrandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_picker_grand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickerGrandChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, id can only hold this value when the missing-view path runs.
      id = R.id.tv_item_cityPicker_grandChild;
      TextView tvItemCityPickerGrandChild = (TextView) rootView.findViewById(id);
      if (tvItemCityPickerGrandChild == null) {
        break missingId;
      }

      return new ItemCityPickerGrandChildBinding((LinearLayout) rootView,
          tvItemCityPickerGrandChild);
    }
    // The message is the fixed prefix followed by the resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
