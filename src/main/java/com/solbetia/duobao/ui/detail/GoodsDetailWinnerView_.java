/*
 * Subclass that inflates the winner layout into itself, assigns the parent's view fields, wires
 * the avatar and name clicks, and moves the two UI-thread methods onto the main thread. The
 * constructors register this view with a private notifier. onFinishInflate inflates once and
 * notifies, which runs onViewChanged. setAvatar and loadAvatar post the parent's version to a
 * main-looper handler.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solbetia.duobao.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailWinnerView_
    extends GoodsDetailWinnerView
    implements HasViews, OnViewChangedListener
{

    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls in.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public GoodsDetailWinnerView_(Context context) {
        super(context);
        registerListeners();
    }

    public GoodsDetailWinnerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListeners();
    }

    /**
     * Views built in code get no onFinishInflate from the framework, so the factory calls it to
     * inflate and bind before returning.
     */
    public static GoodsDetailWinnerView build(Context context) {
        GoodsDetailWinnerView_ instance = new GoodsDetailWinnerView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static GoodsDetailWinnerView newInstance(Context context, AttributeSet attrs) {
        GoodsDetailWinnerView_ instance = new GoodsDetailWinnerView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public  void onFinishInflate() {
        // The flag stops a second call, from the framework after XML inflation, from adding the
        // layout again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_goods_detail_big_winner, this);
            viewChangedNotifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private  void registerListeners() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public  void setAvatar(final Bitmap bitmap) {
        // The call is posted even when already on the main thread, so the bitmap is set after this
        // method returns.
        handler.post(new Runnable() {

            @Override
            public void run() {
                GoodsDetailWinnerView_.super.setAvatar(bitmap);
            }

        });
    }

    @Override
    public  void loadAvatar(final String src, final DisplayImageOptions options) {
        // Because this is posted, the avatar load started by bind runs after bind and its text
        // setters have returned.
        handler.post(new Runnable() {

            @Override
            public void run() {
                GoodsDetailWinnerView_.super.loadAvatar(src, options);
            }

        });
    }

    @Override
    public  void onViewChanged(HasViews hasViews) {
        userIdText = ((TextView) hasViews.findViewById(R.id.user_id_txt));
        nicknameText = ((TextView) hasViews.findViewById(R.id.nickname_txt));
        rulesLinkText = ((TextView) hasViews.findViewById(R.id.rules_link_text));
        resultTimeText = ((TextView) hasViews.findViewById(R.id.result_time));
        uniquePeriodText = ((TextView) hasViews.findViewById(R.id.sub_title_text));
        luckCodeText = ((TextView) hasViews.findViewById(R.id.period_txt));
        luckUserBetCountText = ((TextView) hasViews.findViewById(R.id.count_text));
        totalCountText = ((TextView) hasViews.findViewById(R.id.total_count_text));
        avatar = ((CircleImageView) hasViews.findViewById(R.id.avatar));
        // Click listeners are attached only when the view exists in the layout. Both send the
        // clicked view to onUserDetailClick, which switches on its id.
        if (avatar!= null) {
            avatar.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    onUserDetailClick(view);
                }

            });
        }
        {
            // The name view is not kept in a field; it is looked up only to attach the click.
            View view = hasViews.findViewById(R.id.winner_name_txt);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onUserDetailClick(view);
                    }

                });
            }
        }
    }

}
