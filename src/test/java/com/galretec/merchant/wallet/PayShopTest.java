/*
 * Drives the two ways the merchant app pays a shop, with Robolectric building each screen by hand
 * against the rule's server. In the first way, a screen opened for a scanned shop id checks the
 * amount and whether a pay password exists, then starts the random keypad in mode 4. The test
 * hands the keypad's result back itself and follows on to the success screen. In the second way,
 * the payment-code screen shows a code, the server plays the shop collecting with it, and the
 * order screen that follows starts the keypad in mode 3, where typing the password moves the
 * money.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.text;
import static com.galretec.merchant.wallet.Wallet.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galretec.common.ui.PaymentActivity;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.Pay2SellerActivity;
import com.galretec.merchant.ui.Pay2SellerScanActivity;
import com.galretec.merchant.ui.PaySuccessDisplayActivity;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying a shop: a scanned shop (the amount, the pay password first, the keypad, then the success
 * screen), and a shop that scanned my payment code (its order, then the keypad in payment-code mode).
 */
@RunWith(RobolectricTestRunner.class)
public class PayShopTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own StubServerRule;
     * the tests still use distinct phone numbers for their users.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void aScannedShopIsPaidThroughTheKeypadAndSuccessIsReported() {
        Store.User owner = rule.server.store.addUser("13800000801");
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(owner, "Corner Shop", "5");
        // signIn adds the payer to the server, sets the token and caches the profile; the balance
        // is then changed on the server's user and copied into the local user table by
        // cacheProfile.
        Store.User payer = Wallet.signIn(rule, "13800000802");
        payer.accountMoney = "100.00";
        Wallet.cacheProfile(payer);

        Pay2SellerScanActivity pay = Robolectric.buildActivity(Pay2SellerScanActivity.class,
                new Intent(Wallet.app(), Pay2SellerScanActivity.class).putExtra("shop-id", shop.id)).setup().get();
        // The shop's name appears only some time after setup, so the test waits for it before
        // reading the balance line.
        Wait.until("the shop", () -> "Corner Shop".equals(text(pay, R.id.tv_pay2Seller_name)));
        assertEquals("余额(￥100.00)", text(pay, R.id.tv_pay2Seller_balance));
        // With the amount field still empty, the click stops at a toast before any password check.
        pay.findViewById(R.id.btn_pay2Seller_payCertain).performClick();
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.edt_pay2Seller_money)).setText("25");
        // An amount of 25 passes, but the payer has no pay password yet, so a dialog shows and no
        // screen is started.
        pay.findViewById(R.id.btn_pay2Seller_payCertain).performClick();
        assertTrue("set a pay password first", ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.nextScreen());

        // After the password is set and cached, the same click goes on to the keypad.
        payer.payPassword = "135790";
        Wallet.cacheProfile(payer);
        pay.findViewById(R.id.btn_pay2Seller_payCertain).performClick();
        Intent keypad = waitForNextScreen(RandomNumberActivity.class);
        // Mode 4 is the scanned-shop payment; the typed 25 reaches the keypad formatted as 25.00.
        assertEquals(4, keypad.getIntExtra("type_name", 0));
        assertEquals(shop.id, keypad.getStringExtra(ConstantOnly.KEY_SHOPERID));
        assertEquals("25.00", keypad.getStringExtra(ConstantOnly.KEY_MONEY));

        // the keypad reports a done payment (86) to request 87
        shadowOf(pay).receiveResult(keypad, 86, null);
        // receiveResult runs the pay screen's onActivityResult, which starts the success screen
        // and finishes the pay screen.
        PaySuccessDisplayActivity done = Robolectric.buildActivity(PaySuccessDisplayActivity.class,
                waitForNextScreen(PaySuccessDisplayActivity.class)).setup().get();
        assertTrue(pay.isFinishing());
        done.findViewById(R.id.btn_pay_success_finish).performClick();
        // The success screen's finish button leaves result code 137 for whoever started it.
        assertEquals(137, shadowOf(done).getResultCode());
    }

    @Test
    public void aShopScansMyPaymentCodeAndTheKeypadPaysItsOrder() throws Exception {
        Store.User owner = rule.server.store.addUser("13800000803");
        // PayRoutes is kept because it also plays the shop's side below.
        PayRoutes pay = PayRoutes.of(rule.server);
        PayRoutes.Shop shop = pay.openShop(owner, "Corner Shop", "0");
        Store.User payer = Wallet.signIn(rule, "13800000804");
        // Password and balance are set before cacheProfile so the cached profile carries both.
        payer.payPassword = "135790";
        payer.accountMoney = "100.00";
        Wallet.cacheProfile(payer);

        // The payment-code screen is only set up; the code it shows is read from the server by
        // waiting on shownPayCode.
        Robolectric.buildActivity(PaymentActivity.class).setup();
        Wait.until("my payment code", () -> pay.shownPayCode(payer) != null);
        // The shop collects 30.00 with the code the member was shown; the last argument is left
        // null.
        pay.collectByPayCode(pay.shownPayCode(payer), shop.id, "30.00", null);
        // the code's status poll (every 5 s) finds the shop's order and hands it on
        Pay2SellerActivity order = Robolectric.buildActivity(Pay2SellerActivity.class,
                waitForNextScreen(Pay2SellerActivity.class)).setup().get();
        // Name and amount come with the order, but the balance line fills later, hence the wait.
        assertEquals("Corner Shop", text(order, R.id.tv_pay2Seller_name));
        assertEquals("实付金额:￥30.00", text(order, R.id.tv_pay2Seller_realAmount));
        Wait.until("the balance", () -> "余额(￥100.00)".equals(text(order, R.id.tv_pay2Seller_balance)));

        order.findViewById(R.id.btn_pay2Seller_payCertain).performClick();
        Intent keypadIntent = waitForNextScreen(RandomNumberActivity.class);
        // Mode 3 is the payment-code mode, unlike mode 4 for a scanned shop.
        assertEquals(3, keypadIntent.getIntExtra("type_name", 0));
        RandomNumberActivity keys = Robolectric.buildActivity(RandomNumberActivity.class, keypadIntent).setup().get();
        assertEquals("向[Corner Shop]支付￥30.00", text(keys, R.id.shoperName_random));
        // The server refuses this password, so the error line shows and the balance stays at
        // 100.00.
        Wallet.keypad(keys, "246802");
        Wait.until("the refusal", () -> "支付密码错误".equals(text(keys, R.id.tv_random_pwd_error)));
        assertEquals("100.00", payer.accountMoney);

        Wallet.keypad(keys, "135790");
        Wait.until("the payment", keys::isFinishing);
        // The keypad ends with 86; 100.00 less 30.00 leaves 70.00 for the payer and 30.00 reaches
        // the shop.
        assertEquals(86, shadowOf(keys).getResultCode());
        assertEquals("70.00", payer.accountMoney);
        assertEquals("30.00", shop.money);
        // Robolectric does not carry one screen's result to another, so the test hands 86 to the
        // order screen, which then starts the success screen and finishes.
        shadowOf(order).receiveResult(keypadIntent, 86, null);
        waitForNextScreen(PaySuccessDisplayActivity.class);
        assertTrue(order.isFinishing());
    }
}
