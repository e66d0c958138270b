/*
 * Holds typed references to a work log card: a CardView root with a RoundedImageView portrait and
 * text views for address, distance, profit and title. Both inflate methods create the card and
 * pass it to bind. bind resolves all five children in a fixed order and throws on the first one it
 * cannot find. Once built, the binding only hands out these references and keeps no other state.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWorklogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView imgItemWorkLogPortrait;

  @NonNull
  public final TextView tvItemWorkLogAddress;

  @NonNull
  public final TextView tvItemWorkLogDistance;

  @NonNull
  public final TextView tvItemWorkLogProfit;

  @NonNull
  public final TextView tvItemWorkLogTitle;

  private ItemWorklogBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView imgItemWorkLogPortrait, @NonNull TextView tvItemWorkLogAddress,
      @NonNull TextView tvItemWorkLogDistance, @NonNull TextView tvItemWorkLogProfit,
      @NonNull TextView tvItemWorkLogTitle) {
    this.rootView = rootView;
    this.imgItemWorkLogPortrait = imgItemWorkLogPortrait;
    this.tvItemWorkLogAddress = tvItemWorkLogAddress;
    this.tvItemWorkLogDistance = tvItemWorkLogDistance;
    this.tvItemWorkLogProfit = tvItemWorkLogProfit;
    this.tvItemWorkLogTitle = tvItemWorkLogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up layout params from it,
    // while the call still returns the card, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_worklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorklogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The portrait is assigned as a RoundedImageView, so the view with this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      id = R.id.img_item_workLog_portrait;
      RoundedImageView imgItemWorkLogPortrait = rootView.findViewById(id);
      if (imgItemWorkLogPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_workLog_address;
      TextView tvItemWorkLogAddress = rootView.findViewById(id);
      if (tvItemWorkLogAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_workLog_distance;
      TextView tvItemWorkLogDistance = rootView.findViewById(id);
      if (tvItemWorkLogDistance == null) {
        break missingId;
      }

      id = R.id.tv_item_workLog_profit;
      TextView tvItemWorkLogProfit = rootView.findViewById(id);
      if (tvItemWorkLogProfit == null) {
        break missingId;
      }

      // Title is checked last, so a layout missing both address and title reports only the address
      // id.
      id = R.id.tv_item_workLog_title;
      TextView tvItemWorkLogTitle = rootView.findViewById(id);
      if (tvItemWorkLogTitle == null) {
        break missingId;
      }

      return new ItemWorklogBinding((CardView) rootView, imgItemWorkLogPortrait,
          tvItemWorkLogAddress, tvItemWorkLogDistance, tvItemWorkLogProfit, tvItemWorkLogTitle);
    }
    // The name lookup happens only on the failure path, after the block has been left with id set
    // to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
