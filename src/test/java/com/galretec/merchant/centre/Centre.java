package com.galretec.merchant.centre;

import static com.galretec.merchant.Screens.nextScreen;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.StubServer;
import com.galretec.stubserver.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the merchant-centre tests share: a signed-in merchant as the app keeps it, and reading dialogs and started screens. */
final class Centre {
    private Centre() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The text of the latest toast, shown with Toast's text or in a view of its own. */
    static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        View v = t.getView() == null ? null : find(t.getView(), "", false);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Signs the user in as LoginActivity leaves it: the token kept, the profile in the local database. */
    static void signIn(StubServer server, Store.User user) {
        String token = server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app(), token);
        ConstantOnly.token = token;
        PersonalInfo p = new PersonalInfo();
        p.setTelephone(user.phone);
        p.setNickname(user.nickname);
        p.setIdcard(user.idcard);
        p.setIs_shoper(user.isShoper);
        CacheDataUtil.getInstance().getDataManager(app()).updateLocalUser("user_info", p);
    }

    /** A form POST to the server, as another device would send it. */
    static String post(StubServer server, String path, Map<String, String> params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    static Intent waitForScreen(String className) {
        Intent[] next = new Intent[1];
        Wait.until(className, () -> {
            Intent i = nextScreen();
            if (i != null && i.getComponent().getClassName().equals(className)) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** The shown dialog that has a text with the words. */
    static Dialog dialogWith(String words) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), words, false) != null) return d;
        }
        return null;
    }

    static Dialog waitForDialog(String words) {
        Dialog[] d = new Dialog[1];
        Wait.until("a dialog saying " + words, () -> (d[0] = dialogWith(words)) != null);
        return d[0];
    }

    /** Taps the text of the dialog that reads exactly the label. */
    static void tap(Dialog d, String label) {
        View v = find(d.getWindow().getDecorView(), label, true);
        if (v == null) throw new AssertionError("no " + label + " in the dialog");
        v.performClick();
    }

    private static View find(View v, String words, boolean exact) {
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            if (exact ? text.equals(words) : text.contains(words)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), words, exact);
                if (f != null) return f;
            }
        }
        return null;
    }
}
