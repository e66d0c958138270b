/*
 * Gives typed access to the views of the activity_new_mall_goods_details layout. inflate builds
 * the tree, optionally attaches it, and hands the root to bind. bind resolves 21 required children
 * by ID in a fixed order and builds the binding only when all exist. The first absent ID raises
 * NullPointerException naming that resource, and the root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SettingBar;
import com.galretec.common.widgets.TextImageView;
import com.galretec.mall.R;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

/**
 * Fields are final and assigned once, so a binding belongs to one view tree for its whole life.
 */
public final class ActivityNewMallGoodsDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner is a third-party carousel view; the layout must place that exact class at this ID for
   * the cast in bind to hold.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final View divider1;

  /**
   * Typed as ConstraintLayout here, so this layout must use a ConstraintLayout at lytBottomBar,
   * whatever other layouts use for the same ID.
   */
  @NonNull
  public final ConstraintLayout lytBottomBar;

  @NonNull
  public final RelativeLayout lytGoodsDetailsTitle;

  @NonNull
  public final SettingBar sbDeliveryAddress;

  @NonNull
  public final SettingBar sbService;

  @NonNull
  public final SettingBar sbSpecification;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddToShoppingCart;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCoinPrice;

  /**
   * Typed as ImageView despite its prefix, and cast as one in bind.
   */
  @NonNull
  public final ImageView tvCollect;

  @NonNull
  public final TextImageView tvCustomService;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvGoodsDetailsTitle;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvSellAmount;

  @NonNull
  public final TextImageView tvShoppingCart;

  @NonNull
  public final TextImageView tvShoppingMall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller and has already checked all 21 views are non-null.
   */
  private ActivityNewMallGoodsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull View divider1, @NonNull ConstraintLayout lytBottomBar,
      @NonNull RelativeLayout lytGoodsDetailsTitle, @NonNull SettingBar sbDeliveryAddress,
      @NonNull SettingBar sbService, @NonNull SettingBar sbSpecification,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddToShoppingCart,
      @NonNull TextView tvBuyNow, @NonNull TextView tvCoinPrice, @NonNull ImageView tvCollect,
      @NonNull TextImageView tvCustomService, @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvGoodsDetailsTitle, @NonNull TextView tvInStock,
      @NonNull TextView tvSellAmount, @NonNull TextImageView tvShoppingCart,
      @NonNull TextImageView tvShoppingMall, @NonNull TextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.banner = banner;
    this.divider1 = divider1;
    this.lytBottomBar = lytBottomBar;
    this.lytGoodsDetailsTitle = lytGoodsDetailsTitle;
    this.sbDeliveryAddress = sbDeliveryAddress;
    this.sbService = sbService;
    this.sbSpecification = sbSpecification;
    this.titleBar = titleBar;
    this.tvAddToShoppingCart = tvAddToShoppingCart;
    this.tvBuyNow = tvBuyNow;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCollect = tvCollect;
    this.tvCustomService = tvCustomService;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvGoodsDetailsTitle = tvGoodsDetailsTitle;
    this.tvInStock = tvInStock;
    this.tvSellAmount = tvSellAmount;
    this.tvShoppingCart = tvShoppingCart;
    this.tvShoppingMall = tvShoppingMall;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMallGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, so no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMallGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root itself and not
    // the parent. Attachment, if asked for, happens by hand just after.
    View root = inflater.inflate(R.layout.activity_new_mall_goods_details, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so callers never see a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityNewMallGoodsDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the block can name it.
    int id;
    // Every null lookup breaks out of this block to the throw. The success path returns from
    // inside it, so the code below runs only when a view is absent.
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and its whole subtree, returning null when nothing carries
      // the ID.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Plain View with no cast, so any view type at divider1 passes.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.lytBottomBar;
      ConstraintLayout lytBottomBar = (ConstraintLayout) rootView.findViewById(id);
      if (lytBottomBar == null) {
        break missingId;
      }

      id = R.id.lytGoodsDetailsTitle;
      RelativeLayout lytGoodsDetailsTitle = (RelativeLayout) rootView.findViewById(id);
      if (lytGoodsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.sbDeliveryAddress;
      SettingBar sbDeliveryAddress = (SettingBar) rootView.findViewById(id);
      if (sbDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.sbService;
      SettingBar sbService = (SettingBar) rootView.findViewById(id);
      if (sbService == null) {
        break missingId;
      }

      id = R.id.sbSpecification;
      SettingBar sbSpecification = (SettingBar) rootView.findViewById(id);
      if (sbSpecification == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddToShoppingCart;
      // A view of the wrong type at any of these IDs fails the cast with ClassCastException rather
      // than the missing-view error.
      TextView tvAddToShoppingCart = (TextView) rootView.findViewById(id);
      if (tvAddToShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = (TextView) rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCoinPrice;
      TextView tvCoinPrice = (TextView) rootView.findViewById(id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ImageView tvCollect = (ImageView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCustomService;
      // TextImageView and SettingBar come from the shared widgets package, and the layout must use
      // those classes at these IDs.
      TextImageView tvCustomService = (TextImageView) rootView.findViewById(id);
      if (tvCustomService == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = (TextView) rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetailsTitle;
      TextView tvGoodsDetailsTitle = (TextView) rootView.findViewById(id);
      if (tvGoodsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvInStock;
      TextView tvInStock = (TextView) rootView.findViewById(id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tvSellAmount;
      TextView tvSellAmount = (TextView) rootView.findViewById(id);
      if (tvSellAmount == null) {
        break missingId;
      }

      // Lookup order decides which name is reported: with both tvShoppingCart and tvTitle absent,
      // only tvShoppingCart appears in the error.
      id = R.id.tvShoppingCart;
      TextImageView tvShoppingCart = (TextImageView) rootView.findViewById(id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvShoppingMall;
      TextImageView tvShoppingMall = (TextImageView) rootView.findViewById(id);
      if (tvShoppingMall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // WebView is the last required child; it is only located here, and loading content into it
      // is left to the caller.
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException after all children were found.
      return new ActivityNewMallGoodsDetailsBinding((ConstraintLayout) rootView, banner,
          divider1, lytBottomBar, lytGoodsDetailsTitle, sbDeliveryAddress, sbService,
          sbSpecification, titleBar, tvAddToShoppingCart, tvBuyNow, tvCoinPrice,
          tvCollect, tvCustomService, tvDeliveryFee, tvGoodsDetailsTitle, tvInStock,
          tvSellAmount, tvShoppingCart, tvShoppingMall, tvTitle, webview);
    }
    // getResourceName expands the numeric id into a full package:id/entry name, so the message
    // names the absent view, e.g. id/webview when only the WebView is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
