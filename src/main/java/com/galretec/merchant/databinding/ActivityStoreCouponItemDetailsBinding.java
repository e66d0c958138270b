package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

import java.util.Objects;

/**
 * Use the {@link ActivityStoreCouponItemDetailsBinding#inflate} static
 * method to inflate {@link ActivityStoreCouponItemDetailsBinding} instances, and
 * {@link ActivityStoreCouponItemDetailsBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivityStoreCouponItemDetailsBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * The layout exposes no child views with IDs, so the binding holds only its root.
     */
    private ActivityStoreCouponItemDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link ActivityStoreCouponItemDetailsBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivityStoreCouponItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are dropped. The caller supplies params
        // when adding it.
        return ActivityStoreCouponItemDetailsBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link ActivityStoreCouponItemDetailsBinding} from the given {@link android.view.LayoutInflater}.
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
    public static ActivityStoreCouponItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only for layout params, so the return value is always this layout's root.
        @NonNull final View root = inflater.inflate(R.layout.activity_store_coupon_item_details, parent, false);
        // A true attachToParent with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityStoreCouponItemDetailsBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link ActivityStoreCouponItemDetailsBinding}
     * @throws java.lang.NullPointerException when the root view is null.
     */
    @NonNull
    public static ActivityStoreCouponItemDetailsBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass through the cast and give a binding whose
        // getRoot() returns null. The message carries only the text "rootView".
        Objects.requireNonNull(rootView, "rootView");
        
        // A non-null root that is not a LinearLayout throws ClassCastException here.
        return new ActivityStoreCouponItemDetailsBinding((LinearLayout) rootView);
    }
}
