/*
 * Gives typed access to the tab strip and view pager of the activity_my_private_flow layout.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both routes end in bind, which finds tabLayout_private_flow and then
 * viewPager_private_flow and stores them with the root in final fields.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyPrivateFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutPrivateFlow;

  @NonNull
  public final ViewPager viewPagerPrivateFlow;

  private ActivityMyPrivateFlowBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutPrivateFlow, @NonNull ViewPager viewPagerPrivateFlow) {
    this.rootView = rootView;
    this.tabLayoutPrivateFlow = tabLayoutPrivateFlow;
    this.viewPagerPrivateFlow = viewPagerPrivateFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivateFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the caller must place
    // getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivateFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_private_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivateFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both views are absent, only
    // tabLayout_private_flow is reported, because id is never advanced past it.
    missingId: {
      id = R.id.tabLayout_private_flow;
      TabLayout tabLayoutPrivateFlow = rootView.findViewById(id);
      if (tabLayoutPrivateFlow == null) {
        break missingId;
      }

      id = R.id.viewPager_private_flow;
      ViewPager viewPagerPrivateFlow = rootView.findViewById(id);
      if (viewPagerPrivateFlow == null) {
        break missingId;
      }

      return new ActivityMyPrivateFlowBinding((LinearLayout) rootView, tabLayoutPrivateFlow,
          viewPagerPrivateFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
