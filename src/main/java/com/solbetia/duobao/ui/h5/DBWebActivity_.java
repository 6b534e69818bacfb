/*
 * Extends the web page activity with the setup it relies on. It copies the url, title, from and
 * afterRegist extras from the launching intent into the inherited fields. Once a content view is
 * set, it binds the web view and the network error view and then calls afterViews. Calls that
 * touch the UI are posted to the main looper, refreshInBackground runs on a background executor,
 * and each then calls the inherited method. The nested builder puts the same extras into an intent
 * and starts this activity from a fragment, a support fragment or a context.
 */
package com.solbetia.duobao.ui.h5;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.H5ShowCartEvent;
import com.solbetia.duobao.components.H5ShowCustomMenuEvent;
import com.solbetia.duobao.components.H5TitleEvent;
import com.solbetia.duobao.components.otto.H5ErrorEvent;
import com.solbetia.duobao.components.otto.LogisticsResultEvent;
import com.solbetia.duobao.components.otto.ShakeEvent;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.base.BaseWebViewItem;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DBWebActivity_ extends DBWebActivity implements HasViews, OnViewChangedListener {

    /**
     * Intent extra keys. readIntentExtras and the builder use these same strings as literals.
     */
    public static final String EXTRA_AFTER_REGIST = "extraAfterRegist";
    public static final String EXTRA_FROM = "extraFrom";
    public static final String EXTRA_TITLE = "extraTitle";
    public static final String EXTRA_URL = "extraUrl";
    /**
     * Holds the listeners registered during onCreate. setContentView fires it, so onViewChanged
     * runs only once views exist.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    // Runs the UI-thread overrides below on the main looper
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static entry points to the builder. The fragment variants take their context from the
     * fragment's activity and keep the fragment so that startForResult can launch through it.
     */
    public static DBWebActivity_.IntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new DBWebActivity_.IntentBuilder_(fragment);
    }

    public static DBWebActivity_.IntentBuilder_ createIntentBuilder(Context context) {
        return new DBWebActivity_.IntentBuilder_(context);
    }

    public static DBWebActivity_.IntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new DBWebActivity_.IntentBuilder_(fragment);
    }

    /**
     * Registers this activity on whichever notifier is current, so it must run while onCreate has
     * viewChangedNotifier installed.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.readIntentExtras();
    }

    /**
     * Each field is set only when its key is present, so a missing key keeps the field's prior
     * value. For example, an intent carrying only extraUrl leaves title, from and afterRegist
     * untouched, and an intent with no extras bundle changes nothing.
     */
    private void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("extraUrl")) {
                this.url = extras.getString("extraUrl");
            }
            if (extras.containsKey("extraTitle")) {
                this.title = extras.getString("extraTitle");
            }
            if (extras.containsKey("extraFrom")) {
                this.from = extras.getInt("extraFrom");
            }
            if (extras.containsKey("extraAfterRegist")) {
                this.afterRegist = extras.getBoolean("extraAfterRegist");
            }
        }
    }

    /**
     * Redeclared with the Subscribe mark on this class, while the handling itself stays in the
     * base method. The other Subscribe overrides below follow the same pattern.
     */
    @Override
    @Subscribe
    public void H5LogisticsUpdate(LogisticsResultEvent event) {
        super.H5LogisticsUpdate(event);
    }

    @Override
    @Subscribe
    public void H5ShakeEvent(ShakeEvent event) {
        super.H5ShakeEvent(event);
    }

    /**
     * Posting defers the base handling to the main thread even when called from it, so this method
     * returns before the shake is handled.
     */
    @Override
    public void handleShake(final ShakeEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DBWebActivity_.super.handleShake(event);
            }
        });
    }

    @Override
    public void showMessage(final String errorMsg) {
        handler.post(new Runnable() {
            public void run() {
                DBWebActivity_.super.showMessage(errorMsg);
            }
        });
    }

    /**
     * Runs after setContentView. Each lookup yields null if the current layout lacks that id, and
     * afterViews can use the two fields only because they are assigned just before it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.webView = ((BaseWebViewItem) hasViews.findViewById(R.id.webView));
        this.networkUnAvailableView = ((BaseNetWorkUnAvailableView) hasViews.findViewById(R.id.networkUnavailableView));
        this.afterViews();
    }

    /**
     * The url is captured by the posted task, so the load happens on the main thread after this
     * call has already returned. reload, clearCache, hideLoading and showNetworkError are deferred
     * the same way.
     */
    @Override
    public void loadUrl(final String url) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                DBWebActivity_.super.loadUrl(url);
            }
        });
    }

    @Override
    public void refreshInBackground() {
        // Runs the base refresh off the main thread with no delay. Any Throwable is handed to the
        // default uncaught exception handler, so it surfaces instead of ending silently inside the
        // executor task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DBWebActivity_.super.refreshInBackground();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void reload() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                DBWebActivity_.super.reload();
            }
        });
    }

    @Override
    public void clearCache() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                DBWebActivity_.super.clearCache();
            }
        });
    }

    @Override
    public void hideLoading() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                DBWebActivity_.super.hideLoading();
            }
        });
    }

    @Override
    public void showNetworkError() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                DBWebActivity_.super.showNetworkError();
            }
        });
    }

    @Override
    @Subscribe
    public void h5ErrorEvent(H5ErrorEvent event) {
        super.h5ErrorEvent(event);
    }

    @Override
    @Subscribe
    public void h5TitleEvent(H5TitleEvent event) {
        super.h5TitleEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. This activity's notifier is installed, the listener is registered
        // and the extras are read before super.onCreate, so the base setup already sees the intent
        // values, and then the previous notifier is restored. Views are bound only at the
        // setContentView call below, which triggers onViewChanged and afterViews after
        // super.onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.activity_db_web);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On very old platforms the back key is dispatched to onBackPressed by hand
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                this.onBackPressed();
            }
        }
        // The key still goes to the base handler whether or not onBackPressed was called above,
        // and its result is returned.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each setContentView overload notifies listeners after the view is set, so replacing the
     * content view binds the fields again and runs afterViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Re-reads the extras, so a replacement intent overrides the fields for the keys it carries,
     * while keys it lacks keep their old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.readIntentExtras();
    }

    @Override
    @Subscribe
    public void showCartEvent(H5ShowCartEvent event) {
        super.showCartEvent(event);
    }

    @Override
    @Subscribe
    public void showCustomMenuEvent(H5ShowCustomMenuEvent event) {
        super.showCustomMenuEvent(event);
    }

    /**
     * Chained setters write the same keys that readIntentExtras reads, and each returns this
     * builder.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<DBWebActivity_.IntentBuilder_> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DBWebActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Context context) {
            super(context, DBWebActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), DBWebActivity_.class);
            this.supportFragment = supportFragment;
        }

        public DBWebActivity_.IntentBuilder_ afterRegist(boolean extraAfterRegist) {
            return super.extra("extraAfterRegist", extraAfterRegist);
        }

        public DBWebActivity_.IntentBuilder_ from(int extraFrom) {
            return super.extra("extraFrom", extraFrom);
        }

        public DBWebActivity_.IntentBuilder_ title(String extraTitle) {
            return super.extra("extraTitle", extraTitle);
        }

        public DBWebActivity_.IntentBuilder_ url(String extraUrl) {
            return super.extra("extraUrl", extraUrl);
        }

        @Override
        public void startForResult(int requestCode) {
            // Launch targets are tried in this order: support fragment, then framework fragment,
            // then an Activity context, each receiving the request code. A non-Activity context
            // starts the activity without a request code. Launch options go to the framework
            // fragment and plain context calls only on API 16 and above.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
