/*
 * Inflates the activity_category_detail layout and keeps typed references to a Banner and two
 * RecyclerViews found inside it. bind looks up the three ids in order and throws a
 * NullPointerException naming the first one missing. When all are found, it builds the instance
 * through the private constructor. The root must be a LinearLayout, since bind casts it to that
 * type when returning.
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
import com.youth.banner.Banner;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerMallCategrory;

  @NonNull
  public final RecyclerView recyclerCategoryChild;

  @NonNull
  public final RecyclerView recyclerCategoryList;

  /**
   * Private, so the only caller is bind, after all three lookups have succeeded.
   */
  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerMallCategrory, @NonNull RecyclerView recyclerCategoryChild,
      @NonNull RecyclerView recyclerCategoryList) {
    this.rootView = rootView;
    this.bannerMallCategrory = bannerMallCategrory;
    this.recyclerCategoryChild = recyclerCategoryChild;
    this.recyclerCategoryList = recyclerCategoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; false keeps the returned view the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    // A true flag needs a non-null parent, otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // id is set before each lookup, so on a null result it still names the view that was not
    // found.
    missingId: {
      id = R.id.banner_mall_categrory;
      // The result is cast to Banner; a view of an incompatible class under this id throws
      // ClassCastException instead of reaching the null check.
      Banner bannerMallCategrory = rootView.findViewById(id);
      if (bannerMallCategrory == null) {
        break missingId;
      }

      id = R.id.recycler_category_child;
      RecyclerView recyclerCategoryChild = rootView.findViewById(id);
      if (recyclerCategoryChild == null) {
        break missingId;
      }

      id = R.id.recycler_category_list;
      RecyclerView recyclerCategoryList = rootView.findViewById(id);
      if (recyclerCategoryList == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityCategoryDetailBinding((LinearLayout) rootView, bannerMallCategrory,
          recyclerCategoryChild, recyclerCategoryList);
    }
    // If recycler_category_child and recycler_category_list are both missing, only
    // recycler_category_child is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
