/*
 * Subclass that wires GiftGuideActivity to the annotation runtime. It reads the intent extras and
 * preference objects, binds views and click listeners once the content view is set, and reroutes
 * the background and UI-thread methods. Background methods are wrapped in BackgroundExecutor tasks
 * that forward any throwable to the default uncaught exception handler. UI-thread methods are
 * posted to a main-looper Handler. Startup runs init_ before the parent onCreate, which performs
 * injection, and only then sets the layout, so view binding and setupViews come last.
 */
package com.solbetia.duobao.ui.guide.user;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftGuideActivity_
    extends GiftGuideActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_INDEX = "extraIndex";
    public final static String EXTRA_PADDING_TOP = "extraPaddingTop";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler; posting to it defers a call to a later loop turn even when the caller
     * is already on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static GiftGuideActivity_$IntentBuilder_
    intent(Fragment fragment) {
        return new GiftGuideActivity_$IntentBuilder_(fragment);
    }

    public static GiftGuideActivity_$IntentBuilder_
    intent(Context context) {
        return new GiftGuideActivity_$IntentBuilder_(context);
    }

    public static GiftGuideActivity_$IntentBuilder_
    intent(android.support.v4.app.Fragment supportFragment) {
        return new GiftGuideActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Runs before super.onCreate, so the prefs and extras are in place and the no-title feature is
     * requested before any content is set, as requestWindowFeature requires.
     */
    private void init_(Bundle savedInstanceState) {
        accountPrefs = new AccountPref_(this);
        otherPrefs = new OtherPref_(this);
        // Registers with the notifier swapped in by onCreate, so onViewChanged fires when
        // setContentView is called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void injectExtras_() {
        // Only keys present in the bundle overwrite the fields; missing keys leave the current
        // values, which are 0 on first creation.
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_INDEX)) {
                index = extras_.getInt(EXTRA_INDEX);
            }
            if (extras_.containsKey(EXTRA_PADDING_TOP)) {
                paddingTop = extras_.getInt(EXTRA_PADDING_TOP);
            }
        }
    }

    @Override
    public void loadUserInfo(final int mode) {
        // Task with an empty id, zero delay and an empty serial. The try/catch hands failures to
        // the default handler instead of losing them inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    GiftGuideActivity_.super.loadUserInfo(mode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onOrderResult(final OrderResponse resp) {
        // Hops back to the main thread, because the parent calls this from the background order
        // task and then touches the UI.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GiftGuideActivity_.super.onOrderResult(resp);
            }
        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null when the layout lacks that id; click listeners are attached only
        // to views that were found.
        skipButton = ((TextView) hasViews.findViewById(R.id.skip_button));
        priceText = ((TextView) hasViews.findViewById(R.id.priceText));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        rootLayout = ((LinearLayout) hasViews.findViewById(R.id.rootLayout));
        secondText = ((TextView) hasViews.findViewById(R.id.secondText));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        goodsImage = ((ImageView) hasViews.findViewById(R.id.goodsImage));
        flipper = ((ViewFlipper) hasViews.findViewById(R.id.flipper));
        thirdText = ((TextView) hasViews.findViewById(R.id.thirdText));
        goodsNameText = ((TextView) hasViews.findViewById(R.id.goodsNameText));
        countText = ((TextView) hasViews.findViewById(R.id.remainleft_text));
        View view = hasViews.findViewById(R.id.close_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCloseClicked();
                }
            });
        }
        view = hasViews.findViewById(R.id.gift_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGiftClicked();
                }
            });
        }
        // The skip button is routed to onBackClicked, which closes the guide the same way as the
        // back key.
        if (skipButton != null) {
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackClicked();
                }
            });
        }
        view = hasViews.findViewById(R.id.buy_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBuyClicked();
                }
            });
        }
        view = hasViews.findViewById(R.id.dismiss_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDismissClicked();
                }
            });
        }
        view = hasViews.findViewById(R.id.register_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRegisterClicked();
                }
            });
        }
        // Runs after every binding, so showStep and the goods load see bound views; a later
        // setContentView call would rebind them and run this again.
        setupViews();
    }

    @Override
    public void loadGoodsDetail() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    GiftGuideActivity_.super.loadGoodsDetail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showGoodsDetail() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GiftGuideActivity_.super.showGoodsDetail();
            }
        });
    }

    @Override
    public void submitOrder() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    GiftGuideActivity_.super.submitOrder();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for the span of init_ and the parent's onCreate, then
        // restores the previous one, so only registrations made during that span land on it.
        OnViewChangedNotifier currentNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(currentNotifier);
        // Setting the layout last triggers onViewChanged, which binds views and calls setupViews
        // after injection is finished.
        setContentView(R.layout.activity_guide_gift);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, back presses are routed to onBackPressed by hand, which here
        // closes the guide.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies listeners, so views are rebound whichever one is
        // used.
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads index and paddingTop from the replacement intent; only the fields change, not
        // the displayed views.
        injectExtras_();
    }

}
