/*
 * Extends DBSearchActivity with view binding, intent extras and thread dispatch. onCreate installs
 * this activity's notifier before init registers the listener, then restores the previous one.
 * setContentView then fires onViewChanged, which binds the fields and calls initActionBar.
 * Overridden methods either post the parent's code to the main thread through handler or run it on
 * BackgroundExecutor, so callers return at once and the parent's work happens later.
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
import android.widget.ListView;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.SearchResponse;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.search.view.KeywordHeaderView;
import com.solbetia.duobao.ui.views.LoadingView;

import me.gujun.android.taggroup.TagGroup;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DBSearchActivity_
        extends DBSearchActivity
        implements HasViews, OnViewChangedListener
{


    /**
     * These three key strings are shared with the intent builder's setters; a mismatch silently
     * drops the extra.
     */
    public final static String EXTRA_FROM_HOME = "extraFromHome";

    public final static String EXTRA_SEARCH_KEY = "extraSearchKey";

    public final static String EXTRA_FROM_OPEN_LINK = "extraFromOpenLink";

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * The handler is bound to the main looper, so every posted runnable runs on the UI thread
     * whichever thread calls it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static DBSearchActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new DBSearchActivity_$IntentBuilder_(fragment);
    }

    public static DBSearchActivity_$IntentBuilder_ intent(Context context) {
        return new DBSearchActivity_$IntentBuilder_(context);
    }

    public static DBSearchActivity_$IntentBuilder_ intent(
            android.support.v4.app.Fragment supportFragment) {
        return new DBSearchActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Runs before super.onCreate while this.viewChangedNotifier is the current notifier, so
     * registerOnViewChangedListener attaches this activity to its own notifier.
     */
    private void init(Bundle savedInstanceState) {
        prefs = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        showLoading();
    }

    /**
     * Copies extras into the parent's fields. A missing key leaves its field unchanged, so an
     * intent carrying only extraSearchKey sets keyword and keeps fromOther and fromMainActivity as
     * they were. A null extras bundle changes nothing.
     */
    private void showLoading() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_FROM_HOME)) {
                fromOther = extras_.getBoolean(EXTRA_FROM_HOME);
            }
            if (extras_.containsKey(EXTRA_SEARCH_KEY)) {
                keyword = extras_.getString(EXTRA_SEARCH_KEY);
            }
            if (extras_.containsKey(EXTRA_FROM_OPEN_LINK)) {
                fromMainActivity = extras_.getBoolean(EXTRA_FROM_OPEN_LINK);
            }
        }
    }

    @Override
    public void showSearchResult(final SearchResponse response, final String keyword) {
        // The parent's showSearchResult runs later on the UI thread, not before this method
        // returns.
        handler.post(new Runnable() {


            @Override
            public void run() {
                DBSearchActivity_.super.showSearchResult(response, keyword);
            }
        }


        );
    }

    @Override
    public void loadHotkeys(final KeywordHeaderView headerView) {
        // The parent's loadHotkeys runs off the UI thread. Any Throwable is handed to the default
        // uncaught-exception handler so it is not lost inside the executor.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {


                    @Override
                    public void execute() {
                        try {
                            DBSearchActivity_.super.loadHotkeys(headerView);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }


        );
    }

    @Override
    public void startSearch(final String keyword, final int loadType) {
        handler.post(new Runnable() {


            @Override
            public void run() {
                DBSearchActivity_.super.startSearch(keyword, loadType);
            }
        }


        );
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById yields null for an id missing from the inflated layout. Only noMoreText is
        // checked before use.
        emptyText = ((TextView) hasViews.findViewById(R.id.is_null_tv));
        resultLayout = ((LinearLayout) hasViews.findViewById(R.id.search_result_layout));
        keywordLayout = ((LinearLayout) hasViews.findViewById(R.id.keyword_layout));
        resultCountText = ((TextView) hasViews.findViewById(R.id.goods_count_tv));
        keywordListView = ((ListView) hasViews.findViewById(R.id.keyword_ListView));
        resultListView = ((ListView) hasViews.findViewById(R.id.search_goods_list));
        tagGroup = ((TagGroup) hasViews.findViewById(R.id.hot_TagGroup));
        noMoreText = ((TextView) hasViews.findViewById(R.id.all_buy_tv));
        loadingView = ((LoadingView) hasViews.findViewById(R.id.loading_view));
        if (noMoreText != null) {
            noMoreText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onAddAllClick();
                }
            });
        }
        // Called after every field above is assigned, so initActionBar can rely on the bound
        // views.
        initActionBar();
    }

    @Override
    public void addItemsToCart(final boolean skipDialog) {
        // Cart work runs on a background thread, with failures forwarded to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {


                    @Override
                    public void execute() {
                        try {
                            DBSearchActivity_.super.addItemsToCart(skipDialog);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }


        );
    }

    @Override
    public void showKeywordPanel() {
        handler.post(new Runnable() {


            @Override
            public void run() {
                DBSearchActivity_.super.showKeywordPanel();
            }
        }


        );
    }

    @Override
    public void searchGoods(final String keyword, final int page) {
        // The search request runs on a background thread. Results are expected to come back
        // through showSearchResult, which posts to the UI thread.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0, "") {


                    @Override
                    public void execute() {
                        try {
                            DBSearchActivity_.super.searchGoods(keyword, page);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }


        );
    }

    @Override
    public void refreshOptionsMenu() {
        handler.post(new Runnable() {


            @Override
            public void run() {
                DBSearchActivity_.super.refreshOptionsMenu();
            }
        }


        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init and super.onCreate so that registration lands on
        // this.viewChangedNotifier. Restoring afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers notifyViewChanged, which calls onViewChanged on the listener
        // registered in init.
        setContentView(R.layout.activity_search);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the platform does not route the back key to onBackPressed, so the first
        // press (repeat count 0) is sent there by hand. The event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < 5) && ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so views are rebound whichever overload is used.
        this.viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replacement intent is read again, so its extras overwrite the fields that were taken
        // from the old one.
        showLoading();
    }


}
