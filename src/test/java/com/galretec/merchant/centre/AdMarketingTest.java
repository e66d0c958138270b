/*
 * Drives the advert screens against a stub server, with Robolectric building each activity by hand
 * from the intent the previous screen asked to start. Each test seeds the server's store with a
 * merchant and members whose invitedBy is the merchant's uid, and signs the merchant in through
 * Centre. One test posts adverts straight to the server; the other creates one through the create
 * and customer-chooser screens. Child results reach their parents only by feeding the child's
 * result code and intent into the parent's shadow. Rows are read through firstRow, which forces a
 * phone-sized layout until the expected title shows.
 */
package com.galretec.merchant.centre;

import static com.galretec.merchant.centre.Centre.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.mine.ui.ADMarketingActivity;
import com.galretec.mine.ui.ADMarketingCreateActivity;
import com.galretec.mine.ui.CustomersChooseActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Ad marketing: adverts to the members the merchant referred, created, listed, withdrawn and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AdMarketingTest {
    /**
     * A fresh stub server for each test; its store is seeded directly, and its routes are also
     * called through Centre.post.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Casts without checking, so the id must name a TextView inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The advert list's first row, once it shows the title. */
    private static View firstRow(ADMarketingActivity a, String title) {
        RecyclerView list = a.findViewById(R.id.rv_ad_marking_list);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found row back.
        View[] row = new View[1];
        Wait.until("the advert " + title, () -> {
            // Measuring and laying out the list at a fixed 1080 by 1920 on every poll makes it
            // bind its rows as child views, so data that arrives later shows up as children;
            // without this getChildCount can stay at zero.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row[0] = list.getChildCount() > 0 ? list.getChildAt(0) : null;
            // The first row must carry tvAdDes and read exactly the title, so a row from an older
            // load with another title keeps the wait going.
            return row[0] != null && row[0].findViewById(R.id.tvAdDes) != null && title.equals(text(row[0], R.id.tvAdDes));
        });
        return row[0];
    }

    @Test
    public void theAdListsRowsHaveHeightAndShowTheirTitles() throws Exception {
        Store.User user = rule.server.store.addUser("13800000032");
        Store.User ann = rule.server.store.addUser("13900000003");
        // Setting invitedBy makes ann one of the merchant's referred members, and her uid is each
        // advert's receiver.
        ann.invitedBy = user.uid;
        String token = rule.server.store.issueToken(user);
        // Both adverts are posted straight to the server before sign-in, Spring sale first, so the
        // newest-first list puts Autumn sale on top.
        for (String title : new String[]{"Spring sale", "Autumn sale"}) {
            Centre.post(rule.server, "advert/add.html", Map.of("token", token, "title", title, "content", "Half price", "receive_uids", ann.uid));
        }
        signIn(rule.server, user);

        ADMarketingActivity list = Robolectric.buildActivity(ADMarketingActivity.class).setup().get();
        View row = firstRow(list, "Autumn sale"); // newest first
        // Non-zero heights show that the row and its title view were really measured rather than
        // left collapsed.
        assertTrue(row.getHeight() > 0);
        assertTrue(row.findViewById(R.id.tvAdDes).getHeight() > 0);
        // The second child comes from the layout pass firstRow just ran, so it is read without
        // waiting again.
        View second = ((RecyclerView) list.findViewById(R.id.rv_ad_marking_list)).getChildAt(1);
        assertEquals("Spring sale", text(second, R.id.tvAdDes));
        // The second row must start at or below the first row's bottom, so the two rows do not
        // overlap.
        assertTrue(second.getTop() >= row.getBottom());
    }

    @Test
    public void anAdvertIsCreatedForChosenCustomersThenWithdrawnAndDeleted() throws Exception {
        Store.User user = rule.server.store.addUser("13800000031");
        user.idcard = "110101199003070011";
        // The shop is opened and the idcard set before sign-in, since signIn copies the user's
        // fields, idcard included, into the local profile at that moment.
        PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        Store.User ann = rule.server.store.addUser("13900000001");
        ann.invitedBy = user.uid;
        // A second referred member, so the chooser has at least two rows to wait for.
        Store.User bob = rule.server.store.addUser("13900000002");
        bob.invitedBy = user.uid;
        signIn(rule.server, user);

        ADMarketingActivity list = Robolectric.buildActivity(ADMarketingActivity.class).setup().get();
        list.onRightClick(null); // the title's "create" button
        // The create screen is started for a result; its intent is kept so the result can later be
        // delivered to the list against it.
        Intent createIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ADMarketingCreateActivity create = Robolectric.buildActivity(ADMarketingCreateActivity.class, createIntent).setup().get();

        // nothing goes out without customers
        ((EditText) create.findViewById(R.id.etAdTitle)).setText("Spring sale");
        ((EditText) create.findViewById(R.id.etAdBody)).setText("Half price on Friday");
        // With a title and body but no chosen customers, tapping create must only raise the
        // refusal toast.
        create.findViewById(R.id.tvCreateAd).performClick();
        Wait.until("the refusal", () -> "请选择要投放的客户".equals(Centre.toastText()));

        // Tapping the nicknames field starts the customer chooser for a result, which the next
        // line captures.
        create.findViewById(R.id.tvNickNames).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(CustomersChooseActivity.class.getName(), pick.intent.getComponent().getClassName());
        CustomersChooseActivity chooser = Robolectric.buildActivity(CustomersChooseActivity.class, pick.intent).setup().get();
        RecyclerView customers = chooser.findViewById(R.id.rvCustomerList);
        // The chooser fills its list from the server asynchronously, so the test waits for both
        // referred members before selecting.
        Wait.until("the customers", () -> customers.getAdapter().getItemCount() >= 2);
        // Select and then commit picks the customers; isFinishing below confirms the commit closed
        // the chooser.
        chooser.findViewById(R.id.btnSelect).performClick();
        chooser.findViewById(R.id.btnCommit).performClick();
        assertTrue(chooser.isFinishing());
        // Each activity here was built on its own, so the chooser's result code and intent are
        // handed to the create screen by hand.
        shadowOf(create).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        create.findViewById(R.id.tvCreateAd).performClick();
        // A successful save finishes the create screen, with STATUS_UPDATE_OK as its result code.
        Wait.until("the advert saved", () -> create.isFinishing());
        assertEquals(ADMarketingCreateActivity.STATUS_UPDATE_OK, shadowOf(create).getResultCode());
        // Advert 1, the only advert made in this test, is fetched straight from the server with a
        // newly issued token.
        String info = Centre.post(rule.server, "advert/info.html", Map.of("token", rule.server.store.issueToken(user), "id", "1"));
        // receive_uids must read bob's uid, a comma, then ann's uid, showing that both chosen
        // members reached the server in that order.
        assertTrue(info, info.contains("\"receive_uids\":\"" + bob.uid + "," + ann.uid + "\""));

        // Delivering the OK result to the list lets it show the new advert, which firstRow then
        // waits for.
        shadowOf(list).receiveResult(createIntent, ADMarketingCreateActivity.STATUS_UPDATE_OK, null);
        View row = firstRow(list, "Spring sale");
        assertEquals(View.GONE, row.findViewById(R.id.tvDel).getVisibility()); // pending: only withdraw
        // While the advert is pending, withdrawal is the only action offered.
        row.findViewById(R.id.tvUndo).performClick();
        Wait.until("the withdrawal", () -> "撤销成功".equals(Centre.toastText()));

        // The row is looked up again after the withdrawal instead of reusing the old view, since
        // the list may have rebound it.
        row = firstRow(list, "Spring sale");
        // Delete, hidden while pending, is now tapped on the refreshed row.
        row.findViewById(R.id.tvDel).performClick();
        Wait.until("the deletion", () -> "删除成功".equals(Centre.toastText()));
        String items = Centre.post(rule.server, "advert/items.html", Map.of("token", rule.server.store.issueToken(user)));
        // After deletion the server's item list still holds an entry, now with status 4.
        assertTrue(items, items.contains("\"status\":\"4\""));
    }
}
