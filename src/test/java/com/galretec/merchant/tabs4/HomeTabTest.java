/*
 * Builds the main activity against the stub server with a fixed location fix and checks the home
 * tab. It covers the feed loaded for the located county, the unread badge, the update prompt, the
 * push alias, a pull to refresh, where the tab's entries lead, and the role checks on two entries.
 * Tests put data in the stub store and grant location before building the activity. The static
 * host fix is cleared after each test so it does not carry into the next one. Helpers find the
 * update dialog, compare the badge icon and rewrite the stored local profile.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.fragments.HomeFragment;
import com.galretec.merchant.ui.IndustryStoresActivity;
import com.galretec.merchant.ui.MainActivity;
import com.galretec.merchant.ui.MyBillRecordActivity;
import com.galretec.merchant.ui.PayPasswordSettingSmsNewActivity;
import com.galretec.merchant.ui.RealNameAuthenticateActivity;
import com.galretec.merchant.ui.StoreDetailsActivity;
import com.galretec.merchant.ui.SystemNoticeDetailsActivity;
import com.galretec.merchant.widgets.VerticalTextView;
import com.galretec.stubserver.MessageRoutes;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** The home tab: the located county's notices, columns and shops, the unread badge, a refresh; the role checks of its entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFix() {
        AMapLocationClient.setHostFix(null);
    }

    /**
     * Takes the top compound drawable of the message label (index 1 in left, top, right, bottom
     * order) and compares constant states. Drawables loaded from one resource share a constant
     * state, so this tells which icon is shown. A missing drawable counts as no match.
     */
    private boolean badge(View home, int icon) {
        Drawable top = ((TextView) home.findViewById(R.id.tv_home_message)).getCompoundDrawables()[1];
        return top != null && top.getConstantState() == app.getDrawable(icon).getConstantState();
    }

    @Test
    public void theHomeTabShowsTheCountysFeedAndAPullBringsItUpToDate() {
        Store.User user = Tabs4.signIn(rule, "13800000041");
        PayRoutes shops = PayRoutes.of(rule.server);
        // Two shops share the county the fix resolves to, at different distances, and a third sits
        // in another county. The list must hold only the first two: Near Noodles (about 0.001
        // degrees off the fix) before Far Flowers (0.02 and 0.03 degrees off).
        shops.openShop(rule.server.store.addUser("13900000042"), "Far Flowers", "0").place("310101", 31.25, 121.50, "");
        PayRoutes.Shop noodles = shops.openShop(rule.server.store.addUser("13900000043"), "Near Noodles", "0")
                .place("310101", 31.231, 121.471, "");
        shops.openShop(rule.server.store.addUser("13900000044"), "Other County", "0").place("310104", 31.19, 121.43, "");
        MessageRoutes news = MessageRoutes.of(rule.server);
        news.notice("Opening week", "", "All shops open");
        MessageRoutes.Message hello = news.send(user, "Hello", "Welcome");
        // A version of 99.0.0 is above the installed one, so the update prompt shows with this
        // info text.
        rule.server.store.androidVersion = "99.0.0";
        rule.server.store.androidVersionInfo = "Faster start";
        // Location permission and the fix are set before the activity is built, because the home
        // tab is created during setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.setHostFix(new AMapLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "", "021"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = null;
        // The last HomeFragment among the attached fragments is kept. If none is found, the null
        // fails at requireView below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        View view = home.requireView();
        View stores = view.findViewById(R.id.recycler_home_stores);
        Wait.until("the county's shops", () -> Tabs4.rows(stores, R.id.tv_item_workLog_title)
                .equals(Arrays.asList("Near Noodles", "Far Flowers")));
        // no area was chosen yet: the areas were fetched and kept, and the fix chose the county
        assertEquals(true, app.getFileStreamPath("uniPayArea.prop").exists());
        assertEquals("310101", DataManagerImpl.getDataManagerInstance(app).getSingleArea(1).getCountryId());
        assertEquals("黄浦区", ((TextView) view.findViewById(R.id.tv_home_location)).getText().toString());
        VerticalTextView notices = view.findViewById(R.id.vertical_home_announce);
        assertEquals("Opening week", ((TextView) notices.getCurrentView()).getText().toString());
        // The column and shortcut labels are checked in order because later clicks pick entries by
        // index.
        assertEquals(Arrays.asList("热销商品", "商家入驻", "邀请好友", "附近门店", "餐饮美食", "休闲娱乐", "生活服务", "购物"),
                Tabs4.rows(view.findViewById(R.id.recycler_home_column), R.id.tv_home_item_column));
        assertEquals(Arrays.asList("扫一扫", "付钱", "账单明细", "优惠券"),
                Tabs4.rows(view.findViewById(R.id.recycler_home_shortcut), R.id.tv_home_item_shortcut));
        assertEquals(true, badge(view, R.drawable.icon_news_new));
        // the update prompt of the feed's version, and the member's phone as push alias
        Dialog update = updateDialog();
        assertNotNull("the update prompt", update);
        assertEquals("Faster start", ((TextView) update.findViewById(R.id.tv_dialog_msg_info2)).getText().toString());
        assertEquals(user.phone, app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));

        // a pull to refresh brings the newest notice and clears the badge of the read message
        Map<String, Object> holiday = news.notice("Holiday hours", "", "Open till 18:00");
        // A newer notice is added and the message status changed before the refresh, so one pull
        // must show both changes.
        hello.status = "1";
        home.performRefresh();
        Wait.until("the refreshed feed", Tabs4.ticking(() ->
                "Holiday hours".contentEquals(((TextView) notices.getCurrentView()).getText()) && badge(view, R.drawable.icon_news1)));

        // the notice, a shop, a column and a shortcut open their screens
        notices.performClick();
        Intent notice = Screens.awaitNextScreen();
        assertEquals(SystemNoticeDetailsActivity.class.getName(), notice.getComponent().getClassName());
        // The notice screen gets the newest notice's id. The first shop row, Near Noodles, sends
        // its id inside a bundle.
        assertEquals(holiday.get("id"), notice.getStringExtra("system-notice-item"));
        Tabs4.row(stores, 0).performClick();
        Intent shop = Screens.awaitNextScreen();
        assertEquals(StoreDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(noodles.id, shop.getBundleExtra("key-store-item-bundle").getString("key-store-item-id"));
        // Column index 4 is the fifth label asserted above, and shortcut index 2 is the third.
        Tabs4.row(view.findViewById(R.id.recycler_home_column), 4).performClick();
        assertEquals(IndustryStoresActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());
        Tabs4.row(view.findViewById(R.id.recycler_home_shortcut), 2).performClick();
        assertEquals(MyBillRecordActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        // the update offered downloads from the address the feed gives
        Dialog offered = updateDialog();
        offered.findViewById(R.id.btn_download_Confirm).performClick();
        Wait.until("the downloaded update", () -> !offered.isShowing());
    }

    @Test
    public void aNewestVersionWithATwoDigitPartOffersTheUpdate() {
        Tabs4.signIn(rule, "13800000045");
        // installed 1.2.7: 1.10.0 is newer, though it sorts first as text
        rule.server.store.androidVersion = "1.10.0";
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.setHostFix(new AMapLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "", "021"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the column list to pass four rows so the home tab has finished loading before
        // the prompt is looked up.
        Wait.until("the feed", () -> Tabs4.rows(main.findViewById(R.id.recycler_home_column), R.id.tv_home_item_column).size() > 4);
        assertNotNull("the update prompt", updateDialog());
    }

    @Test
    public void aPullBeforeAnyAreaIsChosenEndsWithoutAFeed() {
        Tabs4.signIn(rule, "13800000046");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // no fix on this host: the areas are fetched and kept, but no county is chosen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The kept area file marks the end of the first load, so the pull starts only after it.
        // The test passes only if the refresh returns to its idle state with no county chosen.
        Wait.until("the areas kept", () -> app.getFileStreamPath("uniPayArea.prop").exists());
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout_home);
        refresh.autoRefresh();
        Wait.until("the pull's end", Tabs4.ticking(() -> refresh.getState() == RefreshState.None));
    }

    /** The newest update prompt that shows, else null. */
    private static Dialog updateDialog() {
        // Each showing dialog with a download button replaces the previous match, so the last one
        // in shown order is returned.
        Dialog update = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_download_Confirm) != null) update = d;
        }
        return update;
    }

    /**
     * Replaces the stored local profile with one holding only the phone, user type and
     * pay-password value. It runs after the activity is built, so the entries' role checks must
     * read these values at click time.
     */
    private void member(String phone, String userType, String paypass) {
        PersonalInfo local = new PersonalInfo();
        local.setTelephone(phone);
        local.setUser_type(userType);
        local.setPaypass(paypass);
        DataManagerImpl.getDataManagerInstance(app).updateLocalUser("user_info", local);
    }

    private static String latestDialogText(int textId) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(textId)).getText().toString();
    }

    @Test
    public void joiningAsAMerchantNeedsTheRoleAndARealNameAndPayingNeedsTheRoleAndAPayPassword() {
        Store.User user = Tabs4.signIn(rule, "13800000042");
        member(user.phone, "00", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View columns = main.findViewById(R.id.recycler_home_column);
        View shortcuts = main.findViewById(R.id.recycler_home_shortcut);
        assertEquals("商家入驻", Tabs4.rows(columns, R.id.tv_home_item_column).get(1));

        // With the first profile, joining leads to real-name verification and paying leads to
        // pay-password setup, each through a confirm dialog.
        Tabs4.row(columns, 1).performClick();
        assertEquals("您还未实名认证,去认证", latestDialogText(R.id.tv_dialog_msg_info2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        assertEquals(RealNameAuthenticateActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        Tabs4.row(shortcuts, 1).performClick();
        assertEquals(AppConfig.passwordHint, latestDialogText(R.id.tv_dialog_msg_info2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        assertEquals(PayPasswordSettingSmsNewActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        // a shop's own account can neither pay here nor join as a merchant
        member(user.phone, "01", "1");
        Tabs4.row(shortcuts, 1).performClick();
        assertEquals("当前角色无法使用该功能，请使用布扣小程序执行此操作", latestDialogText(R.id.tv_dialog_msg_info));
        member(user.phone, "02", "1");
        Tabs4.row(columns, 1).performClick();
        assertEquals(AppConfig.ISSELLER_ALERT, latestDialogText(R.id.tv_dialog_msg_info));
    }
}
