/*
 * Subclass of BonusDialogActivity that carries out what the parent's annotations declare. It reads
 * the intent extras into the fields, requests the no-title window feature, binds views and click
 * listeners, and then calls setupViews. onCreate runs init_ before super.onCreate, so the extras
 * and the listener registration are in place before injection, and it sets the content view
 * afterwards. Each setContentView overload notifies this instance's notifier, which leads to
 * onViewChanged.
 */
package com.solbetia.duobao.ui.prize;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BonusDialogActivity_
    extends BonusDialogActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Extra keys read by loadExtras; they must match the keys used by the intent builder's
     * setters.
     */
    public final static String EXTRA_TYPE = "extraType";
    public final static String EXTRA_TITLE = "extraTitle";
    public final static String EXTRA_URL = "extraUrl";
    public final static String EXTRA_BTN_TEXT = "extraBtnText";

    /**
     * Per-instance notifier that setContentView uses to call back onViewChanged once the layout
     * exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so init_ registers this activity on it.
        // The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the injected fields are present when onViewChanged calls
        // setupViews and wires the click handlers.
        setContentView(R.layout.activity_bonus_dialog);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        loadExtras();
        // Must come before setContentView, which follows later in onCreate, for the window feature
        // to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void loadExtras() {
        // A field is overwritten only when its key is present. For absent keys the earlier value
        // is kept, such as type's empty-string default.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_TYPE)) {
                type = extras_.getString(EXTRA_TYPE);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = extras_.getString(EXTRA_TITLE);
            }
            if (extras_.containsKey(EXTRA_URL)) {
                url = extras_.getString(EXTRA_URL);
            }
            if (extras_.containsKey(EXTRA_BTN_TEXT)) {
                btnText = extras_.getString(EXTRA_BTN_TEXT);
            }
        }
    }

    public static BonusDialogActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new BonusDialogActivity_$IntentBuilder_(fragment);
    }

    public static BonusDialogActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new BonusDialogActivity_$IntentBuilder_(context);
    }

    public static BonusDialogActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new BonusDialogActivity_$IntentBuilder_(fragment);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent; the views are not set up again
        // here.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case  KeyEvent.KEYCODE_BACK:
                // The framework has no onBackPressed below SDK 5, so there the first, non-repeated
                // back press is routed to it by hand. On later versions the framework calls it
                // itself, and the event still goes on to super.
                if (SdkVersionHelper.getSdkInt() < 5) {
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up views by id. A view missing from the layout leaves its field null, and
        // listeners are attached only to views that are found.
        actionButton = ((Button) hasViews.findViewById(R.id.action_button));
        titleView = ((TextView) hasViews.findViewById(R.id.title_view));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.root_layout));
        {
            View view = hasViews.findViewById(R.id.action_button);
            if (view!= null) {
                view.setOnClickListener(new BonusDialogActivity_$1(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.closeImageView);
            if (view!= null) {
                view.setOnClickListener(new BonusDialogActivity_$2(this));
            }
        }
        // Runs last, after every field that setupViews reads has been assigned.
        setupViews();
    }

}
