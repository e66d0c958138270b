/*
 * Looks up the views of the activity_new_shop_center layout and holds them as typed, non-null
 * fields, so callers can reach each widget without their own findViewById calls. Callers get an
 * instance from inflate, which inflates the layout and hands its root to bind, or by calling bind
 * on a root they already have. bind checks thirty-seven views in a fixed order and builds the
 * object only when every one is present. Otherwise it throws, naming the resource of the first
 * missing ID. The root must be a ConstraintLayout, and getRoot returns it to the caller.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galretec.common.widgets.AvatarCircleImageView;
import com.galretec.common.widgets.SettingBar;
import com.galretec.mine.R;
import com.hjq.bar.TitleBar;

/**
 * View binding class for activity_new_shop_center layout
 */
public final class ActivityNewShopCenterBinding implements ViewBinding {
    /**
     * The layout's root, kept private and handed out only through getRoot. bind casts the view it
     * receives to ConstraintLayout, so a root of any other type fails with a ClassCastException
     * before this field is ever set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Ten references, divider1 through divider10, typed only as View, so callers get no subtype
     * methods without a cast. Like every field here they are final and are assigned once, by the
     * constructor.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider10;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider9;

    /**
     * The two Guideline fields are looked up like any other view, so the layout must give both an
     * ID even though they only serve as positioning anchors inside the ConstraintLayout.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivSettings;

    /**
     * Typed as AvatarCircleImageView, so bind assigns the found view straight to that type. A view
     * with this ID but of a different class would throw ClassCastException at that assignment.
     */
    @NonNull
    public final AvatarCircleImageView ivShopAvatar;

    @NonNull
    public final ConstraintLayout lytTop;

    @NonNull
    public final RelativeLayout lytWithdraw;

    /**
     * Nine SettingBar rows share the sb prefix. Both this field list and bind order them by
     * character code, which is why sbADMarketing comes before sbAccounting.
     */
    @NonNull
    public final SettingBar sbADMarketing;

    @NonNull
    public final SettingBar sbAccounting;

    @NonNull
    public final SettingBar sbDiscountCoupon;

    @NonNull
    public final SettingBar sbMaterialsMall;

    @NonNull
    public final SettingBar sbMyAddress;

    @NonNull
    public final SettingBar sbMyOrder;

    @NonNull
    public final SettingBar sbPrivateTraffic;

    @NonNull
    public final SettingBar sbReceivingCode;

    @NonNull
    public final SettingBar sbServiceCenter;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShopOpenStatus;

    @NonNull
    public final TextView tvTodayPaymentCount;

    @NonNull
    public final TextView tvTotalIncome;

    @NonNull
    public final TextView tvTotalIncomeTitle;

    /**
     * Despite the tv prefix this field is an ImageView, and bind looks it up as one, so it offers
     * image methods rather than text ones.
     */
    @NonNull
    public final ImageView tvVisible;

    @NonNull
    public final TextView tvWithDraw;

    @NonNull
    public final TextView tvWithDrawMoney;

    @NonNull
    public final TextView tvWithdrawMoneyTitle;

