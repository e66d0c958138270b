/*
 * Robolectric tests that drive the seller centre screens against a stub server, with a seller
 * signed in and one 120.00 payment from the member at 13900000002 already made, so the dashboard
 * has figures to show. Each test builds an activity directly, follows the intents it starts
 * through Screens.nextScreen, and polls with Wait.until, since the shown values arrive only after
 * the stub server answers. Assertions check the rendered text and then the stub server's own
 * records, such as the shop's business status or a coupon's status.
 */
package com.galretec.merchant.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galretec.common.ui.CaptureChildActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.PrivateRateActivity;
import com.galretec.merchant.ui.SellerCentreActivity;
import com.galretec.merchant.ui.VerificationCouponActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The seller dashboard (figures, open/closed switch, private traffic) and redeeming a customer's coupon from it. */
@RunWith(RobolectricTestRunner.class)
public class SellerDashboardTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * StubServerRule; the helpers below reach its store and routes through rule.server.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();
    private Seller seller;

    @Before
    public void signIn() throws Exception {
        seller = new Seller(rule);
        // This single payment is what the dashboard test reads back: a count of 1 today and
        // ￥120.00 both as the withdrawable sum and as the total.
        seller.paidBy("13900000002", "Amy", "120.00");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null rather than failing when no dialog exists or the latest one is no longer
     * showing, so Wait.until can keep polling until a message dialog appears.
     */
    private static String shownMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d != null && d.isShowing() ? d.findViewById(R.id.tv_dialog_msg_info) : null;
        return msg == null ? null : msg.getText().toString();
    }

    /** A coupon of the given shop held by a customer, with its check code. */
    private PayRoutes.Coupon coupon(String shopId, String code) {
        // Relies on the member with this phone already being in the store before the test body
        // runs.
        Store.User amy = rule.server.store.usersByPhone.get("13900000002");
        // The test checks "5" as the ￥5.00 deduction and "20" as the ￥20.00 lowest spend.
        PayRoutes.Coupon k = PayRoutes.of(rule.server).grantCoupon(amy, shopId, "Tea voucher", "5", "20", 30);
        // Replaces the generated use code with a known one, so the test can scan or type it.
        k.useCode = code;
        return k;
    }

    @Test
    public void theDashboardShowsTheShopsFiguresAndClosesTheShop() {
        SellerCentreActivity centre = Robolectric.buildActivity(SellerCentreActivity.class).setup().get();
        // Only the shop name is polled; the figure assertions that follow assume the other labels
        // were filled in by the time the name shows.
        Wait.until("the figures", () -> "Corner Shop".equals(text(centre, R.id.tv_sellerCentre_name)));
        assertEquals("￥120.00", text(centre, R.id.tv_sellerCentre_withdraw));
        assertEquals("1笔", text(centre, R.id.tv_sellerCentre_profitDay));
        assertEquals("￥120.00", text(centre, R.id.tv_sellerCentre_profitSum));
        assertEquals("营业中", text(centre, R.id.tv_sellerCentre_openState));

        // Tapping the state label opens a popup whose content view is one text view offering the
        // other state; tapping that text sends the change.
        centre.findViewById(R.id.tv_sellerCentre_openState).performClick();
        TextView offer = (TextView) shadowOf(seller.app).getLatestPopupWindow().getContentView();
        assertEquals("休息中", offer.getText().toString());
        offer.performClick();
        Wait.until("the closed shop", () -> "休息中".equals(text(centre, R.id.tv_sellerCentre_openState)));
        // The stub server's shop record holds "0" once the screen shows the closed label.
        assertEquals("0", seller.shop.businessStatus);
    }

    @Test
    public void privateTrafficListsTheMembersTheSellerReferredAPageAtATime() {
        rule.server.store.usersByPhone.get("13900000002").invitedBy = seller.user.uid;
        // With Amy this makes 21 members invited by the seller; the new phones run from
        // "139000001" + 10 = 13900000110 to "139000001" + 29 = 13900000129.
        for (int i = 0; i < 20; i++) rule.server.store.addUser("139000001" + (10 + i)).invitedBy = seller.user.uid;
        SellerCentreActivity centre = Robolectric.buildActivity(SellerCentreActivity.class).setup().get();
        centre.findViewById(R.id.tv_private_rate).performClick();
        Intent next = Screens.nextScreen();
        assertEquals(PrivateRateActivity.class.getName(), next.getComponent().getClassName());
        PrivateRateActivity rate = Robolectric.buildActivity(PrivateRateActivity.class, next).setup().get();
        Wait.until("the count", () -> "私域流量人数：21".equals(text(rate, R.id.tv_private_count)));
        // Pages hold 10 rows, so 21 members load as 10, then 20, then 21 after two load-more
        // gestures.
        assertEquals(10, Seller.rows(rate, R.id.recycler_private_rate));
        Screens.loadMore(rate.findViewById(R.id.refreshLayout_private));
        Wait.until("the second page", () -> Seller.rows(rate, R.id.recycler_private_rate) == 20);
        Screens.loadMore(rate.findViewById(R.id.refreshLayout_private));
        Wait.until("the last page", () -> Seller.rows(rate, R.id.recycler_private_rate) == 21);
    }

    @Test
    public void aScannedCouponIsShownAndRedeemed() {
        PayRoutes.Coupon k = coupon(seller.shop.id, "123456789012");
        SellerCentreActivity centre = Robolectric.buildActivity(SellerCentreActivity.class).setup().get();
        centre.findViewById(R.id.tv_sellerCentre_verify).performClick();
        Intent next = Screens.nextScreen();
        assertEquals(VerificationCouponActivity.class.getName(), next.getComponent().getClassName());
        VerificationCouponActivity verify = Robolectric.buildActivity(VerificationCouponActivity.class, next).setup().get();

        // The camera permission is granted before the tap, so the tap is expected to open the
        // scanner screen rather than a permission request.
        shadowOf(seller.app).grantPermissions("android.permission.CAMERA");
        verify.findViewById(R.id.tv_verification_codeScan).performClick();
        Intent scanner = Screens.nextScreen();
        assertEquals(CaptureChildActivity.class.getName(), scanner.getComponent().getClassName());
        // Hands the scanner's result straight to the screen: a JSON payload of type coupon
        // carrying the code that was set on k.
        shadowOf(verify).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "{\"type\":\"coupon\",\"code\":\"123456789012\"}"));
        Wait.until("the coupon", () -> "Tea voucher".equals(text(verify, R.id.tv_couponVerify_title)));
        assertEquals("￥5.00", text(verify, R.id.tv_couponVerify_deduction));
        assertEquals("￥20.00", text(verify, R.id.tv_couponVerify_lowestConsume));

        verify.findViewById(R.id.btn_couponVerify_certain).performClick();
        // The confirm button opens a confirmation dialog; only its btnConfirm_exit button sends
        // the redemption.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        Wait.until("the result", () -> "核销成功".equals(shownMessage()));
        // The redeemed coupon's status becomes "2", the same value the refusal test sets on a used
        // coupon.
        assertEquals("2", k.status);
    }

    @Test
    public void unknownUsedOrOtherShopsCodesAreRefused() {
        // One coupon of this shop already marked used and one coupon of another shop; the first
        // case's code matches neither.
        coupon(seller.shop.id, "111122223333").status = "2";
        coupon("other-shop", "444455556666");
        VerificationCouponActivity verify = Robolectric.buildActivity(VerificationCouponActivity.class).setup().get();
        EditText code = verify.findViewById(R.id.edt_verification_code);
        // The third case types the other shop's code with spaces in it and expects the same
        // not-found message as an unknown code.
        String[][] cases = {{"999988887777", "优惠券不存在"}, {"111122223333", "该优惠券已使用或已失效"},
                {"4444 5555 6666", "优惠券不存在"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            // Sending IME_ACTION_DONE to the code field submits the lookup, as the keyboard's done
            // key would.
            code.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Wait.until(c[1], () -> c[1].equals(shownMessage()));
            // Dismissing makes shownMessage return null again, so the next case waits for its own
            // dialog instead of matching the previous one, which matters when two cases expect the
            // same message.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // confirming a refused code changes nothing either
        verify.findViewById(R.id.btn_couponVerify_certain).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        Wait.until("the refusal", () -> "优惠券不存在".equals(shownMessage()));
        // The other shop's coupon still has status "1", so neither the typed code nor the
        // confirmation redeemed it.
        assertEquals("1", PayRoutes.of(rule.server).coupons.values().stream()
                .filter(k -> k.useCode.equals("444455556666")).findFirst().get().status);
    }
}
