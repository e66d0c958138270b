/*
 * Binds popup_filter_resident_search, whose whole layout is a single TextView. bind casts the
 * given view to TextView and keeps it as both the root and tvPopupLawyerName, so the two fields
 * are one object, and setting text through either field changes the same view.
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

public final class PopupFilterResidentSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPopupLawyerName;

  private PopupFilterResidentSearchBinding(@NonNull TextView rootView,
      @NonNull TextView tvPopupLawyerName) {
    this.rootView = rootView;
    this.tvPopupLawyerName = tvPopupLawyerName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterResidentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterResidentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_filter_resident_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterResidentSearchBinding bind(@NonNull View rootView) {
    // The cast alone would let a null through, so a null root is rejected explicitly with this
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens because the text view is the root; a view of any other type throws
    // ClassCastException here.
    TextView tvPopupLawyerName = (TextView) rootView;

    return new PopupFilterResidentSearchBinding((TextView) rootView, tvPopupLawyerName);
  }
}
