/*
 * Holds typed references to a station column row: a LinearLayout root with a check box, a divider
 * view and a name text view. linearStation is not a separate child but the root itself, so it and
 * getRoot() return the same object. Both inflate methods hand the new view to bind, which fails on
 * the first missing child.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemStationColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkStationItemSelect;

  @NonNull
  public final View dividerLineGoods;

  @NonNull
  public final LinearLayout linearStation;

  @NonNull
  public final TextView tvStationItemName;

  private ItemStationColumnBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkStationItemSelect, @NonNull View dividerLineGoods,
      @NonNull LinearLayout linearStation, @NonNull TextView tvStationItemName) {
    this.rootView = rootView;
    this.chkStationItemSelect = chkStationItemSelect;
    this.dividerLineGoods = dividerLineGoods;
    this.linearStation = linearStation;
    this.tvStationItemName = tvStationItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens by hand so that the
    // return value is the row, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_station_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chk_station_item_select;
      CheckBox chkStationItemSelect = rootView.findViewById(id);
      if (chkStationItemSelect == null) {
        break missingId;
      }

      // dividerLineGoods is kept as a plain View, so a widget of any type with this id satisfies
      // the lookup.
      id = R.id.divider_line_goods;
      View dividerLineGoods = rootView.findViewById(id);
      if (dividerLineGoods == null) {
        break missingId;
      }

      // No lookup is made here because the root is reused. A root that is not a LinearLayout
      // throws ClassCastException before the name lookup runs.
      LinearLayout linearStation = (LinearLayout) rootView;

      id = R.id.tv_station_item_name;
      TextView tvStationItemName = rootView.findViewById(id);
      if (tvStationItemName == null) {
        break missingId;
      }

      return new ItemStationColumnBinding((LinearLayout) rootView, chkStationItemSelect,
          dividerLineGoods, linearStation, tvStationItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
