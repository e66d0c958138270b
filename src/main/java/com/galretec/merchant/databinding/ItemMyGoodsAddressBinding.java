/*
 * Binds the item_my_goods_address layout: a LinearLayout root with three TextImageView and four
 * TextView children. inflate loads the layout and passes its root to bind, which looks up each
 * child by id and builds the holder through the private constructor; callers can also call bind
 * directly on an existing view. Fields are assigned once and keep no other state.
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

import com.galretec.common.widgets.TextImageView;
import com.galretec.merchant.R;

public final class ItemMyGoodsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextImageView, so the view with id tivDelete in the layout must be of that class or a
   * subclass.
   */
  @NonNull
  public final TextImageView tivDelete;

  @NonNull
  public final TextView tvItemGoodsAddress;

  @NonNull
  public final TextImageView tvItemGoodsEdit;

  @NonNull
  public final TextView tvItemGoodsIcon;

  @NonNull
  public final TextImageView tvItemGoodsIsDefault;

  @NonNull
  public final TextView tvItemGoodsName;

  @NonNull
  public final TextView tvItemGoodsPhone;

  private ItemMyGoodsAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageView tivDelete, @NonNull TextView tvItemGoodsAddress,
      @NonNull TextImageView tvItemGoodsEdit, @NonNull TextView tvItemGoodsIcon,
      @NonNull TextImageView tvItemGoodsIsDefault, @NonNull TextView tvItemGoodsName,
      @NonNull TextView tvItemGoodsPhone) {
    this.rootView = rootView;
    this.tivDelete = tivDelete;
    this.tvItemGoodsAddress = tvItemGoodsAddress;
    this.tvItemGoodsEdit = tvItemGoodsEdit;
    this.tvItemGoodsIcon = tvItemGoodsIcon;
    this.tvItemGoodsIsDefault = tvItemGoodsIsDefault;
    this.tvItemGoodsName = tvItemGoodsName;
    this.tvItemGoodsPhone = tvItemGoodsPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGoodsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, which bind
    // needs; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_my_goods_address, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGoodsAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.tivDelete;
      // findViewById returns its result as the variable's type, so a view with this id that is not
      // a TextImageView causes ClassCastException here instead of the missing-view error.
      TextImageView tivDelete = rootView.findViewById(id);
      if (tivDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_address;
      TextView tvItemGoodsAddress = rootView.findViewById(id);
      if (tvItemGoodsAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_edit;
      // This and the isDefault lookup are also TextImageView, so the same type check applies to
      // them.
      TextImageView tvItemGoodsEdit = rootView.findViewById(id);
      if (tvItemGoodsEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_icon;
      TextView tvItemGoodsIcon = rootView.findViewById(id);
      if (tvItemGoodsIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_isDefault;
      TextImageView tvItemGoodsIsDefault = rootView.findViewById(id);
      if (tvItemGoodsIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_name;
      TextView tvItemGoodsName = rootView.findViewById(id);
      if (tvItemGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_phone;
      TextView tvItemGoodsPhone = rootView.findViewById(id);
      if (tvItemGoodsPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMyGoodsAddressBinding((LinearLayout) rootView, tivDelete, tvItemGoodsAddress,
          tvItemGoodsEdit, tvItemGoodsIcon, tvItemGoodsIsDefault, tvItemGoodsName,
          tvItemGoodsPhone);
    }
    // The numeric id is resolved to its resource name so the message shows, for example,
    // id/tv_item_goods_phone when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
