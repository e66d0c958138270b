/*
 * Binds a LinearLayout root to an ImageView, a TextView and a plain View found inside it. A
 * further field refers to the root itself. inflate builds and optionally attaches the tree, then
 * bind resolves the views. bind throws a NullPointerException naming the first required id that is
 * absent.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemReturnPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReasonCheckAll;

  /**
   * Same object as the root returned by getRoot; bind assigns it from rootView rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout linearReturn;

  @NonNull
  public final TextView tvReturnPopupName;

  @NonNull
  public final View viewLineDivider;

  private ItemReturnPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReasonCheckAll, @NonNull LinearLayout linearReturn,
      @NonNull TextView tvReturnPopupName, @NonNull View viewLineDivider) {
    this.rootView = rootView;
    this.imgReasonCheckAll = imgReasonCheckAll;
    this.linearReturn = linearReturn;
    this.tvReturnPopupName = tvReturnPopupName;
    this.viewLineDivider = viewLineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_reason_check_all;
      ImageView imgReasonCheckAll = rootView.findViewById(id);
      if (imgReasonCheckAll == null) {
        break missingId;
      }

      // No lookup is needed for this field. The cast runs before the remaining checks, so a root
      // that is not a LinearLayout throws ClassCastException even when a later view is also
      // absent.
      LinearLayout linearReturn = (LinearLayout) rootView;

      id = R.id.tv_return_popup_name;
      TextView tvReturnPopupName = rootView.findViewById(id);
      if (tvReturnPopupName == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this id passes the check.
      id = R.id.view_line_divider;
      View viewLineDivider = rootView.findViewById(id);
      if (viewLineDivider == null) {
        break missingId;
      }

      // linearReturn and the first argument are the same view, cast twice.
      return new ItemReturnPopupBinding((LinearLayout) rootView, imgReasonCheckAll, linearReturn,
          tvReturnPopupName, viewLineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
