/*
 * Builds the main activity against the stub server and checks its tab bar and back key. The first
 * test clicks the four tab buttons in order and finds the one visible fragment each time. The
 * second test presses back twice and catches the process exit that the second press causes, so the
 * test run survives it.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.fragments.FriendFragment;
import com.galretec.merchant.fragments.HomeFragment;
import com.galretec.merchant.fragments.MallFragment;
import com.galretec.merchant.fragments.MeFragment;
import com.galretec.merchant.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The four-tab app: each button shows its tab; the first back press only warns, the second ends the app. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void eachTabButtonShowsItsTabAndOneBackPressWarns() {
        Application app = RuntimeEnvironment.getApplication();
        ConstantOnly.token = rule.server.store.issueToken(rule.server.store.addUser("13800000091"));
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        int[] buttons = {R.id.btn_menu_home, R.id.btn_menu_mall, R.id.btn_menu_friend, R.id.btn_menu_me};
        Class<?>[] tabs = {HomeFragment.class, MallFragment.class, FriendFragment.class, MeFragment.class};
        // The buttons and tab classes are paired by index.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Idling the main looper lets the tab's fragment transaction run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.findViewById(buttons[i]).isSelected());
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments in the tab fragments' package count, so other attached fragments
                // are ignored. The last visible match is taken as the shown tab.
                if (!f.isHidden() && tabs[0].getPackage().equals(f.getClass().getPackage())) shown = f;
            }
            assertEquals(tabs[i], shown.getClass());
        }

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSecondBackPressDropsThePushAliasAndEndsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800000092";
        ConstantOnly.token = rule.server.store.issueToken(rule.server.store.addUser(phone));
        PersonalInfo local = new PersonalInfo();
        local.setTelephone(phone);
        DataManagerImpl.getDataManagerInstance(app).updateLocalUser("user_info", local);
        SharedPreferences push = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(phone, push.getString("alias", null)); // set by the home tab

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press runs before the exit guard is installed; it only arms the second press.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // the second press ends the process: the exit is caught here, so the run goes on
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission keeps the rest of the run working under the installed
            // manager, so only checkExit throws.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can check the app exits with 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed in finally so later tests run without it, whether or not the
            // exit came.
            System.setSecurityManager(null);
        }
        // After the caught exit, the activity is finishing and the alias has been removed.
        assertTrue(main.isFinishing());
        assertNull(push.getString("alias", null));
    }
}
