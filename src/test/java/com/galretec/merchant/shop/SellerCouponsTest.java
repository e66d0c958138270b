/*
 * Runs the shop's coupon screens under Robolectric against the rule's server. Before each test a
 * user signs in and a shop is opened; coupon writes coupons straight into the server's store, and
 * the tests then build the list, detail or publish activity and wait for its asynchronous loads.
 * rows advances the main looper while it polls, so refresh animations and callbacks finish before
 * item counts are read. Assertions check both the screen and the coupon records on the server,
 * which the tests look up by ids that count up from 1 in creation order.
 */
package com.galretec.merchant.shop;

import static com.galretec.merchant.shop.SellerCentreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.SellerCentreCouponDetailsActivity;
import com.galretec.merchant.ui.SellerCentreCouponListActivity;
import com.galretec.merchant.ui.SellerCentreCouponPublishActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.SellerRoutes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The shop's coupons: list, paging, on/off, detail and publishing, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SellerCouponsTest {
    /**
     * Supplies rule.server, whose store every helper and assertion here reads or writes.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The shop opened before each test; its id ties every seeded coupon to this shop.
     */
    private PayRoutes.Shop shop;

    @Before
    public void openShop() {
        // Signs in a fixed number and opens its shop before each test, so coupon has a shop id to
        // attach coupons to.
        shop = SellerCentreScreens.openShop(rule.server, signIn(rule.server, "13800000061"));
    }

    private SellerRoutes.ShopCoupon coupon(String title) {
        // The fields are set on the record that newCoupon returns, and the server is later read
        // through coupons, so the store record is edited directly. Every seeded coupon has the
        // same amounts; only the title differs.
        SellerRoutes.ShopCoupon k = SellerRoutes.of(rule.server).newCoupon(shop.id);
        k.title = title;
        k.money = "10.00";
        k.orderMoney = "50.00";
        k.saleMoney = "2.00";
        k.grantNum = "0";
        k.oneMaxReceive = "1";
        k.validityDay = "30";
        return k;
    }

    private SellerCentreCouponListActivity openList() {
        // Opens the list through the app's route for it; setup() runs the full create, start and
        // resume lifecycle.
        return Robolectric.buildActivity(SellerCentreCouponListActivity.class,
                route("/app/ui/SellerCentreCouponListActivity")).setup().get();
    }

    /** Waits for the list to hold that many rows, letting the refresh animations run. */
    private static RecyclerView rows(SellerCentreCouponListActivity list, int count) {
        RecyclerView rows = list.findViewById(R.id.recycler_sellerCentre_coupon);
        // Each poll idles the main looper for 100 ms so the refresh animation and posted adapter
        // updates can run. The count must match exactly, so 12 rows when 10 are expected keeps
        // waiting.
        Wait.until(count + " coupons", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.getAdapter().getItemCount() == count;
        });
        return rows;
    }

    private static String dialogText() {
        // Returns an empty string when there is no dialog or it lacks the message view, so a
        // Wait.until condition stays false instead of throwing.
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void theListPagesSwitchesACouponOffAndOpensItsDetail() {
        // Twelve coupons fill a first page of 10 and leave two for page 2. The list shows the
        // newest first, so row 0 is coupon 12.
        for (int i = 1; i <= 12; i++) coupon("券" + i);
        SellerCentreCouponListActivity list = openList();
        RecyclerView rows = rows(list, 10);
        assertEquals("券12", ((TextView) row(rows, 0).findViewById(R.id.tv_item_coupon_title)).getText().toString());
        // Pulling up loads page 2 and appends the two oldest coupons: 10 + 2 = 12 rows.
        Screens.loadMore(list.findViewById(R.id.refreshLayout_sellerCentre_coupon));
        rows(list, 12);

        // Row 0 is coupon 12, so its switch must set that record's status to 0 on the server. The
        // test waits for the store first, then for the success dialog.
        row(rows, 0).findViewById(R.id.btn_item_coupon_transform).performClick();
        Wait.until("the switch", () -> "0".equals(SellerRoutes.of(rule.server).coupons.get("12").status));
        Wait.until("the confirmation", () -> "操作成功".equals(dialogText()));

        // Row 1 is coupon 11, so the detail screen built from the captured intent must show its
        // title.
        row(rows, 1).findViewById(R.id.lnr_item_coupon_main).performClick();
        Intent detail = nextScreen();
        assertEquals(SellerCentreCouponDetailsActivity.class.getName(), detail.getComponent().getClassName());
        SellerCentreCouponDetailsActivity details = Robolectric.buildActivity(SellerCentreCouponDetailsActivity.class, detail).setup().get();
        TextView title = details.findViewById(R.id.tv_couponPublish_title);
        Wait.until("the coupon's detail", () -> "券11".equals(title.getText().toString()));
    }

    @Test
    public void aCouponIsPublishedOnceItsAmountsMakeSenseAndPagesTheList() {
        // The list is opened before any coupon exists, so its first load is empty. Coupons seeded
        // afterwards appear only when the list reloads after publishing.
        SellerCentreCouponListActivity list = openList();
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout_sellerCentre_coupon);
        Screens.atRest(refresh);
        rows(list, 0);
        // These ten get ids 1 to 10, which makes the published coupon id 11.
        for (int i = 1; i <= 10; i++) coupon("券" + i);
        list.findViewById(R.id.btn_toolbar_handle).performClick();
        Intent next = nextScreen();
        assertEquals(SellerCentreCouponPublishActivity.class.getName(), next.getComponent().getClassName());
        SellerCentreCouponPublishActivity publish = Robolectric.buildActivity(SellerCentreCouponPublishActivity.class, next).setup().get();
        publish.findViewById(R.id.btn_couponPublish_submit).performClick();
        Wait.until("the refusal", () -> "请输入特惠券名称".equals(dialogText()));

        // The price typed here, 12, is above the face value of 10.00, so submitting is refused.
        // Setting the price to 2 below lets the form through.
        fillCoupon(publish, "满50减10", "12");
        publish.findViewById(R.id.btn_couponPublish_submit).performClick();
        Wait.until("the refusal", () -> "售价不能大于面额".equals(dialogText()));

        ((EditText) publish.findViewById(R.id.edt_couponPublish_price)).setText("2");
        publish.findViewById(R.id.btn_couponPublish_submit).performClick();
        // The publish screen finishing marks success. The stored record shows the amounts with two
        // decimals and status 1.
        Wait.until("the published coupon", publish::isFinishing);
        SellerRoutes.ShopCoupon k = SellerRoutes.of(rule.server).coupons.get("11");
        assertEquals("满50减10 10.00/50.00/2.00 grant 0 days 30 status 1",
                k.title + " " + k.money + "/" + k.orderMoney + "/" + k.saleMoney + " grant " + k.grantNum
                        + " days " + k.validityDay + " status " + k.status);
        // the list reloads its first page, and the eleventh coupon is a pull-up away
        RecyclerView rows = rows(list, 10);
        // Newest first, so the just-published coupon is row 0 of the reloaded first page.
        assertEquals("满50减10", ((TextView) row(rows, 0).findViewById(R.id.tv_item_coupon_title)).getText().toString());
        Screens.loadMore(refresh);
        // Pulling up adds the one remaining coupon: 10 + 1 = 11 rows.
        rows(list, 11);
    }
}
