/*
 * Binds the item_location_hot_city layout, whose root TextView is also the sole exposed view,
 * tvItemLocationHot. Both inflate overloads inflate without attaching and then call bind. bind
 * checks the root for null and casts it instead of searching children by id.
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

public final class ItemLocationHotCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemLocationHot;

  private ItemLocationHotCityBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemLocationHot) {
    this.rootView = rootView;
    this.tvItemLocationHot = tvItemLocationHot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new TextView rather than parent, which bind
    // depends on because it casts the root directly.
    View root = inflater.inflate(R.layout.item_location_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHotCityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, so the error is raised
    // here instead of at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvItemLocationHot = (TextView) rootView;

    // The same TextView fills both constructor arguments; a root of any other view type fails at
    // the cast with ClassCastException.
    return new ItemLocationHotCityBinding((TextView) rootView, tvItemLocationHot);
  }
}
