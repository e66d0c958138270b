/*
 * Exercises the materials mall from the merchant centre, through catalogue, item detail, purchase
 * and the orders tab, against a stub server whose CentreRoutes hold the catalogue and the orders.
 * setUp adds a merchant, opens their shop, signs them in and posts one address for the detail
 * screen and order() to use. Tests either drive the UI, building each next screen from the intent
 * the previous one asked to start, or place orders straight through the server with order(). They
 * then check what the UI shows and how the server's order records and the user's balance change.
 * Lists are found by adapter type in the view tree and laid out at a fixed phone size so their
 * rows exist as views.
 */
package com.galretec.merchant.centre;

import static com.galretec.merchant.centre.Centre.app;
import static com.galretec.merchant.centre.Centre.signIn;
import static com.galretec.merchant.centre.Centre.tap;
import static com.galretec.merchant.centre.Centre.waitForDialog;
import static com.galretec.merchant.centre.Centre.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.adapters.NewMaterialOrderListAdapter;
import com.galretec.merchant.ui.MaterielHomeDetailsActivity;
import com.galretec.merchant.ui.MaterielMallActivity;
import com.galretec.mine.ui.NewShopCenterActivity;
import com.galretec.stubserver.CentreRoutes;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The materials mall: its catalogue, buying one item, and the orders tab. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsMallTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The merchant and a token issued for them in setUp, used by the server calls the tests make
     * themselves.
     */
    private Store.User user;
    private String token;

    @Before
    public void setUp() throws Exception {
        user = rule.server.store.addUser("13800000041");
        user.idcard = "110101199003070011";
        PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        signIn(rule.server, user);
        // Issued after sign-in for the direct posts below and in order().
        token = rule.server.store.issueToken(user);
        // The only address added, which order() later reads back through AddressRoutes and whose
        // consignee the detail screen shows.
        Centre.post(rule.server, "address/add.html", Map.of("token", token, "name", "Li Lei", "telephone", "13800000041",
                "province_id", "110000", "city_id", "110100", "country_id", "110101", "address", "1 Main Street"));
    }

    /** The first row of a list under the view whose adapter is of the type, laid out on a phone-sized screen. */
    private static View firstRow(View root, Class<?> adapterType) {
        RecyclerView list = find(root, adapterType);
        // Returns null while the list is absent or empty, so callers can poll it inside
        // Wait.until.
        if (list == null || list.getAdapter().getItemCount() == 0) return null;
        // Measuring and laying out at 1080 by 1920 makes the list bind its rows as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    private static RecyclerView find(View v, Class<?> adapterType) {
        // Depth-first search; the first RecyclerView whose adapter is an instance of the type
        // wins, subclasses included.
        if (v instanceof RecyclerView && adapterType.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView f = find(((ViewGroup) v).getChildAt(i), adapterType);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The orders tab's adapter once its list is shown (before its rows come, the list shows its empty view), or null. */
    private static BaseQuickAdapter<?, ?> orders(View root) {
        RecyclerView list = find(root, NewMaterialOrderListAdapter.class);
        return list == null ? null : (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Orders the item for the default address, as the item's buy button does; the new order's id. */
    private String order(CentreRoutes.Materiel item, String count) throws Exception {
        // The address id is read from the server store directly, as the one the buy button would
        // send.
        String address = String.valueOf(com.galretec.stubserver.AddressRoutes.defaultAddress(rule.server.store, user).get("address_id"));
        String bought = Centre.post(rule.server, "shoper/materiel_buy.html", Map.of("token", token, "goods_id", item.id,
                "goods_num", count, "address_id", address));
        // Pulls the digits of orderId out of the JSON reply; if the reply holds no quoted numeric
        // orderId, replaceAll returns the whole reply unchanged.
        return bought.replaceAll(".*\"orderId\":\"([0-9]+)\".*", "$1");
    }

    @Test
    public void buyingAnItemMakesAnOrderThatWeChatPayLeavesUnpaid() {
        // Two items in the catalogue; the sticker, added first, is expected in the first row.
        CentreRoutes.Materiel sticker = CentreRoutes.of(rule.server).addMateriel("Window sticker", "12.50", "<b>Paper</b>");
        CentreRoutes.of(rule.server).addMateriel("Table stand", "30", "");

        NewShopCenterActivity centre = Robolectric.buildActivity(NewShopCenterActivity.class).setup().get();
        // waitForScreen picks the mall's intent from the screens the centre started.
        centre.findViewById(R.id.sbMaterialsMall).performClick();
        Intent mallIntent = waitForScreen(MaterielMallActivity.class.getName());
        MaterielMallActivity mall = Robolectric.buildActivity(MaterielMallActivity.class, mallIntent).setup().get();
        View root = mall.getWindow().getDecorView();
        // The catalogue must have a first row and exactly two items before that row is tapped.
        Wait.until("the catalogue", () -> firstRow(root, com.galretec.merchant.adapters.MaterielHomeListAdapter.class) != null
                && find(root, com.galretec.merchant.adapters.MaterielHomeListAdapter.class).getAdapter().getItemCount() == 2);
        firstRow(root, com.galretec.merchant.adapters.MaterielHomeListAdapter.class).performClick();
        Intent detailIntent = waitForScreen(MaterielHomeDetailsActivity.class.getName());
        // The detail intent must carry the sticker's id, confirming the first row is the sticker.
        assertEquals(sticker.id, detailIntent.getStringExtra(MaterielHomeDetailsActivity.Key_Materiel_Item_ID));

        MaterielHomeDetailsActivity detail = Robolectric.buildActivity(MaterielHomeDetailsActivity.class, detailIntent).setup().get();
        Wait.until("the item", () -> "Window sticker".equals(text(detail, R.id.tv_materiel_home_details_name)));
        // The consignee comes from the address posted in setUp.
        assertEquals("Li Lei", text(detail, R.id.tv_materiel_home_details_consignee));
        // One tap on plus takes the count to 2, so the amount is 2 × 12.50 = 25; substring(1)
        // drops the currency sign before parsing.
        detail.findViewById(R.id.tv_materiel_home_details_plus).performClick();
        assertEquals("2", text(detail, R.id.tv_materiel_home_details_cnt));
        assertEquals(25, Double.parseDouble(text(detail, R.id.tv_materiel_home_details_amount).substring(1)), 0.001);

        detail.findViewById(R.id.tv_materiel_home_details_buy).performClick();
        // The buy button offers its payment choice as a PopupWindow, read as the app's latest one.
        PopupWindow choice = shadowOf(app()).getLatestPopupWindow();
        choice.getContentView().findViewById(R.id.btn_popup_pay).performClick(); // WeChat Pay, chosen first
        // Waiting for this dialog marks the end of the payment attempt before the server's order
        // is checked.
        waitForDialog("微信支付未完成，订单未支付");
        // The store's only order: count 2 from the plus tap, status 0 and payment weixin as the
        // server recorded the attempt.
        CentreRoutes.MaterielOrder order = CentreRoutes.of(rule.server).orders.values().iterator().next();
        assertEquals(2, order.count);
        assertEquals("0", order.status);
        assertEquals("weixin", order.payment);
    }

    @Test
    public void aPaidOrderIsCancelledFromTheOrdersTab() throws Exception {
        CentreRoutes.Materiel stand = CentreRoutes.of(rule.server).addMateriel("Table stand", "30", "");
        // A balance and pay password on the store's user, so the account payment below can go
        // through.
        user.accountMoney = "100.00";
        user.payPassword = "123456";
        String orderId = order(stand, "2");
        Centre.post(rule.server, "shoper/materiel_pay.html", Map.of("token", token, "orderId", orderId,
                "payment", "account", "paypass", "123456"));
        // Two stands at 30 each cost 60, so the balance falls from 100.00 to 40.00.
        assertEquals("40.00", user.accountMoney);

        MaterielMallActivity mall = Robolectric.buildActivity(MaterielMallActivity.class).setup().get();
        // Switches the mall to its orders tab.
        mall.findViewById(R.id.btn_materielMall_order).performClick();
        View root = mall.getWindow().getDecorView();
        Wait.until("the order", () -> orders(root) != null && orders(root).getData().size() == 1);
        View row = firstRow(root, NewMaterialOrderListAdapter.class);
        assertEquals("待发货", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // The row's total is the 60.00 paid for the two stands.
        assertEquals("订单合计：￥60.00", ((TextView) row.findViewById(R.id.tvAllPrice)).getText().toString());
        // This button asks to cancel; tapping the confirming label in the dialog sends the
        // cancellation.
        row.findViewById(R.id.btnApplyRefund).performClick();
        tap(waitForDialog("确认取消吗"), "确定");
        // The server sets the order's status to 3, and the 60 comes back, returning the balance to
        // 100.00.
        Wait.until("the cancellation", () -> "3".equals(CentreRoutes.of(rule.server).orders.get(orderId).status));
        assertEquals("100.00", user.accountMoney);
    }

    @Test
    public void fifteenOrdersEndWithTheirSecondPage() throws Exception {
        CentreRoutes.Materiel stand = CentreRoutes.of(rule.server).addMateriel("Table stand", "30", "");
        // Fifteen one-stand orders: a full first page of 10 and a second page of 5.
        for (int i = 0; i < 15; i++) order(stand, "1");

        MaterielMallActivity mall = Robolectric.buildActivity(MaterielMallActivity.class).setup().get();
        mall.findViewById(R.id.btn_materielMall_order).performClick();
        View root = mall.getWindow().getDecorView();
        Wait.until("the first page", () -> orders(root) != null && orders(root).getData().size() == 10);
        BaseQuickAdapter<?, ?> orders = orders(root);
        // Starts the load-more module directly rather than scrolling the list to its end.
        orders.getLoadMoreModule().loadMoreToLoading();
        Wait.until("the second page", () -> orders.getData().size() == 15);
        // With all 15 orders loaded, the module reports End, so no third page is requested.
        assertEquals(LoadMoreStatus.End, orders.getLoadMoreModule().getLoadMoreStatus());
    }
}
