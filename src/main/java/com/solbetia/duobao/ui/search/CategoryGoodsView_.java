/*
 * Generated subclass of the goods row that inflates its layout into itself and binds itemView
 * afterwards. Each constructor registers the view as listener on its own notifier, swapping the
 * shared notifier in and back out. createView builds a view in code and calls onFinishInflate by
 * hand, since no XML inflation triggers it.
 */
package com.solbetia.duobao.ui.search;

import android.content.Context;
import android.util.AttributeSet;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.views.items.CategoryGoodsListItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryGoodsView_
        extends CategoryGoodsView
        implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate runs both from createView and from XML
     * inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryGoodsView_(Context context) {
        super(context);
        init_();
    }

    public CategoryGoodsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CategoryGoodsView createView(Context context) {
        CategoryGoodsView_ instance_ = new CategoryGoodsView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CategoryGoodsView createView(Context context, AttributeSet attrs) {
        CategoryGoodsView_ instance_ = new CategoryGoodsView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_category_goods, this);
            // Binds itemView right after the child views are added to this layout.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemView = ((CategoryGoodsListItemView) hasViews.findViewById(R.id.itemView));
    }

}
