/*
 * Tests the shop set-up screen, both for a shop with nothing filled in and for editing an existing
 * one. Before each test a user signs in and a shop is opened; assertions read that shop's record
 * on the server. open builds the screen through its route and waits until the shop name loaded
 * from the server appears. The first test marks the shop with status 2 and blanks its fields,
 * fills every field, checks the stored values, and checks that the nearby-stores screen lists the
 * shop. The second checks the phone-format refusal, and checks that a submit keeps an address
 * changed on the server meanwhile.
 */
package com.galretec.merchant.shop;

import static com.galretec.merchant.shop.SellerCentreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.NearbyStoresActivity;
import com.galretec.merchant.ui.SellerShopDecorationActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Setting up and editing the shop on SellerShopDecorationActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopSetUpTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store.User user;
    private PayRoutes.Shop shop;

    @Before
    public void openShop() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        user = signIn(rule.server, "13800000031");
        shop = SellerCentreScreens.openShop(rule.server, user);
    }

    /** The set-up screen, once the shop's set-up from shoper/info.html fills it. */
    private SellerShopDecorationActivity open() {
        SellerShopDecorationActivity form = Robolectric.buildActivity(SellerShopDecorationActivity.class,
                route("/app/ui/SellerShopDecorationActivity")).setup().get();
        EditText name = form.findViewById(R.id.edt_sellerStation_shopName);
        // contentEquals compares the nickname with the EditText's CharSequence directly, so the
        // wait ends as soon as the loaded name is shown.
        Wait.until("the shop's set-up", () -> shop.nickname.contentEquals(name.getText()));
        return form;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void confirmTime(Activity a, int id) {
        a.findViewById(id).performClick();
        // Opens the time dialog and confirms its current value through the button found by its
        // text.
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private static String dialogText() {
        // Unlike a null-tolerant lookup, this throws if no dialog has been shown, so callers use
        // it only right after a refusal.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info)).getText().toString();
    }

    @Test
    public void aNewShopIsSetUpWithEveryField() throws Exception {
        // Status 2 and blank fields make the shop look as if it has never been set up, so every
        // value asserted below must come from this form.
        shop.status = "2";
        shop.logo = shop.industry = shop.hours = shop.week = shop.provinceId = shop.cityId = shop.countyId = "";
        shop.address = shop.latitude = shop.longitude = shop.info = "";
        SellerShopDecorationActivity form = open();
        ViewGroup content = form.findViewById(android.R.id.content);
        // The industry list arrives asynchronously, so the field is clicked on each poll until a
        // picker with the confirm text is in the content view.
        Wait.until("the industries", () -> {
            form.findViewById(R.id.tv_sellerStation_profession).performClick();
            return Screens.withText(content, "确定") != null;
        });
        confirmPicker(form);
        pickPhoto(form, form.findViewById(R.id.iv_sellerStation_facade), "shop.jpg");
        // A non-null tag on the facade image is taken as the finished upload.
        Wait.until("the uploaded photo", () -> form.findViewById(R.id.iv_sellerStation_facade).getTag() != null);
        type(form, R.id.edt_sellerStation_phone, "13700000001");
        confirmTime(form, R.id.tv_sellerStation_startTime);
        confirmTime(form, R.id.tv_sellerStation_endTime);
        ((GridView) form.findViewById(R.id.gv_sellerStation_week)).performItemClick(null, 6, 6);
        pickDistrict(form, R.id.tv_sellerStation_district);
        type(form, R.id.edt_sellerStation_address, "文三路1号");
        markOnMap(form, R.id.map_sellerStation_map);
        type(form, R.id.edt_sellerStation_details, "面馆");
        form.findViewById(R.id.tv_sellerStation_discount).performClick();
        confirmPicker(form);
        ((CheckBox) form.findViewById(R.id.chk_sellerStation_protocol)).setChecked(true);

        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        Wait.until("the set-up shop", () -> form.isFinishing());
        // Submitting moves status from 2 to 1. The confirmed pickers give industry 1_11, county
        // 330106 and return rate 5.
        assertEquals("1", shop.status);
        assertTrue(shop.logo, shop.logo.startsWith(rule.server.baseUrl() + "upload/logo/"));
        assertEquals("1_11", shop.industry);
        assertEquals("周日", shop.week);
        assertEquals("330106", shop.countyId);
        assertEquals("5", shop.returnPercent);

        // a member's nearby stores in that county list the shop
        CacheDataUtil.getInstance().getDataManager(app())
                .updateAreaIsSelected("330000", "浙江省", "330100", "杭州市", "330106", "西湖区");
        // Puts the member at the shop's own stored coordinates in the chosen county, so row 0 of
        // the nearby list is expected to be this shop.
        CacheDataUtil.getInstance().setCurrentLocation(app(), shop.latitude + "," + shop.longitude);
        NearbyStoresActivity nearby = Robolectric.buildActivity(NearbyStoresActivity.class).setup().get();
        TextView name = row(nearby.findViewById(R.id.recycler_nearby_stores), 0).findViewById(R.id.tv_item_workLog_title);
        assertEquals(shop.nickname, name.getText().toString());
    }

    @Test
    public void anEditSendsOnlyTheChangedFieldsAndChecksThePhone() {
        SellerShopDecorationActivity form = open();
        EditText phone = form.findViewById(R.id.edt_sellerStation_phone);
        Wait.until("the shop", () -> "13700000000".equals(phone.getText().toString()));
        ((CheckBox) form.findViewById(R.id.chk_sellerStation_protocol)).setChecked(true);
        // A short number with a dash fails the phone check, and the refusal appears as a dialog.
        phone.setText("0571-8888");
        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        assertEquals("请输入正确的服务电话", dialogText());

        // meanwhile the address changed elsewhere: an edit that leaves it alone keeps that
        shop.address = "文二路2号";
        phone.setText("13700000002");
        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        Wait.until("the saved shop", () -> form.isFinishing());
        // Only the phone changed, so the address set on the server after the form loaded survives
        // the save.
        assertEquals("13700000002", shop.phone);
        assertEquals("文二路2号", shop.address);
    }
}
