/*
 * Concrete activity that fills FacebookShareActivity's extra fields from the launching Intent and
 * routes content-view changes to an OnViewChangedNotifier. onCreate installs its notifier, reads
 * the extras, runs the parent onCreate that builds and shows the share dialog, restores the
 * previous notifier, then sets the loading layout. The newIntent factories are the entry points
 * and return a FacebookShareActivity_$IntentBuilder_ for a context or fragment.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solbetia.duobao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FacebookShareActivity_
    extends FacebookShareActivity
    implements HasViews
{

    /**
     * Keys shared with the intent builder's setters; changing a key on one side only leaves the
     * matching field null.
     */
    public final static String EXTRA_SHARE_TARGET_URL = "extShareTargetUrl";
    public final static String EXTRA_SHARE_IMAGE_URL = "extShareImageUrl";
    public final static String EXTRA_TITLE = "extTitle";
    public final static String EXTRA_CONTENT = "extContent";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FacebookShareActivity_$IntentBuilder_ newIntent(android.app.Fragment fragment) {
        return new FacebookShareActivity_$IntentBuilder_(fragment);
    }

    public static FacebookShareActivity_$IntentBuilder_ newIntent(android.content.Context context) {
        return new FacebookShareActivity_$IntentBuilder_(context);
    }

    public static FacebookShareActivity_$IntentBuilder_ newIntent(android.support.v4.app.Fragment supportFragment) {
        return new FacebookShareActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and the parent onCreate, then put back, so
        // the previous notifier is current again afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because the parent builds the share content from
        // these fields inside its onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_loading);
    }

    private void init_(Bundle savedInstanceState) {
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or with a key missing, the field keeps its current value, which is null
        // on a first launch.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SHARE_IMAGE_URL)) {
                shareImageUrl = extras_.getString(EXTRA_SHARE_IMAGE_URL);
            }
            if (extras_.containsKey(EXTRA_CONTENT)) {
                content = extras_.getString(EXTRA_CONTENT);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = extras_.getString(EXTRA_TITLE);
            }
            if (extras_.containsKey(EXTRA_SHARE_TARGET_URL)) {
                shareTargetUrl = extras_.getString(EXTRA_SHARE_TARGET_URL);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps the fields in step with a replaced intent, though the dialog already
        // shown in onCreate is not rebuilt from them.
        readExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The platform calls onBackPressed itself only from API 5 on, so on older levels a first
        // back press (repeat count 0) is sent to it here; the key still goes on to the parent.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(View view) {
        // Each of the three overloads notifies only after the view is in place, so listeners can
        // look up views from it.
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
