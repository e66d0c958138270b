package com.galretec.merchant;

import com.galretec.stubserver.StubServer;

import org.junit.rules.ExternalResource;

/** Runs the stand-in API server on the port of the app's base-URL setting for one test. */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(StubServer.configuredPort());
    }

    @Override
    protected void after() {
        server.stop();
    }
}
