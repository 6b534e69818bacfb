/*
 * Concrete subclass of SelectBonusActivity that is actually launched: it reads the extras into
 * selectId and bonusList, finds the list view, and then runs initActionBar. During onCreate it
 * swaps in its own OnViewChangedNotifier so that init_ registers this activity as the listener,
 * then restores the previous notifier. Every setContentView overload fires that notifier, which
 * calls onViewChanged. Because loadExtras runs in init_ before setContentView, the extras are in
 * place when initActionBar reads them. It also offers the static intent entry points and moves
 * showToast onto the main thread.
 */
package com.solbetia.duobao.ui.order.bonus;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.bonus.BonusInfo;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectBonusActivity_ extends SelectBonusActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * showToast.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * These keys must match the ones the intent builder writes.
     */
    public static final String EXTRA_SELECT_ID = "extraSelectId";

    public static final String EXTRA_BONUS_LIST = "extraBonusList";

    public static SelectBonusActivity_$IntentBuilder_ intent(Context context) {
        return new SelectBonusActivity_$IntentBuilder_(context);
    }

    public static SelectBonusActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SelectBonusActivity_$IntentBuilder_(fragment);
    }

    public static SelectBonusActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SelectBonusActivity_$IntentBuilder_(supportFragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Keys absent from the intent leave the fields unchanged, which on a fresh start means 0
        // and null.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SELECT_ID)) {
                selectId = extras_.getInt(EXTRA_SELECT_ID);
            }
            if (extras_.containsKey(EXTRA_BONUS_LIST)) {
                bonusList = ((ArrayList<BonusInfo.Data> )extras_.getSerializable(EXTRA_BONUS_LIST));
            }
        }
    }

    @Override
    public void showToast(final String msg) {
        // Posting defers the toast even when the call already comes from the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SelectBonusActivity_.super.showToast(msg);
            }
        }
        );
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // listView is looked up before initActionBar runs because that method sets its adapter.
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        initActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only for the span of init_ and super.onCreate, so
        // listeners registered then go to this instance's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout here triggers onViewChanged and with it the list setup.
        setContentView(R.layout.activity_select_bonus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5 the back key is turned into onBackPressed here; newer versions
        // pass the event straight to super.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call rebinds the views and reruns initActionBar, which re-sorts the list and
        // creates a new adapter.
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
        // Only the fields are refreshed; the list on screen is not rebuilt until initActionBar
        // runs again.
        loadExtras();
    }

}
