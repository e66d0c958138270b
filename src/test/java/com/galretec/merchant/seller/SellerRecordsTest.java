/*
 * Robolectric tests of the shop's collection records and income statistics, run against a stub
 * server seeded with two payments, 120.00 from Amy and 30.00 from Bob. Each test opens a record
 * list, a record's details, the paged history or the statistics screen directly, waits for its
 * rows or labels to fill in from the stub server, and compares them with the seeded figures. The
 * statistics test also returns a date to the screen as its date picker would and checks that the
 * figures follow it.
 */
package com.galretec.merchant.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.ProfitStatisticActivity;
import com.galretec.merchant.ui.ProfitStatisticDateSelectActivity;
import com.galretec.merchant.ui.SellerCentreProfitRecordActivity;
import com.galretec.merchant.ui.SellerCentreProfitRecordDayActivity;
import com.galretec.merchant.ui.SellerCentreProfitRecordDetailsActivity;
import com.galretec.stubserver.PayRoutes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The shop's collection records and its income statistics. */
@RunWith(RobolectricTestRunner.class)
public class SellerRecordsTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own stub server
     * with only the payments made in signIn and in the test itself.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();
    private Seller seller;

    @Before
    public void signIn() throws Exception {
        seller = new Seller(rule);
        seller.paidBy("13900000002", "Amy", "120.00");
        // Together these give today's totals that the statistics test expects: 2 transactions,
        // 120.00 + 30.00 = 150.00 in all and 75.00 on average.
        seller.paidBy("13900000003", "Bob", "30.00");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysCollectionsAreListedAndOneOpens() {
        SellerCentreProfitRecordDayActivity day = Robolectric.buildActivity(SellerCentreProfitRecordDayActivity.class).setup().get();
        Seller.waitForRows(day, R.id.recycler_profitRecord_day, 2);

        // Takes the first order the map yields and expects it to be Amy's 120.00, so this depends
        // on the orders iterating in the order they were paid.
        PayRoutes.Order amy = PayRoutes.of(rule.server).orders.values().iterator().next();
        SellerCentreProfitRecordDetailsActivity one = Robolectric.buildActivity(SellerCentreProfitRecordDetailsActivity.class,
                new Intent(seller.app, SellerCentreProfitRecordDetailsActivity.class)
                        .putExtra(SellerCentreProfitRecordDetailsActivity.Key_CollectMoney_Item_ID, amy.id)).setup().get();
        // Income is shown with a leading plus sign and two decimals; waiting on it means the
        // record has loaded, so the other labels are read without waiting.
        Wait.until("the record", () -> "+120.00".equals(text(one, R.id.tv_collectMoney_details_money)));
        assertEquals("Amy", text(one, R.id.tv_collectMoney_details_title));
        assertEquals("余额支付", text(one, R.id.tv_collectMoney_details_payMethod));
        assertEquals("交易成功", text(one, R.id.tv_collectMoney_details_transactionStatus));
    }

    @Test
    public void allCollectionsComeAPageAtATime() throws Exception {
        // Ten more payments make 12 records in all: the first page shows 10 and one load-more adds
        // the remaining 2.
        for (int i = 0; i < 10; i++) seller.paidBy("13900000003", "Bob", "1.00");
        SellerCentreProfitRecordActivity all = Robolectric.buildActivity(SellerCentreProfitRecordActivity.class).setup().get();
        int list = R.id.recycler_sellerCentre_profitMoney;
        Seller.waitForRows(all, list, 10);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout_sellerCentre_profitMoney)).autoLoadMore();
        Seller.waitForRows(all, list, 12);
    }

    @Test
    public void statisticsShowTheDayAndFollowThePickedDate() {
        ProfitStatisticActivity stats = Robolectric.buildActivity(ProfitStatisticActivity.class).setup().get();
        Wait.until("today's figures", () -> "2".equals(text(stats, R.id.tv_profit_statistic_count))
                && "150.00".equals(text(stats, R.id.tv_profit_statistic_sum)));
        Wait.until("the average", () -> "75.00".equals(text(stats, R.id.tv_transaction_statistic_averagePrice)));
        ((ViewPager) stats.findViewById(R.id.viewPager_profit_statistic)).setCurrentItem(2);
        Wait.until("the customers", () -> stats.findViewById(R.id.tv_customer_statistic_sum) != null
                && "2".equals(text(stats, R.id.tv_customer_statistic_new)));

        stats.findViewById(R.id.tv_profit_statistic_calendar).performClick();
        Intent picker = Screens.nextScreen();
        assertEquals(ProfitStatisticDateSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The calendar tap opens the picker in day mode, passed as the statistic-date-type extra.
        assertEquals("day", picker.getStringExtra("statistic-date-type"));
        // Yesterday in LocalDate's ISO form is handed back as the picker's result; no payment was
        // made then, so the count drops to 0 and the sum to 0.00.
        shadowOf(stats).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("statistic-date-select", LocalDate.now().minusDays(1).toString()));
        Wait.until("yesterday's figures", () -> "0".equals(text(stats, R.id.tv_profit_statistic_count))
                && "0.00".equals(text(stats, R.id.tv_profit_statistic_sum)));
        // The picked date is shown as it was passed back, in the same ISO form.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(stats, R.id.tv_profit_statistic_display));
    }
}
