/*
 * Shows the activity's progress bar while a page loads, hides it when loading ends, and keeps
 * every link the user follows inside the same WebView.
 */
package com.solbetia.duobao.ui.update;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AppUpdateActivity$2 extends WebViewClient
{

    final AppUpdateActivity activity;

    AppUpdateActivity$2(AppUpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loading the link here and returning true keeps navigation in this view instead of
        // handing the URL to another app.
        activity.webView.loadUrl(url);
        return true;
    }
}
