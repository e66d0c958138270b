/*
 * Edits an existing registration on the modify screen and checks what reaches the shop record on
 * the rule's server. Each test signs in, opens a shop and builds the screen, then waits for the
 * form to show values loaded from the server before editing anything. Submitting is retried inside
 * Wait.until, clicking again on each poll until the activity finishes. Assertions then read the
 * shop record directly, covering both edited fields and fields the form left alone.
 */
package com.galretec.merchant.shop;

import static com.galretec.merchant.shop.SellerCentreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.SellerStationedModifyActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing the registration on SellerStationedModifyActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SellerRegistrationEditTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void aNewPhotoAndPhoneAreSaved() throws Exception {
        // Granting storage and camera up front lets the photo pick run without a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Store.User user = signIn(rule.server, "13800000021");
        PayRoutes.Shop shop = openShop(rule.server, user);
        SellerStationedModifyActivity form = Robolectric.buildActivity(SellerStationedModifyActivity.class,
                new Intent(app(), SellerStationedModifyActivity.class)).setup().get();
        EditText phone = form.findViewById(R.id.edt_sellerStation_phone);
        // The phone field showing the shop's stored number shows that loading has finished; edits
        // are made only after that.
        Wait.until("the registration", () -> "13700000000".equals(phone.getText().toString()));

        pickPhoto(form, form.findViewById(R.id.iv_sellerStation_facade), "new-facade.jpg");
        // Two things must hold: the picked photo has landed under upload/apply/ in the server's
        // files, and the shop logo still points at its seeded file. Together they show that the
        // upload alone does not change the shop.
        Wait.until("the upload", () -> shop.logo.equals(rule.server.baseUrl() + "upload/logo/seed.jpg") && rule.server.store.files.keySet().stream().anyMatch(path -> path.startsWith("upload/apply/")));
        phone.setText("13711112222");
        ((EditText) form.findViewById(R.id.edt_sellerStation_sellerName)).setText("街角餐饮有限公司");
        ((CheckBox) form.findViewById(R.id.chk_sellerStation_protocol)).setChecked(true);
        // Clicks submit on every poll until the screen finishes, so a click that lands while
        // something is still pending is simply repeated.
        Wait.until("the saved registration", () -> {
            form.findViewById(R.id.btn_sellerStation_submit).performClick();
            return form.isFinishing();
        });

        assertEquals("13711112222", shop.phone);
        assertTrue(shop.logo, shop.logo.startsWith(rule.server.baseUrl() + "upload/apply/"));
        // Nickname and hours were not edited, so they keep the shop's stored values.
        assertEquals("街角小馆", shop.nickname);
        assertEquals("09:00-21:00", shop.hours);
    }

    @Test
    public void theSellerNameIsShownAndTheShopKeepsItsPosition() {
        Store.User user = signIn(rule.server, "13800000022");
        PayRoutes.Shop shop = openShop(rule.server, user);
        SellerStationedModifyActivity form = Robolectric.buildActivity(SellerStationedModifyActivity.class,
                new Intent(app(), SellerStationedModifyActivity.class)).setup().get();
        EditText sellerName = form.findViewById(R.id.edt_sellerStation_sellerName);
        // Waits until the seller name loaded from the server is shown before the form is
        // submitted.
        Wait.until("the seller name", () -> "街角餐饮有限公司".equals(sellerName.getText().toString()));
        ((CheckBox) form.findViewById(R.id.chk_sellerStation_protocol)).setChecked(true);
        Wait.until("the saved registration", () -> {
            form.findViewById(R.id.btn_sellerStation_submit).performClick();
            return form.isFinishing();
        });
        // Only the protocol box was ticked, so the submitted position must be the shop's stored
        // latitude and longitude.
        assertEquals("30.27,120.13", shop.latitude + "," + shop.longitude);
    }
}
