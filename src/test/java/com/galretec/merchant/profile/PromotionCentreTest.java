/*
 * Runs the promotion centre screens under Robolectric against the rule's server. Each test first
 * adds users and invitation links to the server's store. It signs in by putting an issued token
 * into ConstantOnly.token, then builds activities and polls their lists with Wait.until until the
 * server's replies have filled them. The first test follows each intent a centre entry starts and
 * builds the screen from it; the second checks that the first-level list loads a further page.
 * Rows are counted by rows, which reads a RecyclerView adapter's item count.
 */
package com.galretec.merchant.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.MyMerchantActivity;
import com.galretec.merchant.ui.MyPrivateFlowActivity;
import com.galretec.merchant.ui.MyProductActivity;
import com.galretec.merchant.ui.MyTeamActivity;
import com.galretec.merchant.ui.PopularizeCentreActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotion centre's member lists, one tab per level. */
@RunWith(RobolectricTestRunner.class)
public class PromotionCentreTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The shadow of this application records every intent an activity starts, and
     * getNextStartedActivity takes them back out one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns -1 while the activity has no view with that id, otherwise the adapter's item count;
     * a Wait.until condition compares it with the expected rows, so a list that exists must
     * already have its adapter.
     */
    private static int rows(MyPrivateFlowActivity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void privateFlowListsMyMembersAndTheirsByLevel() {
        Store store = rule.server.store;
        Store.User me = store.addUser("13800000041");
        Store.User direct = store.addUser("13800000042");
        direct.invitedBy = me.uid;
        direct.nickname = "Direct";
        store.addUser("13800000043").invitedBy = direct.uid;
        store.addUser("13800000044").invitedBy = direct.uid;
        // The app's requests carry this static token, so it must be set before any activity is
        // built.
        ConstantOnly.token = store.issueToken(me);

        PopularizeCentreActivity centre = Robolectric.buildActivity(PopularizeCentreActivity.class).setup().get();
        TextView inviteCode = centre.findViewById(R.id.tv_personal_inviteCode);
        // The invite code appears only once the centre's request has returned with my data, so the
        // screen is loaded before its entries are clicked.
        Wait.until("my invite code", () -> me.inviteCode.contentEquals(inviteCode.getText()));
        centre.findViewById(R.id.tv_popularize_privateFlow).performClick();
        // The click only starts an intent; the test builds that activity from the intent itself so
        // its extras reach the screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPrivateFlowActivity.class.getName(), next.getComponent().getClassName());
        MyPrivateFlowActivity flow = Robolectric.buildActivity(MyPrivateFlowActivity.class, next).setup().get();
        Wait.until("the first level", () -> rows(flow, R.id.recycler_privateFlow1) == 1);
        RecyclerView first = flow.findViewById(R.id.recycler_privateFlow1);
        // A RecyclerView creates row views only in a layout pass; measuring and laying it out at
        // 1080 by 2000 makes the holder for position 0 that the next line reads.
        first.measure(0, 0);
        first.layout(0, 0, 1080, 2000);
        assertEquals("Direct", ((TextView) first.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_myPrivateFlow_user)).getText().toString());
        Wait.until("the second level", () -> rows(flow, R.id.recycler_privateFlow2) == 2);

        // Each click's intent is taken right after the click, so the next getNextStartedActivity
        // returns that click's intent and not an older one.
        centre.findViewById(R.id.tv_popularize_mySeller).performClick();
        MyMerchantActivity merchants = Robolectric.buildActivity(MyMerchantActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ViewPager) merchants.findViewById(R.id.viewPager_my_merchant)).getAdapter().getCount());
        centre.findViewById(R.id.tv_popularize_myProduct).performClick();
        // Only the target class of the product entry is checked; that screen is never built.
        assertEquals(MyProductActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        centre.findViewById(R.id.tv_popularize_myTeam).performClick();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The team profit list is read right after setup, with no wait.
        assertEquals(10, ((RecyclerView) team.findViewById(R.id.recycler_myTeam_profit)).getAdapter().getItemCount());
    }

    @Test
    public void privateFlowLoadsMyMembersPastTheFirstPage() {
        Store store = rule.server.store;
        Store.User me = store.addUser("13800000045");
        // Twelve invitees, numbered 10 to 21 in their last digits: two more than the 10 rows the
        // first-page wait expects.
        for (int i = 0; i < 12; i++) store.addUser("138000001" + (10 + i)).invitedBy = me.uid;
        ConstantOnly.token = store.issueToken(me);

        // Built without an intent from the centre, so this screen loads with no extras.
        MyPrivateFlowActivity flow = Robolectric.buildActivity(MyPrivateFlowActivity.class).setup().get();
        Wait.until("the first page", () -> rows(flow, R.id.recycler_privateFlow1) == 10);
        // the list laid out: its last row in sight loads the next page
        RecyclerView first = flow.findViewById(R.id.recycler_privateFlow1);
        first.measure(0, 0);
        first.layout(0, 0, 1080, 2000);
        // 12 rows means the last 2 invitees were appended to the 10 already shown.
        Wait.until("the second page", () -> rows(flow, R.id.recycler_privateFlow1) == 12);
    }
}
