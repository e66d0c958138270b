/*
 * Checks that the favourites screen lists the wishlist held on the stub server and that deleting a
 * row removes it there. Rows are read through titles(), which lays out the recycler view and
 * collects the titles of the bound rows.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.mine.ui.NewCollectGoodsActivityActivity;
import com.galretec.stubserver.LegacyMallRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The three-tab app's favourites: the member's wishlist, and removing one from it. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void favouritesListTheWishlistAndDeleteRemovesOneOnTheServer() {
        Store.User user = Tabs3.signIn(rule, "13900000061", "1");
        LegacyMallRoutes mall = LegacyMallRoutes.of(rule.server);
        // Added to the wishlist as tea, then cup; the screen is expected to list them in the
        // reverse order.
        MallRoutes.Goods tea = MallRoutes.of(rule.server).addGoods("Green tea", "7", "30.00", 12);
        MallRoutes.Goods cup = MallRoutes.of(rule.server).addGoods("Tea cup", "8", "15.00", 40);
        mall.wishlist(user).add(tea.id);
        mall.wishlist(user).add(cup.id);

        NewCollectGoodsActivityActivity favourites =
                Robolectric.buildActivity(NewCollectGoodsActivityActivity.class).setup().get();
        RecyclerView rows = favourites.findViewById(R.id.recyclerView);
        Wait.until("the favourites", () -> titles(rows).equals(Arrays.asList("Tea cup", "Green tea")));

        // Row 0 is "Tea cup", so its delete should leave only the tea, both on screen and in the
        // server's wishlist.
        rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        Wait.until("the removal", () -> titles(rows).equals(Collections.singletonList("Green tea")));
        assertEquals(Collections.singletonList(tea.id), mall.wishlist(user));
    }

    private static java.util.List<String> titles(RecyclerView rows) {
        // Measured and laid out at a fixed 1080×1920 so rows bind without a window. The main
        // looper is then idled so that pending posts run. Only bound children are read, so rows
        // beyond that height would not appear.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> found = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tvGoodsTitle);
            // Children without a title view are skipped.
            if (title != null) found.add(title.getText().toString());
        }
        return found;
    }
}
