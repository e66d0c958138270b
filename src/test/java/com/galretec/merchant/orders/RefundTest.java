/*
 * Walks a refund request from the order detail screen through DrawbackOnlyActivity against the
 * test server. The test seeds an order in status "2" and waits for the detail screen to show it.
 * It then follows the started intent into the refund form and submits once without a reason to get
 * the prompt. Next it picks the second loaded reason, adds a remark and submits again. It checks
 * the server's after-sale record, the order's refund status, and that the form finishes with
 * result code 86.
 */
package com.galretec.merchant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.widgets.SettingBar;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.DrawbackOnlyActivity;
import com.galretec.merchant.ui.OrderStatusDetailActivity;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Asking for a refund of an order not yet shipped (DrawbackOnlyActivity). */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the screen's private arrayReason field by reflection so the test can wait for the
     * reasons to arrive. A renamed or missing field fails the test as an AssertionError rather
     * than a checked exception.
     */
    private static Object loadedReasons(DrawbackOnlyActivity a) {
        try {
            java.lang.reflect.Field f = DrawbackOnlyActivity.class.getDeclaredField("arrayReason");
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aReasonIsNeededThenTheRefundRequestIsRecorded() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000051");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "2");
        orders.addItem(o, "7", "Tea", "30", 1);
        OrderStatusDetailActivity detail = Robolectric.buildActivity(OrderStatusDetailActivity.class,
                new Intent(app, OrderStatusDetailActivity.class)
                        .putExtra("key_order_status", o.status).putExtra("key_order_id", o.id)).setup().get();
        SettingBar code = detail.findViewById(R.id.sbOrderCode);
        // Waits until the detail screen shows the order's alias, which comes from the server,
        // before tapping the refund button.
        Wait.until("the order", () -> o.alias.equals(String.valueOf(code.getRightText())));
        detail.findViewById(R.id.btn_apply_drawback).performClick();
        // The tap only records the started intent. The form is then built from that same intent,
        // so it carries the detail screen's extras.
        Intent refund = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawbackOnlyActivity.class.getName(), refund.getComponent().getClassName());
        DrawbackOnlyActivity a = Robolectric.buildActivity(DrawbackOnlyActivity.class, refund).setup().get();

        // Submitting with no reason chosen must be refused with this prompt before the request is
        // recorded.
        a.findViewById(R.id.btn_submit_return).performClick();
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "请选择退款原因"));

        // the reason popup is built from the reasons loaded when the screen opened
        Wait.until("the reasons", () -> loadedReasons(a) != null);
        a.findViewById(R.id.linear_return_reason).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        // Retries until a popup exists and its reason list holds three entries.
        Wait.until("the reasons", () -> (popup[0] = shadowOf(app).getLatestPopupWindow()) != null
                && ((RecyclerView) popup[0].getContentView().findViewById(R.id.recycler_status_reason)).getAdapter().getItemCount() == 3);
        View content = popup[0].getContentView();
        // Position 1 is the second reason; the assertion further down shows which text it carries.
        OrderTestSupport.row(content.findViewById(R.id.recycler_status_reason), 1).findViewById(R.id.linear_return).performClick();
        // Closes the popup with the picked reason applied to the form.
        content.findViewById(R.id.btn_return_popop).performClick();
        ((EditText) a.findViewById(R.id.edit_drawback_explain)).setText("买重了");
        a.findViewById(R.id.btn_submit_return).performClick();

        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "申请已提交，请等待审核"));
        // This test records only one after-sale request, so the first value in the map is that
        // request.
        OrderRoutes.AfterSale request = orders.afterSales.values().iterator().next();
        assertEquals("拍错了/多拍了", request.reason);
        assertEquals("买重了", request.remark);
        assertEquals("0", request.type);
        assertEquals("1", o.refundStatus);
        assertTrue(a.isFinishing());
        assertEquals(86, shadowOf(a).getResultCode());
    }
}
