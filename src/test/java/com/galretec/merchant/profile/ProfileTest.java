/*
 * Exercises the profile and settings screens against the test server: WeChat and QQ binding,
 * nickname and avatar changes, refusal of an empty nickname, password and phone changes, and
 * sign-out. Each test starts with a member signed in by signIn. Helpers open screens through
 * ARouter paths or direct intents, type into fields, read the latest shown dialog and confirm it.
 * Most assertions compare the server's user record, as changed by the app's requests, with the
 * profile read back through local(). Several tests end by checking which screen is started next.
 */
package com.galretec.merchant.profile;

import static com.galretec.merchant.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.LoginActivity;
import com.galretec.merchant.ui.ModifyPassWordActivity;
import com.galretec.merchant.ui.ModifyPhoneNumber2Activity;
import com.galretec.merchant.ui.ModifyPhoneNumberActivity;
import com.galretec.merchant.ui.MyPortraitSettingActivity;
import com.galretec.merchant.ui.PersonalInfoActivity;
import com.galretec.merchant.ui.PrivatePolicyActivity;
import com.galretec.merchant.ui.SetNickNameActivity;
import com.galretec.merchant.ui.SettingActivity;
import com.galretec.merchant.ui.SpecialDeclareActivity;
import com.galretec.merchant.ui.UserProtocolActivity;
import com.galretec.merchant.wxapi.WXEntryActivity;
import com.galretec.stubserver.Store;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Profile and settings against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Store.User user;

    @Before
    public void signIn() {
        user = rule.server.store.addUser("13800000021");
        // A nickname and a QQ openid are seeded, so the profile shows QQ as bound and WeChat as
        // not.
        user.nickname = "Ann";
        user.qqOpenid = "qq-ann";
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
        storeLocally(user);
    }

    /** The signed-in user as the app keeps it after member/info.html. */
    private void storeLocally(Store.User u) {
        Gson gson = new Gson();
        PersonalInfo info = gson.fromJson(gson.toJson(u.profile()), PersonalInfo.class);
        CacheDataUtil.getInstance().getDataManager(app).updateLocalUser("user_info", info);
    }

    /**
     * Reads back the profile the app has stored, to check what the screens wrote locally.
     */
    private PersonalInfo local() {
        return CacheDataUtil.getInstance().getDataManager(app).getUserInfo();
    }

    private Intent route(String path) {
        // with the current test's app: ARouter keeps the context of the first test in its statics
        ARouter.getInstance().build(path).navigation(app);
        Intent[] next = new Intent[1];
        Wait.until(path, () -> (next[0] = nextScreen()) != null); // ARouter's interceptors run off the main thread
        return next[0];
    }

    /**
     * Fails fast when the intent targets another screen, then builds the activity with setup.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null unless a dialog is showing and has a view with this id. Callers pass
     * tv_dialog_msg_info2 for confirmation prompts and tv_dialog_msg_info for results.
     */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(id); // not the loading tip
        return message == null ? null : message.getText().toString();
    }

    /**
     * Assumes a dialog is showing and taps its confirm button.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
    }

    @Test
    public void profileBindsWeChatThroughItsCallbackAndUnbindsQQ() {
        // The profile screen, opened by its route path, must show the seeded nickname and both
        // binding labels.
        PersonalInfoActivity profile = open(PersonalInfoActivity.class, route("/app/ui/PersonalInfoActivity"));
        assertEquals("Ann", text(profile, R.id.tv_personal_nickName));
        assertEquals("未绑定", text(profile, R.id.tv_personal_wechat));
        assertEquals("已绑定", text(profile, R.id.tv_personal_qq));

        profile.findViewById(R.id.tv_personal_wechat).performClick();
        assertEquals("确定要绑定微信吗?", dialogText(R.id.tv_dialog_msg_info2));
        confirmDialog();
        // WeChat answers the sign-in request on its callback screen
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-ann";
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).create().get().onResp(resp);
        // The server's record changes first; the label and the stored profile follow.
        Wait.until("WeChat bound", () -> "wx-ann".equals(user.wechatOpenid));
        Wait.until("the bound label", () -> "已绑定".equals(text(profile, R.id.tv_personal_wechat)));
        assertEquals("wx-ann", local().getWechat_openid());

        profile.findViewById(R.id.tv_personal_qq).performClick();
        assertEquals("确定要解绑QQ吗?", dialogText(R.id.tv_dialog_msg_info2));
        confirmDialog();
        // Unbinding leaves an empty openid on the server.
        Wait.until("QQ unbound", () -> user.qqOpenid.isEmpty());
        Wait.until("the unbound label", () -> "未绑定".equals(text(profile, R.id.tv_personal_qq)));
    }

    @Test
    public void nicknameWithEmojiIsSavedAsAliasesAndAnAvatarIsUploaded() throws Exception {
        PersonalInfoActivity profile = open(PersonalInfoActivity.class, new Intent(app, PersonalInfoActivity.class));
        // Tapping the nickname row starts the edit screen, whose field shows the current nickname.
        profile.findViewById(R.id.tv_personal_nickName).performClick();
        SetNickNameActivity nick = open(SetNickNameActivity.class, nextScreen());
        assertEquals("Ann", text(nick, R.id.edt_set_nickName));
        // The grinning-face emoji is written as a UTF-16 surrogate pair; the server must receive
        // it as the :grinning: alias.
        type(nick, R.id.edt_set_nickName, "Ann \uD83D\uDE00");
        nick.findViewById(R.id.btn_toolbar_handle).performClick();
        Wait.until("the saved nickname", () -> "Ann :grinning:".equals(user.nickname));
        Wait.until("the profile redrawn", () -> "Ann :grinning:".equals(text(profile, R.id.tv_personal_nickName)));

        profile.findViewById(R.id.iv_personal_portrait2).performClick();
        MyPortraitSettingActivity portrait = open(MyPortraitSettingActivity.class, nextScreen());
        File photo = File.createTempFile("portrait", ".jpg");
        // Writes five bytes starting with the JPEG start marker; the assertion below expects all
        // five to reach the server.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        // the gallery hands back the picked, cropped and compressed photo
        portrait.onActivityResult(0x106, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        // Waits for the server to record a new avatar URL.
        Wait.until("the uploaded avatar", () -> !user.userpic.isEmpty());
        // The file key is userpic with the server's base URL removed, and the stored file must be
        // the 5 bytes written above.
        assertEquals(5, rule.server.store.files.get(user.userpic.substring(rule.server.baseUrl().length())).length);
        Wait.until("the new avatar stored", () -> user.userpic.equals(local().getUserpic()));
    }

    @Test
    public void emptyNicknameIsRefused() {
        SetNickNameActivity nick = open(SetNickNameActivity.class,
                new Intent(app, SetNickNameActivity.class).putExtra("nick-name", "Ann"));
        // A nickname of only spaces counts as empty: a toast appears and the server nickname stays
        // unchanged.
        type(nick, R.id.edt_set_nickName, "  ");
        nick.findViewById(R.id.btn_toolbar_handle).performClick();
        assertEquals("请先填写您的昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", user.nickname);
    }

    @Test
    public void changingThePasswordSignsOut() {
        ModifyPassWordActivity form = open(ModifyPassWordActivity.class, new Intent(app, ModifyPassWordActivity.class));
        // Requests an SMS code of kind modpass and waits until the server has issued it.
        form.findViewById(R.id.tv_register_getValidateCode).performClick();
        Wait.until("the SMS code", () -> rule.server.store.lastSms(user.phone, "modpass") != null);

        type(form, R.id.edt_register_password, "newpass1");
        // Passwords that differ must be refused with a mismatch dialog before the change reaches
        // the server.
        type(form, R.id.edt_register_password2, "newpass2");
        type(form, R.id.edt_register_validateCode, rule.server.store.lastSms(user.phone, "modpass"));
        form.findViewById(R.id.btn_forgetPwd_modify).performClick();
        assertEquals("两次输入的密码不一致", dialogText(R.id.tv_dialog_msg_info));
        // Dismissed so the next dialogText call reads the new dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss();

        type(form, R.id.edt_register_password2, "newpass1");
        form.findViewById(R.id.btn_forgetPwd_modify).performClick();
        Wait.until("the success dialog", () -> "密码修改成功".equals(dialogText(R.id.tv_dialog_msg_info)));
        assertEquals("newpass1", user.password);
        confirmDialog();
        // Confirming the success dialog clears the stored token and starts the login screen.
        assertEquals("", CacheDataUtil.getInstance().getToken(app));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void changingThePhoneNumberInTwoSteps() {
        ModifyPhoneNumberActivity step1 = open(ModifyPhoneNumberActivity.class, new Intent(app, ModifyPhoneNumberActivity.class));
        // Step one verifies the code sent to the current phone, kind oldphone.
        step1.findViewById(R.id.tv_modifyPhone_getValidateCode).performClick();
        Wait.until("the old phone's code", () -> rule.server.store.lastSms(user.phone, "oldphone") != null);
        type(step1, R.id.edt_modifyPhone_checkCode, rule.server.store.lastSms(user.phone, "oldphone"));
        step1.findViewById(R.id.btn_modifyPhone_next).performClick();
        Intent[] next = new Intent[1];
        // Step two starts only after the old phone's code is accepted, so this waits for the
        // started intent.
        Wait.until("step two", () -> (next[0] = nextScreen()) != null);

        ModifyPhoneNumber2Activity step2 = open(ModifyPhoneNumber2Activity.class, next[0]);
        type(step2, R.id.edt_modifyPhone_phone2, "13900000022");
        step2.findViewById(R.id.tv_modifyPhone_getValidateCode2).performClick();
        Wait.until("the new phone's code", () -> rule.server.store.lastSms("13900000022", "newphone") != null);
        // Types a code sure to differ from the issued one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(step2, R.id.edt_modifyPhone_checkCode2, "000000".equals(rule.server.store.lastSms("13900000022", "newphone")) ? "111111" : "000000");
        step2.findViewById(R.id.btn_modifyPhone_modify2).performClick();
        Wait.until("the wrong code refused", () -> "验证码错误".equals(dialogText(R.id.tv_dialog_msg_info)));
        ShadowDialog.getLatestDialog().dismiss();

        type(step2, R.id.edt_modifyPhone_checkCode2, rule.server.store.lastSms("13900000022", "newphone"));
        step2.findViewById(R.id.btn_modifyPhone_modify2).performClick();
        // The server's phone changes before the success dialog is shown.
        Wait.until("the phone changed", () -> "13900000022".equals(user.phone));
        Wait.until("the success dialog", () -> dialogText(R.id.tv_dialog_msg_info) != null);
        confirmDialog();
        assertEquals("13900000022", local().getTelephone());
        // After confirming, the stored profile holds the new phone and the profile screen is
        // started.
        assertEquals(PersonalInfoActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndSignOutClearsTheSession() {
        // Sets a push alias so the sign-out check below can see it removed.
        JPushInterface.setAlias(app, 1, user.phone);
        SettingActivity settings = open(SettingActivity.class, route("/app/ui/SettingActivity"));
        int[] rows = {R.id.tv_setting_modifyPwd, R.id.tv_setting_protocol, R.id.tv_setting_policy, R.id.tv_setting_declare};
        Class<?>[] screens = {ModifyPassWordActivity.class, UserProtocolActivity.class, PrivatePolicyActivity.class, SpecialDeclareActivity.class};
        // rows and screens are parallel arrays: the row at index i must start the screen at the
        // same index.
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent next = nextScreen();
            assertNotNull(next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }

        settings.findViewById(R.id.btn_setting_exit).performClick();
        assertEquals("确定要退出吗?", dialogText(R.id.tv_dialog_msg_info2));
        confirmDialog();
        assertEquals("", CacheDataUtil.getInstance().getToken(app));
        // The alias set at the start is no longer in these preferences after signing out.
        assertNull(app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Signing out also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }
}
