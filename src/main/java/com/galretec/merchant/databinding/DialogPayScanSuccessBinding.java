/*
 * Holds the views of the dialog_pay_scan_success layout: a LinearLayout root, a Button, a
 * CircleImageView and four TextViews. inflate creates the tree from the layout resource, and bind
 * pulls out each child by ID in field order, returning a holder whose fields never change. If any
 * of the six IDs is absent, bind throws instead of returning a partial holder, so every field of a
 * returned binding is non-null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogPayScanSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogPayScanCertain;

  @NonNull
  public final CircleImageView ivDialogPayScanShopLogo;

  @NonNull
  public final TextView tvDialogPayScanInstruct;

  @NonNull
  public final TextView tvDialogPayScanMenuAmount;

  @NonNull
  public final TextView tvDialogPayScanMinus;

  @NonNull
  public final TextView tvDialogPayScanShopName;

  private DialogPayScanSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogPayScanCertain, @NonNull CircleImageView ivDialogPayScanShopLogo,
      @NonNull TextView tvDialogPayScanInstruct, @NonNull TextView tvDialogPayScanMenuAmount,
      @NonNull TextView tvDialogPayScanMinus, @NonNull TextView tvDialogPayScanShopName) {
    this.rootView = rootView;
    this.btnDialogPayScanCertain = btnDialogPayScanCertain;
    this.ivDialogPayScanShopLogo = ivDialogPayScanShopLogo;
    this.tvDialogPayScanInstruct = tvDialogPayScanInstruct;
    this.tvDialogPayScanMenuAmount = tvDialogPayScanMenuAmount;
    this.tvDialogPayScanMinus = tvDialogPayScanMinus;
    this.tvDialogPayScanShopName = tvDialogPayScanShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the same path ends in bind whether or not the
    // view is added to parent.
    View root = inflater.inflate(R.layout.dialog_pay_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayScanSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run one after another, and a null at any step jumps past the constructor to
    // the error path. For example, if the fourth lookup, tv_dialog_payScan_menuAmount, returns
    // null, the last two are never searched and that ID is reported.
    missingId: {
      id = R.id.btn_dialog_payScan_certain;
      Button btnDialogPayScanCertain = rootView.findViewById(id);
      if (btnDialogPayScanCertain == null) {
        break missingId;
      }

      id = R.id.iv_dialog_payScan_shopLogo;
      // findViewById's result is cast at this assignment, so a view with this ID of another class
      // throws ClassCastException here.
      CircleImageView ivDialogPayScanShopLogo = rootView.findViewById(id);
      if (ivDialogPayScanShopLogo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payScan_instruct;
      TextView tvDialogPayScanInstruct = rootView.findViewById(id);
      if (tvDialogPayScanInstruct == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payScan_menuAmount;
      TextView tvDialogPayScanMenuAmount = rootView.findViewById(id);
      if (tvDialogPayScanMenuAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payScan_minus;
      TextView tvDialogPayScanMinus = rootView.findViewById(id);
      if (tvDialogPayScanMinus == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payScan_shopName;
      TextView tvDialogPayScanShopName = rootView.findViewById(id);
      if (tvDialogPayScanShopName == null) {
        break missingId;
      }

      return new DialogPayScanSuccessBinding((LinearLayout) rootView, btnDialogPayScanCertain,
          ivDialogPayScanShopLogo, tvDialogPayScanInstruct, tvDialogPayScanMenuAmount,
          tvDialogPayScanMinus, tvDialogPayScanShopName);
    }
    // Converts the failing int ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
