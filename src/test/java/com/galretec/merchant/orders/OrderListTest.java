/*
 * Drives the order-list screens against the test server held by the rule. Each test signs a member
 * in, seeds orders through OrderRoutes, opens a screen with Robolectric and waits on the list
 * adapter before it reads any rows. One test deletes a completed order after two confirming
 * dialogs and expects the empty-state text. One checks that a refund in progress blocks deletion.
 * One loads further pages of twelve orders before and after the screen is stopped and restarted.
 * OrderTestSupport supplies the shared sign-in, dialog and row helpers.
 */
package com.galretec.merchant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.AllOrderActivity;
import com.galretec.merchant.ui.OrderOtherActivity;
import com.galretec.merchant.ui.OrderStatusDetailActivity;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** The order lists by status (OrderOtherActivity) and all orders (the me tab's 全部订单) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the by-status list with the status code in the key_order_status extra and returns its
     * RecyclerView. setup() takes the activity through create, start and resume before the list is
     * read.
     */
    private RecyclerView openList(String status) {
        OrderOtherActivity a = Robolectric.buildActivity(OrderOtherActivity.class,
                new Intent(app, OrderOtherActivity.class).putExtra("key_order_status", status)).setup().get();
        return a.findViewById(R.id.recycler_all_order);
    }

    @Test
    public void receivedListShowsItsOrdersAndDeletesOneAfterConfirming() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000011");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        // An order in status "3" is seeded as well, so the status-"4" list must filter: only the
        // second order may appear.
        orders.addItem(orders.addOrder(user, "3"), "7", "Tea", "30", 1);
        OrderRoutes.GoodsOrder received = orders.addOrder(user, "4");
        orders.addItem(received, "8", "Cup", "20", 2);

        RecyclerView list = openList("4");
        Wait.until("the received order", () -> list.getAdapter().getItemCount() == 1);
        View row = OrderTestSupport.row(list, 0);
        assertEquals("订单编号：" + received.alias, ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("交易完成", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        // The total is quantity times price: two cups at 20 give 40, shown with the currency
        // suffix.
        assertEquals("40布兜币", ((TextView) row.findViewById(R.id.tv_order_money)).getText().toString());

        // On this list btn_apply_refund deletes the order. The first dialog asks for confirmation
        // and the second reports success, and each must be confirmed in turn.
        row.findViewById(R.id.btn_apply_refund).performClick();
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info2, "确定要删除该订单吗？"));
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "删除成功"));
        assertTrue(received.deleted);
        // The no-data text sits outside the RecyclerView, so it is looked up from the list's
        // grandparent view.
        TextView noData = ((View) list.getParent().getParent()).findViewById(R.id.tv_nodata_order);
        Wait.until("the empty list", () -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOrderWithARefundUnderWayIsNotDeleted() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000012");
        OrderRoutes.GoodsOrder o = OrderTestSupport.cupOrder(rule.server, user, "4");
        // Marks a refund as in progress directly on the server's order, before the screen loads
        // it.
        o.refundStatus = "1";

        RecyclerView list = openList("4");
        Wait.until("the order", () -> list.getAdapter().getItemCount() == 1);
        OrderTestSupport.row(list, 0).findViewById(R.id.btn_apply_refund).performClick();
        // Only the refusal dialog appears and nothing is confirmed, so deleted must stay false.
        OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "当前状态不可进行删除订单?");
        assertFalse(o.deleted);
    }

    @Test
    public void ordersToReceiveLoadTheirNextPageAlsoAfterComingBack() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000013");
        Set<String> ids = new HashSet<>();
        // Collects each row label in the format the app shows, so the set can be compared with the
        // listed rows at the end.
        for (int i = 0; i < 12; i++) ids.add("订单编号：" + OrderTestSupport.cupOrder(rule.server, user, "3").alias);

        ActivityController<AllOrderActivity> screen = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent(app, AllOrderActivity.class).putExtra("radio_check_pos", 2)).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_all_order);
        SmartRefreshLayout refresh = screen.get().findViewById(R.id.refreshLayout_order);
        Screens.nextPage(refresh, list, 12);
        Screens.atRest(refresh);

        OrderTestSupport.row(list, 0).performClick();
        assertEquals(OrderStatusDetailActivity.class.getName(), Screens.nextScreen().getComponent().getClassName());
        // Stops and restarts the list screen, as when coming back from the detail screen, then
        // loads pages again to check that the list still reaches all 12.
        screen.pause().stop().restart().start().resume();
        Screens.nextPage(refresh, list, 12);
        // A set comparison ignores row order; each of the 12 seeded orders must be listed.
        assertEquals(ids, new HashSet<>(Screens.rowTexts(list, R.id.tv_order_id)));
    }
}
