/*
 * Tests the message list, message details and system notice screens against a stub server. Setup
 * signs a user in by token and sends three messages, the oldest already marked read. laidOut
 * measures and lays out a list at a fixed size so its rows exist, and texts reads one TextView
 * from each row. Tests then tap rows or toolbar actions, or pull with touch events, and wait for
 * the rows or the messages' status on the server to change.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.MessageItemDetailsActivity;
import com.galretec.merchant.ui.MessageListActivity;
import com.galretec.merchant.ui.SystemNoticeDetailsActivity;
import com.galretec.merchant.ui.SystemNoticeListActivity;
import com.galretec.stubserver.MessageRoutes;
import com.galretec.stubserver.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A member's messages and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private MessageRoutes box;
    /**
     * The sent messages are kept so tests can read their status on the server after the screen
     * acts on them.
     */
    private MessageRoutes.Message parcel;
    private MessageRoutes.Message payment;
    private MessageRoutes.Message welcome;

    @Before
    public void signedInWithMessages() {
        Store.User user = rule.server.store.addUser("13800000021");
        ConstantOnly.token = rule.server.store.issueToken(user);
        box = MessageRoutes.of(rule.server);
        welcome = box.send(user, "Welcome", "Glad to have you");
        // Status 1 on Welcome leaves Parcel and Payment as the only unread messages.
        welcome.status = "1";
        payment = box.send(user, "Payment", "You paid 12.00");
        // Parcel is sent last, so it is the newest and heads the list, above Payment and Welcome.
        parcel = box.send(user, "Parcel", "Your parcel is on its way");
    }

    /**
     * Measuring and laying out the list makes the RecyclerView create its child rows. Without this
     * it has no children to read. The frame, 1080 wide and at most 4000 high, bounds how many rows
     * exist.
     */
    private static ViewGroup laidOut(Activity a, int id) {
        View list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return (ViewGroup) list;
    }

    /**
     * Only children that exist after layout are read, in on-screen order. A row without a view of
     * that id makes the call throw.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void unreadMessagesPickedTogetherAreMarkedReadAndNoneSelectedIsRefused() {
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        Wait.until("the messages", Tabs4.ticking(() -> texts(laidOut(list, R.id.recycler_myMessage), R.id.tv_item_message_title)
                .equals(Arrays.asList("Parcel", "Payment", "Welcome"))));

        // The toolbar action comes first. Marking read with no row picked must then be refused by
        // the toast checked next.
        list.findViewById(R.id.btn_toolbar_handle).performClick();
        list.findViewById(R.id.tv_myMessage_markRead).performClick();
        assertEquals("请先选中未读消息", ShadowToast.getTextOfLatestToast());

        // The list is laid out again so the tapped rows are the current children: Parcel and
        // Payment, both unread.
        ViewGroup rows = laidOut(list, R.id.recycler_myMessage);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        list.findViewById(R.id.tv_myMessage_markRead).performClick();
        // The check reads the status on the server's records, so it passes only once the request
        // has reached the server.
        Wait.until("both marked read", () -> "1".equals(parcel.status) && "1".equals(payment.status));
    }

    @Test
    public void oneMessageShowsFromTheServerOrFromAPushNotificationsExtras() {
        // Opened with a message id, the details are loaded from the server, hence the wait.
        MessageItemDetailsActivity details = Robolectric.buildActivity(MessageItemDetailsActivity.class,
                new Intent(app, MessageItemDetailsActivity.class).putExtra("key-message-details", parcel.id)).setup().get();
        TextView content = details.findViewById(R.id.tv_msgDetails_content);
        Wait.until("the message", () -> "Your parcel is on its way".contentEquals(content.getText()));
        assertEquals("Parcel", ((TextView) details.findViewById(R.id.messageTitle)).getText().toString());

        // Opened with only the push notification's title and alert extras, the screen must show
        // those, checked right after setup with no wait.
        MessageItemDetailsActivity pushed = Robolectric.buildActivity(MessageItemDetailsActivity.class,
                new Intent(app, MessageItemDetailsActivity.class)
                        .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Sale")
                        .putExtra("cn.jpush.android.ALERT", "Everything half price")).setup().get();
        assertEquals("Everything half price", ((TextView) pushed.findViewById(R.id.tv_msgDetails_content)).getText().toString());
        assertEquals("Sale", ((TextView) pushed.findViewById(R.id.messageTitle)).getText().toString());
    }

    @Test
    public void systemNoticesListNewestFirstAndARowOpensItsNotice() {
        // Holiday hours is added first, so New shops is the newest and expected on top.
        box.notice("Holiday hours", "Open late", "<p>Open until 22:00</p>");
        // The returned map's id is kept to compare with the extra that the tapped row passes.
        java.util.Map<String, Object> latest = box.notice("New shops", "Five more", "<p>Five new shops</p>");
        SystemNoticeListActivity notices = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        Wait.until("the notices", Tabs4.ticking(() -> texts(laidOut(notices, R.id.recycler_systemNotice_list), R.id.tv_item_notice_title)
                .equals(Arrays.asList("New shops", "Holiday hours"))));

        laidOut(notices, R.id.recycler_systemNotice_list).getChildAt(0).performClick();
        // The first row is the newest notice; its id must ride in the started intent.
        Intent open = shadowOf(notices).getNextStartedActivity();
        assertEquals(SystemNoticeDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(latest.get("id"), open.getStringExtra("system-notice-item"));
    }

    @Test
    public void pullingTheNoticesDownShowsANoticeTheServerGainedSinceTheyLoaded() {
        box.notice("Holiday hours", "Open late", "<p>Open until 22:00</p>");
        SystemNoticeListActivity notices = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        SmartRefreshLayout refresh = notices.findViewById(R.id.refreshLayout_systemNotice_list);
        // The wait also needs the refresh layout idle, so the pull below starts from rest rather
        // than during the first load.
        Wait.until("the first load", Tabs4.ticking(() -> refresh.getState() == RefreshState.None
                && texts(laidOut(notices, R.id.recycler_systemNotice_list), R.id.tv_item_notice_title)
                .equals(Arrays.asList("Holiday hours"))));

        // Added after the first load, this notice can only appear through a refresh.
        box.notice("New shops", "Five more", "<p>Five new shops</p>");
        // A finger drags down across the list, as a user's pull reaches the screen.
        View list = notices.findViewById(R.id.recycler_systemNotice_list);
        // The touch starts 20 px inside the list's top-left corner, in window coordinates.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + 20, y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        View window = notices.getWindow().getDecorView();
        // Dispatching through the decor view lets the refresh layout intercept the drag as it
        // would a real finger.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 30 px each, 16 ms apart, drag 600 px down; the release at 340 ms ends
        // the pull.
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, x, y + 600, 0));
        Wait.until("the new notice", Tabs4.ticking(() -> texts(laidOut(notices, R.id.recycler_systemNotice_list), R.id.tv_item_notice_title)
                .equals(Arrays.asList("New shops", "Holiday hours"))));
    }

    @Test
    public void anEmptyNoticeListKeepsItsPullToRefresh() {
        SystemNoticeListActivity notices = Robolectric.buildActivity(SystemNoticeListActivity.class).setup().get();
        View hint = notices.findViewById(R.id.tvNoDataHintNotice);
        // With no notices on the server, the no-data hint must show.
        Wait.until("the no-data hint", Tabs4.ticking(() -> hint.getVisibility() == View.VISIBLE));
        // The refresh layout stays visible beside the hint, so a pull can still load notices.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.refreshLayout_systemNotice_list).getVisibility());
    }

    @Test
    public void aRefreshTheServerRefusesKeepsTheNextLoadOnThePageAfterTheRowsShown() {
        Store.User user = rule.server.store.usersByPhone.get("13800000021");
        // 18 more plus the setup's 3 make 21 messages, which load as pages of 10, 10 and 1.
        for (int i = 0; i < 18; i++) box.send(user, "Sale " + i, "Half price");
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout_myMessage);
        RecyclerView rows = list.findViewById(R.id.recycler_myMessage);
        Wait.until("the first page", Tabs4.ticking(() -> rows.getAdapter().getItemCount() == 10));
        // Brings the list to 20 rows, two pages.
        Screens.nextPage(refresh, rows, 20);

        // With the user's tokens expired, the server refuses the refresh that follows.
        rule.server.store.expireTokens(user);
        Screens.atRest(refresh);
        refresh.autoRefresh();
        Screens.atRest(refresh);
        // A new token lets the next load through.
        ConstantOnly.token = rule.server.store.issueToken(user);
        Screens.loadMore(refresh);
        Screens.atRest(refresh);
        // 21 means the load fetched the third page, the one row after the 20 shown. A refused
        // refresh that moved the paging would give a different count.
        assertEquals(21, rows.getAdapter().getItemCount());
    }
}
