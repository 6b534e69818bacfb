/*
 * Subclass that connects DbUserFragment to Android: it inflates fragment_main_user, creates the
 * AccountPref_ preferences in onCreate, and once the view is created finds the grid, attaches its
 * click listener, then calls onViewsReady. Methods the parent marks @Background are re-routed to
 * BackgroundExecutor tasks, and those marked @UiThread are posted to a main-looper handler, so
 * callers return at once and the work runs later. builder() creates instances with arguments
 * through FragmentBuilder_.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.otto.UpdateFeedbackEvent;
import com.solbetia.duobao.prefs.AccountPref_;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbUserFragment_
    extends DbUserFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Registers this fragment with whichever notifier is current; onCreate installs
     * viewChangedNotifier_ first, so the listener lands there and fires from onViewCreated.
     */
    private void initAccountPref(Bundle savedInstanceState) {
        accountPref = new AccountPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static DbUserFragment_.FragmentBuilder_ builder() {
        return new DbUserFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every view creation; onViewsReady follows the lookup so the parent sees gridView
        // set and the click listener in place.
        gridView = ((GridViewWithHeaderAndFooter) hasViews.findViewById(R.id.gridView));
        if (gridView != null) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid's raw position is passed unchanged to onMenuItemClick.
                    onMenuItemClick(position);
                }

            }
            );
        }
        onViewsReady();
    }

    @Override
    public void loadMenuFromServer() {
        // Empty id, zero delay and empty serial, so the task is queued at once and not serialized
        // with other tasks. Any Throwable goes to the default uncaught-exception handler instead
        // of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DbUserFragment_.super.loadMenuFromServer();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updateMenuUi() {
        // Posting returns at once, so the sort and adapter update happen on the main thread after
        // the background load has returned.
        handler_.post(new Runnable() {


            public void run() {
                DbUserFragment_.super.updateMenuUi();
            }

        }
        );
    }

    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so view lookups at those times find
        // nothing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void refreshUserInfo() {
        // Same hand-off as loadMenuFromServer: onResume and MainActivity call this on the UI
        // thread, while the fetch runs on the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DbUserFragment_.super.refreshUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void checkGiftGuide() {
        handler_.post(new Runnable() {


            public void run() {
                DbUserFragment_.super.checkGiftGuide();
            }

        }
        );
    }

    @Override
    public void refreshTopHead() {
        handler_.post(new Runnable() {


            public void run() {
                DbUserFragment_.super.refreshTopHead();
            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap initAccountPref so its registration goes to this fragment's notifier;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initAccountPref(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default returns null, so the layout is inflated here without attaching it to
        // the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_user, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown, so findViewById returns null from then on.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which does the view lookup and then onViewsReady.
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void showGiftGuide() {
        // The 300 ms delay matches the @UiThread(delay = 300) on the parent method.
        handler_.postDelayed(new Runnable() {


            public void run() {
                DbUserFragment_.super.showGiftGuide();
            }

        }, 300);
    }

    @Override
    @Subscribe
    public void updateFeedbackEvent(UpdateFeedbackEvent event) {
        super.updateFeedbackEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder
    {

        public DbUserFragment build() {
            // Builds the subclass, so the view hookup and thread hand-offs are present, with the
            // collected arguments attached.
            DbUserFragment_ fragment_ = new DbUserFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
