/*
 * Subclass that wires TestActivity to its layout. onCreate registers for view changes under a
 * temporary notifier, runs the superclass onCreate, restores the notifier and then sets the
 * content view. Every setContentView call notifies onViewChanged, which looks up the three text
 * fields and, when present, attaches click listeners to the ok and show_bonus views.
 * IntentBuilder_ starts this activity from a context, a framework fragment or a support fragment.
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
import android.widget.EditText;

import com.solbetia.duobao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestActivity_
    extends TestActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier, made current only while init_ registers this activity.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public static TestActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new TestActivity_.IntentBuilder_(fragment);
    }

    public static TestActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new TestActivity_.IntentBuilder_(context);
    }

    public static TestActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new TestActivity_.IntentBuilder_(supportFragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The three fields are assigned without null checks; only the listener attachments below
        // check for missing views.
        bonusNameInput = ((EditText) hasViews.findViewById(R.id.bonus_name));
        bonusValueInput = ((EditText) hasViews.findViewById(R.id.bonus_value));
        urlInput = ((EditText) hasViews.findViewById(R.id.url_input));
        {
            View view = hasViews.findViewById(R.id.ok);
            if (view!= null) {
                // Each listener holds this activity and calls back into the matching TestActivity
                // handler.
                view.setOnClickListener(new TestInitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.show_bonus);
            if (view!= null) {
                view.setOnClickListener(new ShowBonusClickListener(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so init_ registers on it, then puts the previous one
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content last triggers onViewChanged after the superclass setup has run.
        setContentView(R.layout.activity_test);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, only the first, non-repeated back press is routed to onBackPressed by hand.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content rebinds the fields and listeners.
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
        extends ActivityIntentBuilder<TestActivity_.IntentBuilder_>
    {

        /**
         * At most one is set, by the matching constructor, and startForResult uses it to choose
         * who launches.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, TestActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TestActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TestActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launch order is support fragment, then framework fragment, then the context. Options
            // are dropped below SDK 16. A non-Activity context uses plain startActivity, so
            // requestCode is ignored.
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
