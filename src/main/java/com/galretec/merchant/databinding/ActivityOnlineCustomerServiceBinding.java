/*
 * Binds the activity_online_customer_service layout, holding its LinearLayout root and a single
 * RecyclerView. inflate hands the inflated root to bind, which finds the list by id and throws a
 * NullPointerException with the resource name if it is absent.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityOnlineCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCustomerService;

  private ActivityOnlineCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCustomerService) {
    this.rootView = rootView;
    this.recyclerCustomerService = recyclerCustomerService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached until
    // the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_customer_service;
      RecyclerView recyclerCustomerService = rootView.findViewById(id);
      if (recyclerCustomerService == null) {
        break missingId;
      }

      // The one lookup succeeded; findViewById assigns to RecyclerView through its generic return
      // type, so a view of another class under this id fails with ClassCastException.
      return new ActivityOnlineCustomerServiceBinding((LinearLayout) rootView,
          recyclerCustomerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
