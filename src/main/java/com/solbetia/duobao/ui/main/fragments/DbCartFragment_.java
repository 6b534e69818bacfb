/*
 * Subclass of DbCartFragment that binds the cart screen's views and click handlers and moves
 * chosen parent methods onto other threads. onCreate registers the fragment with its own
 * OnViewChangedNotifier, and onCreateView stores the root view. onViewCreated then fires the
 * notifier, which calls onViewChanged to look up views through that root and run initViews.
 * checkCart, reloadCart and deleteCheckedCarts run the parent logic as background tasks.
 * onCheckCartFinished, showToast and refreshList are posted to the main thread, so work started in
 * the background can report back to the UI.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.otto.CheckRefreshCartEvent;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbCartFragment_
        extends DbCartFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Root view returned by the parent's onCreateView; every view lookup goes through it, and it
     * is null before creation and after onDestroyView.
     */
    private View rootView4;
    /**
     * Per-fragment notifier that holds this fragment as its listener from onCreate until it fires
     * in onViewCreated.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread no matter which
     * thread calls the posting method.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void registerViewListener(Bundle savedInstanceState) {
        // The static registration goes to whichever notifier is current, so this must run while
        // onCreate has viewNotifier swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns a fresh builder on each call; the fragment it builds is this subclass, not the bare
     * parent.
     */
    public static DbCartFragment_$FragmentBuilder_ builder() {
        return new DbCartFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null when its id is not found under the stored root view.
        editBar = ((RelativeLayout) hasViews.findViewById(R.id.editBar));
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        countText = ((TextView) hasViews.findViewById(R.id.countText));
        normalBar = ((RelativeLayout) hasViews.findViewById(R.id.normalBar));
        selectedCountText = ((TextView) hasViews.findViewById(R.id.selectedCountText));
        totalText = ((TextView) hasViews.findViewById(R.id.totalText));
        refreshLayout = ((PtrGifFrameLayout) hasViews.findViewById(R.id.refreshLayout));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.emptyView));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        editButton = ((TextView) hasViews.findViewById(R.id.editButton));
        selectAllButton = ((ImageButton) hasViews.findViewById(R.id.selectAllButton));
        cartContent = ((RelativeLayout) hasViews.findViewById(R.id.cartContent));
        // Home, delete and buy are looked up only to attach listeners, and get one only when the
        // layout contains them.
        View view1 = hasViews.findViewById(R.id.homeButton);
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onHomeClick();
                }
            });
        }
        View view2 = hasViews.findViewById(R.id.deleteButton);
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteClick();
                }
            });
        }
        View view3 = hasViews.findViewById(R.id.buyButton);
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBuyClick();
                }
            });
        }
        // Edit and select-all reuse the fields bound above, so they get listeners only if those
        // lookups found a view.
        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditClick();
                }
            });
        }
        if (selectAllButton != null) {
            selectAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSelectAllClick();
                }
            });
        }
        // Called last so initViews sees every field and listener bound above.
        initViews();
    }

    @Override
    public void checkCart(final boolean refresh) {
        // Runs the parent's checkCart off the UI thread; tasks sharing the serial "cart", such as
        // reloadCart, run one after another rather than at the same time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "cart") {
            @Override
            public void execute() {
                try {
                    DbCartFragment_.super.checkCart(refresh);
                } catch (Throwable localThrowable) {
                    // Any throwable from the parent's work is handed to the default
                    // uncaught-exception handler along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }

    @Override
    public void onCheckCartFinished(final boolean hasNew, final boolean jumpToOrder) {
        // Posted even when called on the main thread, so the parent's method runs on a later turn
        // of the message loop, after the caller returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbCartFragment_.super.onCheckCartFinished(hasNew, jumpToOrder);
            }
        });
    }

    @Override
    public void showToast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbCartFragment_.super.showToast(msg);
            }
        });
    }

    @Override
    @Subscribe
    public void checkCartEvent(CheckRefreshCartEvent localCheckCartEvent) {
        // Marked @Subscribe here so that an Otto bus this object is registered on delivers each
        // CheckRefreshCartEvent to the parent's handler.
        super.checkCartEvent(localCheckCartEvent);
    }

    @Override
    public void reloadCart() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "cart") {
            @Override
            public void execute() {
                try {
                    DbCartFragment_.super.reloadCart();
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }

    @Override
    public View findViewById(int i) {
        // Returns null before onCreateView or after onDestroyView, which is why onViewChanged must
        // run only after the root is stored.
        if (rootView4 == null) {
            return null;
        }
        return rootView4.findViewById(i);
    }

    @Override
    public void refreshList() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DbCartFragment_.super.refreshList();
            }
        });
    }

    @Override
    public void deleteCheckedCarts() {
        // Unlike checkCart and reloadCart, this task is not given the "cart" serial, so it is not
        // queued behind them.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DbCartFragment_.super.deleteCheckedCarts();
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier and keeps the previous one so it can be restored after
        // super.onCreate.
        OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that listeners registered later by other code do not
        // land on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored before onViewCreated, whose lookups read rootView4.
        rootView4 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView4;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so lookups after the view is torn down return null instead of reaching the
        // old hierarchy.
        rootView4 = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated; the notifier calls onViewChanged here, binding
        // the views and then calling initViews.
        viewNotifier.notifyViewChanged(this);
    }

}
