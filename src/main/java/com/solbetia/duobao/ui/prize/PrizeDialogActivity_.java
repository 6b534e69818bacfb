/*
 * Generated subclass that wires in the annotated behaviour. It reads the two extras, creates the
 * preference helper and requests a window without a title. It then inflates the layout and binds
 * views and click listeners before calling populateViews. onCreate swaps in this instance's
 * notifier so the listener registered during initialize belongs to it, then restores the previous
 * one. Every setContentView variant notifies, so replacing content rebinds the views.
 */
package com.solbetia.duobao.ui.prize;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrizeDialogActivity_
    extends PrizeDialogActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_PRIZE_NAME = "extraPrizeName";
    public final static String EXTRA_UNIQUE_PERIOD = "extraUniquePeriod";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialize must run before super.onCreate: requestWindowFeature has to come before any
        // content is set, and otherPref and the extras must exist before views are populated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate, so the Dagger fields are filled by the time onViewChanged
        // calls populateViews.
        setContentView(R.layout.dialog_prize);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void initialize(Bundle savedInstanceState) {
        otherPref = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not call onBackPressed itself, so the first back
        // press, with a repeat count of 0, is routed to it here, and held-key repeats are ignored.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras from the new intent; the views are not repopulated here.
        super.setIntent(newIntent);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing Bundle or key leaves the field unchanged, which is null on a fresh activity,
        // and populateViews treats null as empty.
        if (extras_ != null) {
            if (extras_.containsKey(PrizeDialogActivity_.EXTRA_PRIZE_NAME)) {
                prizeName = extras_.getString(PrizeDialogActivity_.EXTRA_PRIZE_NAME);
            }
            if (extras_.containsKey(PrizeDialogActivity_.EXTRA_UNIQUE_PERIOD)) {
                uniquePeriod = extras_.getString(PrizeDialogActivity_.EXTRA_UNIQUE_PERIOD);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        periodView = ((TextView) hasViews.findViewById(R.id.tv_prize_period));
        prizeView = ((TextView) hasViews.findViewById(R.id.tv_prize_name));
        View view_record = hasViews.findViewById(R.id.view_record);
        // findViewById returns null when the layout lacks the id, so a listener is attached only
        // where the view exists.
        if (view_record!= null) {
            view_record.setOnClickListener(new PrizeDialogActivity_$1(this));
        }
        View btn_close = hasViews.findViewById(R.id.btn_close);
        if (btn_close!= null) {
            btn_close.setOnClickListener(new PrizeDialogActivity_$2(this));
        }
        // Called last, so periodView and prizeView are already bound when the text is set.
        populateViews();
    }

    public static PrizeDialogActivity_$IntentBuilder_ createIntentBuilder(final Context context) {
        return new PrizeDialogActivity_$IntentBuilder_(context);
    }

    public static PrizeDialogActivity_$IntentBuilder_ createIntentBuilder(final android.support.v4.app.Fragment supportFragment) {
        return new PrizeDialogActivity_$IntentBuilder_(supportFragment);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PrizeDialogActivity_$IntentBuilder_ createIntentBuilder(final Fragment fragment) {
        return new PrizeDialogActivity_$IntentBuilder_(fragment);
    }

}
