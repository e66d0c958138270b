/*
 * Holds typed references to the views of the home fragment layout, so each view is found once by
 * id instead of on every use. Both inflate overloads end in bind, which looks up eleven required
 * ids in a fixed order, casts the root to LinearLayout and passes everything to the private
 * constructor. If any id is absent from the inflated tree, bind stops at the first one missing and
 * throws a NullPointerException that names it. getRoot returns the same root view that bind
 * received.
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
import com.galretec.merchant.widgets.VerticalTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from inflate or bind because the constructor is private, and every field is
 * final, so a binding always points at the one tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerHomeColumn;

  @NonNull
  public final RecyclerView recyclerHomeShortcut;

  @NonNull
  public final RecyclerView recyclerHomeStores;

  @NonNull
  public final SmartRefreshLayout refreshLayoutHome;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvHomeMessage;

  @NonNull
  public final TextView tvHomeNoStores;

  @NonNull
  public final TextView tvHomeNoticeMore;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvHomeStoresMore;

  @NonNull
  public final VerticalTextView verticalHomeAnnounce;

  /**
   * Only stores references; all lookups and null checks have already passed in bind before this
   * runs.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerHomeColumn, @NonNull RecyclerView recyclerHomeShortcut,
      @NonNull RecyclerView recyclerHomeStores, @NonNull SmartRefreshLayout refreshLayoutHome,
      @NonNull TextView tvHomeLocation, @NonNull TextView tvHomeMessage,
      @NonNull TextView tvHomeNoStores, @NonNull TextView tvHomeNoticeMore,
      @NonNull TextView tvHomeSearch, @NonNull TextView tvHomeStoresMore,
      @NonNull VerticalTextView verticalHomeAnnounce) {
    this.rootView = rootView;
    this.recyclerHomeColumn = recyclerHomeColumn;
    this.recyclerHomeShortcut = recyclerHomeShortcut;
    this.recyclerHomeStores = recyclerHomeStores;
    this.refreshLayoutHome = refreshLayoutHome;
    this.tvHomeLocation = tvHomeLocation;
    this.tvHomeMessage = tvHomeMessage;
    this.tvHomeNoStores = tvHomeNoStores;
    this.tvHomeNoticeMore = tvHomeNoticeMore;
    this.tvHomeSearch = tvHomeSearch;
    this.tvHomeStoresMore = tvHomeStoresMore;
    this.verticalHomeAnnounce = verticalHomeAnnounce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to turn them into layout
    // params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false, so the inflater can build layout params
    // from the parent while still returning the layout's own root; inflating with true would
    // return the parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order and the first null ends the block, so only one view is ever
    // reported: if both recycler_home_shortcut and tv_home_search are gone, the message names
    // recycler_home_shortcut and tv_home_search is never looked up.
    missingId: {
      id = R.id.recycler_home_column;
      RecyclerView recyclerHomeColumn = rootView.findViewById(id);
      if (recyclerHomeColumn == null) {
        break missingId;
      }

      id = R.id.recycler_home_shortcut;
      RecyclerView recyclerHomeShortcut = rootView.findViewById(id);
      if (recyclerHomeShortcut == null) {
        break missingId;
      }

      id = R.id.recycler_home_stores;
      RecyclerView recyclerHomeStores = rootView.findViewById(id);
      if (recyclerHomeStores == null) {
        break missingId;
      }

      id = R.id.refreshLayout_home;
      SmartRefreshLayout refreshLayoutHome = rootView.findViewById(id);
      if (refreshLayoutHome == null) {
        break missingId;
      }

      id = R.id.tv_home_location;
      TextView tvHomeLocation = rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_home_message;
      TextView tvHomeMessage = rootView.findViewById(id);
      if (tvHomeMessage == null) {
        break missingId;
      }

      id = R.id.tv_home_noStores;
      TextView tvHomeNoStores = rootView.findViewById(id);
      if (tvHomeNoStores == null) {
        break missingId;
      }

      id = R.id.tv_home_notice_more;
      TextView tvHomeNoticeMore = rootView.findViewById(id);
      if (tvHomeNoticeMore == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = rootView.findViewById(id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_home_storesMore;
      TextView tvHomeStoresMore = rootView.findViewById(id);
      if (tvHomeStoresMore == null) {
        break missingId;
      }

      id = R.id.vertical_home_announce;
      VerticalTextView verticalHomeAnnounce = rootView.findViewById(id);
      if (verticalHomeAnnounce == null) {
        break missingId;
      }

      // Every local is non-null here; the cast assumes the layout root is a LinearLayout, and any
      // other root type throws ClassCastException instead of a missing-view error.
      return new FragmentHomeBinding((LinearLayout) rootView, recyclerHomeColumn,
          recyclerHomeShortcut, recyclerHomeStores, refreshLayoutHome, tvHomeLocation, tvHomeMessage,
          tvHomeNoStores, tvHomeNoticeMore, tvHomeSearch, tvHomeStoresMore, verticalHomeAnnounce);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
