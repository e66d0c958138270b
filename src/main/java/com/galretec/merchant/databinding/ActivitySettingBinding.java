package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

/**
 * Use the {@link ActivitySettingBinding#inflate} static
 * method to inflate {@link ActivitySettingBinding} instances, and
 * {@link ActivitySettingBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivitySettingBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /** 退出 */
    @NonNull
    public final Button btnSettingExit;
    
    /** 是否认证 */
    @NonNull
    public final LinearLayout lnrSettingIsValidated;
    
    /** 声明 */
    @NonNull
    public final TextView tvSettingDeclare;
    
    /** 修改密码 */
    @NonNull
    public final TextView tvSettingModifyPwd;
    
    /** 交易密码 */
    @NonNull
    public final TextView tvSettingPayPwd;
    
    /** 政策 */
    @NonNull
    public final TextView tvSettingPolicy;
    
    /** 协议 */
    @NonNull
    public final TextView tvSettingProtocol;
    
    /** 评分 */
    @NonNull
    public final TextView tvSettingScore;
    
    /** 认证 */
    @NonNull
    public final TextView tvSettingValidate;
    
    /** 版本号 */
    @NonNull
    public final TextView tvSettingVersionName;
    
    /**
     * Private; bind is the only caller and passes views already checked for null, so every public
     * field stays non-null for the life of the binding.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSettingExit, @NonNull LinearLayout lnrSettingIsValidated, @NonNull TextView tvSettingDeclare, @NonNull TextView tvSettingModifyPwd, @NonNull TextView tvSettingPayPwd, @NonNull TextView tvSettingPolicy, @NonNull TextView tvSettingProtocol, @NonNull TextView tvSettingScore, @NonNull TextView tvSettingValidate, @NonNull TextView tvSettingVersionName) {
        this.rootView = rootView;
        this.btnSettingExit = btnSettingExit;
        this.lnrSettingIsValidated = lnrSettingIsValidated;
        this.tvSettingDeclare = tvSettingDeclare;
        this.tvSettingModifyPwd = tvSettingModifyPwd;
        this.tvSettingPayPwd = tvSettingPayPwd;
        this.tvSettingPolicy = tvSettingPolicy;
        this.tvSettingProtocol = tvSettingProtocol;
        this.tvSettingScore = tvSettingScore;
        this.tvSettingValidate = tvSettingValidate;
        this.tvSettingVersionName = tvSettingVersionName;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link ActivitySettingBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are ignored. The caller sets
        // layout params when it adds the root.
        return ActivitySettingBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link ActivitySettingBinding} from the given {@link android.view.LayoutInflater}.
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
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than the parent.
        // Any attaching is done by the branch below.
        @NonNull final View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // parent must be non-null whenever attachToParent is true; addView on a null parent
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivitySettingBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link ActivitySettingBinding}
     * @throws java.lang.NullPointerException when there are required views that have not been found failed to bind.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        
        /* Resource name of the missing required view */
        @NonNull String missingId;
        
        // Lookups run in field order and stop at the first missing view. The message names only
        // that ID, and the views after it are not checked.
        final Button btnSettingExit;
        btnSettingExit = rootView.findViewById(R.id.btn_setting_exit);
        if (btnSettingExit == null) {
            // getResourceName yields the full "package:type/entry" form, so the exception text
            // says which layout ID was absent.
            missingId = rootView.getResources().getResourceName(R.id.btn_setting_exit);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The generic findViewById result is cast on assignment. An ID present on a view of
        // another type throws ClassCastException here instead of the NullPointerException below.
        final LinearLayout lnrSettingIsValidated;
        lnrSettingIsValidated = rootView.findViewById(R.id.lnr_setting_isValidated);
        if (lnrSettingIsValidated == null) {
            missingId = rootView.getResources().getResourceName(R.id.lnr_setting_isValidated);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingDeclare;
        tvSettingDeclare = rootView.findViewById(R.id.tv_setting_declare);
        if (tvSettingDeclare == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_declare);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingModifyPwd;
        tvSettingModifyPwd = rootView.findViewById(R.id.tv_setting_modifyPwd);
        if (tvSettingModifyPwd == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_modifyPwd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingPayPwd;
        tvSettingPayPwd = rootView.findViewById(R.id.tv_setting_payPwd);
        if (tvSettingPayPwd == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_payPwd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingPolicy;
        tvSettingPolicy = rootView.findViewById(R.id.tv_setting_policy);
        if (tvSettingPolicy == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_policy);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingProtocol;
        tvSettingProtocol = rootView.findViewById(R.id.tv_setting_protocol);
        if (tvSettingProtocol == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_protocol);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingScore;
        tvSettingScore = rootView.findViewById(R.id.tv_setting_score);
        if (tvSettingScore == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_score);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingValidate;
        tvSettingValidate = rootView.findViewById(R.id.tv_setting_validate);
        if (tvSettingValidate == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_validate);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvSettingVersionName;
        tvSettingVersionName = rootView.findViewById(R.id.tv_setting_versionName);
        if (tvSettingVersionName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_setting_versionName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
        // lookups have passed.
        return new ActivitySettingBinding((LinearLayout) rootView, btnSettingExit, lnrSettingIsValidated, tvSettingDeclare, tvSettingModifyPwd, tvSettingPayPwd, tvSettingPolicy, tvSettingProtocol, tvSettingScore, tvSettingValidate, tvSettingVersionName);
    }
}
