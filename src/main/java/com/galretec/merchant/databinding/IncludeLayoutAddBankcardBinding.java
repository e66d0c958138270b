/*
 * Holds typed references to the views of the include_layout_add_bankcard layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass a root inflated elsewhere straight to bind. bind looks up
 * seventeen child views by id in a fixed order and builds the binding only when every lookup finds
 * a view. The first id that finds nothing is turned into a NullPointerException that names it. The
 * fields are final and set once in the private constructor, so a binding keeps referring to the
 * views under the one root it was bound to.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.ClearEditText;
import com.suke.widget.SwitchButton;

/**
 * As a ViewBinding, getRoot hands out the NestedScrollView that contains all seventeen views held
 * in the public fields.
 */
public final class IncludeLayoutAddBankcardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnAddBankCardCardType;

  @NonNull
  public final Button btnAddBankCardHandle;

  @NonNull
  public final ImageView btnAddBankCardOpenBank;

  @NonNull
  public final SwitchButton btnAddBankCardSwitch;

  @NonNull
  public final ClearEditText edtAddBankCardCheckCode;

  @NonNull
  public final ClearEditText edtAddBankCardLinkBankNumber;

  @NonNull
  public final ClearEditText edtAddBankCardNumber;

  @NonNull
  public final EditText edtAddBankCardOpenBank;

  @NonNull
  public final ClearEditText edtAddBankCardPhone;

  @NonNull
  public final EditText edtAddBankCardType;

  @NonNull
  public final LinearLayout linearBankRoot;

  @NonNull
  public final TextView tvAddBankCardCamera;

  @NonNull
  public final TextView tvAddBankCardGetValidateCode;

  @NonNull
  public final TextView tvAddBankCardHolder;

  @NonNull
  public final TextView tvAddBankCardName;

  @NonNull
  public final TextView tvAddBankCardOpenArea;

  @NonNull
  public final TextView tvAddBankCardPhone;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private IncludeLayoutAddBankcardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnAddBankCardCardType, @NonNull Button btnAddBankCardHandle,
      @NonNull ImageView btnAddBankCardOpenBank, @NonNull SwitchButton btnAddBankCardSwitch,
      @NonNull ClearEditText edtAddBankCardCheckCode,
      @NonNull ClearEditText edtAddBankCardLinkBankNumber, @NonNull ClearEditText edtAddBankCardNumber,
      @NonNull EditText edtAddBankCardOpenBank, @NonNull ClearEditText edtAddBankCardPhone,
      @NonNull EditText edtAddBankCardType, @NonNull LinearLayout linearBankRoot,
      @NonNull TextView tvAddBankCardCamera, @NonNull TextView tvAddBankCardGetValidateCode,
      @NonNull TextView tvAddBankCardHolder, @NonNull TextView tvAddBankCardName,
      @NonNull TextView tvAddBankCardOpenArea, @NonNull TextView tvAddBankCardPhone) {
    this.rootView = rootView;
    this.btnAddBankCardCardType = btnAddBankCardCardType;
    this.btnAddBankCardHandle = btnAddBankCardHandle;
    this.btnAddBankCardOpenBank = btnAddBankCardOpenBank;
    this.btnAddBankCardSwitch = btnAddBankCardSwitch;
    this.edtAddBankCardCheckCode = edtAddBankCardCheckCode;
    this.edtAddBankCardLinkBankNumber = edtAddBankCardLinkBankNumber;
    this.edtAddBankCardNumber = edtAddBankCardNumber;
    this.edtAddBankCardOpenBank = edtAddBankCardOpenBank;
    this.edtAddBankCardPhone = edtAddBankCardPhone;
    this.edtAddBankCardType = edtAddBankCardType;
    this.linearBankRoot = linearBankRoot;
    this.tvAddBankCardCamera = tvAddBankCardCamera;
    this.tvAddBankCardGetValidateCode = tvAddBankCardGetValidateCode;
    this.tvAddBankCardHolder = tvAddBankCardHolder;
    this.tvAddBankCardName = tvAddBankCardName;
    this.tvAddBankCardOpenArea = tvAddBankCardOpenArea;
    this.tvAddBankCardPhone = tvAddBankCardPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutAddBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the inflater uses parent only to build layout parameters
    // and returns the layout's own root rather than parent. The addView below does the attaching.
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // step.
    View root = inflater.inflate(R.layout.include_layout_add_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutAddBankcardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id in id before searching, then breaks out of this block on null. The
    // break skips the return and falls through to the throw, with id still naming the view that
    // failed. Lookups run in the listed order, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.btn_add_bankCard_cardType;
      // findViewById searches rootView and its descendants. For example, if
      // btn_add_bankCard_switch were absent, the first three lookups pass, id is left holding the
      // switch's id, and the exception names that id.
      ImageView btnAddBankCardCardType = rootView.findViewById(id);
      if (btnAddBankCardCardType == null) {
        break missingId;
      }

      id = R.id.btn_add_bankCard_handle;
      Button btnAddBankCardHandle = rootView.findViewById(id);
      if (btnAddBankCardHandle == null) {
        break missingId;
      }

      id = R.id.btn_add_bankCard_openBank;
      ImageView btnAddBankCardOpenBank = rootView.findViewById(id);
      if (btnAddBankCardOpenBank == null) {
        break missingId;
      }

      id = R.id.btn_add_bankCard_switch;
      SwitchButton btnAddBankCardSwitch = rootView.findViewById(id);
      if (btnAddBankCardSwitch == null) {
        break missingId;
      }

      id = R.id.edt_add_bankCard_checkCode;
      ClearEditText edtAddBankCardCheckCode = rootView.findViewById(id);
      if (edtAddBankCardCheckCode == null) {
        break missingId;
      }

      id = R.id.edt_add_bankCard_linkBankNumber;
      ClearEditText edtAddBankCardLinkBankNumber = rootView.findViewById(id);
      if (edtAddBankCardLinkBankNumber == null) {
        break missingId;
      }

      id = R.id.edt_add_bankCard_number;
      ClearEditText edtAddBankCardNumber = rootView.findViewById(id);
      if (edtAddBankCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_add_bankCard_openBank;
      EditText edtAddBankCardOpenBank = rootView.findViewById(id);
      if (edtAddBankCardOpenBank == null) {
        break missingId;
      }

      id = R.id.edt_add_bankCard_phone;
      ClearEditText edtAddBankCardPhone = rootView.findViewById(id);
      if (edtAddBankCardPhone == null) {
        break missingId;
      }

      id = R.id.edt_add_bankCard_type;
      EditText edtAddBankCardType = rootView.findViewById(id);
      if (edtAddBankCardType == null) {
        break missingId;
      }

      id = R.id.linearBankRoot;
      LinearLayout linearBankRoot = rootView.findViewById(id);
      if (linearBankRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_bankCard_camera;
      TextView tvAddBankCardCamera = rootView.findViewById(id);
      if (tvAddBankCardCamera == null) {
        break missingId;
      }

      id = R.id.tv_add_bankCard_getValidateCode;
      TextView tvAddBankCardGetValidateCode = rootView.findViewById(id);
      if (tvAddBankCardGetValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_add_bankCard_holder;
      TextView tvAddBankCardHolder = rootView.findViewById(id);
      if (tvAddBankCardHolder == null) {
        break missingId;
      }

      id = R.id.tv_add_bankCard_name;
      TextView tvAddBankCardName = rootView.findViewById(id);
      if (tvAddBankCardName == null) {
        break missingId;
      }

      id = R.id.tv_add_bankCard_openArea;
      TextView tvAddBankCardOpenArea = rootView.findViewById(id);
      if (tvAddBankCardOpenArea == null) {
        break missingId;
      }

      id = R.id.tv_add_bankCard_phone;
      TextView tvAddBankCardPhone = rootView.findViewById(id);
      if (tvAddBankCardPhone == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a NestedScrollView throws
      // ClassCastException here, after all seventeen lookups have passed.
      return new IncludeLayoutAddBankcardBinding((NestedScrollView) rootView,
          btnAddBankCardCardType, btnAddBankCardHandle, btnAddBankCardOpenBank,
          btnAddBankCardSwitch, edtAddBankCardCheckCode, edtAddBankCardLinkBankNumber,
          edtAddBankCardNumber, edtAddBankCardOpenBank, edtAddBankCardPhone, edtAddBankCardType,
          linearBankRoot, tvAddBankCardCamera, tvAddBankCardGetValidateCode, tvAddBankCardHolder,
          tvAddBankCardName, tvAddBankCardOpenArea, tvAddBankCardPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
