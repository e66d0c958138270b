/*
 * Starts the main activity with a location fix in Shanghai and checks the home tab's first load
 * against the stub server. It checks that the county is stored and shown, that only that county's
 * shops are listed with the nearest first, and that the message badge, the hot goods, the push
 * alias, an area file and the update prompt all appear. Because the location fix is static, it is
 * cleared after each test. A second test checks that a version with a two-digit minor part is
 * still offered as an update.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.home.beans.ShopInfo;
import com.galretec.home.ui.NewHomeFragment;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.MessageRoutes;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.badgeview.BGABadgeable;

/** Job 2: on first start the home tab loads the areas, locates the member and shows the county's feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The fix is static on AMapLocationClient, so clearing it keeps it from leaking into the next
     * test.
     */
    @After
    public void clearFix() {
        AMapLocationClient.setHostFix(null);
    }

    @Test
    public void firstStartLocatesTheMemberAndShowsTheCountysFeed() {
        Store.User user = Tabs3.signIn(rule, "13900000002", "1");
        MallRoutes mall = MallRoutes.of(rule.server);
        PayRoutes pay = PayRoutes.of(rule.server);
        // Two shops in county 310101 and one in 310104. The fix falls in 310101, so the feed is
        // expected to hold two shops.
        pay.openShop(rule.server.store.addUser("13900000003"), "Far Shop", "3").place("310101", 31.25, 121.50, "Far Rd 9");
        pay.openShop(rule.server.store.addUser("13900000004"), "Near Shop", "5").place("310101", 31.231, 121.471, "Near Rd 1");
        pay.openShop(rule.server.store.addUser("13900000005"), "Other County", "5").place("310104", 31.19, 121.43, "Elsewhere");
        MessageRoutes.of(rule.server).notice("Opening week", "", "");
        // Rice, Oil and Tea are expected in the three header slots, matching their last arguments
        // 50, 20 and 5 from high to low. Soap, with 1, is left out.
        mall.addGoods("Tea", "30", 5);
        mall.addGoods("Rice", "20", 50);
        mall.addGoods("Soap", "10", 1);
        mall.addGoods("Oil", "40", 20);
        MessageRoutes.of(rule.server).send(user, "Hello", "Welcome");
        // Far above the app's own version, so the update prompt should show this info text.
        rule.server.store.androidVersion = "99.0.0";
        rule.server.store.androidVersionInfo = "Faster start";
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix sits at 31.23, 121.47. The near shop is 0.001° away on each axis: about 111 m
        // north and 95 m east, or roughly 146 m in all. The far shop is several kilometres away.
        AMapLocationClient.setHostFix(new AMapLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "", "021"));

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        NewHomeFragment home = (NewHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Waiting for exactly two shops confirms that the other county's shop was filtered out.
        Wait.until("the county's shops", () -> home.adapter.getData().size() == 2);

        // Area slot 1 is expected to hold the county taken from the fix.
        SingleArea area = DataManagerImpl.getDataManagerInstance(app).getSingleArea(1);
        assertEquals("310101", area.getCountryId());
        assertEquals("黄浦区", ((TextView) home.requireView().findViewById(R.id.tivCity)).getText().toString());
        assertEquals("Near Shop", ((ShopInfo) home.adapter.getData().get(0)).getShop_nickname());
        assertEquals("146m", ((ShopInfo) home.adapter.getData().get(0)).getDistance()); // as the other shop lists give it
        assertTrue(((BGABadgeable) home.requireView().findViewById(R.id.ivMessage)).isShowBadge());
        Wait.until("the hot goods", () -> "Rice".contentEquals(home.headerViewBinding.tvGood1Title.getText()));
        assertEquals("Oil", home.headerViewBinding.tvGood2Title.getText().toString());
        assertEquals("Tea", home.headerViewBinding.tvGood3Title.getText().toString());
        // The member's phone is expected as the alias in this preferences file once sign-in and
        // start are done.
        assertEquals(user.phone, app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(app.getFileStreamPath("uniPayArea.prop").exists());
        Dialog update = null;
        // Keeps the last showing dialog that has the download button, since other dialogs may also
        // be open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_download_Confirm) != null) update = d;
        }
        assertNotNull("the update prompt", update);
        assertEquals("Faster start", ((TextView) update.findViewById(R.id.tv_dialog_msg_info2)).getText().toString());
    }

    @Test
    public void aTwoDigitMinorVersionIsOfferedAsAnUpdate() {
        Tabs3.signIn(rule, "13900000006", "1");
        // Compared as numbers, 10 > 7, so 1.2.10 is newer. Compared as text, "10" sorts before
        // "7", so the prompt appears only if each part is compared numerically.
        rule.server.store.androidVersion = "1.2.10"; // the app is 1.2.7
        Mall3.inCity();
        // A stored location is set instead of a host fix, so this start does not depend on
        // AMapLocationClient.
        CacheDataUtil.getInstance().setCurrentLocation(app, "32.04,118.78");

        Robolectric.buildActivity(NewMainActivity.class).setup();
        Wait.until("the update prompt", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.btn_download_Confirm) != null));
    }
}
