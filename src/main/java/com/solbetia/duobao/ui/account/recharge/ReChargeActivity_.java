/*
 * Extends ReChargeActivity with view binding, intent-extra reading and thread routing. onCreate
 * installs this class's notifier, reads the extras, runs the base onCreate and then sets the
 * layout, which fires onViewChanged to bind views, attach click listeners and call initViews. UI
 * methods such as showToast, showProgress and handlePayResponse post the base implementation to a
 * main-looper handler, so they can be called from any thread. loadBanner, loadPayOptions and
 * requestPayUrl run their base work on BackgroundExecutor. Both paths share the inherited fields,
 * such as presetAmount and the bound views.
 */
package com.solbetia.duobao.ui.account.recharge;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.CommonConfig;
import com.solbetia.duobao.beans.PayResponse;
import com.solbetia.duobao.components.otto.RechargePayEvent;
import com.solbetia.duobao.components.otto.WXPayResultEvent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReChargeActivity_ extends ReChargeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during initialize and is fired after every setContentView
     * overload.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private Handler handler;
    public static final String EXTRA_CHARGE_FROM = "extraChargeFrom";
    public static final String EXTRA_FROM = "extraFrom";
    public static final String EXTRA_MONEY = "extraMoney";

    public ReChargeActivity_()
    {
        // Bound to the main looper, so posted work reaches the UI thread even when created or
        // called elsewhere.
        handler = new Handler(Looper.getMainLooper());
    }

    public static ReChargeActivity_$IntentBuilder_ intent(Context context)
    {
        return new ReChargeActivity_$IntentBuilder_(context);
    }

    public static ReChargeActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ReChargeActivity_$IntentBuilder_(fragment);
    }

    public static ReChargeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new ReChargeActivity_$IntentBuilder_(fragment);
    }

    private void initialize(Bundle savedInstanceState)
    {
        // accountPref is created before super.onCreate runs, so it is already set when the base
        // onCreate executes.
        accountPref = new AccountPref_(this);
        // This registers with whichever notifier is current, and onCreate has just swapped in
        // this.notifier. Calling initialize outside that swap would register this activity
        // elsewhere.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        resolveSelectedAmount();
    }

    private void resolveSelectedAmount()
    {
        // With no extras the bundle is null and nothing changes. Each field is assigned only if
        // its key is present, so missing keys keep the current value.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("extraMoney"))
                presetAmount = bundle.getInt("extraMoney");
            if(bundle.containsKey("extraChargeFrom"))
                chargeFrom = bundle.getString("extraChargeFrom");
            if(bundle.containsKey("extraFrom"))
                sourceType = bundle.getInt("extraFrom");
        }
    }

    /**
     * Runs after each setContentView. A view missing from the layout binds as null and gets no
     * listener, so the base code must tolerate null view fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews)
    {
        bannerImage = (ImageView)hasViews.findViewById(R.id.iv_charge_banner);
        amount500View = (TextView)hasViews.findViewById(R.id.tv_amount_500);
        amount100View = (TextView)hasViews.findViewById(R.id.tv_amount_100);
        amount20View = (TextView)hasViews.findViewById(R.id.tv_amount_20);
        customAmountInput = (EditText)hasViews.findViewById(R.id.et_amount);
        amount50View = (TextView)hasViews.findViewById(R.id.tv_amount_50);
        amount200View = (TextView)hasViews.findViewById(R.id.tv_amount_200);
        bannerText = (TextView)hasViews.findViewById(R.id.tv_charge_banner);
        payOptionGroup = (RadioGroup)hasViews.findViewById(R.id.rg_better_choose_pay);
        if(amount500View != null)
            amount500View.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    selectAmount500();
                }
            });
        if(amount200View != null)
            amount200View.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    selectAmount200();
                }
            });
        if(amount50View != null)
            amount50View.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    selectAmount50();
                }
            });
        View view = hasViews.findViewById(R.id.btn_buy);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    submitRecharge();
                }
            });
        if(customAmountInput != null)
        {
            customAmountInput.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onCustomAmountClick();
                }
            });
            // hasFocus is ignored, so onCustomAmountFocus runs both when the field gains focus and
            // when it loses it.
            customAmountInput.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View view, boolean hasFocus)
                {
                    onCustomAmountFocus();
                }
            });
        }
        if(amount20View != null)
            amount20View.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    selectAmount20();
                }
            });
        if(amount100View != null)
            amount100View.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    selectAmount100();
                }
            });
        // Runs last, after every view field is bound and every listener is attached.
        initViews();
    }

    @Override
    public void dismissProgress()
    {
        // Posting defers the base call even when already on the main thread, so it always runs
        // after the caller returns.
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                ReChargeActivity_.super.dismissProgress();
            }
        });
    }

    @Override
    public void handlePayResponse(final PayResponse payresponse)
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                ReChargeActivity_.super.handlePayResponse(payresponse);
            }
        });
    }

    @Override
    public void loadBanner()
    {
        // Runs the base loadBanner off the main thread. Any Throwable is handed to the default
        // uncaught-exception handler instead of being swallowed by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute()
            {
                try
                {
                    ReChargeActivity_.super.loadBanner();
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void loadPayOptions()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute()
            {
                try
                {
                    ReChargeActivity_.super.loadPayOptions();
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The order matters. The notifier is swapped in, initialize registers with it, the base
        // onCreate runs, and the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so bound view fields are still null while
        // the base onCreate runs. The setContentView override fires this.notifier directly, so
        // binding happens even though the global notifier was restored.
        setContentView(R.layout.activity_recharge);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Before API 5 the back key is not routed to onBackPressed automatically
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        // On those old versions the base handling still runs after onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe
    public void onRechargePayEvent(RechargePayEvent event)
    {
        // Forwards to the base handler on whatever thread delivers the event, with no handler
        // posting.
        super.onRechargePayEvent(event);
    }

    @Override
    @Subscribe
    public void onWXPayResultEvent(WXPayResultEvent event)
    {
        super.onWXPayResultEvent(event);
    }

    @Override
    public void renderPayOptions()
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                ReChargeActivity_.super.renderPayOptions();
            }
        });
    }

    @Override
    public void requestPayUrl(final String payUrl)
    {
        // The base requestPayUrl runs with payUrl on a background thread, and any Throwable goes
        // to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute()
            {
                try
                {
                    ReChargeActivity_.super.requestPayUrl(payUrl);
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every overload notifies after the content is set. Replacing the content rebinds all view
        // fields, reattaches listeners and runs initViews again.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        // A new intent re-reads the extras, so values it carries override presetAmount, chargeFrom
        // and sourceType, while absent keys leave the old values.
        super.setIntent(intent);
        resolveSelectedAmount();
    }

    @Override
    public void showBanner(final CommonConfig.ChargeBanner banner)
    {
        // banner is final so the posted Runnable can capture it, and the base showBanner touches
        // views only on the main thread.
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                ReChargeActivity_.super.showBanner(banner);
            }
        });
    }

    @Override
    public void showProgress(final String text)
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                ReChargeActivity_.super.showProgress(text);
            }
        });
    }

    @Override
    public void showToast(final String text)
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                ReChargeActivity_.super.showToast(text);
            }
        });
    }

    @Override
    public void updateAmountButtons()
    {
        // Posted like the other UI updates, so it is safe to call from the background tasks above.
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                ReChargeActivity_.super.updateAmountButtons();
            }
        });
    }

}
