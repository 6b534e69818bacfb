package com.solbetia.duobao.service;

import com.solbetia.duobao.components.tinker.TinkerManager;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class TinkerResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.TinkerResultService";

    /**
     * The result is stored in TinkerManager before the null check, so a null result also
     * overwrites any earlier stored value.
     */
    @Override
    public void onPatchResult(final PatchResult result) {
        TinkerManager.patchResult = result;

        if (result == null) {
            TinkerLog.e(TAG, "TinkerResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "TinkerResultService receive result: %s", result.toString());

        // first, we want to kill the patch service process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        boolean ifNeedKillSelf = false;
        // Only a successful patch deletes the raw file and may request a restart (Tinker 1.7.7
        // has upgrade patches only). MainActivity restarts on destroy when it reads
        // TinkerManager.needRestart.
        if (result.isSuccess) {
            File rawFile = new File(result.rawPatchFilePath);
            if (rawFile.exists()) {
                TinkerLog.i(TAG, "save delete raw patch file");
                SharePatchFileUtil.safeDeleteFile(rawFile);
            }
            ifNeedKillSelf = checkIfNeedKill(result);
            if (ifNeedKillSelf) {
                // MainActivity clears it when it restarts the app.
                TinkerManager.needRestart = true;
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");
            }

        }
    }
}
