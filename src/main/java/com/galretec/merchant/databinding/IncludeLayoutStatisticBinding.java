/*
 * Gives typed references to three radio buttons, their radio group and two text views of the
 * include_layout_statistic layout, whose root must be a LinearLayout. inflate creates the tree and
 * passes its root to bind, which finds each view by id in declared order and stops at the first
 * missing one with a NullPointerException naming its id, so a binding never holds an absent view.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeLayoutStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbProfitStatisticDay;

  @NonNull
  public final RadioButton rbProfitStatisticMonth;

  @NonNull
  public final RadioButton rbProfitStatisticWeek;

  /**
   * Looked up separately from the three buttons; bind does not check that they are children of
   * this group.
   */
  @NonNull
  public final RadioGroup rgProfitStatisticFilter;

  @NonNull
  public final TextView tvProfitStatisticCalendar;

  @NonNull
  public final TextView tvProfitStatisticDisplay;

  /**
   * Private, so only bind creates instances, after every argument has been found.
   */
  private IncludeLayoutStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbProfitStatisticDay, @NonNull RadioButton rbProfitStatisticMonth,
      @NonNull RadioButton rbProfitStatisticWeek, @NonNull RadioGroup rgProfitStatisticFilter,
      @NonNull TextView tvProfitStatisticCalendar, @NonNull TextView tvProfitStatisticDisplay) {
    this.rootView = rootView;
    this.rbProfitStatisticDay = rbProfitStatisticDay;
    this.rbProfitStatisticMonth = rbProfitStatisticMonth;
    this.rbProfitStatisticWeek = rbProfitStatisticWeek;
    this.rgProfitStatisticFilter = rgProfitStatisticFilter;
    this.tvProfitStatisticCalendar = tvProfitStatisticCalendar;
    this.tvProfitStatisticDisplay = tvProfitStatisticDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root; when
    // attachToParent is true, the root is added to parent just after, so parent must not be null.
    View root = inflater.inflate(R.layout.include_layout_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutStatisticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Buttons are checked as day, month, then week, following declared order; with week and the
      // group both absent, week's id is the one reported.
      id = R.id.rb_profit_statistic_day;
      RadioButton rbProfitStatisticDay = rootView.findViewById(id);
      if (rbProfitStatisticDay == null) {
        break missingId;
      }

      id = R.id.rb_profit_statistic_month;
      RadioButton rbProfitStatisticMonth = rootView.findViewById(id);
      if (rbProfitStatisticMonth == null) {
        break missingId;
      }

      id = R.id.rb_profit_statistic_week;
      RadioButton rbProfitStatisticWeek = rootView.findViewById(id);
      if (rbProfitStatisticWeek == null) {
        break missingId;
      }

      id = R.id.rg_profit_statistic_filter;
      // A view with this id that is not a RadioGroup throws ClassCastException on assignment
      // rather than being reported as missing.
      RadioGroup rgProfitStatisticFilter = rootView.findViewById(id);
      if (rgProfitStatisticFilter == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_calendar;
      TextView tvProfitStatisticCalendar = rootView.findViewById(id);
      if (tvProfitStatisticCalendar == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_display;
      TextView tvProfitStatisticDisplay = rootView.findViewById(id);
      if (tvProfitStatisticDisplay == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have passed; a root of another class
      // throws ClassCastException at this point.
      return new IncludeLayoutStatisticBinding((LinearLayout) rootView, rbProfitStatisticDay,
          rbProfitStatisticMonth, rbProfitStatisticWeek, rgProfitStatisticFilter,
          tvProfitStatisticCalendar, tvProfitStatisticDisplay);
    }
    // The message carries the full resource name of the first missing id, such as
    // "com.galretec.merchant:id/rb_profit_statistic_day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
