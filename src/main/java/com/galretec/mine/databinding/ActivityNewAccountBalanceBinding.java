/*
 * Ties the activity_new_account_balance layout to nine typed views under a ConstraintLayout root:
 * an ImageView, a nested ConstraintLayout, a RecyclerView, a SettingBar, a SwipeRefreshLayout, the
 * title bar and three TextViews. inflate builds the view tree and passes its root to bind. bind
 * looks up each view by id in a fixed order, and if any is missing it throws a
 * NullPointerException naming that view; otherwise it returns a binding whose fields never change
 * afterwards.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SettingBar;
import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

public final class ActivityNewAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWithdraw;

  /**
   * lytTopContainer is a ConstraintLayout inside the root ConstraintLayout; getRoot returns the
   * outer one, not this.
   */
  @NonNull
  public final ConstraintLayout lytTopContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SettingBar is a project widget, found and held like the standard views, with no extra setup
   * here.
   */
  @NonNull
  public final SettingBar sbAllOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBdCoinBalance;

  @NonNull
  public final TextView tvMoneyBalance;

  /**
   * Private, so the ten arguments are always the root plus nine views that bind has checked for
   * null.
   */
  private ActivityNewAccountBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWithdraw, @NonNull ConstraintLayout lytTopContainer,
      @NonNull RecyclerView recyclerView, @NonNull SettingBar sbAllOrder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBdCoinBalance,
      @NonNull TextView tvMoneyBalance) {
    this.rootView = rootView;
    this.ivWithdraw = ivWithdraw;
    this.lytTopContainer = lytTopContainer;
    this.recyclerView = recyclerView;
    this.sbAllOrder = sbAllOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBdCoinBalance = tvBdCoinBalance;
    this.tvMoneyBalance = tvMoneyBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater; true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_new_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAccountBalanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups go from ivWithdraw to tvMoneyBalance in the order written; the first null exits the
    // block with id still set to that view, so later views are not searched and are not reported.
    missingId: {
      id = R.id.ivWithdraw;
      ImageView ivWithdraw = rootView.findViewById(id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.lytTopContainer;
      ConstraintLayout lytTopContainer = rootView.findViewById(id);
      if (lytTopContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Because SettingBar is found through the generic findViewById, a view with this id but of
      // another type fails with a ClassCastException, not the missing-view exception.
      id = R.id.sbAllOrder;
      SettingBar sbAllOrder = rootView.findViewById(id);
      if (sbAllOrder == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvBdCoinBalance;
      TextView tvBdCoinBalance = rootView.findViewById(id);
      if (tvBdCoinBalance == null) {
        break missingId;
      }

      id = R.id.tvMoneyBalance;
      TextView tvMoneyBalance = rootView.findViewById(id);
      if (tvMoneyBalance == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityNewAccountBalanceBinding((ConstraintLayout) rootView, ivWithdraw,
          lytTopContainer, recyclerView, sbAllOrder, swipeRefreshLayout, titleBar, tvBalanceTitle,
          tvBdCoinBalance, tvMoneyBalance);
    }
    // Reached only by a break above; the resource name replaces the numeric id so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
