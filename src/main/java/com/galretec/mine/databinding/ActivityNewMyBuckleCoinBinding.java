/*
 * Gives typed access to the seven child views of the activity_new_my_buckle_coin layout. The
 * inflate overloads expand the layout, optionally add it to a parent, then pass the root to bind.
 * bind resolves every child by ID in a fixed order and stops at the first one missing, throwing an
 * exception that names it. An instance exists only after all seven lookups succeed. The root is
 * reachable only through getRoot.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galretec.mine.R;
import com.hjq.bar.TitleBar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public final class ActivityNewMyBuckleCoinBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the other public fields are final and set once by the constructor, so each keeps
     * pointing to the same child for the instance's lifetime.
     */
    @NonNull
    public final FixedIndicatorView fixedIndicatorView;

    @NonNull
    public final ConstraintLayout lytTopContainer;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvBdCoinBalance;

    @NonNull
    public final ViewPager viewPager;

    private ActivityNewMyBuckleCoinBinding(@NonNull ConstraintLayout rootView,
            @NonNull FixedIndicatorView fixedIndicatorView, @NonNull ConstraintLayout lytTopContainer,
            @NonNull TitleBar titleBar, @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
            @NonNull TextView tvBdCoinBalance, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.fixedIndicatorView = fixedIndicatorView;
        this.lytTopContainer = lytTopContainer;
        this.titleBar = titleBar;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBdCoinBalance = tvBdCoinBalance;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent, leaving the root detached for the caller to place.
     */
    @NonNull
    public static ActivityNewMyBuckleCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewMyBuckleCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_my_buckle_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order from fixedIndicatorView to viewPager. findViewById searches
     * rootView and its descendants, so a child nested at any depth is found.
     */
    @NonNull
    public static ActivityNewMyBuckleCoinBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. If tvBalanceTitle is missing, the loop of checks
        // breaks with id equal to R.id.tvBalanceTitle, and the message names that view even if
        // later ones are missing too.
        int id;
        missingId: {
            id = R.id.fixedIndicatorView;
            FixedIndicatorView fixedIndicatorView = rootView.findViewById(id);
            if (fixedIndicatorView == null) {
                break missingId;
            }
            id = R.id.lytTopContainer;
            ConstraintLayout lytTopContainer = rootView.findViewById(id);
            if (lytTopContainer == null) {
                break missingId;
            }
            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tvBalance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tvBalanceTitle;
            TextView tvBalanceTitle = rootView.findViewById(id);
            if (tvBalanceTitle == null) {
                break missingId;
            }
            id = R.id.tvBdCoinBalance;
            TextView tvBdCoinBalance = rootView.findViewById(id);
            if (tvBdCoinBalance == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, even when every child was found.
            return new ActivityNewMyBuckleCoinBinding((ConstraintLayout) rootView, fixedIndicatorView, lytTopContainer,
                    titleBar, tvBalance, tvBalanceTitle, tvBdCoinBalance, viewPager);
        }
        // Only reached through a break, so id always refers to a view that findViewById did not
        // find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
