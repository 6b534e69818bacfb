/*
 * Wraps the order screen activity so its parent's logic runs with intent extras read, layout views
 * bound and listeners attached, and with each overridden call sent to the right thread. onCreate
 * installs this instance's notifier, and init_ reads the extras before the parent's onCreate runs.
 * The setContentView that follows triggers onViewChanged, which fills the view fields, attaches
 * click handlers and finally calls initViews. The static IntentBuilder_ writes the same three
 * extra keys that refreshSelectedPayOption reads back. The one main-looper handler is shared by
 * every UI wrapper.
 */
package com.solbetia.duobao.ui.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.PayDiscountResponse;
import com.solbetia.duobao.beans.PayOption;
import com.solbetia.duobao.beans.PayResponse;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.components.otto.ShowWebPayResultEvent;
import com.solbetia.duobao.components.otto.WXPayResultEvent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Runs UI-updating overrides on the main thread and network or data overrides on
 * BackgroundExecutor. It also reads the intent extras and binds the layout views before initViews
 * runs.
 */
public final class OrderActivity_
    extends OrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bound to the main looper, so a post from any thread runs on the UI thread. Even when called
     * from the main thread, the parent's method runs only after the current message finishes, not
     * before the wrapper returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These keys must match the literals IntentBuilder_ uses. If a name differs, containsKey fails
     * and the field silently keeps its default.
     */
    public final static String EXTRA_PAY_OPTION_LIST = "extraPayOptionList";
    public final static String EXTRA_PAY_DISCOUNT_DATA = "extraPayDiscountData";
    public final static String EXTRA_CHARGE_FROM = "extraChargeFrom";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current, so the registerOnViewChangedListener call inside
        // init_ attaches to it. The previous notifier is restored right after, so other components
        // are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so accountPref and the intent-derived fields are already set
        // when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged and then initViews, so view fields are null until
        // after super.onCreate returns.
        setContentView(R.layout.activity_order);
    }

    private void init_(Bundle savedInstanceState) {
        accountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Despite its name, this reads the intent extras. setIntent calls it again for a new
        // intent.
        refreshSelectedPayOption();

    }

    // Reads the pay options, discount data and charge source from the intent extras.
    private void refreshSelectedPayOption() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, every intent-derived field keeps whatever value it already had.
        if (extras != null) {
            // A missing key leaves the field untouched rather than nulling it. A key stored with a
            // null value does assign null.
            if (extras.containsKey(EXTRA_PAY_OPTION_LIST)) {
                // This assumes the sender stored an ArrayList of PayOption under this key, as
                // IntentBuilder_.payOptions does.
                payOptions = (ArrayList<PayOption>) extras.getSerializable(EXTRA_PAY_OPTION_LIST);
            }
            if (extras.containsKey(EXTRA_PAY_DISCOUNT_DATA)) {
                discountInfo = (PayDiscountResponse.Data) extras.getSerializable(EXTRA_PAY_DISCOUNT_DATA);
            }
            if (extras.containsKey(EXTRA_CHARGE_FROM)) {
                chargeFrom = extras.getString(EXTRA_CHARGE_FROM);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies, so view fields are rebound and initViews runs
        // again on every call.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The fragment variants take the fragment's getActivity() as context, so the fragment must be
     * attached when the builder is made.
     */
    public static OrderActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new OrderActivity_.IntentBuilder_(fragment);
    }

    public static OrderActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new OrderActivity_.IntentBuilder_(context);
    }

    public static OrderActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new OrderActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onPayResponse(final PayResponse response) {
        // The caller gets control back at once. The UI change happens later on the main thread, so
        // code after this call must not assume it is already applied.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The qualified super call reaches OrderActivity's version directly. A plain call
                // would re-enter this override and keep posting forever.
                OrderActivity_.super.onPayResponse(response);
            }
        });
    }

    @Override
    public void onOrderResponse(final OrderResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OrderActivity_.super.onOrderResponse(response);
            }
        });
    }

    @Override
    public void showProgress(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OrderActivity_.super.showProgress(message);
            }
        });
    }

    @Override
    public void showErrorDialog(final String errMsg, final boolean isOrder) {
        // Both arguments are captured as finals and passed through unchanged when the post runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                OrderActivity_.super.showErrorDialog(errMsg, isOrder);
            }
        });
    }

    /**
     * Each lookup can return null if the inflated layout lacks that id. Fields are assigned
     * regardless, but a listener is attached only when its view exists.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        bonusAmountText = (TextView) hasViews.findViewById(R.id.bonusText);
        balanceIcon = (ImageView) hasViews.findViewById(R.id.balanceIcon);
        bonusArrow = (ImageView) hasViews.findViewById(R.id.bonusArrow);
        balanceText = (TextView) hasViews.findViewById(R.id.balanceText);
        balanceCheckBox = (CheckBox) hasViews.findViewById(R.id.balanceCheckBox);
        bonusCountText = (TextView) hasViews.findViewById(R.id.bonusCountText);
        totalText = (TextView) hasViews.findViewById(R.id.totalPriceText);
        rechargeLayout = (FrameLayout) hasViews.findViewById(R.id.payOptionsFrame);
        cartListLayout = (LinearLayout) hasViews.findViewById(R.id.cartListLayout);
        coinDeductionText = (TextView) hasViews.findViewById(R.id.coinDeductionText);
        bottomBar = (RelativeLayout) hasViews.findViewById(R.id.bottomBar);
        coinExpandIcon = (ImageView) hasViews.findViewById(R.id.expandIcon);
        singlePayLayout = (LinearLayout) hasViews.findViewById(R.id.singlePayLayout);
        singlePayHintText = (TextView) hasViews.findViewById(R.id.singlePayHintText);
        coinDetailLayout = (LinearLayout) hasViews.findViewById(R.id.summaryLayout);
        bonusCheckBox = (CheckBox) hasViews.findViewById(R.id.bonusCheckBox);
        payTypeGroup = (RadioGroup) hasViews.findViewById(R.id.payOptionsGroup);
        payAmountText = (TextView) hasViews.findViewById(R.id.payAmountText);
        // summaryButton is wired to the balance-row handler, not to a summary method.
        View summaryView = hasViews.findViewById(R.id.summaryButton);
        if (summaryView != null) {
            summaryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.onBalanceRowClick();
                }
            });
        }
        View expandView = hasViews.findViewById(R.id.expandButton);
        if (expandView != null) {
            expandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.toggleCoinDetail();
                }
            });
        }
        View submitView = hasViews.findViewById(R.id.submitButton);
        if (submitView != null) {
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.onPayClick();
                }
            });
        }
        View bonusLayout = hasViews.findViewById(R.id.bonusLayout);
        if (bonusLayout != null) {
            bonusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.onBonusClick();
                }
            });
        }
        // CompoundButton fires this listener for programmatic setChecked calls too. Because it is
        // attached before initViews, any check change made from there on also reaches
        // onBalanceCheckedChange.
        if (balanceCheckBox != null) {
            balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    OrderActivity_.this.onBalanceCheckedChange();
                }
            });
        }
        // Called last, so initViews can rely on every field and listener above already being set.
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void submitOrder(final boolean showHint) {
        // Runs the parent's submitOrder on BackgroundExecutor's pool, and this method returns
        // before it finishes. UI work done from inside it goes through the handler-posting
        // wrappers above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    OrderActivity_.super.submitOrder(showHint);
                } catch (Throwable e) {
                    // Any Throwable, errors included, is handed to the default uncaught handler
                    // for the worker thread. It is not swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void requestPayUrl(final String code) {
        // The code argument is captured and passed unchanged to the parent on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    OrderActivity_.super.requestPayUrl(code);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showToast(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OrderActivity_.super.showToast(text);
            }
        });
    }

    @Override
    public void dismissProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OrderActivity_.super.dismissProgress();
            }
        });
    }

    @Override
    public void loadBonuses() {
        // Same background pattern as submitOrder. Results reach the UI only through the posted
        // wrappers.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    OrderActivity_.super.loadBonuses();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void refreshPriceDisplay() {
        // Posted to the main thread, so calls made from the background tasks above are safe to
        // touch views.
        handler.post(new Runnable() {
            @Override
            public void run() {
                OrderActivity_.super.refreshPriceDisplay();
            }
        });
    }

    @Override
    public void refreshCartList() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OrderActivity_.super.refreshCartList();
            }
        });
    }

    /**
     * Builds the launch intent for OrderActivity_. At most one of the two fragment fields is set,
     * depending on which constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OrderActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OrderActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        public OrderActivity_.IntentBuilder_ payOptions(ArrayList<PayOption> payOptions) {
            // The cast to Serializable selects the Serializable overload of extra. The value is
            // read back with getSerializable under the same key.
            return super.extra("extraPayOptionList", ((java.io.Serializable) (payOptions)));
        }

        public OrderActivity_.IntentBuilder_ discountData(PayDiscountResponse.Data discountData) {
            return super.extra("extraPayDiscountData", discountData);
        }

        public OrderActivity_.IntentBuilder_ chargeFrom(String chargeFrom) {
            return super.extra("extraChargeFrom", chargeFrom);
        }

        /**
         * The start path is chosen in this order: support fragment, then framework fragment, then
         * Activity context, then plain context. Only the framework-fragment branch on API 16+ and
         * the Activity branch pass lastOptions.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // The support-fragment path ignores lastOptions.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            // A non-Activity context cannot receive a result, so requestCode is
                            // dropped. For example, startForResult(99) from an application context
                            // just starts the screen, and no onActivityResult follows.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent handles every result first. Only request code 99 is then also routed to
        // onBonusResult; any other code is ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                onBonusResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The platform dispatches onBackPressed itself only from API level 5 on. On older versions
        // a first, non-repeated back press is routed there manually, and the key event still goes
        // to super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe
    public void onShowWebPayResultEvent(ShowWebPayResultEvent event) {
        // No handler post is made, so the parent's handler runs on whatever thread the bus
        // delivers on.
        super.onShowWebPayResultEvent(event);
    }

    @Override
    @Subscribe
    public void onWXPayResultEvent(WXPayResultEvent event) {
        super.onWXPayResultEvent(event);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the extras for the new intent. A key missing from it keeps the old value; for
        // example, a new intent with only chargeFrom leaves the earlier payOptions in place.
        refreshSelectedPayOption();
    }

    @Override
    public void clearCart() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Runs off the main thread, like the other BackgroundExecutor wrappers.
                    OrderActivity_.super.clearCart();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void refreshUserInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Any view updates the parent makes after refreshing must go through the
                    // posted wrappers, since this runs on a worker thread.
                    OrderActivity_.super.refreshUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
