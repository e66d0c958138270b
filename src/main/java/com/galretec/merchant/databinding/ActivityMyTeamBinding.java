/*
 * Gives typed access to the five views of the activity_my_team layout: two LinearLayouts, a
 * RecyclerView and two TextViews. The inflate methods create the tree and pass it to bind, which
 * resolves each id in declaration order. bind either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id not found. Because every field
 * is final and marked non-null, code holding a binding can use the views without null checks.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrMyTeamDirectLayout;

  @NonNull
  public final LinearLayout lnrMyTeamIndirectLayout;

  @NonNull
  public final RecyclerView recyclerMyTeamProfit;

  @NonNull
  public final TextView tvMyTeamDirectPerson;

  @NonNull
  public final TextView tvMyTeamIndirectPerson;

  private ActivityMyTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrMyTeamDirectLayout, @NonNull LinearLayout lnrMyTeamIndirectLayout,
      @NonNull RecyclerView recyclerMyTeamProfit, @NonNull TextView tvMyTeamDirectPerson,
      @NonNull TextView tvMyTeamIndirectPerson) {
    this.rootView = rootView;
    this.lnrMyTeamDirectLayout = lnrMyTeamDirectLayout;
    this.lnrMyTeamIndirectLayout = lnrMyTeamIndirectLayout;
    this.recyclerMyTeamProfit = recyclerMyTeamProfit;
    this.tvMyTeamDirectPerson = tvMyTeamDirectPerson;
    this.tvMyTeamIndirectPerson = tvMyTeamIndirectPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached. The addView below runs
    // only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so on a break id names exactly the view that
    // failed. For example, if tv_myTeam_directPerson is missing after three successful lookups,
    // that id is reported and tv_myTeam_indirectPerson is never checked.
    missingId: {
      id = R.id.lnr_myTeam_directLayout;
      LinearLayout lnrMyTeamDirectLayout = rootView.findViewById(id);
      if (lnrMyTeamDirectLayout == null) {
        break missingId;
      }

      id = R.id.lnr_myTeam_indirectLayout;
      LinearLayout lnrMyTeamIndirectLayout = rootView.findViewById(id);
      if (lnrMyTeamIndirectLayout == null) {
        break missingId;
      }

      id = R.id.recycler_myTeam_profit;
      RecyclerView recyclerMyTeamProfit = rootView.findViewById(id);
      if (recyclerMyTeamProfit == null) {
        break missingId;
      }

      id = R.id.tv_myTeam_directPerson;
      TextView tvMyTeamDirectPerson = rootView.findViewById(id);
      if (tvMyTeamDirectPerson == null) {
        break missingId;
      }

      id = R.id.tv_myTeam_indirectPerson;
      TextView tvMyTeamIndirectPerson = rootView.findViewById(id);
      if (tvMyTeamIndirectPerson == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class throws
      // ClassCastException even when all five children exist.
      return new ActivityMyTeamBinding((LinearLayout) rootView, lnrMyTeamDirectLayout,
          lnrMyTeamIndirectLayout, recyclerMyTeamProfit, tvMyTeamDirectPerson,
          tvMyTeamIndirectPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
