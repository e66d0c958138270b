/*
 * Tests the after-sale request list, PostScaleListActivity, and its detail screen,
 * PostScaleDetailActivity, against the stub server. Requests are created directly through
 * OrderRoutes.applyAfterSale on orders from OrderTestSupport.cupOrder. The tests then wait on the
 * RecyclerView adapter's count, because the list loads on its own. One test follows a row into the
 * detail and withdraws the request through two dialogs. The others cover a list that starts empty
 * and is reloaded on resume, and a list of twelve requests read across pages.
 */
package com.galretec.merchant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.PostScaleDetailActivity;
import com.galretec.merchant.ui.PostScaleListActivity;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** The after-sale requests (PostScaleListActivity) a page at a time, one of them, and withdrawing it. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleListTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Robolectric records the screens this application starts, and the test reads them through
     * shadowOf(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listOpensARequestUnderReviewWhichIsWithdrawn() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000041");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = OrderTestSupport.cupOrder(rule.server, user, "4");
        // Type "1" is what the row shows as the return-and-refund label checked below. The list
        // shows the request's tradeNo after its own prefix.
        OrderRoutes.AfterSale request = orders.applyAfterSale(o, "1", "商品质量问题", "", new String[0]);

        PostScaleListActivity list = Robolectric.buildActivity(PostScaleListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_postscale_list);
        Wait.until("the request", () -> rows.getAdapter().getItemCount() == 1);
        View row = OrderTestSupport.row(rows, 0);
        assertEquals("申请单号：" + request.tradeNo, ((TextView) row.findViewById(R.id.tv_post_order_id)).getText().toString());
        assertEquals("退货退款", ((TextView) row.findViewById(R.id.tv_post_order_status)).getText().toString());
        // The click only records the started intent, so the test builds the detail screen from
        // that intent itself.
        row.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        PostScaleDetailActivity detail = Robolectric.buildActivity(PostScaleDetailActivity.class, next).setup().get();
        TextView state = detail.findViewById(R.id.tv_drawback_status);
        Wait.until("the request's state", () -> "审核中".equals(state.getText().toString()));
        detail.findViewById(R.id.tv_cancel_return).performClick();
        // Withdrawing takes two dialogs: the confirmation prompt, then the success notice. The
        // request's status becomes "4" and the order's refundStatus "0" only after both.
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info2,
                "您将撤回本次申请，如果问题未解决，您还可以再次发起。确定继续吗？"));
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "撤回成功"));
        assertEquals("4", request.status);
        assertEquals("0", o.refundStatus);
        assertTrue(detail.isFinishing());
        // The detail closes with result code 86, and the assertion requires exactly that code.
        assertEquals(86, shadowOf(detail).getResultCode());
    }

    @Test
    public void aRequestMadeAfterAnEmptyListShowsOnReturn() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000043");
        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<PostScaleListActivity> shown = Robolectric.buildActivity(PostScaleListActivity.class).setup();
        Wait.until("the no-requests text", () -> shown.get().findViewById(R.id.tv_post_no).getVisibility() == View.VISIBLE);

        OrderRoutes.of(rule.server).applyAfterSale(OrderTestSupport.cupOrder(rule.server, user, "4"), "1", "商品质量问题", "", new String[0]);
        // The request is made after the first, empty load. Only the reload on resume can show it,
        // which also swaps the empty text for the list.
        shown.pause().resume();
        RecyclerView rows = shown.get().findViewById(R.id.recycler_postscale_list);
        Wait.until("the request", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, shown.get().findViewById(R.id.tv_post_no).getVisibility());
        assertEquals(View.VISIBLE, shown.get().findViewById(R.id.refreshLayout_post).getVisibility());
    }

    @Test
    public void theNextPageOfRequestsFollowsTheFirst() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000042");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        Set<String> requests = new HashSet<>();
        // Each request needs its own order, so twelve orders give twelve distinct trade numbers.
        for (int i = 0; i < 12; i++) {
            OrderRoutes.GoodsOrder o = OrderTestSupport.cupOrder(rule.server, user, "4");
            requests.add("申请单号：" + orders.applyAfterSale(o, "1", "商品质量问题", "", new String[0]).tradeNo);
        }

        PostScaleListActivity list = Robolectric.buildActivity(PostScaleListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_postscale_list);
        // Drives the refresh layout to the following page, with 12 as the row total. Sets are
        // compared because row order is not asserted.
        Screens.nextPage(list.findViewById(R.id.refreshLayout_post), rows, 12);
        assertEquals(requests, new HashSet<>(Screens.rowTexts(rows, R.id.tv_post_order_id)));
    }
}
