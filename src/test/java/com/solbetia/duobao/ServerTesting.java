package com.solbetia.duobao;

import android.app.Application;

import com.solbetia.duobao.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** What the tests of the app against the local server share: the server, the app's server setting pointed at it, then the app. */
public abstract class ServerTesting {

    protected BackendServer server;
    protected Application app;

    @Before
    public void startServerThenApp() {
        server = BackendServer.start(0);
        System.setProperty("duobao.server", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("duobao.server");
    }
}
