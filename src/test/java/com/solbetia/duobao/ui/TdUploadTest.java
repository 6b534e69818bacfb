package com.solbetia.duobao.ui;

import static com.solbetia.duobao.ScreenTesting.runStartedServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.database.TDDataDao;
import com.solbetia.duobao.server.BackendServer;
import com.solbetia.duobao.service.DBService_;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The pending stats in the TDData table: kept until the stats host answers "1", then deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TdUploadTest {

    private BackendServer server;
    private int statsPort;
    private Application app;

    @Before
    public void startServerThenApp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("duobao.server", server.url());
        try (ServerSocket free = new ServerSocket(0)) {
            statsPort = free.getLocalPort();
        }
        // a stats host that is down until the test starts it
        System.setProperty("duobao.stats", "http://127.0.0.1:" + statsPort + "/stats");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("duobao.server");
        System.clearProperty("duobao.stats");
    }

    @Test
    public void rowsStayUntilTheStatsHostAnswersOneAndGoodsActionsGoGroupedByGoods() {
        SplashActivity splash = (SplashActivity) AppStart.launch(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        splash.tdSend.sendGoodsAction(5, 20155002);
        splash.tdSend.sendGoodsAction(5, 20155003);
        splash.tdSend.sendGoodsAction(7, 20155002);
        TDDataDao rows = MyApplicationLike.getInstance().getObjectGraph().get(TDDataDao.class);
        long pending = rows.count();
        assertTrue(pending >= 4);

        DBService_.intent(app).tdSend().start();
        runStartedServices(app);
        assertEquals(pending, rows.count());

        BackendServer stats = BackendServer.start(statsPort);
        try {
            DBService_.intent(app).tdSend().start();
            runStartedServices(app);
            assertEquals(0, rows.count());

            assertEquals(1, stats.received("app_device").size());
            // the splash's banner action, with its params
            assertTrue(stats.received("app_device").get(0).contains("20150004"));
            JsonArray goods = JsonParser.parseString(stats.received("app_goods").get(0))
                    .getAsJsonObject().getAsJsonArray("goods_info");
            assertEquals(2, goods.size());
            JsonObject first = goods.get(0).getAsJsonObject();
            assertEquals(5, first.get("goods_id").getAsInt());
            assertEquals(2, first.getAsJsonArray("actions").size());
            assertEquals(7, goods.get(1).getAsJsonObject().get("goods_id").getAsInt());
        } finally {
            stats.stop();
        }
    }
}
