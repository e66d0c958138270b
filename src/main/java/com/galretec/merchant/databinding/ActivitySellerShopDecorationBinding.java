/*
 * Binds the shop decoration layout, whose root LinearLayout is the single view it exposes, as both
 * getRoot and lnrSellerStationed. inflate creates the view detached, optionally attaches it to the
 * parent, and then calls bind. bind performs no child lookups and cannot report a missing view.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivitySellerShopDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrSellerStationed;

  private ActivitySellerShopDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrSellerStationed) {
    this.rootView = rootView;
    this.lnrSellerStationed = lnrSellerStationed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerShopDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerShopDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_shop_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerShopDecorationBinding bind(@NonNull View rootView) {
    // Rejects null before the casts, which would otherwise accept it silently and build a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lnrSellerStationed and rootView are the same object. The cast throws ClassCastException if
    // the layout's root is not a LinearLayout.
    LinearLayout lnrSellerStationed = (LinearLayout) rootView;

    return new ActivitySellerShopDecorationBinding((LinearLayout) rootView, lnrSellerStationed);
  }
}
