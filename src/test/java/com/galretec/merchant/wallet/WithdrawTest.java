/*
 * Follows a withdrawal from the balance screen. Its withdraw button opens the normal or the
 * merchant withdraw screen by the member's userType. That screen loads the balance and the card,
 * checks the typed amount against the per-withdrawal limits and the balance, and only then starts
 * the keypad in mode 2 with the card id and amount. A last test reads the records list and one
 * record's details, from a withdrawal put straight into the server's store; the keypad's own work
 * is tested in RandomKeypadTest.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.text;
import static com.galretec.merchant.wallet.Wallet.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.AccountBalanceActivity;
import com.galretec.merchant.ui.RandomNumberActivity;
import com.galretec.merchant.ui.WithdrawForNormalActivity;
import com.galretec.merchant.ui.WithdrawForSellerActivity;
import com.galretec.merchant.ui.WithdrawRecordActivity;
import com.galretec.merchant.ui.WithdrawRecordDetailsActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing from the balance: the amount checked against the limits, the keypad for the pay password; the records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void anAmountWithinTheLimitsGoesToTheKeypadWithTheCard() {
        Store.User user = Wallet.signIn(rule, "13800000401");
        user.payPassword = "135790";
        user.accountMoney = "100.00";
        // Password and balance are cached so the local profile matches the server's user.
        Wallet.cacheProfile(user);
        // The card number ends in 2222, which the withdraw screen shows as its last four digits.
        Store.BankCard card = rule.server.store.addBankCard(user, "中国银行", "6217000011112222", user.phone, true);
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        // The member keeps the userType that signIn gave it, so the normal withdraw screen opens.
        balance.findViewById(R.id.btn_myBalance_withdraw).performClick();

        WithdrawForNormalActivity withdraw = Robolectric.buildActivity(WithdrawForNormalActivity.class,
                waitForNextScreen(WithdrawForNormalActivity.class)).setup().get();
        // Balance and card load after setup; the wait ends once the balance line shows 100.00.
        Wait.until("the withdraw info", () -> "可提现金额：￥100.00".equals(text(withdraw, R.id.tv_withdraw_balance)));
        assertEquals("尾号2222", text(withdraw, R.id.tv_withdraw_bankNum));
        EditText money = withdraw.findViewById(R.id.edt_withdraw_money);
        // 5 is under the 10.00 minimum, so the toast names the allowed range.
        money.setText("5");
        withdraw.findViewById(R.id.btn_withdraw_exe).performClick();
        assertEquals("单笔提现金额10.00~50000.00元", ShadowToast.getTextOfLatestToast());
        // 120 is within the limits but over the 100.00 balance.
        money.setText("120");
        withdraw.findViewById(R.id.btn_withdraw_exe).performClick();
        assertEquals("输入金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        // Neither refused amount starts a screen.
        assertNull(Screens.nextScreen());

        // 30 is within 10.00 to 50000.00 and under the balance, so the keypad starts.
        money.setText("30");
        withdraw.findViewById(R.id.btn_withdraw_exe).performClick();
        Intent keypad = waitForNextScreen(RandomNumberActivity.class);
        assertEquals(2, keypad.getIntExtra("type_name", 0));
        assertEquals(card.id, keypad.getStringExtra(ConstantOnly.KEY_BANKID));
        // The amount goes on as typed, 30, not reformatted, unlike the 25.00 of the pay screen.
        assertEquals("30", keypad.getStringExtra(ConstantOnly.KEY_CASHMONEY));
    }

    @Test
    public void aMerchantWithdrawsOnTheMerchantScreen() {
        Store.User user = Wallet.signIn(rule, "13800000402");
        // userType 01 sends the same withdraw button to the merchant screen instead.
        user.userType = "01";
        user.accountMoney = "60.00";
        Wallet.cacheProfile(user);
        Robolectric.buildActivity(AccountBalanceActivity.class).setup().get()
                .findViewById(R.id.btn_myBalance_withdraw).performClick();
        WithdrawForSellerActivity withdraw = Robolectric.buildActivity(WithdrawForSellerActivity.class,
                waitForNextScreen(WithdrawForSellerActivity.class)).setup().get();
        // The merchant screen shows the 60.00 balance in the same line and format.
        Wait.until("the withdraw info", () -> "可提现金额：￥60.00".equals(text(withdraw, R.id.tv_withdraw_balance)));
    }

    @Test
    public void recordsListTheWithdrawalsAndOneIsShown() {
        Store.User user = Wallet.signIn(rule, "13800000403");
        Store.BankCard card = rule.server.store.addBankCard(user, "中国银行", "6217000011112222", user.phone, true);
        // A record put straight into the store for 30.00, with 0.18 and the false flag as given;
        // its id opens the details below.
        Store.Withdrawal w = rule.server.store.addWithdrawal(user, false, "30.00", "0.18", card);
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_withdraw_record_list);
        // The list fills only after the server answers, so the test waits for the single record.
        Wait.until("the record", () -> list.getAdapter().getItemCount() == 1);

        WithdrawRecordDetailsActivity one = Robolectric.buildActivity(WithdrawRecordDetailsActivity.class,
                new Intent(Wallet.app(), WithdrawRecordDetailsActivity.class).putExtra("key-withdraw-item", w.id)).setup().get();
        Wait.until("the record's details", () -> "￥30.00".equals(text(one, R.id.tv_withdraw_details_money)));
        // The title for this record reads as awaiting review.
        assertEquals("提现待审中", text(one, R.id.tv_withdraw_details_title));
    }
}
