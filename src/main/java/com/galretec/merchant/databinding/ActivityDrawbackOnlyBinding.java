/*
 * Holds direct references into the tree inflated from R.layout.activity_drawback_only: a Button,
 * two EditTexts, four LinearLayouts, two RecyclerViews, a TitleBar, five TextViews and a plain
 * View, all exposed as final public fields. inflate creates the tree detached, optionally adds it
 * to a parent, and passes its root to bind. bind resolves the children in a fixed order and throws
 * on the first absent one. Because the constructor is private and called only after every lookup
 * succeeded, a returned instance never holds a null field.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.hjq.bar.TitleBar;

public final class ActivityDrawbackOnlyBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind stores this same object in linearReturnMoney as
   * well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitReturn;

  @NonNull
  public final EditText editDrawbackExplain;

  @NonNull
  public final EditText editLogisticsContent;

  @NonNull
  public final LinearLayout linearLogistics;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearReturnMoney;

  @NonNull
  public final LinearLayout linearReturnReason;

  @NonNull
  public final LinearLayout linearStatusBackgoods;

  @NonNull
  public final RecyclerView recyclerStatusOrder;

  @NonNull
  public final RecyclerView recyclerUploadImg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBackpointReturn;

  @NonNull
  public final TextView tvChoiceReason;

  @NonNull
  public final TextView tvChoiceStatus;

  @NonNull
  public final TextView tvLogisticsId;

  @NonNull
  public final TextView tvLogisticsName;

  /**
   * Typed as plain View, so a widget of any class under view_temp_line satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View viewTempLine;

  /**
   * Called only from bind, after every argument was found non-null. The parameter order must match
   * the argument order in that call, because several parameters share a type and a swap would
   * still compile.
   */
  private ActivityDrawbackOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitReturn, @NonNull EditText editDrawbackExplain,
      @NonNull EditText editLogisticsContent, @NonNull LinearLayout linearLogistics,
      @NonNull LinearLayout linearReturnMoney, @NonNull LinearLayout linearReturnReason,
      @NonNull LinearLayout linearStatusBackgoods, @NonNull RecyclerView recyclerStatusOrder,
      @NonNull RecyclerView recyclerUploadImg, @NonNull TitleBar titleBar,
      @NonNull TextView tvBackpointReturn, @NonNull TextView tvChoiceReason,
      @NonNull TextView tvChoiceStatus, @NonNull TextView tvLogisticsId,
      @NonNull TextView tvLogisticsName, @NonNull View viewTempLine) {
    this.rootView = rootView;
    this.btnSubmitReturn = btnSubmitReturn;
    this.editDrawbackExplain = editDrawbackExplain;
    this.editLogisticsContent = editLogisticsContent;
    this.linearLogistics = linearLogistics;
    this.linearReturnMoney = linearReturnMoney;
    this.linearReturnReason = linearReturnReason;
    this.linearStatusBackgoods = linearStatusBackgoods;
    this.recyclerStatusOrder = recyclerStatusOrder;
    this.recyclerUploadImg = recyclerUploadImg;
    this.titleBar = titleBar;
    this.tvBackpointReturn = tvBackpointReturn;
    this.tvChoiceReason = tvChoiceReason;
    this.tvChoiceStatus = tvChoiceStatus;
    this.tvLogisticsId = tvLogisticsId;
    this.tvLogisticsName = tvLogisticsName;
    this.viewTempLine = viewTempLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawbackOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawbackOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, so bind can
    // cast it to LinearLayout. Attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_drawback_only, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawbackOnlyBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // Lookups run in the order written, so when several ids are absent the exception names the
    // earliest one. For example, with both edit_logistics_content and titleBar missing, the
    // message names edit_logistics_content.
    missingId: {
      id = R.id.btn_submit_return;
      Button btnSubmitReturn = rootView.findViewById(id);
      if (btnSubmitReturn == null) {
        break missingId;
      }

      id = R.id.edit_drawback_explain;
      EditText editDrawbackExplain = rootView.findViewById(id);
      if (editDrawbackExplain == null) {
        break missingId;
      }

      id = R.id.edit_logistics_content;
      EditText editLogisticsContent = rootView.findViewById(id);
      if (editLogisticsContent == null) {
        break missingId;
      }

      id = R.id.linear_logistics;
      LinearLayout linearLogistics = rootView.findViewById(id);
      if (linearLogistics == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast to LinearLayout. If the root has
      // another type, this throws ClassCastException, and none of the later lookups run.
      LinearLayout linearReturnMoney = (LinearLayout) rootView;

      id = R.id.linear_return_reason;
      LinearLayout linearReturnReason = rootView.findViewById(id);
      if (linearReturnReason == null) {
        break missingId;
      }

      id = R.id.linear_status_backgoods;
      LinearLayout linearStatusBackgoods = rootView.findViewById(id);
      if (linearStatusBackgoods == null) {
        break missingId;
      }

      id = R.id.recycler_status_order;
      RecyclerView recyclerStatusOrder = rootView.findViewById(id);
      if (recyclerStatusOrder == null) {
        break missingId;
      }

      id = R.id.recycler_uploadImg;
      RecyclerView recyclerUploadImg = rootView.findViewById(id);
      if (recyclerUploadImg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_backpoint_return;
      TextView tvBackpointReturn = rootView.findViewById(id);
      if (tvBackpointReturn == null) {
        break missingId;
      }

      id = R.id.tv_choice_reason;
      TextView tvChoiceReason = rootView.findViewById(id);
      if (tvChoiceReason == null) {
        break missingId;
      }

      id = R.id.tv_choice_status;
      TextView tvChoiceStatus = rootView.findViewById(id);
      if (tvChoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_logistics_id;
      TextView tvLogisticsId = rootView.findViewById(id);
      if (tvLogisticsId == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = rootView.findViewById(id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.view_temp_line;
      View viewTempLine = rootView.findViewById(id);
      if (viewTempLine == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument; together with linearReturnMoney this
      // gives two fields that reference one object.
      return new ActivityDrawbackOnlyBinding((LinearLayout) rootView, btnSubmitReturn,
          editDrawbackExplain, editLogisticsContent, linearLogistics, linearReturnMoney, linearReturnReason,
          linearStatusBackgoods, recyclerStatusOrder, recyclerUploadImg, titleBar, tvBackpointReturn,
          tvChoiceReason, tvChoiceStatus, tvLogisticsId, tvLogisticsName, viewTempLine);
    }
    // Reached only by a break, with id set to the lookup that returned null. getResourceName turns
    // that id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
