package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandedCity;

  @NonNull
  public final TextView tvCityPickerPosition;

  @NonNull
  public final TextView tvCityPickerSelect;

  /**
   * Callers cannot use this directly; the only path is bind, after its lookups succeed.
   */
  private ActivityCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandedCity, @NonNull TextView tvCityPickerPosition,
      @NonNull TextView tvCityPickerSelect) {
    this.rootView = rootView;
    this.expandedCity = expandedCity;
    this.tvCityPickerPosition = tvCityPickerPosition;
    this.tvCityPickerSelect = tvCityPickerSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's LayoutParams, and the adding is done by addView. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPickerBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is expanded_city, then tv_cityPicker_position, then tv_cityPicker_select.
      // When more than one is absent, the error names the earliest.
      id = R.id.expanded_city;
      ExpandableListView expandedCity = (ExpandableListView) rootView.findViewById(id);
      if (expandedCity == null) {
        break missingId;
      }

      id = R.id.tv_cityPicker_position;
      TextView tvCityPickerPosition = (TextView) rootView.findViewById(id);
      if (tvCityPickerPosition == null) {
        break missingId;
      }

      id = R.id.tv_cityPicker_select;
      TextView tvCityPickerSelect = (TextView) rootView.findViewById(id);
      if (tvCityPickerSelect == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups pass. A root that is not a
      // LinearLayout fails with ClassCastException rather than a missing-view error.
      return new ActivityCityPickerBinding((LinearLayout) rootView, expandedCity,
          tvCityPickerPosition, tvCityPickerSelect);
    }
    // Converts the failing numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