    /**
     * Private, so bind is the only way to build an instance, and it does so only after every
     * argument has passed its null check. The parameters map one to one onto the fields of the
     * same name. Adding a view therefore means adding it to this list, to the field list and to
     * the call in bind.
     */
    private ActivityNewShopCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider1, @NonNull View divider10, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull View divider6, @NonNull View divider7, @NonNull View divider8, @NonNull View divider9, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivBgTop, @NonNull ImageView ivSettings, @NonNull AvatarCircleImageView ivShopAvatar, @NonNull ConstraintLayout lytTop, @NonNull RelativeLayout lytWithdraw, @NonNull SettingBar sbADMarketing, @NonNull SettingBar sbAccounting, @NonNull SettingBar sbDiscountCoupon, @NonNull SettingBar sbMaterialsMall, @NonNull SettingBar sbMyAddress, @NonNull SettingBar sbMyOrder, @NonNull SettingBar sbPrivateTraffic, @NonNull SettingBar sbReceivingCode, @NonNull SettingBar sbServiceCenter, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar, @NonNull TextView tvName, @NonNull TextView tvShopOpenStatus, @NonNull TextView tvTodayPaymentCount, @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalIncomeTitle, @NonNull ImageView tvVisible, @NonNull TextView tvWithDraw, @NonNull TextView tvWithDrawMoney, @NonNull TextView tvWithdrawMoneyTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider10 = divider10;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivBgTop = ivBgTop;
        this.ivSettings = ivSettings;
        this.ivShopAvatar = ivShopAvatar;
        this.lytTop = lytTop;
        this.lytWithdraw = lytWithdraw;
        this.sbADMarketing = sbADMarketing;
        this.sbAccounting = sbAccounting;
        this.sbDiscountCoupon = sbDiscountCoupon;
        this.sbMaterialsMall = sbMaterialsMall;
        this.sbMyAddress = sbMyAddress;
        this.sbMyOrder = sbMyOrder;
        this.sbPrivateTraffic = sbPrivateTraffic;
        this.sbReceivingCode = sbReceivingCode;
        this.sbServiceCenter = sbServiceCenter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvShopOpenStatus = tvShopOpenStatus;
        this.tvTodayPaymentCount = tvTodayPaymentCount;
        this.tvTotalIncome = tvTotalIncome;
        this.tvTotalIncomeTitle = tvTotalIncomeTitle;
        this.tvVisible = tvVisible;
        this.tvWithDraw = tvWithDraw;
        this.tvWithDrawMoney = tvWithDrawMoney;
        this.tvWithdrawMoneyTitle = tvWithdrawMoneyTitle;
    }

    /**
     * Returns the same ConstraintLayout object that bind received, which is the view a caller
     * attaches or displays.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. The root then gets no
     * layout parameters from a parent during inflation.
     */
    @NonNull
    public static ActivityNewShopCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewShopCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout parameters from the
        // parent, but leaves the adding to the step below. That way bind always receives the
        // inflated root itself rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_new_shop_center, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere as well as one from inflate. findViewById searches
     * rootView and all its descendants, so the views need not be direct children.
     */
    @NonNull
    public static ActivityNewShopCenterBinding bind(@NonNull View rootView) {
        // Holds the ID being checked. It is set before each lookup so that, when the block is left
        // early, it still names the view that was not found.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the exception
        // below. This gives one shared failure path for all thirty-seven checks.
        missingId: {
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            // Checks run in the character-code order of the names, so divider10 is checked before
            // divider2. If both were missing, the error would name divider10.
            id = R.id.divider10;
            View divider10 = rootView.findViewById(id);
            if (divider10 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            View divider4 = rootView.findViewById(id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.divider5;
            View divider5 = rootView.findViewById(id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.divider6;
            View divider6 = rootView.findViewById(id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.divider7;
            View divider7 = rootView.findViewById(id);
            if (divider7 == null) {
                break missingId;
            }

            id = R.id.divider8;
            View divider8 = rootView.findViewById(id);
            if (divider8 == null) {
                break missingId;
            }

            id = R.id.divider9;
            View divider9 = rootView.findViewById(id);
            if (divider9 == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = rootView.findViewById(id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ivBgTop;
            ImageView ivBgTop = rootView.findViewById(id);
            if (ivBgTop == null) {
                break missingId;
            }

            id = R.id.ivSettings;
            ImageView ivSettings = rootView.findViewById(id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.ivShopAvatar;
            AvatarCircleImageView ivShopAvatar = rootView.findViewById(id);
            if (ivShopAvatar == null) {
                break missingId;
            }

            id = R.id.lytTop;
            ConstraintLayout lytTop = rootView.findViewById(id);
            if (lytTop == null) {
                break missingId;
            }

            id = R.id.lytWithdraw;
            RelativeLayout lytWithdraw = rootView.findViewById(id);
            if (lytWithdraw == null) {
                break missingId;
            }

            id = R.id.sbADMarketing;
            SettingBar sbADMarketing = rootView.findViewById(id);
            if (sbADMarketing == null) {
                break missingId;
            }

            id = R.id.sbAccounting;
            SettingBar sbAccounting = rootView.findViewById(id);
            if (sbAccounting == null) {
                break missingId;
            }

            id = R.id.sbDiscountCoupon;
            SettingBar sbDiscountCoupon = rootView.findViewById(id);
            if (sbDiscountCoupon == null) {
                break missingId;
            }

            id = R.id.sbMaterialsMall;
            SettingBar sbMaterialsMall = rootView.findViewById(id);
            if (sbMaterialsMall == null) {
                break missingId;
            }

            id = R.id.sbMyAddress;
            SettingBar sbMyAddress = rootView.findViewById(id);
            if (sbMyAddress == null) {
                break missingId;
            }

            id = R.id.sbMyOrder;
            SettingBar sbMyOrder = rootView.findViewById(id);
            if (sbMyOrder == null) {
                break missingId;
            }

            id = R.id.sbPrivateTraffic;
            SettingBar sbPrivateTraffic = rootView.findViewById(id);
            if (sbPrivateTraffic == null) {
                break missingId;
            }

            id = R.id.sbReceivingCode;
            SettingBar sbReceivingCode = rootView.findViewById(id);
            if (sbReceivingCode == null) {
                break missingId;
            }

            id = R.id.sbServiceCenter;
            SettingBar sbServiceCenter = rootView.findViewById(id);
            if (sbServiceCenter == null) {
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

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvShopOpenStatus;
            TextView tvShopOpenStatus = rootView.findViewById(id);
            if (tvShopOpenStatus == null) {
                break missingId;
            }

            id = R.id.tvTodayPaymentCount;
            TextView tvTodayPaymentCount = rootView.findViewById(id);
            if (tvTodayPaymentCount == null) {
                break missingId;
            }

            id = R.id.tvTotalIncome;
            TextView tvTotalIncome = rootView.findViewById(id);
            if (tvTotalIncome == null) {
                break missingId;
            }

            id = R.id.tvTotalIncomeTitle;
            TextView tvTotalIncomeTitle = rootView.findViewById(id);
            if (tvTotalIncomeTitle == null) {
                break missingId;
            }

            id = R.id.tvVisible;
            ImageView tvVisible = rootView.findViewById(id);
            if (tvVisible == null) {
                break missingId;
            }

            id = R.id.tvWithDraw;
            TextView tvWithDraw = rootView.findViewById(id);
            if (tvWithDraw == null) {
                break missingId;
            }

            id = R.id.tvWithDrawMoney;
            TextView tvWithDrawMoney = rootView.findViewById(id);
            if (tvWithDrawMoney == null) {
                break missingId;
            }

            id = R.id.tvWithdrawMoneyTitle;
            TextView tvWithdrawMoneyTitle = rootView.findViewById(id);
            if (tvWithdrawMoneyTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The cast to ConstraintLayout is the
            // last check, so a wrong root type is reported only after all IDs have been found.
            return new ActivityNewShopCenterBinding((ConstraintLayout) rootView, divider1,
                    divider10, divider2, divider3, divider4, divider5, divider6, divider7,
                    divider8, divider9, guideline1, guideline2, ivBgTop, ivSettings, ivShopAvatar,
                    lytTop, lytWithdraw, sbADMarketing, sbAccounting, sbDiscountCoupon,
                    sbMaterialsMall, sbMyAddress, sbMyOrder, sbPrivateTraffic, sbReceivingCode,
                    sbServiceCenter, swipeRefreshLayout, titleBar, tvName, tvShopOpenStatus,
                    tvTodayPaymentCount, tvTotalIncome, tvTotalIncomeTitle, tvVisible, tvWithDraw,
                    tvWithDrawMoney, tvWithdrawMoneyTitle);
        }
        // Turns the failing ID into its package:type/entry resource name. For example, if only
        // tvName were absent, id would still hold R.id.tvName and the message would end in
        // id/tvName.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException instead of returning null, so a layout that drops or
        // renames a required view fails at binding time rather than at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
