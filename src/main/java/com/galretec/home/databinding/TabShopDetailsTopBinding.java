/*
 * Binds the tab_shop_details_top layout, whose whole content is a single TextView, so the binding
 * holds only that root and looks up no children. inflate() behaves as in the other bindings, and
 * bind() casts the given view to TextView.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.home.R;

public final class TabShopDetailsTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TabShopDetailsTopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabShopDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabShopDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_shop_details_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabShopDetailsTopBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only validation, and it reports a
    // null view under the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    return new TabShopDetailsTopBinding((TextView) rootView);
  }
}
