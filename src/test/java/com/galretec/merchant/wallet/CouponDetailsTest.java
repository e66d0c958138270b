/*
 * Robolectric tests of one owned coupon's details screen. A bought coupon shows a 12-digit check
 * code and refunds its sale price to the balance; a coupon with no spending threshold shows no
 * refund button.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.MyCouponItemDetailsActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One bought coupon with its code, and its refund to the balance; a free coupon, which offers no refund. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailsTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void aBoughtCouponShowsItsCodeAndIsRefunded() {
        Store.User user = Wallet.signIn(rule, "13800000701");
        PayRoutes.Coupon k = PayRoutes.of(rule.server).grantCoupon(user, "", "满50减10", "10", "50", 30);
        // The sale price is set after the grant; the refund must credit exactly 8.00.
        k.saleMoney = "8.00";

        MyCouponItemDetailsActivity one = Wallet.couponDetails(k);
        Wait.until("the coupon", () -> "满50减10".equals(text(one, R.id.tv_coupon_details_title)));
        // The QR label reads 核销码:, then a tab, then twelve digits.
        assertTrue(text(one, R.id.tv_coupon_details_qr).matches("核销码:\t\\d{12}"));
        assertEquals("待使用", text(one, R.id.tv_coupon_details_state));

        Wallet.refund(one);
        // Once refunded, the coupon's status is "4" and the screen closes itself.
        Wait.until("the refund", () -> "8.00".equals(user.accountMoney));
        assertEquals("4", k.status);
        Wait.until("the screen closed", one::isFinishing);
    }

    @Test
    public void aFreeCouponOffersNoRefund() {
        Store.User user = Wallet.signIn(rule, "13800000702");
        // A threshold of "0" shows as 无门槛, and no refund button is shown.
        PayRoutes.Coupon k = PayRoutes.of(rule.server).grantCoupon(user, "", "无门槛券", "5", "0", 30);

        MyCouponItemDetailsActivity one = Wallet.couponDetails(k);
        Wait.until("the coupon", () -> "无门槛".equals(text(one, R.id.tv_coupon_details_orderMoney)));
        assertEquals("待使用", text(one, R.id.tv_coupon_details_state));
        assertFalse(one.findViewById(R.id.btn_myCoupon_item_refund).isShown());
    }
}
