/*
 * Subclass of GuideActivity that wires the layout's views and next-button handler into the
 * activity and offers intent builders for starting it. Each setContentView override notifies
 * viewChangedNotifier. That call runs onViewChanged, which looks up the views, attaches the click
 * handler and calls initViews. The static intent methods return an IntentBuilder_ that records
 * whether it started from a context, a framework fragment or a support fragment.
 */
package com.solbetia.duobao.ui.guide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_ extends GuideActivity implements HasViews, OnViewChangedListener {

    /**
     * Collects the listener registration made while onCreate has made it the current notifier.
     * Every setContentView override notifies it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static GuideActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GuideActivity_.IntentBuilder_(fragment);
    }

    public static GuideActivity_.IntentBuilder_ intent(Context context) {
        return new GuideActivity_.IntentBuilder_(context);
    }

    public static GuideActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GuideActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * savedInstanceState is unused. The static call registers this activity with whichever
     * notifier is current, and onCreate arranges for that to be viewChangedNotifier.
     */
    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, so each of these fields may
        // be null. Only nextButton is checked before use.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.guide_viewpager));
        nextButton = ((Button) hasViews.findViewById(R.id.nextBtn));
        dotsContainer = ((LinearLayout) hasViews.findViewById(R.id.dotList));
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GuideActivity_.this.onNextClick();
                }
            });
        }
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made until the restore, including any in super.onCreate, go to this
        // activity's notifier. Restoring afterwards leaves the shared current notifier as it was
        // for other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so the view fields and initViews are
        // ready when onCreate returns.
        setContentView(R.layout.activity_guide);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first, non-repeated back key press is turned into onBackPressed here. The
        // event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt()  < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<GuideActivity_.IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, GuideActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GuideActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GuideActivity_.class);
            supportFragment = fragment;
        }

        /**
         * A support fragment is used first, then a framework fragment, then the context. A context
         * that is not an Activity falls to plain startActivity, and requestCode is dropped.
         * Options are passed on JELLY_BEAN and later for fragments and plain contexts, and always
         * through ActivityCompat for an Activity.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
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
