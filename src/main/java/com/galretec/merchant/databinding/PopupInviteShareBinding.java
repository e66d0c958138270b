/*
 * Binds the popup_invite_share layout: six TextViews under a LinearLayout root. The inflate
 * overloads create the view tree and hand it to bind. bind resolves each text view once by id and
 * passes all six to the private constructor, so callers use the public fields directly. If any one
 * is missing, bind throws before a binding exists, and the exception names the first missing id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupInviteShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShareClose;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final TextView tvShareQQ;

  @NonNull
  public final TextView tvShareQqZone;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvShareWx;

  private PopupInviteShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShareClose,
      @NonNull TextView tvShareFriends, @NonNull TextView tvShareQQ,
      @NonNull TextView tvShareQqZone, @NonNull TextView tvShareSave,
      @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.tvShareClose = tvShareClose;
    this.tvShareFriends = tvShareFriends;
    this.tvShareQQ = tvShareQQ;
    this.tvShareQqZone = tvShareQqZone;
    this.tvShareSave = tvShareSave;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters while inflating; addView attaches the view
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is close, friends, QQ, qqZone, save, wx, and id is overwritten before
    // each. If tv_share_QQ and tv_share_wx are both missing, the loop of checks breaks at
    // tv_share_QQ, so that is the only name reported.
    missingId: {
      id = R.id.tv_share_close;
      TextView tvShareClose = rootView.findViewById(id);
      if (tvShareClose == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = rootView.findViewById(id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.tv_share_QQ;
      TextView tvShareQQ = rootView.findViewById(id);
      if (tvShareQQ == null) {
        break missingId;
      }

      id = R.id.tv_share_qqZone;
      TextView tvShareQqZone = rootView.findViewById(id);
      if (tvShareQqZone == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      TextView tvShareSave = rootView.findViewById(id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      // All six children were found, but the root still has to be a LinearLayout; otherwise this
      // cast throws ClassCastException.
      return new PopupInviteShareBinding((LinearLayout) rootView, tvShareClose, tvShareFriends,
          tvShareQQ, tvShareQqZone, tvShareSave, tvShareWx);
    }
    // getResourceName turns the id that triggered the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
