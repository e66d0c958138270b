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

import com.amap.api.maps.MapView;
import com.galretec.merchant.R;

/**
 * Use the {@link ActivityStoreDetailsNaviBinding#inflate} static
 * method to inflate {@link ActivityStoreDetailsNaviBinding} instances, and
 * {@link ActivityStoreDetailsNaviBinding#bind(android.view.View)}
 * to bind the view to an object instance.
 */
@SuppressWarnings("unused")
public final class ActivityStoreDetailsNaviBinding implements ViewBinding {
    
    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    
    /** 门店位置导航 */
    @NonNull
    public final Button btnStoreDetailsNavigate;
    
    /** 高德地图 */
    @NonNull
    public final MapView mapStoreDetailsMap;
    
    /** 门店地址 */
    @NonNull
    public final TextView tvStoreDetailsShopAddress;
    
    /** 门店名称 */
    @NonNull
    public final TextView tvStoreDetailsShopName;
    
    /**
     * Private; only bind constructs this, after checking all four views are non-null.
     */
    private ActivityStoreDetailsNaviBinding(@NonNull LinearLayout rootView, @NonNull Button btnStoreDetailsNavigate, @NonNull MapView mapStoreDetailsMap, @NonNull TextView tvStoreDetailsShopAddress, @NonNull TextView tvStoreDetailsShopName) {
        this.rootView = rootView;
        this.btnStoreDetailsNavigate = btnStoreDetailsNavigate;
        this.mapStoreDetailsMap = mapStoreDetailsMap;
        this.tvStoreDetailsShopAddress = tvStoreDetailsShopAddress;
        this.tvStoreDetailsShopName = tvStoreDetailsShopName;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflate a new instance of {@link ActivityStoreDetailsNaviBinding} from the given {@link android.view.LayoutInflater}.
     *
     * @param inflater {@link android.view.LayoutInflater} with which to inflate the binding object.
     * @return The new instance.
     */
    @NonNull
    public static ActivityStoreDetailsNaviBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are dropped. The caller sets params
        // when attaching.
        return ActivityStoreDetailsNaviBinding.inflate(inflater, null, false);
    }
    
    /**
     * Inflate a new instance of {@link ActivityStoreDetailsNaviBinding} from the given {@link android.view.LayoutInflater}.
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
    public static ActivityStoreDetailsNaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only drives layout-param generation. Attaching is done below, so the layout's
        // own root is always returned.
        @NonNull final View root = inflater.inflate(R.layout.activity_store_details_navi, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityStoreDetailsNaviBinding.bind(root);
    }
    
    /**
     * The method that binds layout xml file through its root view.
     *
     * @param rootView The root view of this layout
     * @return The new binding object of {@link ActivityStoreDetailsNaviBinding}
     * @throws java.lang.NullPointerException when there are required views that have not been found failed to bind.
     */
    @NonNull
    public static ActivityStoreDetailsNaviBinding bind(@NonNull View rootView) {
        
        /* Resource name of the missing required view */
        @NonNull String missingId;
        
        // Views are checked in field order and the first one missing throws. Its resource name is
        // the only one reported.
        final Button btnStoreDetailsNavigate;
        // IDs here mix camel-case and underscore segments and must match the XML names exactly.
        btnStoreDetailsNavigate = rootView.findViewById(R.id.btn_storeDetails_navigate);
        if (btnStoreDetailsNavigate == null) {
            missingId = rootView.getResources().getResourceName(R.id.btn_storeDetails_navigate);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The result is cast to com.amap.api.maps.MapView. A view of any other class under this
        // ID, including another MapView type, throws ClassCastException.
        final MapView mapStoreDetailsMap;
        mapStoreDetailsMap = rootView.findViewById(R.id.map_storeDetails_map);
        if (mapStoreDetailsMap == null) {
            missingId = rootView.getResources().getResourceName(R.id.map_storeDetails_map);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvStoreDetailsShopAddress;
        tvStoreDetailsShopAddress = rootView.findViewById(R.id.tv_storeDetails_shopAddress);
        if (tvStoreDetailsShopAddress == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_storeDetails_shopAddress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final TextView tvStoreDetailsShopName;
        tvStoreDetailsShopName = rootView.findViewById(R.id.tv_storeDetails_shopName);
        if (tvStoreDetailsShopName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_storeDetails_shopName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityStoreDetailsNaviBinding((LinearLayout) rootView, btnStoreDetailsNavigate, mapStoreDetailsMap, tvStoreDetailsShopAddress, tvStoreDetailsShopName);
    }
}
