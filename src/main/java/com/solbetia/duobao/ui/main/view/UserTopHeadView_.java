/*
 * Subclass that carries out UserTopHeadView's annotations. On the first onFinishInflate it
 * inflates view_user_top_head into itself and fires its notifier, which calls onViewChanged to
 * look up the views, fill the fields and attach click listeners that call the parent's handlers.
 * Instances created in code go through build, which triggers that first onFinishInflate by hand.
 * updateUserInfo is sent to the main thread through a Handler.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserTopHeadView_ extends UserTopHeadView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so that inflation and binding run only once, whether the call comes
     * from build or from the framework.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    public UserTopHeadView_(Context context) {
        super(context);
        init_();
    }

    public UserTopHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with a constructor in code gets no onFinishInflate from the framework, so build
     * calls it to inflate the layout and bind the views.
     */
    public static UserTopHeadView build(Context context) {
        UserTopHeadView_ instance = new UserTopHeadView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static UserTopHeadView build(Context context, AttributeSet attrs) {
        UserTopHeadView_ instance = new UserTopHeadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registers this view on its own notifier only: the shared current notifier is swapped for
        // viewChangedNotifier_ just for the registration, and then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(
                viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.loginPromptLayout = ((RelativeLayout) hasViews.findViewById(R.id.login_prompt_layout));
        this.coinsText = ((TextView) hasViews.findViewById(R.id.coins_text));
        this.userInfoLayout = ((RelativeLayout) hasViews.findViewById(R.id.user_info_layout));
        this.nameText = ((TextView) hasViews.findViewById(R.id.name_text));
        this.levelIcon = ((ImageView) hasViews.findViewById(R.id.level_icon));
        this.avatarView = ((CircleImageView) hasViews.findViewById(R.id.avatar_view));
        this.rateText = ((TextView) hasViews.findViewById(R.id.rate_text));

        this.notifyIcon = (ImageView) hasViews.findViewById(R.id.newpush_icon);

        {
            View view = hasViews.findViewById(R.id.setting);
            // Each listener is attached only if its id exists in the inflated layout, so a missing
            // button is skipped rather than causing a failure.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSettingClick();
                    }
                });
            }
        }

        {
            View view = hasViews.findViewById(R.id.recharge_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRechargeClick();
                    }
                });
            }
        }

        {
            View view = hasViews.findViewById(R.id.logined_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onLoginClick();
                    }
                });
            }
        }

        {
            View view = hasViews.findViewById(R.id.notification_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNotificationClick();
                    }
                });
            }
        }

        // Reuses the avatarView field found above instead of doing a second lookup; the same null
        // check applies.
        if (this.avatarView != null) {
            this.avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAvatarClick();
                }
            });
        }

        {
            View view = hasViews.findViewById(R.id.make_money_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onMakeMoneyClick();
                    }
                });
            }
        }
    }

    @Override
    public void updateUserInfo() {
        // Posting to the main looper makes the parent's update run on the UI thread even when it
        // is called from a background thread. The call returns at once and the update happens
        // later, even when the caller is already on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                UserTopHeadView_.super.updateUserInfo();
            }
        });
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflation must come before notifyViewChanged, because onViewChanged finds the views
            // in the hierarchy that this call adds.
            inflate(getContext(), R.layout.view_user_top_head, this);
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
