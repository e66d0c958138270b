/*
 * Gives typed access to the views of fragment_my_buckle_coin: a list, the refresh container around
 * it and a no-data hint text. Callers either inflate the layout through an inflate method or pass
 * an existing tree to bind. Both routes end in bind, which throws a NullPointerException naming
 * the first absent ID.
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

/**
 * 我的币斗
 */
public final class FragmentMyBuckleCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMyCoinList;

  @NonNull
  public final SmartRefreshLayout refreshLayoutMyCoinList;

  @NonNull
  public final TextView tvNoDataHintBudou;

  private FragmentMyBuckleCoinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMyCoinList,
      @NonNull SmartRefreshLayout refreshLayoutMyCoinList, @NonNull TextView tvNoDataHintBudou) {
    this.rootView = rootView;
    this.recyclerMyCoinList = recyclerMyCoinList;
    this.refreshLayoutMyCoinList = refreshLayoutMyCoinList;
    this.tvNoDataHintBudou = tvNoDataHintBudou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBuckleCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no layout parameters
    // from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBuckleCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView attaches it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_buckle_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBuckleCoinBinding bind(@NonNull View rootView) {
    int id;
    // Search order is list, then refresh layout, then hint. Since id tracks the current lookup,
    // the error path below reports whichever of these is missing first.
    missingId: {
      id = R.id.recycler_myCoin_list;
      RecyclerView recyclerMyCoinList = (RecyclerView) rootView.findViewById(id);
      if (recyclerMyCoinList == null) {
        break missingId;
      }

      // The refresh container is looked up by ID rather than being the root, unlike the root-level
      // refresh layout used elsewhere.
      id = R.id.refreshLayout_myCoin_list;
      SmartRefreshLayout refreshLayoutMyCoinList = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayoutMyCoinList == null) {
        break missingId;
      }

      id = R.id.tvNoDataHintBudou;
      TextView tvNoDataHintBudou = (TextView) rootView.findViewById(id);
      if (tvNoDataHintBudou == null) {
        break missingId;
      }

      return new FragmentMyBuckleCoinBinding((LinearLayout) rootView, recyclerMyCoinList,
          refreshLayoutMyCoinList, tvNoDataHintBudou);
    }
    // Only reached through a break; converts the stored ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
