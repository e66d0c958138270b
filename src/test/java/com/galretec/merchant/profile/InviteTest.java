/*
 * Checks the invite flow: copying the invite link and registering a friend under the signed-in
 * member's code. Before each test a member is added to the server and signed in through the token
 * and the locally stored profile. The test routes to InviteFriendsActivity with ARouter, copies
 * the link from the share sheet, and opens the help-register form and its protocol screen. It then
 * tries to register a friend with the protocol unchecked, which is refused. With the protocol
 * checked, the server records the friend as invited by the member.
 */
package com.galretec.merchant.profile;

import static com.galretec.merchant.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.HelpRegisterActivity;
import com.galretec.merchant.ui.InviteFriendsActivity;
import com.galretec.merchant.ui.UserProtocolActivity;
import com.galretec.stubserver.Store;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Inviting friends: the invite link, and registering someone under my invite code. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in signIn before each test; the test reads its invite code and uid.
     */
    private Store.User user;

    @Before
    public void signIn() {
        // Adds the member and stores the issued token both in ConstantOnly and in the app's cache.
        // It then saves the profile under user_info, round-tripped through JSON into PersonalInfo.
        user = rule.server.store.addUser("13800000031");
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
        Gson gson = new Gson();
        CacheDataUtil.getInstance().getDataManager(app).updateLocalUser("user_info",
                gson.fromJson(gson.toJson(user.profile()), PersonalInfo.class));
    }

    /**
     * Asserts that the intent targets the expected screen before building it, so a wrong route
     * fails here with a clear mismatch.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns null when no dialog exists or the latest one is hidden, so a caller can tell "no
     * message" apart from an empty one.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.tv_dialog_msg_info)).getText().toString();
    }

    @Test
    public void theInviteLinkIsCopiedAndAFriendRegistersUnderMyCode() {
        ARouter.getInstance().build(ConstantOnly.APP_INVITEFRIENDS_ACTIVITY).navigation(app);
        Intent[] route = new Intent[1];
        // Navigation may start the screen later, so this waits until nextScreen returns an intent.
        Wait.until("the invite screen", () -> (route[0] = nextScreen()) != null);
        InviteFriendsActivity invite = open(InviteFriendsActivity.class, route[0]);

        // the share sheet's last slot copies the link once member/invite.html has answered
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Repeats the share and copy taps until the clipboard holds a clip, because the copy works
        // only once the link has been loaded.
        Wait.until("the copied link", () -> {
            invite.findViewById(R.id.tv_inviteFriend_share).performClick();
            PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
            sheet.getContentView().findViewById(R.id.tv_share_save).performClick();
            return clipboard.hasPrimaryClip();
        });
        // The copied link must end with this member's invite code.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("invite_code=" + user.inviteCode));

        invite.findViewById(R.id.tv_inviteFriend_help).performClick();
        HelpRegisterActivity form = open(HelpRegisterActivity.class, nextScreen());
        form.findViewById(R.id.tv_register_protocol).performClick();
        UserProtocolActivity protocol = open(UserProtocolActivity.class, nextScreen());
        // The protocol screen's first child must show some text.
        assertTrue(((TextView) ((android.view.ViewGroup) protocol.findViewById(R.id.fr_user_protocol_container)).getChildAt(0)).getText().length() > 0);

        String friend = "13900000032";
        type(form, R.id.edt_register_phone, friend);
        form.findViewById(R.id.tv_register_getValidateCode).performClick();
        // Waits until the server has issued a register code for that phone, then types that exact
        // code.
        Wait.until("the friend's SMS code", () -> rule.server.store.lastSms(friend, "register") != null);
        type(form, R.id.edt_register_validateCode, rule.server.store.lastSms(friend, "register"));
        type(form, R.id.edt_register_password, "friend1");
        type(form, R.id.edt_register_password2, "friend1");
        ((CheckBox) form.findViewById(R.id.chk_register_protocol)).setChecked(false);
        form.findViewById(R.id.btn_register_exe).performClick();
        assertEquals("请您同意协议", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(rule.server.store.usersByPhone.get(friend));

        ((CheckBox) form.findViewById(R.id.chk_register_protocol)).setChecked(true);
        form.findViewById(R.id.btn_register_exe).performClick();
        Wait.until("the friend registered", () -> rule.server.store.usersByPhone.get(friend) != null);
        // The new user is linked to the inviting member's uid.
        assertEquals(user.uid, rule.server.store.usersByPhone.get(friend).invitedBy);
    }
}
