/*
 * Wraps the user protocol layout, whose LinearLayout root holds one required FrameLayout
 * container, and exposes that container as a typed field. inflate builds the tree and hands it to
 * bind. bind returns an instance only when the container is found; otherwise it throws, naming the
 * container's id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frUserProtocolContainer;

  private ActivityUserProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frUserProtocolContainer) {
    this.rootView = rootView;
    this.frUserProtocolContainer = frUserProtocolContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, id can only hold fr_user_protocol_container when the break reaches the
    // throw below.
    missingId: {
      id = R.id.fr_user_protocol_container;
      FrameLayout frUserProtocolContainer = rootView.findViewById(id);
      if (frUserProtocolContainer == null) {
        break missingId;
      }

      return new ActivityUserProtocolBinding((LinearLayout) rootView, frUserProtocolContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
