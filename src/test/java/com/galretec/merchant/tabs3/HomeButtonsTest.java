/*
 * Taps the home tab's buttons and checks where each leads. A member with a pay password opens
 * scan, the payment code and billing details. The bank card button is expected to show a "not open
 * yet" dialog instead. A second test checks that a member without a pay password, and then a
 * merchant, get a role toast and open no screen.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.ui.CaptureChildActivity;
import com.galretec.common.ui.PaymentActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.MyBillRecordActivity;
import com.galretec.merchant.ui.Pay2SellerScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the home tab's buttons: scan a shop's code, my payment code, billing details, "not open yet". */
@RunWith(RobolectricTestRunner.class)
public class HomeButtonsTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void homeButtonsOpenTheirScreens() {
        Tabs3.signIn(rule, "13900000011", "1");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).requireView();

        // The camera is granted before the scan tap, since the tap is expected to open the capture
        // screen.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        home.findViewById(R.id.tivScan).performClick();
        Intent scan = Screens.awaitNextScreen();
        assertEquals(CaptureChildActivity.class.getName(), scan.getComponent().getClassName());
        // Simulates the capture screen returning a collect code for shop 77. The home tab is
        // expected to open pay-to-seller with that id as "shop-id".
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "{\"type\":\"collect\",\"shoper_id\":\"77\"}"));
        Intent pay = Screens.awaitNextScreen();
        assertEquals(Pay2SellerScanActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("77", pay.getStringExtra("shop-id"));

        home.findViewById(R.id.tivPaymentCode).performClick();
        assertEquals(PaymentActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        home.findViewById(R.id.tivBillingDetails).performClick();
        assertEquals(MyBillRecordActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        // This button opens no screen, only a dialog, which is found as the most recent one.
        home.findViewById(R.id.tivBankCard).performClick();
        Dialog notOpen = ShadowDialog.getLatestDialog();
        assertTrue(notOpen.isShowing());
        assertTrue(texts(notOpen.getWindow().getDecorView()).contains("暂未开放，敬请期待"));
    }

    @Test
    public void merchantsMayNotScanAndNoPayPasswordMeansNoPaymentCode() {
        // With "0" there is no pay password, so the payment-code tap is expected to give the role
        // toast.
        Tabs3.signIn(rule, "13900000012", "0");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).requireView();
        home.findViewById(R.id.tivPaymentCode).performClick();
        assertEquals("当前角色无法使用该功能，请使用布扣小程序执行此操作", Tabs3.toastText());

        PersonalInfo merchant = new PersonalInfo();
        merchant.setUser_type("01");
        merchant.setPaypass("1");
        // Rewrites the local user as role "01" with a pay password, so the scan tap is refused on
        // the role alone.
        DataManagerImpl.getDataManagerInstance(main).updateLocalUser("user_info", merchant);
        // Cleared so that the next assertion cannot match the earlier toast.
        ShadowToast.reset();
        home.findViewById(R.id.tivScan).performClick();
        assertEquals("当前角色无法使用该功能，请使用布扣小程序执行此操作", Tabs3.toastText());
        Intent next;
        // Drains every started intent. Any intent with a component would be a screen, so none may
        // have one.
        while ((next = shadowOf(main.getApplication()).getNextStartedActivity()) != null) {
            assertNull(next.getComponent());
        }
    }

    /**
     * Depth-first collection of every TextView's text under v, one per line, so a dialog's message
     * can be searched without knowing its view id.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
