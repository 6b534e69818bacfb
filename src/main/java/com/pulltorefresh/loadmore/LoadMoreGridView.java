/*
 * Grid with a footer that pages in more data. When scrolling stops at the last item, or when the
 * footer text is tapped, onLoadMore shows the loading footer and notifies the listener. The caller
 * then reports back through loadComplete, which shows either a tap-to-load footer or an end
 * footer. isLoading blocks a second request until loadComplete, and hasMore stops automatic
 * loading once the end is shown. The grid listens to its own scroll events and keeps any outside
 * listener apart.
 */
package com.pulltorefresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class LoadMoreGridView extends GridViewWithHeaderAndFooter implements AbsListView.OnScrollListener {
    private static final String TAG = "LoadMoreGridView";
    /**
     * The outside listener set through setOnScrollListener, which receives only the state changes
     * forwarded from onScrollStateChanged.
     */
    private AbsListView.OnScrollListener scrollListener;
    private LoadMoreGridView$OnLoadMoreListener loadMoreListener;
    private LayoutInflater inflater;
    private LinearLayout footerView;
    private ProgressBar progressBar;
    private TextView loadMoreText;
    /**
     * True from showLoading until loadComplete; while it is set, neither scrolling nor the footer
     * starts another load.
     */
    private boolean isLoading = false;
    /**
     * Starts true so the first scroll to the bottom loads; showEnd clears it and showClickToLoad
     * sets it again.
     */
    private boolean hasMore = true;

    public LoadMoreGridView(Context context) {
        super(context);
        this.initView(context);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    private void initView(Context context) {
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.footerView = (LinearLayout)this.inflater.inflate(R.layout.loadmore_default_footer, this, false);
        this.progressBar = (ProgressBar)this.footerView.findViewById(R.id.loadmore_default_footer_progressbar);
        this.loadMoreText = (TextView)this.footerView.findViewById(R.id.loadmore_default_footer_tv);
        // The footer starts hidden (8 is View.GONE) and first appears when a load begins.
        this.footerView.setVisibility(8);
        // -1 is 0xFFFFFFFF, which is opaque white.
        this.setFooterBackgroundColor(-1);
        this.addFooterView(this.footerView);
        // This calls the superclass directly because the override below only stores an outside
        // listener and would never attach this grid.
        super.setOnScrollListener(this);
    }

    private void showLoading() {
        this.footerView.setVisibility(0);
        this.isLoading = true;
        this.loadMoreText.setText(this.getContext().getString(R.string.ptr_bottom_load_more));
        this.progressBar.setVisibility(0);
        // Clearing the click listener stops taps from requesting another page while a load runs.
        this.loadMoreText.setOnClickListener((OnClickListener)null);
    }

    private void showClickToLoad() {
        this.footerView.setVisibility(0);
        this.hasMore = true;
        this.loadMoreText.setText(this.getContext().getString(R.string.ptr_click_load_more));
        this.progressBar.setVisibility(8);
        this.loadMoreText.setOnClickListener(this.footerClickListener);
    }

    private void showEnd() {
        this.footerView.setVisibility(0);
        this.hasMore = false;
        this.loadMoreText.setText(this.getContext().getString(R.string.ptr_bottom_text));
        this.progressBar.setVisibility(8);
        this.loadMoreText.setOnClickListener((OnClickListener)null);
    }

    public void setOnLoadMoreListener(LoadMoreGridView$OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Call this once for each onLoadMore; until then isLoading stays true and no further load
     * starts.
     */
    public void loadComplete(boolean hasMore) {
        this.isLoading = false;
        if(hasMore) {
            this.showClickToLoad();
        } else {
            this.showEnd();
        }

    }

    public void setFooterBackgroundColor(int color) {
        if(this.footerView != null) {
            this.footerView.setBackgroundColor(color);
        }

    }

    public void setFooterVisibility(int visibility) {
        this.footerView.setVisibility(visibility);
    }

    private OnClickListener footerClickListener = new OnClickListener() {
        public void onClick(View v) {
            if(!LoadMoreGridView.this.isLoading) {
                LoadMoreGridView.this.onLoadMore();
            }

        }
    };

    public void onLoadMore() {
        Log.d("LoadMoreGridView", "onLoadMore");
        this.showLoading();
        if(this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore();
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops (state 0 is idle) with the last position showing: a last
        // visible position of 29 with a count of 30 gives 29 + 1 == 30. hasMore and isLoading stop
        // it from firing after the end or during a load.
        if(scrollState == 0 && view.getLastVisiblePosition() + 1 == view.getCount() && this.hasMore && !this.isLoading) {
            this.onLoadMore();
        }

        if(this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
