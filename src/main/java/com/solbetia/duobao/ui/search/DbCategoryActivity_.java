/*
 * Subclass of DbCategoryActivity that adds view binding, preference setup and threading.
 * handleServerResponse, showCachedCategories and showNetworkError post their superclass call to
 * the main thread, while saveCategories and loadCategories run it on BackgroundExecutor. Each
 * setContentView fires onViewChanged, which binds the views and sets up the action bar.
 */
package com.solbetia.duobao.ui.search;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.CategoryResponse;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.views.ScrollListView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbCategoryActivity_ extends DbCategoryActivity
    implements HasViews, OnViewChangedListener {

    /**
     * This activity is registered here in init_, and the notifier is triggered after every
     * setContentView.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread no matter which thread
     * posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static DbCategoryActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new DbCategoryActivity_$IntentBuilder_(fragment);
    }

    public static DbCategoryActivity_$IntentBuilder_ intent(Context context) {
        return new DbCategoryActivity_$IntentBuilder_(context);
    }

    public static DbCategoryActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new DbCategoryActivity_$IntentBuilder_(fragment);
    }

    /**
     * Runs before super.onCreate, so otherPref can already be used inside the superclass's
     * onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        otherPref = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void handleServerResponse(final CategoryResponse categoryResponse) {
        // Returns at once, and the superclass method runs later on the main thread with the
        // captured response.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbCategoryActivity_.super.handleServerResponse(categoryResponse);
            }
        });
    }

    @Override
    public void showCachedCategories(final List<CategoryResponse.Category> categories) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbCategoryActivity_.super.showCachedCategories(categories);
            }
        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for an id missing from the layout. initActionBar runs only after
        // both fields are assigned.
        networkUnavailableView = ((BaseNetWorkUnAvailableView) hasViews.findViewById(R.id.networkUnavailableView));
        categoryList = ((ScrollListView) hasViews.findViewById(R.id.categoryList));
        initActionBar();
    }

    @Override
    public void showNetworkError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbCategoryActivity_.super.showNetworkError();
            }
        });
    }

    @Override
    public void saveCategories(final CategoryResponse categoryResponse) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DbCategoryActivity_.super.saveCategories(categoryResponse);
                } catch (Throwable e) {
                    // Any Throwable from the superclass call is passed to the default uncaught
                    // exception handler on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadCategories() {
        // The task carries the id "categories" and has no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("categories", 0, "") {
            @Override
            public void execute() {
                try {
                    DbCategoryActivity_.super.loadCategories();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that the registration in init_ lands on
        // viewChangedNotifier_. It is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, and this override still notifies
        // viewChangedNotifier_, which binds the views.
        setContentView(R.layout.db_category_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the first back press is routed to onBackPressed by hand, and the key is
        // still passed on to super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        // Every setContentView variant notifies after the layout is installed, so onViewChanged
        // can find the new views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

}
