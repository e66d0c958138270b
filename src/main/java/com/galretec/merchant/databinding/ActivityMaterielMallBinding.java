/*
 * Binds the activity_materiel_mall layout to typed fields: three Buttons, a FrameLayout and a
 * LinearLayout named mainBottom, all under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up the five views in field order and builds the instance only if none is
 * missing; otherwise the first absent id is reported by resource name in a NullPointerException.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityMaterielMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMaterielMallEquipment;

  @NonNull
  public final Button btnMaterielMallHome;

  @NonNull
  public final Button btnMaterielMallOrder;

  @NonNull
  public final FrameLayout frMaterielMallContainer;

  @NonNull
  public final LinearLayout mainBottom;

  private ActivityMaterielMallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMaterielMallEquipment, @NonNull Button btnMaterielMallHome,
      @NonNull Button btnMaterielMallOrder, @NonNull FrameLayout frMaterielMallContainer,
      @NonNull LinearLayout mainBottom) {
    this.rootView = rootView;
    this.btnMaterielMallEquipment = btnMaterielMallEquipment;
    this.btnMaterielMallHome = btnMaterielMallHome;
    this.btnMaterielMallOrder = btnMaterielMallOrder;
    this.frMaterielMallContainer = frMaterielMallContainer;
    this.mainBottom = mainBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterielMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A non-null parent lends its layout
   * params to the root even when the root is not attached, because LayoutInflater is always told
   * not to attach.
   */
  @NonNull
  public static ActivityMaterielMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_materiel_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterielMallBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
    // was not found. For example, a layout lacking main_bottom passes the four earlier checks and
    // reports that name.
    missingId: {
      id = R.id.btn_materielMall_equipment;
      Button btnMaterielMallEquipment = rootView.findViewById(id);
      if (btnMaterielMallEquipment == null) {
        break missingId;
      }

      id = R.id.btn_materielMall_home;
      Button btnMaterielMallHome = rootView.findViewById(id);
      if (btnMaterielMallHome == null) {
        break missingId;
      }

      id = R.id.btn_materielMall_order;
      Button btnMaterielMallOrder = rootView.findViewById(id);
      if (btnMaterielMallOrder == null) {
        break missingId;
      }

      id = R.id.fr_materielMall_container;
      FrameLayout frMaterielMallContainer = rootView.findViewById(id);
      if (frMaterielMallContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      LinearLayout mainBottom = rootView.findViewById(id);
      if (mainBottom == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException, after all five views were found.
      return new ActivityMaterielMallBinding((LinearLayout) rootView, btnMaterielMallEquipment,
          btnMaterielMallHome, btnMaterielMallOrder, frMaterielMallContainer, mainBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
