/*
 * Checks the coin ledger against the stub server. Coins are changed on the server, and the mine
 * tab then shows the net total and opens the ledger with that total as an extra. Each of the
 * ledger's first three tab fragments is expected to list its share of the entries. A second test
 * expires the member's tokens and checks that a refused refresh still stops the pull-to-refresh
 * spinner.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.mine.ui.NewMyBuckleCoinActivity;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 13: the mine tab's coins open the ledger; its tabs list all entries, income and spending. */
@RunWith(RobolectricTestRunner.class)
public class CoinLedgerTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void ledgerTabsListAllIncomeAndSpending() {
        Store.User user = Tabs3.signIn(rule, "13900000051", "1");
        MallRoutes mall = MallRoutes.of(rule.server);
        // +100, −30 and +5 net to 75. That gives three entries: two income and one spending, the
        // sizes checked per tab below.
        mall.changePoints(user, true, "100", "invite");
        mall.changePoints(user, false, "30", "order");
        mall.changePoints(user, true, "5", "scan");

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        View mine = main.getSupportFragmentManager().getFragments().get(2).requireView();
        Wait.until("the coins", () -> "75".contentEquals(((android.widget.TextView) mine.findViewById(R.id.tvBdCoin)).getText()));
        mine.findViewById(R.id.lytBdCoin).performClick();
        Intent open = Screens.awaitNextScreen();
        assertEquals(NewMyBuckleCoinActivity.class.getName(), open.getComponent().getClassName());
        // The total travels as a string extra, matching the 75 shown on the tab.
        assertEquals("75", open.getStringExtra("extra_bd_coins"));

        NewMyBuckleCoinActivity ledger = Robolectric.buildActivity(NewMyBuckleCoinActivity.class, open).setup().get();
        List<Fragment> tabs = ledger.getSupportFragmentManager().getFragments();
        // Expected row counts for fragments 0, 1 and 2, taken in the fragment manager's order:
        // all, income, spending.
        int[] sizes = {3, 2, 1};
        for (int i = 0; i < 3; i++) {
            RecyclerView rows = tabs.get(i).requireView().findViewById(R.id.recyclerView);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
            // Copied to an effectively final local so the lambda can capture it.
            int want = sizes[i];
            Wait.until("tab " + i, () -> adapter.getData().size() == want);
        }
        // a row's time reads as a date, not the seconds the server sends
        RecyclerView all = tabs.get(0).requireView().findViewById(R.id.recyclerView);
        // The list is laid out first so that a row exists as a child view to read.
        Screens.layout(all);
        String date = ((android.widget.TextView) all.getChildAt(0).findViewById(R.id.tvDate)).getText().toString();
        // The date itself is the failure message, so a mismatch shows what was rendered.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void aRefreshTheServerRefusesStopsItsSpinner() {
        Store.User user = Tabs3.signIn(rule, "13900000052", "1");
        MallRoutes.of(rule.server).changePoints(user, true, "100", "invite");
        NewMyBuckleCoinActivity ledger = Robolectric.buildActivity(NewMyBuckleCoinActivity.class).setup().get();
        Fragment all = ledger.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = all.requireView().findViewById(R.id.recyclerView);
        Wait.until("the entry", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);

        // After expiry the server refuses the member's next call, which is the case under test.
        rule.server.store.expireTokens(user);
        SwipeRefreshLayout refresh = all.requireView().findViewById(R.id.swipeRefreshLayout);
        // Set by hand because onRefresh is called directly instead of through a swipe, so nothing
        // else would turn the spinner on.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) all).onRefresh();
        Wait.until("the spinner to stop", () -> !refresh.isRefreshing());
    }
}
