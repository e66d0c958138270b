/*
 * Binds the item_materiel_home layout: a LinearLayout root with a RoundedImageView and four
 * TextViews. Both inflate overloads inflate detached and then call bind. bind resolves the five
 * children by id in declaration order, leaving the block at the first that is absent. A returned
 * holder has every field set, and a failed bind throws NullPointerException naming the id that was
 * absent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMaterielHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field whose type comes from the RoundedImageView library rather than the platform;
   * the view with this id must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView imgItemMaterielHomePortrait;

  @NonNull
  public final TextView tvItemMaterielHomeDes;

  @NonNull
  public final TextView tvItemMaterielHomePrice;

  @NonNull
  public final TextView tvItemMaterielHomeSale;

  @NonNull
  public final TextView tvItemMaterielHomeTitle;

  private ItemMaterielHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgItemMaterielHomePortrait,
      @NonNull TextView tvItemMaterielHomeDes, @NonNull TextView tvItemMaterielHomePrice,
      @NonNull TextView tvItemMaterielHomeSale, @NonNull TextView tvItemMaterielHomeTitle) {
    this.rootView = rootView;
    this.imgItemMaterielHomePortrait = imgItemMaterielHomePortrait;
    this.tvItemMaterielHomeDes = tvItemMaterielHomeDes;
    this.tvItemMaterielHomePrice = tvItemMaterielHomePrice;
    this.tvItemMaterielHomeSale = tvItemMaterielHomeSale;
    this.tvItemMaterielHomeTitle = tvItemMaterielHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterielHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterielHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's root, not parent; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.item_materiel_home, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterielHomeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.img_item_materielHome_portrait;
      // The variable's type drives findViewById's inferred type, so a plain ImageView under this
      // id fails with ClassCastException instead of reaching the null check.
      RoundedImageView imgItemMaterielHomePortrait = rootView.findViewById(id);
      if (imgItemMaterielHomePortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_materielHome_des;
      TextView tvItemMaterielHomeDes = rootView.findViewById(id);
      if (tvItemMaterielHomeDes == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_item_materielHome_price, the portrait and description
      // lookups succeed, id is set to the price id, the break skips the sale and title lookups,
      // and the message names the price id.
      id = R.id.tv_item_materielHome_price;
      TextView tvItemMaterielHomePrice = rootView.findViewById(id);
      if (tvItemMaterielHomePrice == null) {
        break missingId;
      }

      id = R.id.tv_item_materielHome_sale;
      TextView tvItemMaterielHomeSale = rootView.findViewById(id);
      if (tvItemMaterielHomeSale == null) {
        break missingId;
      }

      id = R.id.tv_item_materielHome_title;
      TextView tvItemMaterielHomeTitle = rootView.findViewById(id);
      if (tvItemMaterielHomeTitle == null) {
        break missingId;
      }

      // Arguments are positional and four of them share the TextView type, so reordering them
      // still compiles but puts each view in the wrong field; the order must match the
      // constructor's parameter list.
      return new ItemMaterielHomeBinding((LinearLayout) rootView, imgItemMaterielHomePortrait,
          tvItemMaterielHomeDes, tvItemMaterielHomePrice, tvItemMaterielHomeSale,
          tvItemMaterielHomeTitle);
    }
    // Reached only through a break, when id holds the first failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
