/*
 * Builds the menu item view in code or from layout XML and fills its child view fields. Each
 * constructor registers this object as a listener on its own notifier; onFinishInflate inflates
 * item_my_menu into the view once, then notifies, which runs onViewChanged to look up the title,
 * icon and dot children by id. Calling bind before that lookup would dereference null fields,
 * which is why the create factories run onFinishInflate right away.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMenuItemView_ extends MyMenuItemView
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public MyMenuItemView_(Context context) {
        super(context);
        init_();
    }

    public MyMenuItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MyMenuItemView create(Context context) {
        MyMenuItemView_ instance = new MyMenuItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MyMenuItemView create(Context context, AttributeSet attrs) {
        MyMenuItemView_ instance = new MyMenuItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The previously active shared notifier is put back after registering, so registrations
        // made elsewhere afterwards do not land on this view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id absent from the layout, and that field then stays
        // null until bind dereferences it.
        dotView = ((ImageView) hasViews.findViewById(R.id.dot));
        iconView = ((ImageView) hasViews.findViewById(R.id.icon));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice into the same view when onFinishInflate runs
        // more than once.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.item_my_menu, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }
}
