package com.solbetia.duobao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ServerTesting;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.guide.GuideActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app starts as Android starts it: MyApp, then the launcher's splash, the guide once, the tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest extends ServerTesting {


    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static Intent afterSplashTimer(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheGuideOnTheFirstLaunchOnlyThenTheTabs() {
        Activity splash = AppStart.launch(launcher());
        assertTrue(splash instanceof SplashActivity_);
        Intent next = afterSplashTimer(splash);
        assertEquals(GuideActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity guide = AppStart.launch(next);
        Button nextButton = (Button) guide.findViewById(R.id.nextBtn);
        nextButton.performClick();
        nextButton.performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        nextButton.performClick();
        Activity main = AppStart.launch(shadowOf(guide).getNextStartedActivity());
        assertTrue(main instanceof MainActivity_);
        assertTrue(AppStart.visibleTexts(main.findViewById(R.id.tabs))
                .containsAll(Arrays.asList("Home", "Results", "Discover", "Cart", "Me")));

        Activity secondSplash = AppStart.launch(launcher());
        assertEquals(MainActivity_.class.getName(), afterSplashTimer(secondSplash).getComponent().getClassName());
    }

    @Test
    public void anAirduobaoLinkFromOutsideOpensItsScreenAfterTheSplash() {
        new OtherPref_(app).getLastAppVersion().put(121);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("airduobao://opendetail?goods_id=1402&goods_period=1"));
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        Activity splash = AppStart.launch(link.setClassName(app, handler.activityInfo.name));
        assertTrue(splash instanceof SplashActivity_);

        // the tabs start first, then the link's goods on top of them
        Intent detail = afterSplashTimer(splash);
        assertEquals(GoodsDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(1402, detail.getIntExtra(GoodsDetailActivity_.EXTRA_GOODS_ID, -1));
        assertEquals(MainActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashStartedWithoutAnActionLeadsToTheTabs() {
        new OtherPref_(app).getLastAppVersion().put(121);
        Activity splash = AppStart.launch(new Intent(app, SplashActivity_.class));
        assertEquals(MainActivity_.class.getName(), afterSplashTimer(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void enterButtonAndTimerLeadOnOnlyOnce() throws Exception {
        // a splash picture in the image cache, inside its time window: the enter button shows
        String picture = server.url() + "/img/splash.png";
        ImageLoader.getInstance().getDiskCache().save(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}), null);
        OtherPref_ prefs = new OtherPref_(app);
        prefs.getSplashBgUrl().put(picture);
        prefs.getSplashStartTime().put(0L);
        prefs.getSplashEndTime().put(Long.MAX_VALUE / 2);
        prefs.getLastAppVersion().put(121);

        Activity splash = AppStart.launch(launcher());
        Button enter = (Button) splash.findViewById(R.id.enter_button);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        assertNull(afterSplashTimer(splash));
    }
}
