/*
 * Checks the member's order list screen and the after-sale screens, reached from the mine tab with
 * orders seeded in the stub. NewAllOrderActivity keeps one fragment per tab, indexed 0 for all,
 * then 1, 2 and 3. data and list reach into each tab's list, and the tests wait on those as the
 * server replies. Receipt goes through a password pad whose digits are found by their shown text.
 * Results from that pad are passed back to the orders screen by hand, as Robolectric does not
 * route them.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galretec.common.bean.Orders;
import com.galretec.common.widgets.SettingBar;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.PayPasswordSettingSmsNewActivity;
import com.galretec.merchant.ui.PostScaleListActivity;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.mine.adapter.NewOrderListAdapter;
import com.galretec.mine.ui.NewAllOrderActivity;
import com.galretec.mine.ui.RefundFailedActivity;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 12: my orders by tab from the mine tab, confirming receipt and deleting; a rejected refund's screen. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The pad's ten key ids. Receipt taps whichever key shows each digit, so the layout of digits
     * need not match these ids.
     */
    private static final int[] KEYS = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3,
            R.id.keyboard_4, R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};

    @Test
    public void tabsListTheOrdersThatAreReceivedAndDeleted() {
        Store.User user = Tabs3.signIn(rule, "13900000051", "1");
        user.payPassword = "135790";
        OrderRoutes orders = OrderRoutes.of(rule.server);
        // One order in status "3" and one in "4"; each tab's list must sort them apart.
        OrderRoutes.GoodsOrder shipped = orders.addOrder(user, "3");
        orders.addItem(shipped, "7", "Tea", "30", 1);
        OrderRoutes.GoodsOrder received = orders.addOrder(user, "4");
        orders.addItem(received, "8", "Cup", "20", 2);

        NewAllOrderActivity all = fromMineTab(R.id.tivAllOrder, NewAllOrderActivity.class);
        Wait.until("every order", () -> data(all, 0).size() == 2);
        // The received order, added second, comes first in the all tab.
        assertEquals(received.id, data(all, 0).get(0).getOrder_id());
        Wait.until("the shipped order", () -> data(all, 2).size() == 1);
        assertEquals(shipped.id, data(all, 2).get(0).getOrder_id());
        Wait.until("the received order", () -> data(all, 3).size() == 1);
        // Tab 1 shows neither status, so it must be empty.
        assertTrue(data(all, 1).isEmpty());

        tab(all, 2, "待收货");
        View row = Tabs3.row(list(all, 2), 0);
        assertEquals("待收货", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // One Tea at 30 gives a total of 30 coins.
        assertEquals("共记：30布兜币", ((TextView) row.findViewById(R.id.tvAllPrice)).getText().toString());
        // On a status "3" row this button starts receipt, which opens the password pad.
        row.findViewById(R.id.btnApplyRefund).performClick();
        Intent keys = Screens.awaitNextScreen();
        RandomNumberActivity pad = Robolectric.buildActivity(RandomNumberActivity.class, keys).setup().get();
        // Each digit of the seeded password "135790" is entered by scanning every key for that
        // digit's text.
        for (char d : "135790".toCharArray()) {
            for (int id : KEYS) {
                TextView k = pad.findViewById(id);
                if (k.getText().toString().equals(String.valueOf(d))) k.performClick();
            }
        }
        Tabs3.tapInDialog("确认收货成功", "确定");
        Wait.until("the receipt", pad::isFinishing);
        // After receipt the stub moves the shipped order to status "4".
        assertEquals("4", shipped.status);
        // Passes the pad's result code back by hand so the orders screen reloads the shipped tab.
        shadowOf(all).receiveResult(keys, shadowOf(pad).getResultCode(), null);
        Wait.until("the shipped tab emptied", () -> data(all, 2).isEmpty());

        tab(all, 3, "已收货");
        // On the received tab the same button id starts deletion instead of receipt.
        Tabs3.row(list(all, 3), 0).findViewById(R.id.btnApplyRefund).performClick();
        Tabs3.tapInDialog("确定要删除该订单吗？", "确定");
        Wait.until("the deletion", () -> received.deleted);
        // After deleting the received order, the tab reloads to one row: the formerly shipped
        // order, now received.
        Wait.until("the received tab reloaded", () -> data(all, 3).size() == 1 && shipped.id.equals(data(all, 3).get(0).getOrder_id()));
    }

    @Test
    public void aRejectedRefundShowsWhy() {
        Store.User user = Tabs3.signIn(rule, "13900000052", "1");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "2");
        orders.addItem(o, "7", "Tea", "30", 1);
        // A refund request on a status "2" order, which the stub then marks rejected (status "3")
        // with a reason.
        OrderRoutes.AfterSale refund = orders.applyAfterSale(o, "0", "不想要了", "", new String[0]);
        refund.status = "3";
        refund.dealReason = "已发货";

        PostScaleListActivity list = fromMineTab(R.id.tivAfterSaleService, PostScaleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_postscale_list);
        Wait.until("the request", () -> rows.getAdapter().getItemCount() == 1);
        Tabs3.row(rows, 0).performClick();
        Intent next = Screens.awaitNextScreen();
        assertEquals(RefundFailedActivity.class.getName(), next.getComponent().getClassName());
        RefundFailedActivity failed = Robolectric.buildActivity(RefundFailedActivity.class, next).setup().get();
        SettingBar refuse = failed.findViewById(R.id.sbRefuseReason);
        // The rejection reason appears with its label once the refund detail loads; the refund
        // reason and the one goods line are read after it.
        Wait.until("the rejection", () -> "驳回原因：已发货".contentEquals(refuse.getLeftText()));
        assertEquals("退款原因：不想要了", ((SettingBar) failed.findViewById(R.id.sbRefundReason)).getLeftText().toString());
        RecyclerView goods = failed.findViewById(R.id.recyclerView);
        assertEquals(1, goods.getAdapter().getItemCount());
    }

    /** Without a pay password receipt asks for one first; an order under refund offers neither receipt nor deletion. */
    @Test
    public void receiptNeedsAPayPasswordAndARefundBlocksDeletion() {
        // This member has no pay password, so receipt must divert to setting one.
        Store.User user = Tabs3.signIn(rule, "13900000053", "0");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder shipped = orders.addOrder(user, "3");
        orders.addItem(shipped, "7", "Tea", "30", 1);
        OrderRoutes.GoodsOrder received = orders.addOrder(user, "4");
        orders.addItem(received, "9", "Pot", "50", 1);
        // The received order is marked as under refund; as the newer order it is row 0 of the all
        // tab.
        received.refundStatus = "1";

        NewAllOrderActivity all = fromMineTab(R.id.tivAllOrder, NewAllOrderActivity.class);
        Wait.until("every order", () -> data(all, 0).size() == 2);
        View refunding = Tabs3.row(list(all, 0), 0);
        // The refunding row hides its action button and shows the after-sale label on the other
        // button.
        assertEquals(View.GONE, refunding.findViewById(R.id.btnApplyRefund).getVisibility());
        assertEquals("售后中", ((TextView) refunding.findViewById(R.id.btnApplyListDrawback)).getText().toString());

        // Row 1 is the shipped order; its receipt tap must ask for a pay password first.
        Tabs3.row(list(all, 0), 1).findViewById(R.id.btnApplyRefund).performClick();
        Tabs3.tapInDialog("请先设置支付密码", "确定");
        assertEquals(PayPasswordSettingSmsNewActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());
        assertEquals("3", shipped.status);
        // Neither order changes: the shipped one stays "3" and the refunding one is not deleted.
        assertFalse(received.deleted);
    }

    /** Opens the mine tab's entry and the screen it starts. */
    private <T extends Activity> T fromMineTab(int entry, Class<T> screen) {
        // Builds a fresh main screen, turns to the mine tab and taps the entry. The captured
        // intent must name the expected screen before that screen is built.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        main.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(entry).performClick();
        Intent open = Screens.awaitNextScreen();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** Taps the tab, which must carry the name and show its page. */
    private static void tab(NewAllOrderActivity all, int index, String name) {
        // The indicator's child at index is taken as the tab's label and must read name before it
        // is tapped.
        TextView tab = (TextView) ((ViewGroup) all.findViewById(R.id.fixedIndicatorView)).getChildAt(index);
        assertEquals(name, tab.getText().toString());
        tab.performClick();
        // Tapping the label must move the pager to the same index.
        assertEquals(index, ((ViewPager) all.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static RecyclerView list(NewAllOrderActivity all, int tab) {
        // The activity's fragment list is indexed by tab, and each fragment's view holds one
        // recyclerView.
        return all.getFragments().get(tab).requireView().findViewById(R.id.recyclerView);
    }

    private static List<Orders> data(NewAllOrderActivity all, int tab) {
        RecyclerView list = list(all, tab);
        // Returns the adapter's live data list, so waits on it see rows as the server replies.
        return ((NewOrderListAdapter) list.getAdapter()).getData();
    }
}
