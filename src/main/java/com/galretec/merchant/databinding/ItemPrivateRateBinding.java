/*
 * Holds a LinearLayout root and two TextViews located beneath it by id. The inflate overloads
 * differ only in whether a parent supplies layout params and receives the new root; both end in
 * bind. bind throws a NullPointerException with the resource name of whichever required view it
 * cannot find first.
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

public final class ItemPrivateRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemPrivateNickname;

  @NonNull
  public final TextView tvItemPrivateTime;

  private ItemPrivateRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemPrivateNickname, @NonNull TextView tvItemPrivateTime) {
    this.rootView = rootView;
    this.tvItemPrivateNickname = tvItemPrivateNickname;
    this.tvItemPrivateTime = tvItemPrivateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true, because the attaching form of inflate
    // would return the parent instead of the new root.
    View root = inflater.inflate(R.layout.item_private_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateRateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups search the root and its descendants. The nickname view is checked before the
    // time view, so it is the one named if both are absent.
    missingId: {
      id = R.id.tv_item_private_nickname;
      TextView tvItemPrivateNickname = rootView.findViewById(id);
      if (tvItemPrivateNickname == null) {
        break missingId;
      }

      id = R.id.tv_item_private_time;
      TextView tvItemPrivateTime = rootView.findViewById(id);
      if (tvItemPrivateTime == null) {
        break missingId;
      }

      return new ItemPrivateRateBinding((LinearLayout) rootView, tvItemPrivateNickname,
          tvItemPrivateTime);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
