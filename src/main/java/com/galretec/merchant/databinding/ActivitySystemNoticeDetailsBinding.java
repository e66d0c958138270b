package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

/**
 * Use the {@link ActivitySystemNoticeDetailsBinding#inflate} static
 * method to inflate {@link ActivitySystemNoticeDetailsBinding} instances, and
 * {@link ActivitySystemNoticeDetailsBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivitySystemNoticeDetailsBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /** 内容 */
    @NonNull
    public final WebView webNotice;
    
    /**
     * Private; only bind constructs this, after confirming the WebView exists.
     */
    private ActivitySystemNoticeDetailsBinding(@NonNull LinearLayout rootView, @NonNull WebView webNotice) {
        this.rootView = rootView;
        this.webNotice = webNotice;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link ActivitySystemNoticeDetailsBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivitySystemNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until the caller
        // attaches it with its own params.
        return ActivitySystemNoticeDetailsBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link ActivitySystemNoticeDetailsBinding} from the given {@link android.view.LayoutInflater}.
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
    public static ActivitySystemNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params, so the returned view is this layout's
        // root.
        @NonNull final View root = inflater.inflate(R.layout.activity_system_notice_details, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivitySystemNoticeDetailsBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link ActivitySystemNoticeDetailsBinding}
     * @throws java.lang.NullPointerException when there are required views that have not been found failed to bind.
     */
    @NonNull
    public static ActivitySystemNoticeDetailsBinding bind(@NonNull View rootView) {
        
        /* Resource name of the missing required view */
        @NonNull String missingId;
        
        final WebView webNotice;
        // The result is cast to WebView on assignment. A view of another type under this ID throws
        // ClassCastException, and a repeated ID binds to the first depth-first match.
        webNotice = rootView.findViewById(R.id.web_notice);
        if (webNotice == null) {
            missingId = rootView.getResources().getResourceName(R.id.web_notice);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivitySystemNoticeDetailsBinding((LinearLayout) rootView, webNotice);
    }
}
