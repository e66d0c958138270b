/*
 * Drives the balance screen against the stub server. A signed-in member is seeded with money,
 * coins and bills, reaches the balance screen through the mine tab, narrows the bills by type in
 * the filter dialog, pages through them, and taps withdraw under different roles. Each test reads
 * the bills straight from the recycler view's adapter. Anything loaded from the server is awaited
 * with Wait.until, so the assertions only run once those loads have landed.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.PayPasswordSettingSmsNewActivity;
import com.galretec.merchant.ui.WithdrawForAgentActivity;
import com.galretec.merchant.ui.WithdrawForNormalActivity;
import com.galretec.merchant.ui.WithdrawForSellerActivity;
import com.galretec.mine.bean.BillListItem;
import com.galretec.mine.adapter.NewAccountBalanceAdapter;
import com.galretec.mine.ui.NewAccountBalanceActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 14: the account balance from the mine tab, its bills, the type filter and the withdraw button. */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own stub server.
     * Users, bills and tokens are seeded in its store before any screen is built.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void balanceShowsItsBillsFiltersThemAndOpensTheWithdrawal() {
        Store.User user = Tabs3.signIn(rule, "13900000061", "1");
        // Set on the store's user before either activity is built, since the mine tab is expected
        // to show 120 and the balance screen 88.00.
        user.accountMoney = "88.00";
        user.points = "120";
        // Two bills of different types. The unfiltered list is asserted to put the coupon bill,
        // added last, at index 0, and the scan filter should keep only this one.
        rule.server.store.addBill(user, "scan", "2", "12.00", "向Noodle付款");
        rule.server.store.addBill(user, "coupon", "1", "8.00", "优惠券退款");

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The mine tab is page 2 of the pager, and its fragment is taken at index 2 of the
        // fragment manager's list.
        android.view.View mine = main.getSupportFragmentManager().getFragments().get(2).requireView();
        TextView coins = mine.findViewById(R.id.tvBdCoin);
        // Waiting for the coins means the mine tab has loaded the member before the balance row is
        // tapped.
        Wait.until("the member's coins", () -> "120".contentEquals(coins.getText()));
        mine.findViewById(R.id.lytBalance).performClick();
        // The click only records the launch. The test checks the target and then builds the
        // balance activity from that same intent, so any extras the mine tab adds reach the
        // screen.
        Intent open = Screens.awaitNextScreen();
        assertEquals(NewAccountBalanceActivity.class.getName(), open.getComponent().getClassName());

        NewAccountBalanceActivity balance = Robolectric.buildActivity(NewAccountBalanceActivity.class, open).setup().get();
        TextView money = balance.findViewById(R.id.tvMoneyBalance);
        Wait.until("the balance", () -> "88.00".contentEquals(money.getText()));
        // The label is asserted as a fixed prefix followed by the 120 points seeded above.
        assertEquals("布兜币 120", ((TextView) balance.findViewById(R.id.tvBdCoinBalance)).getText().toString());
        assertEquals(2, bills(balance).size());
        assertEquals("coupon", bills(balance).get(0).getType());

        Dialog filter = openFilter(balance);
        GridView types = filter.findViewById(R.id.gvOrderTypes);
        types.performItemClick(null, 1, 1); // 扫码支付, after 全部
        filter.findViewById(R.id.tvSure).performClick();
        // The filter reloads the list asynchronously, so the test waits for the size to drop from
        // 2 to 1.
        Wait.until("the scan bills", () -> bills(balance).size() == 1);
        assertEquals("scan", bills(balance).get(0).getType());

        // Signed in with "1" and no role rewritten, the member is expected to reach the normal
        // withdrawal.
        balance.findViewById(R.id.ivWithdraw).performClick();
        assertEquals(WithdrawForNormalActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());
    }

    /** With all types chosen in the filter, the bills still come a page at a time. */
    @Test
    public void allTypesChosenStillPagesThroughTheBills() {
        Store.User user = Tabs3.signIn(rule, "13900000063", "1");
        // Twelve bills are two more than the first page's ten, so exactly one more page is needed.
        for (int i = 0; i < 12; i++) rule.server.store.addBill(user, "scan", "2", "1.00", "向Noodle付款");
        NewAccountBalanceActivity balance = Robolectric.buildActivity(NewAccountBalanceActivity.class).setup().get();
        // Waits for the first load so it has finished before the filter is confirmed.
        Wait.until("the recent bills", () -> !bills(balance).isEmpty()); // else they may land over the first page
        Dialog filter = openFilter(balance);
        filter.findViewById(R.id.tvSure).performClick(); // 全部, as the filter opens
        Wait.until("the first page", () -> bills(balance).size() == 10);
        // Called directly instead of scrolling. The second page should bring the count from 10 to
        // 12.
        balance.onLoadMore();
        Wait.until("the second page", () -> bills(balance).size() == 12);
    }

    /** A member without a pay password is sent to set one; merchants and agents go to their own withdrawals. */
    @Test
    public void withdrawGoesByRoleAndAsksForAPayPasswordFirst() {
        // With "0", the member is expected to have no pay password, so the first withdraw tap
        // raises the prompt instead of opening a withdrawal.
        Tabs3.signIn(rule, "13900000062", "0");
        withdraw();
        Tabs3.tapInDialog("还没有设置支付密码", "去设置");
        assertEquals(PayPasswordSettingSmsNewActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        // Each later withdraw() builds a new balance activity, which reads the rewritten local
        // user, so no new sign-in is needed between roles.
        role("01");
        withdraw();
        assertEquals(WithdrawForSellerActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());
        role("03");
        withdraw();
        assertEquals(WithdrawForAgentActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());
    }

    /** Taps withdraw on the balance screen, opened as the mine tab opens it. */
    private static void withdraw() {
        // Builds a fresh activity on every call, with the coin extra set as the mine tab would set
        // it, and taps withdraw at once.
        Robolectric.buildActivity(NewAccountBalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAccountBalanceActivity.class)
                        .putExtra(NewAccountBalanceActivity.EXTRA_BD_COIN_AMOUNT, "0")).setup().get()
                .findViewById(R.id.ivWithdraw).performClick();
    }

    /**
     * Overwrites the locally stored user under "user_info" with the given role and pay-password
     * flag "1", so withdraw() skips the pay-password prompt.
     */
    private static void role(String userType) {
        PersonalInfo info = new PersonalInfo();
        info.setUser_type(userType);
        info.setPaypass("1");
        DataManagerImpl.getDataManagerInstance(RuntimeEnvironment.getApplication()).updateLocalUser("user_info", info);
    }

    /**
     * Reads the bills the adapter holds at call time. Callers poll this inside Wait.until because
     * pages arrive asynchronously.
     */
    private static List<BillListItem> bills(NewAccountBalanceActivity balance) {
        RecyclerView list = balance.findViewById(R.id.recyclerView);
        return ((NewAccountBalanceAdapter) list.getAdapter()).getData();
    }

    /** Opens the bill filter once the bill types have come, and waits for its five types. */
    private static Dialog openFilter(NewAccountBalanceActivity balance) {
        // getConfigType can throw before the types arrive, so a RuntimeException counts as not
        // ready instead of failing the wait.
        Wait.until("the bill types", () -> {
            try {
                return balance.getConfigType() != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        ((ViewGroup) balance.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        GridView types = filter.findViewById(R.id.gvOrderTypes);
        // Clicking a grid item before its adapter holds all five entries would not reach the
        // intended type.
        Wait.until("the filter's types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 5);
        return filter;
    }
}
