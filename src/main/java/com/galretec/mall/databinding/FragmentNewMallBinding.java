/*
 * Binds the mall fragment layout: a ConstraintLayout root holding a top bar with category and cart
 * icons, a search EditText, a ScrollIndicatorView and a ViewPager. Callers get an instance from an
 * inflate method or from bind on an existing root. bind finds all six children in order and throws
 * on the first one missing. The fields are final, so a binding stays tied to the tree it was built
 * from.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.mall.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentNewMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsCategory;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final LinearLayout lytTopBar;

  @NonNull
  public final ScrollIndicatorView scrollIndicatorView;

  @NonNull
  public final EditText tivSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that only bind, which has already null-checked each view, can create instances.
   */
  private FragmentNewMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsCategory, @NonNull ImageView ivShoppingCart,
      @NonNull LinearLayout lytTopBar, @NonNull ScrollIndicatorView scrollIndicatorView,
      @NonNull EditText tivSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivGoodsCategory = ivGoodsCategory;
    this.ivShoppingCart = ivShoppingCart;
    this.lytTopBar = lytTopBar;
    this.scrollIndicatorView = scrollIndicatorView;
    this.tivSearch = tivSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static FragmentNewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, because inflating with attachment would return
    // the parent, not the fragment root that bind expects.
    View root = inflater.inflate(R.layout.fragment_new_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the fragment root itself; a root that is not a ConstraintLayout fails at the final
   * cast.
   */
  @NonNull
  public static FragmentNewMallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, with id still set to the view that was not found;
    // later views are not checked.
    missingId: {
      id = R.id.ivGoodsCategory;
      ImageView ivGoodsCategory = rootView.findViewById(id);
      if (ivGoodsCategory == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      ImageView ivShoppingCart = rootView.findViewById(id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.lytTopBar;
      LinearLayout lytTopBar = rootView.findViewById(id);
      if (lytTopBar == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorView;
      ScrollIndicatorView scrollIndicatorView = rootView.findViewById(id);
      if (scrollIndicatorView == null) {
        break missingId;
      }

      // The field keeps the layout's id name tivSearch, though the view is typed as EditText.
      id = R.id.tivSearch;
      EditText tivSearch = rootView.findViewById(id);
      if (tivSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views exist.
      return new FragmentNewMallBinding((ConstraintLayout) rootView, ivGoodsCategory,
          ivShoppingCart, lytTopBar, scrollIndicatorView, tivSearch, viewPager);
    }
    // Converts the id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
