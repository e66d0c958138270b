/*
 * Tests the random keypad screen alone, built straight from an intent with the mode and extras its
 * callers pass. In each mode a wrong password is refused with an error line and leaves the balance
 * alone, while the right one acts on the server and ends the screen with result 86. Withdraw mode
 * (2) first shows a result dialog and ends only once it is confirmed; scanned-shop mode (4) ends
 * at once.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.keypad;
import static com.galretec.merchant.wallet.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The random keypad: the server refuses a wrong pay password; a right one does the work and reports 86 to the caller. */
@RunWith(RobolectricTestRunner.class)
public class RandomKeypadTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * setClass changes and returns the same intent, so every extra the caller put in reaches the
     * screen.
     */
    private RandomNumberActivity keypadFor(Intent extras) {
        return Robolectric.buildActivity(RandomNumberActivity.class,
                extras.setClass(Wallet.app(), RandomNumberActivity.class)).setup().get();
    }

    @Test
    public void withdrawModeAppliesOnlyWithTheRightPassword() {
        Store.User user = Wallet.signIn(rule, "13800000201");
        // Set on the server's user without cacheProfile; the keypad's checks below still follow
        // these values.
        user.payPassword = "135790";
        user.accountMoney = "100.00";
        Store.BankCard card = rule.server.store.addBankCard(user, "中国银行", "6217000011112222", user.phone, true);
        RandomNumberActivity keys = keypadFor(new Intent().putExtra("type_name", 2)
                .putExtra(ConstantOnly.KEY_BANKID, card.id).putExtra(ConstantOnly.KEY_CASHMONEY, "30.00"));

        // The keys are shuffled, so Wallet.keypad finds each digit by the label its key shows.
        keypad(keys, "246802");
        Wait.until("the refusal", () -> "支付密码错误".equals(text(keys, R.id.tv_random_pwd_error)));
        assertEquals("100.00", user.accountMoney);

        keypad(keys, "135790");
        Wait.until("the result dialog", () -> ShadowDialog.getLatestDialog() != null);
        // In withdraw mode, confirming this dialog is what ends the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        assertEquals(86, shadowOf(keys).getResultCode());
        assertTrue(keys.isFinishing());
        // 100.00 less the 30.00 asked leaves 70.00, and the store holds exactly one withdrawal.
        assertEquals("70.00", user.accountMoney);
        assertEquals(1, rule.server.store.withdrawals.size());
    }

    @Test
    public void collectModePaysTheScannedShopFromTheBalance() {
        Store.User owner = rule.server.store.addUser("13800000202");
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(owner, "Corner Shop", "0");
        Store.User payer = Wallet.signIn(rule, "13800000203");
        payer.payPassword = "135790";
        payer.accountMoney = "50.00";
        // Mode 4 with the shop's id and name, the amount, KEY_CHEAPMONEY at 0.00 and KEY_COUPONID
        // given as an empty string.
        RandomNumberActivity keys = keypadFor(new Intent().putExtra("type_name", 4)
                .putExtra(ConstantOnly.KEY_SHOPERID, shop.id).putExtra(ConstantOnly.KEY_SHOPNAME, shop.name)
                .putExtra(ConstantOnly.KEY_MONEY, "20.00").putExtra(ConstantOnly.KEY_CHEAPMONEY, "0.00")
                .putExtra(ConstantOnly.KEY_COUPONID, ""));
        // The header line is built from KEY_SHOPNAME and KEY_MONEY.
        assertEquals("向[Corner Shop]支付￥20.00", text(keys, R.id.shoperName_random));

        keypad(keys, "135790");
        Wait.until("the payment", () -> keys.isFinishing());
        assertEquals(86, shadowOf(keys).getResultCode());
        // 50.00 less 20.00 leaves 30.00, and the shop holds the 20.00.
        assertEquals("30.00", payer.accountMoney);
        assertEquals("20.00", shop.money);
    }
}
