/*
 * Gives typed access to the single ImageView in the activity_my_portrait_setting layout. The
 * inflate overloads build the layout and delegate to bind. bind checks for iv_myPortrait_set and
 * then wraps the root, cast to LinearLayout, together with that image view.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityMyPortraitSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyPortraitSet;

  private ActivityMyPortraitSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyPortraitSet) {
    this.rootView = rootView;
    this.ivMyPortraitSet = ivMyPortraitSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPortraitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPortraitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_portrait_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPortraitSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_myPortrait_set;
      ImageView ivMyPortraitSet = rootView.findViewById(id);
      if (ivMyPortraitSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when the image view is found.
      return new ActivityMyPortraitSettingBinding((LinearLayout) rootView, ivMyPortraitSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
