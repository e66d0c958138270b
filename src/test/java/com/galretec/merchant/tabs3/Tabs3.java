package com.galretec.merchant.tabs3;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.db.DataManagerImpl;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the three-tab app's tests. */
final class Tabs3 {
    private Tabs3() {
    }

    /**
     * A user known to the server, signed in as the app keeps it: the token in memory and cache,
     * the profile (phone, user type, pay-password flag) in the local database.
     */
    static Store.User signIn(StubServerRule rule, String phone, String paypass) {
        Application app = RuntimeEnvironment.getApplication();
        Store.User user = rule.server.store.addUser(phone);
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
        PersonalInfo local = new PersonalInfo();
        local.setTelephone(phone);
        local.setUser_type(user.userType);
        local.setPaypass(paypass);
        DataManagerImpl.getDataManagerInstance(app).updateLocalUser("user_info", local);
        return user;
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own), once it is shown. */
    static String toastText() {
        Wait.until("a toast", () -> ShadowToast.getLatestToast() != null);
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return find(t.getView());
    }

    /** The list's row view at the adapter position, once laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }


    /** Waits for a shown dialog that says the message, and taps its button with the text. */
    static void tapInDialog(String message, String button) {
        View[] root = new View[1];
        Wait.until("the dialog \"" + message + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            root[0] = d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
            return root[0] != null && Screens.withText(root[0], message) != null;
        });
        Screens.withText(root[0], button).performClick();
    }

    private static String find(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String text = find(((ViewGroup) v).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
