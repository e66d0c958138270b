/*
 * Wraps the popup_sort_filter layout in an object holding its LinearLayout root and two ListViews.
 * Both inflate overloads end in bind, which finds each list by ID in turn and builds the binding
 * only when both are present; otherwise it throws a NullPointerException that names the missing
 * ID. The views are then read through the final fields rather than looked up again.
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

public final class PopupSortFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPopupBigSortFilter;

  @NonNull
  public final ListView lvPopupLittleSortFilter;

  private PopupSortFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvPopupBigSortFilter, @NonNull ListView lvPopupLittleSortFilter) {
    this.rootView = rootView;
    this.lvPopupBigSortFilter = lvPopupBigSortFilter;
    this.lvPopupLittleSortFilter = lvPopupLittleSortFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's layout params; the
    // addView below attaches it, and passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.popup_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.lv_popup_bigSort_filter;
      ListView lvPopupBigSortFilter = rootView.findViewById(id);
      if (lvPopupBigSortFilter == null) {
        break missingId;
      }

      id = R.id.lv_popup_littleSort_filter;
      ListView lvPopupLittleSortFilter = rootView.findViewById(id);
      if (lvPopupLittleSortFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new PopupSortFilterBinding((LinearLayout) rootView, lvPopupBigSortFilter,
          lvPopupLittleSortFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
