/*
 * Binds the item_adlist_admarketing_body layout, whose root is a SwipeItemLayout, to typed final
 * fields for a CardView and five TextViews. The inflate overloads inflate the layout and pass the
 * root to bind, which checks each required child by ID in order and builds the instance only when
 * all are present. silParent is the root itself rather than a looked-up child.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SwipeItemLayout;
import com.galretec.mine.R;

public final class ItemAdlistAdmarketingBodyBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CardView adCard;

  @NonNull
  public final SwipeItemLayout silParent;

  @NonNull
  public final TextView tvAdCreateTime;

  @NonNull
  public final TextView tvAdDes;

  @NonNull
  public final TextView tvAdStatus;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvUndo;

  private ItemAdlistAdmarketingBodyBinding(@NonNull SwipeItemLayout rootView,
      @NonNull CardView adCard, @NonNull SwipeItemLayout silParent,
      @NonNull TextView tvAdCreateTime, @NonNull TextView tvAdDes, @NonNull TextView tvAdStatus,
      @NonNull TextView tvDel, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.silParent = silParent;
    this.tvAdCreateTime = tvAdCreateTime;
    this.tvAdDes = tvAdDes;
    this.tvAdStatus = tvAdStatus;
    this.tvDel = tvDel;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdlistAdmarketingBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdlistAdmarketingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the caller decides through attachToParent; a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_adlist_admarketing_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdlistAdmarketingBodyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing child: with
    // adCard and tvAdCreateTime present but tvAdDes absent, the message names tvAdDes.
    missingId: {
      id = R.id.adCard;
      CardView adCard = (CardView) rootView.findViewById(id);
      if (adCard == null) {
        break missingId;
      }

      // Cast straight after the adCard check, so a root that is not a SwipeItemLayout throws
      // ClassCastException before the TextView lookups run.
      SwipeItemLayout silParent = (SwipeItemLayout) rootView;

      id = R.id.tvAdCreateTime;
      TextView tvAdCreateTime = (TextView) rootView.findViewById(id);
      if (tvAdCreateTime == null) {
        break missingId;
      }

      id = R.id.tvAdDes;
      TextView tvAdDes = (TextView) rootView.findViewById(id);
      if (tvAdDes == null) {
        break missingId;
      }

      id = R.id.tvAdStatus;
      TextView tvAdStatus = (TextView) rootView.findViewById(id);
      if (tvAdStatus == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = (TextView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = (TextView) rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      return new ItemAdlistAdmarketingBodyBinding((SwipeItemLayout) rootView, adCard, silParent,
          tvAdCreateTime, tvAdDes, tvAdStatus, tvDel, tvUndo);
    }
    // Only reached through a break, so id holds the ID of the missing child here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
