/*
 * Runs the whole app under Robolectric, with a StubServerRule server started for each test. The
 * first test checks the Application class and ARouter route lookup, then starts the manifest's
 * launcher activity and confirms the privacy dialog. The second starts OneKeyLoginActivity twice
 * and expects the update dialog only after the server's version has been changed.
 */
package com.galretec.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.ui.LoginActivity;
import com.galretec.merchant.ui.OneKeyLoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The app starts from its launcher through its own Application. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void launcherStartsThroughTheApplicationAndAsksForPrivacyConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GalreTecApplication);

        // the start loaded ARouter's route tables: a path resolves to its screen
        Postcard login = ARouter.getInstance().build("/app/ui/LoginActivity");
        // completion looks the path up in the loaded route tables and fills in the Postcard's
        // destination.
        LogisticsCenter.completion(login);
        assertEquals(LoginActivity.class, login.getDestination());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The launcher class is read from the manifest's launch intent, so the test follows
        // whichever activity is declared there.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Runs work that was posted during setup, such as dialogs shown after onResume.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog consent = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The consent dialog is recognised by its confirm button; if several showing dialogs
            // have it, the last one wins.
            if (d.isShowing() && d.findViewById(R.id.btnConfirm_private_confirm) != null) consent = d;
        }
        assertNotNull("privacy consent shown on a first start", consent);
        consent.findViewById(R.id.btnConfirm_private_confirm).performClick();
        assertFalse(consent.isShowing());
        // Confirming must both close the dialog and store the consent.
        assertTrue(CacheDataUtil.getInstance().getPrivate(app));
    }

    @Test
    public void launcherOffersTheUpdateOnlyWhenTheServerHasANewerVersion() {
        Robolectric.buildActivity(OneKeyLoginActivity.class).setup();
        // The store counts version requests. Once the loading tip dialogs are gone, the reply has
        // been handled and a missing update dialog means none was offered.
        Wait.until("the version check", () -> server.server.store.versionChecks > 0);
        Wait.until("its reply handled", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof QMUITipDialog && d.isShowing()));
        assertNull(updateDialog());

        // Only the server's version changes before the second start; the app itself is left as it
        // is.
        server.server.store.androidVersion = "9.9.9";
        Robolectric.buildActivity(OneKeyLoginActivity.class).setup();
        Wait.until("the update offer", () -> updateDialog() != null);
    }

    /**
     * Returns the showing dialog that holds the download confirm button, or null.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_download_Confirm) != null) return d;
        }
        return null;
    }
}
