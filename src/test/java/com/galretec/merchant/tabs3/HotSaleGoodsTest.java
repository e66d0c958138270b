/*
 * Checks the home tab's hot-goods path against the stub server: two goods are seeded through
 * MallRoutes, the home fragment's "more" link must start NewHotSaleGoodsActivity, that screen is
 * built from the captured intent, and its first row must open the goods detail with the chosen
 * goods id. Robolectric only records started activities, so Screens.awaitNextScreen passes each
 * intent on and the test builds the next screen from it.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.home.ui.NewHomeFragment;
import com.galretec.home.ui.NewHotSaleGoodsActivity;
import com.galretec.mall.ui.NewMallGoodsDetailsActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.stubserver.MallRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the home tab's "more hot goods" opens the hot-sale list, whose rows open the goods detail by route. */
@RunWith(RobolectricTestRunner.class)
public class HotSaleGoodsTest {
    /**
     * The rule gives each test its own stub server, reached through rule.server by the route
     * helpers.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void moreHotGoodsListsGoodsBySalesAndOpensOne() {
        Tabs3.signIn(rule, "13900000041", "1");
        MallRoutes mall = MallRoutes.of(rule.server);
        // Tea is added first with 5 as its last argument. Rice is added second with 50, yet Rice
        // must head the list, so the order comes from that number and not from insertion.
        mall.addGoods("Tea", "30", 5);
        MallRoutes.Goods rice = mall.addGoods("Rice", "20", 50);

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The home tab is the first fragment of the main screen's fragment manager.
        NewHomeFragment home = (NewHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.headerViewBinding.tvMoreHotGoods.performClick();
        Intent list = Screens.awaitNextScreen();
        assertEquals(NewHotSaleGoodsActivity.class.getName(), list.getComponent().getClassName());

        NewHotSaleGoodsActivity hot = Robolectric.buildActivity(NewHotSaleGoodsActivity.class, list).setup().get();
        RecyclerView rows = hot.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The list fills from the server after setup, so both rows must be present before their
        // order is read.
        Wait.until("the hot goods", () -> adapter.getData().size() == 2);
        // With Tea at 5 and Rice at 50, Rice is expected in row 0.
        assertEquals("Rice", ((MallCategoryShop) adapter.getData().get(0)).getName());

        // Calls the adapter's item listener directly instead of tapping a laid-out row.
        adapter.getOnItemClickListener().onItemClick(adapter, rows, 0);
        Intent detail = Screens.awaitNextScreen();
        assertEquals(NewMallGoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id extra must be the id the stub assigned to Rice, not Tea's.
        assertEquals(rice.id, detail.getStringExtra("extra_goods_id"));
    }
}
