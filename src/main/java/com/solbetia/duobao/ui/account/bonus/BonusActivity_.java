/*
 * Subclass of BonusActivity that sets the activity_bonus layout and binds its views. onCreate
 * registers the activity on its own notifier and runs the parent onCreate, which injects adapter;
 * only then does it set the content view. Every setContentView variant fires the notifier.
 * onViewChanged then looks up viewPager and tabStrip and calls initViews. The static intentBuilder
 * methods choose a builder constructor by caller type.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.views.ExPagerSlidingTabStrip;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BonusActivity_ extends BonusActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier becomes the current one, so registerNotifier adds the listener
        // to it; the previous notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This is set only after super.onCreate, so adapter is already injected when the resulting
        // onViewChanged reaches initViews.
        setContentView(R.layout.activity_bonus);
    }

    private void registerNotifier(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content view again repeats the view lookups and
        // initViews.
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, the first Back press, with repeat count 0, is mapped to
        // onBackPressed; the event still goes to super either way.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // Lookups go through the HasViews argument, which here is this activity.
        viewPager = ((ViewPager) view.findViewById(R.id.viewPager));
        tabStrip = ((ExPagerSlidingTabStrip) view.findViewById(R.id.tabStrip));
        initViews();
    }

    public static BonusActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new BonusActivity_$IntentBuilder_(fragment);
    }

    public static BonusActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new BonusActivity_$IntentBuilder_(context);
    }

    public static BonusActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new BonusActivity_$IntentBuilder_(fragment);
    }

}
