package com.solbetia.duobao.ui.setting;

import static com.solbetia.duobao.ScreenTesting.runStartedServices;
import static com.solbetia.duobao.ScreenTesting.signIn;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.TextView;

import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ServerTesting;
import com.solbetia.duobao.components.tinker.TinkerManager;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.update.AppUpdateActivity_;
import com.solbetia.duobao.ui.update.AppUpdateDownloadActivity_;
import com.tencent.tinker.lib.service.PatchResult;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (update check and download, sign-out, cache cleaning) and the hot-fix patch, against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingTest extends ServerTesting {


    private Activity settings() {
        return AppStart.launch(new Intent(app, SettingActivity_.class));
    }

    @Test
    public void updateCheckFindsTheServersNewerVersionAndTheDownloadWritesTheWholePackage() throws Exception {
        byte[] apk = new byte[300 * 1024];
        new Random(3).nextBytes(apk);
        server.setAppUpdate(122, apk);
        Activity settings = settings();

        settings.findViewById(R.id.check_update_text).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Activity update = AppStart.launch(shadowOf(settings).getNextStartedActivity());
        assertTrue(update instanceof AppUpdateActivity_);

        update.findViewById(R.id.update_button).performClick();
        Activity download = AppStart.launch(shadowOf(update).getNextStartedActivity());
        assertTrue(download instanceof AppUpdateDownloadActivity_);
        TextView percent = (TextView) download.findViewById(R.id.percent_text);
        // the package is handed to the installer once it is complete
        waitFor(() -> shadowOf(download).peekNextStartedActivity() != null);
        Intent install = shadowOf(download).getNextStartedActivity();
        File written = new File(install.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "yyjinbao/yyjinbao-new.apk"), written);
        assertArrayEquals(apk, Files.readAllBytes(written.toPath()));
        assertEquals("100%", percent.getText().toString());
        String size = Formatter.formatFileSize(download, apk.length);
        assertEquals(size + "/" + size, ((TextView) download.findViewById(R.id.size_text)).getText().toString());
    }

    @Test
    public void aPackageTheServerDoesNotHaveSaysTheDownloadFailedAndClosesTheScreen() throws Exception {
        Activity download = AppStart.launch(AppUpdateDownloadActivity_.intent(app)
                .downloadUrl(server.url() + "/files/gone.apk").get());
        waitFor(download::isFinishing);
        assertEquals(app.getString(R.string.app_update_download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noUpdateWhenTheVersionsMatch() throws Exception {
        Activity settings = settings();

        settings.findViewById(R.id.check_update_text).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(app.getString(R.string.app_update_latest), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void signOutClearsTheAccountAndReturnsToTheSignedOutUserTab() throws Exception {
        signIn(app, server, "13900000001", "seed-pass-1");
        Activity settings = settings();
        assertTrue(settings.findViewById(R.id.logout_layout).isShown());

        settings.findViewById(R.id.btn_logout).performClick();

        assertEquals(-1, (int) new AccountPref_(app).getUserId().get());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("extarTabIndex", -1));
        assertTrue(settings.isFinishing());
        assertFalse(settings().findViewById(R.id.logout_layout).isShown());
    }

    @Test
    public void cleanCacheEmptiesTheCacheAndTheShownSize() throws Exception {
        Files.write(new File(app.getCacheDir(), "cached.bin").toPath(), new byte[4096]);
        Activity settings = settings();
        TextView size = (TextView) settings.findViewById(R.id.cache_size_text);
        waitFor(() -> !size.getText().toString().isEmpty());
        assertFalse(Formatter.formatFileSize(app, 0).equals(size.getText().toString()));

        settings.findViewById(R.id.clean_cache).performClick();
        waitFor(() -> Formatter.formatFileSize(app, 0).equals(size.getText().toString()));

        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void theSplashFetchesTheServersPatchAndHandsItToTinkerWhichReportsTheResult() throws Exception {
        byte[] patch = new byte[8 * 1024];
        new Random(5).nextBytes(patch);
        server.setPatch(patch);

        AppStart.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        runStartedServices(app);

        assertTrue(TinkerManager.patchDownloaded);
        assertArrayEquals(patch, Files.readAllBytes(TinkerManager.getPatchFile(app).toPath()));
        // Tinker's patch service tried the patch and its result service reported: this host has no
        // signed package to check a patch against, so Tinker refuses it
        PatchResult result = TinkerManager.patchResult;
        assertEquals(TinkerManager.getPatchFile(app).getAbsolutePath(), result.rawPatchFilePath);
        assertFalse(result.isSuccess);
        assertFalse(TinkerManager.needRestart);
    }
}
