package com.solbetia.duobao.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.h5.DBaoWebViewJavaScriptInterface;
import com.solbetia.duobao.ui.views.SandWebView;

public class BaseWebFragment extends BaseFragment {

    public SandWebView webView;
    public ProgressBar progressBar;

    /**
     * Shows the progress bar from page start until the page finishes.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records each page's URL on the SandWebView as loading begins.
            webView.pageUrl = url;
            progressBar.setVisibility(View.VISIBLE);
        }

        // Returning true stops the WebView from loading the link on its own. Loading happens only
        // through openUrl or openExternalUrl.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                openExternalUrl(url);
            } else {
                openUrl(url);
            }
            return true;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The progress value runs from 0 to 100, as WebChromeClient reports it.
            progressBar.setProgress(progress);
        }
    };

    /**
     * Builds the JavaScript bridge from the current activity and this fragment's web view. It is
     * called from setupWebView, after webView has been found.
     */
    private Object createJsInterface() {
        return new DBaoWebViewJavaScriptInterface(getActivity(), webView);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_webview, null);
        webView = (SandWebView) view.findViewById(R.id.web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        setupWebView();
        return view;
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void addJsInterface(Object obj, String interfaceName) {
        webView.addJavascriptInterface(obj, interfaceName);
    }

    /**
     * Public entry point for loading a URL. It applies the same scheme check as the client, so a
     * payment-app URL passed in by code also leaves the app.
     */
    public void openUrl(String url) {
        Log.d("BaseWebFragment",url);
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            openExternalUrl(url);
        } else {
            webView.loadUrl(url);
        }
    }

    public void setSavePassword2(boolean savePassword) {
        webView.getSettings().setSavePassword(savePassword);
    }

    /**
     * Every setter here works on webView, so this must run after createContentView has found it.
     * The zoom settings come from isSupportZoom and isBuiltInZoomEnabled, which subclasses can
     * override.
     */
    protected void setupWebView() {
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);

        setJavaScriptEnabled2(true);
        setSupportZoom2(isSupportZoom());
        setBuiltInZoomControls2(isBuiltInZoomEnabled());
        setSavePassword2(true);
        setDefaultCacheMode();

        webView.getSettings().setDomStorageEnabled(true);

        addJsInterface(createJsInterface(), "android");
    }

    /**
     * Starts a viewing intent for the URL in a new task.
     */
    public void openExternalUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // The hosting activity is closed only after startActivity succeeds. If no app handles
            // the URL, startActivity throws, the exception is logged, and the activity stays open.
            getActivity().finish();
        } catch (Exception e) {
            Log.w("BaseWebFragment", "Cannot open external url: " + url, e);
        }
    }

    public void setSupportZoom2(boolean supportZoom) {
        webView.getSettings().setSupportZoom(supportZoom);
    }

    public SandWebView getWebView() {
        return webView;
    }

    public void setBuiltInZoomControls2(boolean enabled) {
        webView.getSettings().setBuiltInZoomControls(enabled);
    }

    public void setDefaultCacheMode() {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public void setJavaScriptEnabled2(boolean enabled) {
        webView.getSettings().setJavaScriptEnabled(enabled);
    }

    /**
     * Returns true here. Override it to turn off the built-in zoom controls that setupWebView
     * applies.
     */
    public boolean isBuiltInZoomEnabled() {
        return true;
    }

    public boolean isSupportZoom() {
        return true;
    }

}
