/*
 * Holds typed references to the six named views of the activity_new_private_traffic layout plus
 * its root. Inflating goes through inflate, which hands the expanded root to bind. bind checks
 * each child ID in turn and either builds the instance with every view found or throws naming the
 * first missing one. Because the constructor is private and only bind calls it, no field of a
 * built instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

public final class ActivityNewPrivateTrafficBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvMyPrivateTrafficTitle;

    /**
     * Field name matches the view ID in the layout; bind looks it up under R.id.tvyPrivateTraffic.
     */
    @NonNull
    public final TextView tvyPrivateTraffic;

    private ActivityNewPrivateTrafficBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgTop,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TitleBar titleBar, @NonNull TextView tvMyPrivateTrafficTitle,
            @NonNull TextView tvyPrivateTraffic) {
        this.rootView = rootView;
        this.ivBgTop = ivBgTop;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        this.tvMyPrivateTrafficTitle = tvMyPrivateTrafficTitle;
        this.tvyPrivateTraffic = tvyPrivateTraffic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent is used for layout parameters and
     * nothing is attached.
     */
    @NonNull
    public static ActivityNewPrivateTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation, and only when attachToParent is true; a
     * null parent in that case makes parent.addView throw NullPointerException. bind then runs on
     * the root whether or not it was attached.
     */
    @NonNull
    public static ActivityNewPrivateTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_private_traffic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ivBgTop first and tvyPrivateTraffic last. A missing view breaks out of the labeled
     * block, skipping the remaining lookups and the constructor.
     */
    @NonNull
    public static ActivityNewPrivateTrafficBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path knows which ID failed. If titleBar is
        // missing, id is R.id.titleBar when the block is left.
        int id;
        missingId: {
            id = R.id.ivBgTop;
            // findViewById is generic, so the assignment casts the found view; a view of another
            // type under this ID fails with ClassCastException rather than being skipped.
            ImageView ivBgTop = rootView.findViewById(id);
            if (ivBgTop == null) {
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
            id = R.id.tvMyPrivateTrafficTitle;
            TextView tvMyPrivateTrafficTitle = rootView.findViewById(id);
            if (tvMyPrivateTrafficTitle == null) {
                break missingId;
            }
            id = R.id.tvyPrivateTraffic;
            TextView tvyPrivateTraffic = rootView.findViewById(id);
            if (tvyPrivateTraffic == null) {
                break missingId;
            }
            // Only reached when none of the six lookups broke out; the root is cast to
            // ConstraintLayout here.
            return new ActivityNewPrivateTrafficBinding((ConstraintLayout) rootView, ivBgTop, recyclerView,
                    swipeRefreshLayout, titleBar, tvMyPrivateTrafficTitle, tvyPrivateTraffic);
        }
        // Resolves the failing ID to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
