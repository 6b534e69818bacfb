package com.solbetia.duobao.ui.views.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryItemView_
    extends CategoryItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryItemView_(Context context) {
        super(context);
        init_();
    }

    public CategoryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CategoryItemView create(Context context) {
        CategoryItemView_ instance = new CategoryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryItemView create(Context context, AttributeSet attrs) {
        CategoryItemView_ instance = new CategoryItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_category, this);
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
        categoryIcon = ((ImageView) hasViews.findViewById(R.id.categoryIcon));
        categoryName = ((TextView) hasViews.findViewById(R.id.categoryName));
    }

}
