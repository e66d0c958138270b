/*
 * Holds typed references to the thirteen child views of the fragment_new_home layout plus its
 * ConstraintLayout root, so callers resolve each view once instead of calling findViewById
 * repeatedly. Both inflate overloads build the view tree and hand its root to bind. bind resolves
 * every id in a fixed order and constructs the binding only when all thirteen are found; otherwise
 * it throws, naming the first missing id. All fields are final, so the references stay fixed after
 * bind returns.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.galretec.common.widgets.ShadowContainer;
import com.galretec.common.widgets.TextImageView;
import com.galretec.home.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the bound view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABadgeImageView ivMessage;

  @NonNull
  public final LinearLayout lytTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowContainer scTextBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The six TextImageView fields below share one type but are each resolved by their own id, so
   * every one of them must exist in the layout.
   */
  @NonNull
  public final TextImageView tivBankCard;

  @NonNull
  public final TextImageView tivBillingDetails;

  @NonNull
  public final TextImageView tivCity;

  @NonNull
  public final TextImageView tivPaymentCode;

  @NonNull
  public final TextImageView tivScan;

  @NonNull
  public final TextImageView tivSearch;

  @NonNull
  public final TextView tvNewCategory;

  @NonNull
  public final VerticalTextview vtNoticeText;

  /**
   * Private, so instances come only from bind, which passes an argument here only after its null
   * check has passed.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGABadgeImageView ivMessage, @NonNull LinearLayout lytTopBar,
      @NonNull RecyclerView recyclerView, @NonNull ShadowContainer scTextBanner,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextImageView tivBankCard,
      @NonNull TextImageView tivBillingDetails, @NonNull TextImageView tivCity,
      @NonNull TextImageView tivPaymentCode, @NonNull TextImageView tivScan,
      @NonNull TextImageView tivSearch, @NonNull TextView tvNewCategory,
      @NonNull VerticalTextview vtNoticeText) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.lytTopBar = lytTopBar;
    this.recyclerView = recyclerView;
    this.scTextBanner = scTextBanner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tivBankCard = tivBankCard;
    this.tivBillingDetails = tivBillingDetails;
    this.tivCity = tivCity;
    this.tivPaymentCode = tivPaymentCode;
    this.tivScan = tivScan;
    this.tivSearch = tivSearch;
    this.tvNewCategory = tvNewCategory;
    this.vtNoticeText = vtNoticeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the XML root element are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the layout's root, and bind needs the root. The parent is still passed so it can supply
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path below, so the throw runs only when a
    // lookup has failed.
    missingId: {
      id = R.id.ivMessage;
      // findViewById searches rootView and its descendants. If a view has this id but is not a
      // BGABadgeImageView, the typed assignment throws ClassCastException instead of yielding
      // null.
      BGABadgeImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.lytTopBar;
      LinearLayout lytTopBar = rootView.findViewById(id);
      if (lytTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scTextBanner;
      ShadowContainer scTextBanner = rootView.findViewById(id);
      if (scTextBanner == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tivBankCard;
      TextImageView tivBankCard = rootView.findViewById(id);
      if (tivBankCard == null) {
        break missingId;
      }

      id = R.id.tivBillingDetails;
      TextImageView tivBillingDetails = rootView.findViewById(id);
      if (tivBillingDetails == null) {
        break missingId;
      }

      id = R.id.tivCity;
      TextImageView tivCity = rootView.findViewById(id);
      if (tivCity == null) {
        break missingId;
      }

      id = R.id.tivPaymentCode;
      TextImageView tivPaymentCode = rootView.findViewById(id);
      if (tivPaymentCode == null) {
        break missingId;
      }

      id = R.id.tivScan;
      TextImageView tivScan = rootView.findViewById(id);
      if (tivScan == null) {
        break missingId;
      }

      id = R.id.tivSearch;
      TextImageView tivSearch = rootView.findViewById(id);
      if (tivSearch == null) {
        break missingId;
      }

      id = R.id.tvNewCategory;
      TextView tvNewCategory = rootView.findViewById(id);
      if (tvNewCategory == null) {
        break missingId;
      }

      id = R.id.vtNoticeText;
      VerticalTextview vtNoticeText = rootView.findViewById(id);
      if (vtNoticeText == null) {
        break missingId;
      }

      // The cast requires the bound view's own class to be ConstraintLayout. Another root type
      // throws ClassCastException even after all thirteen lookups succeed.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, ivMessage, lytTopBar,
          recyclerView, scTextBanner, swipeRefreshLayout, tivBankCard, tivBillingDetails, tivCity,
          tivPaymentCode, tivScan, tivSearch, tvNewCategory, vtNoticeText);
    }
    // id still holds the value set just before the failing check. For example, if lytTopBar and
    // recyclerView are both absent, only lytTopBar is reported, because its break fires first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries getResourceName's package:type/entry form of the id, not the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
