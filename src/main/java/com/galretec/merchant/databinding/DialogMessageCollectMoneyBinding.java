/*
 * Binds the dialog_message_collect_money layout to an immutable holder of its LinearLayout root,
 * one Button and two TextViews. Both inflate overloads funnel into bind, which checks the three
 * children in field order. It either returns the holder or throws, naming the first ID it could
 * not find. bind also works on a view inflated elsewhere, as long as its root is a LinearLayout.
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

public final class DialogMessageCollectMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogMsgCollectMoneyCertain;

  @NonNull
  public final TextView tvDialogMsgCollectMoneyAmount;

  @NonNull
  public final TextView tvDialogMsgCollectMoneyUser;

  private DialogMessageCollectMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogMsgCollectMoneyCertain,
      @NonNull TextView tvDialogMsgCollectMoneyAmount, @NonNull TextView tvDialogMsgCollectMoneyUser) {
    this.rootView = rootView;
    this.btnDialogMsgCollectMoneyCertain = btnDialogMsgCollectMoneyCertain;
    this.tvDialogMsgCollectMoneyAmount = tvDialogMsgCollectMoneyAmount;
    this.tvDialogMsgCollectMoneyUser = tvDialogMsgCollectMoneyUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageCollectMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the addView call below does the attaching.
    // Either way the view is attached at most once.
    View root = inflater.inflate(R.layout.dialog_message_collect_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageCollectMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both text views are missing,
    // only tv_dialog_msg_collectMoneyAmount is reported.
    missingId: {
      id = R.id.btn_dialog_msg_collectMoneyCertain;
      Button btnDialogMsgCollectMoneyCertain = rootView.findViewById(id);
      if (btnDialogMsgCollectMoneyCertain == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_collectMoneyAmount;
      TextView tvDialogMsgCollectMoneyAmount = rootView.findViewById(id);
      if (tvDialogMsgCollectMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_collectMoneyUser;
      TextView tvDialogMsgCollectMoneyUser = rootView.findViewById(id);
      if (tvDialogMsgCollectMoneyUser == null) {
        break missingId;
      }

      return new DialogMessageCollectMoneyBinding((LinearLayout) rootView,
          btnDialogMsgCollectMoneyCertain, tvDialogMsgCollectMoneyAmount, tvDialogMsgCollectMoneyUser);
    }
    // Resource names carry package and type, giving a message in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
