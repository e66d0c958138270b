/*
 * Wraps the views of the activity_invite_friends layout, rooted at a ConstraintLayout: a TitleBar
 * and three TextImageView items. bind takes the root itself as lnrInviteFriends, then finds the
 * other four views by id and throws a NullPointerException that names the first missing one.
 * inflate loads the layout detached and optionally adds it to the parent before binding.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.TextImageView;
import com.galretec.merchant.R;
import com.hjq.bar.TitleBar;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot(); bind casts the root rather than looking this
   * up.
   */
  @NonNull
  public final ConstraintLayout lnrInviteFriends;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextImageView tvInviteFriendHelp;

  @NonNull
  public final TextImageView tvInviteFriendQrCode;

  @NonNull
  public final TextImageView tvInviteFriendShare;

  private ActivityInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lnrInviteFriends, @NonNull TitleBar titleBar,
      @NonNull TextImageView tvInviteFriendHelp, @NonNull TextImageView tvInviteFriendQrCode,
      @NonNull TextImageView tvInviteFriendShare) {
    this.rootView = rootView;
    this.lnrInviteFriends = lnrInviteFriends;
    this.titleBar = titleBar;
    this.tvInviteFriendHelp = tvInviteFriendHelp;
    this.tvInviteFriendQrCode = tvInviteFriendQrCode;
    this.tvInviteFriendShare = tvInviteFriendShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view check runs.
      ConstraintLayout lnrInviteFriends = (ConstraintLayout) rootView;

      // If this first lookup fails, id is R.id.titleBar and the three TextImageView lookups never
      // run.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_inviteFriend_help;
      TextImageView tvInviteFriendHelp = rootView.findViewById(id);
      if (tvInviteFriendHelp == null) {
        break missingId;
      }

      id = R.id.tv_inviteFriend_qrCode;
      TextImageView tvInviteFriendQrCode = rootView.findViewById(id);
      if (tvInviteFriendQrCode == null) {
        break missingId;
      }

      id = R.id.tv_inviteFriend_share;
      TextImageView tvInviteFriendShare = rootView.findViewById(id);
      if (tvInviteFriendShare == null) {
        break missingId;
      }

      // Same-typed arguments follow the field order: swapping the three TextImageView arguments
      // would compile and silently bind the wrong views.
      return new ActivityInviteFriendsBinding((ConstraintLayout) rootView, lnrInviteFriends,
          titleBar, tvInviteFriendHelp, tvInviteFriendQrCode, tvInviteFriendShare);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
