/*
 * Generated activity subclass that adds extras reading, view binding, click wiring and thread
 * dispatch to WinRulesActivity. In onCreate, this activity's notifier is made current so
 * initialize can register the activity and read the extras; super.onCreate then runs and the
 * previous notifier is restored. setContentView inflates the layout and fires the notifier, and
 * onViewChanged binds every view, attaches the toggle listeners and finally calls initActionBar.
 * loadResult is moved onto BackgroundExecutor, and showResult is posted to the main looper.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsDetailInfo;
import com.solbetia.duobao.requests.LuckyAlgHttpHandler;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.solbetia.duobao.ui.views.ScrollListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.bundle.BundleHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WinRulesActivity_ extends WinRulesActivity implements HasViews, OnViewChangedListener {
    /**
     * These keys are the same ones the intent builder writes.
     */
    public static final String EXTRA_LAST_FIFTY_BET_RECORDS = "extraLastFiftyBetRecords";
    public static final String EXTRA_LOTTERY_CODE = "extraLotteryCode";
    public static final String EXTRA_SUM_TIME = "extraSumTime";
    public static final String EXTRA_GOODS_PERIOD = "extraGoodsPeriod";
    public static final String EXTRA_GOODS_RESULT_CODE = "extraGoodsRusltCode";
    public static final String EXTRA_LOTTERY_PERIOD = "extraLotteryPeriod";
    public static final String EXTRA_LOTTERY_URL = "extraLotteryUrl";
    public static final String EXTRA_GOODS_ID = "extraGoodsId";

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler, used to move showResult onto the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static WinRulesActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new WinRulesActivity_$IntentBuilder_(context);
    }

    public static WinRulesActivity_$IntentBuilder_ intentBuilder(android.app.Fragment fragment) {
        return new WinRulesActivity_$IntentBuilder_(fragment);
    }

    public static WinRulesActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new WinRulesActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Must run while this activity's notifier is current, so the listener registers on it.
     */
    private void initialize(Bundle saved) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    private void injectExtras() {
        // The extras bundle can be null when no extras were given. All fields then keep their
        // defaults, such as goodsId = -1.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // Each extra is read only when its key is present. A missing extraGoodsId keeps
            // goodsId at -1 instead of getInt's default of 0.
            if (extras_.containsKey(EXTRA_LOTTERY_URL)) {
                this.lotteryUrl = extras_.getString(EXTRA_LOTTERY_URL);
            }

            if (extras_.containsKey(EXTRA_SUM_TIME)) {
                this.sumTime = extras_.getLong(EXTRA_SUM_TIME);
            }

            if (extras_.containsKey(EXTRA_LAST_FIFTY_BET_RECORDS)) {
                // BundleHelper returns the parcelable array as the typed ResultDetail[] the field
                // needs.
                this.betRecords = BundleHelper.getParcelableArray(extras_, "extraLastFiftyBetRecords", GoodsDetailInfo.ResultDetail[].class);
            }

            if (extras_.containsKey(EXTRA_GOODS_ID)) {
                this.goodsId = extras_.getInt(EXTRA_GOODS_ID);
            }

            if (extras_.containsKey(EXTRA_LOTTERY_CODE)) {
                this.lotteryCode = extras_.getString(EXTRA_LOTTERY_CODE);
            }

            if (extras_.containsKey(EXTRA_LOTTERY_PERIOD)) {
                this.lotteryPeriod = extras_.getString(EXTRA_LOTTERY_PERIOD);
            }

            if (extras_.containsKey(EXTRA_GOODS_PERIOD)) {
                this.goodsPeriod = extras_.getInt(EXTRA_GOODS_PERIOD);
            }

            if (extras_.containsKey(EXTRA_GOODS_RESULT_CODE)) {
                this.resultCode = extras_.getString(EXTRA_GOODS_RESULT_CODE);
            }
        }
    }

    @Override
    public void showResult(final LuckyAlgHttpHandler.Response response) {
        // The post happens even when the caller is already on the main thread, so the update runs
        // on a later loop pass.
        this.handler.post(new Runnable() {
            public void run() {
                WinRulesActivity_.super.showResult(response);
            }
        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.focusLayout = ((LinearLayout) hasViews.findViewById(R.id.focus_layout));
        this.lotteryPeriodText = ((TextView) hasViews.findViewById(R.id.lottery_period));
        this.expandButton = ((LinearLayout) hasViews.findViewById(R.id.expand_button));
        this.scrollView = ((ScrollView) hasViews.findViewById(R.id.scroll));
        this.refreshLayout = ((PtrGifFrameLayout) hasViews.findViewById(R.id.refresh_layout));
        this.lotteryCodeText = ((TextView) hasViews.findViewById(R.id.lottery_code_text));
        this.toggleText = ((TextView) hasViews.findViewById(R.id.toggle_text));
        this.sumTimeText = ((TextView) hasViews.findViewById(R.id.sum_time_text));
        this.contentLayout = ((LinearLayout) hasViews.findViewById(R.id.content_layout));
        this.luckCodeText = ((TextView) hasViews.findViewById(R.id.luck_code_text));
        this.recordsList = ((ScrollListView) hasViews.findViewById(R.id.records_list));
        this.rulesPanel = ((LinearLayout) hasViews.findViewById(R.id.rules_panel));
        // findViewById can return null when the layout lacks an id, so listeners are attached only
        // to views that were found.
        if (this.expandButton != null) {
            this.expandButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    WinRulesActivity_.this.onToggleClick(view);
                }
            });
        }

        if (this.toggleText != null) {
            this.toggleText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    WinRulesActivity_.this.onToggleClick(view);
                }
            });
        }

        // Called last, after every view field is bound, because initActionBar uses them.
        this.initActionBar();
    }

    public void loadResult() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    WinRulesActivity_.super.loadResult();
                } catch (Throwable e) {
                    // Failures in the background task are forwarded to the default uncaught
                    // exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped before initialize and super.onCreate, then restored before
        // setContentView. setContentView notifies through the field directly, so the swap is not
        // needed there.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.activity_win_rules);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling applies only on SDK versions below 5. Newer versions call
        // onBackPressed themselves.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload fires the notifier, so views are rebound whenever the
        // content changes.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the new intent, overwriting only the keys it contains.
        // initActionBar is not rerun, so the views are not refreshed.
        this.injectExtras();
    }

}
