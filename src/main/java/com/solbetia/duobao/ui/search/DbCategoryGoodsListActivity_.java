/*
 * Extends the category goods list activity to add extras reading, view binding and thread
 * switching around the parent's methods. In onCreate, its own notifier is made current while init_
 * registers this activity and copies the intent extras into fields before the parent's onCreate
 * runs. The previous notifier is then restored. setContentView inflates the layout, which fires
 * onViewChanged to bind the view fields and call initViews. loadPage and addAllToCart run the
 * parent's code on a background executor. onLoadResult, finishLoading, showLoading and hideLoading
 * post the parent's code to the main thread.
 */
package com.solbetia.duobao.ui.search;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsResponse;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.pulltorefresh.loadmore.LoadMoreListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbCategoryGoodsListActivity_
        extends DbCategoryGoodsListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * These keys must match the string literals used by the intent builder's setters and by
     * initData.
     */
    public static final String EXTRA_TEN_LIST = "extraTenList";
    public static final String EXTRA_FROM_OPEN_LINK = "extraFromOpenLink";
    public static final String EXTRA_CATEGORY_TITLE = "extraCategoryTitle";
    public static final String EXTRA_CATEGORY_ID = "extraCategoryId";
    /**
     * Each setContentView override signals this notifier, which is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Because the Handler is bound to the main looper, posted work runs on the UI thread whichever
     * thread calls these methods.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static DbCategoryGoodsListActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new DbCategoryGoodsListActivity_$IntentBuilder_(fragment);
    }

    public static DbCategoryGoodsListActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new DbCategoryGoodsListActivity_$IntentBuilder_(context);
    }

    public static DbCategoryGoodsListActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new DbCategoryGoodsListActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * This must run while this.notifier is the current notifier, so that the registration attaches
     * to it and not to whichever notifier was current before.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initData();
    }

    @Override
    public void loadPage(final int page, final boolean isShowLoading, final boolean onlyFirstPage) {
        // The "goods" id lets these loads be cancelled as a group through
        // BackgroundExecutor.cancelAll. The "goods" serial queues each load behind the one before.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("goods", 0, "goods") {
            @Override
            public void execute() {
                try {
                    // The call uses the parent's implementation directly; calling this override
                    // again would only queue another task.
                    DbCategoryGoodsListActivity_.super.loadPage(page, isShowLoading, onlyFirstPage);
                } catch (Throwable e) {
                    // Any throwable from the background load goes to the default
                    // uncaught-exception handler of the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    public void onLoadResult(final GoodsResponse response, final boolean isInitListView, final boolean onlyFirstPage) {
        // The call returns at once and the parent's code runs later on the main thread, so a
        // caller on any thread cannot count on the result having been applied yet.
        this.handler_.post(new Runnable() {
            public void run() {
                DbCategoryGoodsListActivity_.super.onLoadResult(response, isInitListView, onlyFirstPage);
            }
        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the home button is null-checked; the other fields take whatever the lookup returns
        // for the inflated layout.
        this.emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.good_empty_layout));
        this.listView = ((LoadMoreListView) hasViews.findViewById(R.id.listView));
        this.refreshLayout = ((PtrGifFrameLayout) hasViews.findViewById(R.id.refresh_layout));
        this.loadingView = ((LoadingView) hasViews.findViewById(R.id.loading_view));
        this.networkUnavailableView = ((BaseNetWorkUnAvailableView) hasViews.findViewById(R.id.network_unavailable_view));
        View homeButton = hasViews.findViewById(R.id.btnHome);
        if (homeButton != null) {
            homeButton.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings({"Annotator"})
                public void onClick(View view) {
                    DbCategoryGoodsListActivity_.this.onHomeClick();
                }
            });
        }

        // initViews runs only after all view fields are assigned, so it can use them.
        this.initViews();
    }

    @Override
    public void addAllToCart(final boolean isDialog) {
        // An empty id and serial mean this task is neither grouped for cancelling nor queued
        // behind other tasks, unlike loadPage.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DbCategoryGoodsListActivity_.super.addAllToCart(isDialog);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    public void finishLoading(final boolean isInitListView, final boolean onlyFirstPage) {
        this.handler_.post(new Runnable() {
            public void run() {
                DbCategoryGoodsListActivity_.super.finishLoading(isInitListView, onlyFirstPage);
            }
        });
    }

    @Override
    public void showLoading() {
        this.handler_.post(new Runnable() {
            public void run() {
                DbCategoryGoodsListActivity_.super.showLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        this.handler_.post(new Runnable() {
            public void run() {
                DbCategoryGoodsListActivity_.super.hideLoading();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap wraps only init_ and super.onCreate, and the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate; through the override below it calls notifyViewChanged,
        // so view binding happens at this point.
        this.setContentView(R.layout.activity_category_goods_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the platform does not turn the back key into onBackPressed, so the first
        // non-repeated press is forwarded by hand. The key is still passed on to super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again so the fields follow the new intent.
        this.initData();
    }

    /**
     * Only keys present in the extras overwrite fields, and absent keys keep their earlier values.
     * For example, an intent carrying only extraCategoryId=7 sets categoryId to 7 and leaves
     * returnToMain, categoryName and isTenList as they were. The extraFromOpenLink flag is stored
     * in returnToMain.
     */
    private void initData() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("extraFromOpenLink")) {
                this.returnToMain = extras_.getBoolean("extraFromOpenLink");
            }

            if (extras_.containsKey("extraCategoryId")) {
                this.categoryId = extras_.getInt("extraCategoryId");
            }

            if (extras_.containsKey("extraCategoryTitle")) {
                this.categoryName = extras_.getString("extraCategoryTitle");
            }

            if (extras_.containsKey("extraTenList")) {
                this.isTenList = extras_.getBoolean("extraTenList");
            }
        }

    }
}
