/*
 * Subclass of AppUpdateActivity that reads intent extras, binds views, wires clicks and sets the
 * layout. onCreate creates prefs and reads extras, then lets the parent inject dependencies, then
 * sets the layout. Setting the layout sends a change notice that calls onViewChanged, which finds
 * the views, attaches the two click listeners and runs setupWebView. The static intent methods
 * return a builder that starts this class.
 */
package com.solbetia.duobao.ui.update;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.views.SandWebView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppUpdateActivity_ extends AppUpdateActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ =
            new OnViewChangedNotifier();

    public static AppUpdateActivity_$IntentBuilder_ intent(Context context) {
        return new AppUpdateActivity_$IntentBuilder_(context);
    }

    public static AppUpdateActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AppUpdateActivity_$IntentBuilder_(fragment);
    }

    public static AppUpdateActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new AppUpdateActivity_$IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current. This activity's own
        // notifier is therefore swapped in before init_, and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after injection, so setupWebView, reached through onViewChanged,
        // already has prefs, extras and activityHelper.
        setContentView(R.layout.activity_app_update);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant sends the change notice, so the views are looked up again
        // whenever the content changes.
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * These keys must match the ones the intent builder writes.
     */
    public static final String EXTRA_AUTO_CHECK = "extraAutoCheck";

    public static final String EXTRA_DOWNLOAD_URL = "extraDownloadUrl";

    public static final String EXTRA_LOG_URL = "extraLogUrl";

    public static final String EXTRA_UPDATE_FROM_URL = "extraUpdateFromUrl";

    private void init_(Bundle savedInstanceState) {
        prefs = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is mapped to onBackPressed by hand, for the first press
        // only since repeats are skipped. The key still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys present in the bundle overwrite a field, so a missing extra keeps the previous
        // value, which is false or null at first.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_LOG_URL)) {
                logUrl = extras_.getString(EXTRA_LOG_URL);
            }
            if (extras_.containsKey(EXTRA_AUTO_CHECK)) {
                autoCheck = extras_.getBoolean(EXTRA_AUTO_CHECK);
            }
            if (extras_.containsKey(EXTRA_UPDATE_FROM_URL)) {
                updateFromUrl = extras_.getBoolean(EXTRA_UPDATE_FROM_URL);
            }
            if (extras_.containsKey(EXTRA_DOWNLOAD_URL)) {
                downloadUrl = extras_.getString(EXTRA_DOWNLOAD_URL);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        laterButton = ((TextView) hasViews.findViewById(R.id.later_button));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        webView = ((SandWebView) hasViews.findViewById(R.id.webview));
        titleView = ((TextView) hasViews.findViewById(R.id.title_text));
        updateButton = ((TextView) hasViews.findViewById(R.id.update_button));
        // A listener is attached only when its button exists in the layout, so a layout without
        // that button skips it instead of failing.
        if (updateButton != null) {
            updateButton.setOnClickListener(new AppUpdateActivity_$1(this));
        }
        if (laterButton != null) {
            laterButton.setOnClickListener(new AppUpdateActivity_$2(this));
        }
        setupWebView();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads its extras into the fields. setupWebView is not re-run, so
        // an already loaded page stays.
        injectExtras();
    }
}
