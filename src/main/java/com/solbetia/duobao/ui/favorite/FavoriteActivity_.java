/*
 * Subclass of FavoriteActivity that binds its views and moves its work onto the right threads.
 * onCreate installs its own view-changed notifier while the parent's onCreate runs, then inflates
 * activity_favorite. Every setContentView fires that notifier, which calls onViewChanged to look
 * up the views into the parent's fields, attach the go-home click and call initActionBar.
 * loadFavorites and removeFavorite run the parent's versions on BackgroundExecutor.
 * onFavoritesLoaded, onItemRemoved and showLoading re-post the parent's versions onto the main
 * thread, so background work can call them directly.
 */
package com.solbetia.duobao.ui.favorite;

import android.content.Context;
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
import com.solbetia.duobao.requests.FavoriteOperHandler;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteActivity_ extends FavoriteActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * This activity registers as the only listener on this notifier, so each notify reassigns all
     * the view fields.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Posting through this main-looper handler runs the call on the UI thread on a later loop
     * pass, even when the caller is already on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static FavoriteActivity_$IntentBuilder_ newIntentBuilder(android.app.Fragment fragment_)
    {
        return (new FavoriteActivity_$IntentBuilder_(fragment_));
    }

    public static FavoriteActivity_$IntentBuilder_ newIntentBuilder(Context context_)
    {
        return (new FavoriteActivity_$IntentBuilder_(context_));
    }

    public static FavoriteActivity_$IntentBuilder_ newIntentBuilder(android.support.v4.app.Fragment supportFragment_)
    {
        return (new FavoriteActivity_$IntentBuilder_(supportFragment_));
    }

    /**
     * The listener goes onto whichever notifier is current; onCreate makes that
     * viewChangedNotifier_ before calling this.
     */
    private void registerViewChangedListener(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void removeFavorite(final int position)
    {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    // FavoriteActivity_.super reaches the parent's body directly, so the call does
                    // not loop back into this override and dispatch again.
                    FavoriteActivity_.super.removeFavorite(position);
                } catch (Throwable e) {
                    // A throw inside the executor is passed to the default uncaught-exception
                    // handler, so it surfaces as an uncaught error instead of vanishing inside the
                    // task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(task_);
    }

    public void onFavoritesLoaded(final FavoriteOperHandler.FavoriteData favoriteData, final boolean isInit)
    {
        handler_.post(new Runnable() {
            public void run() {
                FavoriteActivity_.super.onFavoritesLoaded(favoriteData, isInit);
            }
        });
    }

    public void onItemRemoved(final FavoriteOperHandler.Result operHandlerResult, final int position)
    {
        handler_.post(new Runnable() {
            public void run() {
                FavoriteActivity_.super.onItemRemoved(operHandlerResult, position);
            }
        });
    }

    public void onViewChanged(HasViews hasViews)
    {
        // findViewById returns null for an id missing from the layout, and the field is then left
        // null.
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.default_empty_panel));
        emptyText = ((TextView) hasViews.findViewById(R.id.message));
        networkUnavailableView = ((BaseNetWorkUnAvailableView) hasViews.findViewById(R.id.networkUnavailableView));
        loadingView = ((LoadingView) hasViews.findViewById(R.id.loadingView));
        refreshLayout = ((PtrGifFrameLayout) hasViews.findViewById(R.id.pcfl));
        listView = ((ListView) hasViews.findViewById(R.id.lv_content));
        View view = hasViews.findViewById(R.id.btn_goHome);
        // The go-home button is optional, so the click is wired only when the layout contains it.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onGoHomeClick();
                }
            });
        }
        // initActionBar runs after every field is assigned, and it runs again each time the
        // content view is set.
        initActionBar();
    }

    public void loadFavorites(final boolean isInit)
    {
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    FavoriteActivity_.super.loadFavorites(isInit);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(task_);
    }

    public void showLoading()
    {
        handler_.post(new Runnable() {
            public void run() {
                FavoriteActivity_.super.showLoading();
            }
        });
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The swap makes anything that registers during the parent's onCreate attach to this
        // activity's notifier; the old notifier is restored straight after, so later registrations
        // elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content view is set only after super.onCreate returns, so the view fields are still
        // null while the parent's onCreate runs.
        setContentView(R.layout.activity_favorite);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below SDK 5, the first non-repeated Back press is routed to onBackPressed here; newer
        // versions leave Back handling to the framework.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three overloads notify only after the parent has set the content, so the lookups find
     * the new views.
     */
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

}
