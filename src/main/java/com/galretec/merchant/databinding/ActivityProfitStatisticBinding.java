/*
 * Pairs the profit-statistic layout's TabLayout with its ViewPager under a LinearLayout root. The
 * inflate methods build the layout and call bind. bind fetches both views by ID and returns the
 * holder, or throws a NullPointerException naming the first ID it failed to find. This class only
 * looks the views up; nothing here links the tabs to the pages.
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

public final class ActivityProfitStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutProfitStatistic;

  @NonNull
  public final ViewPager viewPagerProfitStatistic;

  private ActivityProfitStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutProfitStatistic, @NonNull ViewPager viewPagerProfitStatistic) {
    this.rootView = rootView;
    this.tabLayoutProfitStatistic = tabLayoutProfitStatistic;
    this.viewPagerProfitStatistic = viewPagerProfitStatistic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfitStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfitStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profit_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfitStatisticBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on the first null lookup. tabLayout_profit_statistic is tried
    // before viewPager_profit_statistic, so if both are absent the tab layout's ID is reported.
    missingId: {
      id = R.id.tabLayout_profit_statistic;
      TabLayout tabLayoutProfitStatistic = rootView.findViewById(id);
      if (tabLayoutProfitStatistic == null) {
        break missingId;
      }

      id = R.id.viewPager_profit_statistic;
      ViewPager viewPagerProfitStatistic = rootView.findViewById(id);
      if (viewPagerProfitStatistic == null) {
        break missingId;
      }

      return new ActivityProfitStatisticBinding((LinearLayout) rootView, tabLayoutProfitStatistic,
          viewPagerProfitStatistic);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
