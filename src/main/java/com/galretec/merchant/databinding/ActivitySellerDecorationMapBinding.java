/*
 * Binds the decoration map layout, giving callers its root LinearLayout and a MapView from the
 * com.amap.api.maps package. Both inflate overloads inflate the layout detached and finish in
 * bind. bind resolves the one child by id and throws with the resource name if it is absent.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.galretec.merchant.R;

public final class ActivitySellerDecorationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapViewDecorationSelect;

  private ActivitySellerDecorationMapBinding(@NonNull LinearLayout rootView,
      @NonNull MapView mapViewDecorationSelect) {
    this.rootView = rootView;
    this.mapViewDecorationSelect = mapViewDecorationSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerDecorationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerDecorationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so root is the inflated layout. The optional attach to parent
    // below happens only after inflation succeeds.
    View root = inflater.inflate(R.layout.activity_seller_decoration_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerDecorationMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so if the MapView is missing, the error always names
      // R.id.mapView_decoration_select.
      id = R.id.mapView_decoration_select;
      MapView mapViewDecorationSelect = rootView.findViewById(id);
      if (mapViewDecorationSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The MapView is stored as found,
      // with no further setup.
      return new ActivitySellerDecorationMapBinding((LinearLayout) rootView,
          mapViewDecorationSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
