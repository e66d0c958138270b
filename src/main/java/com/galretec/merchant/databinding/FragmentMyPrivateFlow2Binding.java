/*
 * Binds fragment_my_private_flow2: a FrameLayout root holding one required RecyclerView. Both
 * inflate overloads produce the tree and call bind. bind looks up recycler_privateFlow2 and, if it
 * is absent, throws a NullPointerException carrying its resource name; otherwise it casts the root
 * and constructs the binding.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class FragmentMyPrivateFlow2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerPrivateFlow2;

  private FragmentMyPrivateFlow2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerPrivateFlow2) {
    this.rootView = rootView;
    this.recyclerPrivateFlow2 = recyclerPrivateFlow2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPrivateFlow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPrivateFlow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attaching is requested, addView does
    // it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_my_private_flow2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPrivateFlow2Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only separates success, which returns inside the
    // block, from the failure path after it.
    missingId: {
      id = R.id.recycler_privateFlow2;
      RecyclerView recyclerPrivateFlow2 = (RecyclerView) rootView.findViewById(id);
      if (recyclerPrivateFlow2 == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
      // raises ClassCastException only when the list exists.
      return new FragmentMyPrivateFlow2Binding((FrameLayout) rootView, recyclerPrivateFlow2);
    }
    // The name is resolved from id, which still holds recycler_privateFlow2 on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
