/*
 * Builds the typed view holder for the activity_new_receiving_payment_qr layout. inflate expands
 * the layout and passes its root to bind, which resolves the seven children by ID in declaration
 * order. If any lookup returns null, bind leaves its labeled block and throws with the resource
 * name of that ID instead of building the object. getRoot then gives back the root view that bind
 * received.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.ShadowContainer;
import com.galretec.common.widgets.TextImageView;
import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

/**
 * Typed handles to the views of activity_new_receiving_payment_qr, including widgets from
 * com.galretec.common.widgets. All fields are non-null once built.
 */
public final class ActivityNewReceivingPaymentQrBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout after a cast in bind; only getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivQrImage;

    @NonNull
    public final ConstraintLayout lytMainContainer;

    /**
     * Typed as ShadowContainer, so the view under R.id.scQRContainer must be that widget or a
     * subclass of it.
     */
    @NonNull
    public final ShadowContainer scQRContainer;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Typed as TextImageView; as with the other fields, bind's assignment from findViewById casts
     * to this type.
     */
    @NonNull
    public final TextImageView tivPayToMe;

    @NonNull
    public final TextView tvSaveQRCode;

    private ActivityNewReceivingPaymentQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivQrImage, @NonNull ConstraintLayout lytMainContainer,
            @NonNull ShadowContainer scQRContainer, @NonNull TitleBar titleBar, @NonNull TextImageView tivPayToMe,
            @NonNull TextView tvSaveQRCode) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivQrImage = ivQrImage;
        this.lytMainContainer = lytMainContainer;
        this.scQRContainer = scQRContainer;
        this.titleBar = titleBar;
        this.tivPayToMe = tivPayToMe;
        this.tvSaveQRCode = tvSaveQRCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached; the caller must add getRoot to a container.
     */
    @NonNull
    public static ActivityNewReceivingPaymentQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; the root is attached separately below, and only when
     * attachToParent is true. That path needs a non-null parent.
     */
    @NonNull
    public static ActivityNewReceivingPaymentQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_receiving_payment_qr, parent, false);
        // Attaching before bind means the lookups run on the same root whether or not it is in a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks ivBg, ivQrImage, lytMainContainer, scQRContainer, titleBar, tivPayToMe, then
     * tvSaveQRCode. The first missing one ends the search, so later IDs are not checked.
     */
    @NonNull
    public static ActivityNewReceivingPaymentQrBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path reports the failing view. If ivQrImage is
        // absent, id stays R.id.ivQrImage and the message names it.
        int id;
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.ivQrImage;
            ImageView ivQrImage = rootView.findViewById(id);
            if (ivQrImage == null) {
                break missingId;
            }
            id = R.id.lytMainContainer;
            ConstraintLayout lytMainContainer = rootView.findViewById(id);
            if (lytMainContainer == null) {
                break missingId;
            }
            id = R.id.scQRContainer;
            // A view under this ID that is not a ShadowContainer fails the implicit cast with
            // ClassCastException; only a null result leads to the missing-ID path.
            ShadowContainer scQRContainer = rootView.findViewById(id);
            if (scQRContainer == null) {
                break missingId;
            }
            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tivPayToMe;
            TextImageView tivPayToMe = rootView.findViewById(id);
            if (tivPayToMe == null) {
                break missingId;
            }
            id = R.id.tvSaveQRCode;
            TextView tvSaveQRCode = rootView.findViewById(id);
            if (tvSaveQRCode == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeed; the root cast to ConstraintLayout can
            // still fail if the layout root is another type.
            return new ActivityNewReceivingPaymentQrBinding((ConstraintLayout) rootView, ivBg, ivQrImage,
                    lytMainContainer, scQRContainer, titleBar, tivPayToMe, tvSaveQRCode);
        }
        // Converts the stored ID into its resource name so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
