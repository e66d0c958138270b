/*
 * Gives typed references to the views of the include_layout_toolbar layout, whose root must be a
 * LinearLayout. inflate creates the tree and passes its root to bind, which checks five ids in
 * declared order, throws on the first absent one, and stores the root twice, in rootView and in
 * toolbarInclude.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass; any other class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnToolbarBack;

  @NonNull
  public final TextView btnToolbarHandle;

  @NonNull
  public final RelativeLayout rltToolbarLayout;

  @NonNull
  public final LinearLayout statusBar;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout toolbarInclude;

  @NonNull
  public final TextView tvToolbarTitle;

  private IncludeLayoutToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToolbarBack, @NonNull TextView btnToolbarHandle,
      @NonNull RelativeLayout rltToolbarLayout, @NonNull LinearLayout statusBar,
      @NonNull LinearLayout toolbarInclude, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.btnToolbarHandle = btnToolbarHandle;
    this.rltToolbarLayout = rltToolbarLayout;
    this.statusBar = statusBar;
    this.toolbarInclude = toolbarInclude;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's root; a true attachToParent then calls
    // parent.addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.include_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_toolbar_back;
      TextView btnToolbarBack = rootView.findViewById(id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_handle;
      TextView btnToolbarHandle = rootView.findViewById(id);
      if (btnToolbarHandle == null) {
        break missingId;
      }

      id = R.id.rlt_toolbar_layout;
      RelativeLayout rltToolbarLayout = rootView.findViewById(id);
      if (rltToolbarLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The root is used directly, so no null check follows; a root that is not a LinearLayout
      // throws ClassCastException here once the four lookups above have passed.
      LinearLayout toolbarInclude = (LinearLayout) rootView;

      // Last lookup; if only the title is absent, all other views were found, yet bind still
      // throws.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new IncludeLayoutToolbarBinding((LinearLayout) rootView, btnToolbarBack,
          btnToolbarHandle, rltToolbarLayout, statusBar, toolbarInclude, tvToolbarTitle);
    }
    // For a missing tv_toolbar_title this reads "com.galretec.merchant:id/tv_toolbar_title", which
    // is the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
