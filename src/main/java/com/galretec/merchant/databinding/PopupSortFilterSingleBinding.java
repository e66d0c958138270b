/*
 * Wraps the popup_sort_filter_single layout, a LinearLayout root holding one ListView, in a
 * binding whose fields are all final. The inflate overloads inflate the layout, optionally add it
 * to a parent, and pass it to bind. bind either returns the binding or throws a
 * NullPointerException naming lv_popup_sort_filter_single when that list is absent.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupSortFilterSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPopupSortFilterSingle;

  private PopupSortFilterSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvPopupSortFilterSingle) {
    this.rootView = rootView;
    this.lvPopupSortFilterSingle = lvPopupSortFilterSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortFilterSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, giving a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortFilterSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; a true value is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_sort_filter_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortFilterSingleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.lv_popup_sort_filter_single;
      ListView lvPopupSortFilterSingle = rootView.findViewById(id);
      if (lvPopupSortFilterSingle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new PopupSortFilterSingleBinding((LinearLayout) rootView, lvPopupSortFilterSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
