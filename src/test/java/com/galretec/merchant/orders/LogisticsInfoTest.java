/*
 * Tests the parcel tracking screen, LogisticsInfoActivity, reached from an order's detail screen.
 * track() opens the detail for a stub order, waits for the order's alias to load, taps the
 * tracking button, and builds the screen from the intent that tap started. The test adds an event
 * to the parcel the store keeps under the order's shipping number, then checks the courier name
 * and the event list's order. It also checks the empty-state text for a number with no parcel in
 * the store.
 */
package com.galretec.merchant.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.widgets.SettingBar;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.LogisticsInfoActivity;
import com.galretec.merchant.ui.OrderStatusDetailActivity;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tracking an order's parcel (LogisticsInfoActivity) through the tracking stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsInfoTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the order's detail and from it the tracking screen. */
    private LogisticsInfoActivity track(OrderRoutes.GoodsOrder o) {
        // The detail screen needs the order's status and id as extras. Waiting for the alias makes
        // sure the tracking button acts on the loaded order.
        OrderStatusDetailActivity detail = Robolectric.buildActivity(OrderStatusDetailActivity.class,
                new Intent(app, OrderStatusDetailActivity.class)
                        .putExtra("key_order_status", o.status).putExtra("key_order_id", o.id)).setup().get();
        SettingBar code = detail.findViewById(R.id.sbOrderCode);
        Wait.until("the order", () -> o.alias.equals(String.valueOf(code.getRightText())));
        detail.findViewById(R.id.btn_logistics_detail).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LogisticsInfoActivity.class, next).setup().get();
    }

    @Test
    public void showsTheParcelsEventsNewestFirstOrThatThereAreNone() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000031");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "3");
        orders.addItem(o, "7", "Tea", "30", 1);
        // addOrder has already registered a parcel under the order's shippingOrderNo. The event
        // added here makes two rows, so the parcel already held one.
        orders.parcels.get(o.shippingOrderNo).events.add(new String[]{"2026-01-02 09:00:00", "到达深圳转运中心"});

        LogisticsInfoActivity info = track(o);
        assertEquals("顺丰速运", ((TextView) info.findViewById(R.id.tv_logistics_company)).getText().toString());
        RecyclerView list = info.findViewById(R.id.recycler_logistics_info);
        Wait.until("the parcel's events", () -> list.getAdapter().getItemCount() == 2);
        TextView newest = OrderTestSupport.row(list, 0).findViewById(R.id.tv_logistics_item_content);
        // Row 0 holds the added event, which shows the list is newest first.
        assertEquals("到达深圳转运中心", newest.getText().toString());

        // a parcel number the tracking service does not know
        OrderRoutes.GoodsOrder lost = orders.addOrder(user, "3");
        orders.addItem(lost, "7", "Tea", "30", 1);
        // The parcel was registered under the number addOrder gave, so changing the number here
        // leaves the tracking lookup with nothing to find.
        lost.shippingOrderNo = "SF0";
        View none = track(lost).findViewById(R.id.tv_no_logistics);
        Wait.until("no events", () -> none.getVisibility() == View.VISIBLE);
    }
}
