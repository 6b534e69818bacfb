package com.solbetia.duobao.ui.main.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BannerResponse;
import com.solbetia.duobao.beans.goods.GoodsResponse;
import com.solbetia.duobao.components.otto.UpdateWinnerNoticeMsgEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbHomeFragment_ extends DbHomeFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());
    private View rootView1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        rootView1 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        rootView1 = null;
        super.onDestroyView();
    }

    public static DbHomeFragment_$FragmentBuilder_ builder() {
        return new DbHomeFragment_$FragmentBuilder_();
    }

    @Override
    public View findViewById(int id) {
        return (rootView1 == null) ? null : rootView1.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view1 = hasViews.findViewById(R.id.action_search);
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DbHomeFragment_.this.onHeaderButtonClick(view);
                }
            });
        }
        View view2 = hasViews.findViewById(R.id.action_search_category);
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DbHomeFragment_.this.onHeaderButtonClick(view);
                }
            });
        }
        onViewsCreated();
    }

    @Override
    public void loadGoodsPage(final int pageNum, final int sortType, final boolean changeTab) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("loadGoodsBackground", 0, "") {
            @Override
            public void execute() {
                try {
                    DbHomeFragment_.super.loadGoodsPage(pageNum, sortType, changeTab);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadAnnounced() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DbHomeFragment_.super.loadAnnounced();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadMenuIcon() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("loadBannerMenuIcon", 0, "") {
            @Override
            public void execute() {
                try {
                    DbHomeFragment_.super.loadMenuIcon();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onGoodsLoaded(final GoodsResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbHomeFragment_.super.onGoodsLoaded(response);
            }
        });
    }

    @Override
    public void showLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbHomeFragment_.super.showLoading();
            }
        });
    }

    @Override
    public void setWinnerNoticeVisible(final boolean isVisible) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbHomeFragment_.super.setWinnerNoticeVisible(isVisible);
            }
        });
    }

    @Override
    public void startAnnouncedRotation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbHomeFragment_.super.startAnnouncedRotation();
            }
        });
    }

    @Override
    public void updateAnnouncedRotation(final boolean isInBackground) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbHomeFragment_.super.updateAnnouncedRotation(isInBackground);
            }
        });
    }

    @Override
    public void showBanners(final BannerResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbHomeFragment_.super.showBanners(response);
            }
        });
    }

    @Override
    public void showMenuIcon() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbHomeFragment_.super.showMenuIcon();
            }
        });
    }

    @Override
    @Subscribe
    public void updateWinnerNoticeEvent(UpdateWinnerNoticeMsgEvent updateWinnerNoticeMsgEvent) {
        super.updateWinnerNoticeEvent(updateWinnerNoticeMsgEvent);
    }
}
