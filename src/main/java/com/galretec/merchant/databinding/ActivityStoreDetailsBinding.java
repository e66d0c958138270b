/*
 * Gives typed access to the fourteen required views of the store-details layout, so callers need
 * no findViewById calls of their own. Either inflate overload loads
 * R.layout.activity_store_details and passes the root to bind. bind looks up each view by ID and
 * stops with a NullPointerException naming the first one it cannot find. A successful bind calls
 * the private constructor, which only stores the references. The root's top element must be a
 * LinearLayout, because bind casts it without checking.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;
import com.youth.banner.Banner;

/**
 * Use the {@link ActivityStoreDetailsBinding#inflate} static
 * method to inflate {@link ActivityStoreDetailsBinding} instances, and
 * {@link ActivityStoreDetailsBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivityStoreDetailsBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /** 门店详情 Banner */
    @NonNull
    public final Banner bannerStoreDetails;
    
    /** 优惠券和详情的容器 */
    @NonNull
    public final FrameLayout frStoreDetailsContainer;
    
    /** 电话 */
    @NonNull
    public final LinearLayout lnrStoreDetailsPhone;
    
    /** 优惠券按钮 */
    @NonNull
    public final RadioButton rbStoreDetailsCoupon;
    
    /** 详情按钮 */
    @NonNull
    public final RadioButton rbStoreDetailsDetails;
    
    /** 组合控制按钮 RadioButton */
    @NonNull
    public final RadioGroup rgStoreDetails;
    
    /** 门店地址 */
    @NonNull
    public final TextView tvStoreDetailsAddress;
    
    /** 币 */
    @NonNull
    public final TextView tvStoreDetailsCoin;
    
    /** 门店距离 */
    @NonNull
    public final TextView tvStoreDetailsDistance;
    
    /** 地图 */
    @NonNull
    public final TextView tvStoreDetailsMap;
    
    /** 门店名称 */
    @NonNull
    public final TextView tvStoreDetailsName;
    
    /** 门店电话号码 */
    @NonNull
    public final TextView tvStoreDetailsPhone;
    
    /** 时间 */
    @NonNull
    public final TextView tvStoreDetailsTime;
    
    /** 时间标题 */
    @NonNull
    public final TextView tvStoreDetailsTimeTitle;
    
    /**
     * Private, so bind is the only way to build an instance, and by then every argument has been
     * checked non-null. Nine arguments are TextView, so swapping two of them in bind's call would
     * still compile but would attach views to the wrong fields. The argument order must therefore
     * follow the order of the lookups.
     */
    private ActivityStoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerStoreDetails, @NonNull FrameLayout frStoreDetailsContainer, @NonNull LinearLayout lnrStoreDetailsPhone, @NonNull RadioButton rbStoreDetailsCoupon, @NonNull RadioButton rbStoreDetailsDetails, @NonNull RadioGroup rgStoreDetails, @NonNull TextView tvStoreDetailsAddress, @NonNull TextView tvStoreDetailsCoin, @NonNull TextView tvStoreDetailsDistance, @NonNull TextView tvStoreDetailsMap, @NonNull TextView tvStoreDetailsName, @NonNull TextView tvStoreDetailsPhone, @NonNull TextView tvStoreDetailsTime, @NonNull TextView tvStoreDetailsTimeTitle) {
        this.rootView = rootView;
        this.bannerStoreDetails = bannerStoreDetails;
        this.frStoreDetailsContainer = frStoreDetailsContainer;
        this.lnrStoreDetailsPhone = lnrStoreDetailsPhone;
        this.rbStoreDetailsCoupon = rbStoreDetailsCoupon;
        this.rbStoreDetailsDetails = rbStoreDetailsDetails;
        this.rgStoreDetails = rgStoreDetails;
        this.tvStoreDetailsAddress = tvStoreDetailsAddress;
        this.tvStoreDetailsCoin = tvStoreDetailsCoin;
        this.tvStoreDetailsDistance = tvStoreDetailsDistance;
        this.tvStoreDetailsMap = tvStoreDetailsMap;
        this.tvStoreDetailsName = tvStoreDetailsName;
        this.tvStoreDetailsPhone = tvStoreDetailsPhone;
        this.tvStoreDetailsTime = tvStoreDetailsTime;
        this.tvStoreDetailsTimeTitle = tvStoreDetailsTimeTitle;
    }
    
    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same object bind received as rootView. For an inflate call, that is the top
        // view of the newly inflated layout.
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link ActivityStoreDetailsBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater creates no LayoutParams for the root, so layout_width
        // and layout_height on the root element are dropped until the view is added somewhere.
        return ActivityStoreDetailsBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link ActivityStoreDetailsBinding} from the given {@link android.view.LayoutInflater}.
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
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false, so it returns the inflated root rather than
        // the parent. A non-null parent is still passed so the root gets LayoutParams suited to
        // that parent.
        @NonNull final View root = inflater.inflate(R.layout.activity_store_details, parent, false);
        // Despite the @Nullable mark, passing true with a null parent throws a
        // NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the exception is thrown with the
        // root already attached to the parent.
        return ActivityStoreDetailsBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link ActivityStoreDetailsBinding}
     * @throws java.lang.NullPointerException when there are required views that have not been found failed to bind.
     */
    @NonNull
    public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
        
        /* Resource name of the missing required view */
        @NonNull String missingId;
        
        // Each lookup below follows one pattern. findViewById searches rootView and all of its
        // descendants. On null, getResourceName supplies the full name in package:id/entry form
        // for the exception message, for example ending in id/banner_store_details.
        final Banner bannerStoreDetails;
        bannerStoreDetails = rootView.findViewById(R.id.banner_store_details);
        if (bannerStoreDetails == null) {
            missingId = rootView.getResources().getResourceName(R.id.banner_store_details);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The ID mixes a camelCase part with underscores (fr_storeDetails_container), unlike the
        // phone row's lnr_store_details_phone. Each R.id name must match the layout XML exactly.
        final FrameLayout frStoreDetailsContainer;
        frStoreDetailsContainer = rootView.findViewById(R.id.fr_storeDetails_container);
        if (frStoreDetailsContainer == null) {
            missingId = rootView.getResources().getResourceName(R.id.fr_storeDetails_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final LinearLayout lnrStoreDetailsPhone;
        lnrStoreDetailsPhone = rootView.findViewById(R.id.lnr_store_details_phone);
        if (lnrStoreDetailsPhone == null) {
            missingId = rootView.getResources().getResourceName(R.id.lnr_store_details_phone);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The two RadioButtons are found on their own, not through rgStoreDetails, so nothing here
        // checks that they sit inside that group.
        final RadioButton rbStoreDetailsCoupon;
        rbStoreDetailsCoupon = rootView.findViewById(R.id.rb_storeDetails_coupon);
        if (rbStoreDetailsCoupon == null) {
            missingId = rootView.getResources().getResourceName(R.id.rb_storeDetails_coupon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final RadioButton rbStoreDetailsDetails;
        rbStoreDetailsDetails = rootView.findViewById(R.id.rb_storeDetails_details);
        if (rbStoreDetailsDetails == null) {
            missingId = rootView.getResources().getResourceName(R.id.rb_storeDetails_details);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Searching for the group after its buttons only changes which missing ID gets reported
        // when several are absent, since each check throws at once.
        final RadioGroup rgStoreDetails;
        rgStoreDetails = rootView.findViewById(R.id.rg_store_details);
        if (rgStoreDetails == null) {
            missingId = rootView.getResources().getResourceName(R.id.rg_store_details);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvStoreDetailsAddress;
        tvStoreDetailsAddress = rootView.findViewById(R.id.tv_store_details_address);
        if (tvStoreDetailsAddress == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_address);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The coin, distance and map views are three separate TextViews with no dependency on each
        // other; their order only sets which failure gets reported first.
        final TextView tvStoreDetailsCoin;
        tvStoreDetailsCoin = rootView.findViewById(R.id.tv_store_details_coin);
        if (tvStoreDetailsCoin == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_coin);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvStoreDetailsDistance;
        tvStoreDetailsDistance = rootView.findViewById(R.id.tv_store_details_distance);
        if (tvStoreDetailsDistance == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_distance);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvStoreDetailsMap;
        tvStoreDetailsMap = rootView.findViewById(R.id.tv_store_details_map);
        if (tvStoreDetailsMap == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_map);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvStoreDetailsName;
        tvStoreDetailsName = rootView.findViewById(R.id.tv_store_details_name);
        if (tvStoreDetailsName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // tvStoreDetailsPhone is a different view from the lnrStoreDetailsPhone row found earlier.
        // Both must exist, and each is checked on its own.
        final TextView tvStoreDetailsPhone;
        tvStoreDetailsPhone = rootView.findViewById(R.id.tv_store_details_phone);
        if (tvStoreDetailsPhone == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_phone);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvStoreDetailsTime;
        tvStoreDetailsTime = rootView.findViewById(R.id.tv_store_details_time);
        if (tvStoreDetailsTime == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // If this last check passes, all fourteen views have been found. The only step that can
        // still fail is the cast of the root.
        final TextView tvStoreDetailsTimeTitle;
        tvStoreDetailsTimeTitle = rootView.findViewById(R.id.tv_store_details_timeTitle);
        if (tvStoreDetailsTimeTitle == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_store_details_timeTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // If the layout's top element is not a LinearLayout, the cast throws a ClassCastException
        // here, even though every view lookup above has succeeded.
        return new ActivityStoreDetailsBinding((LinearLayout) rootView, bannerStoreDetails, frStoreDetailsContainer, lnrStoreDetailsPhone, rbStoreDetailsCoupon, rbStoreDetailsDetails, rgStoreDetails, tvStoreDetailsAddress, tvStoreDetailsCoin, tvStoreDetailsDistance, tvStoreDetailsMap, tvStoreDetailsName, tvStoreDetailsPhone, tvStoreDetailsTime, tvStoreDetailsTimeTitle);
    }
}
