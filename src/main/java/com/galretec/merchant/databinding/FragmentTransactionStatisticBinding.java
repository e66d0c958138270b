/*
 * Wraps the fragment_transaction_statistic layout: a LinearLayout root with a LineChart and three
 * TextViews. bind looks up the chart, then the average-price, count and sum TextViews, in that
 * order. It stops at the first one not found and throws a NullPointerException naming its
 * resource, and returns the binding only if all four exist. Both inflate overloads inflate the
 * layout and go through bind.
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

public final class FragmentTransactionStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart found under R.id.chart1; findViewById's generic return lets bind assign it to LineChart
   * without an explicit cast.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView tvTransactionStatisticAveragePrice;

  @NonNull
  public final TextView tvTransactionStatisticCount;

  @NonNull
  public final TextView tvTransactionStatisticSum;

  private FragmentTransactionStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart1, @NonNull TextView tvTransactionStatisticAveragePrice,
      @NonNull TextView tvTransactionStatisticCount, @NonNull TextView tvTransactionStatisticSum) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tvTransactionStatisticAveragePrice = tvTransactionStatisticAveragePrice;
    this.tvTransactionStatisticCount = tvTransactionStatisticCount;
    this.tvTransactionStatisticSum = tvTransactionStatisticSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_transaction_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: if the chart and the sum view are both absent, the message
    // names chart1.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.tv_transaction_statistic_averagePrice;
      TextView tvTransactionStatisticAveragePrice = rootView.findViewById(id);
      if (tvTransactionStatisticAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_transaction_statistic_count;
      TextView tvTransactionStatisticCount = rootView.findViewById(id);
      if (tvTransactionStatisticCount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_statistic_sum;
      TextView tvTransactionStatisticSum = rootView.findViewById(id);
      if (tvTransactionStatisticSum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTransactionStatisticBinding((LinearLayout) rootView, chart1,
          tvTransactionStatisticAveragePrice, tvTransactionStatisticCount, tvTransactionStatisticSum);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
