/*
 * Binds the fragment_new_mine layout, whose root is a SwipeRefreshLayout, to typed, final fields
 * for its child views. The inflate overloads inflate the layout and hand the root to bind, which
 * can also be used on a root inflated elsewhere. bind checks twenty-five child IDs in declaration
 * order and takes the root itself as swipeRefreshLayout, then builds the instance through the
 * private constructor. A missing child makes bind throw before any instance exists, so a returned
 * binding has every field set.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SettingBar;
import com.galretec.common.widgets.TextImageView;
import com.galretec.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNewMineBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMineTop;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout lytBalance;

  @NonNull
  public final LinearLayout lytBdCoin;

  @NonNull
  public final LinearLayout lytCoupon;

  @NonNull
  public final SettingBar sbCustomCenter;

  @NonNull
  public final SettingBar sbInviteFriends;

  @NonNull
  public final SettingBar sbMyBankCard;

  @NonNull
  public final SettingBar sbMyCollection;

  @NonNull
  public final SettingBar sbMyMessage;

  @NonNull
  public final SettingBar sbShippingAddress;

  @NonNull
  public final SettingBar sbShopCenter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextImageView tivAfterSaleService;

  @NonNull
  public final TextImageView tivAllOrder;

  @NonNull
  public final TextImageView tivComment;

  @NonNull
  public final TextImageView tivReceived;

  @NonNull
  public final TextImageView tivWaitForDelivering;

  @NonNull
  public final TextImageView tivWaitForReceiving;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBdCoin;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvMyOrderTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each argument
   * it receives has been checked against null.
   */
  private FragmentNewMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMineTop, @NonNull ImageView ivSettings,
      @NonNull LinearLayout lytBalance, @NonNull LinearLayout lytBdCoin,
      @NonNull LinearLayout lytCoupon, @NonNull SettingBar sbCustomCenter,
      @NonNull SettingBar sbInviteFriends, @NonNull SettingBar sbMyBankCard,
      @NonNull SettingBar sbMyCollection, @NonNull SettingBar sbMyMessage,
      @NonNull SettingBar sbShippingAddress, @NonNull SettingBar sbShopCenter,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextImageView tivAfterSaleService,
      @NonNull TextImageView tivAllOrder, @NonNull TextImageView tivComment,
      @NonNull TextImageView tivReceived, @NonNull TextImageView tivWaitForDelivering,
      @NonNull TextImageView tivWaitForReceiving, @NonNull TextView tvBalance,
      @NonNull TextView tvBdCoin, @NonNull TextView tvCoupon, @NonNull TextView tvInviteCode,
      @NonNull TextView tvMyOrderTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMineTop = ivMineTop;
    this.ivSettings = ivSettings;
    this.lytBalance = lytBalance;
    this.lytBdCoin = lytBdCoin;
    this.lytCoupon = lytCoupon;
    this.sbCustomCenter = sbCustomCenter;
    this.sbInviteFriends = sbInviteFriends;
    this.sbMyBankCard = sbMyBankCard;
    this.sbMyCollection = sbMyCollection;
    this.sbMyMessage = sbMyMessage;
    this.sbShippingAddress = sbShippingAddress;
    this.sbShopCenter = sbShopCenter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tivAfterSaleService = tivAfterSaleService;
    this.tivAllOrder = tivAllOrder;
    this.tivComment = tivComment;
    this.tivReceived = tivReceived;
    this.tivWaitForDelivering = tivWaitForDelivering;
    this.tivWaitForReceiving = tivWaitForReceiving;
    this.tvBalance = tvBalance;
    this.tvBdCoin = tvBdCoin;
    this.tvCoupon = tvCoupon;
    this.tvInviteCode = tvInviteCode;
    this.tvMyOrderTitle = tvMyOrderTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers get the root in that
   * type without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only supplies layout parameters, and the addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewMineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves id naming the first missing view
    // in this order; for example, if ivAvatar and ivMineTop are found but ivSettings is not, the
    // message names ivSettings and no later IDs are checked.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMineTop;
      ImageView ivMineTop = (ImageView) rootView.findViewById(id);
      if (ivMineTop == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = (ImageView) rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.lytBalance;
      LinearLayout lytBalance = (LinearLayout) rootView.findViewById(id);
      if (lytBalance == null) {
        break missingId;
      }

      id = R.id.lytBdCoin;
      LinearLayout lytBdCoin = (LinearLayout) rootView.findViewById(id);
      if (lytBdCoin == null) {
        break missingId;
      }

      id = R.id.lytCoupon;
      LinearLayout lytCoupon = (LinearLayout) rootView.findViewById(id);
      if (lytCoupon == null) {
        break missingId;
      }

      id = R.id.sbCustomCenter;
      SettingBar sbCustomCenter = (SettingBar) rootView.findViewById(id);
      if (sbCustomCenter == null) {
        break missingId;
      }

      id = R.id.sbInviteFriends;
      SettingBar sbInviteFriends = (SettingBar) rootView.findViewById(id);
      if (sbInviteFriends == null) {
        break missingId;
      }

      id = R.id.sbMyBankCard;
      SettingBar sbMyBankCard = (SettingBar) rootView.findViewById(id);
      if (sbMyBankCard == null) {
        break missingId;
      }

      id = R.id.sbMyCollection;
      SettingBar sbMyCollection = (SettingBar) rootView.findViewById(id);
      if (sbMyCollection == null) {
        break missingId;
      }

      id = R.id.sbMyMessage;
      SettingBar sbMyMessage = (SettingBar) rootView.findViewById(id);
      if (sbMyMessage == null) {
        break missingId;
      }

      id = R.id.sbShippingAddress;
      SettingBar sbShippingAddress = (SettingBar) rootView.findViewById(id);
      if (sbShippingAddress == null) {
        break missingId;
      }

      id = R.id.sbShopCenter;
      SettingBar sbShopCenter = (SettingBar) rootView.findViewById(id);
      if (sbShopCenter == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException after the thirteen lookups above succeed and before the later
      // lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tivAfterSaleService;
      TextImageView tivAfterSaleService = (TextImageView) rootView.findViewById(id);
      if (tivAfterSaleService == null) {
        break missingId;
      }

      id = R.id.tivAllOrder;
      TextImageView tivAllOrder = (TextImageView) rootView.findViewById(id);
      if (tivAllOrder == null) {
        break missingId;
      }

      id = R.id.tivComment;
      TextImageView tivComment = (TextImageView) rootView.findViewById(id);
      if (tivComment == null) {
        break missingId;
      }

      id = R.id.tivReceived;
      TextImageView tivReceived = (TextImageView) rootView.findViewById(id);
      if (tivReceived == null) {
        break missingId;
      }

      id = R.id.tivWaitForDelivering;
      TextImageView tivWaitForDelivering = (TextImageView) rootView.findViewById(id);
      if (tivWaitForDelivering == null) {
        break missingId;
      }

      id = R.id.tivWaitForReceiving;
      TextImageView tivWaitForReceiving = (TextImageView) rootView.findViewById(id);
      if (tivWaitForReceiving == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBdCoin;
      TextView tvBdCoin = (TextView) rootView.findViewById(id);
      if (tvBdCoin == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = (TextView) rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvMyOrderTitle;
      TextView tvMyOrderTitle = (TextView) rootView.findViewById(id);
      if (tvMyOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored in
      // swipeRefreshLayout.
      return new FragmentNewMineBinding((SwipeRefreshLayout) rootView, ivAvatar, ivMineTop,
          ivSettings, lytBalance, lytBdCoin, lytCoupon, sbCustomCenter, sbInviteFriends,
          sbMyBankCard, sbMyCollection, sbMyMessage, sbShippingAddress, sbShopCenter,
          swipeRefreshLayout, tivAfterSaleService, tivAllOrder, tivComment, tivReceived,
          tivWaitForDelivering, tivWaitForReceiving, tvBalance, tvBdCoin, tvCoupon, tvInviteCode,
          tvMyOrderTitle, tvUserName);
    }
    // Reached only through a break; getResourceName turns the failing ID into its resource name
    // for the message, and the type thrown is NullPointerException, so callers that handle a
    // missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
