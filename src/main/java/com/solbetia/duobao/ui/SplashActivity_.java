/*
 * Subclass that wires SplashActivity to its layout. onCreate loads prefs and requests a title-less
 * window under a temporary view notifier, runs the superclass onCreate, restores the notifier and
 * then sets the content view. Each setContentView call notifies onViewChanged, which looks up the
 * image and the button, attaches the click listeners and calls initActionBar. IntentBuilder_
 * builds intents that start this activity from a context, a framework fragment or a support
 * fragment.
 */
package com.solbetia.duobao.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it is made current only during init_, so this activity registers with
     * its own notifier.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public static SplashActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new SplashActivity_.IntentBuilder_(fragment);
    }

    public static SplashActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    public static SplashActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new SplashActivity_.IntentBuilder_(supportFragment);
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // requestWindowFeature must run before any content view is set, which is why it sits in
        // init_ ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either view may be missing from the layout; listeners are attached only to views that
        // were found, but initActionBar runs in every case.
        splashImage = ((ImageView) hasViews.findViewById(R.id.splash));
        enterButton = ((Button) hasViews.findViewById(R.id.enter_button));
        if (enterButton!= null) {
            enterButton.setOnClickListener(new EnterClickListener(this));
        }
        if (splashImage!= null) {
            splashImage.setOnClickListener(new SplashClickListener(this));
        }
        initActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previously current notifier, which is put back after
        // super.onCreate so the swap stays limited to this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last so that prefs and the injected fields exist before onViewChanged triggers
        // initActionBar.
        setContentView(R.layout.activity_splash);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, only the first, non-repeated back press is routed to onBackPressed by hand;
        // here that override does nothing.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content rebinds the views and runs
        // initActionBar again.
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor; startForResult checks them to
         * decide which object launches.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launch order is support fragment, then framework fragment, then the context. Options
            // are dropped below SDK 16. A non-Activity context cannot receive a result, so it uses
            // plain startActivity and ignores requestCode.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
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
