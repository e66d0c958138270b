/*
 * Tests the order detail screen, OrderStatusDetailActivity, for shipped orders: its fields, where
 * the after-sale button and a goods row lead, and confirming receipt. openDetail builds the screen
 * from the order's status and id, and each test waits for server data before it checks anything.
 * confirmReceipt taps the confirm button, builds the keypad screen it starts, and types the
 * password by finding, for each digit, the key that shows it. The stub order's status moves from
 * "3" to "4" only when the password is accepted.
 */
package com.galretec.merchant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.widgets.SettingBar;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.ChangeGoodsActivity;
import com.galretec.merchant.ui.OrderStatusDetailActivity;
import com.galretec.merchant.ui.PostSaleActivity;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One order's detail (OrderStatusDetailActivity) and confirming its receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The ten keypad key ids. The digit shown on each key is read from its text, not taken from
     * its id.
     */
    private static final int[] KEYS = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
            R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};

    private OrderStatusDetailActivity openDetail(OrderRoutes.GoodsOrder o) {
        return Robolectric.buildActivity(OrderStatusDetailActivity.class, new Intent(app, OrderStatusDetailActivity.class)
                .putExtra("key_order_status", o.status).putExtra("key_order_id", o.id)).setup().get();
    }

    /** Confirms receipt from the detail: the keypad screen it opens, the pay password typed on it. */
    private RandomNumberActivity confirmReceipt(OrderStatusDetailActivity detail, String password) {
        detail.findViewById(R.id.btn_confirm_received).performClick();
        Intent keypad = shadowOf(app).getNextStartedActivity();
        assertEquals(RandomNumberActivity.class.getName(), keypad.getComponent().getClassName());
        RandomNumberActivity pad = Robolectric.buildActivity(RandomNumberActivity.class, keypad).setup().get();
        // For each digit, every key is checked and only the one whose text equals it is clicked. A
        // digit no key shows is skipped without a click.
        for (char digit : password.toCharArray()) {
            for (int key : KEYS) {
                TextView b = pad.findViewById(key);
                if (b.getText().toString().equals(String.valueOf(digit))) b.performClick();
            }
        }
        return pad;
    }

    @Test
    public void detailShowsTheOrderAndConfirmsReceiptWithThePayPassword() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000021");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "3");
        orders.addItem(o, "7", "Tea", "30", 2);
        OrderStatusDetailActivity detail = openDetail(o);
        SettingBar code = detail.findViewById(R.id.sbOrderCode);
        Wait.until("the order number", () -> o.alias.equals(String.valueOf(code.getRightText())));
        assertEquals(user.nickname, ((TextView) detail.findViewById(R.id.tv_order_status_name)).getText().toString());
        // Two items at 30 give 60, followed by the unit suffix.
        assertEquals("60布兜币", String.valueOf(((SettingBar) detail.findViewById(R.id.sbPrice)).getRightText()));
        // A shipped order, status "3", labels the after-sale button as a refund request.
        assertEquals("申请退款", ((Button) detail.findViewById(R.id.btn_apply_drawback)).getText().toString());

        // a shipped order's after-sale action offers refund, return or exchange
        detail.findViewById(R.id.btn_apply_drawback).performClick();
        assertEquals(PostSaleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        confirmReceipt(detail, user.payPassword);
        // The server marks the order received, status "4", only after the full password has been
        // typed.
        Wait.until("the received order", () -> "4".equals(o.status));
        OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "确认收货成功");
        // Sending back result 86 from the keypad makes the detail finish.
        shadowOf(detail).receiveResult(new Intent(app, RandomNumberActivity.class), 86, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aWrongPayPasswordLeavesTheOrderUnreceived() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000022");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "3");
        orders.addItem(o, "7", "Tea", "30", 1);
        OrderStatusDetailActivity detail = openDetail(o);
        SettingBar code = detail.findViewById(R.id.sbOrderCode);
        Wait.until("the order number", () -> o.alias.equals(String.valueOf(code.getRightText())));

        // The test expects "000000" to differ from the user's pay password, so the server refuses
        // it and the status stays "3".
        confirmReceipt(detail, "000000");
        Wait.until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", o.status);
    }

    @Test
    public void aShippedOrdersGoodsRowOpensTheExchangeForThatGoods() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000023");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "3");
        orders.addItem(o, "7", "Tea", "30", 1);
        OrderStatusDetailActivity detail = openDetail(o);
        RecyclerView goods = detail.findViewById(R.id.recycler_status_order);
        Wait.until("the goods row", () -> goods.getAdapter().getItemCount() == 1);
        // Each goods row has its own exchange button. It starts ChangeGoodsActivity with both the
        // order and the goods extras, and that screen opens with the customer-service notice.
        OrderTestSupport.row(goods, 0).findViewById(R.id.tv_order_change).performClick();

        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeGoodsActivity.class.getName(), change.getComponent().getClassName());
        assertTrue(change.hasExtra("change_order_key") && change.hasExtra("change_goods_key"));
        Robolectric.buildActivity(ChangeGoodsActivity.class, change).setup();
        OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "换货前请先与客服联系，同意后方可进行换货");
    }
}
