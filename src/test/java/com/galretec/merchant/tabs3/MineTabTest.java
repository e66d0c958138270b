/*
 * Checks the mine tab, the third page of the main screen, for a signed-in member whose stub record
 * is filled before the screen is built. The screen must show the member's name, coins and balance.
 * The invite code is copied to the clipboard, and the order, appraisal and merchant-centre entries
 * must each start their screen. The first field is awaited and the rest asserted at once, because
 * the summary loads from the server after setup.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.AppraiseActivity;
import com.galretec.mine.ui.NewAllOrderActivity;
import com.galretec.mine.ui.NewShopCenterActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the mine tab's summary, copying the invite code, and its order, appraisal and merchant-centre entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Gives each test a fresh stub server, through which Tabs3.signIn registers the member.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void mineTabShowsTheMemberAndOpensItsEntries() {
        Store.User user = Tabs3.signIn(rule, "13900000031", "1");
        // The member's fields are set before NewMainActivity is built, so the first load already
        // returns them.
        user.nickname = "Li Lei";
        user.inviteCode = "AB12";
        user.points = "120";
        user.accountMoney = "8.50";
        user.isShoper = "1";

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        View mine = main.getSupportFragmentManager().getFragments().get(2).requireView();
        TextView name = mine.findViewById(R.id.tvUserName);
        // Once the name is shown, the coin and balance fields are read directly.
        Wait.until("the member's name", () -> "Li Lei".contentEquals(name.getText()));
        assertEquals("120", ((TextView) mine.findViewById(R.id.tvBdCoin)).getText().toString());
        assertEquals("8.50", ((TextView) mine.findViewById(R.id.tvBalance)).getText().toString());

        mine.findViewById(R.id.tvInviteCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text copied to the system clipboard must be exactly the seeded invite code.
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        mine.findViewById(R.id.tivWaitForReceiving).performClick();
        Intent orders = Screens.awaitNextScreen();
        assertEquals(NewAllOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The intent from the waiting-for-receipt entry must open the orders screen on page index
        // 2.
        NewAllOrderActivity all = Robolectric.buildActivity(NewAllOrderActivity.class, orders).setup().get();
        assertEquals(2, ((ViewPager) all.findViewById(R.id.viewPager)).getCurrentItem()); // the 待收货 tab (type 3)

        mine.findViewById(R.id.tivComment).performClick();
        assertEquals(AppraiseActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());

        // The member is seeded with isShoper "1" before this merchant-centre entry is tapped.
        mine.findViewById(R.id.sbShopCenter).performClick();
        assertEquals(NewShopCenterActivity.class.getName(), Screens.awaitNextScreen().getComponent().getClassName());
    }
}
