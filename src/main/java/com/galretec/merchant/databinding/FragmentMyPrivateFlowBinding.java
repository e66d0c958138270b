/*
 * Binds fragment_my_private_flow: a LinearLayout root with one required RecyclerView,
 * recycler_privateFlow1. Both inflate overloads end in bind, which either returns a binding
 * holding both views or throws an exception naming the missing ID. A binding never holds a null
 * view.
 */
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

/**
 * 我的流水
 */
public final class FragmentMyPrivateFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPrivateFlow1;

  private FragmentMyPrivateFlowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPrivateFlow1) {
    this.rootView = rootView;
    this.recyclerPrivateFlow1 = recyclerPrivateFlow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPrivateFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not turned into layout parameters,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPrivateFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_private_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPrivateFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path after the block can name this view.
      id = R.id.recycler_privateFlow1;
      RecyclerView recyclerPrivateFlow1 = (RecyclerView) rootView.findViewById(id);
      if (recyclerPrivateFlow1 == null) {
        break missingId;
      }

      return new FragmentMyPrivateFlowBinding((LinearLayout) rootView, recyclerPrivateFlow1);
    }
    // getResourceName yields a package:type/name string, so a failed lookup gives a message ending
    // in id/recycler_privateFlow1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
