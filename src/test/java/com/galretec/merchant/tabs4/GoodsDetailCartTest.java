/*
 * Tests the goods detail, its spec sheet and the cart against the stub server. The setup seeds one
 * user with 200 points and a token, a chosen area, an address and one goods item. Each test then
 * adds spec groups, SKUs or cart lines through CartRoutes before building a screen. The spec sheet
 * is a popup window, found through the application's shadow and laid out so its option texts can
 * be tapped. The server's cart, orders and points are read back afterwards. Prices are the base
 * price plus a SKU's markup, times the count: Large at 30 + 10, bought twice, gives 80.00.
 */
package com.galretec.merchant.tabs4;

import static com.galretec.merchant.Screens.tap;
import static com.galretec.merchant.Screens.layout;
import static com.galretec.merchant.Screens.awaitNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.OrderDefaultChild;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.BuyCartActivity;
import com.galretec.merchant.ui.BuyGoodsNowActivtity;
import com.galretec.merchant.ui.MallGoodsDetailActivity;
import com.galretec.merchant.ui.OnlineCustomerServiceActivity;
import com.galretec.merchant.ui.PaySuccessDisplayActivity;
import com.galretec.stubserver.AddressRoutes;
import com.galretec.stubserver.CartRoutes;
import com.galretec.stubserver.LegacyMallRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 and 6: the four-tab goods detail (wishlist, a size, add to cart, buy now, contact service), the cart (a count, select all) and its order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailCartTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Store.User user;
    private MallRoutes.Goods tea;
    private CartRoutes cart;

    @Before
    public void signedInWithGoodsOnSale() {
        // Signs in by token only: unlike Tabs3.signIn, nothing is written to the local user
        // database.
        user = rule.server.store.addUser("13800000051");
        user.points = "200";
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().getDataManager(app)
                .updateAreaIsSelected("320000", "江苏省", "320100", "南京市", "320102", "玄武区");
        // The only address, whose name the order and confirmation screens must show.
        AddressRoutes.add(rule.server.store, user, "Li Lei", "13800000051", "110000", "110100", "110105", "1 Road");
        // Green tea at 30.00 with a sale count of 12, which the detail shows as "已售:12".
        tea = MallRoutes.of(rule.server).addGoods("Green tea", "7", "30.00", 12);
        cart = CartRoutes.of(rule.server);
    }

    @Test
    public void detailWishlistsAddsTheChosenSizeToTheCartAndBuysNow() {
        // Stock lives on the SKUs, 3 for Small and 5 for Large, so the detail shows their sum, 8.
        cart.addGroup(tea.id, "Size", "Small", "Large");
        cart.addSku(tea.id, 3, "+", "0", "Small");
        CartRoutes.Sku large = cart.addSku(tea.id, 5, "+", "10", "Large");
        MallGoodsDetailActivity detail = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                new Intent(app, MallGoodsDetailActivity.class).putExtra("goods_id", tea.id)).setup().get();
        Wait.until("the goods", () -> "Green tea".contentEquals(((TextView) detail.findViewById(R.id.tv_goods_detailname)).getText()));
        assertEquals("库存:8", ((TextView) detail.findViewById(R.id.tv_stock_count)).getText().toString());

        detail.findViewById(R.id.linear_goods_collect).performClick();
        assertEquals("添加收藏成功", Tabs4.message());
        assertTrue(LegacyMallRoutes.of(rule.server).wishlist(user).contains(tea.id));

        detail.findViewById(R.id.btn_add_cart).performClick();
        // The sheet that add-to-cart opens is the latest popup. The same view is clicked again for
        // buy now below without being looked up again.
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        layout(sheet);
        // Large, then one plus, gives 2, so the cart line must hold the Large SKU with num 2.
        tap(sheet, "Large");
        sheet.findViewById(R.id.tv_add_count).performClick();
        sheet.findViewById(R.id.btn_confirm_style).performClick();
        assertEquals("加入购物车成功", Tabs4.message());
        assertEquals(1, cart.cart(user).size());
        assertEquals(large.id, cart.cart(user).get(0).skuId);
        assertEquals(2, cart.cart(user).get(0).num);

        // Buy now confirms the sheet as it was left, Large × 2: (30 + 10) × 2 = 80.00 points, with
        // the seeded address.
        detail.findViewById(R.id.btn_now_buy).performClick();
        sheet.findViewById(R.id.btn_confirm_style).performClick();
        Intent next = awaitNextScreen();
        assertEquals(BuyGoodsNowActivtity.class.getName(), next.getComponent().getClassName());
        OrderDefaultChild order = (OrderDefaultChild) next.getSerializableExtra("buy_goods_now");
        assertEquals("80.00", order.getTotal().getPoints().getValue());
        assertEquals("Li Lei", order.getAddress().getName());

        detail.findViewById(R.id.img_customer).performClick();
        assertEquals(OnlineCustomerServiceActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }

    @Test
    public void aDetailReloadedOnReturnFromBuyNowAddsTheCountItsSheetShows() {
        MallGoodsDetailActivity detail = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                new Intent(app, MallGoodsDetailActivity.class).putExtra("goods_id", tea.id)).setup().get();
        TextView sold = detail.findViewById(R.id.tv_sellered_count);
        Wait.until("the goods", () -> "已售:12".contentEquals(sold.getText()));
        detail.findViewById(R.id.btn_now_buy).performClick();
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.tv_add_count).performClick();
        sheet.findViewById(R.id.btn_confirm_style).performClick();
        Intent next = awaitNextScreen();

        // The server's sale count changes before the result comes back, so the reload shows
        // "已售:13".
        tea.saleCount = 13;
        // A result for request code 137 coming back from the buy-now screen makes the detail
        // reload the goods.
        shadowOf(detail).receiveResult(next, 137, null);
        Wait.until("the goods reloaded", () -> "已售:13".contentEquals(sold.getText()));
        // The sheet after the reload must add 1, not the 2 set on the sheet before it.
        detail.findViewById(R.id.btn_add_cart).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm_style).performClick();
        assertEquals("加入购物车成功", Tabs4.message());
        assertEquals(1, cart.cart(user).get(0).num);
    }

    @Test
    public void cartSelectsAllAndItsOrderIsPaidInCoins() {
        MallRoutes.Goods cup = MallRoutes.of(rule.server).addGoods("Tea cup", "8", "15.00", 40);
        // Tea starts at 2 and is raised to 3, and the cup counts 1 at 15.00: 3 × 30 + 15 = 105.00.
        CartRoutes.Line teaLine = cart.addLine(user, tea.id, "", 2);
        cart.addLine(user, cup.id, "", 1);
        BuyCartActivity shop = Robolectric.buildActivity(BuyCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recycler_cart_order);
        Wait.until("the cart", () -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_cart).performClick();
        // The count must be on the server and the loading dialog closed before select all.
        Wait.until("the new count", () -> teaLine.num == 3 && !ShadowDialog.getLatestDialog().isShowing()); // its loading tip closes on the reply

        shop.findViewById(R.id.img_check_all).performClick();
        assertEquals("105.00布兜币", ((TextView) shop.findViewById(R.id.tv_cart_allMoney)).getText().toString());
        shop.findViewById(R.id.btn_cart_submit).performClick();
        Intent next = awaitNextScreen();
        assertEquals(BuyGoodsNowActivtity.class.getName(), next.getComponent().getClassName());

        BuyGoodsNowActivtity confirm = Robolectric.buildActivity(BuyGoodsNowActivtity.class, next).setup().get();
        assertEquals("Li Lei", ((TextView) confirm.findViewById(R.id.tv_now_customer_name)).getText().toString());
        confirm.findViewById(R.id.btn_submit_order).performClick();
        // Submitting shows a dialog whose confirm button pays.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        assertEquals(PaySuccessDisplayActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        // The server holds only this order.
        OrderRoutes.GoodsOrder order = OrderRoutes.of(rule.server).orders.values().iterator().next();
        assertEquals("2", order.status);
        assertEquals(2, order.items.size());
        // Paid from points: 200 − 105 = 95.00. The order holds both lines with status "2", and the
        // cart is emptied.
        assertEquals("95.00", user.points);
        assertTrue(cart.cart(user).isEmpty());
    }

    @Test
    public void aCartLinesSpecOfferedInNoStockEntryTakesNoMore() {
        // Two groups exist but only the Small + Red SKU does, so Large + Blue has no stock entry
        // and plus must keep the count at 1.
        cart.addGroup(tea.id, "Size", "Small", "Large");
        cart.addGroup(tea.id, "Colour", "Red", "Blue");
        cart.addLine(user, tea.id, cart.addSku(tea.id, 3, "+", "0", "Small", "Red").id, 1);
        View sheet = cartLinesSpecSheet();
        tap(sheet, "Large");
        tap(sheet, "Blue");
        sheet.findViewById(R.id.tv_add_count).performClick();
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_buy_real_count)).getText().toString());
    }

    @Test
    public void aCartLinesSpecSheetKeepsItsCountAndConfirmsTheRaisedOne() {
        cart.addGroup(tea.id, "Size", "Small", "Large");
        // The line starts on Small at 2. Large has stock 5, so plus raises the count to 3, and
        // confirming moves the line to Large.
        CartRoutes.Line line = cart.addLine(user, tea.id, cart.addSku(tea.id, 3, "+", "0", "Small").id, 2);
        CartRoutes.Sku large = cart.addSku(tea.id, 5, "+", "10", "Large");
        View sheet = cartLinesSpecSheet();
        tap(sheet, "Large");
        sheet.findViewById(R.id.tv_add_count).performClick();
        sheet.findViewById(R.id.btn_confirm_style).performClick();
        // Waits for both the line's new SKU on the server and the loading dialog to close.
        Wait.until("the new size", () -> large.id.equals(line.skuId) && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, line.num);
    }

    /** Opens the cart and the spec sheet of its one line. */
    private View cartLinesSpecSheet() {
        BuyCartActivity shop = Robolectric.buildActivity(BuyCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recycler_cart_order);
        Wait.until("the cart", () -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        // The line's style text opens the spec sheet as a popup, which may arrive only after a
        // reply.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cart_style).performClick();
        Wait.until("the specifications", () -> shadowOf(app).getLatestPopupWindow() != null);
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        layout(sheet);
        return sheet;
    }
}
