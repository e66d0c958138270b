/*
 * Binds the change_goods_item layout: a LinearLayout root with six required children found by ID.
 * Either inflate overload loads the layout and passes its root to bind. bind looks up the children
 * in declaration order, stops at the first that is absent, and reports that ID in a
 * NullPointerException. A returned instance therefore always holds all six children plus the root.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

/**
 * The class cannot be built except through bind, so its public fields are never null.
 */
public final class ChangeGoodsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgItemChildChange;

    @NonNull
    public final TextView tvChangeChildName;

    @NonNull
    public final TextView tvChangeChildStyle;

    @NonNull
    public final TextView tvItemChangeChildCount;

    @NonNull
    public final TextView tvItemChangeMoney;

    /**
     * Typed as plain View, so any widget type with this ID satisfies the lookup.
     */
    @NonNull
    public final View viewDividerChange;

    /**
     * The constructor performs no validation; bind has already ensured that each argument is
     * non-null.
     */
    private ChangeGoodsItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgItemChildChange, @NonNull TextView tvChangeChildName,
            @NonNull TextView tvChangeChildStyle, @NonNull TextView tvItemChangeChildCount,
            @NonNull TextView tvItemChangeMoney, @NonNull View viewDividerChange) {
        this.rootView = rootView;
        this.imgItemChildChange = imgItemChildChange;
        this.tvChangeChildName = tvChangeChildName;
        this.tvChangeChildStyle = tvChangeChildStyle;
        this.tvItemChangeChildCount = tvItemChangeChildCount;
        this.tvItemChangeMoney = tvItemChangeMoney;
        this.viewDividerChange = viewDividerChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a parent affects only the layout params; the view
        // is added by the explicit addView call when requested.
        View root = inflater.inflate(R.layout.change_goods_item, parent, false);
        if (attachToParent) {
            // This throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeGoodsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in this fixed order, and id is updated before each one, so a break
            // always leaves id naming the view just found absent.
            id = R.id.img_item_child_change;
            // A view with this ID but of another type fails with ClassCastException instead of the
            // missing-ID path.
            ImageView imgItemChildChange = (ImageView) rootView.findViewById(id);
            if (imgItemChildChange == null) {
                break missingId;
            }

            id = R.id.tv_change_child_name;
            TextView tvChangeChildName = (TextView) rootView.findViewById(id);
            if (tvChangeChildName == null) {
                break missingId;
            }

            id = R.id.tv_change_child_style;
            TextView tvChangeChildStyle = (TextView) rootView.findViewById(id);
            if (tvChangeChildStyle == null) {
                break missingId;
            }

            id = R.id.tv_item_change_child_count;
            TextView tvItemChangeChildCount = (TextView) rootView.findViewById(id);
            if (tvItemChangeChildCount == null) {
                break missingId;
            }

            id = R.id.tv_item_change_money;
            TextView tvItemChangeMoney = (TextView) rootView.findViewById(id);
            if (tvItemChangeMoney == null) {
                break missingId;
            }

            id = R.id.view_divider_change;
            // This lookup is not cast, so only absence can fail it.
            View viewDividerChange = rootView.findViewById(id);
            if (viewDividerChange == null) {
                break missingId;
            }

            // This is reached only after all six lookups returned non-null views.
            return new ChangeGoodsItemBinding((LinearLayout) rootView, imgItemChildChange,
                    tvChangeChildName, tvChangeChildStyle, tvItemChangeChildCount, tvItemChangeMoney,
                    viewDividerChange);
        }
        // Builds the message from the resource name. For example, a layout lacking
        // tv_item_change_money but containing the four earlier views breaks at that lookup, so the
        // message names id/tv_item_change_money.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
