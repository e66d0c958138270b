package com.galretec.merchant.wallet;

import static com.galretec.merchant.Screens.nextScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.MyCouponItemDetailsActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the wallet tests share: a signed-in member as the app keeps one, the random keypad, started screens. */
final class Wallet {
    private Wallet() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A member of the stand-in server, signed in: the token and the cached profile as sign-in leaves them. */
    static Store.User signIn(StubServerRule rule, String phone) {
        Store.User u = rule.server.store.addUser(phone);
        String token = rule.server.store.issueToken(u);
        ConstantOnly.token = token;
        CacheDataUtil.getInstance().setToken(app(), token);
        cacheProfile(u);
        return u;
    }

    /** Writes the server's profile of the member to the app's local user table. */
    static void cacheProfile(Store.User u) {
        Gson gson = new Gson();
        PersonalInfo info = gson.fromJson(gson.toJson(u.profile()), PersonalInfo.class);
        CacheDataUtil.getInstance().getDataManager(app()).updateLocalUser("user_info", info);
    }

    private static final int[] KEYS = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3,
            R.id.keyboard_4, R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};

    /** Types digits on a screen's shuffled keypad by the labels its keys show. */
    static void keypad(Activity a, String digits) {
        for (char d : digits.toCharArray()) {
            View key = null;
            for (int id : KEYS) {
                TextView k = a.findViewById(id);
                if (k.getText().toString().equals(String.valueOf(d))) key = k;
            }
            key.performClick();
        }
    }

    static Intent waitForNextScreen(Class<?> expected) {
        Intent[] next = new Intent[1];
        Wait.until(expected.getSimpleName(), () -> (next[0] = nextScreen()) != null);
        if (!next[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getName() + " but " + next[0].getComponent().getClassName() + " started");
        }
        return next[0];
    }

    /** Clicks the view showing the text (or its nearest clickable parent) under root. */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The row at the position of a list, bound as the list would show it. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The member's details of a coupon they hold, opened as their coupon list opens it (its id and sale price). */
    static MyCouponItemDetailsActivity couponDetails(PayRoutes.Coupon k) {
        return Robolectric.buildActivity(MyCouponItemDetailsActivity.class,
                new Intent(app(), MyCouponItemDetailsActivity.class)
                        .putExtra(MyCouponItemDetailsActivity.Key_Coupon_Details, k.id)
                        .putExtra(MyCouponItemDetailsActivity.Key_Coupon_IS, k.saleMoney)).setup().get();
    }

    /** Asks the refund of the coupon on its details, for the first reason the popup lists. */
    static void refund(MyCouponItemDetailsActivity one) {
        one.findViewById(R.id.btn_myCoupon_item_refund).performClick();
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        ListView reasons = popup.findViewById(R.id.lv_popup_myCoupon_refund);
        reasons.performItemClick(null, 0, 0);
        popup.findViewById(R.id.tv_popup_myCouponRefund_certain).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
