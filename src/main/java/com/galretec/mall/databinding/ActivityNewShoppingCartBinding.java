/*
 * Wraps the shopping-cart screen layout so callers get typed references to its root and thirteen
 * child views instead of looking them up by id. There are two ways in: either inflate method, or
 * bind on a root that is already inflated, and both end in bind. bind looks up every view in a
 * fixed order and then either builds the object or throws. Every reference is final and set once
 * in the private constructor, so an instance never mixes views from different trees.
 */
package com.galretec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mall.R;
import com.hjq.bar.TitleBar;

public final class ActivityNewShoppingCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout; bind enforces that type
   * by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout lytBottomBar;

  @NonNull
  public final RelativeLayout lytRapidlyRefund;

  @NonNull
  public final RelativeLayout lytWorryFreeReturns;

  @NonNull
  public final RelativeLayout lytWorryFreeReturns2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeliveryFeeNotInclude;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSum;

  /**
   * Only bind calls this, after checking that every argument was found, which is what makes the
   * NonNull marks on the fields hold.
   */
  private ActivityNewShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull View divider, @NonNull ConstraintLayout lytBottomBar,
      @NonNull RelativeLayout lytRapidlyRefund, @NonNull RelativeLayout lytWorryFreeReturns,
      @NonNull RelativeLayout lytWorryFreeReturns2, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvDeliveryFeeNotInclude, @NonNull TextView tvManagement,
      @NonNull TextView tvSubmit, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.divider = divider;
    this.lytBottomBar = lytBottomBar;
    this.lytRapidlyRefund = lytRapidlyRefund;
    this.lytWorryFreeReturns = lytWorryFreeReturns;
    this.lytWorryFreeReturns2 = lytWorryFreeReturns2;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tvDeliveryFeeNotInclude = tvDeliveryFeeNotInclude;
    this.tvManagement = tvManagement;
    this.tvSubmit = tvSubmit;
    this.tvSum = tvSum;
  }

  /**
   * Returns the exact view handed to bind, which is the top of the whole layout and so the one to
   * place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params built from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityNewShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNewShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attachment is done by hand below, because with true the
    // inflater returns the parent rather than the layout root, and bind needs the root. Passing
    // parent still lets it build the root's LayoutParams from the layout attributes.
    View root = inflater.inflate(R.layout.activity_new_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout, a ConstraintLayout; otherwise the cast in the final
   * return throws ClassCastException even if every child is found.
   */
  @NonNull
  public static ActivityNewShoppingCartBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that came
    // back null.
    int id;
    // Any null lookup breaks out of this labeled block, skips the return and falls through to the
    // exception. Lookups stop at the first miss, so a layout missing both divider and tvSum
    // reports only divider.
    missingId: {
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lytBottomBar;
      ConstraintLayout lytBottomBar = rootView.findViewById(id);
      if (lytBottomBar == null) {
        break missingId;
      }

      id = R.id.lytRapidlyRefund;
      RelativeLayout lytRapidlyRefund = rootView.findViewById(id);
      if (lytRapidlyRefund == null) {
        break missingId;
      }

      id = R.id.lytWorryFreeReturns;
      RelativeLayout lytWorryFreeReturns = rootView.findViewById(id);
      if (lytWorryFreeReturns == null) {
        break missingId;
      }

      id = R.id.lytWorryFreeReturns2;
      RelativeLayout lytWorryFreeReturns2 = rootView.findViewById(id);
      if (lytWorryFreeReturns2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeNotInclude;
      TextView tvDeliveryFeeNotInclude = rootView.findViewById(id);
      if (tvDeliveryFeeNotInclude == null) {
        break missingId;
      }

      id = R.id.tvManagement;
      TextView tvManagement = rootView.findViewById(id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityNewShoppingCartBinding((ConstraintLayout) rootView, cbSelectAll, divider,
          lytBottomBar, lytRapidlyRefund, lytWorryFreeReturns, lytWorryFreeReturns2, recyclerView,
          swipeRefreshLayout, titleBar, tvDeliveryFeeNotInclude, tvManagement, tvSubmit, tvSum);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
