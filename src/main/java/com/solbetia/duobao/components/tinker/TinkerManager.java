package com.solbetia.duobao.components.tinker;

import android.content.Context;

import com.solbetia.duobao.service.TinkerResultService;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.ApplicationLike;

import java.io.File;

/**
 * Installs Tinker once for the app and holds the hot-fix state that DBService (download),
 * TinkerResultService (result) and MainActivity (restart or clean on destroy) share.
 */
public class TinkerManager {

    public static boolean patchDownloaded;
    public static boolean needRestart;
    public static boolean needCleanPatch;
    public static String lastErrorMessage;
    public static PatchResult patchResult;

    private static ApplicationLike applicationLike;
    private static boolean enabled;
    private static boolean installed;

    public static void setApplicationLike(ApplicationLike like) {
        applicationLike = like;
    }

    /**
     * Starts from a clean hot-fix state.
     */
    public static void initialize() {
        patchDownloaded = false;
        needRestart = false;
        needCleanPatch = false;
        lastErrorMessage = null;
        patchResult = null;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Installs at most once, and only while enabled.
     */
    public static void installTinker(ApplicationLike like) {
        if (installed || !enabled) {
            return;
        }
        Context context = like.getApplication();
        TinkerInstaller.install(like, new DefaultLoadReporter(context), new DefaultPatchReporter(context),
                new DefaultPatchListener(context), TinkerResultService.class, new UpgradePatch());
        installed = true;
    }

    /**
     * Where downloaded patches are kept; null if it cannot be made.
     */
    public static File getPatchDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "patch");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static File getPatchFile(Context context) {
        return new File(getPatchDirectory(context), "patch.apk");
    }
}
