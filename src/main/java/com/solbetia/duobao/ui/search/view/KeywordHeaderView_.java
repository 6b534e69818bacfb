package com.solbetia.duobao.ui.search.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solbetia.duobao.R;

import me.gujun.android.taggroup.TagGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KeywordHeaderView_
    extends KeywordHeaderView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KeywordHeaderView_(Context context) {
        super(context);
        init_();
    }

    public KeywordHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static KeywordHeaderView build(Context context) {
        KeywordHeaderView_ instance = new KeywordHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static KeywordHeaderView build(Context context, AttributeSet attrs) {
        KeywordHeaderView_ instance = new KeywordHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_keyword_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tagGroup = ((TagGroup) hasViews.findViewById(R.id.hot_TagGroup));
    }

}
