/*
 * Binds the child_order_item layout: a LinearLayout root and seven required children found by ID.
 * inflate loads the layout and calls bind. bind checks each child in a fixed order and either
 * builds the instance or throws a NullPointerException naming the first absent ID. Fields are
 * final, so a binding stays tied to the tree it was built from.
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
 * Only bind calls the private constructor, so each public field of an instance is non-null.
 */
public final class ChildOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgItemChildOder;

    @NonNull
    public final TextView tvIsshowChildDrawback;

    @NonNull
    public final TextView tvItemChildMoney;

    @NonNull
    public final TextView tvItemOrderChildCount;

    @NonNull
    public final TextView tvOrderChildName;

    @NonNull
    public final TextView tvOrderChildStyle;

    /**
     * This is a plain View field, so the lookup accepts any widget type with this ID.
     */
    @NonNull
    public final View viewDividerOrder;

    /**
     * The constructor stores references without checks and depends on bind having rejected every
     * null.
     */
    private ChildOrderItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgItemChildOder, @NonNull TextView tvIsshowChildDrawback,
            @NonNull TextView tvItemChildMoney, @NonNull TextView tvItemOrderChildCount,
            @NonNull TextView tvOrderChildName, @NonNull TextView tvOrderChildStyle,
            @NonNull View viewDividerOrder) {
        this.rootView = rootView;
        this.imgItemChildOder = imgItemChildOder;
        this.tvIsshowChildDrawback = tvIsshowChildDrawback;
        this.tvItemChildMoney = tvItemChildMoney;
        this.tvItemOrderChildCount = tvItemOrderChildCount;
        this.tvOrderChildName = tvOrderChildName;
        this.tvOrderChildStyle = tvOrderChildStyle;
        this.viewDividerOrder = viewDividerOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's parent-dependent layout params are not
        // resolved, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; when attachToParent is
        // true, the addView below attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.child_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout fails only at the final cast, after all lookups have
     * already succeeded.
     */
    @NonNull
    public static ChildOrderItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names exactly the view that was
            // not found.
            id = R.id.img_item_child_oder;
            // If a view with this ID exists but is not an ImageView, this cast throws
            // ClassCastException rather than reaching the missing-ID message.
            ImageView imgItemChildOder = (ImageView) rootView.findViewById(id);
            if (imgItemChildOder == null) {
                break missingId;
            }

            id = R.id.tv_isshow_child_drawback;
            TextView tvIsshowChildDrawback = (TextView) rootView.findViewById(id);
            if (tvIsshowChildDrawback == null) {
                break missingId;
            }

            id = R.id.tv_item_child_money;
            TextView tvItemChildMoney = (TextView) rootView.findViewById(id);
            if (tvItemChildMoney == null) {
                break missingId;
            }

            id = R.id.tv_item_order_child_count;
            TextView tvItemOrderChildCount = (TextView) rootView.findViewById(id);
            if (tvItemOrderChildCount == null) {
                break missingId;
            }

            id = R.id.tv_order_child_name;
            TextView tvOrderChildName = (TextView) rootView.findViewById(id);
            if (tvOrderChildName == null) {
                break missingId;
            }

            id = R.id.tv_order_child_style;
            TextView tvOrderChildStyle = (TextView) rootView.findViewById(id);
            if (tvOrderChildStyle == null) {
                break missingId;
            }

            id = R.id.view_divider_order;
            // No cast here, so this step fails only when the ID is absent.
            View viewDividerOrder = rootView.findViewById(id);
            if (viewDividerOrder == null) {
                break missingId;
            }

            // This is reached only when all seven lookups returned non-null views.
            return new ChildOrderItemBinding((LinearLayout) rootView, imgItemChildOder,
                    tvIsshowChildDrawback, tvItemChildMoney, tvItemOrderChildCount, tvOrderChildName,
                    tvOrderChildStyle, viewDividerOrder);
        }
        // Resolves the failing ID to its resource name. For example, if tv_order_child_name is
        // absent, the four lookups before it succeed and the message names id/tv_order_child_name.
        // Later absent views are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
