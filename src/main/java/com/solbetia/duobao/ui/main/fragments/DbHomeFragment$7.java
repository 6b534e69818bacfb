/*
 * Scroll listener for the goods grid. Each change of scroll state asks updateViewSwitcher to stop
 * or restart the banner rotation, depending on whether the banner is still on screen.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.util.Log;
import android.widget.AbsListView;

class DbHomeFragment$7 implements AbsListView.OnScrollListener {
    final DbHomeFragment fragment;

    DbHomeFragment$7(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        Log.d("ViewSwitcher", "scroll---");
        this.fragment.updateViewSwitcher();
    }
}
