/*
 * Copies WebView page-load progress, which runs from 0 to 100, straight onto the activity's
 * progress bar while the change log loads.
 */
package com.solbetia.duobao.ui.update;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AppUpdateActivity$1 extends WebChromeClient
{
    final AppUpdateActivity activity;

    AppUpdateActivity$1(AppUpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
    }
}
