/*
 * Supplies the runtime behaviour behind the annotations on GoogleAuthActivity and offers an intent
 * builder for launching it. showLoading is reposted to the main thread, fetchToken is queued on
 * BackgroundExecutor, and loadingView is bound by a lookup after each setContentView call.
 * onCreate first installs this instance's notifier so listener registration lands on it, runs the
 * parent onCreate, restores the previous notifier, and then inflates the layout, which triggers
 * onViewChanged. Starting this subclass, for example through newIntent(...).startForResult, is
 * what gives the parent's annotated methods their threading and view binding.
 */
package com.solbetia.duobao.ui.account.login.google;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoogleAuthActivity_
    extends GoogleAuthActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate and is notified after every setContentView,
     * so onViewChanged can bind views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper; showLoading posts through it so it can be called from any
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Each newIntent overload records which object will later start the activity in
     * startForResult.
     */
    public static GoogleAuthActivity_ .IntentBuilder_ newIntent(android.app.Fragment fragment) {
        return new GoogleAuthActivity_ .IntentBuilder_(fragment);
    }

    public static GoogleAuthActivity_ .IntentBuilder_ newIntent(Context context) {
        return new GoogleAuthActivity_ .IntentBuilder_(context);
    }

    public static GoogleAuthActivity_ .IntentBuilder_ newIntent(android.support.v4.app.Fragment fragment) {
        return new GoogleAuthActivity_ .IntentBuilder_(fragment);
    }

    /**
     * The bundle is unused; registration goes to whichever notifier is current, and onCreate makes
     * that onViewChangedNotifier_.
     */
    private void registerViewChangedListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void showLoading() {
        // Runs the parent's view update on the main thread, since views may only be touched there.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                GoogleAuthActivity_ .super.showLoading();
            }
        });
    }

    @Override
    public void fetchToken(final String accountName) {
        // Queues the parent's blocking token fetch on BackgroundExecutor and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


                    @Override
                    public void execute() {
                        try {
                            GoogleAuthActivity_ .super.fetchToken(accountName);
                        } catch (Throwable e) {
                            // Anything thrown is handed to the process-wide default
                            // uncaught-exception handler rather than lost inside the executor.
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null if the inflated layout has no R.id.loadingview, and
        // showLoading would then fail.
        loadingView = ((LinearLayout) hasViews.findViewById(R.id.loadingview));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the notifier swap must surround super.onCreate and be restored before
        // setContentView, or listeners would register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the sign-in intent has already been started before views
        // are bound.
        setContentView(R.layout.activity_google_auth);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before ECLAIR (API 5) the first back-key press is mapped to onBackPressed by hand; on
        // later versions only super handles the key.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies listeners, so loadingView is rebound to the new
        // view hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GoogleAuthActivity_ .IntentBuilder_>
    {

        /**
         * At most one of fragment and fragmentSupport_ is set, depending on the constructor; both
         * null means a plain Context was given.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GoogleAuthActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(Context context) {
            super(context, GoogleAuthActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GoogleAuthActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Dispatch order is support fragment, then platform fragment, then Activity context; a
            // non-Activity context cannot receive results, so requestCode is dropped, e.g.
            // newIntent(applicationContext).startForResult(REQUEST_SIGN_IN) reaches
            // context.startActivity and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {

                if (fragment!= null) {
                    // lastOptions is passed only from JELLY_BEAN (API 16), where that overload
                    // exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

    }

}
