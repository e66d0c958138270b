/*
 * Checks the member's message list against messages seeded in the stub. Opening a row must show
 * its detail and mark that message read on the server. The title bar's right item switches the
 * list into selection mode, where "mark read" acts only on selected unread rows. Reads are checked
 * on both sides: the stub message's status and the adapter row's status, where "1" is read and "0"
 * unread. Waits cover the server replies, and later lets the confirm button's repeat-tap guard
 * pass between taps.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galretec.home.adapters.NewMessageListAdapter;
import com.galretec.home.ui.NewMessageDetailsActivity;
import com.galretec.home.ui.NewMessageListActivity;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.stubserver.MessageRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the member's messages, opened from the mine tab; opening or marking one reads it on the server. */
@RunWith(RobolectricTestRunner.class)
public class NewMessagesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void openingAnUnreadMessageShowsItAndMarksItRead() {
        Store.User user = Tabs3.signIn(rule, "13900000061", "1");
        MessageRoutes messages = MessageRoutes.of(rule.server);
        // Two messages sent in order; the later one, Order shipped, must head the list.
        MessageRoutes.Message welcome = messages.send(user, "Welcome", "Hello");
        MessageRoutes.Message shipped = messages.send(user, "Order shipped", "Your order is on its way");

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        View mine = main.getSupportFragmentManager().getFragments().get(2).requireView();
        mine.findViewById(R.id.sbMyMessage).performClick();
        Intent open = Screens.awaitNextScreen();
        assertEquals(NewMessageListActivity.class.getName(), open.getComponent().getClassName());

        NewMessageListActivity list = Robolectric.buildActivity(NewMessageListActivity.class, open).setup().get();
        NewMessageListAdapter adapter = list.getAdapter();
        Wait.until("the messages", () -> adapter.getData().size() == 2);
        assertEquals("Order shipped", adapter.getData().get(0).getTitle());

        // Calls the item listener directly for row 0, which is the shipped message.
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewById(R.id.recyclerView), 0);
        Intent details = Screens.awaitNextScreen();
        assertEquals(NewMessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row's status turns "1" after the server reply. Only the opened message is read;
        // Welcome stays "0".
        Wait.until("the row marked read", () -> "1".equals(adapter.getData().get(0).getStatus()));
        assertEquals("1", shipped.status);
        assertEquals("0", welcome.status);
        assertEquals(NewMessageListAdapter.MODE_SCAN, adapter.getCurMode()); // the list stays out of selection mode
        assertEquals(View.GONE, list.findViewById(R.id.lytBottomBar).getVisibility());

        NewMessageDetailsActivity detail = Robolectric.buildActivity(NewMessageDetailsActivity.class, details).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        Wait.until("the message's title", () -> "Order shipped".contentEquals(title.getText()));
        assertEquals("Your order is on its way", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        // The detail shows the stub's stored time string unchanged.
        assertEquals(shipped.time, ((TextView) detail.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void markingReadNeedsASelectedUnreadMessage() {
        Store.User user = Tabs3.signIn(rule, "13900000062", "1");
        MessageRoutes messages = MessageRoutes.of(rule.server);
        MessageRoutes.Message first = messages.send(user, "First", "a");
        MessageRoutes.Message second = messages.send(user, "Second", "b");

        // Built without an intent, as the list needs none to load.
        NewMessageListActivity list = Robolectric.buildActivity(NewMessageListActivity.class).setup().get();
        NewMessageListAdapter adapter = list.getAdapter();
        Wait.until("the messages", () -> adapter.getData().size() == 2);
        // The title bar's third child acts as the selection toggle; a tap shows the bottom bar.
        View rightTitle = ((ViewGroup) list.findViewById(R.id.titleBar)).getChildAt(2);
        View sure = list.findViewById(R.id.tvSure);
        View bottomBar = list.findViewById(R.id.lytBottomBar);

        rightTitle.performClick();
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        // Confirming with nothing selected raises the hint toast and reads nothing.
        sure.performClick();
        assertEquals("请先选中未读消息", Tabs3.toastText());

        later();
        // In selection mode a row tap selects the row instead of opening it. Row 1 is First, the
        // older message.
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewById(R.id.recyclerView), 1);
        sure.performClick();
        Wait.until("the first marked read", () -> "1".equals(first.status));
        assertEquals("0", second.status);
        // After a successful mark the bar closes by itself.
        Wait.until("the bar closed", () -> bottomBar.getVisibility() == View.GONE);

        later();
        rightTitle.performClick();
        // Selection mode is opened again and row 0, Second, is selected.
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewById(R.id.recyclerView), 0);
        sure.performClick();
        Wait.until("the second marked read", () -> "1".equals(second.status));
        Wait.until("the row marked read", () -> "1".equals(adapter.getData().get(0).getStatus()));

        // With no unread messages left, the toggle refuses selection mode: the toast shows, and
        // the bar stays hidden.
        rightTitle.performClick();
        assertEquals("暂无未读消息", Tabs3.toastText());
        assertEquals(View.GONE, bottomBar.getVisibility());
        assertEquals(NewMessageListAdapter.MODE_SCAN, adapter.getCurMode()); // rows open again
    }

    /** Lets the confirm button's 800 ms guard against repeated taps pass (it reads the wall clock). */
    private static void later() {
        try {
            // 850 ms leaves a 50 ms margin over the guard.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
