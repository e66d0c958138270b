/*
 * Gives typed access to the tab strip and view pager inside the activity_my_merchant layout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id. It either hands root and children to the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityMyMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutMyMerchant;

  @NonNull
  public final ViewPager viewPagerMyMerchant;

  private ActivityMyMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutMyMerchant, @NonNull ViewPager viewPagerMyMerchant) {
    this.rootView = rootView;
    this.tabLayoutMyMerchant = tabLayoutMyMerchant;
    this.viewPagerMyMerchant = viewPagerMyMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The add happens only in the branch below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMerchantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabLayout_my_merchant;
      TabLayout tabLayoutMyMerchant = rootView.findViewById(id);
      if (tabLayoutMyMerchant == null) {
        break missingId;
      }

      id = R.id.viewPager_my_merchant;
      ViewPager viewPagerMyMerchant = rootView.findViewById(id);
      if (viewPagerMyMerchant == null) {
        break missingId;
      }

      return new ActivityMyMerchantBinding((LinearLayout) rootView, tabLayoutMyMerchant,
          viewPagerMyMerchant);
    }
    // This is reached only by a break, so id still holds the lookup that failed. With the tab
    // strip present but no pager, the message ends in id/viewPager_my_merchant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
