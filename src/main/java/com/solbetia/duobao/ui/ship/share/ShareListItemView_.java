/*
 * Concrete ShareListItemView that inflates shareimage_layout into itself and binds imageView and
 * overlayView with their click handlers. The static build methods construct the view and then call
 * onFinishInflate by hand, since no layout inflater does it for them. The initialized flag keeps
 * inflation to a single run. The constructors only register this view with its own notifier, and
 * binding happens when onFinishInflate fires that notifier.
 */
package com.solbetia.duobao.ui.ship.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareListItemView_ extends ShareListItemView implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate, which runs once from build and may run again from the framework when
     * the view comes from XML.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static ShareListItemView build(Context context) {
        ShareListItemView_ instance = new ShareListItemView_(context);
        // Without this call the layout would never be inflated, and bind would find imageView
        // null.
        instance.onFinishInflate();
        return instance;
    }

    public static ShareListItemView build(Context context, AttributeSet attrs) {
        ShareListItemView_ instance = new ShareListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShareListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShareListItemView_ instance = new ShareListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ShareListItemView_(Context context) {
        super(context);
        init_();
    }

    public ShareListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShareListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // Swap, register, restore: the listener lands on this view's notifier without leaving that
        // notifier installed for other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups search this view's children, which the inflate call in onFinishInflate has
        // just added.
        this.overlayView = ((ImageView) hasViews.findViewById(R.id.overlay_view));
        this.imageView = ((ImageView) hasViews.findViewById(R.id.imageview));
        // Overlay clicks remove the image at the bound position; image clicks select it.
        if (overlayView!= null) {
            overlayView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShareListItemView_.this.onRemoveClick();
                }

            }
            );
        }
        if (imageView!= null) {
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShareListItemView_.this.onSelectClick();
                }

            }
            );
        }
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Passing this as the root attaches the inflated layout beneath this LinearLayout.
            inflate(getContext(), R.layout.shareimage_layout, this);
            // Fires onViewChanged, which sets the image views and their listeners.
            viewChangedNotifier.notifyViewChanged(((HasViews) this));
        }
        // super runs on every call, including repeated ones.
        super.onFinishInflate();
    }

}
