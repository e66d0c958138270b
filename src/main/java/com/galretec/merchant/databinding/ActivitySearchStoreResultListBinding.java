/*
 * Gives typed, non-null references to the views of the store search result list layout, including
 * its SmartRefreshLayout and RecyclerView. The inflate overloads inflate
 * R.layout.activity_search_store_result_list and pass the root to bind. bind resolves each view by
 * ID in field order, throws on the first one missing, and otherwise builds the binding, whose
 * getRoot returns the LinearLayout root.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchStoreResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearchStoresBack;

  @NonNull
  public final RecyclerView recyclerSearchStoresListResult;

  @NonNull
  public final SmartRefreshLayout refreshLayoutSearchStoresListResult;

  @NonNull
  public final LinearLayout rltToolbarLayout;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final TextView tvNoDataHintSearch;

  @NonNull
  public final TextView tvSearchStoresContent;

  private ActivitySearchStoreResultListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearchStoresBack,
      @NonNull RecyclerView recyclerSearchStoresListResult,
      @NonNull SmartRefreshLayout refreshLayoutSearchStoresListResult,
      @NonNull LinearLayout rltToolbarLayout, @NonNull LinearLayout statusBar,
      @NonNull TextView tvNoDataHintSearch, @NonNull TextView tvSearchStoresContent) {
    this.rootView = rootView;
    this.btnSearchStoresBack = btnSearchStoresBack;
    this.recyclerSearchStoresListResult = recyclerSearchStoresListResult;
    this.refreshLayoutSearchStoresListResult = refreshLayoutSearchStoresListResult;
    this.rltToolbarLayout = rltToolbarLayout;
    this.statusBar = statusBar;
    this.tvNoDataHintSearch = tvNoDataHintSearch;
    this.tvSearchStoresContent = tvSearchStoresContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStoreResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root carries no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStoreResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root itself. When
    // attachToParent is true the root is added afterwards, and a null parent in that case throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_store_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStoreResultListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, with id still set to the
    // ID that failed.
    missingId: {
      id = R.id.btn_searchStores_back;
      TextView btnSearchStoresBack = rootView.findViewById(id);
      if (btnSearchStoresBack == null) {
        break missingId;
      }

      id = R.id.recycler_searchStores_list_result;
      RecyclerView recyclerSearchStoresListResult = rootView.findViewById(id);
      if (recyclerSearchStoresListResult == null) {
        break missingId;
      }

      // Assigning the result to the SmartRefreshLayout variable casts it, so a view of another
      // type under this ID throws ClassCastException instead of breaking out.
      id = R.id.refreshLayout_searchStores_list_result;
      SmartRefreshLayout refreshLayoutSearchStoresListResult = rootView.findViewById(id);
      if (refreshLayoutSearchStoresListResult == null) {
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

      id = R.id.tvNoDataHintSearch;
      TextView tvNoDataHintSearch = rootView.findViewById(id);
      if (tvNoDataHintSearch == null) {
        break missingId;
      }

      id = R.id.tv_searchStores_content;
      TextView tvSearchStoresContent = rootView.findViewById(id);
      if (tvSearchStoresContent == null) {
        break missingId;
      }

      // The root cast must match the layout's root element, or ClassCastException follows.
      return new ActivitySearchStoreResultListBinding((LinearLayout) rootView, btnSearchStoresBack,
          recyclerSearchStoresListResult, refreshLayoutSearchStoresListResult, rltToolbarLayout,
          statusBar, tvNoDataHintSearch, tvSearchStoresContent);
    }
    // Example: if tvNoDataHintSearch is absent, the five earlier lookups succeed and the content
    // lookup is skipped. id is then R.id.tvNoDataHintSearch, and the exception text is "Missing
    // required view with ID: " plus that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
