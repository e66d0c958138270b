/*
 * Binds the portrait layout to typed, final fields: a LinearLayout root holding one circular image
 * view and three text views. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child and either returns a complete binding or throws, naming the first ID it
 * could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeLayoutPortraitBinding implements ViewBinding {
    /**
     * Held so getRoot can return the exact view that bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the view under
     * iv_personal_portrait must be that class or a subclass; the generic findViewById result is
     * cast on assignment.
     */
    @NonNull
    public final CircleImageView ivPersonalPortrait;
    @NonNull
    public final TextView tvPersonalInviteCode;
    @NonNull
    public final TextView tvPersonalNickName;
    @NonNull
    public final TextView tvPersonalPersonLevel;
    private IncludeLayoutPortraitBinding(@NonNull LinearLayout rootView,
                                         @NonNull CircleImageView ivPersonalPortrait,
                                         @NonNull TextView tvPersonalInviteCode,
                                         @NonNull TextView tvPersonalNickName,
                                         @NonNull TextView tvPersonalPersonLevel) {
        this.rootView = rootView;
        this.ivPersonalPortrait = ivPersonalPortrait;
        this.tvPersonalInviteCode = tvPersonalInviteCode;
        this.tvPersonalNickName = tvPersonalNickName;
        this.tvPersonalPersonLevel = tvPersonalPersonLevel;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static IncludeLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent; the returned root has no parent layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static IncludeLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here, with the manual addView below, keeps root as the layout's own
        // LinearLayout instead of the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.include_layout_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static IncludeLayoutPortraitBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // The four lookups run in the order image, invite code, nickname, level. Only the id of
        // the first one that fails is carried out of the block.
        missingId: {
            id = R.id.iv_personal_portrait;
            CircleImageView ivPersonalPortrait = rootView.findViewById(id);
            if (ivPersonalPortrait == null) {
                break missingId;
            }
            id = R.id.tv_personal_inviteCode;
            TextView tvPersonalInviteCode = rootView.findViewById(id);
            if (tvPersonalInviteCode == null) {
                break missingId;
            }
            id = R.id.tv_personal_nickName;
            TextView tvPersonalNickName = rootView.findViewById(id);
            if (tvPersonalNickName == null) {
                break missingId;
            }
            id = R.id.tv_personal_personLevel;
            TextView tvPersonalPersonLevel = rootView.findViewById(id);
            if (tvPersonalPersonLevel == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new IncludeLayoutPortraitBinding((LinearLayout) rootView, ivPersonalPortrait,
                    tvPersonalInviteCode, tvPersonalNickName, tvPersonalPersonLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended. For example, the
        // message ends in id/tv_personal_nickName when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
