package com.solbetia.duobao.ui.h5;

import static com.solbetia.duobao.ScreenTesting.signIn;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ServerTesting;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.ShowWebPayResultEvent;
import com.solbetia.duobao.ui.base.BaseWebViewItem;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.views.SandWebView;
import com.squareup.otto.Subscribe;

import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** DBWebActivity on the local server's pages, and the bridge those pages call. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPagesTest extends ServerTesting {

    private final List<Object> payResults = new ArrayList<>();

    @Subscribe
    public void onPayResult(ShowWebPayResultEvent event) {
        payResults.add(event);
    }

    private static SandWebView webViewOf(DBWebActivity page) {
        return ((BaseWebViewItem) page.findViewById(R.id.webView)).getWebView();
    }

    private static String loadedUrl(DBWebActivity page) {
        return shadowOf(webViewOf(page)).getLastLoadedUrl();
    }

    private List<Intent> startedWebScreens() {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(DBWebActivity_.class.getName())) {
                started.add(next);
            }
        }
        return started;
    }

    @Test
    public void theSharesBannerOpensTheServersPage() throws Exception {
        ViewPager banners = (ViewPager) AppStart.launch(new Intent(app, MainActivity_.class)).findViewById(R.id.ad_viewpager);
        waitFor(() -> banners.getAdapter() != null && banners.getChildCount() > 1);
        startedWebScreens();
        List<Intent> web = new ArrayList<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            web.addAll(startedWebScreens());
        }
        assertEquals(1, web.size());

        String url = loadedUrl((DBWebActivity) AppStart.launch(web.get(0)));
        assertTrue(url, url.startsWith(server.url() + "/h5/share-win.html?type=shareAll&version="));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void aPagesBridgeCallsReachTheApp() throws Exception {
        DBWebActivity page = (DBWebActivity) AppStart.launch(
                DBWebActivity_.createIntentBuilder(app).url(server.url() + "/h5/find.html").get());
        DBaoWebViewJavaScriptInterface bridge = (DBaoWebViewJavaScriptInterface)
                shadowOf(webViewOf(page)).getJavascriptInterface("android");
        BusProvider.INSTANCE.getMainThreadBus().register(this);
        try {
            // the page's script sets the title of the content it loaded, as the template does
            JsonObject content;
            try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "/h5/data/find").openStream(), StandardCharsets.UTF_8)) {
                content = JsonParser.parseReader(in).getAsJsonObject();
            }
            bridge.setTitle(content.get("title").getAsString());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Discover", page.getTitle().toString());

            bridge.showCart();
            shadowOf(Looper.getMainLooper()).idle();
            RoboMenu menu = new RoboMenu(page);
            page.onCreateOptionsMenu(menu);
            MenuItem cart = menu.getItem(0);
            assertEquals(page.getString(R.string.db_fragment_cart_bottom_title), cart.getTitle().toString());
            startedWebScreens();
            page.onOptionsItemSelected(cart);
            Intent tab = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity_.class.getName(), tab.getComponent().getClassName());
            assertEquals(3, tab.getIntExtra("extarTabIndex", -1));

            // this device has no Play services: the Google+ share, now past the version check, says so
            bridge.googleShare(server.url() + "/h5/find.html");
            assertEquals(app.getString(R.string.h5_play_service_not_support), ShadowToast.getTextOfLatestToast());
            // with Play services and the Play Store installed, the share hands its intent on
            installGoogleSigned("com.google.android.gms");
            installGoogleSigned("com.android.vending");
            bridge.googleShare(server.url() + "/h5/find.html");
            Intent share = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(server.url() + "/h5/find.html", share.getStringExtra(Intent.EXTRA_TEXT));

            bridge.showWebPayResult(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, payResults.size());
            assertTrue(page.isFinishing());
        } finally {
            BusProvider.INSTANCE.getMainThreadBus().unregister(this);
        }
    }

    /** Installs the package signed with the first certificate that the Play services library takes for Google's. */
    private void installGoogleSigned(String packageName) throws Exception {
        Field certificates = Class.forName("com.google.android.gms.common.zzd").getDeclaredField("zzbg");
        certificates.setAccessible(true);
        Object certificate = Array.get(certificates.get(null), 0);
        Method bytes = certificate.getClass().getSuperclass().getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        info.signatures = new Signature[] {new Signature((byte[]) bytes.invoke(certificate))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void aPagesCouponLinkOpensTheBonusPage() throws Exception {
        signIn(app, server, "13900000001", "seed-pass-1");
        DBWebActivity page = (DBWebActivity) AppStart.launch(
                DBWebActivity_.createIntentBuilder(app).url(server.url() + "/h5/find.html").get());
        SandWebView webView = webViewOf(page);
        String bonus = server.url() + "/h5/bonus.html";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "airduobao://coupon?url=" + bonus);
        assertEquals(bonus, startedWebScreens().get(0).getStringExtra(DBWebActivity_.EXTRA_URL));
    }

    /** Shows the page as loaded, and returns what its script gets from the bridge's getUserInfo. */
    private static JsonObject userInfoOf(DBWebActivity page) {
        SandWebView webView = webViewOf(page);
        // as the engine, which Robolectric's WebView lacks, starts the page the screen asked for
        shadowOf(webView).getWebViewClient().onPageStarted(webView, shadowOf(webView).getLastLoadedUrl(), null);
        DBaoWebViewJavaScriptInterface bridge = (DBaoWebViewJavaScriptInterface) shadowOf(webView).getJavascriptInterface("android");
        return JsonParser.parseString(bridge.getUserInfo()).getAsJsonObject();
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheSignedInAccount() throws Exception {
        int userId = signIn(app, server, "13900000001", "seed-pass-1");
        DBWebActivity own = (DBWebActivity) AppStart.launch(
                DBWebActivity_.createIntentBuilder(app).url(server.url() + "/h5/find.html").get());
        JsonObject account = userInfoOf(own);
        assertEquals(userId, account.get("userid").getAsInt());
        assertTrue(account.has("token"));

        // the page's link opens another site's page in the same web screen
        SandWebView webView = webViewOf(own);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "airduobao://openweb?url=http://pages.example/offer.html");
        JsonObject other = userInfoOf((DBWebActivity) AppStart.launch(startedWebScreens().get(0)));
        assertEquals(0, other.get("userid").getAsInt());
        assertFalse(other.has("token"));
    }

    @Test
    public void aMaintenanceAnswerOpensTheMaintenancePageOnce() throws Exception {
        server.setMaintenance(true);
        AppStart.launch(new Intent(app, MainActivity_.class));
        List<Intent> web = new ArrayList<>();
        waitFor(() -> web.addAll(startedWebScreens()) || !web.isEmpty());
        String url = loadedUrl((DBWebActivity) AppStart.launch(web.get(0)));
        assertTrue(url, url.startsWith(server.url() + "/h5/maintenance.html"));
        // the tab's calls made at the same time may still be on their way: let them end
        for (int quiet = 0; quiet < 20; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = startedWebScreens().isEmpty() ? quiet + 1 : 0;
        }

        // the app's later calls answer -999 too, and open no page again
        web.clear();
        AppStart.launch(new Intent(app, MainActivity_.class));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            web.addAll(startedWebScreens());
        }
        assertEquals(0, web.size());
    }
}
