package com.solbetia.duobao.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the app's pages load in.
 */
public class SandWebView extends WebView {

    public SandWebView(Context context) {
        super(context);
    }

    public SandWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
