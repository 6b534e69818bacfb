/*
 * Fragment base that supplies the error, progress and empty views to the state handling in
 * ExFragment. The error view's reload button calls initStates, which subclasses override to reload
 * their data.
 */
package com.solbetia.duobao.ui.base;

import android.view.LayoutInflater;
import android.view.View;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.base.state.ExFragment;

public class BaseFragment extends ExFragment {

    /**
     * Empty here, so reload does nothing unless a subclass overrides it.
     */
    public void initStates() {

    }

    @Override
    public View createErrorView(LayoutInflater inflater) {
        View errorView = inflater.inflate(R.layout.view_error, null);
        errorView.findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initStates();
            }
        });
        return errorView;
    }

    @Override
    public View createProgressView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_progress, null);
    }

    @Override
    public View createEmptyView(LayoutInflater inflater) {
        // Defers to the parent, so the empty view is ExFragment's own.
        return super.createEmptyView(inflater);
    }
}
