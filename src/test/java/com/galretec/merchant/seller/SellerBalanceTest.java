/*
 * Tests the seller balance screens against the rule's server. Before each test a Seller is created
 * and paid 120.00 once by another user. The cached user info is then marked as having a pay
 * password, and a bank card is added, so the shop starts at 120.00 with one ledger row.
 * openWithdraw walks from the balance screen to the withdraw screen. From there the tests withdraw
 * through the keypad, check the on-screen limits, read the ledger after a withdrawal posted
 * straight to the server, and open a withdrawal record. Screens that clicks start are read with
 * Screens.nextScreen and built from that intent.
 */
package com.galretec.merchant.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.merchant.ui.SellerCentreBalanceActivity;
import com.galretec.merchant.ui.SellerCentreBalanceRecordActivity;
import com.galretec.merchant.ui.SellerCentreBalanceRecordDetailsActivity;
import com.galretec.merchant.ui.SellerCentreWithdrawActivity;
import com.galretec.merchant.ui.SellerCentreWithdrawRecordActivity;
import com.galretec.merchant.ui.SellerCentreWithdrawRecordDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop balance, withdrawing from it, its ledger and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class SellerBalanceTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();
    private Seller seller;

    @Before
    public void signIn() throws Exception {
        seller = new Seller(rule);
        seller.paidBy("13900000002", "Amy", "120.00");
        // The cached user info records a pay password as set, matching the one Seller gave the
        // user.
        CacheDataUtil.getInstance().getDataManager(seller.app).updatePayPwdStatus("user_info", "1");
        // The test that adds a withdrawal ties it to the first of the seller's cards, which is
        // this one.
        rule.server.store.addBankCard(seller.user, "Bank", "6222000011112222", seller.user.phone, true);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The amount that a ledger row shows, bound afresh. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String amount(RecyclerView list, int position) {
        // Creates and binds a fresh holder for the position instead of finding one on screen, so
        // the row need not be laid out or visible.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_item_myBill_amount)).getText().toString();
    }

    /**
     * ledgerRows is 1 for the payment alone and 2 when a withdrawal was added first; the screen
     * started by the withdraw button is built and returned once it shows its amount.
     */
    private SellerCentreWithdrawActivity openWithdraw(int ledgerRows) {
        SellerCentreBalanceActivity balance = Robolectric.buildActivity(SellerCentreBalanceActivity.class).setup().get();
        Wait.until("the balance", () -> text(balance, R.id.tv_myBalance_money).contains("120.00"));
        Seller.waitForRows(balance, R.id.recycler_myBalance_list, ledgerRows);
        balance.findViewById(R.id.btn_myBalance_withdraw).performClick();
        Intent next = Screens.nextScreen();
        assertEquals(SellerCentreWithdrawActivity.class.getName(), next.getComponent().getClassName());
        SellerCentreWithdrawActivity w = Robolectric.buildActivity(SellerCentreWithdrawActivity.class, next).setup().get();
        // The withdraw screen loads its own withdrawable amount, again 120.00.
        Wait.until("the amount that can be withdrawn", () -> text(w, R.id.tv_withdraw_balance).contains("120.00"));
        return w;
    }

    @Test
    public void withdrawingWithThePayPasswordLowersTheShopBalance() {
        SellerCentreWithdrawActivity w = openWithdraw(1);
        ((EditText) w.findViewById(R.id.edt_withdraw_money)).setText("50");
        w.findViewById(R.id.btn_withdraw_exe).performClick();
        Intent pay = Screens.nextScreen();
        assertEquals(RandomNumberActivity.class.getName(), pay.getComponent().getClassName());

        RandomNumberActivity keypad = Robolectric.buildActivity(RandomNumberActivity.class, pay).setup().get();
        // Keys are found by the digit they show, not by their id, so the order of digits on the
        // keypad does not matter.
        int[] keys = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
                R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};
        // For each of the six pay-password digits every key is checked and the one showing that
        // digit is clicked.
        for (char digit : seller.user.payPassword.toCharArray()) {
            for (int key : keys) {
                if (text(keypad, key).equals(String.valueOf(digit))) keypad.findViewById(key).performClick();
            }
        }
        // 120.00 less the 50 withdrawn leaves 70.00, and the stored withdrawal holds the amount
        // with two decimals.
        Wait.until("the lowered balance", () -> "70.00".equals(seller.shop.money));
        assertEquals("50.00", rule.server.store.withdrawals.get(0).cashMoney);
    }

    @Test
    public void amountsOutsideTheBalanceOrTheLimitsAreRefusedOnTheScreen() {
        SellerCentreWithdrawActivity w = openWithdraw(1);
        EditText amount = w.findViewById(R.id.edt_withdraw_money);
        // An empty amount, 500 above the 120.00 balance, and 5 below the single-withdrawal lower
        // limit each give their own toast.
        w.findViewById(R.id.btn_withdraw_exe).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("500");
        w.findViewById(R.id.btn_withdraw_exe).performClick();
        assertEquals("输入金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("5");
        w.findViewById(R.id.btn_withdraw_exe).performClick();
        assertEquals("单笔提现金额10.00~50000.00元", ShadowToast.getTextOfLatestToast());
        // None of the refused amounts started the keypad screen.
        assertNull(Screens.nextScreen());
    }

    @Test
    public void theLedgerListsPaymentsAndWithdrawalsAndOpensOne() throws Exception {
        // The shop money is set to 120.00 so the withdrawal below starts from a known balance.
        seller.shop.money = "120.00";
        // a withdrawal through the server, as the keypad sends it
        okhttp3.FormBody body = new okhttp3.FormBody.Builder().add("token", com.galretec.common.utils.ConstantOnly.token)
                .add("cash_money", "20").add("pay_pass", seller.user.payPassword).build();
        // The response is closed at once; only its effect is checked, 120.00 less 20 giving
        // 100.00.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(rule.server.baseUrl() + "shoper/docash.html").post(body).build()).execute().close();
        assertEquals("100.00", seller.shop.money);

        SellerCentreBalanceRecordActivity ledger = Robolectric.buildActivity(SellerCentreBalanceRecordActivity.class).setup().get();
        // Two rows: the earlier payment and this withdrawal.
        Seller.waitForRows(ledger, R.id.recycler_billDetails_list, 2);
        // The withdrawal at position 0 shows -20.00 and the payment at position 1 shows +120.00.
        assertEquals("-20.00", amount(ledger.findViewById(R.id.recycler_billDetails_list), 0));
        assertEquals("+120.00", amount(ledger.findViewById(R.id.recycler_billDetails_list), 1));

        // A ledger entry's id is the withdrawal id with a w prefix, passed as the my-bill-item-id
        // extra.
        String id = "w" + rule.server.store.withdrawals.get(0).id;
        SellerCentreBalanceRecordDetailsActivity one = Robolectric.buildActivity(SellerCentreBalanceRecordDetailsActivity.class,
                new Intent(seller.app, SellerCentreBalanceRecordDetailsActivity.class).putExtra("my-bill-item-id", id)).setup().get();
        Wait.until("the entry", () -> text(one, R.id.tv_myBillItem_money).equals("￥ 20.00"));
        assertEquals("提现操作", text(one, R.id.tv_myBillItem_title));
        assertEquals("￥ 100.00", text(one, R.id.tv_myBillItem_balance));
    }

    @Test
    public void withdrawalRecordsAreReachedFromTheWithdrawScreenAndOpenOne() throws Exception {
        // A 30.00 withdrawal on the seller's first card becomes a second ledger row, so
        // openWithdraw waits for 2.
        rule.server.store.addWithdrawal(seller.user, true, "30.00", "0.00",
                rule.server.store.bankCards(seller.user).get(0));
        SellerCentreWithdrawActivity w = openWithdraw(2);
        w.findViewById(R.id.lnr_withdraw_record).performClick();
        Intent list = Screens.nextScreen();
        assertEquals(SellerCentreWithdrawRecordActivity.class.getName(), list.getComponent().getClassName());
        SellerCentreWithdrawRecordActivity records = Robolectric.buildActivity(SellerCentreWithdrawRecordActivity.class, list).setup().get();
        Seller.waitForRows(records, R.id.recycler_withdraw_record_list, 1);

        // Built directly, keyed by the stored withdrawal id under the screen's own extra name, and
        // without the w prefix the ledger entry uses.
        SellerCentreWithdrawRecordDetailsActivity one = Robolectric.buildActivity(SellerCentreWithdrawRecordDetailsActivity.class,
                new Intent(seller.app, SellerCentreWithdrawRecordDetailsActivity.class)
                        .putExtra(SellerCentreWithdrawRecordDetailsActivity.Key_Withdraw_Item,
                                rule.server.store.withdrawals.get(0).id)).setup().get();
        Wait.until("the record", () -> text(one, R.id.tv_withdraw_details_money).contains("30.00"));
    }
}
