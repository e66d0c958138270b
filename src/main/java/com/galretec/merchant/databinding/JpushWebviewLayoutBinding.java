/*
 * Holds typed references to a full-screen web page layout: a FullScreenView root from the push
 * library, holding a title bar, back button, title text, image, progress bar and WebView.
 * actionbarLayoutId is the root itself, so it and getRoot() are one object. Both inflate methods
 * hand the new view to bind, which builds the binding only when all six children are found.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.ui.FullScreenView;

import com.galretec.merchant.R;

public final class JpushWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FullScreenView rootView;

  @NonNull
  public final FullScreenView actionbarLayoutId;

  @NonNull
  public final WebView fullWebView;

  @NonNull
  public final ImageButton imgRichpushBtnBack;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ProgressBar pushPrograssBar;

  @NonNull
  public final RelativeLayout rlRichpushTitleBar;

  @NonNull
  public final TextView tvRichpushTitle;

  private JpushWebviewLayoutBinding(@NonNull FullScreenView rootView,
      @NonNull FullScreenView actionbarLayoutId, @NonNull WebView fullWebView,
      @NonNull ImageButton imgRichpushBtnBack, @NonNull ImageView imgView,
      @NonNull ProgressBar pushPrograssBar, @NonNull RelativeLayout rlRichpushTitleBar,
      @NonNull TextView tvRichpushTitle) {
    this.rootView = rootView;
    this.actionbarLayoutId = actionbarLayoutId;
    this.fullWebView = fullWebView;
    this.imgRichpushBtnBack = imgRichpushBtnBack;
    this.imgView = imgView;
    this.pushPrograssBar = pushPrograssBar;
    this.rlRichpushTitleBar = rlRichpushTitleBar;
    this.tvRichpushTitle = tvRichpushTitle;
  }

  @Override
  @NonNull
  public FullScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent
    // and returns the FullScreenView itself, which bind casts. A null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.jpush_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushWebviewLayoutBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a FullScreenView throws
    // ClassCastException before any child is checked.
    FullScreenView actionbarLayoutId = (FullScreenView) rootView;
    int id;
    // Each branch sets id just before leaving, so the error names exactly one view. For example,
    // with both imgView and the title text absent, the message names imgView, because it is
    // checked first.
    missingId: {
      WebView fullWebView = rootView.findViewById(R.id.fullWebView);
      if (fullWebView == null) {
        id = R.id.fullWebView;
        break missingId;
      }

      ImageButton imgRichpushBtnBack = rootView.findViewById(R.id.imgRichpushBtnBack);
      if (imgRichpushBtnBack == null) {
        id = R.id.imgRichpushBtnBack;
        break missingId;
      }

      ImageView imgView = rootView.findViewById(R.id.imgView);
      if (imgView == null) {
        id = R.id.imgView;
        break missingId;
      }

      // A child whose class does not match the declared type throws ClassCastException at the
      // assignment and never reaches the null test.
      ProgressBar pushPrograssBar = rootView.findViewById(R.id.pushPrograssBar);
      if (pushPrograssBar == null) {
        id = R.id.pushPrograssBar;
        break missingId;
      }

      RelativeLayout rlRichpushTitleBar = rootView.findViewById(R.id.rlRichpushTitleBar);
      if (rlRichpushTitleBar == null) {
        id = R.id.rlRichpushTitleBar;
        break missingId;
      }

      TextView tvRichpushTitle = rootView.findViewById(R.id.tvRichpushTitle);
      if (tvRichpushTitle == null) {
        id = R.id.tvRichpushTitle;
        break missingId;
      }

      return new JpushWebviewLayoutBinding((FullScreenView) rootView, actionbarLayoutId,
          fullWebView, imgRichpushBtnBack, imgView, pushPrograssBar, rlRichpushTitleBar,
          tvRichpushTitle);
    }
    // This line is reached only after a break. The name is resolved through the root's resources
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
