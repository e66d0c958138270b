/*
 * Exercises the merchant sign-up form from an empty screen to a stored application. Before each
 * test, storage, camera and location permissions are granted, a user signs in and the form is
 * opened through its route. fillForm enters every field the way a user would. It uses the shared
 * picker helpers, drives the popup time picker through pickTime, and calls waitForToast so each
 * photo upload is confirmed before the next step. One test supplies a fixed location, marks the
 * map, submits with the SMS code the server recorded, and checks the stored application. The other
 * submits incomplete or wrongly coded forms and checks that nothing is stored.
 */
package com.galretec.merchant.shop;

import static com.galretec.merchant.shop.SellerCentreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.contrarywind.view.WheelView;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.LoginActivity;
import com.galretec.merchant.ui.SellerStationedAddActivity;
import com.galretec.stubserver.ApplyRoutes;
import com.galretec.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Merchant sign-up on SellerStationedAddActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SellerSignUpTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store.User user;
    /**
     * The form built before each test; all helpers act on it.
     */
    private SellerStationedAddActivity form;

    @Before
    public void openTheForm() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        user = signIn(rule.server, "13800000011");
        // Opens the form through the app's route rather than a direct class intent.
        Intent intent = route("/app/ui/SellerStationedAddActivity");
        form = Robolectric.buildActivity(SellerStationedAddActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void pickTime(int id, int hour, int minute) {
        // Clicking the time field opens a popup, and the most recent popup window is taken to be
        // that one. Its confirm view then applies the hour and minute set on the picker.
        form.findViewById(id).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        TimePicker picker = popup.getContentView().findViewById(R.id.timePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        popup.getContentView().findViewById(R.id.tv_timePicker_certain).performClick();
    }

    /**
     * The toast count already used up by earlier waits within the current test.
     */
    private int toasts;

    private void waitForToast() {
        // Needs one toast beyond the count stored at the last wait, then stores the new count. For
        // example, the count goes 0 to 1 after the facade photo and 1 to 2 after the licence
        // photo.
        int before = toasts;
        Wait.until("a message", () -> ShadowToast.shownToastCount() > before);
        toasts = ShadowToast.shownToastCount();
    }

    /** Fills the whole form the way a merchant does; the position and the SMS code are left to the caller. */
    private void fillForm() throws Exception {
        // Each photo upload reports with a toast, and the test waits for it before picking the
        // next photo.
        pickPhoto(form, form.findViewById(R.id.iv_sellerStation_facade), "facade.jpg");
        waitForToast();
        pickPhoto(form, form.findViewById(R.id.licenceIv), "licence.jpg");
        waitForToast();
        type(R.id.edt_sellerStation_shopName, "街角小馆");
        type(R.id.edt_sellerStation_sellerName, "街角餐饮有限公司");
        type(R.id.edt_sellerStation_phone, "0571-88886666");
        // 9:05 and 21:30 become the business_hours value 09:05-21:30 checked in the first test.
        pickTime(R.id.tv_sellerStation_startTime, 9, 5);
        pickTime(R.id.tv_sellerStation_endTime, 21, 30);
        GridView week = form.findViewById(R.id.gv_sellerStation_week);
        // Grid positions 0 and 4 give the two-day business_week value checked in the first test.
        week.performItemClick(null, 0, 0);
        week.performItemClick(null, 4, 4);

        pickDistrict(form, R.id.tv_sellerStation_district);
        type(R.id.edt_sellerStation_address, "文三路100号");
        type(R.id.edt_sellerStation_details, "家常菜");
        // The rate picker is confirmed without changing it; the first test expects shop_rate 5.
        form.findViewById(R.id.tv_sellerStation_discount).performClick();
        confirmPicker(form);
        form.findViewById(R.id.tv_sellerStation_profession).performClick();
        // The industry wheel's first value is checked before confirming. The confirmed pick shows
        // as a two-level label and is sent as shop_industry 1_11.
        assertEquals("餐饮美食", first(form.findViewById(android.R.id.content), WheelView.class).getDisplayedValues()[0]);
        confirmPicker(form);
        type(R.id.managerNameEdt, "张三");
        type(R.id.managerPhoneEdt, "13900000011");
        ((CheckBox) form.findViewById(R.id.chk_sellerStation_protocol)).setChecked(true);
    }

    @After
    public void noFix() {
        // Clears the fixed location after each test so it cannot carry into the next one.
        AMapLocationClient.setHostFix(null);
    }

    @Test
    public void aCompleteFormIsSubmittedForReview() throws Exception {
        // the map screen's location layer centres it on this fix, where the merchant marks the shop
        AMapLocationClient.setHostFix(new AMapLocation(30.27, 120.13, "浙江省", "杭州市", "西湖区", "文三路100号", "0571"));
        fillForm();
        // The district label holds province, city and district separated by tabs; index 2 is the
        // district.
        assertEquals("西湖区", ((TextView) form.findViewById(R.id.tv_sellerStation_district)).getText().toString().split("\t")[2]);
        assertEquals("餐饮美食-中餐", ((TextView) form.findViewById(R.id.tv_sellerStation_profession)).getText().toString());
        markOnMap(form, R.id.map_sellerStation_map);
        form.findViewById(R.id.tvGetVerifiCode).performClick();
        // The code request is asynchronous, so the test waits until the server has recorded an
        // apply-purpose SMS for the operator phone, then types that code.
        Wait.until("the operator's SMS code", () -> rule.server.store.lastSms("13900000011", "apply") != null);
        type(R.id.verificationEdt, rule.server.store.lastSms("13900000011", "apply"));

        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        // A successful submit leads to the sign-in screen together with the confirmation toast.
        Intent next = waitForNextScreen("the sign-in screen after submitting");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("提交成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());

        ApplyRoutes.Application application = ApplyRoutes.of(rule.server).get(user.uid);
        Map<String, String> f = application.fields;
        // The application is stored as pending with status 0, and the user's isShoper becomes 2.
        // The form values sit under the server's field names; the three region ids are joined with
        // slashes for a single comparison.
        assertEquals("0", application.status);
        assertEquals("2", user.isShoper);
        assertEquals("街角小馆", f.get("shop_nickname"));
        assertEquals("1_11", f.get("shop_industry"));
        assertEquals("09:05-21:30", f.get("business_hours"));
        assertEquals("周一,周五", f.get("business_week"));
        assertEquals("330000/330100/330106", f.get("province_id") + "/" + f.get("city_id") + "/" + f.get("country_id"));
        assertEquals("5", f.get("shop_rate"));
        assertEquals("张三", f.get("operator_realname"));
        assertEquals("30.27/120.13", f.get("latitude") + "/" + f.get("longitude"));
    }

    @Test
    public void incompleteOrWronglyCodedFormsAreRefused() throws Exception {
        // With nothing filled in, the first check to fail is the facade photo, reported as a
        // toast.
        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        assertEquals("请选择店铺门面照片", ShadowToast.getTextOfLatestToast());

        fillForm();
        // A full form without a map mark is refused with a dialog, even though a code is typed.
        type(R.id.verificationEdt, "123456");
        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        assertEquals("请在地图上标注您的店铺位置", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dialog_msg_info)).getText().toString());

        markOnMap(form, R.id.map_sellerStation_map);
        // A fresh code goes to the operator phone, and the typed 123456 is expected not to match
        // it.
        rule.server.store.sendSms("13900000011", "apply");
        form.findViewById(R.id.btn_sellerStation_submit).performClick();
        Wait.until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal there is no application, and isShoper stays 0.
        assertNull(ApplyRoutes.of(rule.server).get(user.uid));
        assertEquals("0", user.isShoper);
    }
}
