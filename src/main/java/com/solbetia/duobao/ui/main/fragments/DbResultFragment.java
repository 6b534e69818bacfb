/*
 * Shows announced goods in a grid that supports pull-to-refresh and load-more. After the views are
 * bound, initViews injects the dependencies, hands the static item list to the adapter and
 * requests page 1. fetchPage runs off the main thread: it builds a request from the last response,
 * stores the result and passes it to showResponse. On the main thread, showResponse appends the
 * items, advances pageNum and stops the indicator through finishLoading. Bus events are received
 * only between onResume and onPause, and they trigger a fresh page-1 load when an item's result
 * time changes.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse.Item;
import com.solbetia.duobao.components.otto.LatestAnnouncedEvent;
import com.solbetia.duobao.components.otto.UpdateWinnerNoticeMsgEvent;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.LatestAnnouncedHttpHandler;
import com.solbetia.duobao.requests.LatestAnnouncedHttpHandler.Request;
import com.solbetia.duobao.ui.base.BaseFragment;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.MainActivity;
import com.solbetia.duobao.ui.main.adapter.ResultGoodsAdapter;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.pulltorefresh.loadmore.LoadMoreGridView;
import com.pulltorefresh.loadmore.LoadMoreGridView$OnLoadMoreListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class DbResultFragment extends BaseFragment {

    /**
     * Static, so the page number and the collected items outlive any one fragment instance; after
     * a successful refresh it becomes 2, and each later successful load adds one.
     */
    static int pageNum = 1;
    private static List<Item> resultItems = new ArrayList<>();


    /**
     * -1 means no announced event has been handled yet; otherwise it holds the checked item's
     * result_time divided by 1000.
     */
    private static long lastResultTime = -1;
    private static int forceCount = 0;

    @ViewById
    TextView titleView;

    @ViewById
    LoadMoreGridView gridView;

    @ViewById
    PtrGifFrameLayout refreshLayout;

    @ViewById
    LoadingView loadingView;

	@Inject
    LatestAnnouncedHttpHandler announcedHandler;

	@Inject
    ResultGoodsAdapter adapter;

    @Inject
    ActivityHelper activityHelper;

    @Inject
    NetworkHelper networkHelper;

    @Inject @Named("any")
    Bus bus;

    @Inject
    ToastHelper toastHelper;

    @Inject
    UmAgent umAgent;

    /**
     * Starts as an empty response, not null, so the first request is filled from its default
     * fields; fetchPage later replaces it with whatever the handler returned, null included.
     */
    GoodsLatestAnnouncedResponse latestResponse = new GoodsLatestAnnouncedResponse();

    Logger logger = Logger.getLogger(getClass().getSimpleName());


    /**
     * Set only by showLoading, so hideLoading restores the grid only when the loading view was
     * actually shown.
     */
    private boolean loading = false;

    /**
     * Request fields come from the previous response. last_time is the result_time of its last
     * item, or 0 when the list is null or empty. When latestResponse is null, a bare Request is
     * returned.
     */
    @NonNull
    private Request buildRequest(int pageNum) {
        Request req;
        if(latestResponse ==null) {
            req = new Request();
        } else {
            req = new Request();
            req.count= latestResponse.count;
            if(latestResponse.list!=null&&latestResponse.list.length > 0) {
                // Example: for a three-item list this is list[2].result_time.
                req.last_time = latestResponse.list[latestResponse.list.length - 1].result_time;
            } else {
                req.last_time = 0;
            }
            req.page_num = pageNum;
        }
        return req;
    }

    /**
     * Called after every attempt, including offline ones, to stop the indicator the request came
     * from. Example: count 20 with 20 adapter items calls loadComplete(false), while count 20 with
     * 12 items calls loadComplete(true). A null response or a count of 0 also gives true.
     */
    final void finishLoading(boolean refresh, boolean loadMore) {
        if(refresh)
            refreshLayout.refreshComplete();
        if(loadMore) {
            // no more pages once the adapter holds every announced item
            if(latestResponse !=null&&latestResponse.count>0&&latestResponse.count==adapter.getCount()) {
                gridView.loadComplete(false);
            }
            else {
                gridView.loadComplete(true);
            }
        }
    }

	/**
	 * The host must be a MainActivity; with any other activity the cast throws.
	 */
	private void injectDependencies() {
		((MainActivity) getActivity()).getObjectGraph().inject(this);
	}

    private void setListeners() {
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                gridView.loadComplete(true);
                if(networkHelper.isNetworkConnected()) {
                    fetchPage(1, true, false);
                } else {
                    // Offline, no request is made: the list is redrawn as it is, the pull
                    // indicator ends at once and a toast is shown.
                    adapter.notifyDataSetChanged();
                    finishLoading(true, false);
                    toastHelper.showShort(R.string.refresh_without_network);
                }
            }

        });
        gridView.setOnLoadMoreListener(new LoadMoreGridView$OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(networkHelper.isNetworkConnected()) {
                    // Uses the static pageNum, which showResponse advanced after the previous
                    // successful page.
                    fetchPage(pageNum,false,true);
                } else {
                    adapter.notifyDataSetChanged();
                    finishLoading(false, true);
                    toastHelper.showShort(R.string.refresh_without_network);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // Positions at or past the adapter count are ignored, so only real goods items
                // open the detail screen.
                if (position < adapter.getCount()) {
                    final Item item = adapter.getGoodsItem(position);
                    Intent intent = GoodsDetailActivity_.intentBuilder(getActivity()).goodsId(item.goods_id).goodsPeriod(item.goods_period).get();
                    activityHelper.startActivityWithTransition(getActivity(), intent, itemView);
                }
            }
        });
        // The two true flags pause image loading while the grid scrolls and while it flings.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(),true,true);
        gridView.setOnScrollListener(listener);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_db_result, null);
    }

    @Override
    public void initStates() {
        // Unlike initViews, an offline start here shows neither the error view nor the content.
        if(networkHelper.isNetworkConnected()) {
            showContent(false);
            fetchPage(1, true, false);
        }
    }

    /**
     * The loading view appears only while the adapter is empty, so refreshing a filled list keeps
     * it visible. The request's page comes from index, and its other fields come from the response
     * stored by the previous call.
     */
    @Background
    void fetchPage(int index, boolean refresh, boolean loadMore) {
        if (adapter != null && adapter.getCount() == 0) {
            showLoading();
        }
        final Request req = buildRequest(index);
        GoodsLatestAnnouncedResponse result = announcedHandler.fetchLatestAnnounced(req);
        // Stored before showResponse, so finishLoading and the next buildRequest both see this
        // result.
        this.latestResponse = result;
        showResponse(result, refresh, loadMore);
    }

    @UiThread
    void showResponse(GoodsLatestAnnouncedResponse response, boolean refresh, boolean loadMore) {
        hideLoading();
        // Success needs a non-null response, a ret other than 0 and a list. Anything else counts
        // as failure, and the error view is shown only when no items are held yet.
        if (response != null && response.ret!=0&&response.list!= null) {
            bus.post(new UpdateWinnerNoticeMsgEvent());
            // Example: a refresh sets 1 and the increment gives 2, so the next load-more asks for
            // page 2; a load-more from page 2 leaves 3.
            if(refresh)
                pageNum = 1;
            pageNum ++;
            if(refresh)
                resultItems.clear();
            for(Item item : response.list) {
                // remaining time is scaled by 1000 and turned into an absolute timestamp
                item.remain_time *= 1000;
                // Example: a remain_time of 45 becomes 45000, and with the clock at T the absolute
                // time becomes T+45000.
                item.absolute_result_time = item.remain_time+System.currentTimeMillis();
                resultItems.add(item);
            }
            adapter.notifyDataSetChanged();

        } else { // failed
            if(resultItems.size()==0) {
                showError(false);
            }
        }
        // Runs on failure too, so the pull or load-more indicator stops either way.
        finishLoading(refresh, loadMore);
    }


    /**
     * The first event with a valid position always refreshes and records the time. Example: with
     * 1700 stored, a result_time of 1700999 also gives 1700, so nothing reloads, while 1701000
     * gives 1701 and reloads. Events whose position is not below the adapter count are ignored.
     */
    void handleAnnouncedEvent(LatestAnnouncedEvent event) {
        logger.debug("httpGet Otto event-- LatestAnnouncedEvent pos= " + event.issueNumber);
        int pos = event.issueNumber;
        if(pos < (adapter.getCount())) {
            Item item = adapter.getGoodsItem(pos);
            // reload only when the result time (in seconds) of that item changed
            if(lastResultTime==-1) {
                lastResultTime = item.result_time/1000;
                fetchPage(1,true,false);
                logger.debug("httpGet Otto event-- LatestAnnouncedEvent update force = " + event.announced+ " forcecount = "+forceCount);

            } else {
                if(lastResultTime!=item.result_time/1000) {
                    lastResultTime = item.result_time / 1000;
                    fetchPage(1,true,false);
                    logger.debug("httpGet Otto event-- LatestAnnouncedEvent update");
                }
            }
        }
    }

    @AfterViews
    void initViews() {
        Log.d("result", "afterViews");
        // Injection must come first, because the steps below use the adapter and the helpers.
        injectDependencies();
        titleView.setText(getString(R.string.finished));
        adapter.setGoods(resultItems);
        gridView.setAdapter(adapter);
        setListeners();
        if(networkHelper.isNetworkConnected()) {
            showContent(false);
            // A fetch happens only when the static list is empty, so items kept from an earlier
            // instance are reused without a new request.
            if(resultItems.size()==0) {
                fetchPage(1, true, false);
            }
        } else {
            showError(false);
        }


    }



    @UiThread
    void showLoading() {
        loading = true;
        refreshLayout.setVisibility(View.GONE);
        loadingView.show(getActivity());
    }

    @UiThread
    void hideLoading() {
        if(loading) {
            loading = false;
            refreshLayout.setVisibility(View.VISIBLE);
            loadingView.hide();
        }
    }

    public void scrollToTop() {
        if (gridView != null && refreshLayout != null) {
            // Scrolls to the top over 300 ms, then after the same 300 ms delay starts an automatic
            // refresh. The Handler uses the calling thread's looper, so the caller needs one, as
            // the main thread has.
            gridView.smoothScrollToPositionFromTop(0, 0, 300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh(true);
                }
            }, 300);
        }
    }

    @Subscribe
    public void latestAnnouncedEvent(LatestAnnouncedEvent event) {
        handleAnnouncedEvent(event);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        logger.debug("hiden = " + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tracking and bus registration pair with onResume, so bus events reach this fragment only
        // while it is resumed.
        umAgent.endPageTracking(getActivity(),"result_fragment");
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        umAgent.startPageTracking(getActivity(), "result_fragment");
        bus.register(this);
        Log.d("result", "onResume");
    }
}
