/*
 * Binds the popup_seller_station_column layout: an EditText, a nested LinearLayout, a ListView and
 * four TextViews under a LinearLayout root. inflate creates the tree and hands it to bind, which
 * resolves each of the seven views once by id, in the constructor's parameter order, and stores
 * them in public final fields. If any view is absent, binding stops at the first one in that order
 * and throws with its resource name, so no partly filled binding is ever returned.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

public final class PopupSellerStationColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPopupStationSearch;

  @NonNull
  public final LinearLayout linearBankTitle;

  @NonNull
  public final ListView lvPopupStationColumn;

  @NonNull
  public final TextView tvPopupStationCancel;

  @NonNull
  public final TextView tvPopupStationCertain;

  @NonNull
  public final TextView tvPopupStationNoData;

  @NonNull
  public final TextView tvPopupStationTitle;

  private PopupSellerStationColumnBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPopupStationSearch, @NonNull LinearLayout linearBankTitle,
      @NonNull ListView lvPopupStationColumn, @NonNull TextView tvPopupStationCancel,
      @NonNull TextView tvPopupStationCertain, @NonNull TextView tvPopupStationNoData,
      @NonNull TextView tvPopupStationTitle) {
    this.rootView = rootView;
    this.edtPopupStationSearch = edtPopupStationSearch;
    this.linearBankTitle = linearBankTitle;
    this.lvPopupStationColumn = lvPopupStationColumn;
    this.tvPopupStationCancel = tvPopupStationCancel;
    this.tvPopupStationCertain = tvPopupStationCertain;
    this.tvPopupStationNoData = tvPopupStationNoData;
    this.tvPopupStationTitle = tvPopupStationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSellerStationColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSellerStationColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; addView attaches the view when
    // attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_seller_station_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSellerStationColumnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the seven searches, which run search field, title container, list,
    // cancel, certain, noData, title. For example, if only tv_popup_station_noData is absent, five
    // lookups succeed, the sixth returns null, the break leaves id on that view, and the message
    // names it.
    missingId: {
      id = R.id.edt_popup_station_search;
      EditText edtPopupStationSearch = rootView.findViewById(id);
      if (edtPopupStationSearch == null) {
        break missingId;
      }

      id = R.id.linearBankTitle;
      LinearLayout linearBankTitle = rootView.findViewById(id);
      if (linearBankTitle == null) {
        break missingId;
      }

      id = R.id.lv_popup_station_column;
      ListView lvPopupStationColumn = rootView.findViewById(id);
      if (lvPopupStationColumn == null) {
        break missingId;
      }

      id = R.id.tv_popup_station_cancel;
      TextView tvPopupStationCancel = rootView.findViewById(id);
      if (tvPopupStationCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_station_certain;
      TextView tvPopupStationCertain = rootView.findViewById(id);
      if (tvPopupStationCertain == null) {
        break missingId;
      }

      id = R.id.tv_popup_station_noData;
      TextView tvPopupStationNoData = rootView.findViewById(id);
      if (tvPopupStationNoData == null) {
        break missingId;
      }

      id = R.id.tv_popup_station_title;
      TextView tvPopupStationTitle = rootView.findViewById(id);
      if (tvPopupStationTitle == null) {
        break missingId;
      }

      // linearBankTitle is a LinearLayout found inside the tree, distinct from the root; the root
      // itself is cast here and throws ClassCastException if it is not a LinearLayout.
      return new PopupSellerStationColumnBinding((LinearLayout) rootView, edtPopupStationSearch,
          linearBankTitle, lvPopupStationColumn, tvPopupStationCancel, tvPopupStationCertain,
          tvPopupStationNoData, tvPopupStationTitle);
    }
    // The id kept after the break becomes a readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
