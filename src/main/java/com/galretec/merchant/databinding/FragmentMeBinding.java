/*
 * Holds typed references to the views of the fragment_me layout, so callers reach them as fields
 * and do not have to look them up again. Callers get an instance from one of the inflate
 * overloads, which build the view tree and pass it to bind, or they call bind directly on a tree
 * that is already inflated. bind looks up each required child by ID in a fixed order and stops at
 * the first one that is absent, throwing an exception that names that ID. The private constructor
 * runs only when every child has been found. The root must itself be a SmartRefreshLayout, and it
 * is exposed both through getRoot and through the sflMe field.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, so
 * each newly inflated tree needs a new binding.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot, which narrows the ViewBinding
   * return type to SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout frmBuckleOrder;

  @NonNull
  public final LinearLayout lnrMeBalance;

  @NonNull
  public final LinearLayout lnrMeBuckleCoin;

  @NonNull
  public final LinearLayout lnrMeCoupon;

  @NonNull
  public final LinearLayout lnrMeFavourite;

  @NonNull
  public final RecyclerView recyclerHomeNecessaryTools;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child. Refresh calls on this field therefore act on the root view.
   */
  @NonNull
  public final SmartRefreshLayout sflMe;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvMeBalance;

  @NonNull
  public final TextView tvMeBuckleCoin;

  @NonNull
  public final TextView tvMeCoupon;

  @NonNull
  public final TextView tvMeDelivery;

  @NonNull
  public final TextView tvMeFavourite;

  @NonNull
  public final TextView tvMeJudge;

  @NonNull
  public final TextView tvMeMessage;

  @NonNull
  public final TextView tvMeRefund;

  /**
   * Typed as ImageView, so TextView setters do not apply to it. bind casts the lookup to
   * ImageView, and a view of any other type with this ID raises ClassCastException.
   */
  @NonNull
  public final ImageView tvMeSetting;

  @NonNull
  public final TextView tvMeWaitAccept;

  @NonNull
  public final TextView tvMeWaitPay;

  /**
   * Private, so instances come only from bind, which has already verified that every argument is
   * non-null.
   */
  private FragmentMeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout frmBuckleOrder, @NonNull LinearLayout lnrMeBalance,
      @NonNull LinearLayout lnrMeBuckleCoin, @NonNull LinearLayout lnrMeCoupon,
      @NonNull LinearLayout lnrMeFavourite, @NonNull RecyclerView recyclerHomeNecessaryTools,
      @NonNull SmartRefreshLayout sflMe, @NonNull TextView tvAllOrder, @NonNull TextView tvMeBalance,
      @NonNull TextView tvMeBuckleCoin, @NonNull TextView tvMeCoupon,
      @NonNull TextView tvMeDelivery, @NonNull TextView tvMeFavourite,
      @NonNull TextView tvMeJudge, @NonNull TextView tvMeMessage, @NonNull TextView tvMeRefund,
      @NonNull ImageView tvMeSetting, @NonNull TextView tvMeWaitAccept,
      @NonNull TextView tvMeWaitPay) {
    this.rootView = rootView;
    this.frmBuckleOrder = frmBuckleOrder;
    this.lnrMeBalance = lnrMeBalance;
    this.lnrMeBuckleCoin = lnrMeBuckleCoin;
    this.lnrMeCoupon = lnrMeCoupon;
    this.lnrMeFavourite = lnrMeFavourite;
    this.recyclerHomeNecessaryTools = recyclerHomeNecessaryTools;
    this.sflMe = sflMe;
    this.tvAllOrder = tvAllOrder;
    this.tvMeBalance = tvMeBalance;
    this.tvMeBuckleCoin = tvMeBuckleCoin;
    this.tvMeCoupon = tvMeCoupon;
    this.tvMeDelivery = tvMeDelivery;
    this.tvMeFavourite = tvMeFavourite;
    this.tvMeJudge = tvMeJudge;
    this.tvMeMessage = tvMeMessage;
    this.tvMeRefund = tvMeRefund;
    this.tvMeSetting = tvMeSetting;
    this.tvMeWaitAccept = tvMeWaitAccept;
    this.tvMeWaitPay = tvMeWaitPay;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the XML root are not resolved against any
   * container, and the result is returned detached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters that match that
   * container. The inflater is never asked to attach; addView below does that instead, and only
   * when attachToParent is true. parent must be non-null in that case.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a fragment_me tree whose root is a SmartRefreshLayout. Each cast throws
   * ClassCastException if the found view, or the root, has a different type.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks to the error path below, and
    // the success path returns from inside, so the code after the block runs only on failure.
    // Lookups happen in a fixed order, so with several views absent only the first is reported,
    // for example frm_buckleOrder ahead of lnr_me_balance.
    missingId: {
      id = R.id.frm_buckleOrder;
      FrameLayout frmBuckleOrder = (FrameLayout) rootView.findViewById(id);
      if (frmBuckleOrder == null) {
        break missingId;
      }

      id = R.id.lnr_me_balance;
      LinearLayout lnrMeBalance = (LinearLayout) rootView.findViewById(id);
      if (lnrMeBalance == null) {
        break missingId;
      }

      id = R.id.lnr_me_buckleCoin;
      LinearLayout lnrMeBuckleCoin = (LinearLayout) rootView.findViewById(id);
      if (lnrMeBuckleCoin == null) {
        break missingId;
      }

      id = R.id.lnr_me_coupon;
      LinearLayout lnrMeCoupon = (LinearLayout) rootView.findViewById(id);
      if (lnrMeCoupon == null) {
        break missingId;
      }

      id = R.id.lnr_me_favourite;
      LinearLayout lnrMeFavourite = (LinearLayout) rootView.findViewById(id);
      if (lnrMeFavourite == null) {
        break missingId;
      }

      id = R.id.recycler_home_necessaryTools;
      RecyclerView recyclerHomeNecessaryTools = (RecyclerView) rootView.findViewById(id);
      if (recyclerHomeNecessaryTools == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as sflMe. Because id is not
      // reassigned, a wrong root type surfaces as ClassCastException rather than as the missing-ID
      // message.
      SmartRefreshLayout sflMe = (SmartRefreshLayout) rootView;

      id = R.id.tv_all_order;
      TextView tvAllOrder = (TextView) rootView.findViewById(id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_me_balance;
      TextView tvMeBalance = (TextView) rootView.findViewById(id);
      if (tvMeBalance == null) {
        break missingId;
      }

      id = R.id.tv_me_buckleCoin;
      TextView tvMeBuckleCoin = (TextView) rootView.findViewById(id);
      if (tvMeBuckleCoin == null) {
        break missingId;
      }

      id = R.id.tv_me_coupon;
      TextView tvMeCoupon = (TextView) rootView.findViewById(id);
      if (tvMeCoupon == null) {
        break missingId;
      }

      id = R.id.tv_me_delivery;
      TextView tvMeDelivery = (TextView) rootView.findViewById(id);
      if (tvMeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_me_favourite;
      TextView tvMeFavourite = (TextView) rootView.findViewById(id);
      if (tvMeFavourite == null) {
        break missingId;
      }

      id = R.id.tv_me_judge;
      TextView tvMeJudge = (TextView) rootView.findViewById(id);
      if (tvMeJudge == null) {
        break missingId;
      }

      id = R.id.tv_me_message;
      TextView tvMeMessage = (TextView) rootView.findViewById(id);
      if (tvMeMessage == null) {
        break missingId;
      }

      id = R.id.tv_me_refund;
      TextView tvMeRefund = (TextView) rootView.findViewById(id);
      if (tvMeRefund == null) {
        break missingId;
      }

      id = R.id.tv_me_setting;
      ImageView tvMeSetting = (ImageView) rootView.findViewById(id);
      if (tvMeSetting == null) {
        break missingId;
      }

      id = R.id.tv_me_waitAccept;
      TextView tvMeWaitAccept = (TextView) rootView.findViewById(id);
      if (tvMeWaitAccept == null) {
        break missingId;
      }

      id = R.id.tv_me_waitPay;
      TextView tvMeWaitPay = (TextView) rootView.findViewById(id);
      if (tvMeWaitPay == null) {
        break missingId;
      }

      return new FragmentMeBinding((SmartRefreshLayout) rootView, frmBuckleOrder, lnrMeBalance,
          lnrMeBuckleCoin, lnrMeCoupon, lnrMeFavourite, recyclerHomeNecessaryTools, sflMe,
          tvAllOrder, tvMeBalance, tvMeBuckleCoin, tvMeCoupon, tvMeDelivery, tvMeFavourite,
          tvMeJudge, tvMeMessage, tvMeRefund, tvMeSetting, tvMeWaitAccept, tvMeWaitPay);
    }
    // Reached only through a break. getResourceName turns the numeric ID held in id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so a missing tv_me_waitPay gives a message
    // ending in id/tv_me_waitPay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
