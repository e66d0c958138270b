/*
 * Gives typed access to the twenty views of the activity_new_change_detail layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and delegate to bind, which resolves each
 * id in a fixed order. bind either passes root and views to the private constructor or throws a
 * NullPointerException naming the first id not found. The fields include a TitleBar, a
 * RecyclerView, five SettingBar rows, a RoundedImageView, a Button and several TextViews. All
 * fields are final, so a binding keeps exactly the views found when bind ran.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityNewChangeDetailBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the incoming root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the guideline1 id satisfies bind. Callers
   * needing a more specific type must cast it themselves.
   */
  @NonNull
  public final View guideline1;

  /**
   * Assigned from findViewById with type RoundedImageView, so a view of another class under
   * img_change_item_oder throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView imgChangeItemOder;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout lytBottomBar;

  @NonNull
  public final RelativeLayout lytGoodsContainer;

  @NonNull
  public final LinearLayout lytTitleBarContainer;

  @NonNull
  public final RecyclerView recyclerImageChange;

  /**
   * The five SettingBar fields are looked up one after another. A missing sbChangeCommentUser
   * therefore stops bind before sbChangeLogistics is ever checked.
   */
  @NonNull
  public final SettingBar sbApplyChangeTime;

  @NonNull
  public final SettingBar sbChangeCommentUser;

  @NonNull
  public final SettingBar sbChangeLogistics;

  @NonNull
  public final SettingBar sbChangeOrderNumber;

  @NonNull
  public final SettingBar sbChangeReason;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed Button, so the element with id tv_cancel_change must be a Button or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Button tvCancelChange;

  @NonNull
  public final TextView tvChangeItemOrderCount;

  @NonNull
  public final TextView tvChangeOrderName;

  @NonNull
  public final TextView tvChangeOrderStyle;

  @NonNull
  public final TextView tvChangeRejectReson;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvPostItemMoney;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found before
   * any field is set.
   */
  private ActivityNewChangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideline1, @NonNull RoundedImageView imgChangeItemOder,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout lytBottomBar,
      @NonNull RelativeLayout lytGoodsContainer, @NonNull LinearLayout lytTitleBarContainer,
      @NonNull RecyclerView recyclerImageChange, @NonNull SettingBar sbApplyChangeTime,
      @NonNull SettingBar sbChangeCommentUser, @NonNull SettingBar sbChangeLogistics,
      @NonNull SettingBar sbChangeOrderNumber, @NonNull SettingBar sbChangeReason,
      @NonNull TitleBar titleBar, @NonNull Button tvCancelChange,
      @NonNull TextView tvChangeItemOrderCount, @NonNull TextView tvChangeOrderName,
      @NonNull TextView tvChangeOrderStyle, @NonNull TextView tvChangeRejectReson,
      @NonNull TextView tvChangeStatus, @NonNull TextView tvPostItemMoney) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.imgChangeItemOder = imgChangeItemOder;
    this.ivTopBg = ivTopBg;
    this.lytBottomBar = lytBottomBar;
    this.lytGoodsContainer = lytGoodsContainer;
    this.lytTitleBarContainer = lytTitleBarContainer;
    this.recyclerImageChange = recyclerImageChange;
    this.sbApplyChangeTime = sbApplyChangeTime;
    this.sbChangeCommentUser = sbChangeCommentUser;
    this.sbChangeLogistics = sbChangeLogistics;
    this.sbChangeOrderNumber = sbChangeOrderNumber;
    this.sbChangeReason = sbChangeReason;
    this.titleBar = titleBar;
    this.tvCancelChange = tvCancelChange;
    this.tvChangeItemOrderCount = tvChangeItemOrderCount;
    this.tvChangeOrderName = tvChangeOrderName;
    this.tvChangeOrderStyle = tvChangeOrderStyle;
    this.tvChangeRejectReson = tvChangeRejectReson;
    this.tvChangeStatus = tvChangeStatus;
    this.tvPostItemMoney = tvPostItemMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view joins parent only when
    // attachToParent is true, which then needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_new_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChangeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the single error path with id
    // still set to that lookup's resource, instead of needing twenty separate throw statements.
    missingId: {
      // Lookups start with guideline1, so a layout lacking both guideline1 and titleBar reports
      // guideline1.
      id = R.id.guideline1;
      View guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_change_item_oder;
      RoundedImageView imgChangeItemOder = rootView.findViewById(id);
      if (imgChangeItemOder == null) {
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

      // recycler_image_change is checked after the three container layouts. If it is the first
      // absent id, the message ends in id/recycler_image_change.
      id = R.id.recycler_image_change;
      RecyclerView recyclerImageChange = rootView.findViewById(id);
      if (recyclerImageChange == null) {
        break missingId;
      }

      id = R.id.sbApplyChangeTime;
      SettingBar sbApplyChangeTime = rootView.findViewById(id);
      if (sbApplyChangeTime == null) {
        break missingId;
      }

      id = R.id.sbChangeCommentUser;
      SettingBar sbChangeCommentUser = rootView.findViewById(id);
      if (sbChangeCommentUser == null) {
        break missingId;
      }

      id = R.id.sbChangeLogistics;
      SettingBar sbChangeLogistics = rootView.findViewById(id);
      if (sbChangeLogistics == null) {
        break missingId;
      }

      id = R.id.sbChangeOrderNumber;
      SettingBar sbChangeOrderNumber = rootView.findViewById(id);
      if (sbChangeOrderNumber == null) {
        break missingId;
      }

      id = R.id.sbChangeReason;
      SettingBar sbChangeReason = rootView.findViewById(id);
      if (sbChangeReason == null) {
        break missingId;
      }

      // titleBar is resolved after all five SettingBar rows, so its absence is reported only when
      // those rows are all present.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_change;
      Button tvCancelChange = rootView.findViewById(id);
      if (tvCancelChange == null) {
        break missingId;
      }

      id = R.id.tv_change_item_order_count;
      TextView tvChangeItemOrderCount = rootView.findViewById(id);
      if (tvChangeItemOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_change_order_name;
      TextView tvChangeOrderName = rootView.findViewById(id);
      if (tvChangeOrderName == null) {
        break missingId;
      }

      id = R.id.tv_change_order_style;
      TextView tvChangeOrderStyle = rootView.findViewById(id);
      if (tvChangeOrderStyle == null) {
        break missingId;
      }

      // Looked up by the id tv_change_reject_reson exactly as spelled here; the layout must use
      // the same spelling.
      id = R.id.tv_change_reject_reson;
      TextView tvChangeRejectReson = rootView.findViewById(id);
      if (tvChangeRejectReson == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = rootView.findViewById(id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means all twenty views were found.
      id = R.id.tv_post_item_money;
      TextView tvPostItemMoney = rootView.findViewById(id);
      if (tvPostItemMoney == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order. The
      // cast requires the bound root to be a ConstraintLayout.
      return new ActivityNewChangeDetailBinding((ConstraintLayout) rootView, guideline1,
          imgChangeItemOder, ivTopBg, lytBottomBar, lytGoodsContainer, lytTitleBarContainer,
          recyclerImageChange, sbApplyChangeTime, sbChangeCommentUser, sbChangeLogistics,
          sbChangeOrderNumber, sbChangeReason, titleBar, tvCancelChange, tvChangeItemOrderCount,
          tvChangeOrderName, tvChangeOrderStyle, tvChangeRejectReson, tvChangeStatus,
          tvPostItemMoney);
    }
    // Runs only after a break; getResourceName converts the failed id into its package-qualified
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
