/*
 * Wraps the proj_plans_header layout, a LinearLayout root with one TextView, in a binding with
 * final fields. The inflate overloads inflate the layout, add it to parent only when
 * attachToParent is true, and pass it to bind. bind returns the binding or throws a
 * NullPointerException naming tv_collectMoney_month if that text is missing.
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

public final class ProjPlansHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollectMoneyMonth;

  private ProjPlansHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCollectMoneyMonth) {
    this.rootView = rootView;
    this.tvCollectMoneyMonth = tvCollectMoneyMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjPlansHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjPlansHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so a given parent only supplies layout params
    // until addView below runs.
    View root = inflater.inflate(R.layout.proj_plans_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjPlansHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_collectMoney_month;
      TextView tvCollectMoneyMonth = rootView.findViewById(id);
      if (tvCollectMoneyMonth == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProjPlansHeaderBinding((LinearLayout) rootView, tvCollectMoneyMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
