/*
 * Wraps the include_layout_webview layout, whose FrameLayout root is the only view exposed:
 * frWebViewContainer and getRoot return that same object. With no ids to find, bind fails only on
 * a null root or a root that is not a FrameLayout.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeLayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frWebViewContainer;

  private IncludeLayoutWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frWebViewContainer) {
    this.rootView = rootView;
    this.frWebViewContainer = frWebViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root; attaching, if requested, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutWebviewBinding bind(@NonNull View rootView) {
    // Needed because casting null never throws: without this check, a null root would yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    FrameLayout frWebViewContainer = (FrameLayout) rootView;

    return new IncludeLayoutWebviewBinding((FrameLayout) rootView, frWebViewContainer);
  }
}
