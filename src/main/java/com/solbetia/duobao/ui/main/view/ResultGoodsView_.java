/*
 * Creates the result view in code or from layout XML, looks up its child views by id and routes
 * some updates to the main thread. Constructors register this object on a private notifier;
 * onFinishInflate inflates view_latest_goods_item once and notifies, so onViewChanged fills every
 * view field and attaches the winner-panel click. The overrides of showResult, loadImage and
 * showCountDownText post the parent's version to a main-looper handler, so those updates always
 * run on the main thread and only after the current message finishes, even when the caller is
 * already there.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResultGoodsView_ extends ResultGoodsView
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper at construction, so it targets the main thread whichever thread
     * builds the view.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ResultGoodsView_(Context context) {
        super(context);
        init_();
    }

    public ResultGoodsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ResultGoodsView create(Context context) {
        ResultGoodsView_ instance = new ResultGoodsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ResultGoodsView create(Context context, AttributeSet attrs) {
        ResultGoodsView_ instance = new ResultGoodsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration targets viewChangedNotifier_ only; the earlier shared notifier is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once per inflation; an id missing from the layout leaves its field null.
        winnerLayout = ((LinearLayout) hasViews.findViewById(R.id.winnerLayout));
        announcementView = ((TextView) hasViews.findViewById(R.id.announcementView));
        luckCodeView = ((TextView) hasViews.findViewById(R.id.luckCodeView));
        luckUserView = ((TextView) hasViews.findViewById(R.id.luckUserView));
        countDownLayout = ((RelativeLayout) hasViews.findViewById(R.id.countDownLayout));
        statusView = ((TextView) hasViews.findViewById(R.id.statusView));
        countDownView = ((TextCountDownView) hasViews.findViewById(R.id.countDownView));
        pendingLayout = ((LinearLayout) hasViews.findViewById(R.id.pendingLayout));
        buyUnitIconView = ((ImageView) hasViews.findViewById(R.id.buyUnitIconView));
        resultTimeView = ((TextView) hasViews.findViewById(R.id.resultTimeView));
        labelView = ((TextView) hasViews.findViewById(R.id.labelView));
        imageView = ((ImageView) hasViews.findViewById(R.id.imageView));
        goodsNameView = ((TextView) hasViews.findViewById(R.id.goodsNameView));
        bettingCountView = ((TextView) hasViews.findViewById(R.id.bettingCountView));
        periodView = ((TextView) hasViews.findViewById(R.id.periodView));
        // The click is attached only when the winner panel exists, and it forwards to
        // openWinnerDetail.
        if (winnerLayout != null) {
            winnerLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ResultGoodsView_.this.openWinnerDetail();
                }
            });
        }
    }

    @Override
    public void showResult(final GoodsLatestAnnouncedResponse.Item goods) {
        // Posting even from the main thread makes this asynchronous: bind returns before the
        // winner text is filled, using the goods captured at call time.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ResultGoodsView_.super.showResult(goods);
            }
        });

    }

    @Override
    public void loadImage(final String imageUrl) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ResultGoodsView_.super.loadImage(imageUrl);
            }
        });

    }

    @Override
    public void showCountDownText(final String text) {
        // Each frame from updateCountDown becomes its own posted message; one handler on one
        // looper runs them in posting order, so frames are never applied out of order.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ResultGoodsView_.super.showCountDownText(text);
            }
        });

    }

    @Override
    public void onFinishInflate() {
        // Same once-only guard as the other views: a second call skips inflation and only reaches
        // the parent method.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_latest_goods_item, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }
}
