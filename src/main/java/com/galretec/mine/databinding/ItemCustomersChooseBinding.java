/*
 * Wraps the item_customers_choose layout in an object that holds its root ConstraintLayout and
 * four TextViews as final fields, so callers reach these views without repeated lookups. Creation
 * runs one way: either inflate overload inflates the layout and hands the new root to bind, which
 * finds each child by ID and only then calls the private constructor. If a child is missing, bind
 * throws instead of returning a binding with a null field.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

public final class ItemCustomersChooseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvChooseItem;

  @NonNull
  public final TextView tvChooseStatus;

  @NonNull
  public final TextView tvNickName;

  private ItemCustomersChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView2,
      @NonNull TextView tvChooseItem, @NonNull TextView tvChooseStatus,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvChooseItem = tvChooseItem;
    this.tvChooseStatus = tvChooseStatus;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomersChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomersChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied to the root. Attaching is done
    // separately below so that root stays the item view and is not replaced by the parent. A
    // caller that passes true for attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_customers_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomersChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvChooseItem;
      TextView tvChooseItem = rootView.findViewById(id);
      if (tvChooseItem == null) {
        break missingId;
      }

      id = R.id.tvChooseStatus;
      TextView tvChooseStatus = rootView.findViewById(id);
      if (tvChooseStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ItemCustomersChooseBinding((ConstraintLayout) rootView, textView2, tvChooseItem,
          tvChooseStatus, tvNickName);
    }
    // Example: if tvChooseItem is absent, id still holds the tvChooseItem ID, and the message ends
    // with its name in package:type/entry form, id/tvChooseItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
