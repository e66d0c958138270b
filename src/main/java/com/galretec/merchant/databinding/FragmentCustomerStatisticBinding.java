/*
 * Binds the fragment_customer_statistic layout: a LinearLayout root holding a LineChart and three
 * TextViews. inflate creates the tree, and bind locates the four children by ID, returning an
 * immutable holder or throwing with the name of the first missing ID.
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

public final class FragmentCustomerStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LineChart, so callers reach its chart API without casting; the cast happens at the
   * assignment in bind.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView tvCustomerStatisticNew;

  @NonNull
  public final TextView tvCustomerStatisticOld;

  @NonNull
  public final TextView tvCustomerStatisticSum;

  private FragmentCustomerStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart1, @NonNull TextView tvCustomerStatisticNew,
      @NonNull TextView tvCustomerStatisticOld, @NonNull TextView tvCustomerStatisticSum) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tvCustomerStatisticNew = tvCustomerStatisticNew;
    this.tvCustomerStatisticOld = tvCustomerStatisticOld;
    this.tvCustomerStatisticSum = tvCustomerStatisticSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation parent only provides layout parameters. Adding the view to it happens next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerStatisticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go chart first, then new, old and sum. If chart1 is missing, none of the text views
    // are searched and chart1 is reported.
    missingId: {
      id = R.id.chart1;
      // A view with this ID that is not a LineChart makes this assignment throw ClassCastException
      // rather than reach the missing-view error.
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.tv_customer_statistic_new;
      TextView tvCustomerStatisticNew = rootView.findViewById(id);
      if (tvCustomerStatisticNew == null) {
        break missingId;
      }

      id = R.id.tv_customer_statistic_old;
      TextView tvCustomerStatisticOld = rootView.findViewById(id);
      if (tvCustomerStatisticOld == null) {
        break missingId;
      }

      id = R.id.tv_customer_statistic_sum;
      TextView tvCustomerStatisticSum = rootView.findViewById(id);
      if (tvCustomerStatisticSum == null) {
        break missingId;
      }

      return new FragmentCustomerStatisticBinding((LinearLayout) rootView, chart1,
          tvCustomerStatisticNew, tvCustomerStatisticOld, tvCustomerStatisticSum);
    }
    // Resolves the int ID into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
