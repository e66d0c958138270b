/*
 * Binds the item_my_contacts layout, a CardView holding two TextViews. inflate loads the layout
 * and delegates to bind, which finds both text views by id, casts the root to CardView and stores
 * all three through the private constructor; the binding only holds these references.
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

public final class ItemMyContactsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemMyContactsName;

  @NonNull
  public final TextView tvItemMyContactsPhone;

  private ItemMyContactsBinding(@NonNull CardView rootView,
      @NonNull TextView tvItemMyContactsName, @NonNull TextView tvItemMyContactsPhone) {
    this.rootView = rootView;
    this.tvItemMyContactsName = tvItemMyContactsName;
    this.tvItemMyContactsPhone = tvItemMyContactsPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_my_contacts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyContactsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    // If the name lookup fails, the phone lookup is never tried, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.tv_item_myContacts_name;
      TextView tvItemMyContactsName = rootView.findViewById(id);
      if (tvItemMyContactsName == null) {
        break missingId;
      }

      id = R.id.tv_item_myContacts_phone;
      TextView tvItemMyContactsPhone = rootView.findViewById(id);
      if (tvItemMyContactsPhone == null) {
        break missingId;
      }

      // If the layout root is not a CardView this cast throws ClassCastException.
      return new ItemMyContactsBinding((CardView) rootView, tvItemMyContactsName,
          tvItemMyContactsPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
