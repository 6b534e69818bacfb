/*
 * Concrete row view that SelectBonusAdapter creates: build makes the instance, inflates
 * item_select_bonus into it, looks up its child views and wires the row click. The constructors
 * register this view with its own OnViewChangedNotifier by briefly swapping the static current
 * notifier. onFinishInflate then inflates once and fires that notifier, which calls onViewChanged
 * to find the views and attach the click listener to container. Calling bind before this has
 * happened would find the text views still null.
 */
package com.solbetia.duobao.ui.order.bonus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectBonusItemView_
        extends SelectBonusItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation, since onFinishInflate runs from build and is also called by the
     * framework when the view is inflated from XML.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectBonusItemView_(Context context) {
        super(context);
        init();
    }

    public SelectBonusItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectBonusItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static SelectBonusItemView build(Context context) {
        SelectBonusItemView_ instance = new SelectBonusItemView_(context);
        // Inflation starts here because a view created in code gets no onFinishInflate call from
        // the framework.
        instance.onFinishInflate();
        return instance;
    }

    public static SelectBonusItemView build(Context context, AttributeSet attrs) {
        SelectBonusItemView_ instance = new SelectBonusItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SelectBonusItemView build(Context context, AttributeSet attrs, int defStyle) {
        SelectBonusItemView_ instance = new SelectBonusItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        priceView = (TextView) hasViews.findViewById(R.id.priceView);
        container = (LinearLayout) hasViews.findViewById(R.id.container);
        titleView = (TextView) hasViews.findViewById(R.id.titleView);
        checkButton = (ImageButton) hasViews.findViewById(R.id.checkButton);
        bodyView = (TextView) hasViews.findViewById(R.id.bodyView);
        expireView = (TextView) hasViews.findViewById(R.id.expireView);
        minView = (TextView) hasViews.findViewById(R.id.minView);
        // When the layout has no container, the row gets no click handling.
        if (container!= null) {
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSelectClick();
                }
            });
        }
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            // Inflates the row layout with this view as its parent, so the children found
            // afterwards sit inside it.
            inflate(getContext(), R.layout.item_select_bonus, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // super runs on every call, including calls after the first inflation.
        super.onFinishInflate();
    }
}
