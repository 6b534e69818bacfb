/*
 * Callback the grid invokes when it starts loading the next page.
 */
package com.pulltorefresh.loadmore;

public interface LoadMoreGridView$OnLoadMoreListener {
    void onLoadMore();
}
