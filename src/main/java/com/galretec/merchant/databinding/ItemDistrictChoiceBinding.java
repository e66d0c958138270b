/*
 * Binds a district choice card: a CardView root holding one title TextView. inflate loads the
 * layout and calls bind, which finds the title, pairs it with the root and returns the holder.
 * getRoot is typed as CardView, so callers get card methods without casting.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ItemDistrictChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemDistrictTitle;

  private ItemDistrictChoiceBinding(@NonNull CardView rootView,
      @NonNull TextView tvItemDistrictTitle) {
    this.rootView = rootView;
    this.tvItemDistrictTitle = tvItemDistrictTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrictChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the card itself as the returned view. Only the
    // optional addView attaches it.
    View root = inflater.inflate(R.layout.item_district_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_district_title;
      TextView tvItemDistrictTitle = (TextView) rootView.findViewById(id);
      if (tvItemDistrictTitle == null) {
        break missingId;
      }

      // The root must be a CardView or a subclass. Any other root type throws ClassCastException
      // even when the title exists.
      return new ItemDistrictChoiceBinding((CardView) rootView, tvItemDistrictTitle);
    }
    // This is reached only when the title lookup returns null, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
