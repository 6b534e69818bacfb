/*
 * Wraps the start and finish calls of an Activity, and follows each one with
 * overridePendingTransition using a fixed pair of animation resources. The pairing is set by each
 * method and not by its name: startActivityForward plays the left-to-right back slide, while
 * startActivityBack and finishWithForwardTransition play the fade. Each transition call comes
 * right after startActivity or finish, because Android applies overridePendingTransition only to
 * the transition that was just requested.
 */
package com.solbetia.duobao.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.solbetia.duobao.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityHelper {

    @Inject
    public ActivityHelper() {
    }

    /**
     * The enter animation of 0 means the revealed screen does not animate; only the closing
     * activity slides out to the right.
     */
    public void exitActivity(Activity activity) {

        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_to_right_exit);
    }


    /**
     * Starts the activity, then plays the forward slide, where the new screen enters from the
     * right.
     */
    public void startActivityWithSlide(Activity context, Intent intent) {
        context.startActivity(intent);
        applyForwardTransition(context);
    }

    /**
     * Same forward slide as startActivityWithSlide, but the result is delivered under requestCode.
     */
    public void startActivityForResultWithSlide(Activity context, Intent intent, int requestCode) {
        context.startActivityForResult(intent, requestCode);
        applyForwardTransition(context);
    }

    public void startActivityWithTransition(Activity activity, Intent intent, View view) {
        startActivityWithSlide(activity,intent);
    }

    public void startActivityForResultScaleUp(Activity activity, Intent data, View view, int code) {
        // Scales up from a zero-size rectangle at the view's top-left corner; ActivityCompat drops the
        // options on platforms that cannot use them.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, 0, 0);
        ActivityCompat.startActivityForResult(activity, data, code, options.toBundle());
    }

    /**
     * The new screen slides in from the right and the old one slides out to the left. This call
     * must follow startActivity or finish directly to take effect.
     */
    public void applyForwardTransition(Activity context) {
        context.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }

    /**
     * Starts the activity but plays the back slide, which moves left to right.
     */
    public void startActivityForward(Activity starter, Intent intent) {
        starter.startActivity(intent);
        applyBackTransition(starter);
    }

    /**
     * The new screen slides in from the left and the old one slides out to the right, the mirror
     * of applyForwardTransition.
     */
    public void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Starts the activity with a fade rather than a slide.
     */
    public void startActivityBack(Activity starter, Intent intent) {
        starter.startActivity(intent);
        applyFadeTransition(starter);
    }

    /**
     * Closes the activity with the left-to-right slide.
     */
    public void finishWithBackTransition(Activity activity) {
        activity.finish();
        applyBackTransition(activity);
    }

    /**
     * Closes the activity with a fade.
     */
    public void finishWithForwardTransition(Activity activity) {
        activity.finish();
        applyFadeTransition(activity);
    }

    public void applyFadeTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
    }
}
