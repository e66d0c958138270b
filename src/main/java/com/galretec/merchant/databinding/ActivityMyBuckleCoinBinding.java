/*
 * Binds the activity_my_buckle_coin layout: a LinearLayout root holding a Material TabLayout, a
 * TextView and a ViewPager. inflate creates the view tree and passes it to bind. bind resolves
 * each child by id and returns a binding only when all three are found. Otherwise it throws with
 * the name of the first missing id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyBuckleCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutMyCoin;

  @NonNull
  public final TextView tvMyCoinCount;

  @NonNull
  public final ViewPager viewPagerMyCoin;

  /**
   * The tab strip and pager are stored separately. Nothing here links them, so any pairing between
   * them happens outside this binding.
   */
  private ActivityMyBuckleCoinBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutMyCoin, @NonNull TextView tvMyCoinCount,
      @NonNull ViewPager viewPagerMyCoin) {
    this.rootView = rootView;
    this.tabLayoutMyCoin = tabLayoutMyCoin;
    this.tvMyCoinCount = tvMyCoinCount;
    this.viewPagerMyCoin = viewPagerMyCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBuckleCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBuckleCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. The root joins parent only through the addView below, and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_buckle_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBuckleCoinBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The tab layout is checked first, so if both it and the pager are missing, the error names
      // only R.id.tabLayout_my_coin.
      id = R.id.tabLayout_my_coin;
      TabLayout tabLayoutMyCoin = rootView.findViewById(id);
      if (tabLayoutMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_myCoin_count;
      TextView tvMyCoinCount = rootView.findViewById(id);
      if (tvMyCoinCount == null) {
        break missingId;
      }

      id = R.id.viewPager_my_coin;
      ViewPager viewPagerMyCoin = rootView.findViewById(id);
      if (viewPagerMyCoin == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException instead
      // of the missing-view error.
      return new ActivityMyBuckleCoinBinding((LinearLayout) rootView, tabLayoutMyCoin,
          tvMyCoinCount, viewPagerMyCoin);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
