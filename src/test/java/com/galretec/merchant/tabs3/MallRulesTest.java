/*
 * Exercises the checks the mall makes before an order, using the goods detail, the cart and the
 * buy-now screen, with users, goods, specifications, cart lines and addresses seeded through the
 * stub routes. Each step taps a view, then reads the latest toast via Tabs3.toastText or the next
 * started intent. ShadowToast.reset between steps makes sure each toast assertion reads the toast
 * just raised. Screens that would be reached are built by hand from the captured intents. Results
 * between them are passed with receiveResult.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.ui.NewBuyNowActivity;
import com.galretec.mall.ui.NewMallGoodsDetailsActivity;
import com.galretec.mall.ui.NewShoppingCartActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.MyGoodsAddressActivity;
import com.galretec.merchant.ui.PaySuccessDisplayActivity;
import com.galretec.stubserver.AddressRoutes;
import com.galretec.stubserver.CartRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules jobs 8-10 rest on: coins, a specification, a selection and an address before an order. */
@RunWith(RobolectricTestRunner.class)
public class MallRulesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void coinsSpecificationStockAndSelectionAreCheckedBeforeAnOrder() {
        // The user holds 10 points while Green tea is seeded at 30, so buying it must fail on
        // coins.
        Store.User user = Tabs3.signIn(rule, "13900000111", "1");
        user.points = "10";
        Mall3.inCity();
        MallRoutes mall = MallRoutes.of(rule.server);
        MallRoutes.Goods tea = mall.addGoods("Green tea", "30", 9);
        // The cup gets stock 2, one Colour group with a White value, and a SKU. Adding it without
        // choosing that value must be refused.
        MallRoutes.Goods cup = mall.addGoods("Tea cup", "15", 3);
        cup.quantity = 2;
        CartRoutes cart = CartRoutes.of(rule.server);
        cart.addGroup(cup.id, "Colour", "White");
        cart.addSku(cup.id, 2, "+", "0", "White");

        NewMallGoodsDetailsActivity detail = detail(tea.id);
        detail.findViewById(R.id.tvBuyNow).performClick();
        Dialog spec = Mall3.popup();
        // Tea has no specification group, so the dialog must open without raising any toast.
        assertNull("goods without specifications open the dialog without an error", ShadowToast.getLatestToast());
        spec.findViewById(R.id.btnConfirm).performClick();
        assertEquals("当前布兜币不足,无法下单", Tabs3.toastText());
        // The refused order must start no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Clears the coin toast so the next assertion reads only the specification toast.
        ShadowToast.reset();
        NewMallGoodsDetailsActivity cupDetail = detail(cup.id);
        cupDetail.findViewById(R.id.tvAddToShoppingCart).performClick();
        Mall3.popup().findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择规格!", Tabs3.toastText());
        // The refused add must leave the user's server-side cart empty.
        assertTrue(cart.cart(user).isEmpty());

        CartRoutes.Line line = cart.addLine(user, tea.id, "", 1);
        // The line already holds 1 and the goods' stock drops to 1, so tapping plus must hit the
        // maximum-value alert.
        tea.quantity = 1;
        ShadowToast.reset();
        NewShoppingCartActivity shop = Robolectric.buildActivity(NewShoppingCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recyclerView);
        Wait.until("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Rows need a layout pass before findViewHolderForAdapterPosition returns a holder.
        Screens.layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddCount).performClick();
        assertEquals(ConstantOnly.maxValueAlert, Tabs3.toastText());
        ShadowToast.reset();
        // Nothing is ticked in the cart, so submitting must be refused.
        shop.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择商品", Tabs3.toastText());
        // The refused plus tap must leave the server line at 1.
        assertEquals(1, line.num);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutAnAddressTheOrderAsksForOneAndGoesToTheOnePicked() {
        Store.User user = Tabs3.signIn(rule, "13900000112", "1");
        user.points = "100";
        MallRoutes.Goods tea = MallRoutes.of(rule.server).addGoods("Green tea", "30", 9);
        CartRoutes cart = CartRoutes.of(rule.server);
        // One cart line of 2 Green tea. With 100 points, coins do not block this order.
        cart.addLine(user, tea.id, "", 2);
        NewShoppingCartActivity shop = Robolectric.buildActivity(NewShoppingCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recyclerView);
        Wait.until("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Ticking select-all is what lets submit move to the buy-now screen.
        shop.findViewById(R.id.cbSelectAll).performClick();
        shop.findViewById(R.id.tvSubmit).performClick();

        NewBuyNowActivity confirm = Robolectric.buildActivity(NewBuyNowActivity.class, Screens.awaitNextScreen()).setup().get();
        // With no address stored, the name field shows the placeholder text.
        assertEquals("还没有地址", ((TextView) confirm.findViewById(R.id.tvName)).getText().toString());
        confirm.findViewById(R.id.tvSubmitOrder).performClick();
        assertEquals("请先选择收货地址！", Tabs3.toastText());

        // The address is stored only now, after the buy-now screen has loaded without one.
        AddressRoutes.add(rule.server.store, user, "Han Mei", "13900000002", "320000", "320500", "320508", "2 Lane");
        confirm.findViewById(R.id.lytMailingAddress).performClick();
        Intent route = Screens.awaitNextScreen();
        MyGoodsAddressActivity list = Robolectric.buildActivity(MyGoodsAddressActivity.class, route).setup().get();
        RecyclerView addresses = list.findViewById(R.id.recycler_myGood_address);
        Wait.until("the addresses", () -> addresses.getAdapter().getItemCount() == 1);
        Screens.layout(addresses);
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list and buy-now screens are separate Robolectric controllers, so the picked address
        // is passed back by hand with the list's result intent.
        shadowOf(confirm).receiveResult(route, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Han Mei", ((TextView) confirm.findViewById(R.id.tvName)).getText().toString());

        // Mall3.click clears the last-click tag, so this second tap on submit is not dropped as a
        // repeat.
        Mall3.click(confirm.findViewById(R.id.tvSubmitOrder));
        Dialog ask = Mall3.popup();
        Screens.tap(ask.getWindow().getDecorView(), "确定");
        assertEquals(PaySuccessDisplayActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());
        // The stub holds a single order here, so its first value is the one just placed.
        OrderRoutes.GoodsOrder order = OrderRoutes.of(rule.server).orders.values().iterator().next();
        assertEquals("Han Mei", order.shippingName);
        assertEquals("2 Lane", order.address);
        // The order keeps the cart line's quantity of 2, and the cart must end empty.
        assertEquals(2, order.items.get(0).num);
        assertTrue(cart.cart(user).isEmpty());
    }

    /**
     * Opens the goods detail for one id and waits until its title is filled, which shows the goods
     * have loaded.
     */
    private static NewMallGoodsDetailsActivity detail(String goodsId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMallGoodsDetailsActivity.class)
                .putExtra(NewMallGoodsDetailsActivity.EXTRA_GOODS_ID, goodsId);
        NewMallGoodsDetailsActivity detail = Robolectric.buildActivity(NewMallGoodsDetailsActivity.class, open).setup().get();
        Wait.until("the goods", () -> ((TextView) detail.findViewById(R.id.tvTitle)).getText().length() > 0);
        return detail;
    }
}
