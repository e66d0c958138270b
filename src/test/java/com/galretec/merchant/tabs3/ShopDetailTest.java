/*
 * Runs the shop-details screens against a stub server that the rule holds. Each test seeds the
 * server's store with users, a shop and a coupon. It then builds each screen with Robolectric from
 * the intent the previous screen started, read through Screens.awaitNextScreen or the activity's
 * shadow. Wait.until polls until a server reply has reached the views. The location fix on
 * AMapLocationClient is static, so it is set before the home tab is built and cleared after every
 * test.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.galretec.home.ui.NewHomeFragment;
import com.galretec.home.ui.NewShopDetailsActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.StoreCouponItemDetailsActivity;
import com.galretec.merchant.ui.StoreDetailsNavActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.SellerRoutes;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Job 4: a nearby shop of the home feed opens its details: call, navigate, its coupons and its description. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
    /**
     * Gives each test a fresh stub server. Its store is where the data is seeded, and where later
     * state is read back.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearFix() {
        // The fix is static on the client, so without this reset it would carry into later tests,
        // such as the city picker test that expects no fix at first.
        AMapLocationClient.setHostFix(null);
    }

    @Test
    public void nearbyShopShowsItsDetailsCouponsAndDescription() {
        // This is the shopper; the shop below belongs to a second user added to the store.
        Tabs3.signIn(rule, "13900000041", "1");
        // The rate "5" comes back on the details screen as "赠送5%布兜币". The place puts the shop
        // right beside the fix set below (31.231, 121.471 against 31.23, 121.47).
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(rule.server.store.addUser("13900000043"), "Noodle House", "5")
                .place("310101", 31.231, 121.471, "Near Rd 1");
        shop.phone = "02161234567";
        shop.hours = "09:00-21:00";
        shop.info = "Hand-pulled noodles";
        // Two images give the details banner a real count of 2.
        shop.images.put("1", "front.png");
        shop.images.put("2", "hall.png");
        // The values "10" and "50" come back later as "￥10.00" and as the "满￥50.00" thresholds on
        // the row and the coupon screen.
        SellerRoutes.ShopCoupon coupon = SellerRoutes.of(rule.server).addCoupon(shop.id, "Lunch coupon", "10", "50", "0");
        // These permissions and the enabled GPS provider are in place before the main screen is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationClient.setHostFix(new AMapLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "", "021"));

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The home tab is the host's first fragment.
        NewHomeFragment home = (NewHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The feed arrives asynchronously, and exactly one shop must be listed before a row is
        // clicked.
        Wait.until("the nearby shop", () -> home.adapter.getData().size() == 1);
        // Adapter positions count the header rows first, so the first shop row sits at the header
        // count. Tabs3.row measures and lays the list out at 1080 wide so that the row view
        // exists.
        Tabs3.row(home.requireView().findViewById(R.id.recyclerView), home.adapter.getHeaderLayoutCount()).performClick();
        // The click only starts an intent, and the details activity is built from it next so that
        // it gets the row's extras.
        Intent open = Screens.awaitNextScreen();
        assertEquals(NewShopDetailsActivity.class.getName(), open.getComponent().getClassName());

        NewShopDetailsActivity details = Robolectric.buildActivity(NewShopDetailsActivity.class, open).setup().get();
        TextView phone = details.findViewById(R.id.tivPhone);
        // The phone text is the one field waited on. Once it matches, the other detail fields are
        // asserted directly.
        Wait.until("the shop's details", () -> "02161234567".contentEquals(phone.getText()));
        assertEquals("Noodle House", text(details.findViewById(R.id.tvShopName)));
        // The area names and the shop's street text run together with no separators.
        assertEquals("上海市上海市黄浦区Near Rd 1", text(details.findViewById(R.id.tvAddress)));
        assertEquals("赠送5%布兜币", text(details.findViewById(R.id.tivGive)));
        assertEquals("营业时间：09:00-21:00", text(details.findViewById(R.id.tivBusinessHours)));
        assertEquals(2, ((Banner<?, ?>) details.findViewById(R.id.banner)).getRealCount());

        phone.performClick();
        // The dialer intent is read from the details activity's own shadow rather than through
        // Screens.awaitNextScreen.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02161234567", dial.getDataString());
        details.findViewById(R.id.ivNavi).performClick();
        Intent nav = Screens.awaitNextScreen();
        assertEquals(StoreDetailsNavActivity.class.getName(), nav.getComponent().getClassName());
        // Building the navigation screen from its intent checks that the shop's name was passed
        // along.
        StoreDetailsNavActivity place = Robolectric.buildActivity(StoreDetailsNavActivity.class, nav).setup().get();
        assertEquals("Noodle House", text(place.findViewById(R.id.tv_storeDetails_shopName)));

        // The details screen holds its tabs as fragments: index 0 lists the coupons and index 1
        // holds the description.
        RecyclerView coupons = details.getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        // The coupon list gets its adapter only after the reply, so the wait checks both the
        // adapter and its count.
        Wait.until("the shop's coupon", () -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1);
        View row = Tabs3.row(coupons, 0);
        assertEquals("Lunch coupon", text(row.findViewById(R.id.tvCouponTitle)));
        assertEquals("满￥50.00可用", text(row.findViewById(R.id.tvDiscountRule)));
        assertEquals("立即领取", text(row.findViewById(R.id.tvBuyNow)));
        row.performClick();
        Intent couponScreen = Screens.awaitNextScreen();
        assertEquals(StoreCouponItemDetailsActivity.class.getName(), couponScreen.getComponent().getClassName());
        // The coupon screen gets the coupon's id under this key, and its title only appears after
        // the wait below.
        assertEquals(coupon.id, couponScreen.getStringExtra("key-coupon-store-details"));
        StoreCouponItemDetailsActivity couponDetails = Robolectric.buildActivity(StoreCouponItemDetailsActivity.class, couponScreen).setup().get();
        Wait.until("the coupon's detail", () -> "Lunch coupon".contentEquals(((TextView) couponDetails.findViewById(R.id.tv_coupon_details_title)).getText()));
        assertEquals("￥10.00", text(couponDetails.findViewById(R.id.tv_coupon_details_money)));
        assertEquals("满￥50.00使用", text(couponDetails.findViewById(R.id.tv_coupon_details_orderMoney)));

        assertEquals("Hand-pulled noodles", text(details.getFragments().get(1).requireView().findViewById(R.id.tvShopDetails)));
    }

    /** Before the details arrive, calling and navigating refuse; an unknown shop is said so; no banner shows the logo; no coupons say so. */
    @Test
    public void missingDetailsAndCouponsAreSaid() {
        Tabs3.signIn(rule, "13900000042", "1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No shop with id "999" is seeded, so the details request is refused with a toast.
        NewShopDetailsActivity gone = Robolectric.buildActivity(NewShopDetailsActivity.class, shopIntent("999")).setup().get();
        Wait.until("the refusal", () -> "商家不存在".equals(Tabs3.toastText()));
        // With no details loaded, tapping the phone or the navigation icon each gives a toast, and
        // Tabs3.toastText reads the latest one.
        gone.findViewById(R.id.tivPhone).performClick();
        assertEquals("暂未获取到商家电话", Tabs3.toastText());
        gone.findViewById(R.id.ivNavi).performClick();
        assertEquals("暂未获取到商家信息", Tabs3.toastText());

        // This shop has rate "0", no images and an empty street line.
        PayRoutes.Shop shop = PayRoutes.of(rule.server).openShop(rule.server.store.addUser("13900000044"), "Bare Shop", "0")
                .place("310101", 31.231, 121.471, "");
        NewShopDetailsActivity bare = Robolectric.buildActivity(NewShopDetailsActivity.class, shopIntent(shop.id)).setup().get();
        // The banner and the empty text are read only once the coupons fragment has a view.
        Wait.until("the coupons tab", () -> !bare.getFragments().isEmpty() && bare.getFragments().get(0).getView() != null);
        assertEquals(1, ((Banner<?, ?>) bare.findViewById(R.id.banner)).getRealCount()); // the logo stands in
        View empty = bare.getFragments().get(0).requireView();
        // The empty-state text appears only after the coupon reply, so it is polled for.
        Wait.until("the empty text", () -> Screens.withText(empty, "商家暂未发布优惠券") != null);
    }

    /** As the home feed's shop rows start it. */
    private Intent shopIntent(String shopId) {
        // The coordinates match the fix used above. Each extra is passed as a string.
        return new Intent(app, NewShopDetailsActivity.class).putExtra("extra_shop_id", shopId)
                .putExtra("extra_latitude", "31.23").putExtra("extra_longitude", "121.47");
    }

    private static String text(View v) {
        // Casts without a check, so a view that is not a TextView throws a ClassCastException.
        return ((TextView) v).getText().toString();
    }
}
