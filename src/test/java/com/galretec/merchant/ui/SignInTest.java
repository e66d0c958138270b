/*
 * Signs in on the login screens under Robolectric against a test server, by SMS code, by password
 * and from a stored token, and checks which screen each path starts next. Tests seed users, shops
 * and tokens in the server's store or the app's cache, click through the screens, then wait on
 * store state, toasts, dialogs or the next started activity. The helpers shownMessage, button and
 * find read the app's dialogs, and waitForNextScreen captures the intent of the next activity.
 */
package com.galretec.merchant.ui;

import static com.galretec.merchant.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.mine.ui.NewShopCenterActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in on LoginActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Auto sign-in is turned off through the extra, so the screen stays up even when a token is
     * cached.
     */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("extra_auto_login", false)).setup().get();
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The one-element array lets the lambda keep the first non-null intent it sees, which is then
     * returned.
     */
    private Intent waitForNextScreen() {
        Intent[] next = new Intent[1];
        Wait.until("the next screen", () -> (next[0] = nextScreen()) != null);
        return next[0];
    }

    @Test
    public void smsCodeSignsInAndTheMerchantCentreShowsTheShop() {
        Store.User user = rule.server.store.addUser("13800000001");
        // An ID card number on the user gives a value that the local database must later hold, as
        // checked below.
        user.idcard = "110101199003070011";
        PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        LoginActivity login = openLogin();
        type(login, R.id.edt_login_phone, user.phone);
        // Switches the screen to SMS-code mode before the code is requested.
        login.findViewById(R.id.rb_login_validateCode).performClick();
        login.findViewById(R.id.tv_login_getValidateCode).performClick();
        Wait.until("the SMS code", () -> rule.server.store.lastSms(user.phone, "login") != null);

        type(login, R.id.edt_login_validateCode, rule.server.store.lastSms(user.phone, "login"));
        login.findViewById(R.id.btn_perform_login).performClick();

        Intent centre = waitForNextScreen();
        assertEquals(NewShopCenterActivity.class.getName(), centre.getComponent().getClassName());
        // The token the app cached maps back in the store to the very user object that signed in.
        assertSame(user, rule.server.store.userByToken(CacheDataUtil.getInstance().getToken(app)));
        // the signed-in user is written to the local database on a background thread
        Wait.until("the stored user", () -> user.idcard.equals(
                CacheDataUtil.getInstance().getDataManager(app).getUserInfo().getIdcard()));

        // The centre is built from the intent the login started, so it gets the same extras.
        NewShopCenterActivity shop = Robolectric.buildActivity(NewShopCenterActivity.class, centre).setup().get();
        TextView name = shop.findViewById(R.id.tvName);
        Wait.until("the shop's name", () -> "Corner Shop".equals(name.getText().toString()));
    }

    @Test
    public void storedTokenSkipsSignInUnlessAutoSignInIsOff() {
        // With only a token cached, the one-key screen goes straight to the merchant centre, while
        // the login screen opened below with auto sign-in off starts nothing.
        CacheDataUtil.getInstance().setToken(app, "stored-token");
        Robolectric.buildActivity(OneKeyLoginActivity.class).setup();
        assertEquals(NewShopCenterActivity.class.getName(), waitForNextScreen().getComponent().getClassName());

        LoginActivity login = openLogin();
        assertFalse(login.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheScreenStays() {
        Store.User user = rule.server.store.addUser("13800000002");
        user.password = "secret1";
        LoginActivity login = openLogin();
        type(login, R.id.edt_login_phone, user.phone);
        login.findViewById(R.id.rb_login_password).performClick();
        type(login, R.id.edt_login_password, "wrong");
        login.findViewById(R.id.btn_perform_login).performClick();

        // Only the toast text shows the refusal, and no next screen is started after it.
        Wait.until("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen());
    }

    /** The text of the message dialog that the sign-in screen shows last. */
    private static String shownMessage() {
        // Returns null unless the latest dialog is showing and has the message view; dismissing it
        // means the next call only sees a newer dialog, since a dismissed one fails isShowing.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.findViewById(R.id.tv_dialog_msg_info) == null) return null;
        String msg = ((TextView) d.findViewById(R.id.tv_dialog_msg_info)).getText().toString();
        d.dismiss();
        return msg;
    }

    @Test
    public void phoneAndCodeMistakesAreShownAndTheScreenStays() {
        Store.User user = rule.server.store.addUser("13800000003");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_login_getValidateCode).performClick();
        // The checks run in order: asking for a code with no phone, signing in with no phone, then
        // a ten-digit number, each with its own message.
        assertEquals("请先输入手机号码", shownMessage());
        login.findViewById(R.id.btn_perform_login).performClick();
        assertEquals("请输入手机号码", shownMessage());
        type(login, R.id.edt_login_phone, "2380000000");
        login.findViewById(R.id.btn_perform_login).performClick();
        assertEquals("请输入正确的手机号码", shownMessage());

        type(login, R.id.edt_login_phone, user.phone);
        login.findViewById(R.id.rb_login_validateCode).performClick();
        login.findViewById(R.id.tv_login_getValidateCode).performClick();
        Wait.until("the SMS code", () -> rule.server.store.lastSms(user.phone, "login") != null);
        // Picks a code that must differ from the real one: if the server sent "000000" this types
        // "111111", otherwise it types "000000".
        String wrong = rule.server.store.lastSms(user.phone, "login").equals("000000") ? "111111" : "000000";
        type(login, R.id.edt_login_validateCode, wrong);
        login.findViewById(R.id.btn_perform_login).performClick();
        Wait.until("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(nextScreen());
        // A refused code leaves the cached token empty.
        assertTrue(android.text.TextUtils.isEmpty(CacheDataUtil.getInstance().getToken(app)));
    }

    @Test
    public void expiredTokenShowsTheLoginExpiredDialogWhichSignsOut() {
        // A stored user marked as a shop owner, together with a token the store never issued, sets
        // up the merchant centre to meet an expired session.
        PersonalInfo stored = new PersonalInfo();
        stored.setIdcard("110101199003070011");
        stored.setIs_shoper("1");
        CacheDataUtil.getInstance().getDataManager(app).updateLocalUser("user_info", stored);
        CacheDataUtil.getInstance().setToken(app, "expired-token");

        Robolectric.buildActivity(NewShopCenterActivity.class).setup();
        TextView[] confirm = new TextView[1];
        // Waits until the latest showing dialog holds a view whose text is "确定", keeping that view
        // for the click.
        Wait.until("the login-expired dialog", () -> (confirm[0] = button(ShadowDialog.getLatestDialog(), "确定")) != null);
        confirm[0].performClick();

        // Confirming clears the cached token to an empty string and starts the login screen.
        assertEquals("", CacheDataUtil.getInstance().getToken(app));
        assertEquals(LoginActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
    }

    /**
     * Returns null while no dialog exists or the latest one is hidden; otherwise it searches the
     * dialog window's whole view tree.
     */
    private static TextView button(Dialog d, String text) {
        return d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // Depth-first search: this view matches if its text equals the wanted string, otherwise
        // each child is searched in order and the first match wins; contentEquals compares any
        // CharSequence, styled text included.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The one-key button asks the carrier's sign-in service (a stand-in) and closes its waiting
     * dialog when the carrier answers; the phone number it leads to is decrypted with a key that
     * the first commit leaves as a placeholder, so the sign-in itself ends there.
     */
    @Test
    public void oneKeyAsksTheCarrierAndOtherWaysOpenTheSignInScreen() {
        OneKeyLoginActivity start = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        start.findViewById(R.id.btn_oneKey_login).performClick();
        // The latest dialog right after the click is the waiting dialog, kept so that its closing
        // can be watched.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        Wait.until("the carrier's answer", () -> !waiting.isShowing());

        start.findViewById(R.id.tv_oneKey_other).performClick();
        // Checked without waiting, since the click is expected to start the login screen at once.
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
