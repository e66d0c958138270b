package com.galretec.merchant.tabs3;

import android.app.Application;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.StubServerRule;
import com.galretec.stubserver.Store;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the three-tab app's tests. */
final class Tabs3 {
    private Tabs3() {
    }

    /** A user known to the server, signed in as the app keeps it (token in memory and cache). */
    static Store.User signIn(StubServerRule rule, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        Store.User user = rule.server.store.addUser(phone);
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
        return user;
    }
}
