/*
 * Generated subclass that inflates item_carousel_dy into itself and binds its views. Each
 * constructor registers the view on its own notifier. newInstance constructs the view and calls
 * onFinishInflate, which inflates once and fires the notifier. That triggers onViewChanged, which
 * fills the parent's view fields and attaches the two click listeners. setMainPicResource,
 * setMainPicBitmap and loadMainPic re-post the parent's versions onto the main thread.
 */
package com.solbetia.duobao.ui.favorite;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteGoodsItemView_ extends FavoriteGoodsItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * onFinishInflate can run twice, once from newInstance and once from the framework when the
     * view comes from XML. This flag keeps the layout from being inflated a second time and
     * duplicating the children.
     */
    private boolean viewInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public FavoriteGoodsItemView_(Context context)
    {
        super(context);
        initViewChangedNotifier();
    }

    public FavoriteGoodsItemView_(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        initViewChangedNotifier();
    }

    /**
     * A view built with the constructor alone has no children and null fields; newInstance
     * completes the inflation.
     */
    public static FavoriteGoodsItemView newInstance(Context context)
    {
        FavoriteGoodsItemView_ view_ = new FavoriteGoodsItemView_(context);
        view_.onFinishInflate();
        return view_;
    }

    public static FavoriteGoodsItemView newInstance(Context context, AttributeSet attributeSet)
    {
        FavoriteGoodsItemView_ view_ = new FavoriteGoodsItemView_(context, attributeSet);
        view_.onFinishInflate();
        return view_;
    }

    private void initViewChangedNotifier()
    {
        // The notifier is swapped in only while this view registers, then restored, so this view's
        // registration does not leak onto whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * These posts take effect on a later loop pass. Because bind calls loadMainPic, the picture
     * load starts after bind returns.
     */
    public void setMainPicResource(final int resId)
    {
        handler_.post(new Runnable() {
            public void run() {
                FavoriteGoodsItemView_.super.setMainPicResource(resId);
            }
        });
    }

    public void setMainPicBitmap(final Bitmap bitmap)
    {
        handler_.post(new Runnable() {
            public void run() {
                FavoriteGoodsItemView_.super.setMainPicBitmap(bitmap);
            }
        });
    }

    public void loadMainPic(final String imageUrl, final DisplayImageOptions imageOptions)
    {
        handler_.post(new Runnable() {
            public void run() {
                FavoriteGoodsItemView_.super.loadMainPic(imageUrl, imageOptions);
            }
        });
    }

    public void onViewChanged(HasViews hasViews)
    {
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.betting_progress));
        actionView = ((TextView) hasViews.findViewById(R.id.action_view));
        mainPicView = ((ImageView) hasViews.findViewById(R.id.main_pic));
        statusView = ((TextView) hasViews.findViewById(R.id.status));
        buyUnitIcon = ((ImageView) hasViews.findViewById(R.id.buy_unit_icon));
        bettingLayout = ((RelativeLayout) hasViews.findViewById(R.id.betting_layout));
        priceView = ((TextView) hasViews.findViewById(R.id.price));
        leftCountView = ((TextView) hasViews.findViewById(R.id.left_count));
        nameView = ((TextView) hasViews.findViewById(R.id.name_view));
        // A click on action_view is routed to onImageClick.
        View actionView_ = actionView;
        if (actionView_ != null) {
            actionView_.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onImageClick();
                }
            });
        }
        // btn_toBetting is optional in the layout, so its listener is attached only when the view
        // is found.
        View view = hasViews.findViewById(R.id.btn_toBetting);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onActionClick();
                }
            });
        }
    }

    public void onFinishInflate()
    {
        if (!viewInflated) {
            viewInflated = true;
            // Passing this as the root adds the layout's views as children of this LinearLayout.
            inflate(getContext(), R.layout.item_carousel_dy, this);
            viewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

}
