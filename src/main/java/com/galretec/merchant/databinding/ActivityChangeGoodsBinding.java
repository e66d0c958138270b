/*
 * Gives typed access to the views of the activity_change_goods layout, so callers don't look them
 * up one by one. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required view by ID in a fixed order and calls the private constructor only if all are
 * present. The first absent view ends the call with a NullPointerException that names its
 * resource. The root must be a LinearLayout, and it also fills linearChangeGoods. Every field is
 * final, so an instance never changes after bind returns it.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.hjq.bar.TitleBar;

/**
 * Every public field is non-null once an instance exists, because bind is the only caller of the
 * private constructor and it gets there only after each lookup succeeds.
 */
public final class ActivityChangeGoodsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object as linearChangeGoods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeSubmitReturn;

  @NonNull
  public final EditText editChangeExplain;

  @NonNull
  public final EditText editChangeLogisticsContent;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout linearChangeGoods;

  @NonNull
  public final LinearLayout linearChangeLogistics;

  @NonNull
  public final LinearLayout linearChangeOption;

  @NonNull
  public final LinearLayout linearReturnReason;

  @NonNull
  public final LinearLayout lytTitleBarContainer;

  @NonNull
  public final RecyclerView recyclerChangeOrder;

  @NonNull
  public final RecyclerView recyclerChangeUploadImg;

  @NonNull
  public final RelativeLayout relativeChangeAddress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvChangeChoiceOption;

  @NonNull
  public final TextView tvChangeChoiceStatus;

  @NonNull
  public final TextView tvChangeLogisticsId;

  @NonNull
  public final TextView tvChangeLogisticsName;

  @NonNull
  public final TextView tvChangeName;

  @NonNull
  public final TextView tvChangePhone;

  /**
   * Typed as plain View, so bind does no cast for it and a view of any class with that ID is
   * accepted.
   */
  @NonNull
  public final View viewTempLine;

  /**
   * Stores the references in the order bind passes them and checks nothing itself. The non-null
   * guarantee depends entirely on bind's checks.
   */
  private ActivityChangeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeSubmitReturn, @NonNull EditText editChangeExplain,
      @NonNull EditText editChangeLogisticsContent, @NonNull LinearLayout linearChangeGoods,
      @NonNull LinearLayout linearChangeLogistics, @NonNull LinearLayout linearChangeOption,
      @NonNull LinearLayout linearReturnReason, @NonNull LinearLayout lytTitleBarContainer,
      @NonNull RecyclerView recyclerChangeOrder, @NonNull RecyclerView recyclerChangeUploadImg,
      @NonNull RelativeLayout relativeChangeAddress, @NonNull TitleBar titleBar,
      @NonNull TextView tvChangeAddress, @NonNull TextView tvChangeChoiceOption,
      @NonNull TextView tvChangeChoiceStatus, @NonNull TextView tvChangeLogisticsId,
      @NonNull TextView tvChangeLogisticsName, @NonNull TextView tvChangeName,
      @NonNull TextView tvChangePhone, @NonNull View viewTempLine) {
    this.rootView = rootView;
    this.btnChangeSubmitReturn = btnChangeSubmitReturn;
    this.editChangeExplain = editChangeExplain;
    this.editChangeLogisticsContent = editChangeLogisticsContent;
    this.linearChangeGoods = linearChangeGoods;
    this.linearChangeLogistics = linearChangeLogistics;
    this.linearChangeOption = linearChangeOption;
    this.linearReturnReason = linearReturnReason;
    this.lytTitleBarContainer = lytTitleBarContainer;
    this.recyclerChangeOrder = recyclerChangeOrder;
    this.recyclerChangeUploadImg = recyclerChangeUploadImg;
    this.relativeChangeAddress = relativeChangeAddress;
    this.titleBar = titleBar;
    this.tvChangeAddress = tvChangeAddress;
    this.tvChangeChoiceOption = tvChangeChoiceOption;
    this.tvChangeChoiceStatus = tvChangeChoiceStatus;
    this.tvChangeLogisticsId = tvChangeLogisticsId;
    this.tvChangeLogisticsName = tvChangeLogisticsName;
    this.tvChangeName = tvChangeName;
    this.tvChangePhone = tvChangePhone;
    this.viewTempLine = viewTempLine;
  }

  /**
   * Returns LinearLayout rather than View, which the ViewBinding interface allows as a covariant
   * return, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the result is not in
   * any view hierarchy yet.
   */
  @NonNull
  public static ActivityChangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityChangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams suited to
    // parent for the root, and leaves the adding to the explicit step below.
    View root = inflater.inflate(R.layout.activity_change_goods, parent, false);
    if (attachToParent) {
      // The add happens before bind, so if bind then throws, root is already inside parent.
      parent.addView(root);
    }
    // bind searches only root and its descendants, so whether root was attached does not change
    // what it finds.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a LinearLayout and it
   * holds every required ID. Otherwise it throws a NullPointerException for an absent ID, or a
   * ClassCastException for a view of the wrong class.
   */
  @NonNull
  public static ActivityChangeGoodsBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures: each break skips the constructor call and
    // lands on the throw below, with id still holding the ID that failed.
    missingId: {
      // Checks run top to bottom, so when several views are absent only the first in this order is
      // reported. For example, with both tv_change_name and view_temp_line absent, the message
      // names tv_change_name.
      id = R.id.btn_change_submit_return;
      Button btnChangeSubmitReturn = (Button) rootView.findViewById(id);
      if (btnChangeSubmitReturn == null) {
        break missingId;
      }

      id = R.id.edit_change_explain;
      EditText editChangeExplain = (EditText) rootView.findViewById(id);
      if (editChangeExplain == null) {
        break missingId;
      }

      id = R.id.edit_change_logistics_content;
      EditText editChangeLogisticsContent = (EditText) rootView.findViewById(id);
      if (editChangeLogisticsContent == null) {
        break missingId;
      }

      // The root is cast with no lookup or null check. A root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups have already run.
      LinearLayout linearChangeGoods = (LinearLayout) rootView;

      id = R.id.linear_change_logistics;
      LinearLayout linearChangeLogistics = (LinearLayout) rootView.findViewById(id);
      if (linearChangeLogistics == null) {
        break missingId;
      }

      id = R.id.linear_change_option;
      LinearLayout linearChangeOption = (LinearLayout) rootView.findViewById(id);
      if (linearChangeOption == null) {
        break missingId;
      }

      id = R.id.linear_return_reason;
      LinearLayout linearReturnReason = (LinearLayout) rootView.findViewById(id);
      if (linearReturnReason == null) {
        break missingId;
      }

      id = R.id.lytTitleBarContainer;
      LinearLayout lytTitleBarContainer = (LinearLayout) rootView.findViewById(id);
      if (lytTitleBarContainer == null) {
        break missingId;
      }

      id = R.id.recycler_change_order;
      RecyclerView recyclerChangeOrder = (RecyclerView) rootView.findViewById(id);
      if (recyclerChangeOrder == null) {
        break missingId;
      }

      id = R.id.recycler_change_uploadImg;
      RecyclerView recyclerChangeUploadImg = (RecyclerView) rootView.findViewById(id);
      if (recyclerChangeUploadImg == null) {
        break missingId;
      }

      id = R.id.relative_change_address;
      RelativeLayout relativeChangeAddress = (RelativeLayout) rootView.findViewById(id);
      if (relativeChangeAddress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = (TextView) rootView.findViewById(id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_choice_option;
      TextView tvChangeChoiceOption = (TextView) rootView.findViewById(id);
      if (tvChangeChoiceOption == null) {
        break missingId;
      }

      id = R.id.tv_change_choice_status;
      TextView tvChangeChoiceStatus = (TextView) rootView.findViewById(id);
      if (tvChangeChoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_change_logistics_id;
      TextView tvChangeLogisticsId = (TextView) rootView.findViewById(id);
      if (tvChangeLogisticsId == null) {
        break missingId;
      }

      id = R.id.tv_change_logistics_name;
      TextView tvChangeLogisticsName = (TextView) rootView.findViewById(id);
      if (tvChangeLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_change_name;
      TextView tvChangeName = (TextView) rootView.findViewById(id);
      if (tvChangeName == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = (TextView) rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.view_temp_line;
      // No cast is needed because the field is declared as View.
      View viewTempLine = rootView.findViewById(id);
      if (viewTempLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the root
      // field and is the same object as linearChangeGoods.
      return new ActivityChangeGoodsBinding((LinearLayout) rootView, btnChangeSubmitReturn,
          editChangeExplain, editChangeLogisticsContent, linearChangeGoods, linearChangeLogistics,
          linearChangeOption, linearReturnReason, lytTitleBarContainer, recyclerChangeOrder,
          recyclerChangeUploadImg, relativeChangeAddress, titleBar, tvChangeAddress,
          tvChangeChoiceOption, tvChangeChoiceStatus, tvChangeLogisticsId, tvChangeLogisticsName,
          tvChangeName, tvChangePhone, viewTempLine);
    }
    // getResourceName turns the numeric ID into package:type/entry form, such as
    // <package>:id/tv_change_phone, so the message names the view as the layout does. For an ID
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
