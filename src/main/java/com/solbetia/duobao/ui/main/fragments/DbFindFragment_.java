/*
 * Subclass of DbFindFragment that binds its title and web view once the view exists. onCreate
 * registers the fragment on its own notifier, and onCreateView keeps the root view. onViewCreated
 * then fires the notifier, which calls onViewChanged to look up views in that root and run
 * initViews.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.base.BaseWebViewItem;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbFindFragment_
        extends DbFindFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Null before onCreateView and after onDestroyView; findViewById reads through it.
     */
    private View rootView5;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static DbFindFragment_$FragmentBuilder_ builder() {
        return new DbFindFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The titleView field is bound to the titleText id.
        titleView = ((TextView) hasViews.findViewById(R.id.titleText));
        webView = ((BaseWebViewItem) hasViews.findViewById(R.id.webView));
        // Runs after both fields are set, because initViews uses them.
        initViews();
    }

    @Override
    public View findViewById(int i) {
        if (rootView5 == null) {
            return null;
        }
        return rootView5.findViewById(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in registerViewListener goes to the current notifier, so
        // viewNotifier is swapped in around it and the previous one is restored afterwards.
        OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView5 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView5;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that lookups after teardown return null.
        rootView5 = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

}
