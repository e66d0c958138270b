/*
 * Binds the views of the activity_new_post_scale_detail layout: a guideline view, a header image,
 * three layouts, two RecyclerViews, five SettingBar rows, a TitleBar, a Button and three text
 * views. inflate builds the tree and passes it to bind, which resolves every id under the root in
 * order and either returns an instance with all final fields set or throws, naming the first id
 * that is absent. The root is cast to ConstraintLayout only after every lookup has passed.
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

public final class ActivityNewPostScaleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever class the layout uses for this id is accepted without a
   * type check.
   */
  @NonNull
  public final View guideline1;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout lytBottomBar;

  @NonNull
  public final RelativeLayout lytGoodsContainer;

  @NonNull
  public final LinearLayout lytTitleBarContainer;

  @NonNull
  public final RecyclerView recyclerImageList;

  @NonNull
  public final RecyclerView recyclerPostscaleDetail;

  @NonNull
  public final SettingBar sbApplyReturnTime;

  @NonNull
  public final SettingBar sbDrawbackMoney;

  @NonNull
  public final SettingBar sbDrawbackReason;

  @NonNull
  public final SettingBar sbReturnCommentUser;

  @NonNull
  public final SettingBar sbReturnOrderNumber;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A Button despite its tv prefix; bind casts to Button, so a TextView under this id would throw
   * ClassCastException.
   */
  @NonNull
  public final Button tvCancelReturn;

  @NonNull
  public final TextView tvDrawbackStatus;

  @NonNull
  public final TextView tvIfImage;

  @NonNull
  public final TextView tvRejectReson;

  /**
   * Private; bind is the only caller, and it calls it only after all seventeen lookups have
   * succeeded.
   */
  private ActivityNewPostScaleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideline1, @NonNull ImageView ivTopBg, @NonNull LinearLayout lytBottomBar,
      @NonNull RelativeLayout lytGoodsContainer, @NonNull LinearLayout lytTitleBarContainer,
      @NonNull RecyclerView recyclerImageList, @NonNull RecyclerView recyclerPostscaleDetail,
      @NonNull SettingBar sbApplyReturnTime, @NonNull SettingBar sbDrawbackMoney,
      @NonNull SettingBar sbDrawbackReason, @NonNull SettingBar sbReturnCommentUser,
      @NonNull SettingBar sbReturnOrderNumber, @NonNull TitleBar titleBar,
      @NonNull Button tvCancelReturn, @NonNull TextView tvDrawbackStatus,
      @NonNull TextView tvIfImage, @NonNull TextView tvRejectReson) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivTopBg = ivTopBg;
    this.lytBottomBar = lytBottomBar;
    this.lytGoodsContainer = lytGoodsContainer;
    this.lytTitleBarContainer = lytTitleBarContainer;
    this.recyclerImageList = recyclerImageList;
    this.recyclerPostscaleDetail = recyclerPostscaleDetail;
    this.sbApplyReturnTime = sbApplyReturnTime;
    this.sbDrawbackMoney = sbDrawbackMoney;
    this.sbDrawbackReason = sbDrawbackReason;
    this.sbReturnCommentUser = sbReturnCommentUser;
    this.sbReturnOrderNumber = sbReturnOrderNumber;
    this.titleBar = titleBar;
    this.tvCancelReturn = tvCancelReturn;
    this.tvDrawbackStatus = tvDrawbackStatus;
    this.tvIfImage = tvIfImage;
    this.tvRejectReson = tvRejectReson;
  }

  /**
   * Returns the ConstraintLayout root that bind received; each field was found by searching from
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPostScaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPostScaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, and parent, when given, only
    // contributes layout params before the manual addView. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_post_scale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPostScaleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // As in each lookup below, id is set before the search, so a break leaves the failing id in
    // it; for example, if only recycler_postscale_detail is absent, the break after that lookup
    // leaves id equal to R.id.recycler_postscale_detail.
    missingId: {
      id = R.id.guideline1;
      View guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.lytBottomBar;
      LinearLayout lytBottomBar = rootView.findViewById(id);
      if (lytBottomBar == null) {
        break missingId;
      }

      id = R.id.lytGoodsContainer;
      RelativeLayout lytGoodsContainer = rootView.findViewById(id);
      if (lytGoodsContainer == null) {
        break missingId;
      }

      id = R.id.lytTitleBarContainer;
      LinearLayout lytTitleBarContainer = rootView.findViewById(id);
      if (lytTitleBarContainer == null) {
        break missingId;
      }

      // Both RecyclerViews are only checked for presence and class; no adapter is set here.
      id = R.id.recycler_image_list;
      RecyclerView recyclerImageList = rootView.findViewById(id);
      if (recyclerImageList == null) {
        break missingId;
      }

      id = R.id.recycler_postscale_detail;
      RecyclerView recyclerPostscaleDetail = rootView.findViewById(id);
      if (recyclerPostscaleDetail == null) {
        break missingId;
      }

      // Five SettingBar rows follow, each cast to SettingBar at assignment.
      id = R.id.sbApplyReturnTime;
      SettingBar sbApplyReturnTime = rootView.findViewById(id);
      if (sbApplyReturnTime == null) {
        break missingId;
      }

      id = R.id.sbDrawbackMoney;
      SettingBar sbDrawbackMoney = rootView.findViewById(id);
      if (sbDrawbackMoney == null) {
        break missingId;
      }

      id = R.id.sbDrawbackReason;
      SettingBar sbDrawbackReason = rootView.findViewById(id);
      if (sbDrawbackReason == null) {
        break missingId;
      }

      id = R.id.sbReturnCommentUser;
      SettingBar sbReturnCommentUser = rootView.findViewById(id);
      if (sbReturnCommentUser == null) {
        break missingId;
      }

      id = R.id.sbReturnOrderNumber;
      SettingBar sbReturnOrderNumber = rootView.findViewById(id);
      if (sbReturnOrderNumber == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This lookup casts to Button, so a view of another class throws ClassCastException rather
      // than taking the missing-view path.
      id = R.id.tv_cancel_return;
      Button tvCancelReturn = rootView.findViewById(id);
      if (tvCancelReturn == null) {
        break missingId;
      }

      id = R.id.tv_drawback_status;
      TextView tvDrawbackStatus = rootView.findViewById(id);
      if (tvDrawbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_if_image;
      TextView tvIfImage = rootView.findViewById(id);
      if (tvIfImage == null) {
        break missingId;
      }

      id = R.id.tv_reject_reson;
      TextView tvRejectReson = rootView.findViewById(id);
      if (tvRejectReson == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seventeen lookups; a root of
      // another class with every id present throws ClassCastException at this point.
      return new ActivityNewPostScaleDetailBinding((ConstraintLayout) rootView, guideline1, ivTopBg,
          lytBottomBar, lytGoodsContainer, lytTitleBarContainer, recyclerImageList,
          recyclerPostscaleDetail, sbApplyReturnTime, sbDrawbackMoney, sbDrawbackReason,
          sbReturnCommentUser, sbReturnOrderNumber, titleBar, tvCancelReturn, tvDrawbackStatus,
          tvIfImage, tvRejectReson);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
