/*
 * View binding for the activity_buckle_coin_item_details layout. It finds six TextViews by id
 * under the root LinearLayout and holds them in final fields. inflate builds the tree and passes
 * it to bind, which either returns a binding with every field set or throws an exception naming
 * the first id it could not find.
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

public final class ActivityBuckleCoinItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuckleCoinBalance;

  @NonNull
  public final TextView tvBuckleCoinDes;

  @NonNull
  public final TextView tvBuckleCoinFreezeAccount;

  @NonNull
  public final TextView tvBuckleCoinMoney;

  @NonNull
  public final TextView tvBuckleCoinTime;

  @NonNull
  public final TextView tvBuckleCoinTitle;

  private ActivityBuckleCoinItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuckleCoinBalance, @NonNull TextView tvBuckleCoinDes,
      @NonNull TextView tvBuckleCoinFreezeAccount, @NonNull TextView tvBuckleCoinMoney,
      @NonNull TextView tvBuckleCoinTime, @NonNull TextView tvBuckleCoinTitle) {
    this.rootView = rootView;
    this.tvBuckleCoinBalance = tvBuckleCoinBalance;
    this.tvBuckleCoinDes = tvBuckleCoinDes;
    this.tvBuckleCoinFreezeAccount = tvBuckleCoinFreezeAccount;
    this.tvBuckleCoinMoney = tvBuckleCoinMoney;
    this.tvBuckleCoinTime = tvBuckleCoinTime;
    this.tvBuckleCoinTitle = tvBuckleCoinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuckleCoinItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuckleCoinItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, though parent still supplies layout parameters.
    // The explicit addView below attaches only when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_buckle_coin_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuckleCoinItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order. A null result breaks out of this block and skips all later
    // lookups, while success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.tv_buckleCoin_balance;
      TextView tvBuckleCoinBalance = rootView.findViewById(id);
      if (tvBuckleCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_buckleCoin_des;
      TextView tvBuckleCoinDes = rootView.findViewById(id);
      if (tvBuckleCoinDes == null) {
        break missingId;
      }

      // Worked case: if balance and des are found but this view is absent, id now equals
      // R.id.tv_buckleCoin_freezeAccount. The break leaves the block, the exception names that id,
      // and the three later ids are never checked.
      id = R.id.tv_buckleCoin_freezeAccount;
      TextView tvBuckleCoinFreezeAccount = rootView.findViewById(id);
      if (tvBuckleCoinFreezeAccount == null) {
        break missingId;
      }

      id = R.id.tv_buckleCoin_money;
      TextView tvBuckleCoinMoney = rootView.findViewById(id);
      if (tvBuckleCoinMoney == null) {
        break missingId;
      }

      id = R.id.tv_buckleCoin_time;
      TextView tvBuckleCoinTime = rootView.findViewById(id);
      if (tvBuckleCoinTime == null) {
        break missingId;
      }

      id = R.id.tv_buckleCoin_title;
      TextView tvBuckleCoinTitle = rootView.findViewById(id);
      if (tvBuckleCoinTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all six lookups succeed, so a root of another
      // type passes the lookups and then throws ClassCastException here.
      return new ActivityBuckleCoinItemDetailsBinding((LinearLayout) rootView, tvBuckleCoinBalance,
          tvBuckleCoinDes, tvBuckleCoinFreezeAccount, tvBuckleCoinMoney, tvBuckleCoinTime,
          tvBuckleCoinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
