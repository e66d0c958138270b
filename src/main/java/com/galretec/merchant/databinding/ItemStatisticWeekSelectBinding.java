/*
 * Wraps a week label layout that is a single TextView with no children. Both inflate methods end
 * in bind, which does no child lookups at all.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemStatisticWeekSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStatisticWeek;

  private ItemStatisticWeekSelectBinding(@NonNull TextView rootView,
      @NonNull TextView tvStatisticWeek) {
    this.rootView = rootView;
    this.tvStatisticWeek = tvStatisticWeek;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistic_week_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticWeekSelectBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would pass both casts
    // and be stored in the binding. Here it fails at once, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvStatisticWeek and the root are the same TextView, so setting text through either field
    // changes the one view.
    TextView view = (TextView) rootView;
    return new ItemStatisticWeekSelectBinding((TextView) rootView, view);
  }
}
