/*
 * Splash screen. After the views are bound, it shows either a cached promotional image or a
 * default background. It records launch-version state in preferences, starts three background
 * DBService_ jobs and posts SkipRunnable to leave after the configured number of seconds. The user
 * can leave earlier through the enter button, or tap the image to open the promotional link, which
 * cancels the pending jump. goToNextPage shows the guide on a first launch, or else the main
 * screen together with any VIEW-intent link, and then finishes. Back presses are ignored.
 */
package com.solbetia.duobao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.guide.GuideActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.Lazy;

import java.io.File;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_splash)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class SplashActivity extends BaseActivity {

    @ViewById ImageView splashImage;
    @ViewById Button enterButton;

    @Pref OtherPref_ prefs;

    @Inject Lazy<OpenLinkHelper> openLinkHelper;
    @Inject TdSend tdSend;

    final Handler handler = new Handler();

    /**
     * Kept as a field so that onSplashClicked can remove the exact instance that
     * scheduleDelayedJump posted on handler.
     */
    private Runnable skipRunnable = new SkipRunnable(this);


    /**
     * Left empty so the back key cannot leave the splash screen before the jump.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills tdSend and openLinkHelper through the graph extended with SplashActivityModule;
        // SplashActivity_ sets the content view only after this onCreate returns, so initActionBar
        // already sees these fields.
        MyApplicationLike.getInstance().getObjectGraph().plus(new SplashActivityModule())
                .inject(this);

        // Any exception from hiding the support action bar, such as a null bar, is printed and
        // ignored, so startup continues.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @AfterViews
    void initActionBar() {
        // Reset to false on every launch; only onSplashClicked sets it back to true.
        prefs.getSplashBgClick().put(false);

        showSplash();

        updateLaunchState();

        initDatabases();

        scheduleDelayedJump();
    }

    @Click
    void onEnterClicked() {
        goToNextPage();
    }

    @UiThread
    void showSplash() {
        if (shouldShowSplashImage()) {
            enterButton.setVisibility(View.VISIBLE);

            ExImageLoader.getInstance().displayImage(prefs.getSplashBgUrl().get(),
                    splashImage, null);

            tdSend.sendBannerValue(TDDeviceActions.ACTION_ID_SPLASH_AD_SHOW,
                    prefs.getSplashBgKey().get());
        } else {
            enterButton.setVisibility(View.GONE);
            splashImage.setBackgroundResource(R.mipmap.splash_default_bg);
        }

        // Sent on every display, whichever branch above ran, with a fixed id and value.
        tdSend.sendBannerLong(20150004,
                1476005026L);
    }

    private void initDatabases() {
        // Three separate service starts, each configured by a different builder call; none of them
        // is awaited before the jump is scheduled.
        DBService_.intent(this).appStartOrClose(true).start();
        DBService_.intent(this).splashBg().start();
        DBService_.intent(this).downloadHotfixPatch().start();
    }

    final void goToNextPage() {
        // Both the delayed SkipRunnable and the enter button can call this. After the first call,
        // finish() makes isFinishing true, so a second call starts nothing.
        if (!isFinishing()) {
            // updateLaunchState sets this to 1 on a first install. Writing 0 here makes the guide
            // appear on one launch only.
            if (prefs.getShowGuide().get() == 1) {
                prefs.getShowGuide().put(0);
                GuideActivity_.intent(this).start();
            } else {
                MainActivity_.intentBuilder(this).start();
                // The incoming VIEW link is opened only on the main-screen path; when the guide is
                // shown, it is dropped.
                handleViewIntent();
            }

            finish();
        }
    }

    private void handleViewIntent() {
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            openLinkHelper.get().openLink(intent.getDataString());
        }
    }

    @Click
    void onSplashClicked() {
        String link = prefs.getSplashLink().get();
        // With no stored link, the tap does nothing and the automatic jump still fires.
        if (!TextUtils.isEmpty(link)) {
            prefs.getSplashBgClick().put(true);

            tdSend.sendBannerValue(TDDeviceActions.ACTION_ID_SPLASH_AD_CLICK,
                    prefs.getSplashBgKey().get());

            // Removes the pending jump so it cannot start another screen after this activity has
            // opened the link and finished.
            handler.removeCallbacks(skipRunnable);

            openLinkHelper.get().openLink(link);

            finish();
        }
    }

    private void scheduleDelayedJump() {
        // getSplashTime is in seconds; for example, a stored 3 posts the runnable 3000 ms later.
        handler.postDelayed(skipRunnable, 1000*prefs.getSplashTime().get());
    }

    private void updateLaunchState() {
        int lastAppVersion = prefs.getLastAppVersion().get();
        // Runs only while the stored version is below 121. For example, a stored 120 just records
        // 121 without touching the guide flags, while -1 also sets them.
        if (lastAppVersion < 121) {

            // -1 means no version was stored yet, i.e. a fresh install
            if (lastAppVersion == -1) {
                prefs.getShowGuide().put(1);
                prefs.getShowGiftGuide().put(true);
                prefs.getFirstInstallApp().put(true);
            }

            prefs.getLastAppVersion().put(121);
        }
    }

    private boolean shouldShowSplashImage() {
        boolean ret = false;

        // Any exception while reading preferences or the disk cache leaves ret false, so the
        // default background is shown.
        try {
            if (prefs.getUseDefaultSplashBg().get()) {
                ret = false;
            } else {
                // Adds the stored server-time offset to local seconds. For example, local 1000 s
                // with an offset of 5 gives 1005, which passes only if the start time is at most
                // 1005 and the end time is at least 1005.
                long now = System.currentTimeMillis() / 1000
                        + prefs.getServerTimestampIntervals().get();
                if (now > prefs.getSplashEndTime().get()
                        || now < prefs.getSplashStartTime().get()) {
                    ret = false;
                } else {
                    // The image counts only if the loader already holds it in its disk cache, so
                    // nothing is downloaded here.
                    File image = ImageLoader.getInstance().getDiskCache()
                            .get(prefs.getSplashBgUrl().get());
                    ret = image != null && image.exists();
                }
            }
        } catch (Exception e) {
        }

        return ret;
    }

}
