/*
 * Load-more listener for the goods grid. It requests pageNumber, which onGoodsLoaded already
 * advanced past the last page, but only while fewer items are shown than goodsResponse.count. For
 * example, 20 shown of 40 fetches the next page, while 40 of 40 ends loading with
 * loadComplete(false).
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.R;
import com.pulltorefresh.loadmore.LoadMoreGridView$OnLoadMoreListener;

class DbHomeFragment$6 implements LoadMoreGridView$OnLoadMoreListener {
    final DbHomeFragment fragment;

    DbHomeFragment$6(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (this.fragment.networkHelper.isNetworkConnected()) {
            if (this.fragment.goodsResponse != null) {
                if (this.fragment.goodsAdapter.getCount() < this.fragment.goodsResponse.count) {
                    this.fragment.loadingMore = true;
                    this.fragment.pullRefreshing = false;
                    this.fragment.loadGoodsPage(this.fragment.pageNumber, this.fragment.sortType, false);
                }
                else {
                    this.fragment.loadingMore = false;
                    this.fragment.goodsGridView.loadComplete(false);
                }
            }
        }
        else {
            // Without a network, the footer is completed and a toast is shown instead of loading.
            this.fragment.goodsGridView.loadComplete(true);
            this.fragment.toastHelper.showShort(R.string.toast_network_disable);
        }
    }
}
