/*
 * Gives typed access to a CardView row and the three TextViews inside it. Both inflate overloads
 * build the view tree and hand its root to bind, which resolves every view by id once. bind can
 * also wrap a view inflated elsewhere. When a view is absent, bind throws a NullPointerException
 * naming the first id it failed to find.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemMyteamProfitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemMyTeamProfit;

  @NonNull
  public final TextView tvItemMyTeamTime;

  @NonNull
  public final TextView tvItemMyTeamUser;

  private ItemMyteamProfitBinding(@NonNull CardView rootView,
      @NonNull TextView tvItemMyTeamProfit, @NonNull TextView tvItemMyTeamTime,
      @NonNull TextView tvItemMyTeamUser) {
    this.rootView = rootView;
    this.tvItemMyTeamProfit = tvItemMyTeamProfit;
    this.tvItemMyTeamTime = tvItemMyTeamTime;
    this.tvItemMyTeamUser = tvItemMyTeamUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyteamProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyteamProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Adding the root separately keeps
    // the return value the inflated root that bind needs, which inflate with attach set to true
    // would not return.
    View root = inflater.inflate(R.layout.item_myteam_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyteamProfitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view's id, skipping the constructor.
    missingId: {
      id = R.id.tv_item_myTeam_profit;
      TextView tvItemMyTeamProfit = rootView.findViewById(id);
      if (tvItemMyTeamProfit == null) {
        break missingId;
      }

      id = R.id.tv_item_myTeam_time;
      TextView tvItemMyTeamTime = rootView.findViewById(id);
      if (tvItemMyTeamTime == null) {
        break missingId;
      }

      id = R.id.tv_item_myTeam_user;
      TextView tvItemMyTeamUser = rootView.findViewById(id);
      if (tvItemMyTeamUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a CardView.
      return new ItemMyteamProfitBinding((CardView) rootView, tvItemMyTeamProfit, tvItemMyTeamTime,
          tvItemMyTeamUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
