/*
 * Binds the item_little_sort layout, whose root is itself the only bound view: a single TextView
 * exposed both through getRoot and as tvConsultLittleName. inflate creates the view and passes it
 * to bind, which does no id lookup and only casts the root.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemLittleSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvConsultLittleName;

  private ItemLittleSortBinding(@NonNull TextView rootView,
      @NonNull TextView tvConsultLittleName) {
    this.rootView = rootView;
    this.tvConsultLittleName = tvConsultLittleName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLittleSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLittleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the TextView itself; a true value would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.item_little_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLittleSortBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave null in both fields, so this explicit check is what
    // makes a null root fail at once with the argument named.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named field and the root are the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView tvConsultLittleName = (TextView) rootView;

    return new ItemLittleSortBinding((TextView) rootView, tvConsultLittleName);
  }
}
