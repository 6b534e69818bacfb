package com.solbetia.duobao.ui.ship;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.LogisticsResultEvent;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.main.TabTesting;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A parcel's tracking, asked the way the web pages ask it: through DBService's logistics action. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogisticsTest extends AccountTesting {

    private String result;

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
        Intent intent = DBService_.intent(app).getLogisticsInfo(data + "-company?num=14020001", data + "?num=14020001", 0).get();
        DBService_ service = Robolectric.buildIntentService(DBService_.class, intent).create().get();
        // an IntentService handles its intents on a worker thread
        new Thread(() -> service.onHandleIntent(intent)).start();
        waitFor(() -> result != null);
        assertEquals(TabTesting.get(data + "?num=14020001&type=dbexpress"), JsonParser.parseString(result));
    }
}
