/*
 * Binds a customer service entry: an ImageView and a TextView under a LinearLayout root. The
 * inflate overloads load the layout and pass its root to bind. Bind finds the image and text by
 * id, then stores them and the root in final fields. A missing child produces a
 * NullPointerException with its resource name.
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

public final class ItemCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final TextView tvCustomerService;

  private ItemCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomerService,
      @NonNull TextView tvCustomerService) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.tvCustomerService = tvCustomerService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root. With true, the returned view would be
    // parent, and the LinearLayout cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.item_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_customer_service;
      // The image is looked up first and the text second. If only the text view is absent, id has
      // already moved on to its value before the break.
      ImageView ivCustomerService = (ImageView) rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = (TextView) rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      return new ItemCustomerServiceBinding((LinearLayout) rootView, ivCustomerService,
          tvCustomerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
