/*
 * Holds a FrameLayout root and two ImageViews found inside it by id. Both inflate overloads end in
 * bind, which resolves the two views and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemSellerCentreImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAttachDel;

  @NonNull
  public final ImageView ivAttachFileType;

  /**
   * Private, and the fields are final, so a binding keeps pointing at the views found by bind.
   */
  private ItemSellerCentreImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAttachDel, @NonNull ImageView ivAttachFileType) {
    this.rootView = rootView;
    this.ivAttachDel = ivAttachDel;
    this.ivAttachFileType = ivAttachFileType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerCentreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerCentreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only to build layout params keeps the returned view as the new
    // FrameLayout, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_seller_centre_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerCentreImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If ivAttachDel is present but ivAttachFileType is not, id ends as the second id and the
    // message names it.
    missingId: {
      id = R.id.iv_attach_del;
      ImageView ivAttachDel = rootView.findViewById(id);
      if (ivAttachDel == null) {
        break missingId;
      }

      id = R.id.iv_attach_fileType;
      ImageView ivAttachFileType = rootView.findViewById(id);
      if (ivAttachFileType == null) {
        break missingId;
      }

      return new ItemSellerCentreImageBinding((FrameLayout) rootView, ivAttachDel,
          ivAttachFileType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
