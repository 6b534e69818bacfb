package com.solbetia.duobao.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the app's pages load in.
 */
public class SandWebView extends WebView {

    /** The page that started loading last; the JS bridge, on its own thread, reads it. */
    public volatile String pageUrl;

    public SandWebView(Context context) {
        super(context);
    }

    public SandWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
