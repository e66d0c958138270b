/*
 * Gives typed access to the views of the activity_mall_goods_detail layout: a Banner, a WebView, a
 * RecyclerView, two Buttons, three ImageViews, three LinearLayouts and eight TextViews, nineteen
 * fields besides the root. inflate builds the tree and passes the root to bind, which resolves
 * eighteen of the children by id in a fixed order and throws on the first one that is absent. The
 * remaining field, linearGoodsDetail, is never looked up; it is the root itself, so it and
 * getRoot() return the same object. Once built, the instance only hands out these references and
 * keeps no other state.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.youth.banner.Banner;

public final class ActivityMallGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerGoodsDetails;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final Button btnNowBuy;

  @NonNull
  public final ImageView imgCollectDetail;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final ImageView imgFinishBack;

  @NonNull
  public final LinearLayout linearGoodsCollect;

  /**
   * Same object as rootView, assigned in bind without a lookup, so unlike the other fields it can
   * never be reported as missing.
   */
  @NonNull
  public final LinearLayout linearGoodsDetail;

  @NonNull
  public final LinearLayout linearSendAddress;

  @NonNull
  public final RecyclerView recyclerAllGoods;

  @NonNull
  public final TextView tvGoodsDetailInfo;

  @NonNull
  public final TextView tvGoodsDetailname;

  @NonNull
  public final TextView tvGoodsMoneyBuckle;

  @NonNull
  public final TextView tvGoodsStyleDetail;

  @NonNull
  public final TextView tvSelleredCount;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvStockCount;

  @NonNull
  public final TextView tvTransportMoney;

  @NonNull
  public final WebView webviewLoadImg;

  /**
   * Parameter order matches field order; bind must pass its locals in exactly this order, because
   * several share a type and a swap would compile but bind views to the wrong fields.
   */
  private ActivityMallGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerGoodsDetails, @NonNull Button btnAddCart, @NonNull Button btnNowBuy,
      @NonNull ImageView imgCollectDetail, @NonNull ImageView imgCustomer,
      @NonNull ImageView imgFinishBack, @NonNull LinearLayout linearGoodsCollect,
      @NonNull LinearLayout linearGoodsDetail, @NonNull LinearLayout linearSendAddress,
      @NonNull RecyclerView recyclerAllGoods, @NonNull TextView tvGoodsDetailInfo,
      @NonNull TextView tvGoodsDetailname, @NonNull TextView tvGoodsMoneyBuckle,
      @NonNull TextView tvGoodsStyleDetail, @NonNull TextView tvSelleredCount,
      @NonNull TextView tvSendAddress, @NonNull TextView tvStockCount,
      @NonNull TextView tvTransportMoney, @NonNull WebView webviewLoadImg) {
    this.rootView = rootView;
    this.bannerGoodsDetails = bannerGoodsDetails;
    this.btnAddCart = btnAddCart;
    this.btnNowBuy = btnNowBuy;
    this.imgCollectDetail = imgCollectDetail;
    this.imgCustomer = imgCustomer;
    this.imgFinishBack = imgFinishBack;
    this.linearGoodsCollect = linearGoodsCollect;
    this.linearGoodsDetail = linearGoodsDetail;
    this.linearSendAddress = linearSendAddress;
    this.recyclerAllGoods = recyclerAllGoods;
    this.tvGoodsDetailInfo = tvGoodsDetailInfo;
    this.tvGoodsDetailname = tvGoodsDetailname;
    this.tvGoodsMoneyBuckle = tvGoodsMoneyBuckle;
    this.tvGoodsStyleDetail = tvGoodsStyleDetail;
    this.tvSelleredCount = tvSelleredCount;
    this.tvSendAddress = tvSendAddress;
    this.tvStockCount = tvStockCount;
    this.tvTransportMoney = tvTransportMoney;
    this.webviewLoadImg = webviewLoadImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that linearGoodsDetail holds.
    return rootView;
  }

  @NonNull
  public static ActivityMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent until the caller
    // places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated view rather than parent;
    // attachToParent true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_mall_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // On any null the block is left with id set to the failing constant; views found before it are
    // dropped and nothing is constructed.
    missingId: {
      id = R.id.banner_goods_details;
      // findViewById returns a View, so the cast throws ClassCastException rather than the
      // missing-id error if a different type carries this id.
      Banner bannerGoodsDetails = (Banner) rootView.findViewById(id);
      if (bannerGoodsDetails == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      Button btnAddCart = (Button) rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_now_buy;
      Button btnNowBuy = (Button) rootView.findViewById(id);
      if (btnNowBuy == null) {
        break missingId;
      }

      id = R.id.img_collect_detail;
      ImageView imgCollectDetail = (ImageView) rootView.findViewById(id);
      if (imgCollectDetail == null) {
        break missingId;
      }

      id = R.id.img_customer;
      ImageView imgCustomer = (ImageView) rootView.findViewById(id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.img_finish_back;
      ImageView imgFinishBack = (ImageView) rootView.findViewById(id);
      if (imgFinishBack == null) {
        break missingId;
      }

      id = R.id.linear_goods_collect;
      LinearLayout linearGoodsCollect = (LinearLayout) rootView.findViewById(id);
      if (linearGoodsCollect == null) {
        break missingId;
      }

      // The root view itself is the goods detail layout
      LinearLayout linearGoodsDetail = (LinearLayout) rootView;

      // id still holds linear_goods_collect here, but no break can happen between that check and
      // this lookup, so the message stays accurate; a root that is not a LinearLayout has already
      // failed with ClassCastException at the assignment just above, after seven lookups and
      // before these.
      id = R.id.linear_send_address;
      LinearLayout linearSendAddress = (LinearLayout) rootView.findViewById(id);
      if (linearSendAddress == null) {
        break missingId;
      }

      id = R.id.recycler_all_goods;
      RecyclerView recyclerAllGoods = (RecyclerView) rootView.findViewById(id);
      if (recyclerAllGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_info;
      TextView tvGoodsDetailInfo = (TextView) rootView.findViewById(id);
      if (tvGoodsDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_detailname;
      TextView tvGoodsDetailname = (TextView) rootView.findViewById(id);
      if (tvGoodsDetailname == null) {
        break missingId;
      }

      id = R.id.tv_goods_money_buckle;
      TextView tvGoodsMoneyBuckle = (TextView) rootView.findViewById(id);
      if (tvGoodsMoneyBuckle == null) {
        break missingId;
      }

      id = R.id.tv_goods_style_detail;
      TextView tvGoodsStyleDetail = (TextView) rootView.findViewById(id);
      if (tvGoodsStyleDetail == null) {
        break missingId;
      }

      id = R.id.tv_sellered_count;
      TextView tvSelleredCount = (TextView) rootView.findViewById(id);
      if (tvSelleredCount == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = (TextView) rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView tvStockCount = (TextView) rootView.findViewById(id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = R.id.tv_transport_money;
      TextView tvTransportMoney = (TextView) rootView.findViewById(id);
      if (tvTransportMoney == null) {
        break missingId;
      }

      id = R.id.webview_load_img;
      // Last lookup in the chain; a layout missing both this and an earlier view reports only the
      // earlier one.
      WebView webviewLoadImg = (WebView) rootView.findViewById(id);
      if (webviewLoadImg == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the rootView cast here repeats the one
      // already made for linearGoodsDetail and cannot fail at this point.
      return new ActivityMallGoodsDetailBinding((LinearLayout) rootView, bannerGoodsDetails,
          btnAddCart, btnNowBuy, imgCollectDetail, imgCustomer, imgFinishBack, linearGoodsCollect,
          linearGoodsDetail, linearSendAddress, recyclerAllGoods, tvGoodsDetailInfo,
          tvGoodsDetailname, tvGoodsMoneyBuckle, tvGoodsStyleDetail, tvSelleredCount, tvSendAddress,
          tvStockCount, tvTransportMoney, webviewLoadImg);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
