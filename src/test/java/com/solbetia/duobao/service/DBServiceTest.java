package com.solbetia.duobao.service;

import static com.solbetia.duobao.ScreenTesting.runStartedServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.solbetia.duobao.ServerTesting;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** DBService's load and sync actions, as the splash and the tabs start them, against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DBServiceTest extends ServerTesting {


    @Test
    public void theSplashsLoadAndTheConfigSyncFillThePrefsFromTheServer() {
        AppStart.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(3, runStartedServices(app));

        OtherPref_ prefs = new OtherPref_(app);
        assertFalse(prefs.getUseDefaultSplashBg().get());
        assertEquals(server.url() + "/img/startup.png", prefs.getSplashBgUrl().get());
        assertEquals(server.url() + "/h5/find.html", prefs.getSplashLink().get());
        assertEquals(1486000002L, (long) prefs.getSplashBgKey().get());
        assertEquals(1486000000L, (long) prefs.getSplashStartTime().get());
        assertEquals(4102444800L, (long) prefs.getSplashEndTime().get());
        assertEquals(3, (int) prefs.getSplashTime().get());
        // the app's start sends this device's info
        assertEquals(1, server.received("device").size());

        DBService_.intent(app).appConfig().start();
        assertEquals(1, runStartedServices(app));
        assertEquals("10001", prefs.getSupportQQ().get());
        assertEquals(1181, (int) prefs.getGuideGoodsId().get());
        assertTrue(prefs.getEnableGuide().get());
        assertEquals(server.url() + "/h5/fresh.html", prefs.getRedirectUrl().get());
        // the server's clock is this machine's
        assertTrue(Math.abs(prefs.getServerTimestampIntervals().get()) <= 2);
    }

    @Test
    public void anImageTheServerDoesNotHaveIsReportedAsNotSaved() {
        DBService_.intent(app).downloadImage(server.url() + "/files/gone.png").start();
        assertEquals(1, runStartedServices(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.toast_image_save_failed), ShadowToast.getTextOfLatestToast());
    }
}
