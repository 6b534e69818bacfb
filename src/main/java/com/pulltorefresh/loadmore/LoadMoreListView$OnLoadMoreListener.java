/*
 * Callback the list invokes when it starts loading the next page.
 */
package com.pulltorefresh.loadmore;

public interface LoadMoreListView$OnLoadMoreListener {
    void onLoadMore();
}
