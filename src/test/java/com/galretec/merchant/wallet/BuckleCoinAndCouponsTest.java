/*
 * Robolectric tests that drive the buckle-coin and coupon screens against the stub server that
 * StubServerRule supplies. Each test signs in a member, seeds the store with points movements or
 * granted coupons, builds the screen, and polls with Wait.until until the lists reach the expected
 * row counts, since the lists fill after the screen is set up. Pager pages are read from the
 * activity's fragment manager by index, and list() fetches one page's RecyclerView. The last test
 * shows that pausing and resuming the available-coupon screen reloads its list rather than
 * appending to it.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.text;
import static com.galretec.merchant.wallet.Wallet.waitForNextScreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.BuckleCoinItemDetailsActivity;
import com.galretec.merchant.ui.MyAvailableCouponActivity;
import com.galretec.merchant.ui.MyBuckleCoinActivity;
import com.galretec.merchant.ui.MyCouponActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

/** Buckle coins: the history by direction and one movement; my coupons by status. */
@RunWith(RobolectricTestRunner.class)
public class BuckleCoinAndCouponsTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /** The list of each page of a screen's pager, in page order. */
    private static RecyclerView list(List<Fragment> pages, int page, int id) {
        // Fragment.getView is null until the page's view has been created. The index is taken as
        // the pager position, so page 0 must be the first fragment the manager holds.
        View root = pages.get(page).getView();
        return root.findViewById(id);
    }

    @Test
    public void coinHistoryByDirectionAndOneMovement() {
        Store.User user = Wallet.signIn(rule, "13800000901");
        // user.points is set to the running balance before each movement: 5.00 in brings it to
        // 5.00, then 1.00 out leaves 4.00. That matches the count the screen is handed below.
        user.points = "5.00";
        Store.PointsEntry in = rule.server.store.addPoints(user, "scan", "1", "5.00");
        user.points = "4.00";
        // The first movement, with "1", is expected on the income page and this one, with "2", on
        // the spending page. That is why the three waits below expect 2, 1 and 1 rows.
        rule.server.store.addPoints(user, "system", "2", "1.00");

        // The header count comes from the intent extra, which the assertion below reads back as
        // 4.00.
        MyBuckleCoinActivity coins = Robolectric.buildActivity(MyBuckleCoinActivity.class,
                new Intent(Wallet.app(), MyBuckleCoinActivity.class).putExtra("buckle-coin-count", "4.00")).setup().get();
        assertEquals("4.00", text(coins, R.id.tv_myCoin_count));
        List<Fragment> pages = coins.getSupportFragmentManager().getFragments();
        // Pages 0, 1 and 2 hold all movements, income and spending. The totals must agree: 2 = 1 +
        // 1.
        Wait.until("all movements", () -> list(pages, 0, R.id.recycler_myCoin_list).getAdapter().getItemCount() == 2);
        Wait.until("income alone", () -> list(pages, 1, R.id.recycler_myCoin_list).getAdapter().getItemCount() == 1);
        Wait.until("spending alone", () -> list(pages, 2, R.id.recycler_myCoin_list).getAdapter().getItemCount() == 1);

        // The only income row is the scan movement, so the details intent must carry its id.
        Wallet.row(list(pages, 1, R.id.recycler_myCoin_list), 0).performClick();
        Intent details = waitForNextScreen(BuckleCoinItemDetailsActivity.class);
        assertEquals(in.id, details.getStringExtra("buckle-coin-item-id"));
        BuckleCoinItemDetailsActivity one = Robolectric.buildActivity(BuckleCoinItemDetailsActivity.class, details).setup().get();
        // The amount is shown signed, so a 5.00 income reads "+5.00"; the title is asserted for
        // the "scan" source.
        Wait.until("the movement", () -> "+5.00".equals(text(one, R.id.tv_buckleCoin_money)));
        assertEquals("扫码支付", text(one, R.id.tv_buckleCoin_title));
    }

    @Test
    public void myCouponsByStatus() {
        Store.User user = Wallet.signIn(rule, "13800000902");
        PayRoutes pay = PayRoutes.of(rule.server);
        // Three coupons with 30 days of validity: this one stays unused, the next is marked status
        // "2", and the third expires yesterday. That gives one row on each of the three pages.
        pay.grantCoupon(user, "", "满50减5", "5", "50", 30);
        pay.grantCoupon(user, "", "满20减2", "2", "20", 30).status = "2";
        pay.grantCoupon(user, "", "满10减1", "1", "10", 30).validUntil = LocalDate.now().minusDays(1);

        // the mine tab reaches the screen by its path
        Postcard path = ARouter.getInstance().build("/app/ui/MyCouponActivity");
        // Resolves the route table so the path's destination can be checked; the screen itself is
        // then built directly, without extras.
        LogisticsCenter.completion(path);
        assertEquals(MyCouponActivity.class, path.getDestination());
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        List<Fragment> pages = mine.getSupportFragmentManager().getFragments();
        Wait.until("unused", () -> list(pages, 0, R.id.recycler_myCoupon_list).getAdapter().getItemCount() == 1);
        Wait.until("used", () -> list(pages, 1, R.id.recycler_myCoupon_list).getAdapter().getItemCount() == 1);
        Wait.until("expired", () -> list(pages, 2, R.id.recycler_myCoupon_list).getAdapter().getItemCount() == 1);
    }

    @Test
    public void availableCouponsListEachCouponOnceOnReturn() {
        Store.User user = Wallet.signIn(rule, "13800000903");
        PayRoutes pay = PayRoutes.of(rule.server);
        pay.grantCoupon(user, "", "满50减5", "5", "50", 30);
        ActivityController<MyAvailableCouponActivity> screen = Robolectric.buildActivity(MyAvailableCouponActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_myAvailCoupon_list);
        Wait.until("the coupon", () -> list.getAdapter().getItemCount() == 1);

        // The second coupon is added only after the first load. A pause and resume must then show
        // 2 rows, not the 3 that appending to the old list would give.
        pay.grantCoupon(user, "", "满20减2", "2", "20", 30);
        screen.pause().resume();
        Wait.until("both coupons, each once", () -> list.getAdapter().getItemCount() == 2);
    }
}
