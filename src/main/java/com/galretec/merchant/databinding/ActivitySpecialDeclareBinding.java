package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

/**
 * 特殊说明
 * Use the {@link ActivitySpecialDeclareBinding#inflate} static
 * method to inflate {@link ActivitySpecialDeclareBinding} instances, and
 * {@link ActivitySpecialDeclareBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivitySpecialDeclareBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /** 内容容器 */
    @NonNull
    public final FrameLayout frSpecialDeclareContainer;
    
    /**
     * Private; only bind constructs this, after confirming the container exists.
     */
    private ActivitySpecialDeclareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frSpecialDeclareContainer) {
        this.rootView = rootView;
        this.frSpecialDeclareContainer = frSpecialDeclareContainer;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link ActivitySpecialDeclareBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivitySpecialDeclareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until the caller
        // attaches it with its own params.
        return ActivitySpecialDeclareBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link ActivitySpecialDeclareBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @param parent The parent which the inflated layout will be attached.
     * @param attachToParent
     *             <ul>
     *                 <span>{@code 等于} {@code 真}: 设置新 layout 到 parent 上;</span></br>
     *                 <span>{@code 不等} {@code 真}: 仅创建 layout;</span>
     *             </ul>
     * @return The new instance.
     */
    @NonNull
    public static ActivitySpecialDeclareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params. The returned view is this layout's
        // root whether or not it is attached below.
        @NonNull final View root = inflater.inflate(R.layout.activity_special_declare, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivitySpecialDeclareBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link ActivitySpecialDeclareBinding}
     * @throws java.lang.NullPointerException when there are required views that have not been found failed to bind.
     */
    @NonNull
    public static ActivitySpecialDeclareBinding bind(@NonNull View rootView) {
        
        /* Resource name of the missing required view */
        @NonNull String missingId;
        
        final FrameLayout frSpecialDeclareContainer;
        // findViewById searches the root and its descendants depth-first. A repeated ID resolves
        // to the first match, and a view of another type under this ID throws ClassCastException.
        frSpecialDeclareContainer = rootView.findViewById(R.id.fr_special_declare_container);
        if (frSpecialDeclareContainer == null) {
            missingId = rootView.getResources().getResourceName(R.id.fr_special_declare_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivitySpecialDeclareBinding((LinearLayout) rootView, frSpecialDeclareContainer);
    }
}
