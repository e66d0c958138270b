/*
 * Robolectric tests for buying a shop's coupon with the balance and the pay password, and for what
 * follows the purchase. shopWithCoupon seeds a shop with a coupon sold for 8.00. keypadForCoupon
 * sets the member's pay password and balance, opens the buy screen through buyScreen, taps pay,
 * and builds the keypad from the captured intent. It stores the buy screen and that intent in the
 * buy and keys fields, so a test can hand the keypad's result back with receiveResult. The tests
 * check the balance deduction, the codes of the bought coupons and the bill, the refusals, a
 * merchant redeeming and counting coupons, and the popup shown to a member without a pay password.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.keypad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.shop.SellerCentreScreens;
import com.galretec.merchant.ui.BuyCouponActivity;
import com.galretec.merchant.ui.MyCouponItemDetailsActivity;
import com.galretec.merchant.ui.PaySuccessDisplayActivity;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.merchant.ui.SellerCentreCouponDetailsActivity;
import com.galretec.merchant.ui.SellerCentreCouponPublishActivity;
import com.galretec.merchant.ui.StoreDetailsActivity;
import com.galretec.merchant.ui.VerificationCouponActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.SellerRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Buying a shop's coupon from its details' coupon row: an order, then the balance paid through the pay-password keypad. */
@RunWith(RobolectricTestRunner.class)
public class BuyCouponTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /** A shop offering a coupon sold for 8.00. */
    private PayRoutes.Shop shopWithCoupon() {
        // The shop belongs to another user who never signs in, so the buyer is never also the
        // seller.
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(rule.server.store.addUser("13900000300"), "Near Noodles", "0");
        SellerRoutes.of(rule.server).addCoupon(shop.id, "Noodle coupon", "10.00", "50.00", "8.00");
        return shop;
    }

    /** A member with a pay password and a balance, on the buy screen of the shop's coupon, at the keypad. */
    private RandomNumberActivity keypadForCoupon(Store.User user, String balance, boolean two, PayRoutes.Shop shop) {
        // Both fields must be set before cacheProfile, so the cached copy carries them when the
        // screens open.
        user.payPassword = "135790";
        user.accountMoney = balance;
        Wallet.cacheProfile(user);
        buy = buyScreen(shop);
        // One tap on add takes the quantity to two, which the first test prices at ￥16.00 (2 ×
        // 8.00).
        if (two) buy.findViewById(R.id.tv_buyCoupon_add).performClick();
        buy.findViewById(R.id.btn_buyCoupon_pay).performClick();
        // The intent is kept in keys because the test later feeds the keypad's result back to buy
        // under it.
        keys = Wallet.waitForNextScreen(RandomNumberActivity.class);
        return Robolectric.buildActivity(RandomNumberActivity.class, keys).setup().get();
    }

    /** The buy screen of the shop's coupon, opened from the coupon row of the shop's details. */
    private BuyCouponActivity buyScreen(PayRoutes.Shop shop) {
        // the buy button of the shop's coupon row, as the shop's details list it (StoreCouponListFragment)
        Bundle store = new Bundle();
        // The store bundle travels inside one extra, Key_StoreItem_Bundle, together with fixed
        // coordinates.
        store.putString(StoreDetailsActivity.Key_StoreItem_ID, shop.id);
        store.putString(StoreDetailsActivity.Key_StoreItem_Latitude, "32.05");
        store.putString(StoreDetailsActivity.Key_StoreItem_Longitude, "118.79");
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class, new Intent(Wallet.app(),
                StoreDetailsActivity.class).putExtra(StoreDetailsActivity.Key_StoreItem_Bundle, store)).setup().get();
        // A one-slot array, because the lambda below cannot assign a local variable.
        RecyclerView[] coupons = new RecyclerView[1];
        // The coupon tab is clicked again on every poll, because its list and adapter may not
        // exist yet. The null checks keep the poll from failing before they do.
        Wait.until("the shop's coupon", () -> {
            details.findViewById(R.id.rb_storeDetails_coupon).performClick();
            coupons[0] = details.findViewById(R.id.recycler_storeCoupon_list);
            return coupons[0] != null && coupons[0].getAdapter() != null && coupons[0].getAdapter().getItemCount() == 1;
        });
        // The state view of the single row is tapped as that row's buy button.
        Wallet.row(coupons[0], 0).findViewById(R.id.tv_item_myCoupon_state).performClick();
        return Robolectric.buildActivity(BuyCouponActivity.class, Wallet.waitForNextScreen(BuyCouponActivity.class)).setup().get();
    }

    /**
     * Written only by keypadForCoupon; they stay null in tests that open the buy screen by
     * buyScreen alone.
     */
    private BuyCouponActivity buy;
    private Intent keys;

    private List<PayRoutes.Coupon> couponsOf(Store.User user) {
        List<PayRoutes.Coupon> mine = new ArrayList<>();
        // Scans every coupon on the stub server and keeps those whose owner phone matches the
        // member's.
        for (PayRoutes.Coupon k : PayRoutes.of(rule.server).coupons.values()) if (k.ownerPhone.equals(user.phone)) mine.add(k);
        return mine;
    }

    @Test
    public void buysTwoCouponsWithTheBalanceAndPayPassword() {
        Store.User user = Wallet.signIn(rule, "13800000301");
        RandomNumberActivity pad = keypadForCoupon(user, "50.00", true, shopWithCoupon());
        assertEquals("￥16.00", Wallet.text(buy, R.id.tv_buyCoupon_sum));

        // Enters the pay password set in keypadForCoupon.
        keypad(pad, "135790");
        Wait.until("the keypad's result", pad::isFinishing);
        // The keypad finishes with result code 86, and the same code is replayed to the buy screen
        // through the kept intent.
        assertEquals(86, shadowOf(pad).getResultCode());
        shadowOf(buy).receiveResult(keys, 86, null);
        Wallet.waitForNextScreen(PaySuccessDisplayActivity.class);

        // 50.00 − 16.00 = 34.00.
        assertEquals("34.00", user.accountMoney);
        List<PayRoutes.Coupon> mine = couponsOf(user);
        assertEquals(2, mine.size());
        assertEquals("Noodle coupon", mine.get(0).title);
        // Each bought coupon gets its own 12-character use code, and the two codes must differ.
        assertEquals(12, mine.get(0).useCode.length());
        assertNotEquals(mine.get(0).useCode, mine.get(1).useCode);
        // The newest bill on the stub store is taken as this purchase.
        Store.Bill bill = rule.server.store.bills.get(rule.server.store.bills.size() - 1);
        assertEquals("16.00", bill.money);
        assertEquals("2", bill.prefix);
    }

    @Test
    public void aCouponTheMerchantPublishesIsBoughtThenRedeemedByItsCheckCodeOrRefundedAsItsDetailsCount() {
        Store.User owner = Wallet.signIn(rule, "13800000303");
        // Each member's token is saved right after signing in, so a test can switch acting user
        // later by assigning ConstantOnly.token.
        String merchant = ConstantOnly.token;
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(owner, "Noodle House", "0");
        SellerCentreCouponPublishActivity publish = Robolectric.buildActivity(SellerCentreCouponPublishActivity.class).setup().get();
        SellerCentreScreens.fillCoupon(publish, "Noodle coupon", "8");
        publish.findViewById(R.id.btn_couponPublish_submit).performClick();
        // Waits for the publish screen to finish before the buyer starts.
        Wait.until("the published coupon", publish::isFinishing);

        Store.User user = Wallet.signIn(rule, "13800000304");
        String member = ConstantOnly.token;
        // Buys two of the coupon just published, so one can be redeemed and the other refunded.
        RandomNumberActivity pad = keypadForCoupon(user, "50.00", true, shop);
        keypad(pad, "135790");
        Wait.until("the keypad's result", pad::isFinishing);
        shadowOf(buy).receiveResult(keys, 86, null);
        Wallet.waitForNextScreen(PaySuccessDisplayActivity.class);
        PayRoutes.Coupon k = couponsOf(user).get(0);
        // A bought coupon stays valid for 30 days from today.
        assertEquals(LocalDate.now().plusDays(30), k.validUntil);

        // the merchant redeems it by its check code
        ConstantOnly.token = merchant;
        VerificationCouponActivity verify = Robolectric.buildActivity(VerificationCouponActivity.class).setup().get();
        EditText code = verify.findViewById(R.id.edt_verification_code);
        code.setText(k.useCode);
        // The IME done action looks the code up; the title then shows which coupon it found.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Wait.until("the coupon", () -> "Noodle coupon".equals(Wallet.text(verify, R.id.tv_couponVerify_title)));
        verify.findViewById(R.id.btn_couponVerify_certain).performClick();
        // The confirm dialog must be accepted before the status changes to "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        Wait.until("the redeemed coupon", () -> "2".equals(k.status));

        // the member refunds the other one, which the merchant's coupon details count as invalid (已失效)
        ConstantOnly.token = member;
        PayRoutes.Coupon other = couponsOf(user).get(1);
        MyCouponItemDetailsActivity refund = Wallet.couponDetails(other);
        Wait.until("the other coupon", () -> "Noodle coupon".equals(Wallet.text(refund, R.id.tv_coupon_details_title)));
        Wallet.refund(refund);
        Wait.until("the refund", () -> "4".equals(other.status));
        ConstantOnly.token = merchant;
        SellerCentreCouponDetailsActivity details = Robolectric.buildActivity(SellerCentreCouponDetailsActivity.class,
                new Intent(Wallet.app(), SellerCentreCouponDetailsActivity.class)
                        .putExtra(SellerCentreCouponDetailsActivity.Key_SellerCentre_CouponItem, k.offerId)).setup().get();
        // Both sold coupons count as delivered; the refunded one counts as invalid, so the counts
        // are 2张 and 1张.
        Wait.until("the coupon's counts", () -> "2张".equals(Wallet.text(details, R.id.tv_sellerCentre_deliverCnt)));
        assertEquals("1张", Wallet.text(details, R.id.tv_sellerCentre_invalidateCnt));
    }

    @Test
    public void wrongPayPasswordAndTooSmallBalanceAreRefused() {
        Store.User user = Wallet.signIn(rule, "13800000302");
        // One coupon at 8.00 against a 5.00 balance.
        RandomNumberActivity pad = keypadForCoupon(user, "5.00", false, shopWithCoupon());

        // The wrong password is refused first. The correct one then passes, only for the 5.00
        // balance to be refused.
        keypad(pad, "246802");
        Wait.until("the wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        keypad(pad, "135790");
        Wait.until("the balance refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // After both refusals the keypad stays open, the balance is unchanged, no coupon exists,
        // and every order stays at status "0".
        assertFalse(pad.isFinishing());
        assertEquals("5.00", user.accountMoney);
        assertEquals(0, couponsOf(user).size());
        for (PayRoutes.CouponOrder o : PayRoutes.of(rule.server).couponOrders.values()) assertEquals("0", o.status);
    }

    @Test
    public void thePayMethodPopupSendsAMemberWithoutAPayPasswordToSetOne() {
        // No pay password is set for this member, so the pay flow must stop at the hint.
        Wallet.signIn(rule, "13800000305");
        BuyCouponActivity screen = buyScreen(shopWithCoupon());
        screen.findViewById(R.id.lnr_buyCoupon_pay).performClick();
        // The popup is fetched from the application's shadow, as the latest popup window shown.
        shadowOf(Wallet.app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_popup_pay).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info2);
        assertEquals(AppConfig.passwordHint, message.getText().toString());
        // The hint appears before any order is placed on the server.
        assertTrue(PayRoutes.of(rule.server).couponOrders.isEmpty());
    }
}
