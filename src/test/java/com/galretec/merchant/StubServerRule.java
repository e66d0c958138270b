package com.galretec.merchant;

import com.galretec.stubserver.StubServer;

import com.galretec.common.db.DataManagerImpl;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Runs the stand-in API server on the port of the app's base-URL setting for one test, and drops
 * opens the app's process-wide database handle afresh, as Robolectric closes it after each test.
 */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        Field shared = DataManagerImpl.class.getDeclaredField("mDataManager");
        shared.setAccessible(true);
        shared.set(null, null);
        DataManagerImpl.getDataManagerInstance(RuntimeEnvironment.getApplication());
        // ARouter starts screens from the application it was first set up with
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        server = StubServer.start(StubServer.configuredPort());
    }

    @Override
    protected void after() {
        server.stop();
    }
}
