/*
 * Exercises the goods detail against the stub server. After the detail has loaded, it checks the
 * stock shown, marks the goods as a favourite, and adds a chosen specification to the cart through
 * the spec dialog. The favourite and the cart line are both checked in the server's state. A
 * second test gives one size no stock entry and checks that plus then does nothing.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galretec.mall.ui.NewMallGoodsDetailsActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.CartRoutes;
import com.galretec.stubserver.LegacyMallRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the goods detail: favourite, a specification chosen in the dialog, add to cart (its buy now: BuyNowTest). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void detailFavouritesAndAddsTheChosenSizeToTheCart() {
        Store.User user = Tabs3.signIn(rule, "13900000081", "1");
        user.points = "500";
        Mall3.inCity();
        MallRoutes.Goods tea = MallRoutes.of(rule.server).addGoods("Green tea", "30", 9);
        CartRoutes cart = CartRoutes.of(rule.server);
        // One spec group with two values. Small gets a stock entry in both tests; Large gets one
        // only in the first.
        cart.addGroup(tea.id, "Size", "Small", "Large");
        cart.addSku(tea.id, 4, "+", "0", "Small");
        // The asserted stock of 10 and dialog price of 40.00 agree with 4 + 6 and 30 + 10.
        CartRoutes.Sku large = cart.addSku(tea.id, 6, "+", "10", "Large");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMallGoodsDetailsActivity.class)
                .putExtra(NewMallGoodsDetailsActivity.EXTRA_GOODS_ID, tea.id);
        NewMallGoodsDetailsActivity detail = Robolectric.buildActivity(NewMallGoodsDetailsActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        Wait.until("the goods", () -> "Green tea".contentEquals(title.getText()));
        assertEquals("库存：10", ((TextView) detail.findViewById(R.id.tvInStock)).getText().toString());

        detail.findViewById(R.id.tvCollect).performClick();
        Wait.until("the favourite", () -> LegacyMallRoutes.of(rule.server).wishlist(user).contains(tea.id));

        detail.findViewById(R.id.tvAddToShoppingCart).performClick();
        Dialog spec = Mall3.popup();
        Screens.tap(spec.getWindow().getDecorView(), "Large");
        assertEquals("40.00布兜币", ((TextView) spec.findViewById(R.id.tvCoinPrice)).getText().toString());
        // One tap of plus on the default count of 1 gives the 2 asserted on the cart line.
        spec.findViewById(R.id.tvAddCount).performClick();
        spec.findViewById(R.id.btnConfirm).performClick();
        Wait.until("the cart line", () -> cart.cart(user).size() == 1);
        assertEquals(large.id, cart.cart(user).get(0).skuId);
        assertEquals(2, cart.cart(user).get(0).num);
    }

    @Test
    public void plusOnASizeWithoutItsStockEntryKeepsTheCount() {
        Tabs3.signIn(rule, "13900000082", "1");
        Mall3.inCity();
        MallRoutes.Goods tea = MallRoutes.of(rule.server).addGoods("Green tea", "30", 9);
        CartRoutes cart = CartRoutes.of(rule.server);
        cart.addGroup(tea.id, "Size", "Small", "Large");
        cart.addSku(tea.id, 4, "+", "0", "Small");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMallGoodsDetailsActivity.class)
                .putExtra(NewMallGoodsDetailsActivity.EXTRA_GOODS_ID, tea.id);
        NewMallGoodsDetailsActivity detail = Robolectric.buildActivity(NewMallGoodsDetailsActivity.class, open).setup().get();
        Wait.until("the goods", () -> "Green tea".contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));
        detail.findViewById(R.id.tvAddToShoppingCart).performClick();
        Dialog spec = Mall3.popup();
        Screens.tap(spec.getWindow().getDecorView(), "Large");
        spec.findViewById(R.id.tvAddCount).performClick();
        // With no stock entry for Large, plus is expected to leave the count at 1.
        assertEquals("1", ((TextView) spec.findViewById(R.id.tvRealBuyCount)).getText().toString());
    }
}
