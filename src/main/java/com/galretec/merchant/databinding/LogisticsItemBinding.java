/*
 * Gives typed access to five views in the LinearLayout-rooted layout R.layout.logistics_item: a
 * nested LinearLayout, two text views, an image and a plain View. inflate loads the layout,
 * optionally attaches it, and calls bind. bind looks up each ID in a fixed order and constructs
 * the binding only when all five are found. A missing view makes bind throw a NullPointerException
 * with that view's resource name.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class LogisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final TextView tvLogisticsItemContent;

  @NonNull
  public final TextView tvLogisticsItemTime;

  @NonNull
  public final ImageView viewRing;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View viewShu;

  private LogisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLeft, @NonNull TextView tvLogisticsItemContent,
      @NonNull TextView tvLogisticsItemTime, @NonNull ImageView viewRing, @NonNull View viewShu) {
    this.rootView = rootView;
    this.linearLeft = linearLeft;
    this.tvLogisticsItemContent = tvLogisticsItemContent;
    this.tvLogisticsItemTime = tvLogisticsItemTime;
    this.viewRing = viewRing;
    this.viewShu = viewShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the view by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.logistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it identifies the absent view; the
      // earliest missing view in this order is the one named.
      id = R.id.linear_left;
      LinearLayout linearLeft = rootView.findViewById(id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.tv_logistics_item_content;
      TextView tvLogisticsItemContent = rootView.findViewById(id);
      if (tvLogisticsItemContent == null) {
        break missingId;
      }

      id = R.id.tv_logistics_item_time;
      TextView tvLogisticsItemTime = rootView.findViewById(id);
      if (tvLogisticsItemTime == null) {
        break missingId;
      }

      id = R.id.view_ring;
      ImageView viewRing = rootView.findViewById(id);
      if (viewRing == null) {
        break missingId;
      }

      id = R.id.view_shu;
      View viewShu = rootView.findViewById(id);
      if (viewShu == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root itself must be a
      // LinearLayout for the cast to succeed.
      return new LogisticsItemBinding((LinearLayout) rootView, linearLeft, tvLogisticsItemContent,
          tvLogisticsItemTime, viewRing, viewShu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
