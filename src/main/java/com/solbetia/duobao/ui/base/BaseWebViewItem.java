package com.solbetia.duobao.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.components.H5TitleEvent;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.H5ErrorEvent;
import com.solbetia.duobao.components.otto.UpdateFeedbackEvent;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.h5.DBaoWebViewJavaScriptInterface;
import com.solbetia.duobao.ui.views.SandWebView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.view_webview)
public class BaseWebViewItem extends LinearLayout {

    static final Logger logger = Logger.getLogger("WebView");

    @ViewById
    SandWebView webView;

    @ViewById
    ProgressBar progressBar;

    /**
     * Filled in by BaseWebViewItem_ when the view is constructed; it holds the stored web cache
     * time and H5 version.
     */
    @Pref
    OtherPref_ otherPref;

    /**
     * Set only by initWebView; the JavaScript bridge, openExternalUrl and OpenLinkHelper all use
     * it.
     */
    private Activity activity;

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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link itself; handleUrl decides
            // what happens.
            handleUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only the error code is forwarded, inside an H5ErrorEvent on the main-thread bus.
            super.onReceivedError(view, errorCode, description, failingUrl);
            logger.debug("onReceivedError " + errorCode);
            BusProvider.INSTANCE.getMainThreadBus().post(new H5ErrorEvent(errorCode));
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            progressBar.setProgress(progress);
        }

        // Empty titles are not posted, so subscribers only receive real page titles.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                BusProvider.INSTANCE.getMainThreadBus().post(new H5TitleEvent(title, false));
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Only errors about the missing 'comnewsandduobao' object are logged
            ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
            if (messageLevel == ConsoleMessage.MessageLevel.ERROR &&
                    consoleMessage.message().contains("'comnewsandduobao' of undefined")) {
                logger.debug(consoleMessage.message());
            }

            // Returning true marks every console message as handled by the client, so none reach
            // the WebView's default console logging.
            return true;
        }
    };

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in int arithmetic before it is widened to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Last http or https URL passed to handleUrl; other schemes leave it unchanged.
     */
    public String currentUrl;

    private Object createJsInterface() {
        return new DBaoWebViewJavaScriptInterface(activity, webView);
    }

    /**
     * Adds version, t, ver and from query parameters to URLs that start with "http", which
     * includes https. Any other URL is returned unchanged.
     */
    public String appendVersionParams(String url, boolean fromAddJavascriptInterface) {
        if (url.startsWith("http")) {
            if (fromAddJavascriptInterface) {
                // A call from the JavaScript interface path always restarts the cache window.
                otherPref.getWebCacheTime().put(System.currentTimeMillis());
            }
            long sysTime = System.currentTimeMillis();
            long cacheTime = otherPref.getWebCacheTime().get();
            // The stored time is kept for up to one day, so every URL built within that window
            // carries the same t. After that, t moves to the current time.
            if (sysTime - cacheTime > ONE_DAY_MILLIS) {
                otherPref.getWebCacheTime().put(System.currentTimeMillis());
            }
            long timestamp = otherPref.getWebCacheTime().get();
            long version;
            // A stored H5 version of 0 means none has been set, and the current time is used
            // instead, so version differs on every call.
            if (otherPref.getH5Version().get() == 0) {
                version = System.currentTimeMillis();
            } else {
                version = otherPref.getH5Version().get();
            }
            // Uses "?" when the URL has no query yet and "&" otherwise. For example, a URL without
            // "?", an H5 version of 7 and a stored time T gives a URL ending in
            // "?version=7&t=T&ver=121&from=Android".
            if (!url.contains("?")) {
                url += "?" + "version=" + version + "&t=" + timestamp + "&ver=121&from=Android";
            } else {
                url += "&" + "version=" + version + "&t=" + timestamp + "&ver=121&from=Android";
            }
            return url;
        } else {
            return url;
        }
    }

    public BaseWebViewItem(Context context) {
        super(context);
    }

    public BaseWebViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call this after inflation, because webView must already be bound. The zoom settings come
     * from isSupportZoom and isBuiltInZoomEnabled, which subclasses can override.
     */
    public void initWebView(Activity activity) {
        this.activity = activity;
        // Only on KitKat or later, and only when the app is built debuggable, this sets remote
        // debugging of WebView contents to false. The setting applies to every WebView in the
        // process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && 0 != (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);

        setJavaScriptEnabled3(true);
        setSupportZoom3(isSupportZoom());
        setBuiltInZoomControls3(isBuiltInZoomEnabled());
        setSavePassword3(true);
        setDefaultCacheMode();

        webView.getSettings().setDomStorageEnabled(true);
        addJsInterface(createJsInterface(), "android");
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

    public void handleUrl(String url) {
        logger.debug(url);
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            currentUrl = url;
        }
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            openExternalUrl(url);
        } else if (url.startsWith("mailto")) {
            openExternalUrl(url);
        } else if(url.startsWith("airduobao://")){
            // Injects a new OpenLinkHelper for the stored activity through the application's
            // object graph, then hands it the link.
            MyApplicationLike.getInstance().getObjectGraph().inject(new OpenLinkHelper(activity)).openLink(url);
        }else {
            // The feedback event is posted before the load starts, and the page still loads.
            if(url.contains("/feedback.html")){
                BusProvider.INSTANCE.getMainThreadBus().post(new UpdateFeedbackEvent());
            }
            webView.loadUrl(url);
        }
    }

    public void setSavePassword3(boolean savePassword) {
        webView.getSettings().setSavePassword(savePassword);
    }

    public boolean canGoBack(){
        return webView.canGoBack();
    }

    public void goBack(){
        webView.goBack();
    }

    /**
     * Unlike the fragment version, this leaves the activity open after starting the intent. If no
     * app can handle the URL, the failure is only logged.
     */
    public void openExternalUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            logger.warn("No app to open external url " + url, e);
        }
    }

    public void setSupportZoom3(boolean supportZoom) {
        webView.getSettings().setSupportZoom(supportZoom);
    }

    public SandWebView getWebView() {
        return webView;
    }

    public void setBuiltInZoomControls3(boolean enabled) {
        webView.getSettings().setBuiltInZoomControls(enabled);
    }

    public void setDefaultCacheMode() {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public void setJavaScriptEnabled3(boolean enabled) {
        webView.getSettings().setJavaScriptEnabled(enabled);
    }

    public boolean isBuiltInZoomEnabled() {
        return true;
    }

    public boolean isSupportZoom() {
        return true;
    }

}
