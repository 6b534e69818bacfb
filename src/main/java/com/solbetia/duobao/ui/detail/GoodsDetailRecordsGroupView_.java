/*
 * Concrete header view behind GoodsDetailRecordsGroupView. The first onFinishInflate inflates
 * goods_detail_records_group_item into this view and notifies its private notifier, whose
 * registered listener, this view, then sets timeFlagView by id. createView runs onFinishInflate
 * right after construction, so the adapter's setTimeFlag call finds the text view present.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailRecordsGroupView_ extends GoodsDetailRecordsGroupView implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate, such as one from the framework, from adding the layout's
     * children again.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public GoodsDetailRecordsGroupView_(Context context) {
        super(context);
        init_();
    }

    public GoodsDetailRecordsGroupView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static GoodsDetailRecordsGroupView createView(Context context) {
        GoodsDetailRecordsGroupView_ view = new GoodsDetailRecordsGroupView_(context);
        view.onFinishInflate();
        return view;
    }

    public static GoodsDetailRecordsGroupView createView(Context context, AttributeSet attrs) {
        GoodsDetailRecordsGroupView_ view = new GoodsDetailRecordsGroupView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers with this view's own notifier by making it current for the call, then restores
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeFlagView = (TextView) hasViews.findViewById(R.id.time_flag_view);
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.goods_detail_records_group_item, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }
}
