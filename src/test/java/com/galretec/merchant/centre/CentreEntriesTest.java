/*
 * Opens the merchant's receiving-QR and private-traffic screens against a stub server once
 * merchant() has added a user, opened a shop for them and signed them in. merchant() keeps that
 * shop in a field for the tests to read. The QR tests start the screen with the extra the centre
 * entry would pass, either the shop's logo URL or an empty string, and wait for the QR bitmap. One
 * of them first uploads a logo through the shop set-up screen so the shop has one. The traffic
 * test seeds referred and unreferred members and checks that paging ends at twelve rows without
 * loading any page twice.
 */
package com.galretec.merchant.centre;

import static com.galretec.merchant.centre.Centre.app;
import static com.galretec.merchant.centre.Centre.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.shop.SellerCentreScreens;
import com.galretec.merchant.ui.SellerShopDecorationActivity;
import com.galretec.mine.ui.NewPrivateTrafficActivity;
import com.galretec.mine.ui.NewReceivingPaymentQrActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The merchant centre's receiving QR and private-traffic screens. */
@RunWith(RobolectricTestRunner.class)
public class CentreEntriesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Set by merchant(); the tests read its nickname and logo.
     */
    private PayRoutes.Shop shop;

    /**
     * Must run before any screen is built, since signIn is what stores the token and profile in
     * the app's cache.
     */
    private Store.User merchant(String phone) {
        Store.User user = rule.server.store.addUser(phone);
        user.idcard = "110101199003070011";
        shop = SellerCentreScreens.openShop(rule.server, user);
        signIn(rule.server, user);
        return user;
    }

    @Test
    public void receivingQrShowsTheShopCodeWithItsLogo() throws Exception {
        merchant("13800000021");
        // the logo, uploaded on the shop's set-up screen
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SellerShopDecorationActivity form = Robolectric.buildActivity(SellerShopDecorationActivity.class).setup().get();
        // The shop-name field matching the shop's nickname shows the form has loaded the shop
        // before the photo is picked.
        Wait.until("the shop's set-up", () -> shop.nickname.contentEquals(((EditText) form.findViewById(R.id.edt_sellerStation_shopName)).getText()));
        SellerCentreScreens.pickPhoto(form, form.findViewById(R.id.iv_sellerStation_facade), "logo.png");
        ((CheckBox) form.findViewById(R.id.chk_sellerStation_protocol)).setChecked(true);
        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        // The form finishing marks the submit as done; shop.logo is read only after this.
        Wait.until("the saved logo", form::isFinishing);
        // as the centre's "receiving code" entry starts it, with the shop's logo
        NewReceivingPaymentQrActivity a = Robolectric.buildActivity(NewReceivingPaymentQrActivity.class,
                new Intent(app(), NewReceivingPaymentQrActivity.class).putExtra("extra_logo_url", shop.logo))
                .setup().get();
        ImageView qr = a.findViewById(R.id.ivQrImage);
        // Waits for both the QR drawable and the logo bitmap, which must be 64 pixels wide.
        Wait.until("the QR with the logo", () -> qr.getDrawable() instanceof BitmapDrawable && a.getLogoBitmap().getWidth() == 64);
        // The QR bitmap is 400 pixels wide.
        assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        // Saving the poster draws an RGB_565 bitmap, which Robolectric's legacy graphics can't
        // compress, and its native graphics load the app's native stand-in a second time.
    }

    @Test
    public void receivingQrOfAShopWithoutALogoShowsTheCode() {
        merchant("13800000023");
        // as the centre's entry starts it for a shop without a logo
        NewReceivingPaymentQrActivity a = Robolectric.buildActivity(NewReceivingPaymentQrActivity.class,
                new Intent(app(), NewReceivingPaymentQrActivity.class).putExtra("extra_logo_url", "")).setup().get();
        ImageView qr = a.findViewById(R.id.ivQrImage);
        // With an empty extra_logo_url the screen still has to produce a QR bitmap, and it is the
        // same 400 pixels wide as with a logo.
        Wait.until("the QR", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void privateTrafficListsTheReferredMembersAPageAtATime() throws Exception {
        Store.User user = merchant("13800000022");
        // Twelve members referred by the merchant, each phone number made unique by padding the
        // loop index to four digits.
        for (int i = 0; i < 12; i++) {
            rule.server.store.addUser(String.format("1390000%04d", i)).invitedBy = user.uid;
        }
        rule.server.store.addUser("13900009999"); // referred by no one
        NewPrivateTrafficActivity a = Robolectric.buildActivity(NewPrivateTrafficActivity.class).setup().get();
        TextView count = a.findViewById(R.id.tvyPrivateTraffic);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // The count label must read 12, counting only the referred members, and the first page
        // must already hold at least 10 rows.
        Wait.until("the first page", () -> "12".equals(count.getText().toString()) && list.getData().size() >= 10);
        if (list.getData().size() < 12) a.onLoadMore(); // the list may already have asked for more itself
        // Exactly 12 means the remaining two rows arrived.
        Wait.until("the second page", () -> list.getData().size() == 12);
        // The pause gives a repeated page load time to arrive; a second copy of either page would
        // push the size past 12.
        Thread.sleep(300);
        Wait.until("no page twice", () -> list.getData().size() == 12);
    }
}
