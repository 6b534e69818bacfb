/*
 * Activity subclass that copies its intent extras into the parent's fields and binds the parent's
 * view fields once the layout is set. onCreate registers this object with a private notifier and
 * reads the extras before the parent's onCreate runs. setContentView then notifies it, so
 * onViewChanged looks up the views and calls initActionBar. The static factories return an intent
 * builder for each kind of caller.
 */
package com.solbetia.duobao.ui.detail;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailUserBetCodeActivity_
    extends GoodsDetailUserBetCodeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match the ones written by the intent builder's setters.
     */
    public final static String EXTRA_CODES_LIST = "extraCodesList";
    public final static String EXTRA_UNIQUE_PERIOD = "extraUniquePeriod";
    public final static String EXTRA_BET_COUNT = "extraBetCount";
    public final static String EXTRA_GOODS_NAME = "extraGoodsName";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static GoodsDetailUserBetCodeActivity_$IntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new GoodsDetailUserBetCodeActivity_$IntentBuilder_(fragment);
    }

    public static GoodsDetailUserBetCodeActivity_$IntentBuilder_ createIntentBuilder(Context context) {
        return new GoodsDetailUserBetCodeActivity_$IntentBuilder_(context);
    }

    public static GoodsDetailUserBetCodeActivity_$IntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new GoodsDetailUserBetCodeActivity_$IntentBuilder_(fragment);
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        // The private notifier is current only around init and the parent's onCreate, so listeners
        // registered there attach to this activity; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Extras are loaded before super.onCreate so the parent already sees codes, betCount and
        // the other fields set.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, yet it still reaches this activity,
        // because setContentView notifies the viewChangedNotifier field directly.
        setContentView(R.layout.act_goods_detail_user_bet_code);
    }

    @Override
    public  void setContentView(int layoutResID) {
        // Each setContentView overload notifies only after the view is in place, so findViewById
        // in onViewChanged sees the new hierarchy.
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public  void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public  void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    private  void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        loadExtras();
    }

    private  void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // Each key is read only when present, so a missing extra leaves that field at its prior
        // value; with no extras at all, nothing changes.
        if (extras!= null) {
            if (extras.containsKey(EXTRA_CODES_LIST)) {
                codes = extras.getStringArrayList(EXTRA_CODES_LIST);
            }
            if (extras.containsKey(EXTRA_UNIQUE_PERIOD)) {
                nickname = extras.getString(EXTRA_UNIQUE_PERIOD);
            }
            if (extras.containsKey(EXTRA_BET_COUNT)) {
                betCount = extras.getInt(EXTRA_BET_COUNT);
            }
            if (extras.containsKey(EXTRA_GOODS_NAME)) {
                title = extras.getString(EXTRA_GOODS_NAME);
            }
        }
    }

    @Override
    public  void onViewChanged(HasViews hasViews) {
        countView = ((TextView) hasViews.findViewById(R.id.bet_count_text));
        titleView2 = ((TextView) hasViews.findViewById(R.id.title_text2));
        subtitleView = ((TextView) hasViews.findViewById(R.id.sub_title_text));
        codeGrid = ((GridView) hasViews.findViewById(R.id.codes_grid));
        // initActionBar runs only after all four view fields are assigned.
        initActionBar();
    }

    @Override
    public  boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below Eclair the back key is turned into onBackPressed here, but only on the first press
        // (repeat count 0); the event is still passed to super in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public  void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent brings new extras, so the fields are reloaded from it.
        loadExtras();
    }

}
