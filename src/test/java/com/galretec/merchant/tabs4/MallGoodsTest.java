/*
 * Drives the four-tab app's mall screens under Robolectric against a stub server that each test
 * fills first. goodsOnSale seeds three goods before every test. Tests then add more goods, or
 * wishlist entries for a user signed in through the static ConstantOnly.token, before building an
 * activity. Each test reads the names its list shows through rows or pulledUp, and waits until
 * they match the order expected after sorting, searching, paging or a failed load.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.ui.CollectGoodsActivity;
import com.galretec.merchant.ui.HotSaleProductActivity;
import com.galretec.merchant.ui.MallGoodsListActivity;
import com.galretec.stubserver.LegacyMallRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The four-tab app's mall: a category's goods with sort and search, and the best sellers. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsTest {
    /**
     * A fresh stub server per test, so goods, users and wishlists added in one test never reach
     * another.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private MallRoutes mall;

    @Before
    public void goodsOnSale() {
        // mall is bound to this test's server before each test, so every goods added below lands
        // there.
        mall = MallRoutes.of(rule.server);
        // Two goods go into category 7 and one into 8, so the tea screen lists two rows. The last
        // argument sets the sales that the best-seller test orders by: Tea cup 40, Green tea 12,
        // Black tea 3.
        mall.addGoods("Green tea", "7", "30.00", 12);
        mall.addGoods("Black tea", "7", "80.00", 3);
        mall.addGoods("Tea cup", "8", "15.00", 40);
    }

    /** The text of each row the list's adapter holds, bound afresh. */
    private static List<String> rows(Activity a, int listId, int textId) {
        return Screens.rowTexts(a.findViewById(listId), textId);
    }

    /** The goods of category 7 (Tea), opened as a category's hot pick opens them. */
    private MallGoodsListActivity teaGoods() {
        // The extras name category 7, so only Green tea and Black tea of the seeded goods qualify;
        // Tea cup, in category 8, never shows.
        return Robolectric.buildActivity(MallGoodsListActivity.class,
                new Intent(app, MallGoodsListActivity.class).putExtra("grade_B_id", "7").putExtra("grade_B_name", "Tea"))
                .setup().get();
    }

    /** The list's rows once its first page of ten is in and it has been pulled up as often as given. */
    private static List<String> pulledUp(Activity a, int listId, int textId, int refreshId, int times) {
        // Waiting for exactly ten rows before pulling keeps each pull from racing the first load.
        // A list with ten or fewer goods would never pass here, so every caller seeds more than
        // ten.
        Wait.until("the first page", Tabs4.ticking(() -> rows(a, listId, textId).size() == 10));
        // The pull count decides the total: with 23 goods, 0 pulls leave 10 rows, 1 pull leaves
        // 20, and 2 pulls show all 23.
        for (int i = 0; i < times; i++) Screens.loadMore(a.findViewById(refreshId));
        // Rows are read only after the refresh layout settles, so the last page's rows are
        // counted.
        Screens.atRest(a.findViewById(refreshId));
        return rows(a, listId, textId);
    }

    @Test
    public void aCategorysGoodsSortByPriceAndAKeywordNarrowsThemButAnEmptyOneIsRefused() {
        MallGoodsListActivity goods = teaGoods();
        // Before any sort, the two tea goods come Green tea then Black tea.
        Wait.until("the category's goods", Tabs4.ticking(() -> rows(goods, R.id.recycler_all_goods, R.id.tv_goods_name)
                .equals(Arrays.asList("Green tea", "Black tea"))));

        // The price sort must put Black tea (80.00) above Green tea (30.00), dearest first.
        goods.findViewById(R.id.linear_price_sale).performClick();
        Wait.until("dearest first", Tabs4.ticking(() -> rows(goods, R.id.recycler_all_goods, R.id.tv_goods_name)
                .equals(Arrays.asList("Black tea", "Green tea"))));

        EditText search = goods.findViewById(R.id.edit_category_content_search);
        // An empty keyword must be refused, and the latest dialog's message is checked for the
        // empty-search hint.
        search.setText("");
        goods.findViewById(R.id.tv_category_detail_search).performClick();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info);
        assertEquals("请输入搜索内容", hint.getText().toString());

        // The keyword narrows the two tea goods to the one whose name contains it.
        search.setText("Green");
        goods.findViewById(R.id.tv_category_detail_search).performClick();
        Wait.until("the goods found", Tabs4.ticking(() -> rows(goods, R.id.recycler_all_goods, R.id.tv_goods_name)
                .equals(Arrays.asList("Green tea"))));
    }

    @Test
    public void aCategorysGoodsComeTenAPage() {
        // 21 more plus the two seeded tea goods make 23 goods, which load as pages of 10, 10 and
        // 3.
        for (int i = 0; i < 21; i++) mall.addGoods("Tea " + i, "7", "1.00", 1);
        MallGoodsListActivity goods = teaGoods();
        assertEquals(23, pulledUp(goods, R.id.recycler_all_goods, R.id.tv_goods_name, R.id.refreshLayout_goods, 2).size());
    }

    @Test
    public void priceTappedAgainAfterSalesSortsDearestFirstAgain() {
        MallGoodsListActivity goods = teaGoods();
        SmartRefreshLayout refresh = goods.findViewById(R.id.refreshLayout_goods);
        // The taps go price, then sales, then price again. The third tap must bring back dearest
        // first rather than flip the order, so each expected order depends only on which control
        // was tapped.
        for (int id : new int[]{R.id.linear_price_sale, R.id.linear_sale_sort, R.id.linear_price_sale}) {
            // Each tap waits for the previous reload to settle first, so a tap is not swallowed by
            // a refresh still running.
            Screens.atRest(refresh);
            goods.findViewById(id).performClick();
            // The sales order puts Green tea (12 sold) ahead of Black tea (3 sold).
            Wait.until("the goods in the order tapped", Tabs4.ticking(() -> rows(goods, R.id.recycler_all_goods, R.id.tv_goods_name)
                    .equals(id == R.id.linear_price_sale ? Arrays.asList("Black tea", "Green tea") : Arrays.asList("Green tea", "Black tea"))));
        }
    }

    @Test
    public void aSearchAfterASecondPageShowsOnlyTheGoodsFound() {
        for (int i = 0; i < 21; i++) mall.addGoods("Tea " + i, "7", "1.00", 1);
        MallGoodsListActivity goods = teaGoods();
        // One pull leaves 20 rows shown. The search must then replace them all with the single
        // match, not append it to the earlier pages.
        pulledUp(goods, R.id.recycler_all_goods, R.id.tv_goods_name, R.id.refreshLayout_goods, 1);
        ((EditText) goods.findViewById(R.id.edit_category_content_search)).setText("Green");
        goods.findViewById(R.id.tv_category_detail_search).performClick();
        Wait.until("the goods found", Tabs4.ticking(() -> rows(goods, R.id.recycler_all_goods, R.id.tv_goods_name)
                .equals(Arrays.asList("Green tea"))));
    }

    @Test
    public void theWishlistShowsTheMembersFavouritesNewestFirstWithTheirCountsTenAPage() {
        Store.User user = rule.server.store.addUser("13800000031");
        // Setting the static token signs this user in for the requests the wishlist screen makes.
        ConstantOnly.token = rule.server.store.issueToken(user);
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Each goods goes into category 9, apart from the seeded ones, and is favourited in
            // turn, so Tea 11 is the newest favourite.
            LegacyMallRoutes.of(rule.server).wishlist(user).add(mall.addGoods("Tea " + i, "9", "1.00", 1).id);
            // Inserting at the front builds the expected newest-first order, from Tea 11 down to
            // Tea 0.
            newestFirst.add(0, "Tea " + i);
        }
        CollectGoodsActivity wishlist = Robolectric.buildActivity(CollectGoodsActivity.class).setup().get();
        // The first ten rows, then one pull, bring in the remaining two, twelve in all.
        assertEquals(newestFirst, pulledUp(wishlist, R.id.recycler_collect_goods, R.id.tv_order_name, R.id.refreshLayout_collect_goods, 1));
        // Only this one user favourited each goods, so every row shows the one-person count text.
        assertEquals(Collections.nCopies(12, "1人收藏"), rows(wishlist, R.id.recycler_collect_goods, R.id.tv_order_style));
    }

    @Test
    public void anEmptiedWishlistShowsItsHintWithNoRowsAndCanStillBePulled() {
        Store.User user = rule.server.store.addUser("13800000032");
        ConstantOnly.token = rule.server.store.issueToken(user);
        List<String> wishlist = LegacyMallRoutes.of(rule.server).wishlist(user);
        wishlist.add(mall.addGoods("Tea", "9", "1.00", 1).id);
        ActivityController<CollectGoodsActivity> shown = Robolectric.buildActivity(CollectGoodsActivity.class).setup();
        // The favourite must be shown before it is removed, so the empty state checked below comes
        // from a reload.
        Wait.until("the favourite", () -> rows(shown.get(), R.id.recycler_collect_goods, R.id.tv_order_name).size() == 1);

        // Clearing the server-side list and then pausing and resuming the screen makes it reload
        // against an empty wishlist.
        wishlist.clear();
        shown.pause().resume();
        Wait.until("the no-favourites hint", () -> shown.get().findViewById(R.id.tv_nocollect_alert).getVisibility() == View.VISIBLE);
        // The refresh layout stays visible beside the hint, so the empty list can still be pulled.
        assertEquals(View.VISIBLE, shown.get().findViewById(R.id.refreshLayout_collect_goods).getVisibility());
        assertEquals(Collections.emptyList(), rows(shown.get(), R.id.recycler_collect_goods, R.id.tv_order_name));
    }

    @Test
    public void aWishlistPageLostToTheNetworkEndsItsLoading() {
        Store.User user = rule.server.store.addUser("13800000033");
        ConstantOnly.token = rule.server.store.issueToken(user);
        for (int i = 0; i < 12; i++) LegacyMallRoutes.of(rule.server).wishlist(user).add(mall.addGoods("Tea " + i, "9", "1.00", 1).id);
        CollectGoodsActivity wishlist = Robolectric.buildActivity(CollectGoodsActivity.class).setup().get();
        SmartRefreshLayout refresh = wishlist.findViewById(R.id.refreshLayout_collect_goods);
        // Zero pulls leave just the first ten of the twelve favourites.
        pulledUp(wishlist, R.id.recycler_collect_goods, R.id.tv_order_name, R.id.refreshLayout_collect_goods, 0);

        // With the server stopped, the next page request fails.
        rule.server.stop();
        Screens.loadMore(refresh);
        // The failure must surface as the network-error toast.
        Wait.until("the network error", () -> app.getString(R.string.network_crash).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading must end, and the ten rows already shown must stay.
        Screens.atRest(refresh);
        assertEquals(10, rows(wishlist, R.id.recycler_collect_goods, R.id.tv_order_name).size());
    }

    @Test
    public void hotSaleGoodsComeBestSellingFirstTenAPage() {
        List<String> bestSelling = new ArrayList<>();
        // Counting down adds Goods 19 with 119 sales first and ends with Goods 0 at 100, so the
        // list is built in the expected order.
        for (int i = 19; i >= 0; i--) bestSelling.add(mall.addGoods("Goods " + i, "9", "1.00", 100 + i).name);
        // The three seeded goods follow by their sales, 40, 12 and 3, since each of the twenty new
        // goods sold more.
        bestSelling.addAll(Arrays.asList("Tea cup", "Green tea", "Black tea"));
        HotSaleProductActivity hot = Robolectric.buildActivity(HotSaleProductActivity.class).setup().get();
        // 20 new plus 3 seeded goods, across all categories, make 23 rows; two pulls after the
        // first page of ten reach them all.
        assertEquals(bestSelling, pulledUp(hot, R.id.recycler_goods_hot, R.id.tv_mall_item_shopname, R.id.refreshLayout_goods_hot, 2));
    }
}
