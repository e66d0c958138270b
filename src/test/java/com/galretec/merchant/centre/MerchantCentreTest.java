/*
 * Exercises the merchant centre screen, NewShopCenterActivity, under Robolectric against a stub
 * server whose store each test edits before opening the screen. Each test seeds a user, and often
 * a shop, then signs in with Centre.signIn and builds the screen with open(). It then waits for
 * the dialog, next screen, toast or view text that the server's reply leads to. The user's idcard
 * and isShoper, the shop's status and the store's androidVersion decide which gate the screen
 * shows. Because these are read on each open, one test can walk several gates by changing the
 * store and opening again.
 */
package com.galretec.merchant.centre;

import static com.galretec.merchant.centre.Centre.app;
import static com.galretec.merchant.Screens.nextScreen;
import static com.galretec.merchant.centre.Centre.signIn;
import static com.galretec.merchant.centre.Centre.tap;
import static com.galretec.merchant.centre.Centre.waitForDialog;
import static com.galretec.merchant.centre.Centre.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.mine.ui.ADMarketingActivity;
import com.galretec.mine.ui.NewPrivateTrafficActivity;
import com.galretec.mine.ui.NewReceivingPaymentQrActivity;
import com.galretec.mine.ui.NewShopCenterActivity;
import com.galretec.merchant.ui.LoginActivity;
import com.galretec.merchant.ui.RealNameAuthenticateActivity;
import com.galretec.merchant.ui.SellerShopDecorationActivity;
import com.galretec.merchant.ui.SellerStationedAddActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The merchant centre that sign-in opens: its gates, dashboard, open status, update check and entries. */
@RunWith(RobolectricTestRunner.class)
public class MerchantCentreTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own rule and server,
     * and store changes do not carry between tests.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * An idcard is what moves the user past the real-name dialog in the first test, so users made
     * here start at the shop checks.
     */
    private Store.User merchant(String phone) {
        Store.User user = rule.server.store.addUser(phone);
        user.idcard = "110101199003070011";
        return user;
    }

    /**
     * setup() runs create, start and resume. The screen's server requests finish later, so callers
     * wait on dialogs or text rather than reading views at once.
     */
    private NewShopCenterActivity open() {
        return Robolectric.buildActivity(NewShopCenterActivity.class).setup().get();
    }

    /**
     * Casts the view to TextView, so a non-TextView id fails with ClassCastException rather than
     * returning text.
     */
    private static String text(NewShopCenterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A member who pays the shop from the balance, through the server's own payment path. */
    private void paidBy(PayRoutes.Shop shop, String phone, String money) throws Exception {
        // The payer needs a balance and pay password, because the payment is made from the account
        // with that password. Posting to collect_pay lets the server record the shop's income and
        // payment count itself. For example, 30.00 and 12.50 give the 42.50 and two payments
        // checked on the dashboard.
        Store.User payer = rule.server.store.addUser(phone);
        payer.accountMoney = "100.00";
        payer.payPassword = "123456";
        Centre.post(rule.server, "unipay/collect_pay.html", Map.of("token", rule.server.store.issueToken(payer),
                "shoper_id", shop.id, "money", money, "payment", "account", "paypass", "123456"));
    }

    /**
     * Each stage changes the account and opens the screen again. No idcard leads to the real-name
     * dialog; with an idcard but no shop, the shop-entry dialog; with isShoper "2", the
     * under-review dialog.
     */
    @Test
    public void gatesSendTheUserWhereTheAccountStands() {
        Store.User user = rule.server.store.addUser("13800000011");
        signIn(rule.server, user);
        NewShopCenterActivity a = open();
        tap(waitForDialog("您还未实名认证"), "确定");
        waitForScreen(RealNameAuthenticateActivity.class.getName());
        // Confirming also finishes the centre, so the user does not return to a screen they may
        // not use.
        assertTrue(a.isFinishing());

        a = open();
        tap(waitForDialog("您还未实名认证"), "取消");
        // The default passed to getBooleanExtra is true, so this passes only when the login intent
        // carries extra_auto_login set to false.
        assertFalse(waitForScreen(LoginActivity.class.getName()).getBooleanExtra("extra_auto_login", true));
        assertTrue(a.isFinishing());

        user.idcard = "110101199003070011";
        // The stages sign in again after each change to the user record.
        signIn(rule.server, user);
        open();
        tap(waitForDialog("您还未入驻商铺"), "确定");
        waitForScreen(SellerStationedAddActivity.class.getName());

        user.isShoper = "2";
        signIn(rule.server, user);
        a = open();
        tap(waitForDialog("您的商铺正在审核中"), "确定");
        assertFalse(waitForScreen(LoginActivity.class.getName()).getBooleanExtra("extra_auto_login", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDisabledShopClosesTheScreenAndAnIncompleteOneAsksForDecoration() {
        // The shop status is changed after sign-in and before opening, so the screen reads it when
        // it loads. Status "0" shows the disabled dialog and finishes; status "2" asks for
        // decoration and keeps the centre open.
        Store.User user = merchant("13800000012");
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        signIn(rule.server, user);
        shop.status = "0";
        NewShopCenterActivity a = open();
        tap(waitForDialog("商户被禁用"), "确定");
        assertTrue(a.isFinishing());

        shop.status = "2";
        a = open();
        tap(waitForDialog("商户信息不足"), "确定");
        waitForScreen(SellerShopDecorationActivity.class.getName());
        assertFalse(a.isFinishing());
    }

    @Test
    public void dashboardShowsTheShopAndTheEyeHidesTheIncome() throws Exception {
        Store.User user = merchant("13800000013");
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        paidBy(shop, "13800000014", "30.00");
        paidBy(shop, "13800000015", "12.50");
        signIn(rule.server, user);
        NewShopCenterActivity a = open();
        // The name is set only when the server's reply arrives, so the later field checks run
        // after it.
        Wait.until("the dashboard", () -> "Corner Shop".equals(text(a, R.id.tvName)));
        assertEquals("营业中", text(a, R.id.tvShopOpenStatus));
        assertEquals("42.50", text(a, R.id.tvWithDrawMoney));
        assertEquals("2笔", text(a, R.id.tvTodayPaymentCount));
        assertEquals("42.50", text(a, R.id.tvTotalIncome));

        // The first tap masks the income as "****". A second tap shows the figure again.
        a.findViewById(R.id.tvVisible).performClick();
        assertEquals("****", text(a, R.id.tvTotalIncome));
        Thread.sleep(600); // the eye ignores a second tap within half a second
        a.findViewById(R.id.tvVisible).performClick();
        assertEquals("42.50", text(a, R.id.tvTotalIncome));
    }

    @Test
    public void theStatusPopupClosesTheShopOnTheServer() {
        Store.User user = merchant("13800000016");
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        signIn(rule.server, user);
        NewShopCenterActivity a = open();
        // the layout's own caption reads 营业中 too: wait for the shop's name, which only the reply sets
        Wait.until("the dashboard", () -> "Corner Shop".equals(text(a, R.id.tvName)) && "营业中".equals(text(a, R.id.tvShopOpenStatus)));
        // Tapping the status opens a choice dialog. Picking the resting option posts the change,
        // which the server stores as businessStatus "0".
        a.findViewById(R.id.tvShopOpenStatus).performClick();
        tap(waitForDialog("休息中"), "休息中");
        Wait.until("the new status", () -> "0".equals(shop.businessStatus) && "休息中".equals(text(a, R.id.tvShopOpenStatus)));

        // A fresh screen reads the status from the server again, so this shows the change was kept
        // rather than only drawn.
        NewShopCenterActivity again = open();
        Wait.until("the kept status", () -> "休息中".equals(text(again, R.id.tvShopOpenStatus)));
    }

    @Test
    public void aNewerVersionOffersTheDownloadOnceStorageIsAllowed() {
        Store.User user = merchant("13800000017");
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        signIn(rule.server, user);
        // A server version above the installed one starts the update path. Without the storage
        // permission the screen only shows a toast asking for it.
        rule.server.store.androidVersion = "9.9.9";
        open();
        Wait.until("the storage request", () -> "请允许存储权限以便下载应用！".equals(Centre.toastText()));

        // With the permission granted, opening again goes on to the download dialog.
        shadowOf(app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        open();
        waitForDialog("立即下载");
    }

    @Test
    public void aNewestVersionWithATwoDigitPartOffersTheUpdate() {
        Store.User user = merchant("13800000019");
        PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        signIn(rule.server, user);
        // installed 1.2.7: 1.10.0 is newer, though it sorts first as text
        rule.server.store.androidVersion = "1.10.0";
        shadowOf(app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        open();
        waitForDialog("立即下载");
    }

    @Test
    public void entriesOpenTheirScreens() {
        Store.User user = merchant("13800000018");
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        shop.logo = rule.server.baseUrl() + "logo.png";
        signIn(rule.server, user);
        NewShopCenterActivity a = open();
        Wait.until("the dashboard", () -> "Corner Shop".equals(text(a, R.id.tvName)));
        // Drains the screens already started while loading, so each waitForScreen below sees only
        // the screen its own tap started.
        while (nextScreen() != null) {
        }
        // Pairs a view id name with the activity class name its tap should start. Names are
        // resolved through getIdentifier, which gives 0 for an unknown name, and the click then
        // fails with a NullPointerException.
        String[][] entries = {
                {"sbReceivingCode", NewReceivingPaymentQrActivity.class.getName()},
                {"sbPrivateTraffic", NewPrivateTrafficActivity.class.getName()},
                {"sbADMarketing", ADMarketingActivity.class.getName()},
                {"ivSettings", "com.galretec.merchant.ui.SellerCentreSettingActivity"},
                {"ivShopAvatar", "com.galretec.merchant.ui.SellerCentreSettingActivity"},
                {"tvWithDraw", "com.galretec.merchant.ui.SellerCentreBalanceActivity"},
                {"sbMyAddress", "com.galretec.merchant.ui.MyGoodsAddressActivity"},
                {"sbServiceCenter", "com.galretec.merchant.ui.OnlineCustomerServiceActivity"},
        };
        for (String[] e : entries) {
            a.findViewById(a.getResources().getIdentifier(e[0], "id", a.getPackageName())).performClick();
            Intent next = waitForScreen(e[1]);
            // Only the receiving-code entry is checked for the shop logo URL, which is passed on
            // as extra_logo_url.
            if (e[0].equals("sbReceivingCode")) assertEquals(shop.logo, next.getStringExtra("extra_logo_url"));
        }
    }
}
