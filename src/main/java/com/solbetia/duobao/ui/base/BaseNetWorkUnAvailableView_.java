/*
 * Subclass of BaseNetWorkUnAvailableView that does the work its annotations declare. When the view
 * is inflated, it inflates view_error into itself, then attaches the tv_reload click to
 * onReloadClicked. A per-instance OnViewChangedNotifier links the two steps: init registers this
 * view as a listener, and onFinishInflate fires it after inflation. Use build, or XML inflation,
 * so that onFinishInflate actually runs.
 */
package com.solbetia.duobao.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseNetWorkUnAvailableView_ extends BaseNetWorkUnAvailableView
    implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public BaseNetWorkUnAvailableView_(Context context) {
        super(context);
        init();
    }

    public BaseNetWorkUnAvailableView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseNetWorkUnAvailableView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Creating the view with new skips inflation, so each build variant calls onFinishInflate
     * itself.
     */
    public static BaseNetWorkUnAvailableView build(Context context) {
        BaseNetWorkUnAvailableView_ instance = new BaseNetWorkUnAvailableView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static BaseNetWorkUnAvailableView build(Context context, AttributeSet attrs) {
        BaseNetWorkUnAvailableView_ instance = new BaseNetWorkUnAvailableView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BaseNetWorkUnAvailableView build(Context context, AttributeSet attrs, int defStyle) {
        BaseNetWorkUnAvailableView_ instance = new BaseNetWorkUnAvailableView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Puts this view's own notifier in place while registering, so the listener lands only in
     * viewChangedNotifier, then restores the notifier that was current before.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * If the layout has no tv_reload, the click is left unbound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_reload = hasViews.findViewById(R.id.tv_reload);
        if (view_reload!= null) {
            view_reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReloadClicked();
                }
            });
        }
    }

    /**
     * Inflates view_error as children of this view, then notifies the listener so the click
     * binding is made against the new children.
     */
    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_error, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
