/*
 * Tests two profile screens under Robolectric. The customer-service test sets the server's phone
 * entry, opens the screen through ARouter and lays out its list. It then taps each contact by its
 * shown text and checks the intent, clipboard content or dial intent that contact gives. The crash
 * test creates the crash library's init provider by hand and hands an error to the default
 * uncaught-exception handler. It checks that the crash screen starts with the stack trace and that
 * its restart button opens the login screen. The process exit in both paths becomes a
 * SecurityException through NoExit, which runStopped installs and then removes again.
 */
package com.galretec.merchant.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.CrashActivity;
import com.galretec.merchant.ui.OnlineCustomerServiceActivity;
import com.galretec.merchant.ui.OneKeyLoginActivity;
import com.galretec.merchant.ui.SettingActivity;
import com.galretec.stubserver.ProfileRoutes;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** Customer service contacts, and the crash screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAndCrashTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first search of the view tree, children in order, for the first TextView whose text
     * equals the given text exactly; returns null when nothing matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of a sheet or list that shows the text. */
    private static void tapText(View root, String text) {
        // The text is usually a label inside a row, so the loop climbs parent by parent to the
        // first view with a click listener; the text must be found and some ancestor must have a
        // listener, or the call throws.
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void eachContactActsByItsType() {
        // Sets the first phone number the server returns, which the phone contact's dialog offers
        // later.
        ProfileRoutes.of(rule.server.store).telService.set(0, "4008800990");
        ARouter.getInstance().build("/app/ui/OnlineCustomerServiceActivity").navigation(app);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for; polling ends once
        // the navigation has started the activity.
        Wait.until("the screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        OnlineCustomerServiceActivity service = Robolectric.buildActivity(OnlineCustomerServiceActivity.class, next[0]).setup().get();
        RecyclerView list = service.findViewById(R.id.recycler_customer_service);
        Wait.until("the contacts", () -> list.getAdapter().getItemCount() == 3);
        // Laying out at 1080 by 3000 creates all three rows so findText can reach their labels.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);

        tapText(list, "QQ客服");
        // The QQ contact asks for confirmation in a dialog first; confirming starts an intent
        // whose data is the chat URI below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", shadowOf(app).getNextStartedActivity().getDataString());

        tapText(list, "微信客服");
        // The WeChat contact is checked only by what it put on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("galretec_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tapText(list, "电话客服1");
        // Runs pending main-looper work so the dialog opened by the tap exists before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's option text is its label, a tab, and the number set at the start of the
        // test.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫\t4008800990");
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008800990", dial.getDataString());
    }

    /** Stops System.exit, with which the crash handler ends the process. */
    private static final class NoExit extends SecurityManager {
        /**
         * Allows every other permission check, so installing this manager changes nothing but
         * exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Makes System.exit end in an exception instead of ending the JVM, and runStopped
            // catches it.
            throw new SecurityException("exit " + status);
        }
    }

    /**
     * Runs r with NoExit installed and puts back the previous manager in finally, even if r throws
     * something other than a SecurityException, so later tests run without it.
     */
    private static void runStopped(Runnable r) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            r.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void anUncaughtErrorOpensTheCrashScreenWhichRestartsTheApp() {
        // At a process start the system creates the manifest's providers, among them the crash
        // library's, which installs its handler (Robolectric creates a provider on first use only).
        String authority = "com.galretec.merchant.customactivityoncrashinitprovider";
        // Confirms the manifest declares the library's provider under this authority, so creating
        // it by hand below matches a real process start.
        ProviderInfo declared = app.getPackageManager().resolveContentProvider(authority, 0);
        assertEquals(CaocInitProvider.class.getName(), declared.name);
        Thread.setDefaultUncaughtExceptionHandler(null); // the handler keeps the app of the test that installed it
        // Creating the provider installs the library's default handler; this must come after the
        // reset above.
        Robolectric.setupContentProvider(CaocInitProvider.class, authority);

        Robolectric.buildActivity(SettingActivity.class).setup();
        // The error is handed straight to the default handler on the test thread instead of being
        // thrown, and the handler's exit is stopped by runStopped.
        runStopped(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom in a screen")));
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        // The crash intent carries the stack trace, read back through the library's helper.
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(crash).contains("boom in a screen"));

        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        // Restart also ends the process, so the click runs stopped as well; afterwards the login
        // screen has been started and the crash screen is finishing.
        runStopped(() -> screen.findViewById(R.id.btn_crash_restart).performClick());
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
