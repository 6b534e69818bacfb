package com.solbetia.duobao.ui.update;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AppUpdateActivity$1 extends WebChromeClient
{
    final AppUpdateActivity activity;

    AppUpdateActivity$1(AppUpdateActivity appupdateactivity)
    {
        activity = appupdateactivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        super.onProgressChanged(webview, i);
        activity.progressBar.setProgress(i);
    }
}
