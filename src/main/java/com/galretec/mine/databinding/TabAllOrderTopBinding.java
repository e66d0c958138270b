/*
 * Binds the tab_all_order_top layout, whose root element is a single TextView with no child views
 * to look up. Either inflate overload inflates the layout and passes the root to bind. bind only
 * rejects a null root and casts it to TextView before building the binding.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

public final class TabAllOrderTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root is the only field; there are no child view fields.
   */
  private TabAllOrderTopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAllOrderTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAllOrderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_all_order_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAllOrderTopBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabAllOrderTopBinding((TextView) rootView);
  }
}
