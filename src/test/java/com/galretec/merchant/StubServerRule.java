package com.galretec.merchant;

import android.os.Handler;
import android.os.Looper;

import com.galretec.common.db.DataManagerImpl;
import com.galretec.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Runs the stand-in API server on the port of the app's base-URL setting for one test. The app
 * keeps a database handle, and ARouter its application and handler, for the whole process, while
 * Robolectric gives each test a new application: all are set to this test's.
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
        Field routerHandler = routerContext.getDeclaringClass().getDeclaredField("mHandler");
        routerHandler.setAccessible(true);
        routerHandler.set(null, new Handler(Looper.getMainLooper()));
        server = StubServer.start(StubServer.configuredPort());
    }

    @Override
    protected void after() {
        server.stop();
    }
}
