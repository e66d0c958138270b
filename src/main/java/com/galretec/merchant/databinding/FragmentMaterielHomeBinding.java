/*
 * Binds the materiel-home layout, whose root is itself a SmartRefreshLayout that contains a
 * RecyclerView. bind looks up the one child id and reuses the root for the refresh-layout field,
 * so getRoot and refreshLayoutMaterielHome return the same object. A missing recycler id throws a
 * NullPointerException that names it, and a root of another class throws a ClassCastException.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMaterielHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerMaterielHome;

  /**
   * Always the same instance as rootView: bind sets it from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutMaterielHome;

  private FragmentMaterielHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerMaterielHome,
      @NonNull SmartRefreshLayout refreshLayoutMaterielHome) {
    this.rootView = rootView;
    this.recyclerMaterielHome = recyclerMaterielHome;
    this.refreshLayoutMaterielHome = refreshLayoutMaterielHome;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterielHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterielHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_materiel_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterielHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_materiel_home;
      RecyclerView recyclerMaterielHome = rootView.findViewById(id);
      if (recyclerMaterielHome == null) {
        break missingId;
      }

      // No lookup or null check is needed: the root is the refresh layout, so this line can fail
      // only with ClassCastException, never with a missing-view error.
      SmartRefreshLayout refreshLayoutMaterielHome = (SmartRefreshLayout) rootView;

      return new FragmentMaterielHomeBinding((SmartRefreshLayout) rootView, recyclerMaterielHome,
          refreshLayoutMaterielHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
