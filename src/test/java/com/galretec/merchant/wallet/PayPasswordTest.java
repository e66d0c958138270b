/*
 * Robolectric tests of the pay-password screens, each driven through the keypad helper. Setting a
 * password runs from the hub through an SMS check to two keypad screens; the first passes its
 * digits to the second in the Key_Pay_Pass_First extra. The password is then checked on the stub
 * server and in the cached profile. Other tests build single screens directly: checks on the
 * ID-card number and on the digits, a refusal from the server, changing a password after the old
 * one, and the password-free limit with its agreement text.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.keypad;
import static com.galretec.merchant.wallet.Wallet.text;
import static com.galretec.merchant.wallet.Wallet.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.EscapePayPasswordSetActivity;
import com.galretec.merchant.ui.EscapePayPwdProtocolActivity;
import com.galretec.merchant.ui.FetchPayPasswordActivity;
import com.galretec.merchant.ui.ModifyPayPasswordActivity;
import com.galretec.merchant.ui.NoSecretSetActivity;
import com.galretec.merchant.ui.PayPasswordSettingActivity;
import com.galretec.merchant.ui.PayPasswordSettingNew2Activity;
import com.galretec.merchant.ui.PayPasswordSettingNewActivity;
import com.galretec.merchant.ui.PayPasswordSettingSmsNewActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pay password: set it after an SMS check (or, on the fetch screen, the ID-card number), change it after the old one, the password-free limit and its agreement. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void smsCheckThenSixDigitsTwiceSetThePayPassword() {
        Store.User user = Wallet.signIn(rule, "13800000101");
        PayPasswordSettingActivity hub = Robolectric.buildActivity(PayPasswordSettingActivity.class).setup().get();
        // The fetch link on the hub opens the SMS check screen.
        hub.findViewById(R.id.tv_payPwd_fetch).performClick();

        PayPasswordSettingSmsNewActivity sms = Robolectric.buildActivity(PayPasswordSettingSmsNewActivity.class,
                waitForNextScreen(PayPasswordSettingSmsNewActivity.class)).setup().get();
        sms.findViewById(R.id.tv_payPwdNew_getValidateCode).performClick();
        // The code is read back from the stub store's record of the last "paypass" SMS for this
        // phone, then typed in.
        Wait.until("the SMS code", () -> rule.server.store.lastSms(user.phone, "paypass") != null);
        ((EditText) sms.findViewById(R.id.edt_payPwdNew_checkCode)).setText(rule.server.store.lastSms(user.phone, "paypass"));
        sms.findViewById(R.id.btn_payPwdNew_check).performClick();

        PayPasswordSettingNewActivity first = Robolectric.buildActivity(PayPasswordSettingNewActivity.class,
                waitForNextScreen(PayPasswordSettingNewActivity.class)).setup().get();
        keypad(first, "135790");
        // The first six digits move on to the confirm screen rather than being saved.
        Intent confirm = waitForNextScreen(PayPasswordSettingNew2Activity.class);
        PayPasswordSettingNew2Activity second = Robolectric.buildActivity(PayPasswordSettingNew2Activity.class, confirm).setup().get();
        keypad(second, "135790");

        Wait.until("the saved password", () -> "135790".equals(user.payPassword));
        // The cached status is checked only after the success dialog is confirmed.
        Wait.until("the success dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        Wait.until("the cached status", () -> "1".equals(
                CacheDataUtil.getInstance().getDataManager(Wallet.app()).getUserInfo().getPaypass()));
    }

    @Test
    public void theIdCardNumberOpensTheSmsCheckOnlyWhenItMatches() {
        Store.User user = Wallet.signIn(rule, "13800000105");
        // The ID number is cached with the profile, so the fetch screen compares against it.
        user.idcard = "320102199001011234";
        Wallet.cacheProfile(user);
        FetchPayPasswordActivity fetch = Robolectric.buildActivity(FetchPayPasswordActivity.class).setup().get();
        EditText code = fetch.findViewById(R.id.edt_fetchPay_code);
        // This number differs only in its last four characters. Verifying it starts no screen.
        code.setText("320102199001019999");
        fetch.findViewById(R.id.btn_fetchPay_verify).performClick();
        assertNull(Screens.nextScreen());

        code.setText(user.idcard);
        fetch.findViewById(R.id.btn_fetchPay_verify).performClick();
        assertEquals(PayPasswordSettingSmsNewActivity.class.getName(), Screens.nextScreen().getComponent().getClassName());
    }

    @Test
    public void newDigitsAreRefusedForRepeatsSequencesAndAMismatch() {
        Wallet.signIn(rule, "13800000102");
        PayPasswordSettingNewActivity first = Robolectric.buildActivity(PayPasswordSettingNewActivity.class).setup().get();
        // Repeated digits are refused, and so is an ascending run (345678) or a descending one
        // (987654).
        keypad(first, "111111");
        assertEquals("支付密码不能是重复的数字", text(first, R.id.tv_payPwd_setting_new_newErrorReason));
        keypad(first, "345678");
        assertEquals("支付密码不能是连续的数字", text(first, R.id.tv_payPwd_setting_new_newErrorReason));
        keypad(first, "987654");
        assertEquals("支付密码不能是连续的数字", text(first, R.id.tv_payPwd_setting_new_newErrorReason));

        // Built directly with the first entry in the extra; 135791 differs from it only in the
        // last digit.
        PayPasswordSettingNew2Activity second = Robolectric.buildActivity(PayPasswordSettingNew2Activity.class,
                new Intent(Wallet.app(), PayPasswordSettingNew2Activity.class)
                        .putExtra(PayPasswordSettingNew2Activity.Key_Pay_Pass_First, "135790")).setup().get();
        keypad(second, "135791");
        assertEquals("两次输入的密码不一致", text(second, R.id.tv_payPwd_setting_newErrorReason));
    }

    @Test
    public void aNewPasswordTheServerRefusesEmptiesTheSixSlots() {
        Wallet.signIn(rule, "13800000106");
        // No SMS check has run for this member, so the server refuses the save.
        PayPasswordSettingNew2Activity second = Robolectric.buildActivity(PayPasswordSettingNew2Activity.class,
                new Intent(Wallet.app(), PayPasswordSettingNew2Activity.class)
                        .putExtra(PayPasswordSettingNew2Activity.Key_Pay_Pass_First, "135790")).setup().get();
        keypad(second, "135790");
        Wait.until("the refusal", () -> "请先完成身份验证".equals(text(second, R.id.tv_payPwd_setting_newErrorReason)));
        // After the refusal the sixth input slot is empty.
        assertEquals("", text(second, R.id.password_6));
    }

    @Test
    public void theOldPasswordIsCheckedBeforeANewOne() {
        Store.User user = Wallet.signIn(rule, "13800000103");
        user.payPassword = "135790";
        Wallet.cacheProfile(user);
        ModifyPayPasswordActivity modify = Robolectric.buildActivity(ModifyPayPasswordActivity.class).setup().get();
        // A wrong old password keeps the screen open with an error. Only the right one opens the
        // new-password screen.
        keypad(modify, "246802");
        Wait.until("the refusal", () -> "支付密码错误".equals(text(modify, R.id.tv_modifyPay_newErrorReason)));
        keypad(modify, "135790");

        PayPasswordSettingNewActivity first = Robolectric.buildActivity(PayPasswordSettingNewActivity.class,
                waitForNextScreen(PayPasswordSettingNewActivity.class)).setup().get();
        // A new password equal to the old one is refused; 246802 passes and is confirmed on the
        // second screen.
        keypad(first, "135790");
        assertEquals("您输入的新密码与原密码相同", text(first, R.id.tv_payPwd_setting_new_newErrorReason));
        keypad(first, "246802");
        PayPasswordSettingNew2Activity second = Robolectric.buildActivity(PayPasswordSettingNew2Activity.class,
                waitForNextScreen(PayPasswordSettingNew2Activity.class)).setup().get();
        keypad(second, "246802");
        Wait.until("the changed password", () -> "246802".equals(user.payPassword));
    }

    @Test
    public void thePasswordFreeLimitIsSetAfterThePayPassword() {
        Store.User user = Wallet.signIn(rule, "13800000104");
        user.payPassword = "135790";
        Wallet.cacheProfile(user);
        EscapePayPasswordSetActivity check = Robolectric.buildActivity(EscapePayPasswordSetActivity.class).setup().get();
        // The password-free settings open only after the pay password is entered.
        keypad(check, "135790");

        NoSecretSetActivity limit = Robolectric.buildActivity(NoSecretSetActivity.class,
                waitForNextScreen(NoSecretSetActivity.class)).setup().get();
        // Turning on the switch and then clicking the second option group leads to a limit of 100,
        // both on the server and in the cached profile.
        limit.findViewById(R.id.sb_no_secret_set).performClick();
        limit.findViewById(R.id.rg_no_secret_set2).performClick();
        Wait.until("the limit on the server", () -> "100".equals(user.noSecretMoney));
        Wait.until("the cached limit", () -> "100".equals(
                CacheDataUtil.getInstance().getDataManager(Wallet.app()).getUserInfo().getNo_secret_money()));

        limit.findViewById(R.id.tv_no_secret_protocol).performClick();
        EscapePayPwdProtocolActivity protocol = Robolectric.buildActivity(EscapePayPwdProtocolActivity.class,
                waitForNextScreen(EscapePayPwdProtocolActivity.class)).setup().get();
        // The agreement screen's container holds the text as its first child, and that text must
        // equal the string resource.
        assertEquals(protocol.getString(R.string.escape_pay_pwd_protocol_text), ((TextView) ((ViewGroup)
                protocol.findViewById(R.id.fr_escape_protocol_container)).getChildAt(0)).getText().toString());
    }
}
