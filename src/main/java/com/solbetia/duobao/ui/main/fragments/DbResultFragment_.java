/*
 * Binds the views and dispatches the threaded calls for DbResultFragment. onCreate registers this
 * fragment for view-change notices, and once the view exists, onViewCreated triggers
 * onViewChanged. That method looks up the four views by id and calls initViews. fetchPage is
 * re-run on a background executor, while showLoading, showResponse and hideLoading are posted to
 * the main looper, so the parent's code for each runs on the thread it expects.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;
import com.solbetia.duobao.components.otto.LatestAnnouncedEvent;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.pulltorefresh.loadmore.LoadMoreGridView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbResultFragment_ extends DbResultFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());
    private View rootView7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around super.onCreate, so the registration below lands on
        // this fragment's own notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept so findViewById can search it; onDestroyView clears it.
        rootView7 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView7;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the view exists, so the lookups in onViewChanged can find their views.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        rootView7 = null;
        super.onDestroyView();
    }

    public static DbResultFragment_$FragmentBuilder_ builder() {
        return new DbResultFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        gridView = (LoadMoreGridView) finder.findViewById(R.id.gridView);
        loadingView = (LoadingView) finder.findViewById(R.id.loadingView);
        titleView = (TextView) finder.findViewById(R.id.title);
        refreshLayout = (PtrGifFrameLayout) finder.findViewById(R.id.fragment_db_refresh_layout);
        // Runs after all four fields are set, because initViews uses them directly.
        initViews();
    }

    @Override
    public void fetchPage(final int index, final boolean refresh, final boolean loadMore) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DbResultFragment_.super.fetchPage(index, refresh, loadMore);
                } catch (Throwable e) {
                    // Anything thrown by the fetch is passed to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The body is always queued, even when called on the main thread, so it runs in a later
        // message.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbResultFragment_.super.showLoading();
            }
        });
    }

    @Override
    public void showResponse(final GoodsLatestAnnouncedResponse response, final boolean refresh, final boolean loadMore) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Inside, hideLoading posts again, so the loading view is hidden only after the
                // rest of showResponse has run.
                DbResultFragment_.super.showResponse(response, refresh, loadMore);
            }
        });
    }

    @Override
    public void hideLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbResultFragment_.super.hideLoading();
            }
        });
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (rootView7 == null) ? null : rootView7.findViewById(id);
    }

    @Override
    @Subscribe
    public void latestAnnouncedEvent(LatestAnnouncedEvent event) {
        super.latestAnnouncedEvent(event);
    }
}
