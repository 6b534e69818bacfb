/*
 * Subclass of GuideSliderView that inflates layout_guide_page into itself and assigns the
 * container and image fields. Each constructor registers this view on its own notifier, swapping
 * that notifier in and restoring the previous one at once. onFinishInflate inflates once and then
 * notifies, which runs onViewChanged to look up the three views. build and buildWithAttributes
 * call onFinishInflate; a view made with a bare constructor keeps null fields until it is called.
 */
package com.solbetia.duobao.ui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideSliderView_ extends GuideSliderView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice, because build calls onFinishInflate directly and it may be
     * called again later.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public GuideSliderView_(Context context) {
        super(context);
        initViewChangedNotifier();
    }

    public GuideSliderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewChangedNotifier();
    }

    public static GuideSliderView build(Context context) {
        GuideSliderView_ view_ = new GuideSliderView_(context);
        view_.onFinishInflate();
        return view_;
    }

    public static GuideSliderView buildWithAttributes(Context context, AttributeSet attrs) {
        GuideSliderView_ view_ = new GuideSliderView_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    private void initViewChangedNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        container = ((LinearLayout) hasViews.findViewById(R.id.guide_slider_container));
        // firstImage is taken from the guide_page_image id, whose name does not match the field.
        firstImage = ((ImageView) hasViews.findViewById(R.id.guide_page_image));
        secondImage = ((ImageView) hasViews.findViewById(R.id.guide_slider_image2));
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_guide_page, this);
            viewChangedNotifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

}
