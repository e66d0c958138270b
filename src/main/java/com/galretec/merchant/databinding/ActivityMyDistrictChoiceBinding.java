/*
 * Binds the activity_my_district_choice layout, whose LinearLayout root holds one RecyclerView.
 * Callers inflate a new tree or pass an existing root to bind. bind looks up the list by id and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityMyDistrictChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyDistrictChoice;

  private ActivityMyDistrictChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyDistrictChoice) {
    this.rootView = rootView;
    this.recyclerMyDistrictChoice = recyclerMyDistrictChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDistrictChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDistrictChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached by the addView
    // below and only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_district_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDistrictChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports R.id.recycler_my_districtChoice.
      id = R.id.recycler_my_districtChoice;
      RecyclerView recyclerMyDistrictChoice = rootView.findViewById(id);
      if (recyclerMyDistrictChoice == null) {
        break missingId;
      }

      // The root is cast rather than found, so a layout whose top element is not a LinearLayout
      // fails with ClassCastException.
      return new ActivityMyDistrictChoiceBinding((LinearLayout) rootView, recyclerMyDistrictChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
