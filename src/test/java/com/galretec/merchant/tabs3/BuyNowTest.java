/*
 * Walks a buy-now purchase through the stub server. A member with coins and a saved address opens
 * a goods detail, confirms the spec popup, submits the order and confirms payment. After the UI
 * steps, the test checks the server's order, the member's coins and the goods stock directly.
 * Last, it feeds the success screen's result code back to the confirm screen and checks that this
 * screen finishes with the same code.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galretec.mall.ui.NewBuyNowActivity;
import com.galretec.mall.ui.NewMallGoodsDetailsActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.PaySuccessDisplayActivity;
import com.galretec.stubserver.AddressRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: confirming a buy-now order to the default address, paid in coins, then the payment-success screen. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void confirmedOrderIsPaidInCoinsAndTheSuccessScreenClosesIt() {
        Store.User user = Tabs3.signIn(rule, "13900000101", "1");
        // 100 coins against the 30 price leaves the 70 asserted after payment.
        user.points = "100";
        Mall3.inCity();
        // The member's only address, which the confirm screen is expected to show and the order to
        // carry as its shipping name.
        AddressRoutes.add(rule.server.store, user, "Li Lei", "13900000101", "110000", "110100", "110105", "1 Road");
        MallRoutes.Goods tea = MallRoutes.of(rule.server).addGoods("Green tea", "30", 9);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMallGoodsDetailsActivity.class)
                .putExtra(NewMallGoodsDetailsActivity.EXTRA_GOODS_ID, tea.id);
        NewMallGoodsDetailsActivity detail = Robolectric.buildActivity(NewMallGoodsDetailsActivity.class, open).setup().get();
        Wait.until("the goods", () -> "Green tea".contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));
        detail.findViewById(R.id.tvBuyNow).performClick();
        Mall3.popup().findViewById(R.id.btnConfirm).performClick();

        NewBuyNowActivity confirm = Robolectric.buildActivity(NewBuyNowActivity.class, Screens.awaitNextScreen()).setup().get();
        assertEquals("Li Lei", ((TextView) confirm.findViewById(R.id.tvName)).getText().toString());
        assertEquals("共计：30.00布兜币", ((TextView) confirm.findViewById(R.id.tvPrice)).getText().toString());
        confirm.findViewById(R.id.tvSubmitOrder).performClick();
        // The payment confirmation appears as another popup, and its button is found by its label.
        Screens.tap(Mall3.popup().getWindow().getDecorView(), "确定");

        Intent success = Screens.awaitNextScreen();
        assertEquals(PaySuccessDisplayActivity.class.getName(), success.getComponent().getClassName());
        // This test creates just one order, so the first value is that order.
        OrderRoutes.GoodsOrder order = OrderRoutes.of(rule.server).orders.values().iterator().next();
        assertEquals("2", order.status);
        assertEquals("Li Lei", order.shippingName);
        assertEquals("70", user.points);
        assertEquals(99, tea.quantity);

        PaySuccessDisplayActivity paid = Robolectric.buildActivity(PaySuccessDisplayActivity.class, success).setup().get();
        paid.findViewById(R.id.btn_pay_success_finish).performClick();
        // The success screen finishes with 137. Passing that back to the confirm screen should
        // make it finish as well and forward 137 to its own caller.
        assertEquals(137, shadowOf(paid).getResultCode());
        shadowOf(confirm).receiveResult(success, 137, null);
        assertTrue(confirm.isFinishing());
        assertEquals(137, shadowOf((Activity) confirm).getResultCode());
    }
}
