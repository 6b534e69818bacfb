/*
 * Turns the download's callbacks into screen updates on AppUpdateDownloadActivity. Progress moves
 * the bar, and a lost network or a failure shows an error and closes the screen. Success closes
 * the screen and opens the installer.
 */
package com.solbetia.duobao.ui.update;

import com.solbetia.duobao.base.FileDownloader$Callback;

import org.apache.commons.io.FileUtils;

class AppUpdateDownloadActivity$1 implements FileDownloader$Callback
{
    final AppUpdateDownloadActivity activity;

    @Override
    public void onFailure()
    {
        // The partial file is removed; deleteQuietly swallows any error, including a missing or
        // null file.
        FileUtils.deleteQuietly(activity.apkFile);
        // a cancel by the user ends the download this way too: it has closed the screen already
        if(!activity.isFinishing())
        {
            activity.showDownloadError();
        }
    }

    @Override
    public void onPercentProgress(long progress, long fileLength, long total)
    {
    }

    @Override
    public void onProgress(long fileLength, long total)
    {
        // Network state is checked on every progress tick. Once the network drops, the error shown
        // also closes the screen.
        if(activity.networkHelper.isNetworkConnected())
        {
            activity.updateProgress(fileLength, total);
            return;
        } else
        {
            activity.showDownloadError();
            return;
        }
    }

    @Override
    public void onStart(Object... objects)
    {
    }

    @Override
    public void onSuccess(String filePath)
    {
        activity.activityHelper.exitActivity(activity);
        activity.installApk(activity, filePath);
    }

    AppUpdateDownloadActivity$1(AppUpdateDownloadActivity activity)
    {
        this.activity = activity;
    }
}
