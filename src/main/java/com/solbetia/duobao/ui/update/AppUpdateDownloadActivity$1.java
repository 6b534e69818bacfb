package com.solbetia.duobao.ui.update;

import com.solbetia.duobao.base.FileDownloader$Callback;

import org.apache.commons.io.FileUtils;

class AppUpdateDownloadActivity$1 implements FileDownloader$Callback
{
    final AppUpdateDownloadActivity activity;

    @Override
    public void onFailure()
    {
        FileUtils.deleteQuietly(activity.apkFile);
        // a cancel by the user ends the download this way too: it has closed the screen already
        if(!activity.isFinishing())
        {
            activity.showDownloadError();
        }
    }

    @Override
    public void onPercentProgress(long l, long l1, long l2)
    {
    }

    @Override
    public void onProgress(long l, long l1)
    {
        if(activity.networkHelper.isNetworkConnected())
        {
            activity.updateProgress(l, l1);
            return;
        } else
        {
            activity.showDownloadError();
            return;
        }
    }

    @Override
    public void onStart(Object... aobj)
    {
    }

    @Override
    public void onSuccess(String s)
    {
        activity.activityHelper.exitActivity(activity);
        activity.installApk(activity, s);
    }

    AppUpdateDownloadActivity$1(AppUpdateDownloadActivity appupdatedownloadactivity)
    {
        activity = appupdatedownloadactivity;
    }
}
