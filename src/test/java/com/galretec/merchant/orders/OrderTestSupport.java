package com.galretec.merchant.orders;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.db.DataMgr;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.StubServer;
import com.galretec.stubserver.Store;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signs a member in as the app keeps it, and reads and taps the shared dialogs and lists. */
final class OrderTestSupport {
    private OrderTestSupport() {
    }

    /** A member with the pay password, signed in (token and the locally stored profile). */
    static Store.User signIn(StubServer server, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        Store.User user = server.store.addUser(phone);
        user.payPassword = "135790";
        String token = server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, token);
        ConstantOnly.token = token;
        Gson gson = new Gson();
        CacheDataUtil.getInstance().getDataManager(app)
                .updateLocalUser(DataMgr.USER_INFO, gson.fromJson(gson.toJson(user.profile()), PersonalInfo.class));
        return user;
    }

    /** The member's order of one cup at 20, in the status. */
    static OrderRoutes.GoodsOrder cupOrder(StubServer server, Store.User user, String status) {
        OrderRoutes orders = OrderRoutes.of(server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, status);
        orders.addItem(o, "8", "Cup", "20", 1);
        return o;
    }

    /** Waits for a shown dialog whose message view says the text. */
    static Dialog waitForDialog(int messageId, String text) {
        Dialog[] found = new Dialog[1];
        Wait.until("the dialog \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView msg = d == null || !d.isShowing() ? null : d.findViewById(messageId);
            if (msg != null && text.equals(msg.getText().toString())) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    static void confirm(Dialog d) {
        d.findViewById(R.id.btnConfirm_exit).performClick();
    }

    /** The list's row views, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
