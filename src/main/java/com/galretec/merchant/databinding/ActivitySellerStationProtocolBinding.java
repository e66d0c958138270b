/*
 * Binds the station protocol layout, giving callers its root LinearLayout and a FrameLayout
 * container found by id. The inflate overloads inflate the layout detached, optionally add it to
 * the parent, and pass it to bind. bind fails with the container's resource name if the container
 * is absent, so a returned binding always has a usable container.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivitySellerStationProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frSellerStationContainer;

  private ActivitySellerStationProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frSellerStationContainer) {
    this.rootView = rootView;
    this.frSellerStationContainer = frSellerStationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerStationProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerStationProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_station_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerStationProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container must be a FrameLayout or a subclass. A view of another type under this id
      // would make the assignment throw ClassCastException instead of reporting a missing view.
      id = R.id.fr_seller_station_container;
      FrameLayout frSellerStationContainer = rootView.findViewById(id);
      if (frSellerStationContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the container lookup succeeds. A missing
      // container is therefore reported before any root-type mismatch.
      return new ActivitySellerStationProtocolBinding((LinearLayout) rootView,
          frSellerStationContainer);
    }
    // With a single lookup, id here is always R.id.fr_seller_station_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
