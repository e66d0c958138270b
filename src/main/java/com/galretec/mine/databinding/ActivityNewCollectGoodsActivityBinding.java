/*
 * Binds the views of the activity_new_collect_goods_activity layout to typed final fields. Both
 * inflate overloads expand the layout and pass its root to bind. bind looks up each required child
 * by ID and throws if any is absent. The private constructor is called only from there, so every
 * instance holds the root and all four children. Callers reach the root through getRoot and the
 * children through the public fields.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

public final class ActivityNewCollectGoodsActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot; bind casts it to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout lytTopContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityNewCollectGoodsActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout lytTopContainer, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.lytTopContainer = lytTopContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }

    /**
     * Returns the same root view that was passed to bind, so it is the view to attach or set as
     * content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static ActivityNewCollectGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout parameters are resolved against
     * it, with attachToRoot false. When attachToParent is true, parent must be non-null or
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivityNewCollectGoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_collect_goods_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewCollectGoodsActivityBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed lookup it still names the missing view.
        // For example, if recyclerView is absent, id equals R.id.recyclerView and the two later
        // lookups never run.
        int id;
        // Any break jumps past the constructor call to the shared error path after this block.
        missingId: {
            id = R.id.lytTopContainer;
            ConstraintLayout lytTopContainer = rootView.findViewById(id);
            if (lytTopContainer == null) {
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
            // Reached only when all four lookups returned non-null.
            return new ActivityNewCollectGoodsActivityBinding((ConstraintLayout) rootView, lytTopContainer,
                    recyclerView, swipeRefreshLayout, titleBar);
        }
        // Turns the numeric ID into its resource name so the exception message names the missing
        // view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
