/*
 * Binds a sort-list row whose LinearLayout root contains a plain marker View and a name TextView.
 * The inflate overloads load the layout and pass its root to bind, which finds both children by id
 * and builds the immutable holder. getRoot hands back that same root for callers to attach or
 * reuse.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemBigSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View flagView;

  @NonNull
  public final TextView tvConsultBigName;

  private ItemBigSortBinding(@NonNull LinearLayout rootView, @NonNull View flagView,
      @NonNull TextView tvConsultBigName) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.tvConsultBigName = tvConsultBigName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flagView;
      // flagView stays a plain View, so no cast is applied and a widget of any type with this id
      // is accepted.
      View flagView = rootView.findViewById(id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.tv_consult_big_name;
      TextView tvConsultBigName = (TextView) rootView.findViewById(id);
      if (tvConsultBigName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the supplied view is not a LinearLayout, even
      // when both children were found.
      return new ItemBigSortBinding((LinearLayout) rootView, flagView, tvConsultBigName);
    }
    // getResourceName turns the remembered id into its package:type/entry form so the exception
    // says which child is absent. For example, if only the marker was found, the message names the
    // tv_consult_big_name id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
