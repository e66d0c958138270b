/*
 * Binds the fragment_shop_details layout, whose root is a NestedScrollView containing one
 * TextView. inflate creates the tree, and bind fetches the TextView by id. The resulting binding's
 * getRoot returns the scroll view unchanged.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galretec.home.R;

public final class FragmentShopDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvShopDetails;

  private FragmentShopDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvShopDetails) {
    this.rootView = rootView;
    this.tvShopDetails = tvShopDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_details, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, since addView
    // is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvShopDetails;
      TextView tvShopDetails = rootView.findViewById(id);
      if (tvShopDetails == null) {
        break missingId;
      }

      // The lookup can succeed while this still throws ClassCastException if the bound view is not
      // a NestedScrollView.
      return new FragmentShopDetailsBinding((NestedScrollView) rootView, tvShopDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
