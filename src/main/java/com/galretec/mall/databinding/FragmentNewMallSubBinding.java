/*
 * Binds the mall sub-page layout, whose root is itself a SwipeRefreshLayout wrapping a
 * sub-category container, two RecyclerViews and a hot-sell title. inflate and bind work as in the
 * other bindings, and bind checks four children by id. Unlike the others, one field is the root
 * itself, so swipeRefreshLayout and getRoot return the same object.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mall.R;

public final class FragmentNewMallSubBinding implements ViewBinding {
  /**
   * Holds the same instance as the public swipeRefreshLayout field, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout lytSubCategoryContainer;

  @NonNull
  public final RecyclerView rvHotSellGoods;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHotSellGoods;

  private FragmentNewMallSubBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout lytSubCategoryContainer, @NonNull RecyclerView rvHotSellGoods,
      @NonNull RecyclerView rvSubCategory, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvHotSellGoods) {
    this.rootView = rootView;
    this.lytSubCategoryContainer = lytSubCategoryContainer;
    this.rvHotSellGoods = rvHotSellGoods;
    this.rvSubCategory = rvSubCategory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHotSellGoods = tvHotSellGoods;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMallSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent throws on addView.
   */
  @NonNull
  public static FragmentNewMallSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the SwipeRefreshLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_new_mall_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the SwipeRefreshLayout at the top of this layout. Otherwise the cast below
   * throws ClassCastException, and it does so before tvHotSellGoods is looked up.
   */
  @NonNull
  public static FragmentNewMallSubBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, and id then names that view.
    missingId: {
      id = R.id.lytSubCategoryContainer;
      RelativeLayout lytSubCategoryContainer = rootView.findViewById(id);
      if (lytSubCategoryContainer == null) {
        break missingId;
      }

      id = R.id.rvHotSellGoods;
      RecyclerView rvHotSellGoods = rootView.findViewById(id);
      if (rvHotSellGoods == null) {
        break missingId;
      }

      id = R.id.rvSubCategory;
      RecyclerView rvSubCategory = rootView.findViewById(id);
      if (rvSubCategory == null) {
        break missingId;
      }

      // Not looked up by id: the root is the refresh layout, so no null check is needed and id is
      // left as it was.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvHotSellGoods;
      TextView tvHotSellGoods = rootView.findViewById(id);
      if (tvHotSellGoods == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as swipeRefreshLayout.
      return new FragmentNewMallSubBinding((SwipeRefreshLayout) rootView, lytSubCategoryContainer,
          rvHotSellGoods, rvSubCategory, swipeRefreshLayout, tvHotSellGoods);
    }
    // Produces the resource name of the first missing child for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
