/*
 * Completes GoodsDetailCountDownView by inflating goods_detail_count_down into itself, binding its
 * four TextViews by id, and then calling afterViews. It also makes showRemainingTime run on the
 * main thread by posting it to a main-looper Handler. The constructors register with a private
 * OnViewChangedNotifier, and onFinishInflate inflates once and fires it. The build methods do both
 * steps for views made in code.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailCountDownView_
    extends GoodsDetailCountDownView
    implements HasViews, OnViewChangedListener
{

    private boolean injected = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper and separate from the parent's handler field, which drives the
     * ticks.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public GoodsDetailCountDownView_(Context context) {
        super(context);
        init_();
    }

    public GoodsDetailCountDownView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Finishes inflation before returning, so a view built in code is ready for bind.
     */
    public static GoodsDetailCountDownView build(Context context) {
        GoodsDetailCountDownView_ instance = new GoodsDetailCountDownView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static GoodsDetailCountDownView build(Context context, AttributeSet attrs) {
        GoodsDetailCountDownView_ instance = new GoodsDetailCountDownView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registers this view with its own notifier only, restoring whichever notifier was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void showRemainingTime(final long remainingTime) {
        // Posting makes the text update run on the main thread even when ticks run on another
        // thread; it is asynchronous, so the text changes only after this call returns.
        handler_.post(new Runnable() {


            public void run() {
                GoodsDetailCountDownView_.super.showRemainingTime(remainingTime);
            }

        }
        );
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These are plain assignments, so a missing id leaves that field null, and afterViews runs
        // only after all four are set.
        clickableView = (TextView) hasViews.findViewById(R.id.clickableView);
        statusView = (TextView) hasViews.findViewById(R.id.statusView);
        timerView = (TextView) hasViews.findViewById(R.id.timerView);
        periodView = (TextView) hasViews.findViewById(R.id.periodView);
        afterViews();
    }

    @Override
    public void onFinishInflate() {
        // Inflates and binds only on the first call, since build and the framework may both call
        // this method.
        if (!injected) {
            injected = true;
            inflate(getContext(), R.layout.goods_detail_count_down, this);
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
