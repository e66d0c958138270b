/*
 * Binds activity_message_list to typed fields for a CheckBox, a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and two TextViews under a LinearLayout root. Both inflate overloads end in
 * bind, which can also be called directly. bind resolves the six ids in the order the fields are
 * declared and constructs the binding only once every view has been found. Any absent view aborts
 * the whole bind with a NullPointerException naming its resource, so bind never returns a
 * partially filled binding.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkMyMessageSelectAll;

  @NonNull
  public final LinearLayout lnrMyMessageSelectAll;

  @NonNull
  public final RecyclerView recyclerMyMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayoutMyMessage;

  @NonNull
  public final TextView tvMyMessageMarkRead;

  @NonNull
  public final TextView tvNoDataHintMsg;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkMyMessageSelectAll, @NonNull LinearLayout lnrMyMessageSelectAll,
      @NonNull RecyclerView recyclerMyMessage, @NonNull SmartRefreshLayout refreshLayoutMyMessage,
      @NonNull TextView tvMyMessageMarkRead, @NonNull TextView tvNoDataHintMsg) {
    this.rootView = rootView;
    this.chkMyMessageSelectAll = chkMyMessageSelectAll;
    this.lnrMyMessageSelectAll = lnrMyMessageSelectAll;
    this.recyclerMyMessage = recyclerMyMessage;
    this.refreshLayoutMyMessage = refreshLayoutMyMessage;
    this.tvMyMessageMarkRead = tvMyMessageMarkRead;
    this.tvNoDataHintMsg = tvNoDataHintMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToParent decides separately whether
    // addView runs. addView dereferences parent, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this sequence. If both the RecyclerView and the hint TextView are
    // absent, the check for recycler_myMessage breaks first, and only its name appears in the
    // message.
    missingId: {
      id = R.id.chk_myMessage_selectAll;
      CheckBox chkMyMessageSelectAll = rootView.findViewById(id);
      if (chkMyMessageSelectAll == null) {
        break missingId;
      }

      id = R.id.lnr_myMessage_selectAll;
      LinearLayout lnrMyMessageSelectAll = rootView.findViewById(id);
      if (lnrMyMessageSelectAll == null) {
        break missingId;
      }

      id = R.id.recycler_myMessage;
      RecyclerView recyclerMyMessage = rootView.findViewById(id);
      if (recyclerMyMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout_myMessage;
      SmartRefreshLayout refreshLayoutMyMessage = rootView.findViewById(id);
      if (refreshLayoutMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_myMessage_markRead;
      TextView tvMyMessageMarkRead = rootView.findViewById(id);
      if (tvMyMessageMarkRead == null) {
        break missingId;
      }

      id = R.id.tvNoDataHintMsg;
      TextView tvNoDataHintMsg = rootView.findViewById(id);
      if (tvNoDataHintMsg == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayout) rootView, chkMyMessageSelectAll,
          lnrMyMessageSelectAll, recyclerMyMessage, refreshLayoutMyMessage, tvMyMessageMarkRead,
          tvNoDataHintMsg);
    }
    // The root's Resources resolve the stored id to the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
