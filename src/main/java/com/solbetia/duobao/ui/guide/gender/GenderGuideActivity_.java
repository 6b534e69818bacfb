/*
 * Subclass that adds the annotation behaviour to GenderGuideActivity, and it is the class the
 * intent factories start. onCreate creates the preference objects and registers for view
 * notifications before the parent's onCreate runs injection; setContentView then finds the three
 * TextViews and attaches the click listeners. saveGender and showToast are overridden to switch
 * threads: the first queues a background task and the second posts to a main-looper handler. Both
 * tasks come back through the static call methods to private super-calls that reach the parent's
 * plain code.
 */
package com.solbetia.duobao.ui.guide.gender;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GenderGuideActivity_
    extends GenderGuideActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static GenderGuideActivity_$IntentBuilder_ intent(Context context) {
        return new GenderGuideActivity_$IntentBuilder_(context);
    }

    public static GenderGuideActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new GenderGuideActivity_$IntentBuilder_(fragment);
    }

    public static GenderGuideActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GenderGuideActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches this activity to its own notifier; the previous
        // notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView runs last, after injection, and its override triggers onViewChanged to
        // bind the views and listeners.
        setContentView(R.layout.activity_gender_guide);
    }

    private void init_(Bundle savedInstanceState) {
        accountPref = new AccountPref_(this);
        otherPref = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on platforms older than ECLAIR, where the system does not call onBackPressed
        // itself, a first non-repeated back press is sent to it; the key still goes on to super.
        if ((SdkVersionHelper.getSdkInt() <(Build.VERSION_CODES.ECLAIR))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    // Let the background and UI-thread tasks reach the plain implementations.
    static void callSaveGender(GenderGuideActivity_ activity, int gender) {
        activity.superSaveGender(gender);
    }

    static void callShowToast(GenderGuideActivity_ activity, String toast) {
        activity.superShowToast(toast);
    }

    @Override
    public void saveGender(final int gender) {
        // Returns at once and the upload runs later on the executor, so confirm can finish the
        // activity before the upload completes.
        BackgroundExecutor.execute(new GenderGuideActivity_$6(this, "", 0, "", gender));
    }

    @Override
    public void showToast(final String toast) {
        // Posting to the main-looper handler lets the background upload report its result, because
        // the toast is shown from the UI thread.
        handler_.post(new GenderGuideActivity_$5(this, toast));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The three fields take whatever findViewById returns, and listeners are attached only to
        // views that exist in the layout.
        maleView = ((TextView) finder.findViewById(R.id.tv_male));
        femaleView = ((TextView) finder.findViewById(R.id.tv_female));
        hintView = ((TextView) finder.findViewById(R.id.tv_not_sure));
        View view_confirm = finder.findViewById(R.id.btn_confirm);
        if (view_confirm!= null) {
            view_confirm.setOnClickListener(new GenderGuideActivity_$1(this));
        }
        View view_cancel = finder.findViewById(R.id.btn_cancel);
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new GenderGuideActivity_$2(this));
        }
        if (femaleView!= null) {
            femaleView.setOnClickListener(new GenderGuideActivity_$3(this));
        }
        if (maleView!= null) {
            maleView.setOnClickListener(new GenderGuideActivity_$4(this));
        }
    }

    /**
     * These private super-calls let the task classes reach the parent's implementations, which the
     * overrides above would otherwise hide.
     */
    private void superSaveGender(int gender) {
        super.saveGender(gender);
    }

    private void superShowToast(String toast) {
        super.showToast(toast);
    }

}
