/*
 * Binds the include_mall_header layout, whose LinearLayout root holds an ImageView and a TextView,
 * to final fields. inflate creates the tree and passes its root to bind, which throws if either
 * view is absent.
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

public final class IncludeMallHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrderDetailBack;

  @NonNull
  public final TextView tvTitleMall;

  /**
   * Private, so instances come only from bind after both lookups have returned non-null views.
   */
  private IncludeMallHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrderDetailBack, @NonNull TextView tvTitleMall) {
    this.rootView = rootView;
    this.imgOrderDetailBack = imgOrderDetailBack;
    this.tvTitleMall = tvTitleMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mall_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMallHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_order_detail_back;
      ImageView imgOrderDetailBack = rootView.findViewById(id);
      if (imgOrderDetailBack == null) {
        break missingId;
      }

      id = R.id.tv_title_mall;
      TextView tvTitleMall = rootView.findViewById(id);
      if (tvTitleMall == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though both
      // lookups succeeded.
      return new IncludeMallHeaderBinding((LinearLayout) rootView, imgOrderDetailBack, tvTitleMall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
