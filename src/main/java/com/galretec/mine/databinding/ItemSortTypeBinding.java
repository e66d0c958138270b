/*
 * Binds the item_sort_type layout, whose root element is itself the TextView. For that reason bind
 * does no child lookups: it casts the root and stores it twice, once as the root and once as
 * tvItemSortType.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;

public final class ItemSortTypeBinding implements ViewBinding {
  /**
   * Same object as tvItemSortType once bind has run.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemSortType;

  private ItemSortTypeBinding(@NonNull TextView rootView, @NonNull TextView tvItemSortType) {
    this.rootView = rootView;
    this.tvItemSortType = tvItemSortType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortTypeBinding bind(@NonNull View rootView) {
    // @NonNull is only a hint to tools, so null is checked here at run time and reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this one view, so a change made through tvItemSortType is a change to the
    // root.
    TextView tvItemSortType = (TextView) rootView;

    return new ItemSortTypeBinding((TextView) rootView, tvItemSortType);
  }
}
