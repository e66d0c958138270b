/*
 * Gives typed, non-null references to the views of the store search layout. Both inflate overloads
 * inflate R.layout.activity_search_store and pass the resulting root to bind. bind looks up each
 * child by ID, fails on the first one that is absent, and otherwise hands all of them to the
 * private constructor; getRoot returns the LinearLayout root.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.ClearEditText;

public final class ActivitySearchStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearchStoresBack;

  @NonNull
  public final TextView btnSearchStoresSearch;

  @NonNull
  public final ClearEditText edtSearchStoresContent;

  @NonNull
  public final RecyclerView recyclerSearchStoresListHistory;

  @NonNull
  public final LinearLayout rltToolbarLayout;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final TextView tvSearchStoresClear;

  private ActivitySearchStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearchStoresBack, @NonNull TextView btnSearchStoresSearch,
      @NonNull ClearEditText edtSearchStoresContent,
      @NonNull RecyclerView recyclerSearchStoresListHistory,
      @NonNull LinearLayout rltToolbarLayout, @NonNull LinearLayout statusBar,
      @NonNull TextView tvSearchStoresClear) {
    this.rootView = rootView;
    this.btnSearchStoresBack = btnSearchStoresBack;
    this.btnSearchStoresSearch = btnSearchStoresSearch;
    this.edtSearchStoresContent = edtSearchStoresContent;
    this.recyclerSearchStoresListHistory = recyclerSearchStoresListHistory;
    this.rltToolbarLayout = rltToolbarLayout;
    this.statusBar = statusBar;
    this.tvSearchStoresClear = tvSearchStoresClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way
    // bind always gets the layout root rather than the parent that inflate returns when it
    // attaches, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_store, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // not found and skips every lookup after it.
    missingId: {
      id = R.id.btn_searchStores_back;
      TextView btnSearchStoresBack = rootView.findViewById(id);
      if (btnSearchStoresBack == null) {
        break missingId;
      }

      id = R.id.btn_searchStores_search;
      TextView btnSearchStoresSearch = rootView.findViewById(id);
      if (btnSearchStoresSearch == null) {
        break missingId;
      }

      id = R.id.edt_searchStores_content;
      ClearEditText edtSearchStoresContent = rootView.findViewById(id);
      if (edtSearchStoresContent == null) {
        break missingId;
      }

      id = R.id.recycler_searchStores_list_history;
      RecyclerView recyclerSearchStoresListHistory = rootView.findViewById(id);
      if (recyclerSearchStoresListHistory == null) {
        break missingId;
      }

      id = R.id.rlt_toolbar_layout;
      LinearLayout rltToolbarLayout = rootView.findViewById(id);
      if (rltToolbarLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_searchStores_clear;
      TextView tvSearchStoresClear = rootView.findViewById(id);
      if (tvSearchStoresClear == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySearchStoreBinding((LinearLayout) rootView, btnSearchStoresBack,
          btnSearchStoresSearch, edtSearchStoresContent, recyclerSearchStoresListHistory,
          rltToolbarLayout, statusBar, tvSearchStoresClear);
    }
    // Example: if only the clear text is absent, id holds R.id.tv_searchStores_clear and the
    // message ends with a name like package:id/tv_searchStores_clear. The String may reuse the
    // label's name because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
