package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerContactsList;

  /**
   * Private; bind calls it only after the RecyclerView lookup returned non-null.
   */
  private ActivityContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerContactsList) {
    this.rootView = rootView;
    this.recyclerContactsList = recyclerContactsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for root here. addView below attaches it and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // A view with this ID that is not a RecyclerView throws ClassCastException at the cast
      // rather than the missing-view error.
      id = R.id.recycler_contacts_list;
      RecyclerView recyclerContactsList = (RecyclerView) rootView.findViewById(id);
      if (recyclerContactsList == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only here, after the lookup has passed.
      return new ActivityContactsBinding((LinearLayout) rootView, recyclerContactsList);
    }
    // Renders the failing ID as package:type/entry so the message shows the view's name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
