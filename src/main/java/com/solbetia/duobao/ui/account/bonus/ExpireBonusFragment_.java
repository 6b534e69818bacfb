/*
 * Subclass of ExpireBonusFragment that runs its @AfterViews method through an
 * OnViewChangedNotifier and keeps the root view for lookups. onCreate registers the fragment as a
 * listener on its own notifier. onCreateView stores the root, onViewCreated fires the notifier so
 * initAfterViews runs, and onDestroyView drops the root again.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExpireBonusFragment_ extends ExpireBonusFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private View rootView3;

    private void registerNotifier(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static ExpireBonusFragment_$FragmentBuilder_ builder() {
        return new ExpireBonusFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews view) {
        initAfterViews();
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so every lookup yields
        // null.
        if(rootView3 == null) {
            return null;
        }
        return rootView3.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's notifier, so registerNotifier
        // attaches the listener to it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        rootView3 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView3;
    }

    @Override
    public void onDestroyView() {
        rootView3 = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base class has handled the new view, so initAfterViews runs once for
        // each view creation, and again after the view is recreated.
        notifier.notifyViewChanged((HasViews) this);
    }

}
