package com.solbetia.duobao.ui.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates view_pay_result_item into itself and binds the child views once the view has finished
 * inflating.
 */
public final class PayResultListView_
        extends PayResultListView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second inflation when onFinishInflate runs both from build and from XML
     * inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PayResultListView_(Context context) {
        super(context);
        init_();
    }

    public PayResultListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PayResultListView_(Context context,
                          AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // Swapping in this view's notifier routes the registration to it; restoring it immediately
        // keeps other views unaffected.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached directly under this LinearLayout.
            inflate(getContext(), R.layout.view_pay_result_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static PayResultListView build(Context context) {
        PayResultListView_ instance = new PayResultListView_(context);
        // A view created in code never receives onFinishInflate from an inflater, so build calls
        // it to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    public static PayResultListView build(Context context,
                                                     AttributeSet attrs) {
        PayResultListView_ instance = new PayResultListView_(context,
                attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PayResultListView build(Context context,
                                                     AttributeSet attrs,
                                                     int defStyle) {
        PayResultListView_ instance = new PayResultListView_(context,
                attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        goodsNameText = ((TextView) hasViews.findViewById(R.id.goodsNameText));
        betCountText = ((TextView) hasViews.findViewById(R.id.betCountText));
        betCodesText = ((TextView) hasViews.findViewById(R.id.betCodesText));
        allCodesButton = ((TextView) hasViews.findViewById(R.id.allCodesButton));
        if (allCodesButton!= null) {
            allCodesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayResultListView_.this.allCodesButton();
                }
            });
        }
    }

}
