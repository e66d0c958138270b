/*
 * Gives typed access to the views of the activity_new_buy_now layout so callers skip repeated
 * lookups. inflate builds the view tree from that layout, attaches it to a parent if asked, and
 * passes the root to bind. bind looks up 24 required children by ID in a fixed order and, only
 * when all are found, hands them to the private constructor. The first absent ID ends the lookup
 * and raises NullPointerException naming that resource. The root must itself be a
 * ConstraintLayout, since bind casts it to one.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.SettingBar;
import com.galretec.mall.R;
import com.hjq.bar.TitleBar;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the single
 * view tree it was bound from.
 */
public final class ActivityNewBuyNowBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are typed as plain View, so any view class at these IDs is accepted without
   * a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RelativeLayout lytBottomBar;

  @NonNull
  public final ConstraintLayout lytMailingAddress;

  @NonNull
  public final RelativeLayout lytRecyclerViewContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingBar sbBuyerNote;

  @NonNull
  public final SettingBar sbDeliveryMethod;

  @NonNull
  public final SettingBar sbReturnsGuarantee;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvMoneySum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvSubmitOrder;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityNewBuyNowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull ImageView ivDivider1,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout lytBottomBar,
      @NonNull ConstraintLayout lytMailingAddress, @NonNull RelativeLayout lytRecyclerViewContainer,
      @NonNull RecyclerView recyclerView, @NonNull SettingBar sbBuyerNote,
      @NonNull SettingBar sbDeliveryMethod, @NonNull SettingBar sbReturnsGuarantee,
      @NonNull ScrollView scrollView, @NonNull TitleBar titleBar, @NonNull TextView tvAddress,
      @NonNull TextView tvDefaultAddress, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvMoneySum, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvServiceContent,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvSubmitOrder) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivDivider1 = ivDivider1;
    this.ivRightArrow = ivRightArrow;
    this.lytBottomBar = lytBottomBar;
    this.lytMailingAddress = lytMailingAddress;
    this.lytRecyclerViewContainer = lytRecyclerViewContainer;
    this.recyclerView = recyclerView;
    this.sbBuyerNote = sbBuyerNote;
    this.sbDeliveryMethod = sbDeliveryMethod;
    this.sbReturnsGuarantee = sbReturnsGuarantee;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvMoneySum = tvMoneySum;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceTitle = tvServiceTitle;
    this.tvSubmitOrder = tvSubmitOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: a null parent gives the layout root no parent LayoutParams, and nothing is
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. LayoutInflater then returns the layout's own
    // root rather than the parent, while the parent still supplies LayoutParams. The root is added
    // by hand below.
    View root = inflater.inflate(R.layout.activity_new_buy_now, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required view, so a returned binding always has
    // every field filled.
    return bind(root);
  }

  @NonNull
  public static ActivityNewBuyNowBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the throw after the block can name whichever view
    // was absent.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while success returns from
    // inside it. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.divider2;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID.
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.ivDivider1;
      // Each cast assumes the view at that ID has the named type. A view of another type fails
      // with ClassCastException instead of the missing-view error.
      ImageView ivDivider1 = (ImageView) rootView.findViewById(id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = (ImageView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.lytBottomBar;
      RelativeLayout lytBottomBar = (RelativeLayout) rootView.findViewById(id);
      if (lytBottomBar == null) {
        break missingId;
      }

      id = R.id.lytMailingAddress;
      ConstraintLayout lytMailingAddress = (ConstraintLayout) rootView.findViewById(id);
      if (lytMailingAddress == null) {
        break missingId;
      }

      id = R.id.lytRecyclerViewContainer;
      RelativeLayout lytRecyclerViewContainer = (RelativeLayout) rootView.findViewById(id);
      if (lytRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only found and stored here. Its adapter and layout manager must be set
      // by the caller.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sbBuyerNote;
      SettingBar sbBuyerNote = (SettingBar) rootView.findViewById(id);
      if (sbBuyerNote == null) {
        break missingId;
      }

      id = R.id.sbDeliveryMethod;
      SettingBar sbDeliveryMethod = (SettingBar) rootView.findViewById(id);
      if (sbDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.sbReturnsGuarantee;
      SettingBar sbReturnsGuarantee = (SettingBar) rootView.findViewById(id);
      if (sbReturnsGuarantee == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar and SettingBar come from outside the Android framework, so the layout must use
      // those exact classes at these IDs for the casts to succeed.
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddress;
      TextView tvDefaultAddress = (TextView) rootView.findViewById(id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tvGoodsAmount;
      TextView tvGoodsAmount = (TextView) rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tvMoneySum;
      TextView tvMoneySum = (TextView) rootView.findViewById(id);
      if (tvMoneySum == null) {
        break missingId;
      }

      // Order matters for the error: if both tvName and tvPhone were absent, only tvName would be
      // reported, since the lookup stops at the first null.
      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceContent;
      TextView tvServiceContent = (TextView) rootView.findViewById(id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = (TextView) rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // Last required child; reaching the return below means all 24 lookups succeeded.
      id = R.id.tvSubmitOrder;
      TextView tvSubmitOrder = (TextView) rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      // rootView is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      return new ActivityNewBuyNowBinding((ConstraintLayout) rootView, divider2, divider3,
          divider4, ivDivider1, ivRightArrow, lytBottomBar, lytMailingAddress,
          lytRecyclerViewContainer, recyclerView, sbBuyerNote, sbDeliveryMethod,
          sbReturnsGuarantee, scrollView, titleBar, tvAddress, tvDefaultAddress,
          tvGoodsAmount, tvMoneySum, tvName, tvPhone, tvPrice, tvServiceContent,
          tvServiceTitle, tvSubmitOrder);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/entry for the message, e.g. a missing tvPrice is reported under its
    // id/tvPrice entry.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
