/*
 * Subclass of PopupDialogActivity that carries out what the parent's annotations declare. It
 * creates the preference helper, reads the data extra, requests a window with no title, looks up
 * views, attaches click listeners and finally calls setupPopup. onCreate prepares these before
 * super.onCreate injects the helpers. It sets the content view afterwards, and the notifier
 * callback from that reaches onViewChanged.
 */
package com.solbetia.duobao.ui.prize;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.PopupDialogResponse;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopupDialogActivity_
    extends PopupDialogActivity
    implements HasViews, OnViewChangedListener
{


    public final static String EXTRA_DATA = "extraData";

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so init_ registers the activity on it. The
        // previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate because setupPopup, reached from onViewChanged, uses the
        // injected accountManager and tdSend.
        setContentView(R.layout.activity_popup_dialog);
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
        // otherPref is created here, before the layout is set, since setupPopup reads its flags.
        otherPref = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        loadExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void loadExtras() {
        // data stays null when the intent has no extras or lacks the data key.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_DATA)) {
                data = ((PopupDialogResponse.Data) extras_.getSerializable(EXTRA_DATA));
            }
        }
    }

    public static PopupDialogActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new PopupDialogActivity_$IntentBuilder_(fragment);
    }

    public static PopupDialogActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new PopupDialogActivity_$IntentBuilder_(context);
    }

    public static PopupDialogActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new PopupDialogActivity_$IntentBuilder_(fragment);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the data field is refreshed for the new intent; setupPopup is not run again.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case  KeyEvent.KEYCODE_BACK:
                // The framework has no onBackPressed below SDK 5, so there the first back press is
                // sent to it here. Later versions call it on their own.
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
        adImageView = ((ImageView) hasViews.findViewById(R.id.adImageView));
        closeImageView = ((ImageView) hasViews.findViewById(R.id.closeImageView));
        {
            View view = hasViews.findViewById(R.id.closeImageView);
            if (view!= null) {
                // Each listener is attached only if its view is found in the layout.
                view.setOnClickListener(new PopupDialogActivity_$1(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.adImageView);
            if (view!= null) {
                view.setOnClickListener(new PopupDialogActivity_$2(this));
            }
        }
        // Runs after adImageView is assigned, since setupPopup loads the image into it.
        setupPopup();
    }

}
