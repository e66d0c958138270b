/*
 * Walks the wallet screens in order: the balance with its recent bills, the full bill history and
 * its type filter, then one bill's detail page. Two bills, a scan payment and a cash withdrawal,
 * are seeded in the store, so each screen's count and text can be checked against known values.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.text;
import static com.galretec.merchant.wallet.Wallet.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.AccountBalanceActivity;
import com.galretec.merchant.ui.MyBillRecordActivity;
import com.galretec.merchant.ui.MyBillRecordDetailsActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The balance with its latest bills, the bill history filtered by type, one bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class BalanceAndBillsTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void balanceBillsByTypeAndOneBill() {
        Store.User user = Wallet.signIn(rule, "13800000301");
        // The account money is set before each bill is added and ends at 50.00, the figure the
        // balance screen must show.
        user.accountMoney = "80.00";
        rule.server.store.addBill(user, "scan", "2", "20.00", "向Corner Shop付款");
        user.accountMoney = "50.00";
        Store.Bill cash = rule.server.store.addBill(user, "cash", "2", "30.00", "余额提现至中国银行");

        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        RecyclerView latest = balance.findViewById(R.id.recycler_myBalance_list);
        Wait.until("the balance", () -> "￥50.00".equals(text(balance, R.id.tv_myBalance_money)));
        // Both seeded bills appear in the balance screen's recent list.
        assertEquals(2, latest.getAdapter().getItemCount());
        balance.findViewById(R.id.tv_myBalance_billDetails).performClick();

        // The history screen is built from the intent that the click above started.
        MyBillRecordActivity bills = Robolectric.buildActivity(MyBillRecordActivity.class,
                waitForNextScreen(MyBillRecordActivity.class)).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_billDetails_list);
        Wait.until("the bills", () -> list.getAdapter().getItemCount() == 2);
        bills.findViewById(R.id.btn_toolbar_handle).performClick();
        // The filter is a popup window, taken as the application's latest one.
        View filter = shadowOf(Wallet.app()).getLatestPopupWindow().getContentView();
        GridView types = filter.findViewById(R.id.gv_popup_bill);
        Wait.until("the bill types", () -> types.getAdapter().getCount() == 5);
        // Position and id are both 2, and the choice takes effect only when the confirm view is
        // clicked next.
        types.performItemClick(null, 2, 2); // 全部, 扫码支付, 提现操作, ...
        filter.findViewById(R.id.tv_popup_billCertain).performClick();
        // Only the cash bill matches, so the list drops from 2 rows to 1.
        Wait.until("the withdrawals alone", () -> list.getAdapter().getItemCount() == 1);

        // The detail screen finds its bill through the "my-bill-item-id" extra, which carries the
        // cash bill's id.
        MyBillRecordDetailsActivity one = Robolectric.buildActivity(MyBillRecordDetailsActivity.class,
                new Intent(Wallet.app(), MyBillRecordDetailsActivity.class).putExtra("my-bill-item-id", cash.id)).setup().get();
        Wait.until("the bill", () -> "余额提现至中国银行".equals(text(one, R.id.tv_myBillItem_des)));
        // The amount here is written with a space after "￥", unlike the balance.
        assertEquals("￥ 30.00", text(one, R.id.tv_myBillItem_money));
    }
}
