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

public final class ActivityCollectGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCollectGoods;

  /**
   * Typed as SmartRefreshLayout from the smart refresh library. The cast in bind throws
   * ClassCastException if the view with that ID is another class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutCollectGoods;

  @NonNull
  public final TextView tvNocollectAlert;

  private ActivityCollectGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCollectGoods,
      @NonNull SmartRefreshLayout refreshLayoutCollectGoods, @NonNull TextView tvNocollectAlert) {
    this.rootView = rootView;
    this.recyclerCollectGoods = recyclerCollectGoods;
    this.refreshLayoutCollectGoods = refreshLayoutCollectGoods;
    this.tvNocollectAlert = tvNocollectAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets matching LayoutParams, but attaching is left to addView
    // below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collect_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectGoodsBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may be nested at
      // any depth in the layout.
      id = R.id.recycler_collect_goods;
      RecyclerView recyclerCollectGoods = (RecyclerView) rootView.findViewById(id);
      if (recyclerCollectGoods == null) {
        break missingId;
      }

      // Checked second, so if both this and tv_nocollect_alert are absent, the message names
      // refreshLayout_collect_goods.
      id = R.id.refreshLayout_collect_goods;
      SmartRefreshLayout refreshLayoutCollectGoods = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayoutCollectGoods == null) {
        break missingId;
      }

      id = R.id.tv_nocollect_alert;
      TextView tvNocollectAlert = (TextView) rootView.findViewById(id);
      if (tvNocollectAlert == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ActivityCollectGoodsBinding((LinearLayout) rootView, recyclerCollectGoods,
          refreshLayoutCollectGoods, tvNocollectAlert);
    }
    // Turns the numeric ID held in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
