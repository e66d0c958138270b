/*
 * Wraps include_category_toolbar, a LinearLayout holding a back control, a search EditText and a
 * search TextView. bind checks the three views in that order and throws a NullPointerException
 * with the name of the first missing id. When all are present, it casts the root and builds the
 * binding. Both inflate overloads funnel into bind.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeCategoryToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; any view found for btn_category_back fits this field as long as it is a
   * TextView or a subclass such as Button.
   */
  @NonNull
  public final TextView btnCategoryBack;

  @NonNull
  public final EditText editCategoryContentSearch;

  @NonNull
  public final TextView tvCategoryDetailSearch;

  private IncludeCategoryToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCategoryBack, @NonNull EditText editCategoryContentSearch,
      @NonNull TextView tvCategoryDetailSearch) {
    this.rootView = rootView;
    this.btnCategoryBack = btnCategoryBack;
    this.editCategoryContentSearch = editCategoryContentSearch;
    this.tvCategoryDetailSearch = tvCategoryDetailSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCategoryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the toolbar root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCategoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.include_category_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCategoryToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both the EditText and the search TextView are absent, the message names
    // edit_category_content_search, since it is checked first.
    missingId: {
      id = R.id.btn_category_back;
      TextView btnCategoryBack = rootView.findViewById(id);
      if (btnCategoryBack == null) {
        break missingId;
      }

      id = R.id.edit_category_content_search;
      EditText editCategoryContentSearch = rootView.findViewById(id);
      if (editCategoryContentSearch == null) {
        break missingId;
      }

      id = R.id.tv_category_detail_search;
      TextView tvCategoryDetailSearch = rootView.findViewById(id);
      if (tvCategoryDetailSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeCategoryToolbarBinding((LinearLayout) rootView, btnCategoryBack,
          editCategoryContentSearch, tvCategoryDetailSearch);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
