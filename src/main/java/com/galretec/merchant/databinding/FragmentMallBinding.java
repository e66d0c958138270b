/*
 * Collects the mall fragment's views into final fields: a search EditText, a LinearLayout, five
 * category RadioButtons, a RadioGroup, three RecyclerViews, a SmartRefreshLayout and two
 * TextViews. inflate creates the tree from the fragment_mall layout and passes it to bind. bind
 * resolves fourteen ids one at a time, and the constructor runs only after all fourteen have been
 * found. A missing id aborts with a NullPointerException carrying its resource name, and a root
 * that is not a LinearLayout aborts with a ClassCastException.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds no state beyond the view references; nothing is reassigned after construction.
 */
public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editMallSearch;

  @NonNull
  public final LinearLayout linearCategoryAll;

  @NonNull
  public final RadioButton rbMallCategory1;

  @NonNull
  public final RadioButton rbMallCategory2;

  @NonNull
  public final RadioButton rbMallCategory3;

  @NonNull
  public final RadioButton rbMallCategory4;

  @NonNull
  public final RadioButton rbMallCategory5;

  @NonNull
  public final RecyclerView recyclerMallClassA;

  @NonNull
  public final RecyclerView recyclerMallContent;

  @NonNull
  public final RecyclerView recyclerMallGrid;

  @NonNull
  public final SmartRefreshLayout refreshLayoutMall;

  @NonNull
  public final RadioGroup rgMallName;

  @NonNull
  public final TextView tvMallCart;

  @NonNull
  public final TextView tvMallIndexNodata;

  /**
   * Parameter order must match the positional call in bind, and several parameters share a type,
   * so swapping two RadioButton or RecyclerView arguments would still compile but bind the wrong
   * views.
   */
  private FragmentMallBinding(@NonNull LinearLayout rootView, @NonNull EditText editMallSearch,
      @NonNull LinearLayout linearCategoryAll, @NonNull RadioButton rbMallCategory1,
      @NonNull RadioButton rbMallCategory2, @NonNull RadioButton rbMallCategory3,
      @NonNull RadioButton rbMallCategory4, @NonNull RadioButton rbMallCategory5,
      @NonNull RecyclerView recyclerMallClassA, @NonNull RecyclerView recyclerMallContent,
      @NonNull RecyclerView recyclerMallGrid, @NonNull SmartRefreshLayout refreshLayoutMall,
      @NonNull RadioGroup rgMallName, @NonNull TextView tvMallCart,
      @NonNull TextView tvMallIndexNodata) {
    this.rootView = rootView;
    this.editMallSearch = editMallSearch;
    this.linearCategoryAll = linearCategoryAll;
    this.rbMallCategory1 = rbMallCategory1;
    this.rbMallCategory2 = rbMallCategory2;
    this.rbMallCategory3 = rbMallCategory3;
    this.rbMallCategory4 = rbMallCategory4;
    this.rbMallCategory5 = rbMallCategory5;
    this.recyclerMallClassA = recyclerMallClassA;
    this.recyclerMallContent = recyclerMallContent;
    this.recyclerMallGrid = recyclerMallGrid;
    this.refreshLayoutMall = refreshLayoutMall;
    this.rgMallName = rgMallName;
    this.tvMallCart = tvMallCart;
    this.tvMallIndexNodata = tvMallIndexNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the result is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    // attachToParent true needs a non-null parent here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is checked before the next is looked up; with rb_mall_category3 and tv_mall_cart
    // both absent, the break happens at rb_mall_category3 and tv_mall_cart is never searched for.
    missingId: {
      id = R.id.edit_mall_search;
      EditText editMallSearch = rootView.findViewById(id);
      if (editMallSearch == null) {
        break missingId;
      }

      id = R.id.linear_category_all;
      LinearLayout linearCategoryAll = rootView.findViewById(id);
      if (linearCategoryAll == null) {
        break missingId;
      }

      // The five category buttons are separate required ids, checked from 1 through 5, and a gap
      // at any one of them fails the whole bind.
      id = R.id.rb_mall_category1;
      RadioButton rbMallCategory1 = rootView.findViewById(id);
      if (rbMallCategory1 == null) {
        break missingId;
      }

      id = R.id.rb_mall_category2;
      RadioButton rbMallCategory2 = rootView.findViewById(id);
      if (rbMallCategory2 == null) {
        break missingId;
      }

      id = R.id.rb_mall_category3;
      RadioButton rbMallCategory3 = rootView.findViewById(id);
      if (rbMallCategory3 == null) {
        break missingId;
      }

      id = R.id.rb_mall_category4;
      RadioButton rbMallCategory4 = rootView.findViewById(id);
      if (rbMallCategory4 == null) {
        break missingId;
      }

      id = R.id.rb_mall_category5;
      RadioButton rbMallCategory5 = rootView.findViewById(id);
      if (rbMallCategory5 == null) {
        break missingId;
      }

      id = R.id.recycler_mall_classA;
      RecyclerView recyclerMallClassA = rootView.findViewById(id);
      if (recyclerMallClassA == null) {
        break missingId;
      }

      id = R.id.recycler_mall_content;
      RecyclerView recyclerMallContent = rootView.findViewById(id);
      if (recyclerMallContent == null) {
        break missingId;
      }

      id = R.id.recycler_mall_grid;
      RecyclerView recyclerMallGrid = rootView.findViewById(id);
      if (recyclerMallGrid == null) {
        break missingId;
      }

      id = R.id.refreshLayout_mall;
      SmartRefreshLayout refreshLayoutMall = rootView.findViewById(id);
      if (refreshLayoutMall == null) {
        break missingId;
      }

      id = R.id.rg_mall_name;
      RadioGroup rgMallName = rootView.findViewById(id);
      if (rgMallName == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart;
      TextView tvMallCart = rootView.findViewById(id);
      if (tvMallCart == null) {
        break missingId;
      }

      id = R.id.tv_mallIndex_nodata;
      TextView tvMallIndexNodata = rootView.findViewById(id);
      if (tvMallIndexNodata == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; only the root cast can still fail, with a
      // ClassCastException.
      return new FragmentMallBinding((LinearLayout) rootView, editMallSearch, linearCategoryAll,
          rbMallCategory1, rbMallCategory2, rbMallCategory3, rbMallCategory4, rbMallCategory5,
          recyclerMallClassA, recyclerMallContent, recyclerMallGrid, refreshLayoutMall, rgMallName,
          tvMallCart, tvMallIndexNodata);
    }
    // getResourceName converts the numeric id kept by the break into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
