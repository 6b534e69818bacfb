package com.solbetia.duobao.ui.prize;

import static com.solbetia.duobao.ScreenTesting.runStartedServices;
import static com.solbetia.duobao.ScreenTesting.signIn;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ServerTesting;
import com.solbetia.duobao.beans.user.MyMenu;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.favorite.FavoriteActivity_;
import com.solbetia.duobao.ui.base.BaseWebViewItem;
import com.solbetia.duobao.ui.h5.DBWebActivity;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.setting.SettingActivity_;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSystemClock;

/** Prizes, bonuses, push messages and the uninstall survey against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrizeAndPushTest extends ServerTesting {

    private static final String MOBILE = "13900000001";


    private Intent unreadReward() {
        DBService_.intent(app).rewardInfoGetUnread().start();
        runStartedServices(app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aRewardShowsThePrizeDialogOnceAndIsMarkedRead() throws Exception {
        // the seed's third user bought the whole second period of the top-up card, so won it
        signIn(app, server, "13900000003", "seed-pass-3");

        Activity prize = AppStart.launch(unreadReward());
        assertTrue(prize instanceof PrizeDialogActivity_);
        assertEquals("Mobile top-up card 10", ((TextView) prize.findViewById(R.id.tv_prize_name)).getText().toString());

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

    /** A push message that arrives with the open action for the url. */
    private void receivePush(String url) {
        UMessage message = new UMessage();
        message.display_type = "custom";
        message.custom = "{\"ptype\":\"action_open\",\"body\":{\"url\":\"" + url + "\"}}";
        PushAgent.getInstance(app).onMessage(message);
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
    public void aPushedLinkOpensItsPageWithTheLinksOwnCase() {
        String page = server.url() + "/h5/share-win.html?type=shareAll";
        tapPushNotification(page);
        assertEquals(page, shadowOf(app).getNextStartedActivity().getStringExtra(DBWebActivity_.EXTRA_URL));
    }

    @Test
    public void aPushWithTheFavouritesLinkOpensTheFavourites() {
        tapPushNotification("airduobao://favorite");
        assertEquals(FavoriteActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushedCouponShowsTheBonusDialogWhoseActionOpensTheBonusPage() throws Exception {
        String page = server.url() + "/h5/bonus.html";
        receivePush("airduobao://coupon?url=" + page);

        Activity dialog = AppStart.launch(shadowOf(app).getNextStartedActivity());
        assertTrue(dialog instanceof BonusDialogActivity_);
        assertEquals(app.getString(R.string.bonus_title_common), ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        dialog.findViewById(R.id.action_button).performClick();
        assertEquals(page, shadowOf(app).getNextStartedActivity().getStringExtra(DBWebActivity_.EXTRA_URL));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void eachEventPushedWhileTheAppIsAwayIsANotificationThatOpensItsOwnPage() throws Exception {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        String first = server.url() + "/h5/find.html";
        String second = server.url() + "/h5/bonus.html";
        for (String page : Arrays.asList(first, second)) {
            receivePush("airduobao://event?event_type=1&url=" + page);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }

        Set<String> opened = new HashSet<>();
        for (Notification shown : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            opened.add(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra(DBWebActivity_.EXTRA_URL));
        }
        assertEquals(new HashSet<>(Arrays.asList(first, second)), opened);
    }

    @Test
    public void aPushedEventShowsItsTitleAsSent() throws Exception {
        receivePush("airduobao://event?event_type=0&title=Double%20Points&url=" + server.url() + "/h5/bonus.html");

        Activity dialog = AppStart.launch(shadowOf(app).getNextStartedActivity());
        assertEquals("Double Points", ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void theServersPopupShowsOnceAndItsTapOpensItsLink() throws Exception {
        DBService_.intent(app).checkPopupDialog(0).start();
        runStartedServices(app);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity popup = AppStart.launch(shadowOf(app).getNextStartedActivity());
        assertTrue(popup instanceof PopupDialogActivity_);
        assertFalse(popup.isFinishing());

        popup.findViewById(R.id.adImageView).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(1181, detail.getIntExtra(GoodsDetailActivity_.EXTRA_GOODS_ID, -1));

        // the popup the server still offers was shown already
        DBService_.intent(app).checkPopupDialog(0).start();
        runStartedServices(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theUninstallSurveyPostsItsRequest() throws Exception {
        Activity settings = AppStart.launch(new Intent(app, SettingActivity_.class));
        settings.findViewById(R.id.uninstall).performClick();
        DBWebActivity page = (DBWebActivity) AppStart.launch(shadowOf(settings).getNextStartedActivity());
        String url = shadowOf(((BaseWebViewItem) page.findViewById(R.id.webView)).getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/h5/uninstall.html?q="));
        // the page's script asks for its content with the page's query
        try (InputStream in = new URL(url.replace("/h5/uninstall.html", "/h5/data/uninstall")).openStream()) {
            in.read();
        }
        assertEquals(1, server.received("survey").size());
        assertTrue(server.received("survey").get(0).contains("unique_id"));
    }

    @Test
    public void theUserTabsBonusEntryListsTheSignedInPersonsBonusesFromTheServer() throws Exception {
        int userId = signIn(app, server, MOBILE, "seed-pass-1");
        Activity main = AppStart.launch(MainActivity_.intentBuilder(app).tabIndex(4).get());
        GridView menu = (GridView) main.findViewById(R.id.gridView);
        // the bonus screen of this app is the server's page (BonusActivity is opened by nothing)
        waitFor(() -> menu.getAdapter().getCount() > 0);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MyMenu.Data && ((MyMenu.Data) item).title.equals(app.getString(R.string.user_center_bonus))) {
                menu.performItemClick(null, i, 0);
            }
        }
        DBWebActivity page = (DBWebActivity) AppStart.launch(shadowOf(app).getNextStartedActivity());
        String url = shadowOf(((BaseWebViewItem) page.findViewById(R.id.webView)).getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/h5/bonus.html?"));

        // the page's script asks for its content with the page's query and the signed-in person
        String content;
        try (InputStream in = new URL(url.replace("/h5/bonus.html", "/h5/data/bonus") + "&user_id=" + userId + "&token="
                + new AccountPref_(app).getToken().get()).openStream()) {
            content = IOUtils.toString(in, StandardCharsets.UTF_8);
        }
        assertTrue(content, content.contains("New user bonus"));
    }
}
