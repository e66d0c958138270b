/*
 * Robolectric tests of taking money at the till and of the seller settings screen, run against a
 * stub server with a seller signed in. The post helper calls the stub server over HTTP as a member
 * would, so a test can get a payment code and pay the resulting order without a second app. The
 * scanner step is replaced by handing its result straight to the activity with receiveResult. The
 * tests then read the screen's dialogs and toasts and the stub server's shop and order records.
 */
package com.galretec.merchant.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.ui.CaptureChildActivity;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.home.beans.MyCouponItem;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.CollectMoneyQrActivity;
import com.galretec.merchant.ui.LoginActivity;
import com.galretec.merchant.ui.SellerCentreScanActivity;
import com.galretec.merchant.ui.SellerCentreScanPayCouponSelActivity;
import com.galretec.merchant.ui.SellerCentreSettingActivity;
import com.galretec.stubserver.Store;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Taking money at the till (collection QR, scanning a payment code, a coupon) and the seller settings. */
@RunWith(RobolectricTestRunner.class)
public class SellerTillTest {
    /**
     * A new rule, and so a new stub server, for each test method, since JUnit creates a new test
     * instance per test.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();
    private Seller seller;

    @Before
    public void signIn() {
        seller = new Seller(rule);
    }

    /**
     * Posts a form as the given member: a token issued for that member first, then the fields
     * taken as name, value pairs. For example "payment", "account", "paypass", "246801" adds
     * payment=account and paypass=246801; an odd count of fields throws
     * ArrayIndexOutOfBoundsException on the last name. The response is closed by the try block,
     * and its body is returned as raw text.
     */
    private String post(Store.User as, String path, String... fields) throws Exception {
        FormBody.Builder body = new FormBody.Builder().add("token", rule.server.store.issueToken(as));
        for (int i = 0; i < fields.length; i += 2) body.add(fields[i], fields[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(rule.server.baseUrl() + path).post(body.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Returns null when no dialog was shown or the latest one is no longer showing, so it can
     * serve as a Wait.until condition.
     */
    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void theCollectionQrShowsTheShopsCode() {
        CollectMoneyQrActivity qr = Robolectric.buildActivity(CollectMoneyQrActivity.class,
                new Intent(seller.app, CollectMoneyQrActivity.class).putExtra("seller-shop-image", "")).setup().get();
        ImageView code = qr.findViewById(R.id.iv_collectMoney_qrCode);
        // The QR code is drawn once a drawable is set on its view; the test waits only for that.
        Wait.until("the QR code", () -> code.getDrawable() != null);
        qr.findViewById(R.id.tv_collectMoney_saveImg).performClick();
        // Saving first asks for confirmation; the test checks the question and leaves the dialog
        // unanswered.
        assertEquals("是否要保存到手机吗?", ((TextView) shownDialog().findViewById(R.id.tv_dialog_msg_info2)).getText().toString());
    }

    @Test
    public void scanningACustomersPaymentCodeCollectsOnceTheCustomerPays() throws Exception {
        Store.User amy = rule.server.store.addUser("13900000002");
        // A balance of 100.00 covers the 25 collected below, and the pay password must match the
        // paypass sent later.
        amy.accountMoney = "100.00";
        amy.payPassword = "246801";
        // Asks the stub server for the member's payment code and takes info.qrcode from its JSON
        // reply.
        String qrcode = new JsonParser().parse(post(amy, "member/pay_code.html"))
                .getAsJsonObject().getAsJsonObject("info").get("qrcode").getAsString();

        SellerCentreScanActivity scan = Robolectric.buildActivity(SellerCentreScanActivity.class,
                new Intent(seller.app, SellerCentreScanActivity.class).putExtra("seller-logo-path", "")
                        .putExtra("seller-nick-name", "Corner Shop")).setup().get();
        ((EditText) scan.findViewById(R.id.edt_sellerScan_money)).setText("25");
        scan.findViewById(R.id.btn_sellerScan_scan).performClick();
        Intent scanner = Screens.nextScreen();
        assertEquals(CaptureChildActivity.class.getName(), scanner.getComponent().getClassName());
        // The payment code comes back as the scanner's codedContent, so the screen places an order
        // for the 25 typed above and waits for the customer.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", qrcode));
        TextView state = scan.findViewById(R.id.tv_sellerScan_state);
        Wait.until("the order", () -> "等待顾客付款".equals(state.getText().toString()));

        // The member pays from the account with the pay password; the stub server's reply contains
        // 0000 when the payment succeeds.
        assertTrue(post(amy, "unipay/pay_code_status_pay.html", "payment", "account", "paypass", "246801").contains("0000"));
        Wait.until("the success dialog", () -> {
            // Each poll moves the main looper's clock on by 2 seconds, so work the screen posted
            // with a delay gets to run; without it the paused looper's clock would not advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return shownDialog() != null;
        });
        // The dialog shows the amount as typed, ￥25, while the shop record holds it with two
        // decimals.
        assertEquals("￥25", ((TextView) shownDialog().findViewById(R.id.tv_dialog_payScan_menuAmount)).getText().toString());
        assertEquals("25.00", seller.shop.money);
    }

    @Test
    public void aCodeThatIsNoPaymentCodeOrAMissingAmountIsRefused() {
        SellerCentreScanActivity scan = Robolectric.buildActivity(SellerCentreScanActivity.class).setup().get();
        scan.findViewById(R.id.btn_sellerScan_scan).performClick();
        // With no amount typed, the scan tap only shows this toast.
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(R.id.edt_sellerScan_money)).setText("25");
        scan.findViewById(R.id.btn_sellerScan_scan).performClick();
        // A coupon payload where a payment code is expected is refused with a toast, and no order
        // reaches the stub server.
        shadowOf(scan).receiveResult(Screens.nextScreen(), Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "{\"type\":\"coupon\",\"code\":\"1\"}"));
        assertEquals("无法识别的付款码", ShadowToast.getTextOfLatestToast());
        assertTrue(com.galretec.stubserver.PayRoutes.of(rule.server).orders.isEmpty());
    }

    @Test
    public void theChosenCouponIsHandedBack() {
        ArrayList<MyCouponItem> coupons = new ArrayList<>();
        // Two coupons with ids 7 and 8 travel in the intent as parcelables, so the screen lists
        // them without asking the server.
        for (String id : new String[]{"7", "8"}) {
            MyCouponItem k = new MyCouponItem();
            k.setId(id);
            k.setTitle("Coupon " + id);
            k.setMoney("5.00");
            k.setOrder_money("20.00");
            k.setSale_money("0.00");
            k.setValidity_time("2030-01-01");
            coupons.add(k);
        }
        SellerCentreScanPayCouponSelActivity pick = Robolectric.buildActivity(SellerCentreScanPayCouponSelActivity.class,
                new Intent(seller.app, SellerCentreScanPayCouponSelActivity.class)
                        .putParcelableArrayListExtra(SellerCentreScanPayCouponSelActivity.Key_ScanPay_Coupon_List, coupons))
                .setup().visible().get();
        RecyclerView list = pick.findViewById(R.id.recycler_scanPay_couponSel);
        // Measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition; 1000 by 2000 pixels leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 is the coupon with id 8.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("￥5.00", ((TextView) pick.findViewById(R.id.tv_scanPay_couponSelMoney)).getText().toString());
        pick.findViewById(R.id.btn_scanPay_couponSelFinish).performClick();

        assertTrue(pick.isFinishing());
        // Finishing hands the chosen item back under selCouponItem in the result intent.
        MyCouponItem chosen = shadowOf(pick).getResultIntent().getParcelableExtra("selCouponItem");
        assertEquals("8", chosen.getId());
    }

    @Test
    public void settingsShowTheRealNameStatusAndLogOut() {
        // With an ID number on the seller, the settings screen is expected to show the verified
        // status.
        seller.user.idcard = "110101199003070011";
        SellerCentreSettingActivity settings = Robolectric.buildActivity(SellerCentreSettingActivity.class).setup().get();
        TextView validated = settings.findViewById(R.id.tv_setting_validate);
        Wait.until("the real-name status", () -> "(已认证)".equals(validated.getText().toString()));

        settings.findViewById(R.id.btn_setting_exit).performClick();
        // Confirming the logout clears the stored token to an empty string and starts
        // LoginActivity.
        shownDialog().findViewById(R.id.btnConfirm_exit).performClick();
        assertEquals("", CacheDataUtil.getInstance().getToken(seller.app));
        Intent login = Screens.nextScreen();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
