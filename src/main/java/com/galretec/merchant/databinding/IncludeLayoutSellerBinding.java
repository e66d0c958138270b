/*
 * Gives screen code typed, final references to the views of the include_layout_seller layout, so
 * it can read and write them as fields instead of searching the tree each time. inflate builds the
 * tree from that layout and hands its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks up 27 views by id in declared order and stops at the first one
 * that is absent, so an instance exists only when every field holds a view. The root must be a
 * NestedScrollView, and it is returned by getRoot and also stored as the
 * nestedSvSellerStationLayout field.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.galretec.merchant.R;
import com.galretec.merchant.widgets.MapContainer;
import com.galretec.merchant.widgets.MyGridView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the tree it
 * was built from; a new inflation needs a new binding.
 */
public final class IncludeLayoutSellerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object here and to
   * nestedSvSellerStationLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSellerStationSubmit;

  @NonNull
  public final CheckBox chkSellerStationProtocol;

  @NonNull
  public final EditText edtSellerStationAddress;

  @NonNull
  public final EditText edtSellerStationDetails;

  @NonNull
  public final EditText edtSellerStationPhone;

  @NonNull
  public final EditText edtSellerStationSellerName;

  @NonNull
  public final EditText edtSellerStationShopName;

  @NonNull
  public final MyGridView gvSellerStationWeek;

  @NonNull
  public final ImageView ivSellerStationFacade;

  @NonNull
  public final ImageView licenceIv;

  @NonNull
  public final LinearLayoutCompat lytLicense;

  @NonNull
  public final LinearLayout lytManagerName;

  @NonNull
  public final LinearLayout lytManagerPhone;

  @NonNull
  public final LinearLayout lytVerificationCode;

  @NonNull
  public final EditText managerNameEdt;

  @NonNull
  public final EditText managerPhoneEdt;

  @NonNull
  public final MapContainer mapContainer;

  /**
   * Found by its own id, separately from mapContainer; bind does not check how the two are nested.
   */
  @NonNull
  public final MapView mapSellerStationMap;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedSvSellerStationLayout;

  @NonNull
  public final TextView tvGetVerifiCode;

  @NonNull
  public final TextView tvSellerStationDetailsCnt;

  @NonNull
  public final TextView tvSellerStationDiscount;

  @NonNull
  public final TextView tvSellerStationDistrict;

  @NonNull
  public final TextView tvSellerStationEndTime;

  @NonNull
  public final TextView tvSellerStationProfession;

  @NonNull
  public final TextView tvSellerStationProtocol;

  @NonNull
  public final TextView tvSellerStationStartTime;

  @NonNull
  public final EditText verificationEdt;

  /**
   * Private, so instances come only from bind, which has already found every argument; no checks
   * are repeated here.
   */
  private IncludeLayoutSellerBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSellerStationSubmit, @NonNull CheckBox chkSellerStationProtocol,
      @NonNull EditText edtSellerStationAddress, @NonNull EditText edtSellerStationDetails,
      @NonNull EditText edtSellerStationPhone, @NonNull EditText edtSellerStationSellerName,
      @NonNull EditText edtSellerStationShopName, @NonNull MyGridView gvSellerStationWeek,
      @NonNull ImageView ivSellerStationFacade, @NonNull ImageView licenceIv,
      @NonNull LinearLayoutCompat lytLicense, @NonNull LinearLayout lytManagerName,
      @NonNull LinearLayout lytManagerPhone, @NonNull LinearLayout lytVerificationCode,
      @NonNull EditText managerNameEdt, @NonNull EditText managerPhoneEdt,
      @NonNull MapContainer mapContainer, @NonNull MapView mapSellerStationMap,
      @NonNull NestedScrollView nestedSvSellerStationLayout, @NonNull TextView tvGetVerifiCode,
      @NonNull TextView tvSellerStationDetailsCnt, @NonNull TextView tvSellerStationDiscount,
      @NonNull TextView tvSellerStationDistrict, @NonNull TextView tvSellerStationEndTime,
      @NonNull TextView tvSellerStationProfession, @NonNull TextView tvSellerStationProtocol,
      @NonNull TextView tvSellerStationStartTime, @NonNull EditText verificationEdt) {
    // Arguments are stored in the same order as the fields; swapping two arguments of the same
    // type would still compile but bind the wrong views.
    this.rootView = rootView;
    this.btnSellerStationSubmit = btnSellerStationSubmit;
    this.chkSellerStationProtocol = chkSellerStationProtocol;
    this.edtSellerStationAddress = edtSellerStationAddress;
    this.edtSellerStationDetails = edtSellerStationDetails;
    this.edtSellerStationPhone = edtSellerStationPhone;
    this.edtSellerStationSellerName = edtSellerStationSellerName;
    this.edtSellerStationShopName = edtSellerStationShopName;
    this.gvSellerStationWeek = gvSellerStationWeek;
    this.ivSellerStationFacade = ivSellerStationFacade;
    this.licenceIv = licenceIv;
    this.lytLicense = lytLicense;
    this.lytManagerName = lytManagerName;
    this.lytManagerPhone = lytManagerPhone;
    this.lytVerificationCode = lytVerificationCode;
    this.managerNameEdt = managerNameEdt;
    this.managerPhoneEdt = managerPhoneEdt;
    this.mapContainer = mapContainer;
    this.mapSellerStationMap = mapSellerStationMap;
    this.nestedSvSellerStationLayout = nestedSvSellerStationLayout;
    this.tvGetVerifiCode = tvGetVerifiCode;
    this.tvSellerStationDetailsCnt = tvSellerStationDetailsCnt;
    this.tvSellerStationDiscount = tvSellerStationDiscount;
    this.tvSellerStationDistrict = tvSellerStationDistrict;
    this.tvSellerStationEndTime = tvSellerStationEndTime;
    this.tvSellerStationProfession = tvSellerStationProfession;
    this.tvSellerStationProtocol = tvSellerStationProtocol;
    this.tvSellerStationStartTime = tvSellerStationStartTime;
    this.verificationEdt = verificationEdt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without parent layout params and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static IncludeLayoutSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params during inflation; setting attachToParent to true
   * needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static IncludeLayoutSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent;
    // attaching is done by hand below, which keeps bind pointed at the right view.
    View root = inflater.inflate(R.layout.include_layout_seller, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child and keeps the layout params it got
      // from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView, rootView included, for each required id and keeps the views
   * as found, without changing their state.
   */
  @NonNull
  public static IncludeLayoutSellerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the declared order of the fields, so when several views are absent the first
    // in that order is the one reported: with both licenceIv and verificationEdt gone, the message
    // names licenceIv.
    missingId: {
      id = R.id.btn_sellerStation_submit;
      // If a view carries this id but is of another class, the cast of findViewById's generic
      // result throws ClassCastException instead of reaching the null check.
      Button btnSellerStationSubmit = rootView.findViewById(id);
      if (btnSellerStationSubmit == null) {
        // Leaves the labelled block with id still holding this view's id, which the code after the
        // block turns into the error message.
        break missingId;
      }

      id = R.id.chk_sellerStation_protocol;
      CheckBox chkSellerStationProtocol = rootView.findViewById(id);
      if (chkSellerStationProtocol == null) {
        break missingId;
      }

      id = R.id.edt_sellerStation_address;
      EditText edtSellerStationAddress = rootView.findViewById(id);
      if (edtSellerStationAddress == null) {
        break missingId;
      }

      id = R.id.edt_sellerStation_details;
      EditText edtSellerStationDetails = rootView.findViewById(id);
      if (edtSellerStationDetails == null) {
        break missingId;
      }

      id = R.id.edt_sellerStation_phone;
      EditText edtSellerStationPhone = rootView.findViewById(id);
      if (edtSellerStationPhone == null) {
        break missingId;
      }

      id = R.id.edt_sellerStation_sellerName;
      EditText edtSellerStationSellerName = rootView.findViewById(id);
      if (edtSellerStationSellerName == null) {
        break missingId;
      }

      id = R.id.edt_sellerStation_shopName;
      EditText edtSellerStationShopName = rootView.findViewById(id);
      if (edtSellerStationShopName == null) {
        break missingId;
      }

      id = R.id.gv_sellerStation_week;
      MyGridView gvSellerStationWeek = rootView.findViewById(id);
      if (gvSellerStationWeek == null) {
        break missingId;
      }

      id = R.id.iv_sellerStation_facade;
      ImageView ivSellerStationFacade = rootView.findViewById(id);
      if (ivSellerStationFacade == null) {
        break missingId;
      }

      // A view set to GONE is still found, so hidden views pass this check; only a view absent
      // from the tree fails.
      id = R.id.licenceIv;
      ImageView licenceIv = rootView.findViewById(id);
      if (licenceIv == null) {
        break missingId;
      }

      id = R.id.lytLicense;
      LinearLayoutCompat lytLicense = rootView.findViewById(id);
      if (lytLicense == null) {
        break missingId;
      }

      id = R.id.lytManagerName;
      LinearLayout lytManagerName = rootView.findViewById(id);
      if (lytManagerName == null) {
        break missingId;
      }

      id = R.id.lytManagerPhone;
      LinearLayout lytManagerPhone = rootView.findViewById(id);
      if (lytManagerPhone == null) {
        break missingId;
      }

      id = R.id.lytVerificationCode;
      LinearLayout lytVerificationCode = rootView.findViewById(id);
      if (lytVerificationCode == null) {
        break missingId;
      }

      id = R.id.managerNameEdt;
      EditText managerNameEdt = rootView.findViewById(id);
      if (managerNameEdt == null) {
        break missingId;
      }

      id = R.id.managerPhoneEdt;
      EditText managerPhoneEdt = rootView.findViewById(id);
      if (managerPhoneEdt == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapContainer mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_sellerStation_map;
      MapView mapSellerStationMap = rootView.findViewById(id);
      if (mapSellerStationMap == null) {
        break missingId;
      }

      // The root is used without a lookup or null check; a root that is not a NestedScrollView
      // throws ClassCastException here, but only if the 18 lookups above all succeeded.
      NestedScrollView nestedSvSellerStationLayout = (NestedScrollView) rootView;

      id = R.id.tvGetVerifiCode;
      TextView tvGetVerifiCode = rootView.findViewById(id);
      if (tvGetVerifiCode == null) {
        break missingId;
      }

      id = R.id.tv_sellerStation_detailsCnt;
      TextView tvSellerStationDetailsCnt = rootView.findViewById(id);
      if (tvSellerStationDetailsCnt == null) {
        break missingId;
      }

      id = R.id.tv_sellerStation_discount;
      TextView tvSellerStationDiscount = rootView.findViewById(id);
      if (tvSellerStationDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sellerStation_district;
      TextView tvSellerStationDistrict = rootView.findViewById(id);
      if (tvSellerStationDistrict == null) {
        break missingId;
      }

      id = R.id.tv_sellerStation_endTime;
      TextView tvSellerStationEndTime = rootView.findViewById(id);
      if (tvSellerStationEndTime == null) {
        break missingId;
      }

      id = R.id.tv_sellerStation_profession;
      TextView tvSellerStationProfession = rootView.findViewById(id);
      if (tvSellerStationProfession == null) {
        break missingId;
      }

      id = R.id.tv_sellerStation_protocol;
      TextView tvSellerStationProtocol = rootView.findViewById(id);
      if (tvSellerStationProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sellerStation_startTime;
      TextView tvSellerStationStartTime = rootView.findViewById(id);
      if (tvSellerStationStartTime == null) {
        break missingId;
      }

      // Last lookup; if this is the only missing view, every earlier field was found, yet no
      // binding is returned.
      id = R.id.verificationEdt;
      EditText verificationEdt = rootView.findViewById(id);
      if (verificationEdt == null) {
        break missingId;
      }

      // Reached only after all 27 lookups found a view; rootView is cast again for the root field,
      // so both root references name one object.
      return new IncludeLayoutSellerBinding((NestedScrollView) rootView, btnSellerStationSubmit,
          chkSellerStationProtocol, edtSellerStationAddress, edtSellerStationDetails,
          edtSellerStationPhone, edtSellerStationSellerName, edtSellerStationShopName,
          gvSellerStationWeek, ivSellerStationFacade, licenceIv, lytLicense, lytManagerName,
          lytManagerPhone, lytVerificationCode, managerNameEdt, managerPhoneEdt, mapContainer,
          mapSellerStationMap, nestedSvSellerStationLayout, tvGetVerifiCode, tvSellerStationDetailsCnt,
          tvSellerStationDiscount, tvSellerStationDistrict, tvSellerStationEndTime,
          tvSellerStationProfession, tvSellerStationProtocol, tvSellerStationStartTime,
          verificationEdt);
    }
    // getResourceName gives "package:type/entry", so a missing submit button reports "Missing
    // required view with ID: com.galretec.merchant:id/btn_sellerStation_submit".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a dedicated type, so callers that
    // want to recover must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
