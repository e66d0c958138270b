/*
 * Gives typed access to the views of the dialog_message_private layout, whose root is a
 * RelativeLayout holding two buttons, a LinearLayout, a plain View, a TextView and a WebView.
 * inflate creates the tree and passes it to bind. bind resolves all six children by ID, then
 * builds an immutable holder whose fields stay non-null for its lifetime.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class DialogMessagePrivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmPrivateConfirm;

  @NonNull
  public final Button btnConfirmPrivateRefuse;

  @NonNull
  public final LinearLayout linearPrivate;

  /**
   * Declared as View, so any widget class carrying the separate_view ID satisfies the lookup.
   */
  @NonNull
  public final View separateView;

  @NonNull
  public final TextView tvDialogPrivateTitle;

  @NonNull
  public final WebView webPrivateContent;

  private DialogMessagePrivateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmPrivateConfirm, @NonNull Button btnConfirmPrivateRefuse,
      @NonNull LinearLayout linearPrivate, @NonNull View separateView,
      @NonNull TextView tvDialogPrivateTitle, @NonNull WebView webPrivateContent) {
    this.rootView = rootView;
    this.btnConfirmPrivateConfirm = btnConfirmPrivateConfirm;
    this.btnConfirmPrivateRefuse = btnConfirmPrivateRefuse;
    this.linearPrivate = linearPrivate;
    this.separateView = separateView;
    this.tvDialogPrivateTitle = tvDialogPrivateTitle;
    this.webPrivateContent = webPrivateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessagePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessagePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, if any, only supplies layout parameters. Attaching happens
    // afterwards, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessagePrivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching, and a null result breaks out with that ID kept,
    // so later views are never searched. For example, if linear_private is missing, the two
    // buttons are found, the search stops, and the message names linear_private.
    missingId: {
      id = R.id.btnConfirm_private_confirm;
      Button btnConfirmPrivateConfirm = rootView.findViewById(id);
      if (btnConfirmPrivateConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirm_private_refuse;
      Button btnConfirmPrivateRefuse = rootView.findViewById(id);
      if (btnConfirmPrivateRefuse == null) {
        break missingId;
      }

      id = R.id.linear_private;
      // findViewById searches the whole subtree, so this LinearLayout need not be a direct child
      // of the root.
      LinearLayout linearPrivate = rootView.findViewById(id);
      if (linearPrivate == null) {
        break missingId;
      }

      id = R.id.separate_view;
      View separateView = rootView.findViewById(id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_private_title;
      TextView tvDialogPrivateTitle = rootView.findViewById(id);
      if (tvDialogPrivateTitle == null) {
        break missingId;
      }

      id = R.id.web_private_content;
      WebView webPrivateContent = rootView.findViewById(id);
      if (webPrivateContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A root of another type passes every lookup and then
      // fails this cast with ClassCastException.
      return new DialogMessagePrivateBinding((RelativeLayout) rootView, btnConfirmPrivateConfirm,
          btnConfirmPrivateRefuse, linearPrivate, separateView, tvDialogPrivateTitle,
          webPrivateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
