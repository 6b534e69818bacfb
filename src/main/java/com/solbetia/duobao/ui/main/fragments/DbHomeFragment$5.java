/*
 * Pull-to-refresh handler. With a network, it marks a pull refresh, clears loadingMore, reloads
 * page 1 with the current sortType and reloads the menu icon. Without one, it ends the refresh
 * after two seconds.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.os.Handler;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class DbHomeFragment$5 extends PtrDefaultHandler {
    final DbHomeFragment fragment;

    DbHomeFragment$5(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
        // The load-more footer is completed before either branch runs.
        this.fragment.goodsGridView.loadComplete(true);
        if (this.fragment.networkHelper.isNetworkConnected()) {
            this.fragment.pullRefreshing = true;
            this.fragment.loadingMore = false;
            this.fragment.loadGoodsPage(1, this.fragment.sortType, false);
            this.fragment.loadMenuIcon();
            return;
        }
        new Handler().postDelayed(new DbHomeFragment$5$1(this), 2000L);
    }
}
