/*
 * Ties the activity_customers_choose layout to typed views: two buttons, a SwipeRefreshLayout, a
 * RecyclerView, the title bar and a count TextView. inflate builds the tree and passes its root to
 * bind, which finds each view by id in a fixed order and builds the binding only when all six
 * exist. A missing view ends in a NullPointerException naming it, and a root that is not a
 * LinearLayout fails the cast.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

public final class ActivityCustomersChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCustomerList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomersCount;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private ActivityCustomersChooseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnSelect,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvCustomerList,
      @NonNull TitleBar titleBar, @NonNull TextView tvCustomersCount) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnSelect = btnSelect;
    this.refresh = refresh;
    this.rvCustomerList = rvCustomerList;
    this.titleBar = titleBar;
    this.tvCustomersCount = tvCustomersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomersChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false;
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomersChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps one path for both cases; if
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_customers_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomersChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run btnCommit, btnSelect, refresh, rvCustomerList, titleBar, tvCustomersCount; if,
    // say, both refresh and titleBar are missing, id still holds refresh when the block exits, so
    // refresh is the one reported.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvCustomerList;
      RecyclerView rvCustomerList = rootView.findViewById(id);
      if (rvCustomerList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCustomersCount;
      TextView tvCustomersCount = rootView.findViewById(id);
      if (tvCustomersCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to LinearLayout throws if the layout
      // root is of another type.
      return new ActivityCustomersChooseBinding((LinearLayout) rootView, btnCommit, btnSelect,
          refresh, rvCustomerList, titleBar, tvCustomersCount);
    }
    // getResourceName maps the failing id back to a readable name so the message points at the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
