/*
 * Binds the custom_marker_view layout, whose root is a RelativeLayout holding one required
 * TextView. inflate loads the layout and hands its root to bind, which looks up tvContent and
 * throws naming that ID if it is absent.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

/**
 * The root type here is RelativeLayout, so the covariant getRoot and the cast in bind both use
 * that type.
 */
public final class CustomMarkerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    private CustomMarkerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated RelativeLayout itself is returned; attaching
        // happens only through the addView below.
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMarkerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a failure message can only name this ID.
            id = R.id.tvContent;
            // A view with this ID that is not a TextView fails with ClassCastException.
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root cast happens here, after the lookup, so a root that is not a RelativeLayout
            // fails only once tvContent has been found.
            return new CustomMarkerViewBinding((RelativeLayout) rootView, tvContent);
        }
        // Converts the ID to a name of the form package:id/tvContent for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
