/*
 * Binds the activity_popularize_centre layout, which exposes four LinearLayout containers and ten
 * TextViews beneath a LinearLayout root. inflate creates the tree, optionally adds it to a parent
 * and hands it to bind. bind resolves the fourteen ids one after another and either builds the
 * binding or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a binding that exists holds no null views.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class ActivityPopularizeCentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lnrPopularizeFlow and tvPopularizeFlow are separate views with separate ids,
   * lnr_popularize_flow and tv_popularize_flow; the same pairing holds for leftBalance and
   * teamScore.
   */
  @NonNull
  public final LinearLayout lnrPopularizeFlow;

  @NonNull
  public final LinearLayout lnrPopularizeLeftBalance;

  @NonNull
  public final LinearLayout lnrPopularizeLevel;

  @NonNull
  public final LinearLayout lnrPopularizeTeamScore;

  @NonNull
  public final TextView tvPopularizeBankCard;

  @NonNull
  public final TextView tvPopularizeClose;

  @NonNull
  public final TextView tvPopularizeCustomerService;

  @NonNull
  public final TextView tvPopularizeFlow;

  @NonNull
  public final TextView tvPopularizeLeftBalance;

  @NonNull
  public final TextView tvPopularizeMyProduct;

  @NonNull
  public final TextView tvPopularizeMySeller;

  @NonNull
  public final TextView tvPopularizeMyTeam;

  @NonNull
  public final TextView tvPopularizePrivateFlow;

  @NonNull
  public final TextView tvPopularizeTeamScore;

  /**
   * The constructor is private, so instances come only from bind, and its fourteen view parameters
   * follow the order of the lookups there.
   */
  private ActivityPopularizeCentreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrPopularizeFlow, @NonNull LinearLayout lnrPopularizeLeftBalance,
      @NonNull LinearLayout lnrPopularizeLevel, @NonNull LinearLayout lnrPopularizeTeamScore,
      @NonNull TextView tvPopularizeBankCard, @NonNull TextView tvPopularizeClose,
      @NonNull TextView tvPopularizeCustomerService, @NonNull TextView tvPopularizeFlow,
      @NonNull TextView tvPopularizeLeftBalance, @NonNull TextView tvPopularizeMyProduct,
      @NonNull TextView tvPopularizeMySeller, @NonNull TextView tvPopularizeMyTeam,
      @NonNull TextView tvPopularizePrivateFlow, @NonNull TextView tvPopularizeTeamScore) {
    this.rootView = rootView;
    this.lnrPopularizeFlow = lnrPopularizeFlow;
    this.lnrPopularizeLeftBalance = lnrPopularizeLeftBalance;
    this.lnrPopularizeLevel = lnrPopularizeLevel;
    this.lnrPopularizeTeamScore = lnrPopularizeTeamScore;
    this.tvPopularizeBankCard = tvPopularizeBankCard;
    this.tvPopularizeClose = tvPopularizeClose;
    this.tvPopularizeCustomerService = tvPopularizeCustomerService;
    this.tvPopularizeFlow = tvPopularizeFlow;
    this.tvPopularizeLeftBalance = tvPopularizeLeftBalance;
    this.tvPopularizeMyProduct = tvPopularizeMyProduct;
    this.tvPopularizeMySeller = tvPopularizeMySeller;
    this.tvPopularizeMyTeam = tvPopularizeMyTeam;
    this.tvPopularizePrivateFlow = tvPopularizePrivateFlow;
    this.tvPopularizeTeamScore = tvPopularizeTeamScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularizeCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params and
    // leaves attachment to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_popularize_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularizeCentreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the fourteen lookups can break out of this block; the return at its end runs only if
    // none does, and the code after the block is reached only by a break.
    missingId: {
      // Lookups follow field order, containers first, so a layout missing both
      // lnr_popularize_level and tv_popularize_close reports lnr_popularize_level.
      id = R.id.lnr_popularize_flow;
      LinearLayout lnrPopularizeFlow = rootView.findViewById(id);
      if (lnrPopularizeFlow == null) {
        break missingId;
      }

      id = R.id.lnr_popularize_leftBalance;
      LinearLayout lnrPopularizeLeftBalance = rootView.findViewById(id);
      if (lnrPopularizeLeftBalance == null) {
        break missingId;
      }

      id = R.id.lnr_popularize_level;
      LinearLayout lnrPopularizeLevel = rootView.findViewById(id);
      if (lnrPopularizeLevel == null) {
        break missingId;
      }

      id = R.id.lnr_popularize_teamScore;
      LinearLayout lnrPopularizeTeamScore = rootView.findViewById(id);
      if (lnrPopularizeTeamScore == null) {
        break missingId;
      }

      // From here the lookups switch to TextViews; each generic findViewById result is cast on
      // assignment, so a view of another class under one of these ids raises ClassCastException
      // instead of breaking.
      id = R.id.tv_popularize_bankCard;
      TextView tvPopularizeBankCard = rootView.findViewById(id);
      if (tvPopularizeBankCard == null) {
        break missingId;
      }

      id = R.id.tv_popularize_close;
      TextView tvPopularizeClose = rootView.findViewById(id);
      if (tvPopularizeClose == null) {
        break missingId;
      }

      id = R.id.tv_popularize_customerService;
      TextView tvPopularizeCustomerService = rootView.findViewById(id);
      if (tvPopularizeCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_popularize_flow;
      TextView tvPopularizeFlow = rootView.findViewById(id);
      if (tvPopularizeFlow == null) {
        break missingId;
      }

      id = R.id.tv_popularize_leftBalance;
      TextView tvPopularizeLeftBalance = rootView.findViewById(id);
      if (tvPopularizeLeftBalance == null) {
        break missingId;
      }

      id = R.id.tv_popularize_myProduct;
      TextView tvPopularizeMyProduct = rootView.findViewById(id);
      if (tvPopularizeMyProduct == null) {
        break missingId;
      }

      id = R.id.tv_popularize_mySeller;
      TextView tvPopularizeMySeller = rootView.findViewById(id);
      if (tvPopularizeMySeller == null) {
        break missingId;
      }

      id = R.id.tv_popularize_myTeam;
      TextView tvPopularizeMyTeam = rootView.findViewById(id);
      if (tvPopularizeMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_popularize_privateFlow;
      TextView tvPopularizePrivateFlow = rootView.findViewById(id);
      if (tvPopularizePrivateFlow == null) {
        break missingId;
      }

      // This is the last lookup; if it is absent, id holds tv_popularize_teamScore when the error
      // path runs.
      id = R.id.tv_popularize_teamScore;
      TextView tvPopularizeTeamScore = rootView.findViewById(id);
      if (tvPopularizeTeamScore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The arguments must stay in
      // constructor order, since many share the type TextView and a swap would still compile.
      return new ActivityPopularizeCentreBinding((LinearLayout) rootView, lnrPopularizeFlow,
          lnrPopularizeLeftBalance, lnrPopularizeLevel, lnrPopularizeTeamScore,
          tvPopularizeBankCard, tvPopularizeClose, tvPopularizeCustomerService, tvPopularizeFlow,
          tvPopularizeLeftBalance, tvPopularizeMyProduct, tvPopularizeMySeller, tvPopularizeMyTeam,
          tvPopularizePrivateFlow, tvPopularizeTeamScore);
    }
    // getResourceName converts the recorded integer id to the package:type/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
