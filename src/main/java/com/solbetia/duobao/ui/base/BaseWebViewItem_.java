/*
 * Subclass of BaseWebViewItem that does the work its annotations declare. The constructor creates
 * the OtherPref_ and registers the view with a per-instance notifier. onFinishInflate then
 * inflates view_webview into this view and notifies, so that webView and progressBar get bound.
 * Until that happens both fields are null, so initWebView must be called only after build or XML
 * inflation.
 */
package com.solbetia.duobao.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.views.SandWebView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseWebViewItem_ extends BaseWebViewItem
    implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called more than once.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public BaseWebViewItem_(Context context) {
        super(context);
        init();
    }

    public BaseWebViewItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebViewItem_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Creating the view with new leaves it empty, so each build variant calls onFinishInflate
     * itself before returning.
     */
    public static BaseWebViewItem build(Context context) {
        BaseWebViewItem_ instance = new BaseWebViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static BaseWebViewItem build(Context context, AttributeSet attrs) {
        BaseWebViewItem_ instance = new BaseWebViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BaseWebViewItem build(Context context, AttributeSet attrs, int defStyle) {
        BaseWebViewItem_ instance = new BaseWebViewItem_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * This view's own notifier is put in place while registering, and the previous one is restored
     * afterward. The registration therefore reaches only viewChangedNotifier.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // The preferences exist as soon as the constructor returns, before any layout is inflated.
        otherPref = new OtherPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Binds the fields that the annotations mark, by id, from the newly inflated children.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = (SandWebView) hasViews.findViewById(R.id.web_view);
        progressBar = (ProgressBar) hasViews.findViewById(R.id.pb_loading);
    }

    /**
     * Inflates view_webview as children of this view and then fires the binding, before the normal
     * finish-inflate handling runs.
     */
    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_webview, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
