/*
 * Binds a city picker row that pairs a TextView with a MyListView inside a LinearLayout root. The
 * inflate overloads inflate the layout and pass its root to bind, which finds both children by id,
 * casts them and builds the holder. If a child is missing, bind throws a NullPointerException
 * carrying the resource name of the first one not found. getRoot returns the root the holder was
 * built from.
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
import com.galretec.merchant.widgets.MyListView;

public final class ItemCityPickerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView lvItemCityPickerChild;

  @NonNull
  public final TextView tvItemCityPickerChild;

  private ItemCityPickerChildBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvItemCityPickerChild, @NonNull TextView tvItemCityPickerChild) {
    this.rootView = rootView;
    this.lvItemCityPickerChild = lvItemCityPickerChild;
    this.tvItemCityPickerChild = tvItemCityPickerChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the row root. When
    // attachToParent is true, addView then relies on parent being non-null.
    View root = inflater.inflate(R.layout.item_city_picker_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickerChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_item_cityPicker_child;
      // The cast to MyListView needs the layout to declare that class or a subclass under this id.
      // Any other type throws ClassCastException here, not the missing-view exception.
      MyListView lvItemCityPickerChild = (MyListView) rootView.findViewById(id);
      if (lvItemCityPickerChild == null) {
        break missingId;
      }

      id = R.id.tv_item_cityPicker_child;
      TextView tvItemCityPickerChild = (TextView) rootView.findViewById(id);
      if (tvItemCityPickerChild == null) {
        break missingId;
      }

      return new ItemCityPickerChildBinding((LinearLayout) rootView, lvItemCityPickerChild,
          tvItemCityPickerChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
