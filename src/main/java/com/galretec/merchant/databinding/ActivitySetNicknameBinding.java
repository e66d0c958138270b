package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.galretec.merchant.widgets.ClearEditText;

/**
 * 设置昵称
 * Use the {@link com.galretec.merchant.databinding.ActivitySetNicknameBinding#inflate} static
 * method to inflate {@link com.galretec.merchant.databinding.ActivitySetNicknameBinding} instances, and
 * {@link com.galretec.merchant.databinding.ActivitySetNicknameBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivitySetNicknameBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /** 昵称 */
    @NonNull
    public final ClearEditText edtSetNickName;
    
    /**
     * Private so instances come only from bind, which has already checked that the edit text is
     * non-null.
     */
    private ActivitySetNicknameBinding(@NonNull LinearLayout rootView, @NonNull final ClearEditText edtSetNickName) {
        this.rootView = rootView;
        this.edtSetNickName = edtSetNickName;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link com.galretec.merchant.databinding.ActivitySetNicknameBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes in the XML have nothing to resolve
        // against and are dropped. Whoever adds the root to a container supplies its layout
        // params.
        return ActivitySetNicknameBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link com.galretec.merchant.databinding.ActivitySetNicknameBinding} from the given {@link android.view.LayoutInflater}.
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
    public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater builds layout params for it. Attaching happens
        // separately below, so the returned view is always this layout's own root and never the
        // parent.
        @NonNull final View root = inflater.inflate(R.layout.activity_set_nickname, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivitySetNicknameBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link com.galretec.merchant.databinding.ActivitySetNicknameBinding}
     * @throws java.lang.NullPointerException when there are required views that have not been found failed to bind.
     */
    @NonNull
    public static ActivitySetNicknameBinding bind(@NonNull View rootView) {
        
        /* Resource name of the missing required view */
        @NonNull String missingId;
        
        final ClearEditText edtSetNickName;
        // findViewById also checks the root itself and returns the first match in depth-first
        // order, so a repeated ID binds to the first view found.
        edtSetNickName = rootView.findViewById(R.id.edt_set_nickName);
        if (edtSetNickName == null) {
            missingId = rootView.getResources().getResourceName(R.id.edt_set_nickName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivitySetNicknameBinding((LinearLayout) rootView, edtSetNickName);
    }
}
