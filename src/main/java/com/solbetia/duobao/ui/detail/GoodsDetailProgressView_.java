/*
 * Subclass of GoodsDetailProgressView that inflates the goods_detail_progress layout into itself
 * and fills the parent's remainView, progressBar, periodView and joinedView fields from it.
 * Construction registers this view with its own notifier. The first onFinishInflate inflates the
 * layout and fires that notifier, which calls onViewChanged to look up the child views by id. The
 * createView factories call onFinishInflate directly, so a view built in code has its children
 * before it is returned.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailProgressView_ extends GoodsDetailProgressView implements HasViews, OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public GoodsDetailProgressView_(Context context) {
        super(context);
        init_();
    }

    public GoodsDetailProgressView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static GoodsDetailProgressView createView(Context context) {
        GoodsDetailProgressView_ view = new GoodsDetailProgressView_(context);
        view.onFinishInflate();
        return view;
    }

    public static GoodsDetailProgressView createView(Context context, AttributeSet attrs) {
        GoodsDetailProgressView_ view = new GoodsDetailProgressView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Makes this view's notifier current only for the registration call, so the listener
        // attaches to its own notifier; the previous notifier is then restored so other views keep
        // theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        remainView = (TextView) hasViews.findViewById(R.id.remain_view);
        progressBar = (ProgressBar) hasViews.findViewById(R.id.progress);
        periodView = (TextView) hasViews.findViewById(R.id.period_view);
        joinedView = (TextView) hasViews.findViewById(R.id.joined_view);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.goods_detail_progress, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }
}
