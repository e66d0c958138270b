/*
 * Runs the cart screen against the stub server. Goods and cart lines are seeded through MallRoutes
 * and CartRoutes, then the activity is built and each click is checked in both the views and the
 * server's cart. Rows are read through view holders, which exist only once the list is laid out,
 * so Screens.layout runs before rows are read. Totals are price times count over the selected
 * lines: tea at 30 raised to 3, plus rice at 20 by 1, gives 90 + 20 = 110 when all are selected.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.OrderDefaultChild;
import com.galretec.mall.ui.NewBuyNowActivity;
import com.galretec.mall.ui.NewShoppingCartActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.CartRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the cart: a count changed, one row and then all selected with their totals, check out, delete one and delete in manage mode. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void cartChangesCountsSelectsAllChecksOutAndDeletes() {
        Store.User user = Tabs3.signIn(rule, "13900000091", "1");
        user.points = "500";
        MallRoutes mall = MallRoutes.of(rule.server);
        MallRoutes.Goods tea = mall.addGoods("Green tea", "30", 9);
        MallRoutes.Goods rice = mall.addGoods("Rice", "20", 5);
        CartRoutes cart = CartRoutes.of(rule.server);
        // teaLine is the server's own record, polled below to see the plus click arrive.
        CartRoutes.Line teaLine = cart.addLine(user, tea.id, "", 2);
        cart.addLine(user, rice.id, "", 1);

        NewShoppingCartActivity shop = Robolectric.buildActivity(NewShoppingCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recyclerView);
        // The list fills after the cart reply, and both lines must be there before rows are read.
        Wait.until("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Screens.layout(rows);
        assertEquals("2", ((TextView) row(rows, 0).findViewById(R.id.tvRealBuyCount)).getText().toString());

        row(rows, 0).findViewById(R.id.tvAddCount).performClick();
        TextView sum = shop.findViewById(R.id.tvSum);
        // the edit's reply sums the (still empty) selection again
        Wait.until("the new count", () -> teaLine.num == 3 && "合计：0.00 布兜币".contentEquals(sum.getText()));

        TextView submit = shop.findViewById(R.id.tvSubmit);
        // Tapping the rice row's body selects only that line, giving 20.00 and a count of 1.
        row(rows, 1).findViewById(R.id.lytMain).performClick();
        assertEquals("合计：20.00 布兜币", sum.getText().toString());
        assertEquals("去结算(1)", submit.getText().toString());

        // Select all adds tea's 3 × 30 = 90, giving 110.00 over two lines. This text has no space
        // before the unit, unlike the one written after the count edit, so each format is pinned
        // as it is.
        shop.findViewById(R.id.cbSelectAll).performClick();
        assertEquals("合计：110.00布兜币", sum.getText().toString());
        assertEquals("去结算(2)", submit.getText().toString());

        Mall3.click(submit);
        Intent next = Screens.awaitNextScreen();
        assertEquals(NewBuyNowActivity.class.getName(), next.getComponent().getClassName());
        // The checkout intent carries the whole order object, so its goods and subtotal are
        // checked without building the next screen.
        OrderDefaultChild order = (OrderDefaultChild) next.getSerializableExtra(NewBuyNowActivity.EXTRA_CART_ORDER_INFO);
        assertEquals(2, order.getGoods_list().size());
        assertEquals("110.00", order.getTotal().getSub_total().getValue());

        // The list is laid out again before a row's holder is read, once it is back after
        // checkout.
        Screens.layout(rows);
        // Deletes rice, the second line. The wait checks both the server's cart and the adapter,
        // and tea must be the line left.
        row(rows, 1).findViewById(R.id.btnDelete).performClick();
        Wait.until("one line left", () -> cart.cart(user).size() == 1 && rows.getAdapter().getItemCount() == 1);
        assertEquals(tea.id, cart.cart(user).get(0).goodsId);

        // In management mode the submit button reads "删除". Confirming its popup must empty the
        // server's cart.
        Mall3.click(shop.findViewById(R.id.tvManagement));
        assertEquals("删除", submit.getText().toString());
        Mall3.click(submit);
        Screens.tap(Mall3.popup().getWindow().getDecorView(), "确定");
        Wait.until("an empty cart", () -> cart.cart(user).isEmpty());
    }

    @Test
    public void deletingACheckedRowTakesItOutOfTheTotal() {
        Store.User user = Tabs3.signIn(rule, "13900000092", "1");
        MallRoutes mall = MallRoutes.of(rule.server);
        CartRoutes cart = CartRoutes.of(rule.server);
        cart.addLine(user, mall.addGoods("Green tea", "30", 9).id, "", 1);
        cart.addLine(user, mall.addGoods("Rice", "20", 5).id, "", 1);
        NewShoppingCartActivity shop = Robolectric.buildActivity(NewShoppingCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recyclerView);
        Wait.until("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Screens.layout(rows);
        // Rice is selected before it is deleted, so removing it must bring the total back to 0.00
        // and the count to 0.
        row(rows, 1).findViewById(R.id.lytMain).performClick();
        Screens.layout(rows);
        row(rows, 1).findViewById(R.id.btnDelete).performClick();
        Wait.until("one line left", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("合计：0.00布兜币", ((TextView) shop.findViewById(R.id.tvSum)).getText().toString());
        assertEquals("去结算(0)", ((TextView) shop.findViewById(R.id.tvSubmit)).getText().toString());
    }

    @Test
    public void plusOnALineAboveTheStockAddsNothing() {
        Store.User user = Tabs3.signIn(rule, "13900000093", "1");
        MallRoutes.Goods rice = MallRoutes.of(rule.server).addGoods("Rice", "20", 5);
        // The stock of 2 is below the line's count of 3, so a plus click must leave the shown
        // count at 3.
        rice.quantity = 2;
        CartRoutes.of(rule.server).addLine(user, rice.id, "", 3);
        NewShoppingCartActivity shop = Robolectric.buildActivity(NewShoppingCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recyclerView);
        Wait.until("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Screens.layout(rows);
        row(rows, 0).findViewById(R.id.tvAddCount).performClick();
        assertEquals("3", ((TextView) row(rows, 0).findViewById(R.id.tvRealBuyCount)).getText().toString());
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder,
        // which would throw here, so callers run Screens.layout first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
