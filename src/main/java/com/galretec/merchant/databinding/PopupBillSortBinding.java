/*
 * Gives typed access to the popup_bill_sort layout: a grid, two buttons and two text views under a
 * LinearLayout root. inflate creates the tree, and bind resolves each child once by id, in the
 * order the constructor takes them, so the public final fields can be read without further
 * lookups. If any of the five is absent, bind stops at the first one and throws with that view's
 * resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupBillSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvPopupBill;

  @NonNull
  public final Button tvPopupBillCancel;

  @NonNull
  public final Button tvPopupBillCertain;

  @NonNull
  public final TextView tvPopupBillEndDate;

  @NonNull
  public final TextView tvPopupBillStartDate;

  private PopupBillSortBinding(@NonNull LinearLayout rootView, @NonNull GridView gvPopupBill,
      @NonNull Button tvPopupBillCancel, @NonNull Button tvPopupBillCertain,
      @NonNull TextView tvPopupBillEndDate, @NonNull TextView tvPopupBillStartDate) {
    this.rootView = rootView;
    this.gvPopupBill = gvPopupBill;
    this.tvPopupBillCancel = tvPopupBillCancel;
    this.tvPopupBillCertain = tvPopupBillCertain;
    this.tvPopupBillEndDate = tvPopupBillEndDate;
    this.tvPopupBillStartDate = tvPopupBillStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBillSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBillSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; addView attaches the view when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.popup_bill_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBillSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id moves through gv_popup_bill, the cancel and certain buttons, the end date and then the
    // start date. If only tv_popup_billEndDate is missing, the first three lookups pass, id is set
    // to the end-date id, the null check breaks out, and the exception names that view.
    missingId: {
      id = R.id.gv_popup_bill;
      GridView gvPopupBill = rootView.findViewById(id);
      if (gvPopupBill == null) {
        break missingId;
      }

      id = R.id.tv_popup_billCancel;
      Button tvPopupBillCancel = rootView.findViewById(id);
      if (tvPopupBillCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_billCertain;
      Button tvPopupBillCertain = rootView.findViewById(id);
      if (tvPopupBillCertain == null) {
        break missingId;
      }

      id = R.id.tv_popup_billEndDate;
      TextView tvPopupBillEndDate = rootView.findViewById(id);
      if (tvPopupBillEndDate == null) {
        break missingId;
      }

      id = R.id.tv_popup_billStartDate;
      TextView tvPopupBillStartDate = rootView.findViewById(id);
      if (tvPopupBillStartDate == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout throws
      // ClassCastException here, after all five children were found.
      return new PopupBillSortBinding((LinearLayout) rootView, gvPopupBill, tvPopupBillCancel,
          tvPopupBillCertain, tvPopupBillEndDate, tvPopupBillStartDate);
    }
    // getResourceName converts the id kept from the failed lookup into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
