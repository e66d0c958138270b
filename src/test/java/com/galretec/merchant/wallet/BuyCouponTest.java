package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.keypad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.BuyCouponActivity;
import com.galretec.merchant.ui.PaySuccessDisplayActivity;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;
import com.galretec.stubserver.StoreRoutes;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Buying a shop's coupon from its details' coupon row: an order, then the balance paid through the pay-password keypad. */
@RunWith(RobolectricTestRunner.class)
public class BuyCouponTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /** A member with a pay password and a balance, on the buy screen of a coupon sold for 8.00, at the keypad. */
    private RandomNumberActivity keypadForCoupon(Store.User user, String balance, boolean two) {
        user.payPassword = "135790";
        user.accountMoney = balance;
        Wallet.cacheProfile(user);
        StoreRoutes shops = StoreRoutes.of(rule.server);
        StoreRoutes.Shop shop = shops.addShop("Near Noodles", "320102", 32.0510, 118.7900);
        Map<String, Object> offer = shops.addCoupon(shop, "Noodle coupon", "10.00", "50.00", "8.00");
        // as the shop's coupon row hands it on (StoreCouponListFragment)
        Gson gson = new Gson();
        MyCouponItem item = gson.fromJson(gson.toJson(offer), MyCouponItem.class);
        buy = Robolectric.buildActivity(BuyCouponActivity.class, new Intent(Wallet.app(), BuyCouponActivity.class)
                .putExtra(BuyCouponActivity.Key_Coupon_Item, item)).setup().get();
        if (two) buy.findViewById(R.id.tv_buyCoupon_add).performClick();
        buy.findViewById(R.id.btn_buyCoupon_pay).performClick();
        keys = Wallet.waitForNextScreen(RandomNumberActivity.class);
        return Robolectric.buildActivity(RandomNumberActivity.class, keys).setup().get();
    }

    private BuyCouponActivity buy;
    private Intent keys;

    private List<PayRoutes.Coupon> couponsOf(Store.User user) {
        List<PayRoutes.Coupon> mine = new ArrayList<>();
        for (PayRoutes.Coupon k : PayRoutes.of(rule.server).coupons.values()) if (k.ownerPhone.equals(user.phone)) mine.add(k);
        return mine;
    }

    @Test
    public void buysTwoCouponsWithTheBalanceAndPayPassword() {
        Store.User user = Wallet.signIn(rule, "13800000301");
        RandomNumberActivity pad = keypadForCoupon(user, "50.00", true);
        assertEquals("￥16.00", Wallet.text(buy, R.id.tv_buyCoupon_sum));

        keypad(pad, "135790");
        Wait.until("the keypad's result", pad::isFinishing);
        assertEquals(86, shadowOf(pad).getResultCode());
        shadowOf(buy).receiveResult(keys, 86, null);
        Wallet.waitForNextScreen(PaySuccessDisplayActivity.class);

        assertEquals("34.00", user.accountMoney);
        List<PayRoutes.Coupon> mine = couponsOf(user);
        assertEquals(2, mine.size());
        assertEquals("Noodle coupon", mine.get(0).title);
        assertEquals(12, mine.get(0).useCode.length());
        assertNotEquals(mine.get(0).useCode, mine.get(1).useCode);
        Store.Bill bill = rule.server.store.bills.get(rule.server.store.bills.size() - 1);
        assertEquals("16.00", bill.money);
        assertEquals("2", bill.prefix);
    }

    @Test
    public void wrongPayPasswordAndTooSmallBalanceAreRefused() {
        Store.User user = Wallet.signIn(rule, "13800000302");
        RandomNumberActivity pad = keypadForCoupon(user, "5.00", false);

        keypad(pad, "246802");
        Wait.until("the wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        keypad(pad, "135790");
        Wait.until("the balance refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(pad.isFinishing());
        assertEquals("5.00", user.accountMoney);
        assertEquals(0, couponsOf(user).size());
        for (PayRoutes.CouponOrder o : PayRoutes.of(rule.server).couponOrders.values()) assertEquals("0", o.status);
    }
}
