/*
 * Binds sixteen views of the activity_new_shop_details layout to public final fields, with a
 * MyCoordinatorLayout as the root. They include a banner, a collapsing toolbar layout, a Toolbar
 * and a title bar, image and text views, three TextImageView widgets, an indicator and a
 * ViewPager. Both inflate overloads inflate that layout and pass its root to bind, which finds
 * each view by id, throws on the first one absent and otherwise builds the binding through the
 * private constructor.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.common.widgets.MyCoordinatorLayout;
import com.galretec.common.widgets.TextImageView;
import com.galretec.home.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.bar.TitleBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.youth.banner.Banner;

public final class ActivityNewShopDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is the project's own coordinator layout, so
   * the root element in the layout file must be that class.
   */
  @NonNull
  private final MyCoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CardView cvMainCover;

  @NonNull
  public final FixedIndicatorView fixedIndicatorView;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextImageView tivBusinessHours;

  @NonNull
  public final TextImageView tivGive;

  @NonNull
  public final TextImageView tivPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View viewDividerLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all seventeen references
   * are set together and never change.
   */
  private ActivityNewShopDetailsBinding(@NonNull MyCoordinatorLayout rootView,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CardView cvMainCover, @NonNull FixedIndicatorView fixedIndicatorView,
      @NonNull ImageView ivNavi, @NonNull ImageView ivTopImage, @NonNull TitleBar titleBar,
      @NonNull TextImageView tivBusinessHours, @NonNull TextImageView tivGive,
      @NonNull TextImageView tivPhone, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvShopName, @NonNull View viewDividerLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.cvMainCover = cvMainCover;
    this.fixedIndicatorView = fixedIndicatorView;
    this.ivNavi = ivNavi;
    this.ivTopImage = ivTopImage;
    this.titleBar = titleBar;
    this.tivBusinessHours = tivBusinessHours;
    this.tivGive = tivGive;
    this.tivPhone = tivPhone;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvShopName = tvShopName;
    this.viewDividerLine = viewDividerLine;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a MyCoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public MyCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view as the layout root
    // for bind while still sizing it from the parent's layout params; addView below then attaches
    // it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_shop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewShopDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in field order, each setting id first so a break leaves the
    // offending id behind; for example, if tvAddress and viewPager are both absent, only tvAddress
    // is reported and the remaining lookups are skipped.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.cvMainCover;
      CardView cvMainCover = rootView.findViewById(id);
      if (cvMainCover == null) {
        break missingId;
      }

      id = R.id.fixedIndicatorView;
      FixedIndicatorView fixedIndicatorView = rootView.findViewById(id);
      if (fixedIndicatorView == null) {
        break missingId;
      }

      id = R.id.ivNavi;
      ImageView ivNavi = rootView.findViewById(id);
      if (ivNavi == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      ImageView ivTopImage = rootView.findViewById(id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tivBusinessHours;
      TextImageView tivBusinessHours = rootView.findViewById(id);
      if (tivBusinessHours == null) {
        break missingId;
      }

      id = R.id.tivGive;
      TextImageView tivGive = rootView.findViewById(id);
      if (tivGive == null) {
        break missingId;
      }

      id = R.id.tivPhone;
      TextImageView tivPhone = rootView.findViewById(id);
      if (tivPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.viewDividerLine;
      View viewDividerLine = rootView.findViewById(id);
      if (viewDividerLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root element to be a MyCoordinatorLayout; a layout with another root
      // type throws ClassCastException here even though all child views were found.
      return new ActivityNewShopDetailsBinding((MyCoordinatorLayout) rootView, banner,
          collapsingToolbarLayout, cvMainCover, fixedIndicatorView, ivNavi, ivTopImage, titleBar,
          tivBusinessHours, tivGive, tivPhone, toolbar, tvAddress, tvDistance, tvShopName,
          viewDividerLine, viewPager);
    }
    // Turns the integer id into its package:type/name resource string so the NullPointerException
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
