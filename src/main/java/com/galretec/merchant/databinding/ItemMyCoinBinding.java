/*
 * Binds the item_my_coin layout, whose LinearLayout root holds four TextViews. inflate creates the
 * views from the layout and passes the root to bind, which resolves each TextView by id and builds
 * the holder through the private constructor; bind can also be called on a view inflated
 * elsewhere. After construction the fields never change, so one instance can be kept with its view
 * for reuse.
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

public final class ItemMyCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMyCoinAllCount;

  @NonNull
  public final TextView tvItemMyCoinDatetime;

  @NonNull
  public final TextView tvItemMyCoinPerCount;

  @NonNull
  public final TextView tvItemMyCoinTitle;

  private ItemMyCoinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMyCoinAllCount, @NonNull TextView tvItemMyCoinDatetime,
      @NonNull TextView tvItemMyCoinPerCount, @NonNull TextView tvItemMyCoinTitle) {
    this.rootView = rootView;
    this.tvItemMyCoinAllCount = tvItemMyCoinAllCount;
    this.tvItemMyCoinDatetime = tvItemMyCoinDatetime;
    this.tvItemMyCoinPerCount = tvItemMyCoinPerCount;
    this.tvItemMyCoinTitle = tvItemMyCoinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToRoot false the returned view
    // is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.item_my_coin, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned value pointing at the inflated root rather than at
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCoinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    // id is declared before the label so it still holds the failing id once a break leaves the
    // block.
    missingId: {
      id = R.id.tv_item_myCoin_allCount;
      TextView tvItemMyCoinAllCount = rootView.findViewById(id);
      if (tvItemMyCoinAllCount == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoin_datetime;
      TextView tvItemMyCoinDatetime = rootView.findViewById(id);
      if (tvItemMyCoinDatetime == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoin_perCount;
      TextView tvItemMyCoinPerCount = rootView.findViewById(id);
      if (tvItemMyCoinPerCount == null) {
        break missingId;
      }

      id = R.id.tv_item_myCoin_title;
      TextView tvItemMyCoinTitle = rootView.findViewById(id);
      if (tvItemMyCoinTitle == null) {
        break missingId;
      }

      return new ItemMyCoinBinding((LinearLayout) rootView, tvItemMyCoinAllCount,
          tvItemMyCoinDatetime, tvItemMyCoinPerCount, tvItemMyCoinTitle);
    }
    // getResourceName gives the full package:id/name form, so a missing title view is reported
    // with a name ending in id/tv_item_myCoin_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
