/*
 * Wraps the popup_time_choose layout, exposing its LinearLayout root, a TimePicker and two
 * TextViews through final fields. The inflate overloads build the view tree and pass it to bind.
 * bind finds the picker and both texts in that order and returns the binding only when all three
 * exist; otherwise it throws a NullPointerException with the resource name of the first missing
 * ID.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupTimeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvTimePickerCancel;

  @NonNull
  public final TextView tvTimePickerCertain;

  private PopupTimeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker timePicker, @NonNull TextView tvTimePickerCancel,
      @NonNull TextView tvTimePickerCertain) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.tvTimePickerCancel = tvTimePickerCancel;
    this.tvTimePickerCertain = tvTimePickerCertain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root joins parent only through addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_time_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimeChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.timePicker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_timePicker_cancel;
      TextView tvTimePickerCancel = rootView.findViewById(id);
      if (tvTimePickerCancel == null) {
        break missingId;
      }

      id = R.id.tv_timePicker_certain;
      TextView tvTimePickerCertain = rootView.findViewById(id);
      if (tvTimePickerCertain == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PopupTimeChooseBinding((LinearLayout) rootView, timePicker, tvTimePickerCancel,
          tvTimePickerCertain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
