/*
 * Gives typed references to the views of fragment_profit_statistic: a LineChart from the
 * MPAndroidChart library and six TextViews in two groups, count and sum. Each group has a base
 * view, an Equal view and an EqualChar view. Callers get an instance from inflate or bind. bind
 * looks up chart1 first, then the count group, then the sum group, and throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout and is cast
 * only after all seven children are found.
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

import com.galretec.merchant.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * 利润统计
 */
public final class FragmentProfitStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LineChart, so chart methods can be called on it directly. A view with ID chart1 of
   * any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView tvProfitStatisticCount;

  @NonNull
  public final TextView tvProfitStatisticCountEqual;

  @NonNull
  public final TextView tvProfitStatisticCountEqualChar;

  @NonNull
  public final TextView tvProfitStatisticSum;

  @NonNull
  public final TextView tvProfitStatisticSumEqual;

  @NonNull
  public final TextView tvProfitStatisticSumEqualChar;

  /**
   * Parameters follow the order in which bind finds the views, and each one is stored unchanged in
   * the field of the same name.
   */
  private FragmentProfitStatisticBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull TextView tvProfitStatisticCount, @NonNull TextView tvProfitStatisticCountEqual,
      @NonNull TextView tvProfitStatisticCountEqualChar, @NonNull TextView tvProfitStatisticSum,
      @NonNull TextView tvProfitStatisticSumEqual,
      @NonNull TextView tvProfitStatisticSumEqualChar) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tvProfitStatisticCount = tvProfitStatisticCount;
    this.tvProfitStatisticCountEqual = tvProfitStatisticCountEqual;
    this.tvProfitStatisticCountEqualChar = tvProfitStatisticCountEqualChar;
    this.tvProfitStatisticSum = tvProfitStatisticSum;
    this.tvProfitStatisticSumEqual = tvProfitStatisticSumEqual;
    this.tvProfitStatisticSumEqualChar = tvProfitStatisticSumEqualChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller is responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView attaches it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_profit_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitStatisticBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the missing view for the
    // message below.
    int id;
    // Each failed lookup breaks out of this labeled block, and success returns from inside it, so
    // the lines after the block are the failure path only. Example: if only
    // tv_profit_statistic_sumEqual is absent, the first five lookups succeed, id is then set to
    // that ID, the null check breaks, and the exception message ends in
    // id/tv_profit_statistic_sumEqual.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = (LineChart) rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_count;
      TextView tvProfitStatisticCount = (TextView) rootView.findViewById(id);
      if (tvProfitStatisticCount == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_countEqual;
      TextView tvProfitStatisticCountEqual = (TextView) rootView.findViewById(id);
      if (tvProfitStatisticCountEqual == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_countEqualChar;
      TextView tvProfitStatisticCountEqualChar = (TextView) rootView.findViewById(id);
      if (tvProfitStatisticCountEqualChar == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_sum;
      TextView tvProfitStatisticSum = (TextView) rootView.findViewById(id);
      if (tvProfitStatisticSum == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_sumEqual;
      TextView tvProfitStatisticSumEqual = (TextView) rootView.findViewById(id);
      if (tvProfitStatisticSumEqual == null) {
        break missingId;
      }

      id = R.id.tv_profit_statistic_sumEqualChar;
      TextView tvProfitStatisticSumEqualChar = (TextView) rootView.findViewById(id);
      if (tvProfitStatisticSumEqualChar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all seven lookups have passed.
      return new FragmentProfitStatisticBinding((LinearLayout) rootView, chart1,
          tvProfitStatisticCount, tvProfitStatisticCountEqual, tvProfitStatisticCountEqualChar,
          tvProfitStatisticSum, tvProfitStatisticSumEqual, tvProfitStatisticSumEqualChar);
    }
    // getResourceName maps the numeric ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
