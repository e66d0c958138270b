/*
 * Gives typed access to the views of the activity_main layout: four Buttons, a FrameLayout and a
 * LinearLayout, all below a LinearLayout root. inflate builds the tree and hands its root to bind.
 * bind resolves each child by id and then either returns a complete instance or throws with the
 * name of the missing id.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMenuFriend;

  @NonNull
  public final Button btnMenuHome;

  @NonNull
  public final Button btnMenuMall;

  @NonNull
  public final Button btnMenuMe;

  @NonNull
  public final FrameLayout frMainContainer;

  @NonNull
  public final LinearLayout mainBottom;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnMenuFriend,
      @NonNull Button btnMenuHome, @NonNull Button btnMenuMall, @NonNull Button btnMenuMe,
      @NonNull FrameLayout frMainContainer, @NonNull LinearLayout mainBottom) {
    this.rootView = rootView;
    this.btnMenuFriend = btnMenuFriend;
    this.btnMenuHome = btnMenuHome;
    this.btnMenuMall = btnMenuMall;
    this.btnMenuMe = btnMenuMe;
    this.frMainContainer = frMainContainer;
    this.mainBottom = mainBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated view itself rather than parent, so
    // the attach is done by hand below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all of its descendants, so each child may sit at any
    // depth below the root.
    missingId: {
      id = R.id.btn_menu_friend;
      Button btnMenuFriend = (Button) rootView.findViewById(id);
      if (btnMenuFriend == null) {
        break missingId;
      }

      id = R.id.btn_menu_home;
      Button btnMenuHome = (Button) rootView.findViewById(id);
      if (btnMenuHome == null) {
        break missingId;
      }

      id = R.id.btn_menu_mall;
      Button btnMenuMall = (Button) rootView.findViewById(id);
      if (btnMenuMall == null) {
        break missingId;
      }

      id = R.id.btn_menu_me;
      Button btnMenuMe = (Button) rootView.findViewById(id);
      if (btnMenuMe == null) {
        break missingId;
      }

      id = R.id.fr_main_container;
      FrameLayout frMainContainer = (FrameLayout) rootView.findViewById(id);
      if (frMainContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      LinearLayout mainBottom = (LinearLayout) rootView.findViewById(id);
      if (mainBottom == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ActivityMainBinding((LinearLayout) rootView, btnMenuFriend, btnMenuHome,
          btnMenuMall, btnMenuMe, frMainContainer, mainBottom);
    }
    // id holds the last constant tried, which is the one whose lookup failed; getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
