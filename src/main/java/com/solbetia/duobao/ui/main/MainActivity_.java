/*
 * Extends MainActivity to fill its fields, bind its views and move chosen methods onto other
 * threads. onCreate prepares prefs and the tab index before super.onCreate, then sets the tab
 * layout, which fires onViewChanged to look up viewPager and tabStrip and run initViews. Overrides
 * using BackgroundExecutor run MainActivity's body off the main thread. Overrides using handler_
 * run it later on the main thread. @Subscribe overrides carry the bus annotation on this class and
 * only delegate.
 */
package com.solbetia.duobao.ui.main;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.otto.CartChangeEvent;
import com.solbetia.duobao.components.otto.FreshGuideEvent;
import com.solbetia.duobao.components.otto.SysMaintenanceEvent;
import com.solbetia.duobao.components.otto.TokenDisableEvent;
import com.solbetia.duobao.components.otto.UiModuleChangeEvent;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.views.PagerSlidingTabStrip;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same string as in MainActivity_$IntentBuilder_.tabIndex; renaming one side leaves the extra
     * unread.
     */
    public final static String EXTRA_TAB_INDEX = "extarTabIndex";
    /**
     * One notifier per activity. onCreate installs it before init_ registers listeners, so
     * registration lands here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so Runnables posted through it run on the UI thread even when the
     * caller is a background task.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static MainActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new MainActivity_$IntentBuilder_(fragment);
    }

    public static MainActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new MainActivity_$IntentBuilder_(context);
    }

    public static MainActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new MainActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Runs before super.onCreate, so MainActivity's onCreate can already use otherPref and
     * extarTabIndex.
     */
    private void init_(Bundle savedInstanceState) {
        otherPref = new OtherPref_(this);
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        initServices_();
    }

    /**
     * With no extras, or without the key, extarTabIndex keeps its existing value instead of being
     * reset.
     */
    private void initServices_() {
        Bundle extras_ = getIntent().getExtras();
        // getExtras is null for an intent without extras, so this check avoids calling containsKey
        // on null.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_TAB_INDEX)) {
                extarTabIndex = extras_.getInt(EXTRA_TAB_INDEX);
            }
        }
    }

    @Override
    public void initActionBar() {
        // Task with empty id and serial and zero delay: the call returns at once and
        // MainActivity's initActionBar runs on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    MainActivity_.super.initActionBar();
                } catch (Throwable e) {
                    // Anything thrown by the body goes to the default uncaught exception handler,
                    // reported against the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up in the current content view; an id absent from the layout yields null.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.tabs));
        // Runs only after both fields are assigned, and again on each later setContentView.
        initViews();
    }

    @Override
    public void sendTabStat(final int index) {
        // index is final so the task can capture it; sendTabStat(2) passes 2 to MainActivity's
        // body on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    MainActivity_.super.sendTabStat(index);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Subscribe
    @Override
    public void cartChangeEvent(CartChangeEvent event) {
        super.cartChangeEvent(event);
    }

    @Override
    public void showGiftGuide() {
        // Called at time t, MainActivity's showGiftGuide runs on the main thread at about t + 1000
        // ms; the caller returns at once.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.showGiftGuide();
            }

        }, 1000);
    }

    @Override
    public void startWatchDog() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    // Same background pattern as initActionBar; any Throwable goes to the default
                    // handler.
                    MainActivity_.super.startWatchDog();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void loadCartCount() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    // Runs MainActivity's loadCartCount off the main thread.
                    MainActivity_.super.loadCartCount();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Subscribe
    @Override
    public void freshGuideEvent(FreshGuideEvent freshGuide) {
        super.freshGuideEvent(freshGuide);
    }

    @Override
    public void updateTabBadges() {
        // Even when called on the main thread, the body runs after the current message finishes,
        // not inline.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.updateTabBadges();
            }

        });
    }

    @Override
    public void syncOtherPrefs() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    // Runs MainActivity's syncOtherPrefs off the main thread.
                    MainActivity_.super.syncOtherPrefs();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void showCartBadge() {
        // Callers on background threads, for example after loadCartCount, get the body moved to
        // the UI thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                MainActivity_.super.showCartBadge();
            }

        });
    }

    @Override
    public void handleTokenFailure() {
        // Queued on the main thread, so MainActivity's handleTokenFailure never runs on the
        // caller's thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.handleTokenFailure();
            }

        });
    }

    @Override
    public void scheduleGenderGuide() {
        // Same as showGiftGuide but 3000 ms later.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.scheduleGenderGuide();
            }

        }, 3000);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored once registration during init_ and
        // super.onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before setContentView; notification uses the field directly, so this swap does
        // not affect view binding.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate returns, so viewPager and tabStrip are assigned only from this
        // point.
        setContentView(R.layout.activity_tabs);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the framework does not route the back key to onBackPressed. Here a first,
        // non-repeated press calls it, and the key still reaches super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    @Override
    public void onSysMaintenance(SysMaintenanceEvent sysMaintenance) {
        super.onSysMaintenance(sysMaintenance);
    }

    @Subscribe
    @Override
    public void onTokenFailEvent(TokenDisableEvent tokenFailEvent) {
        super.onTokenFailEvent(tokenFailEvent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the views and reruns initViews through onViewChanged.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent rereads the tab index, so a later intent with the extra changes
        // extarTabIndex.
        initServices_();
    }

    @Override
    @Subscribe
    public void uiModuleChangeEvent(UiModuleChangeEvent event) {
        super.uiModuleChangeEvent(event);
    }

}
