/*
 * Concrete row view behind GoodsDetailRecordsChildView. It inflates goods_detail_records_item into
 * itself, assigns the parent's view fields by id, wires the container click to openUserDetail, and
 * moves loadAvatar onto the main thread. Construction registers the view with its own notifier,
 * and the first onFinishInflate inflates the layout and notifies, which runs onViewChanged.
 * createView calls onFinishInflate at once, so the adapter gets a row whose fields are set before
 * bind is called.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailRecordsChildView_ extends GoodsDetailRecordsChildView implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated only once, even if onFinishInflate is reached again, for
     * example from the framework after createView.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper so that loadAvatar's work runs on the UI thread regardless of the
     * thread bind was called on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public GoodsDetailRecordsChildView_(Context context) {
        super(context);
        init_();
    }

    public GoodsDetailRecordsChildView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static GoodsDetailRecordsChildView createView(Context context) {
        GoodsDetailRecordsChildView_ view = new GoodsDetailRecordsChildView_(context);
        view.onFinishInflate();
        return view;
    }

    public static GoodsDetailRecordsChildView createView(Context context, AttributeSet attrs) {
        GoodsDetailRecordsChildView_ view = new GoodsDetailRecordsChildView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void loadAvatar(final String url, final DisplayImageOptions options) {
        // Always posts, even when already on the main thread, so the avatar request starts on a
        // later turn of the message loop rather than inside bind.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                GoodsDetailRecordsChildView_.super.loadAvatar(url, options);
            }
        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nicknameView = (TextView) hasViews.findViewById(R.id.nickname_view);
        avatarView = (CircleImageView) hasViews.findViewById(R.id.avatar_view);
        bettingCountView = (TextView) hasViews.findViewById(R.id.betting_count_view);
        container = (LinearLayout) hasViews.findViewById(R.id.container);
        bettingTimeView = (TextView) hasViews.findViewById(R.id.betting_time_view);
        ipView = (TextView) hasViews.findViewById(R.id.ip_view);
        // If the layout has no container view, the row gets no click handling.
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    GoodsDetailRecordsChildView_.this.openUserDetail();
                }
            });
        }
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.goods_detail_records_item, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }
}
