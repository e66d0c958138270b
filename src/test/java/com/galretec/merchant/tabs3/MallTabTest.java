/*
 * Drives the mall tab, the second page of the main screen, against categories and goods seeded in
 * the stub. Category pages live as NewMallSubFragment children of NewMallFragment and fill their
 * recommended list after loading. The tests therefore poll the child fragments until a page with a
 * view and a filled adapter appears, then assert on it. Intents from taps are caught by Screens,
 * and only the search result screen is built to check what it finds.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.mall.ui.NewMallFragment;
import com.galretec.mall.ui.NewMallGoodsDetailsActivity;
import com.galretec.mall.ui.NewMallSubFragment;
import com.galretec.mall.ui.NewShoppingCartActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.MallGoodsListActivity;
import com.galretec.stubserver.MallRoutes;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the mall tab's category tabs, a category's recommended goods, the cart icon and search, which finds its goods. */
@RunWith(RobolectricTestRunner.class)
public class MallTabTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void mallTabShowsCategoriesAndTheirRecommendedGoods() {
        // Only Food and Home are top-level; Tea sits under Food. The tab count of 2 below shows
        // that only top-level categories become tabs.
        Tabs3.signIn(rule, "13900000021", "1");
        MallRoutes mall = MallRoutes.of(rule.server);
        MallRoutes.Category food = mall.addCategory(null, "Food");
        mall.addCategory(food, "Tea");
        mall.addCategory(null, "Home");
        // Only the two teas get Food's id as their category. The Broom stays out, so Food's list
        // must hold exactly 2.
        mall.addGoods("Green tea", "30", 9).cate = food.id;
        mall.addGoods("Black tea", "25", 12).cate = food.id;
        mall.addGoods("Broom", "15", 50);

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        NewMallFragment mallTab = (NewMallFragment) main.getSupportFragmentManager().getFragments().get(1);
        // A one-slot array lets the lambda hand out the list it found, since a lambda cannot
        // assign a local variable.
        RecyclerView[] goods = new RecyclerView[1];
        Wait.until("the first category's goods", () -> {
            for (Fragment f : mallTab.getChildFragmentManager().getFragments()) {
                // Pages not yet created or without a view are skipped instead of failing.
                if (!(f instanceof NewMallSubFragment) || f.getView() == null) continue;
                goods[0] = f.requireView().findViewById(R.id.rvHotSellGoods);
                // The wait ends only on a page with at least 2 goods, so goods[0] then holds that
                // page's list.
                if (goods[0].getAdapter() != null && goods[0].getAdapter().getItemCount() >= 2) return true;
            }
            return false;
        });
        ViewPager tabs = mallTab.requireView().findViewById(R.id.viewPager);
        assertEquals(2, tabs.getAdapter().getCount());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) goods[0].getAdapter();
        // Black tea, seeded with 12, comes before Green tea with 9.
        assertEquals("Black tea", ((MallCategoryShop) adapter.getData().get(0)).getName());
        assertEquals(2, adapter.getData().size());

        adapter.getOnItemClickListener().onItemClick(adapter, goods[0], 0);
        Intent detail = Screens.awaitNextScreen();
        assertEquals(NewMallGoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((MallCategoryShop) adapter.getData().get(0)).getGoods_id(), detail.getStringExtra("extra_goods_id"));

        mallTab.requireView().findViewById(R.id.ivShoppingCart).performClick();
        assertEquals(NewShoppingCartActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        EditText search = mallTab.requireView().findViewById(R.id.tivSearch);
        // An empty field must raise the empty-search toast and start nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", Tabs3.toastText());

        // the search lists the mall's own goods (goods/items.html)
        search.setText("Green");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searched = Screens.awaitNextScreen();
        assertEquals(MallGoodsListActivity.class.getName(), searched.getComponent().getClassName());
        MallGoodsListActivity found = Robolectric.buildActivity(MallGoodsListActivity.class, searched).setup().get();
        RecyclerView foundGoods = found.findViewById(R.id.recycler_all_goods);
        // Of the three seeded goods, only Green tea matches "Green", so one row is expected.
        Wait.until("the goods found", () -> foundGoods.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theCategoryButtonOfAMallWithoutCategoriesOpensNothing() {
        // No categories are seeded, so the category button must start no screen.
        Tabs3.signIn(rule, "13900000022", "1");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        NewMallFragment mallTab = (NewMallFragment) main.getSupportFragmentManager().getFragments().get(1);
        mallTab.requireView().findViewById(R.id.ivGoodsCategory).performClick();
        // Screens.nextScreen is checked once, not awaited, and must give null.
        assertNull(Screens.nextScreen());
    }

    @Test
    public void aCategoryPagedAwayAndBackShowsItsGoodsAgain() {
        Tabs3.signIn(rule, "13900000023", "1");
        MallRoutes mall = MallRoutes.of(rule.server);
        MallRoutes.Category food = mall.addCategory(null, "Food");
        mall.addCategory(null, "Home");
        mall.addCategory(null, "Toys");
        mall.addGoods("Green tea", "30", 9).cate = food.id;
        mall.addGoods("Black tea", "25", 12).cate = food.id;
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        NewMallFragment mallTab = (NewMallFragment) main.getSupportFragmentManager().getFragments().get(1);
        // Reused for both waits: true once any visible category page lists exactly Food's two
        // goods.
        BooleanSupplier foodShown = () -> mallTab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewMallSubFragment && f.getView() != null)
                .map(f -> ((RecyclerView) f.requireView().findViewById(R.id.rvHotSellGoods)).getAdapter())
                .anyMatch(a -> a != null && a.getItemCount() == 2);
        Wait.until("the first category's goods", foodShown);
        ViewPager tabs = mallTab.requireView().findViewById(R.id.viewPager);
        // Pages jump to the last tab and straight back without animation, and the Food page must
        // show its two goods again.
        tabs.setCurrentItem(2, false);
        tabs.setCurrentItem(0, false);
        Wait.until("the first category's goods again", foodShown);
    }
}
