/*
 * Wraps the popuwindow_layout layout, holding its LinearLayout root, two Buttons and two
 * TextViews. Either inflate overload feeds its new root to bind. bind looks up the cancel,
 * certain, end-date and start-date views in that order and stops at the first one not found,
 * throwing a NullPointerException that names it. The binding is constructed only when all four are
 * present.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopuwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button: bind assigns the findViewById result to a Button, so a view with this ID of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final Button tvPopupCashCancel;

  @NonNull
  public final Button tvPopupCashCertain;

  @NonNull
  public final TextView tvPopupCashEndDate;

  @NonNull
  public final TextView tvPopupCashStartDate;

  private PopuwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvPopupCashCancel, @NonNull Button tvPopupCashCertain,
      @NonNull TextView tvPopupCashEndDate, @NonNull TextView tvPopupCashStartDate) {
    this.rootView = rootView;
    this.tvPopupCashCancel = tvPopupCashCancel;
    this.tvPopupCashCertain = tvPopupCashCertain;
    this.tvPopupCashEndDate = tvPopupCashEndDate;
    this.tvPopupCashStartDate = tvPopupCashStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the root is attached by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popuwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_popup_cashCancel;
      Button tvPopupCashCancel = rootView.findViewById(id);
      if (tvPopupCashCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_cashCertain;
      Button tvPopupCashCertain = rootView.findViewById(id);
      if (tvPopupCashCertain == null) {
        break missingId;
      }

      // If both buttons exist but this view does not, id still holds its ID at the break, so the
      // message names it and the start-date view is never searched.
      id = R.id.tv_popup_cashEndDate;
      TextView tvPopupCashEndDate = rootView.findViewById(id);
      if (tvPopupCashEndDate == null) {
        break missingId;
      }

      id = R.id.tv_popup_cashStartDate;
      TextView tvPopupCashStartDate = rootView.findViewById(id);
      if (tvPopupCashStartDate == null) {
        break missingId;
      }

      return new PopuwindowLayoutBinding((LinearLayout) rootView, tvPopupCashCancel,
          tvPopupCashCertain, tvPopupCashEndDate, tvPopupCashStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
