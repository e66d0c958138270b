/*
 * Wraps the main screen's layout so callers reach its RelativeLayout root, a SpaceNavigationView
 * and a ViewPager through typed final fields. Both inflate overloads lead into bind, which looks
 * each view up under the root and either builds the object or throws, naming the first absent id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.luseen.spacenavigation.SpaceNavigationView;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpaceNavigationView spaceNavigationView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SpaceNavigationView spaceNavigationView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.spaceNavigationView = spaceNavigationView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, while parent still
    // supplies layout params; attaching is done by hand below, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.spaceNavigationView;
      SpaceNavigationView spaceNavigationView = rootView.findViewById(id);
      if (spaceNavigationView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another class
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityNewMainBinding((RelativeLayout) rootView, spaceNavigationView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
