/*
 * Shared setup for the seller tests. Constructing a Seller adds a user with a nickname and pay
 * password to the rule's store and opens a shop for them. It signs them in by storing one issued
 * token both in ConstantOnly.token and in the app's cache. paidBy calls the server's collect-pay
 * route over HTTP to credit the shop, creating the paying user on first use. rows and waitForRows
 * count a list's rows, whether it is a RecyclerView or a StickyListHeadersListView.
 */
package com.galretec.merchant.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A signed-in merchant with a shop on the stand-in server, and customers paying it. */
final class Seller {
    final Application app = RuntimeEnvironment.getApplication();
    final StubServerRule rule;
    final Store.User user;
    final PayRoutes.Shop shop;

    Seller(StubServerRule rule) {
        this.rule = rule;
        user = rule.server.store.addUser("13900000001");
        user.nickname = "Boss";
        user.payPassword = "135790";
        shop = PayRoutes.of(rule.server).openShop(user, "Corner Shop", "0");
        String token = rule.server.store.issueToken(user);
        ConstantOnly.token = token;
        CacheDataUtil.getInstance().setToken(app, token);
    }

    /** A customer pays the shop from the customer's balance, as the scan-to-pay screen does. */
    void paidBy(String phone, String nickname, String money) throws IOException {
        // A phone already in the store is reused as it is; only a new payer gets a nickname, a
        // balance of 1000.00 and the pay password that the form below sends.
        Store.User payer = rule.server.store.usersByPhone.get(phone);
        if (payer == null) {
            payer = rule.server.store.addUser(phone);
            payer.nickname = nickname;
            payer.payPassword = "246801";
            payer.accountMoney = "1000.00";
        }
        // Each call issues a fresh token for the payer and pays from the account balance.
        FormBody body = new FormBody.Builder().add("token", rule.server.store.issueToken(payer))
                .add("shoper_id", shop.id).add("money", money).add("payment", "account")
                .add("paypass", "246801").build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(rule.server.baseUrl() + "unipay/collect_pay.html").post(body).build()).execute()) {
            // A reply without the quoted code 0000 counts as refused and throws IOException;
            // try-with-resources closes the response either way.
            if (!r.body().string().contains("\"0000\"")) throw new IOException("payment refused");
        }
    }

    /**
     * A StickyListHeadersListView counts by getCount; anything else is cast to RecyclerView and
     * counts 0 while it has no adapter, and a missing view or another type makes the call throw.
     */
    static int rows(Activity a, int listId) {
        View list = a.findViewById(listId);
        if (list instanceof StickyListHeadersListView) return ((StickyListHeadersListView) list).getCount();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Waits for the list's rows, letting time pass for the pull-to-refresh animation that loads it. */
    static void waitForRows(Activity a, int listId, int count) {
        Wait.until(count + " rows", () -> {
            // Each poll first moves the main looper's clock on 300 ms so posts delayed by the
            // refresh animation run before the rows are counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return rows(a, listId) == count;
        });
    }
}
