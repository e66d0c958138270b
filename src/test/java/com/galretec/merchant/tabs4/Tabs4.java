package com.galretec.merchant.tabs4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.Store;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;
import com.galretec.merchant.R;

/** Shared steps of the four-tab app's tests. */
final class Tabs4 {
    private Tabs4() {
    }

    /** A member known to the server, signed in as the app keeps it: token, and phone and role in the local database. */
    static Store.User signIn(StubServerRule rule, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        Store.User user = rule.server.store.addUser(phone);
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
        PersonalInfo local = new PersonalInfo();
        local.setTelephone(phone);
        local.setUser_type(user.userType);
        DataManagerImpl.getDataManagerInstance(app).updateLocalUser("user_info", local);
        return user;
    }

    /** The condition, checked as the main looper's clock moves on (for delayed refreshes). */
    static BooleanSupplier ticking(BooleanSupplier condition) {
        return () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        };
    }

    /** A row of the list's adapter, bound afresh (its own click listeners included). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View row(View list, int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of each row the list's adapter holds. */
    static List<String> rows(View list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The text of the app's message dialog once it shows, which it then closes. */
    static String message() {
        Wait.until("a message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.tv_dialog_msg_info)).getText().toString();
        d.dismiss();
        return text;
    }
}
