/*
 * Binds the item_my_private_flow layout, a CardView containing two TextViews. inflate loads the
 * layout and calls bind, which finds both text views by id and stores them with the cast root
 * through the private constructor; the result holds only these final references.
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

public final class ItemMyPrivateFlowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemMyPrivateFlowTime;

  @NonNull
  public final TextView tvItemMyPrivateFlowUser;

  private ItemMyPrivateFlowBinding(@NonNull CardView rootView,
      @NonNull TextView tvItemMyPrivateFlowTime, @NonNull TextView tvItemMyPrivateFlowUser) {
    this.rootView = rootView;
    this.tvItemMyPrivateFlowTime = tvItemMyPrivateFlowTime;
    this.tvItemMyPrivateFlowUser = tvItemMyPrivateFlowUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPrivateFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPrivateFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root even when a parent is given; the
    // parent then only shapes layout parameters.
    View root = inflater.inflate(R.layout.item_my_private_flow, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPrivateFlowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    // The time view is checked before the user view, so when both are absent the error names
    // tv_item_myPrivateFlow_time.
    missingId: {
      id = R.id.tv_item_myPrivateFlow_time;
      TextView tvItemMyPrivateFlowTime = rootView.findViewById(id);
      if (tvItemMyPrivateFlowTime == null) {
        break missingId;
      }

      id = R.id.tv_item_myPrivateFlow_user;
      TextView tvItemMyPrivateFlowUser = rootView.findViewById(id);
      if (tvItemMyPrivateFlowUser == null) {
        break missingId;
      }

      // Any root type other than CardView makes this cast throw ClassCastException.
      return new ItemMyPrivateFlowBinding((CardView) rootView, tvItemMyPrivateFlowTime,
          tvItemMyPrivateFlowUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
