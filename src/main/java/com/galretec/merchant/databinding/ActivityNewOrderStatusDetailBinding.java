/*
 * Holds typed references to the views of the activity_new_order_status_detail layout: buttons,
 * images, container layouts, a RecyclerView, SettingBar rows, a TitleBar, text views and two plain
 * step views. Callers get an instance from inflate, which builds the tree and hands it to bind, or
 * they call bind directly on a tree they already have. bind resolves each id under the root in a
 * fixed order and throws on the first one that is absent. Once built, the object only exposes the
 * views; every field is final and set once in the constructor.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SettingBar;
import com.galretec.merchant.R;
import com.hjq.bar.TitleBar;

public final class ActivityNewOrderStatusDetailBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and relativeSubmit below holds this very same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyDrawback;

  @NonNull
  public final Button btnConfirmReceived;

  @NonNull
  public final Button btnLogisticsDetail;

  @NonNull
  public final ImageView imgTemp1;

  @NonNull
  public final ImageView ivReceived;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivWaitForDelivering;

  @NonNull
  public final ImageView ivWaitForReceiving;

  @NonNull
  public final RelativeLayout lytAddressContainer;

  @NonNull
  public final LinearLayout lytBottomBar;

  @NonNull
  public final ConstraintLayout lytGoodsInfoContainer;

  @NonNull
  public final RelativeLayout lytGoodsListContaner;

  @NonNull
  public final LinearLayout lytTitleBarContainer;

  @NonNull
  public final RecyclerView recyclerStatusOrder;

  /**
   * Not looked up by id: bind sets it to the root view itself, so relativeSubmit and getRoot() are
   * the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout relativeSubmit;

  @NonNull
  public final SettingBar sbDeliveryType;

  @NonNull
  public final SettingBar sbGoodsCount;

  @NonNull
  public final SettingBar sbOrderCode;

  @NonNull
  public final SettingBar sbOrderCreateTime;

  @NonNull
  public final SettingBar sbOrderPayTime;

  @NonNull
  public final SettingBar sbOrderReceivedTime;

  @NonNull
  public final SettingBar sbOrderShipTime;

  @NonNull
  public final SettingBar sbPrice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddresseeAddress;

  @NonNull
  public final TextView tvBuyerNote;

  @NonNull
  public final TextView tvCommentOrderdetail;

  /**
   * Typed ConstraintLayout despite its tv prefix; bind casts the view with this id to
   * ConstraintLayout, so giving it another class in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvOrderStateContainer;

  @NonNull
  public final TextView tvOrderStatusName;

  @NonNull
  public final TextView tvOrderStatusPhone;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvWaitForDelivering;

  @NonNull
  public final TextView tvWaitForReceiving;

  /**
   * Kept as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View viewStepOne;

  @NonNull
  public final View viewStepTwo;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ActivityNewOrderStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyDrawback, @NonNull Button btnConfirmReceived,
      @NonNull Button btnLogisticsDetail, @NonNull ImageView imgTemp1, @NonNull ImageView ivReceived,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivWaitForDelivering,
      @NonNull ImageView ivWaitForReceiving, @NonNull RelativeLayout lytAddressContainer,
      @NonNull LinearLayout lytBottomBar, @NonNull ConstraintLayout lytGoodsInfoContainer,
      @NonNull RelativeLayout lytGoodsListContaner, @NonNull LinearLayout lytTitleBarContainer,
      @NonNull RecyclerView recyclerStatusOrder, @NonNull ConstraintLayout relativeSubmit,
      @NonNull SettingBar sbDeliveryType, @NonNull SettingBar sbGoodsCount,
      @NonNull SettingBar sbOrderCode, @NonNull SettingBar sbOrderCreateTime,
      @NonNull SettingBar sbOrderPayTime, @NonNull SettingBar sbOrderReceivedTime,
      @NonNull SettingBar sbOrderShipTime, @NonNull SettingBar sbPrice, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddresseeAddress, @NonNull TextView tvBuyerNote,
      @NonNull TextView tvCommentOrderdetail, @NonNull ConstraintLayout tvOrderStateContainer,
      @NonNull TextView tvOrderStatusName, @NonNull TextView tvOrderStatusPhone,
      @NonNull TextView tvReceived, @NonNull TextView tvWaitForDelivering,
      @NonNull TextView tvWaitForReceiving, @NonNull View viewStepOne, @NonNull View viewStepTwo) {
    this.rootView = rootView;
    this.btnApplyDrawback = btnApplyDrawback;
    this.btnConfirmReceived = btnConfirmReceived;
    this.btnLogisticsDetail = btnLogisticsDetail;
    this.imgTemp1 = imgTemp1;
    this.ivReceived = ivReceived;
    this.ivTopBg = ivTopBg;
    this.ivWaitForDelivering = ivWaitForDelivering;
    this.ivWaitForReceiving = ivWaitForReceiving;
    this.lytAddressContainer = lytAddressContainer;
    this.lytBottomBar = lytBottomBar;
    this.lytGoodsInfoContainer = lytGoodsInfoContainer;
    this.lytGoodsListContaner = lytGoodsListContaner;
    this.lytTitleBarContainer = lytTitleBarContainer;
    this.recyclerStatusOrder = recyclerStatusOrder;
    this.relativeSubmit = relativeSubmit;
    this.sbDeliveryType = sbDeliveryType;
    this.sbGoodsCount = sbGoodsCount;
    this.sbOrderCode = sbOrderCode;
    this.sbOrderCreateTime = sbOrderCreateTime;
    this.sbOrderPayTime = sbOrderPayTime;
    this.sbOrderReceivedTime = sbOrderReceivedTime;
    this.sbOrderShipTime = sbOrderShipTime;
    this.sbPrice = sbPrice;
    this.titleBar = titleBar;
    this.tvAddresseeAddress = tvAddresseeAddress;
    this.tvBuyerNote = tvBuyerNote;
    this.tvCommentOrderdetail = tvCommentOrderdetail;
    this.tvOrderStateContainer = tvOrderStateContainer;
    this.tvOrderStatusName = tvOrderStatusName;
    this.tvOrderStatusPhone = tvOrderStatusPhone;
    this.tvReceived = tvReceived;
    this.tvWaitForDelivering = tvWaitForDelivering;
    this.tvWaitForReceiving = tvWaitForReceiving;
    this.viewStepOne = viewStepOne;
    this.viewStepTwo = viewStepTwo;
  }

  /**
   * Returns the top-level view to attach to a window or parent; it is the same ConstraintLayout as
   * relativeSubmit.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOrderStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrderStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, while parent still
    // supplies layout params. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_order_status_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewOrderStatusDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id it is about to resolve in id before searching, so a break leaves id
    // pointing at the view that was not found; for example, if btn_apply_drawback and
    // btn_confirm_received resolve but btn_logistics_detail does not, the break at that check
    // leaves id equal to R.id.btn_logistics_detail.
    missingId: {
      id = R.id.btn_apply_drawback;
      // findViewById searches the root and its descendants, and its generic result is cast to
      // Button at this assignment, so a view of the wrong class throws ClassCastException instead
      // of taking the null break.
      Button btnApplyDrawback = rootView.findViewById(id);
      if (btnApplyDrawback == null) {
        break missingId;
      }

      id = R.id.btn_confirm_received;
      Button btnConfirmReceived = rootView.findViewById(id);
      if (btnConfirmReceived == null) {
        break missingId;
      }

      id = R.id.btn_logistics_detail;
      Button btnLogisticsDetail = rootView.findViewById(id);
      if (btnLogisticsDetail == null) {
        break missingId;
      }

      id = R.id.img_temp1;
      ImageView imgTemp1 = rootView.findViewById(id);
      if (imgTemp1 == null) {
        break missingId;
      }

      // The next four lookups resolve ImageViews the same way, each failing either on absence or
      // on a class mismatch.
      id = R.id.ivReceived;
      ImageView ivReceived = rootView.findViewById(id);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivWaitForDelivering;
      ImageView ivWaitForDelivering = rootView.findViewById(id);
      if (ivWaitForDelivering == null) {
        break missingId;
      }

      id = R.id.ivWaitForReceiving;
      ImageView ivWaitForReceiving = rootView.findViewById(id);
      if (ivWaitForReceiving == null) {
        break missingId;
      }

      // Container layouts follow, each cast to the class declared here: RelativeLayout,
      // LinearLayout or ConstraintLayout.
      id = R.id.lytAddressContainer;
      RelativeLayout lytAddressContainer = rootView.findViewById(id);
      if (lytAddressContainer == null) {
        break missingId;
      }

      id = R.id.lytBottomBar;
      LinearLayout lytBottomBar = rootView.findViewById(id);
      if (lytBottomBar == null) {
        break missingId;
      }

      id = R.id.lytGoodsInfoContainer;
      ConstraintLayout lytGoodsInfoContainer = rootView.findViewById(id);
      if (lytGoodsInfoContainer == null) {
        break missingId;
      }

      id = R.id.lytGoodsListContaner;
      RelativeLayout lytGoodsListContaner = rootView.findViewById(id);
      if (lytGoodsListContaner == null) {
        break missingId;
      }

      id = R.id.lytTitleBarContainer;
      LinearLayout lytTitleBarContainer = rootView.findViewById(id);
      if (lytTitleBarContainer == null) {
        break missingId;
      }

      // Only presence and class are checked; no adapter or layout manager is attached here.
      id = R.id.recycler_status_order;
      RecyclerView recyclerStatusOrder = rootView.findViewById(id);
      if (recyclerStatusOrder == null) {
        break missingId;
      }

      // No lookup and no null check here; the root is cast directly. Because this cast sits
      // between lookups, a root that is not a ConstraintLayout throws ClassCastException only
      // after the fourteen lookups above succeed, while a view missing among those fourteen throws
      // the NullPointerException first.
      ConstraintLayout relativeSubmit = (ConstraintLayout) rootView;

      // Eight SettingBar rows are resolved in sequence, each cast to the shared SettingBar widget
      // at assignment.
      id = R.id.sbDeliveryType;
      SettingBar sbDeliveryType = rootView.findViewById(id);
      if (sbDeliveryType == null) {
        break missingId;
      }

      id = R.id.sbGoodsCount;
      SettingBar sbGoodsCount = rootView.findViewById(id);
      if (sbGoodsCount == null) {
        break missingId;
      }

      id = R.id.sbOrderCode;
      SettingBar sbOrderCode = rootView.findViewById(id);
      if (sbOrderCode == null) {
        break missingId;
      }

      id = R.id.sbOrderCreateTime;
      SettingBar sbOrderCreateTime = rootView.findViewById(id);
      if (sbOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.sbOrderPayTime;
      SettingBar sbOrderPayTime = rootView.findViewById(id);
      if (sbOrderPayTime == null) {
        break missingId;
      }

      id = R.id.sbOrderReceivedTime;
      SettingBar sbOrderReceivedTime = rootView.findViewById(id);
      if (sbOrderReceivedTime == null) {
        break missingId;
      }

      id = R.id.sbOrderShipTime;
      SettingBar sbOrderShipTime = rootView.findViewById(id);
      if (sbOrderShipTime == null) {
        break missingId;
      }

      id = R.id.sbPrice;
      SettingBar sbPrice = rootView.findViewById(id);
      if (sbPrice == null) {
        break missingId;
      }

      // TitleBar comes from a separate library; only its presence and class are checked.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The R.id constants mirror the layout's id spelling, which mixes underscore and camel-case
      // styles; renaming an id in the layout stops this line from compiling until the constant
      // here matches.
      id = R.id.tv_addressee_address;
      TextView tvAddresseeAddress = rootView.findViewById(id);
      if (tvAddresseeAddress == null) {
        break missingId;
      }

      id = R.id.tvBuyerNote;
      TextView tvBuyerNote = rootView.findViewById(id);
      if (tvBuyerNote == null) {
        break missingId;
      }

      id = R.id.tv_comment_orderdetail;
      TextView tvCommentOrderdetail = rootView.findViewById(id);
      if (tvCommentOrderdetail == null) {
        break missingId;
      }

      // Unlike its tv-prefixed neighbours, this id resolves to a ConstraintLayout, not a TextView.
      id = R.id.tvOrderStateContainer;
      ConstraintLayout tvOrderStateContainer = rootView.findViewById(id);
      if (tvOrderStateContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_status_name;
      TextView tvOrderStatusName = rootView.findViewById(id);
      if (tvOrderStatusName == null) {
        break missingId;
      }

      id = R.id.tv_order_status_phone;
      TextView tvOrderStatusPhone = rootView.findViewById(id);
      if (tvOrderStatusPhone == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvWaitForDelivering;
      TextView tvWaitForDelivering = rootView.findViewById(id);
      if (tvWaitForDelivering == null) {
        break missingId;
      }

      id = R.id.tvWaitForReceiving;
      TextView tvWaitForReceiving = rootView.findViewById(id);
      if (tvWaitForReceiving == null) {
        break missingId;
      }

      // Declared as View, so these last two lookups accept any view class and can only fail by
      // being absent.
      id = R.id.viewStepOne;
      View viewStepOne = rootView.findViewById(id);
      if (viewStepOne == null) {
        break missingId;
      }

      // Last check; reaching the return means all thirty-four looked-up views exist.
      id = R.id.viewStepTwo;
      View viewStepTwo = rootView.findViewById(id);
      if (viewStepTwo == null) {
        break missingId;
      }

      // relativeSubmit is passed twice, as the root and as the relativeSubmit field, so both
      // references name one view; the remaining arguments follow the constructor's parameter
      // order.
      return new ActivityNewOrderStatusDetailBinding(relativeSubmit, btnApplyDrawback,
          btnConfirmReceived, btnLogisticsDetail, imgTemp1, ivReceived, ivTopBg,
          ivWaitForDelivering, ivWaitForReceiving, lytAddressContainer, lytBottomBar,
          lytGoodsInfoContainer, lytGoodsListContaner, lytTitleBarContainer, recyclerStatusOrder,
          relativeSubmit, sbDeliveryType, sbGoodsCount, sbOrderCode, sbOrderCreateTime,
          sbOrderPayTime, sbOrderReceivedTime, sbOrderShipTime, sbPrice, titleBar,
          tvAddresseeAddress, tvBuyerNote, tvCommentOrderdetail, tvOrderStateContainer,
          tvOrderStatusName, tvOrderStatusPhone, tvReceived, tvWaitForDelivering,
          tvWaitForReceiving, viewStepOne, viewStepTwo);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message names the view; for example, it ends in tvBuyerNote when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
