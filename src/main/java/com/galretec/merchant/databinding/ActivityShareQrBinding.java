package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Use the {@link ActivityShareQrBinding#inflate} static
 * method to inflate {@link ActivityShareQrBinding} instances, and
 * {@link ActivityShareQrBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivityShareQrBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /** 分享二维码 */
    @NonNull
    public final Button btnShareQr;
    
    /** 轮盘滚动控件 */
    @NonNull
    public final DiscreteScrollView itemPicker;
    
    /** 邀请好友布局（即根布局） */
    @NonNull
    public final LinearLayout lnrInviteFriends;
    
    /**
     * Private; rootView and lnrInviteFriends are the same object when built by bind.
     */
    private ActivityShareQrBinding(@NonNull LinearLayout rootView, @NonNull Button btnShareQr, @NonNull DiscreteScrollView itemPicker, @NonNull LinearLayout lnrInviteFriends) {
        this.rootView = rootView;
        this.btnShareQr = btnShareQr;
        this.itemPicker = itemPicker;
        this.lnrInviteFriends = lnrInviteFriends;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link ActivityShareQrBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root's layout_ attributes. The caller is responsible for layout
        // params on attach.
        return ActivityShareQrBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link ActivityShareQrBinding} from the given {@link android.view.LayoutInflater}.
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
    public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to the next step so the
        // layout's own root is returned.
        @NonNull final View root = inflater.inflate(R.layout.activity_share_qr, parent, false);
        // A true attachToParent with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityShareQrBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link ActivityShareQrBinding}
     * @throws java.lang.NullPointerException when there are required views that have not been found failed to bind.
     */
    @NonNull
    public static ActivityShareQrBinding bind(@NonNull View rootView) {
        
        /* Resource name of the missing required view */
        @NonNull String missingId;
        
        // The first view not found stops the bind with a NullPointerException naming its ID. Later
        // views are not looked up.
        final Button btnShareQr;
        btnShareQr = rootView.findViewById(R.id.btn_share_qr);
        if (btnShareQr == null) {
            missingId = rootView.getResources().getResourceName(R.id.btn_share_qr);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final DiscreteScrollView itemPicker;
        // The result is cast to DiscreteScrollView on assignment. A different view type under this
        // ID throws ClassCastException.
        itemPicker = rootView.findViewById(R.id.item_picker);
        if (itemPicker == null) {
            missingId = rootView.getResources().getResourceName(R.id.item_picker);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No lookup is done: this is the root itself, so lnrInviteFriends and getRoot() return the
        // same instance. A root that is not a LinearLayout throws ClassCastException here.
        final LinearLayout lnrInviteFriends = (LinearLayout) rootView;
        
        return new ActivityShareQrBinding((LinearLayout) rootView, btnShareQr, itemPicker, lnrInviteFriends);
    }
}
