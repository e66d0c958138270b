/*
 * Exposes the three views of the profit-statistic date-select layout, a FrameLayout container, a
 * ListView and a TextView, under a LinearLayout root. Callers get an instance from inflate, which
 * inflates the layout, optionally adds it to a parent and binds it. They can also call bind on a
 * root they already hold. bind resolves the IDs one after another and never builds a partial
 * holder; the first missing ID is reported in a NullPointerException.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityProfitStatisticDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frStatisticDateContainer;

  @NonNull
  public final ListView lvStatisticDateWeek;

  @NonNull
  public final TextView tvStatisticDateShow;

  /**
   * Reachable only from bind, after all three lookups have returned non-null views.
   */
  private ActivityProfitStatisticDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frStatisticDateContainer, @NonNull ListView lvStatisticDateWeek,
      @NonNull TextView tvStatisticDateShow) {
    this.rootView = rootView;
    this.frStatisticDateContainer = frStatisticDateContainer;
    this.lvStatisticDateWeek = lvStatisticDateWeek;
    this.tvStatisticDateShow = tvStatisticDateShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfitStatisticDateSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfitStatisticDateSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the inflated root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_profit_statistic_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfitStatisticDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups below share this exit: any break skips the constructor and lands on the
    // throw.
    missingId: {
      id = R.id.fr_statistic_date_container;
      FrameLayout frStatisticDateContainer = rootView.findViewById(id);
      if (frStatisticDateContainer == null) {
        break missingId;
      }

      id = R.id.lv_statistic_date_week;
      ListView lvStatisticDateWeek = rootView.findViewById(id);
      if (lvStatisticDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_statistic_date_show;
      TextView tvStatisticDateShow = rootView.findViewById(id);
      if (tvStatisticDateShow == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityProfitStatisticDateSelectBinding((LinearLayout) rootView,
          frStatisticDateContainer, lvStatisticDateWeek, tvStatisticDateShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
