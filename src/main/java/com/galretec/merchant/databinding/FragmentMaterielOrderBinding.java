/*
 * Holds the materiel-order layout's FixedIndicatorView and ViewPager, which sit under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind requires both ids, stops
 * at the first one missing and throws a NullPointerException that names it.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public final class FragmentMaterielOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedIndicatorView fixedIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMaterielOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FixedIndicatorView fixedIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fixedIndicatorView = fixedIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterielOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterielOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps root as the layout's own
    // LinearLayout for bind to cast; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_materiel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterielOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // fixedIndicatorView is checked before viewPager, so when both are absent the message names
    // fixedIndicatorView only.
    missingId: {
      id = R.id.fixedIndicatorView;
      FixedIndicatorView fixedIndicatorView = rootView.findViewById(id);
      if (fixedIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The binding only stores the two views; no adapter or indicator setup happens here.
      return new FragmentMaterielOrderBinding((LinearLayout) rootView, fixedIndicatorView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
