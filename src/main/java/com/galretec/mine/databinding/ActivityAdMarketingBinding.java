/*
 * Ties the activity_ad_marketing layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the list, the refresh layout and the title bar by id and builds
 * the binding only when all three are found. The root must be a LinearLayout, because bind casts
 * it to one.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

public final class ActivityAdMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAdMarkingList;

  @NonNull
  public final SwipeRefreshLayout srlAdMarkingList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has already checked for null.
   */
  private ActivityAdMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAdMarkingList, @NonNull SwipeRefreshLayout srlAdMarkingList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvAdMarkingList = rvAdMarkingList;
    this.srlAdMarkingList = srlAdMarkingList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because adding happens in the next step;
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ad_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdMarketingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block works as an early exit: the first null lookup jumps past the return to the
    // throw, so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.rv_ad_marking_list;
      RecyclerView rvAdMarkingList = rootView.findViewById(id);
      if (rvAdMarkingList == null) {
        break missingId;
      }

      id = R.id.srlAdMarkingList;
      SwipeRefreshLayout srlAdMarkingList = rootView.findViewById(id);
      if (srlAdMarkingList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAdMarketingBinding((LinearLayout) rootView, rvAdMarkingList,
          srlAdMarkingList, titleBar);
    }
    // getResourceName turns the numeric id into its resource name, one ending in
    // id/rv_ad_marking_list for the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
