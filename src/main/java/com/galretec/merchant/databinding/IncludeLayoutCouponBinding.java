/*
 * Holds typed references to the views of the include_layout_coupon layout: a LinearLayout root
 * containing seven EditText fields, five RadioButtons and one RadioGroup. Both inflate overloads
 * hand the inflated root to bind, which may also be called directly on a root inflated elsewhere.
 * bind resolves the thirteen ids one by one in a fixed order and builds the binding only when all
 * of them are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class IncludeLayoutCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCouponPublishDayCount;

  @NonNull
  public final EditText edtCouponPublishDeduction;

  @NonNull
  public final EditText edtCouponPublishLowestConsume;

  @NonNull
  public final EditText edtCouponPublishPrice;

  @NonNull
  public final EditText edtCouponPublishPublishCnt;

  @NonNull
  public final EditText edtCouponPublishTitle;

  @NonNull
  public final EditText edtCouponPublishUpperLimit;

  @NonNull
  public final RadioButton rbCouponPublishCntNoLimit;

  @NonNull
  public final RadioButton rbCouponPublishDayNoLimit;

  @NonNull
  public final RadioButton rbCouponPublishHide;

  @NonNull
  public final RadioButton rbCouponPublishPublishCnt;

  @NonNull
  public final RadioButton rbCouponPublishShow;

  /**
   * Looked up by its own id, just like the radio buttons. bind does not check whether any of the
   * five buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgCouponPublishStatus;

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has been
   * found non-null.
   */
  private IncludeLayoutCouponBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCouponPublishDayCount, @NonNull EditText edtCouponPublishDeduction,
      @NonNull EditText edtCouponPublishLowestConsume, @NonNull EditText edtCouponPublishPrice,
      @NonNull EditText edtCouponPublishPublishCnt, @NonNull EditText edtCouponPublishTitle,
      @NonNull EditText edtCouponPublishUpperLimit, @NonNull RadioButton rbCouponPublishCntNoLimit,
      @NonNull RadioButton rbCouponPublishDayNoLimit, @NonNull RadioButton rbCouponPublishHide,
      @NonNull RadioButton rbCouponPublishPublishCnt, @NonNull RadioButton rbCouponPublishShow,
      @NonNull RadioGroup rgCouponPublishStatus) {
    this.rootView = rootView;
    this.edtCouponPublishDayCount = edtCouponPublishDayCount;
    this.edtCouponPublishDeduction = edtCouponPublishDeduction;
    this.edtCouponPublishLowestConsume = edtCouponPublishLowestConsume;
    this.edtCouponPublishPrice = edtCouponPublishPrice;
    this.edtCouponPublishPublishCnt = edtCouponPublishPublishCnt;
    this.edtCouponPublishTitle = edtCouponPublishTitle;
    this.edtCouponPublishUpperLimit = edtCouponPublishUpperLimit;
    this.rbCouponPublishCntNoLimit = rbCouponPublishCntNoLimit;
    this.rbCouponPublishDayNoLimit = rbCouponPublishDayNoLimit;
    this.rbCouponPublishHide = rbCouponPublishHide;
    this.rbCouponPublishPublishCnt = rbCouponPublishPublishCnt;
    this.rbCouponPublishShow = rbCouponPublishShow;
    this.rgCouponPublishStatus = rgCouponPublishStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off, so the inflater returns the layout's LinearLayout root, and parent serves
    // only for layout parameters. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.include_layout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutCouponBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // For example, if rg_couponPublish_status were absent, the twelve lookups before it succeed
    // and id is left holding the group's id when the break fires, so the message names it. If the
    // price field and the group were both absent, only the price field is reported, because the
    // block stops at the first null.
    missingId: {
      id = R.id.edt_couponPublish_dayCount;
      // findViewById searches rootView and its descendants. If a view with this id exists but is
      // not an EditText, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      EditText edtCouponPublishDayCount = rootView.findViewById(id);
      if (edtCouponPublishDayCount == null) {
        break missingId;
      }

      id = R.id.edt_couponPublish_deduction;
      EditText edtCouponPublishDeduction = rootView.findViewById(id);
      if (edtCouponPublishDeduction == null) {
        break missingId;
      }

      id = R.id.edt_couponPublish_lowestConsume;
      EditText edtCouponPublishLowestConsume = rootView.findViewById(id);
      if (edtCouponPublishLowestConsume == null) {
        break missingId;
      }

      id = R.id.edt_couponPublish_price;
      EditText edtCouponPublishPrice = rootView.findViewById(id);
      if (edtCouponPublishPrice == null) {
        break missingId;
      }

      id = R.id.edt_couponPublish_publishCnt;
      EditText edtCouponPublishPublishCnt = rootView.findViewById(id);
      if (edtCouponPublishPublishCnt == null) {
        break missingId;
      }

      id = R.id.edt_couponPublish_title;
      EditText edtCouponPublishTitle = rootView.findViewById(id);
      if (edtCouponPublishTitle == null) {
        break missingId;
      }

      id = R.id.edt_couponPublish_upperLimit;
      EditText edtCouponPublishUpperLimit = rootView.findViewById(id);
      if (edtCouponPublishUpperLimit == null) {
        break missingId;
      }

      id = R.id.rb_couponPublish_cntNoLimit;
      RadioButton rbCouponPublishCntNoLimit = rootView.findViewById(id);
      if (rbCouponPublishCntNoLimit == null) {
        break missingId;
      }

      id = R.id.rb_couponPublish_dayNoLimit;
      RadioButton rbCouponPublishDayNoLimit = rootView.findViewById(id);
      if (rbCouponPublishDayNoLimit == null) {
        break missingId;
      }

      id = R.id.rb_couponPublish_hide;
      RadioButton rbCouponPublishHide = rootView.findViewById(id);
      if (rbCouponPublishHide == null) {
        break missingId;
      }

      id = R.id.rb_couponPublish_publishCnt;
      RadioButton rbCouponPublishPublishCnt = rootView.findViewById(id);
      if (rbCouponPublishPublishCnt == null) {
        break missingId;
      }

      id = R.id.rb_couponPublish_show;
      RadioButton rbCouponPublishShow = rootView.findViewById(id);
      if (rbCouponPublishShow == null) {
        break missingId;
      }

      id = R.id.rg_couponPublish_status;
      RadioGroup rgCouponPublishStatus = rootView.findViewById(id);
      if (rgCouponPublishStatus == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here after
      // all thirteen lookups have passed.
      return new IncludeLayoutCouponBinding((LinearLayout) rootView, edtCouponPublishDayCount,
          edtCouponPublishDeduction, edtCouponPublishLowestConsume, edtCouponPublishPrice,
          edtCouponPublishPublishCnt, edtCouponPublishTitle, edtCouponPublishUpperLimit,
          rbCouponPublishCntNoLimit, rbCouponPublishDayNoLimit, rbCouponPublishHide,
          rbCouponPublishPublishCnt, rbCouponPublishShow, rgCouponPublishStatus);
    }
    // getResourceName renders the failed id as its package:type/entry name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
