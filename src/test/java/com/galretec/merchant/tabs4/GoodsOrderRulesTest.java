/*
 * Drives the goods detail, cart and buy-now screens against the stub server to check what blocks
 * an order and what a finished order changes. Each test starts from the same signed-in user, a
 * stored area and one goods item priced 30.00, all set up in the before-method. The tests click
 * through real activities, read the message and the next started screen, and then check the stub
 * server's store for the outcome.
 */
package com.galretec.merchant.tabs4;

import static com.galretec.merchant.Screens.awaitNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.BuyCartActivity;
import com.galretec.merchant.ui.BuyGoodsNowActivtity;
import com.galretec.merchant.ui.MallGoodsDetailActivity;
import com.galretec.merchant.ui.MyGoodsAddressActivity;
import com.galretec.merchant.ui.PaySuccessDisplayActivity;
import com.galretec.stubserver.AddressRoutes;
import com.galretec.stubserver.CartRoutes;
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

/** The rules jobs 5 and 6 rest on: coins, a specification, a selection and an address before an order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderRulesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Store.User user;
    private MallRoutes.Goods tea;
    private CartRoutes cart;

    /**
     * Runs before each test. The token issued here is what the screens send, so the stub server
     * sees this user. The area is stored as selected, with each id paired with its name. The goods
     * and cart routes are bound to this test's server.
     */
    @Before
    public void signedInWithGoodsOnSale() {
        user = rule.server.store.addUser("13800000061");
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().getDataManager(app)
                .updateAreaIsSelected("320000", "江苏省", "320100", "南京市", "320102", "玄武区");
        tea = MallRoutes.of(rule.server).addGoods("Green tea", "7", "30.00", 12);
        cart = CartRoutes.of(rule.server);
    }

    @Test
    public void tooFewCoinsNoSpecificationOrNoSelectionStopTheOrder() {
        // Ten points against a price of 30.00 is the shortage case. The next test uses 100, which
        // leaves the 70.00 it asserts after one order.
        user.points = "10";
        MallRoutes.Goods cup = MallRoutes.of(rule.server).addGoods("Tea cup", "8", "15.00", 40);
        // The cup is given a specification group and a matching sku, so adding it to the cart
        // without picking one is refused and the cart stays empty.
        cart.addGroup(cup.id, "Colour", "White");
        cart.addSku(cup.id, 2, "+", "0", "White");

        detail(tea.id).findViewById(R.id.btn_now_buy).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm_style).performClick();
        assertEquals("当前布兜币不足,无法下单", Tabs4.message());
        assertNull(shadowOf(app).getNextStartedActivity());

        detail(cup.id).findViewById(R.id.btn_add_cart).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm_style).performClick();
        assertEquals("请选择规格!", Tabs4.message());
        assertTrue(cart.cart(user).isEmpty());

        // The cart line is put straight into the store. Submitting after the manage control with
        // no row selected is refused, and the line must still be there afterwards.
        cart.addLine(user, tea.id, "", 1);
        BuyCartActivity shop = Robolectric.buildActivity(BuyCartActivity.class).setup().get();
        RecyclerView rows = shop.findViewById(R.id.recycler_cart_order);
        Wait.until("the cart", () -> rows.getAdapter().getItemCount() == 1);
        shop.findViewById(R.id.tv_manage_cart).performClick();
        shop.findViewById(R.id.btn_cart_submit).performClick();
        assertEquals("请选中商品", Tabs4.message());
        assertEquals(1, cart.cart(user).size());
    }

    @Test
    public void withoutAnAddressBuyNowAsksForOneAndOrdersToTheOnePicked() {
        user.points = "100";
        detail(tea.id).findViewById(R.id.btn_now_buy).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm_style).performClick();
        Intent next = awaitNextScreen();
        BuyGoodsNowActivtity confirm = Robolectric.buildActivity(BuyGoodsNowActivtity.class, next).setup().get();
        // With no address stored, the confirm screen shows the placeholder name and submitting is
        // refused.
        assertEquals("还没有地址", ((TextView) confirm.findViewById(R.id.tv_now_customer_name)).getText().toString());
        confirm.findViewById(R.id.btn_submit_order).performClick();
        assertEquals("请先选择收货地址！", Tabs4.message());

        // The address is added only after the confirm screen is up, so the name it later shows can
        // come only from the pick.
        AddressRoutes.add(rule.server.store, user, "Han Mei", "13800000061", "320000", "320500", "320508", "2 Lane");
        confirm.findViewById(R.id.linear_express_address).performClick();
        Intent pick = awaitNextScreen();
        MyGoodsAddressActivity list = Robolectric.buildActivity(MyGoodsAddressActivity.class, pick).setup().get();
        RecyclerView addresses = list.findViewById(R.id.recycler_myGood_address);
        Wait.until("the addresses", () -> addresses.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so position 0 has a view holder to click;
        // without a layout, findViewHolderForAdapterPosition returns null.
        addresses.measure(0, 0);
        addresses.layout(0, 0, 1080, 5000);
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker's result intent is handed back as the reply to the pick request, which is how
        // the confirm screen learns the chosen address.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Han Mei", ((TextView) confirm.findViewById(R.id.tv_now_customer_name)).getText().toString());

        confirm.findViewById(R.id.btn_submit_order).performClick();
        // Submitting raises a confirmation dialog, and only its confirm button places the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        Intent success = awaitNextScreen();
        assertEquals(PaySuccessDisplayActivity.class.getName(), success.getComponent().getClassName());
        // Only one order exists, so the first value is the one just placed: its address is the
        // picked one, and 30.00 points were taken from 100.
        OrderRoutes.GoodsOrder order = OrderRoutes.of(rule.server).orders.values().iterator().next();
        assertEquals("2", order.status);
        assertEquals("2 Lane", order.address);
        assertEquals("70.00", user.points);
        assertEquals(99, tea.quantity);

        // Replying to the success screen's request closes the confirm screen.
        shadowOf(confirm).receiveResult(success, 137, null);
        assertTrue(confirm.isFinishing());
    }

    /**
     * Opens the detail screen for a goods id and waits until its name has loaded, so later clicks
     * act on fetched data.
     */
    private MallGoodsDetailActivity detail(String goodsId) {
        MallGoodsDetailActivity detail = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                new Intent(app, MallGoodsDetailActivity.class).putExtra("goods_id", goodsId)).setup().get();
        Wait.until("the goods", () -> ((TextView) detail.findViewById(R.id.tv_goods_detailname)).getText().length() > 0);
        return detail;
    }

}
