/*
 * Binds the item_mybill_list layout, a ConstraintLayout root with three TextViews. inflate loads
 * the layout and calls bind, which finds the text views by id and builds the holder through the
 * private constructor with the cast root; bind also works on a view inflated elsewhere, and the
 * binding holds no other state.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemMybillListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemMyBillAmount;

  @NonNull
  public final TextView tvItemMyBillSourceName;

  @NonNull
  public final TextView tvItemMyBillTime;

  private ItemMybillListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemMyBillAmount, @NonNull TextView tvItemMyBillSourceName,
      @NonNull TextView tvItemMyBillTime) {
    this.rootView = rootView;
    this.tvItemMyBillAmount = tvItemMyBillAmount;
    this.tvItemMyBillSourceName = tvItemMyBillSourceName;
    this.tvItemMyBillTime = tvItemMyBillTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybillListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root, not the parent;
    // attaching happens below if asked.
    View root = inflater.inflate(R.layout.item_mybill_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybillListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.tv_item_myBill_amount;
      TextView tvItemMyBillAmount = rootView.findViewById(id);
      if (tvItemMyBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_myBill_sourceName;
      TextView tvItemMyBillSourceName = rootView.findViewById(id);
      if (tvItemMyBillSourceName == null) {
        break missingId;
      }

      id = R.id.tv_item_myBill_time;
      TextView tvItemMyBillTime = rootView.findViewById(id);
      if (tvItemMyBillTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemMybillListBinding((ConstraintLayout) rootView, tvItemMyBillAmount,
          tvItemMyBillSourceName, tvItemMyBillTime);
    }
    // getResourceName turns the id back into its name, so a missing time view is reported with a
    // name ending in id/tv_item_myBill_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
