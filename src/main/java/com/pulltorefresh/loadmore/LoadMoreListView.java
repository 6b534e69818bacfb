/*
 * List whose footer drives paging. When scrolling stops with the last position visible, or when
 * the footer text is tapped in its tap-to-load state, onLoadMore switches the footer to loading
 * and calls the listener. The caller answers with loadComplete, choosing between a tap-to-load
 * footer and an end footer. isLoading and hasMore carry the state between these steps, and the
 * list listens to its own scroll events while keeping any outside scroll listener aside.
 */
package com.pulltorefresh.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private static final String TAG = "LoadMoreListView";

    private AbsListView.OnScrollListener scrollListener;
    /**
     * This may be null; onLoadMore still shows the loading footer but tells no one.
     */
    private LoadMoreListView$OnLoadMoreListener loadMoreListener;

    private LayoutInflater inflater;
    private LinearLayout footerView;
    private ProgressBar progressBar;
    private TextView loadMoreText;

    private boolean isLoading = false;
    private boolean hasMore = true;

    public LoadMoreListView(Context context) {
        super(context);
        this.initView(context);
    }


    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }


    /**
     * It is package-private and final, so loads start from scrolling, from the footer, or from
     * code in this package.
     */
    final void onLoadMore() {
        Log.d(TAG, "onLoadMore");
        this.showLoading();
        if (this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore();
        }
    }

    private void initView(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (LinearLayout) this.inflater.inflate(R.layout.loadmore_default_footer, this, false);
        this.progressBar = (ProgressBar) footerView.findViewById(R.id.loadmore_default_footer_progressbar);
        this.loadMoreText = (TextView) footerView.findViewById(R.id.loadmore_default_footer_tv);
        // INVISIBLE rather than GONE, so the footer row keeps its height before the first load.
        this.footerView.setVisibility(View.INVISIBLE);
        setFooterBackgroundColor(Color.WHITE);
        this.addFooterView(footerView);
        // This calls ListView's own setter, since the override below only records an outside
        // listener.
        super.setOnScrollListener(this);
    }


    private void showLoading() {
        this.footerView.setVisibility(View.VISIBLE);
        isLoading = true;
        this.loadMoreText.setText(getContext().getString(R.string.ptr_bottom_load_more));
        this.progressBar.setVisibility(View.VISIBLE);
        this.loadMoreText.setOnClickListener(null);
    }

    private void showClickToLoad() {
        this.footerView.setVisibility(View.VISIBLE);
        // Restores hasMore, so reaching the bottom after a tap-to-load footer triggers a load
        // again.
        hasMore = true;
        this.loadMoreText.setText(getContext().getString(R.string.ptr_click_load_more));
        this.progressBar.setVisibility(View.GONE);
        this.loadMoreText.setOnClickListener(footerClickListener);
    }

    private void showEnd() {
        this.footerView.setVisibility(View.VISIBLE);
        // Once hasMore is false, only a later showClickToLoad turns automatic loading back on, and
        // this footer has no click handler.
        hasMore = false;
        this.loadMoreText.setText(getContext().getString(R.string.ptr_bottom_text));
        this.progressBar.setVisibility(View.GONE);
        this.loadMoreText.setOnClickListener(null);
    }

    public void setFooterBackgroundColor(int color) {
        if (footerView != null) {
            footerView.setBackgroundColor(color);
        }
    }

    public void setOnLoadMoreListener(LoadMoreListView$OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * This answers each onLoadMore by clearing isLoading before switching footers; without it no
     * later load starts.
     */
    public void loadComplete(boolean hasMore) {
        this.isLoading = false;
        if (hasMore) {
            showClickToLoad();
        } else {
            showEnd();
        }
    }

    public void setFooterVisibility(int visibility) {
        this.footerView.setVisibility(visibility);
    }

    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isLoading) {
                onLoadMore();
            }
        }
    };


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // getCount includes the footer because ListView wraps the adapter together with its
            // footer views. With 20 rows plus the footer the count is 21, and the footer at
            // position 20 gives 20 + 1 == 21.
            if (view.getLastVisiblePosition() + 1 == view.getCount()) {
                if (hasMore && !isLoading) {
                    onLoadMore();
                }
            }
        }
        // Outside listeners get every state change, whether or not a load was started.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

}
