/*
 * Gives typed access to a tab strip and view pager inside the activity_my_product layout. The
 * inflate methods build the tree and delegate to bind, which looks the views up under the ids
 * tabLayout_my_merchant and viewPager_my_merchant. This layout must therefore declare those ids
 * for binding to succeed, and the found views and the root are stored in final fields.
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

public final class ActivityMyProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutMyMerchant;

  @NonNull
  public final ViewPager viewPagerMyMerchant;

  private ActivityMyProductBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProductBinding bind(@NonNull View rootView) {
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

      // This is reached only when both lookups succeed. The root must itself be a LinearLayout or
      // the cast throws ClassCastException.
      return new ActivityMyProductBinding((LinearLayout) rootView, tabLayoutMyMerchant,
          viewPagerMyMerchant);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
