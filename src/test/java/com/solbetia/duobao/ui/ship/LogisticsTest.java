package com.solbetia.duobao.ui.ship;

import static com.solbetia.duobao.ui.account.AccountTesting.startServer;
import static com.solbetia.duobao.ui.account.AccountTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.LogisticsResultEvent;
import com.solbetia.duobao.server.BackendServer;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.main.TabTesting;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** A parcel's tracking, asked the way the web pages ask it: through DBService's logistics action. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogisticsTest {

    private BackendServer server;
    private Application app;
    private String result;

    @Before
    public void startServer_() {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Subscribe
    public void logistics(LogisticsResultEvent event) {
        result = event.result;
    }

    @Test
    public void aTrackingQueryShowsTheServersAnswer() throws Exception {
        // the toothbrush's first period sells out and is drawn: its parcel is 14020001
        server.fillPeriod(1402, "13900000002");
        String data = server.url() + "/h5/data/logistics";
        BusProvider.INSTANCE.getMainThreadBus().register(this);
        Robolectric.buildIntentService(DBService_.class, DBService_.intent(app)
                .getLogisticsInfo(data + "-company?num=14020001", data + "?num=14020001", 0).get())
                .create().startCommand(0, 1);
        waitFor(() -> result != null);
        assertEquals(TabTesting.get(data + "?num=14020001&type=dbexpress"), JsonParser.parseString(result));
    }
}
