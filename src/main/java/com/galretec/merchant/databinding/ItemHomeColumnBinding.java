/*
 * Inflates or wraps the item_home_column layout and keeps typed references to its LinearLayout
 * root, one ImageView and one TextView. Both inflate overloads end in bind, which looks up each
 * child by id and either builds the holder or throws, so a caller gets every field non-null or no
 * object at all.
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

public final class ItemHomeColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeItemColumn;

  @NonNull
  public final TextView tvHomeItemColumn;

  private ItemHomeColumnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeItemColumn, @NonNull TextView tvHomeItemColumn) {
    this.rootView = rootView;
    this.ivHomeItemColumn = ivHomeItemColumn;
    this.tvHomeItemColumn = tvHomeItemColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, with attachToRoot
    // false; with true the inflater would return the parent, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_home_column, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false, so it never touches parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColumnBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_home_item_column;
      ImageView ivHomeItemColumn = rootView.findViewById(id);
      if (ivHomeItemColumn == null) {
        break missingId;
      }

      id = R.id.tv_home_item_column;
      TextView tvHomeItemColumn = rootView.findViewById(id);
      if (tvHomeItemColumn == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new ItemHomeColumnBinding((LinearLayout) rootView, ivHomeItemColumn,
          tvHomeItemColumn);
    }
    // getResourceName turns the failing integer id into its readable package:type/entry name, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
