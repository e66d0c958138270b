/*
 * Checks the mall screens against categories and goods put into the stub server. It covers the
 * mall tab's grid, the category page opened from it, and the goods search with its empty case and
 * its second page. Each test signs a user in, fills the store, builds the screen with the needed
 * intent and waits for the loaded rows before asserting.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.CategoryDetailActivity;
import com.galretec.merchant.ui.MainActivity;
import com.galretec.merchant.ui.MallGoodsListActivity;
import com.galretec.merchant.ui.SearchGoodsListActivity;
import com.galretec.stubserver.MallRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The mall tab's categories, the category page with its hot picks, and the goods search results. */
@RunWith(RobolectricTestRunner.class)
public class MallCategoriesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void allCategoriesOpenTheCategoryPageWhoseHotPicksAreTheBestSellingSubCategories() {
        Tabs4.signIn(rule, "13800000051");
        MallRoutes mall = MallRoutes.of(rule.server);
        // Two top categories with sub-categories are created. Only Tea and Cups get goods, with 12
        // and 40 as the last addGoods argument, and Juice gets none.
        MallRoutes.Category drinks = mall.addCategory(null, "Drinks");
        MallRoutes.Category tea = mall.addCategory(drinks, "Tea");
        mall.addCategory(drinks, "Juice");
        MallRoutes.Category kitchen = mall.addCategory(null, "Kitchen");
        MallRoutes.Category cups = mall.addCategory(kitchen, "Cups");
        mall.addGoods("Green tea", tea.id, "30.00", 12);
        mall.addGoods("Tea cup", cups.id, "15.00", 40);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_menu_mall).performClick();
        // Idling the main looper lets the tab switch finish before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        View grid = main.findViewById(R.id.recycler_mall_grid);
        // The grid shows the sub-categories of the first top category in the order they were
        // added.
        Wait.until("the first category's sub-categories", () -> Tabs4.rows(grid, R.id.tv_home_item_column)
                .equals(Arrays.asList("Tea", "Juice")));

        main.findViewById(R.id.linear_category_all).performClick();
        Intent open = Screens.awaitNextScreen();
        assertEquals(CategoryDetailActivity.class.getName(), open.getComponent().getClassName());
        CategoryDetailActivity page = Robolectric.buildActivity(CategoryDetailActivity.class, open).setup().get();
        View left = page.findViewById(R.id.recycler_category_list);
        View right = page.findViewById(R.id.recycler_category_child);
        // The left list starts with the fixed hot-picks entry followed by the top categories. The
        // right list has one section per left entry, with the same names.
        Wait.until("the categories", () -> Tabs4.rows(left, R.id.tv_category_name)
                .equals(Arrays.asList("热门推荐", "Drinks", "Kitchen")));
        assertEquals(Tabs4.rows(left, R.id.tv_category_name), Tabs4.rows(right, R.id.tv_child_name));
        View hotPicks = Tabs4.row(right, 0).findViewById(R.id.recycler_cateItem_right);
        // The hot picks hold Cups before Tea, matching 40 above 12, and leave out Juice, which has
        // no goods.
        assertEquals(Arrays.asList("Cups", "Tea"), Tabs4.rows(hotPicks, R.id.tv_home_item_column));

        Tabs4.row(hotPicks, 0).performClick();
        Intent list = Screens.awaitNextScreen();
        assertEquals(MallGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The goods list is told which sub-category to show through its id and name extras.
        assertEquals(cups.id, list.getStringExtra("grade_B_id"));
        assertEquals("Cups", list.getStringExtra("grade_B_name"));
    }

    @Test
    public void theGoodsSearchShowsTheGoodsFoundOrTheHintWhenNoneAre() {
        Tabs4.signIn(rule, "13800000052");
        MallRoutes goods = MallRoutes.of(rule.server);
        // Only Green tea contains the word tea, so searching for it returns one row and hides the
        // no-data hint.
        goods.addGoods("Green tea", "7", "30.00", 12);
        goods.addGoods("Rice", "8", "15.00", 40);

        SearchGoodsListActivity found = Robolectric.buildActivity(SearchGoodsListActivity.class,
                new Intent(app, SearchGoodsListActivity.class).putExtra(SearchGoodsListActivity.Key_SearchStores_Words, "tea"))
                .setup().get();
        View list = found.findViewById(R.id.recycler_searchStores_list_result);
        Wait.until("the goods found", Tabs4.ticking(() -> Tabs4.rows(list, R.id.tv_mall_item_shopname)
                .equals(Collections.singletonList("Green tea"))));
        assertEquals(View.GONE, found.findViewById(R.id.tvNoDataHintSearch).getVisibility());

        SearchGoodsListActivity none = Robolectric.buildActivity(SearchGoodsListActivity.class,
                new Intent(app, SearchGoodsListActivity.class).putExtra(SearchGoodsListActivity.Key_SearchStores_Words, "soap"))
                .setup().get();
        // A search with no match shows the hint while the refresh layout stays visible.
        Wait.until("the no-goods hint", Tabs4.ticking(
                () -> none.findViewById(R.id.tvNoDataHintSearch).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, none.findViewById(R.id.refreshLayout_searchStores_list_result).getVisibility());
    }

    @Test
    public void theGoodsSearchShowsItsNextPageBelowTheFirst() {
        Tabs4.signIn(rule, "13800000053");
        MallRoutes goods = MallRoutes.of(rule.server);
        // Twelve goods match, so the first load stops at 10 rows and the rest come with the next
        // page.
        for (int i = 1; i <= 12; i++) goods.addGoods("Tea " + i, "7", "30.00", i);

        SearchGoodsListActivity found = Robolectric.buildActivity(SearchGoodsListActivity.class,
                new Intent(app, SearchGoodsListActivity.class).putExtra(SearchGoodsListActivity.Key_SearchStores_Words, "Tea"))
                .setup().get();
        RecyclerView list = found.findViewById(R.id.recycler_searchStores_list_result);
        Wait.until("the first page", Tabs4.ticking(() -> list.getAdapter().getItemCount() == 10));
        Screens.nextPage(found.findViewById(R.id.refreshLayout_searchStores_list_result), list, 12);
        // The first row is still Tea 1 after the next page, so the new rows were added below
        // rather than replacing the first page.
        assertEquals("Tea 1", Tabs4.rows(list, R.id.tv_mall_item_shopname).get(0));
    }
}
