/*
 * Builds the home goods view in code or from layout XML and wires its inner item view. The
 * constructors register this object on a private notifier; onFinishInflate then inflates the
 * layout into the view once and fires that notifier, which calls onViewChanged to look up the
 * goods_item child. The create factories call onFinishInflate themselves because a view built in
 * code gets no such call from Android.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.views.items.HomeGoodsItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeGoodsView_ extends HomeGoodsView
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeGoodsView_(Context context) {
        super(context);
        init_();
    }

    public HomeGoodsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeGoodsView create(Context context) {
        HomeGoodsView_ instance = new HomeGoodsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static HomeGoodsView create(Context context, AttributeSet attrs) {
        HomeGoodsView_ instance = new HomeGoodsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The shared notifier is swapped for this object's own one only while registering, then
        // restored, so the listener is attached to viewChangedNotifier_ alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        goodsItemView = ((HomeGoodsItemView) hasViews.findViewById(R.id.goods_item));
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating the layout again and adding duplicate
        // children.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_home_goods_item, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }
}
