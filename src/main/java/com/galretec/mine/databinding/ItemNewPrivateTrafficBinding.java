/*
 * Binds the item_new_private_traffic layout: a ConstraintLayout root with one ImageView and two
 * TextViews, each kept in a final field. inflate creates the view tree and passes it to bind,
 * which finds the three children by ID and builds the binding only when all of them are present.
 * If one is missing, bind throws an exception that names it.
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
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

public final class ItemNewPrivateTrafficBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegisterDate;

  private ItemNewPrivateTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull TextView tvName, @NonNull TextView tvRegisterDate) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.tvRegisterDate = tvRegisterDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPrivateTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPrivateTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is a separate step so root stays the item
    // view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_private_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPrivateTrafficBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRegisterDate;
      TextView tvRegisterDate = rootView.findViewById(id);
      if (tvRegisterDate == null) {
        break missingId;
      }

      // Needs a ConstraintLayout as the layout's root element; another type throws
      // ClassCastException.
      return new ItemNewPrivateTrafficBinding((ConstraintLayout) rootView, ivRight, tvName,
          tvRegisterDate);
    }
    // Example: if ivRight and tvName exist but tvRegisterDate does not, id holds the
    // tvRegisterDate ID and the message ends in id/tvRegisterDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
