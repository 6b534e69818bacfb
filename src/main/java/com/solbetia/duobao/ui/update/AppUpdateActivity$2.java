package com.solbetia.duobao.ui.update;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AppUpdateActivity$2 extends WebViewClient
{

    final AppUpdateActivity activity;

    AppUpdateActivity$2(AppUpdateActivity appupdateactivity)
    {
        activity = appupdateactivity;
    }

    @Override
    public void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        super.onPageStarted(webview, s, bitmap);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        activity.webView.loadUrl(s);
        return true;
    }
}
