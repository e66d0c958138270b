/*
 * Tests the shop browsing screens against a stub server: nearby, hot, industry column, search and
 * details. Before each test the server gets three shops, two in the chosen district and one
 * outside it. Setup also stores the chosen area and a cached location, and sets a static location
 * fix that the teardown clears. Several tests first run the config service by hand to write
 * sellerConfig.prop, which supplies the industry popup's lists. Each test then builds a screen,
 * picks filters by clicking items in the latest popup window's list, and waits for the laid-out
 * rows to match.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.galretec.common.bean.HomeIndustry;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.services.ConfigIntentService;
import com.galretec.merchant.ui.HotStoresActivity;
import com.galretec.merchant.ui.IndustryStoresActivity;
import com.galretec.merchant.ui.NearbyStoresActivity;
import com.galretec.merchant.ui.SearchStoreActivity;
import com.galretec.merchant.ui.SearchStoreResultListActivity;
import com.galretec.merchant.ui.StoreDetailsActivity;
import com.galretec.merchant.widgets.ClearEditText;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.SellerRoutes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browsing shops from the four-tab app's home: nearby with filters, search, details. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * A fresh stub server per test, so shops opened here never reach another test.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void inXuanwu() {
        // the area the home tab keeps as chosen, and its last location fix
        CacheDataUtil.getInstance().getDataManager(app)
                .updateAreaIsSelected("320000", "江苏省", "320100", "南京市", "320102", "玄武区");
        // The cached location matches the fix set below, so both sources put the user at the same
        // point.
        CacheDataUtil.getInstance().setCurrentLocation(app, "32.0500,118.7900");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix is static; noFix clears it after each test so it cannot carry into the next one.
        AMapLocationClient.setHostFix(new AMapLocation(32.05, 118.79, "江苏省", "南京市", "玄武区", "中山路1号", "025"));

        PayRoutes shops = PayRoutes.of(rule.server);
        // Near Noodles sits 0.001 degrees of latitude north of the fix, about 110 m, in the chosen
        // district 320102.
        PayRoutes.Shop near = shops.openShop(rule.server.store.addUser("13900001111"), "Near Noodles", "3")
                .place("320102", 32.0510, 118.7900, "");
        // This text is what the details screen must show later.
        near.info = "Hand-pulled noodles since 1990";
        // This coupon is the one the details screen's coupon tab must list.
        SellerRoutes.of(rule.server).addCoupon(near.id, "Noodle coupon", "5", "30", "0");
        near.industry = "1_11"; // the industries of shoper/config.html (SellerRoutes): 餐饮美食-中餐
        // 5 sales against Far Flowers' 50 put this shop second among the hot shops.
        near.sales = 5;
        // Far Flowers lies 0.04 degrees north of the fix, about 4.4 km, so it ranks after Near
        // Noodles when closest comes first.
        PayRoutes.Shop far = shops.openShop(rule.server.store.addUser("13900002222"), "Far Flowers", "9")
                .place("320102", 32.0900, 118.7900, "");
        far.industry = "4_42"; // 购物-服装鞋帽
        far.sales = 50;
        // This shop is in district 320205, not the chosen 320102, so the area's listings hold only
        // the other two shops.
        shops.openShop(rule.server.store.addUser("13900003333"), "Wuxi Wares", "0").place("320205", 31.6000, 120.3000, "");
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /**
     * Walks the view tree depth first and adds every TextView with the id, nested ones included,
     * in child order.
     */
    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The list screens start loading through SmartRefreshLayout's timed auto-refresh. */
    @After
    public void noFix() {
        // Clears the static fix that inXuanwu set.
        AMapLocationClient.setHostFix(null);
    }

    private static List<String> rows(Activity a, int recyclerId) {
        // Shop rows show their names in this view.
        return rows(a, recyclerId, R.id.tv_item_workLog_title);
    }

    private static List<String> rows(Activity a, int recyclerId, int textId) {
        View list = a.findViewById(recyclerId);
        // Measuring and laying out the list is what creates its child rows, so the walk below has
        // rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list, textId);
    }

    @Test
    public void nearbyListsTheAreasShopsWhenNoFixComes() {
        // With an empty cached location and no fix, the screen must still list the district's two
        // shops.
        CacheDataUtil.getInstance().setCurrentLocation(app, "");
        AMapLocationClient.setHostFix(null);
        NearbyStoresActivity nearby = Robolectric.buildActivity(NearbyStoresActivity.class).setup().get();
        Wait.until("the area's shops", () -> rows(nearby, R.id.recycler_nearby_stores).size() == 2);
    }

    @Test
    public void nearbyListsTheAreasShopsClosestFirstAndSortsByDistanceOrRate() {
        NearbyStoresActivity nearby = Robolectric.buildActivity(NearbyStoresActivity.class).setup().get();
        Wait.until("the nearby shops", () -> rows(nearby, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Near Noodles", "Far Flowers")));

        // the rate filter, highest rate first
        nearby.findViewById(R.id.tv_nearBy_rate).performClick();
        // The filter's choices are reached through the latest popup window the app showed.
        ListView choices = shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_popup_filter_shop);
        // The test expects item 2 to put Far Flowers, opened with 9, ahead of Near Noodles, opened
        // with 3.
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        Wait.until("highest rate first", Tabs4.ticking(() -> rows(nearby, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Far Flowers", "Near Noodles"))));

        // the distance filter, closest first, once the last reload has settled (a filter reloads by autoRefresh)
        Screens.atRest(nearby.findViewById(R.id.refreshLayout));
        nearby.findViewById(R.id.tv_nearBy_distance).performClick();
        ListView distances = shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_popup_filter_shop);
        // Item 1 of the distance list gives closest first: Near Noodles, about 110 m away, before
        // Far Flowers at about 4.4 km.
        distances.performItemClick(distances.getAdapter().getView(1, null, distances), 1, 1);
        Wait.until("closest first", Tabs4.ticking(() -> rows(nearby, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Near Noodles", "Far Flowers"))));
    }

    @Test
    public void nearbyDropsTheCategoryOfTheIndustryLeft() {
        ConstantOnly.token = rule.server.store.issueToken(rule.server.store.addUser("13800000012"));
        ConfigIntentService.startActionFetchConfig(app, "", "");
        // Starting the action only records an intent. The service is built from that intent and
        // run here, and the test then waits for its file.
        Robolectric.buildService(ConfigIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The screen is built only after the configuration file exists, so the industry popup has
        // its lists.
        Wait.until("the stored configuration", () -> new File(app.getFilesDir(), "sellerConfig.prop").exists());
        NearbyStoresActivity nearby = Robolectric.buildActivity(NearbyStoresActivity.class).setup().get();
        Wait.until("the nearby shops", () -> rows(nearby, R.id.recycler_nearby_stores).size() == 2);

        nearby.findViewById(R.id.tv_nearBy_industry).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView categories = popup.findViewById(R.id.lv_popup_littleSort_filter);
        // Category 0 of the first industry keeps only the food shop, Near Noodles with 1_11.
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        Wait.until("the food shops", Tabs4.ticking(() -> rows(nearby, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Near Noodles"))));

        // shopping (购物) alone, then a pull reloads the list
        Screens.atRest(nearby.findViewById(R.id.refreshLayout));
        nearby.findViewById(R.id.tv_nearBy_industry).performClick();
        ListView industries = popup.findViewById(R.id.lv_popup_bigSort_filter);
        // Item 3, shopping, is chosen with no category. The category picked before must be
        // dropped, since no shop has both.
        industries.performItemClick(industries.getAdapter().getView(3, null, industries), 3, 3);
        ((SmartRefreshLayout) nearby.findViewById(R.id.refreshLayout)).autoRefresh();
        Wait.until("the shopping shops", Tabs4.ticking(() -> rows(nearby, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Far Flowers"))));
    }

    @Test
    public void hotShopsComeBestSellingFirstAndTheIndustryFromTheFetchedConfigFiltersThem() {
        // MainActivity's start fetches the merchant configuration into sellerConfig.prop
        ConstantOnly.token = rule.server.store.issueToken(rule.server.store.addUser("13800000011"));
        ConfigIntentService.startActionFetchConfig(app, "", "");
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ConfigIntentService.class, start).create().startCommand(0, 1);
        Wait.until("the stored configuration", () -> new File(app.getFilesDir(), "sellerConfig.prop").exists());

        HotStoresActivity hot = Robolectric.buildActivity(HotStoresActivity.class).setup().get();
        // Hot shops come by sales: Far Flowers with 50 before Near Noodles with 5.
        Wait.until("the hot shops", Tabs4.ticking(() -> rows(hot, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Far Flowers", "Near Noodles"))));

        Screens.atRest(hot.findViewById(R.id.refreshLayout));
        hot.findViewById(R.id.tv_nearBy_industry).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView industries = popup.findViewById(R.id.lv_popup_bigSort_filter);
        assertEquals(4, industries.getAdapter().getCount()); // the industries shoper/config.html lists (SellerRoutes)
        ListView categories = popup.findViewById(R.id.lv_popup_littleSort_filter);
        // Industry 0 and then its category 0 narrow the list to Near Noodles.
        industries.performItemClick(industries.getAdapter().getView(0, null, industries), 0, 0);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        Wait.until("the food shops", Tabs4.ticking(() -> rows(hot, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Near Noodles"))));

        // a home column of one industry lists that industry's shops only
        HomeIndustry column = new HomeIndustry();
        // Column id 4 is the parent part of Far Flowers' 4_42, so only that shop fits.
        column.setId("4");
        column.setName("购物");
        IndustryStoresActivity industry = Robolectric.buildActivity(IndustryStoresActivity.class,
                new Intent(app, IndustryStoresActivity.class).putExtra("industry-column", column)).setup().get();
        Wait.until("the industry's shops", Tabs4.ticking(() -> rows(industry, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Far Flowers"))));
    }

    @Test
    public void anIndustryOpenedButNotChosenLeavesTheHotShopsUnfiltered() {
        ConstantOnly.token = rule.server.store.issueToken(rule.server.store.addUser("13800000011"));
        ConfigIntentService.startActionFetchConfig(app, "", "");
        Robolectric.buildService(ConfigIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Wait.until("the stored configuration", () -> new File(app.getFilesDir(), "sellerConfig.prop").exists());
        HotStoresActivity hot = Robolectric.buildActivity(HotStoresActivity.class).setup().get();
        Wait.until("the hot shops", Tabs4.ticking(() -> rows(hot, R.id.recycler_nearby_stores).size() == 2));

        hot.findViewById(R.id.tv_nearBy_industry).performClick();
        // The popup is dismissed with no choice made; the distance filter after it must still list
        // both shops.
        shadowOf(app).getLatestPopupWindow().dismiss();
        Screens.atRest(hot.findViewById(R.id.refreshLayout));
        hot.findViewById(R.id.tv_nearBy_distance).performClick();
        ListView distances = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popup_filter_shop);
        distances.performItemClick(distances.getAdapter().getView(1, null, distances), 1, 1);
        Wait.until("both shops, closest first", Tabs4.ticking(() -> rows(hot, R.id.recycler_nearby_stores)
                .equals(Arrays.asList("Near Noodles", "Far Flowers"))));
    }

    /** More shops of the industry ("parentId_childId") in 玄武区, besides the two of inXuanwu. */
    private void openShops(int count, String industry) {
        for (int i = 0; i < count; i++) {
            // Each index gives a distinct phone, so each shop gets its own user.
            PayRoutes.of(rule.server).openShop(rule.server.store.addUser("1390000" + (4000 + i)), "Shop " + i, "1")
                    .place("320102", 32.0600, 118.7900, "").industry = industry;
        }
    }

    @Test
    public void nearbyLoadsItsNextPage() {
        // 10 more shops with no industry, plus the two district shops, make 12; the next page must
        // bring the count to 12.
        openShops(10, "");
        NearbyStoresActivity nearby = Robolectric.buildActivity(NearbyStoresActivity.class).setup().get();
        Screens.nextPage(nearby.findViewById(R.id.refreshLayout), nearby.findViewById(R.id.recycler_nearby_stores), 12);
    }

    @Test
    public void anIndustryColumnLoadsItsNextPage() {
        // 11 shopping shops plus Far Flowers make 12 in industry 4; Near Noodles, with 1_11, is
        // left out.
        openShops(11, "4_42");
        HomeIndustry column = new HomeIndustry();
        column.setId("4");
        column.setName("购物");
        IndustryStoresActivity shops = Robolectric.buildActivity(IndustryStoresActivity.class,
                new Intent(app, IndustryStoresActivity.class).putExtra("industry-column", column)).setup().get();
        Screens.nextPage(shops.findViewById(R.id.refreshLayout), shops.findViewById(R.id.recycler_nearby_stores), 12);
    }

    @Test
    public void searchKeepsTheKeywordAndFindsTheShopWhoseDetailsShowItsInfoAndCoupons() {
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
        ((ClearEditText) search.findViewById(R.id.edt_searchStores_content)).setText("Flowers");
        search.findViewById(R.id.btn_searchStores_search).performClick();
        // The keyword must be saved to the local search history by the time the results open.
        Wait.until("the saved keyword", () -> CacheDataUtil.getInstance().getDataManager(app)
                .getSearchWordByName("Flowers") != null);
        // The results screen is built from the intent the search started.
        Intent resultIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchStoreResultListActivity.class.getName(), resultIntent.getComponent().getClassName());
        SearchStoreResultListActivity result = Robolectric.buildActivity(SearchStoreResultListActivity.class, resultIntent).setup().get();
        // Of the district's shops, only Far Flowers has the keyword in its name.
        Wait.until("the found shop", Tabs4.ticking(() -> rows(result, R.id.recycler_searchStores_list_result)
                .equals(Arrays.asList("Far Flowers"))));

        // a nearby row opens the shop's details: name, description tab, coupons tab
        NearbyStoresActivity nearby = Robolectric.buildActivity(NearbyStoresActivity.class).setup().get();
        Wait.until("the nearby shops", () -> rows(nearby, R.id.recycler_nearby_stores).size() == 2);
        View list = nearby.findViewById(R.id.recycler_nearby_stores);
        ((ViewGroup) list).getChildAt(0).performClick();
        Intent detailsIntent = shadowOf(nearby).getNextStartedActivity();
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class, detailsIntent).setup().get();
        // The whole window is searched, because the description sits inside the details screen's
        // tab content rather than in one fixed view.
        Wait.until("the shop's details", () -> texts(details.getWindow().getDecorView(), R.id.tv_storeDetails_details)
                .contains("Hand-pulled noodles since 1990"));
        details.findViewById(R.id.rb_storeDetails_coupon).performClick();
        // The coupon tab must list the one coupon added for Near Noodles in setup.
        Wait.until("the shop's coupon", () -> rows(details, R.id.recycler_storeCoupon_list, R.id.tv_item_myCoupon_title)
                .equals(Arrays.asList("Noodle coupon")));
    }

    @Test
    public void theEnterKeySearchesOnce() {
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
        ClearEditText words = search.findViewById(R.id.edt_searchStores_content);
        words.setText("Flowers");
        // A full down and up key pair is sent, as one real press of Enter would send.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Wait.until("the saved keyword", () -> CacheDataUtil.getInstance().getDataManager(app)
                .getSearchWordByName("Flowers") != null);
        assertEquals(SearchStoreResultListActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // A second started activity would mean the key pair searched twice; null shows it searched
        // once.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
