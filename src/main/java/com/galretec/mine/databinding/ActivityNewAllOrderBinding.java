/*
 * Ties the activity_new_all_order layout to three typed views under a ConstraintLayout root: a
 * FixedIndicatorView, a LinearLayout container and a ViewPager. inflate builds the tree and passes
 * its root to bind, which finds the views by id in that order. It returns a binding only when all
 * three exist, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.mine.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public final class ActivityNewAllOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedIndicatorView fixedIndicatorView;

  @NonNull
  public final LinearLayout lytTopContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private ActivityNewAllOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedIndicatorView fixedIndicatorView, @NonNull LinearLayout lytTopContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fixedIndicatorView = fixedIndicatorView;
    this.lytTopContainer = lytTopContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching, so the caller places getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAllOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // fixedIndicatorView is looked up first, then lytTopContainer, then viewPager; if the
    // indicator and the pager are both missing, only fixedIndicatorView is reported, because the
    // block exits at the first null.
    missingId: {
      id = R.id.fixedIndicatorView;
      FixedIndicatorView fixedIndicatorView = rootView.findViewById(id);
      if (fixedIndicatorView == null) {
        break missingId;
      }

      id = R.id.lytTopContainer;
      LinearLayout lytTopContainer = rootView.findViewById(id);
      if (lytTopContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new ActivityNewAllOrderBinding((ConstraintLayout) rootView, fixedIndicatorView,
          lytTopContainer, viewPager);
    }
    // getResourceName turns the id into a readable name, one ending in id/viewPager when only the
    // pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
