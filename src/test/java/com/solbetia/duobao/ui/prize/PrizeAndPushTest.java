package com.solbetia.duobao.ui.prize;

import static com.solbetia.duobao.ScreenTesting.runStartedServices;
import static com.solbetia.duobao.ScreenTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.server.BackendServer;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.bonus.BonusActivity_;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.setting.SettingActivity_;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Prizes, bonuses, push messages, stats and the uninstall survey against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrizeAndPushTest {

    private static final String MOBILE = "13900000001";

    private BackendServer server;
    private Application app;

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

    private Intent unreadReward() {
        DBService_.intent(app).rewardInfoGetUnread().start();
        runStartedServices(app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aRewardShowsThePrizeDialogOnceAndIsMarkedRead() throws Exception {
        signIn(app, server, MOBILE, "seed-pass-1");
        server.fillPeriod(server.addGoods("Prize phone", 1, 10, 1), MOBILE);

        Activity prize = AppStart.launch(unreadReward());
        assertTrue(prize instanceof PrizeDialogActivity_);
        assertEquals("Prize phone", ((TextView) prize.findViewById(R.id.tv_prize_name)).getText().toString());

        prize.findViewById(R.id.btn_close).performClick();
        assertEquals(1, runStartedServices(app));
        assertNull(unreadReward());
    }

    private void tapPushNotification(String url) {
        UMessage message = new UMessage();
        message.after_open = "go_custom";
        message.custom = "{\"ptype\":\"action_open\",\"body\":{\"url\":\"" + url + "\"}}";
        PushAgent.getInstance(app).onNotificationClick(message);
        runStartedServices(app);
    }

    @Test
    public void aPushWithAGoodsTargetOpensThatGoodsAndOneWithALinkOpensTheWebPage() throws Exception {
        tapPushNotification("airduobao://opendetail?goods_id=1181&goods_period=0");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(1181, detail.getIntExtra(GoodsDetailActivity_.EXTRA_GOODS_ID, -1));

        String page = server.url() + "/h5/find.html";
        tapPushNotification(page);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(DBWebActivity_.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra(DBWebActivity_.EXTRA_URL));
    }

    @Test
    public void pendingStatsReachTheServerOnce() throws Exception {
        // the splash records that its picture was shown
        AppStart.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        runStartedServices(app);

        DBService_.intent(app).tdSend().start();
        runStartedServices(app);
        assertEquals(1, server.received("app_device").size());
        assertTrue(server.received("app_device").get(0).contains("20150004"));

        DBService_.intent(app).tdSend().start();
        runStartedServices(app);
        assertEquals(1, server.received("app_device").size());
    }

    @Test
    public void theUninstallSurveyPostsItsRequest() throws Exception {
        Activity settings = AppStart.launch(new Intent(app, SettingActivity_.class));
        settings.findViewById(R.id.uninstall).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        // the page as the web view asks for it
        try (InputStream in = new URL(web.getStringExtra(DBWebActivity_.EXTRA_URL)).openStream()) {
            in.read();
        }
        assertEquals(1, server.received("survey").size());
        assertTrue(server.received("survey").get(0).contains("unique_id"));
    }

    @Test
    public void theBonusScreenShowsTheAvailableAndExpiredTabsToTheSignedInPerson() throws Exception {
        signIn(app, server, MOBILE, "seed-pass-1");
        Activity bonuses = AppStart.launch(new Intent(app, BonusActivity_.class));
        ViewPager pager = (ViewPager) bonuses.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(AppStart.visibleTexts(bonuses.findViewById(R.id.tabStrip)).containsAll(Arrays.asList(
                app.getString(R.string.bonus_available_tab), app.getString(R.string.bonus_expired_tab))));
    }
}
