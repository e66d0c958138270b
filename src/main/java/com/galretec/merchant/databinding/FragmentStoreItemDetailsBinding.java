/*
 * Wraps the fragment_store_item_details layout, whose root is a NestedScrollView that must contain
 * one TextView. inflate inflates the layout and passes the root to bind. bind finds the TextView,
 * casts the root and builds the binding. If the TextView cannot be found, it throws a
 * NullPointerException naming the id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class FragmentStoreItemDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvStoreDetailsDetails;

  private FragmentStoreItemDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvStoreDetailsDetails) {
    this.rootView = rootView;
    this.tvStoreDetailsDetails = tvStoreDetailsDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view itself, not the TextView inside it.
    return rootView;
  }

  @NonNull
  public static FragmentStoreItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the attach step below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_storeDetails_details;
      TextView tvStoreDetailsDetails = rootView.findViewById(id);
      if (tvStoreDetailsDetails == null) {
        break missingId;
      }

      // The view passed to bind must be a NestedScrollView, or this cast throws
      // ClassCastException.
      return new FragmentStoreItemDetailsBinding((NestedScrollView) rootView,
          tvStoreDetailsDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
